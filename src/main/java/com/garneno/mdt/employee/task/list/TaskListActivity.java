/*
 * Hosts three TaskListFragment pages behind a sliding tab bar, one for each task status 2, 3 and
 * 4, and opens on the middle page. The title bar's back button closes the screen, and its
 * right-hand text, hidden for role type 2, opens a web page in H5Activity.
 */
package com.garneno.mdt.employee.task.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFragment;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.employee.H5Activity;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends ImmersionActivity {

    /**
     * Labels are matched to pages by position, so their order must follow the statuses 2, 3, 4
     * added in setupTabLayout.
     */
    private static final String[] TAGS = {"待开始", "进行中", "已结束"};

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
        initView();
    }

    private void initView() {
        tvTitle.setText("店员任务");
        tvRight.setText("任务统计");
        tvRight.setVisibility(AccountManager.getInstance().getRoleType() == 2 ? View.GONE : View.VISIBLE);
        setupTabLayout();
    }

    private void setupTabLayout() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(TaskListFragment.newInstance(2));
        fragments.add(TaskListFragment.newInstance(3));
        fragments.add(TaskListFragment.newInstance(4));
        TaskListViewPagerAdapter adapter = new TaskListViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of TAGS.length, which is greater than the number of neighbouring pages, keeps
        // all three fragments alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(TAGS.length);
        tabLayout.setViewPager(viewPager, TAGS);
        // Both the tab bar and the pager are moved to index 1, which is the status 3 page.
        int index = 1;
        tabLayout.onPageSelected(index);
        viewPager.setCurrentItem(index);
    }

    @OnClick({R.id.ib_back, R.id.tv_right})
    void backClick(View view) {
        if (view.getId() == R.id.ib_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("url", "/dist/hybridApp/clerk/task/index");
            startActivity(intent);
        }
    }
}
