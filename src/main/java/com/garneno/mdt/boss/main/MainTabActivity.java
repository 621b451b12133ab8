/*
 * Runs a home screen where a bottom TabLayout drives a two-page ViewPager, with the flea-market
 * fragment on page 0 and the mine fragment on page 1. Tabs 0 and 2 map to those pages, and
 * clicking the middle tab opens a publish dialog instead of a page. A tab-selected listener and a
 * page-change listener keep the tab bar and the pager in step by mapping each index onto the
 * other.
 */
package com.garneno.mdt.boss.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.adapter.MainPagerAdapter;
import com.garneno.mdt.boss.main.home.FleaMarketFragment;
import com.garneno.mdt.boss.main.mine.MineFragment;
import com.garneno.mdt.common.base.ImmersionActivity;

/**
 * 首页Activity
 */
public class MainTabActivity extends ImmersionActivity {
    private TabLayout mTabLayout;
    private ViewPager mPagerView;
    private MainPagerAdapter mPagerAdapter;
    private FleaMarketFragment fleaMarketFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // The order matters: initListener reaches the custom tab views that initView creates.
        initView();
        initListener();
    }
    protected void initView(){
        this.setmImmersionBarColor(-14770433);
        mPagerView = findViewById(R.id.viewPager);
        mTabLayout = findViewById(R.id.tabLayout);
        bindLayoutTabs();
        bindViewPager();
    }
    /**
     * @Description: 绑定底部TabLayout
     */
    private void bindLayoutTabs(){
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The tag stores the tab's index.
            tab.setTag(i);
            // Every tab gets an inflated custom view whose icon depends on its index; tab 1 uses
            // the publish icon.
            View view = View.inflate(this, R.layout.activity_tab_item, null);
            ImageView tabIcon = view.findViewById(R.id.tabIcon);
            switch (i){
                case 0:
                    tabIcon.setImageResource(R.drawable.tab_market_drawable);
                    break;
                case 1:
                    tabIcon.setImageResource(R.drawable.tab_publish);
                    break;
                case 2:
                    tabIcon.setImageResource(R.drawable.tab_mine_drawable);
                    break;
                default:
                    break;
            }
            tab.setCustomView(view);
        }
    }

    /**
     * @Description 绑定viewPage 以及绑定页面
     */
    private void bindViewPager(){
        // The adapter receives exactly two fragments, so the pager has pages 0 and 1 while the bar
        // has three tabs.
        mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        fleaMarketFragment = new FleaMarketFragment();
        mineFragment = new MineFragment();
        mPagerAdapter.setItemsFragments(fleaMarketFragment, mineFragment);
        mPagerView.setAdapter(mPagerAdapter);
    }

    protected void initListener(){
        // The middle tab has no page; clicking its custom view shows a new PublishDialogFragment
        // through the activity's fragment manager.
        mTabLayout.getTabAt(1).getCustomView().setOnClickListener(v -> {
            PublishDialogFragment dialog = new PublishDialogFragment();
            dialog.show(getSupportFragmentManager(), PublishDialogFragment.class.getSimpleName());
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab 0 shows page 0, tab 2 shows page 1, and tab 1 is ignored here.
                switch (position){
                    case 0:
                        mPagerView.setCurrentItem(0);
                        break;
                    case 2:
                        mPagerView.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //进行ViewPager Item选项的改变
        mPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reapplies ImmersionBar for this activity each time the page changes.
                ImmersionBar.with(MainTabActivity.this).init();
                switch (position){
                    case 0:
                        // Page 0 selects tab 0 and page 1 selects tab 2. Re-selecting the current
                        // tab does not fire onTabSelected again, which keeps the listeners from
                        // bouncing.
                        mTabLayout.getTabAt(0).select();
                        break;
                    case 1:
                        mTabLayout.getTabAt(2).select();
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean isUseImmersion() {
        return true;
    }


}
