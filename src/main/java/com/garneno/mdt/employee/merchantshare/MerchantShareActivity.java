/*
 * Sets up the merchant promotion screen: a title, a back button, and a ViewPager with two fragment
 * pages tied to a sliding tab strip.
 */
package com.garneno.mdt.employee.merchantshare;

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

import java.util.ArrayList;
import java.util.List;

public class MerchantShareActivity extends ImmersionActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_share);
        initView();
    }

    private void initView() {
        tvTitle.setText("微店推广");
        List<BaseFragment> data = new ArrayList<>();
        data.add(new MerchantHomeFragment());
        data.add(new MerchantActFragment());
        // The fragment list order sets page order, so it must match the order of the tab titles
        // passed to setViewPager below.
        MerchantSharePagerAdapter adapter = new MerchantSharePagerAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        // Each title labels the page at the same index: the first goes with MerchantHomeFragment
        // and the second with MerchantActFragment.
        tabLayout.setViewPager(viewPager, new String[]{"微店首页", "营销页"});
        // Marks the first tab as selected so the strip's highlight matches the page the ViewPager
        // shows first.
        tabLayout.onPageSelected(0);
    }

    @OnClick({R.id.ib_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
