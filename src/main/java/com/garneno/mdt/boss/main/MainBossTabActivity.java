/*
 * Runs the boss-side home screen, where a bottom TabLayout drives a two-page ViewPager and a
 * broadcast receiver can pull the screen back to its first page. Tabs 0 and 2 map to pages 0 and
 * 1, and a tab listener and a page listener keep the two widgets in step by mapping each index
 * onto the other. The middle tab has no page and handles its own click. The two refresh actions
 * switch to page 0 and then forward to the flea-market fragment. Back presses first return to page
 * 0 and then need a second press within two seconds to exit.
 */
package com.garneno.mdt.boss.main;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.adapter.MainPagerAdapter;
import com.garneno.mdt.boss.broadcast.RefreshBroadcast;
import com.garneno.mdt.boss.main.home.FleaMarketFragment;
import com.garneno.mdt.boss.main.mine.MineFragment;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.utils.Logger;

/**
 * 首页Activity
 */
public class MainBossTabActivity extends ImmersionActivity implements RefreshBroadcast.OnRefresh {
    private TabLayout mTabLayout;
    private ViewPager mPagerView;
    private MainPagerAdapter mPagerAdapter;
    private FleaMarketFragment fleaMarketFragment;
    private MineFragment mineFragment;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; it calls back into
     * onRefreshLp and onRefreshHp through the OnRefresh interface.
     */
    private RefreshBroadcast refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        // initView must run before initListener, because the listeners read the custom tab views
        // that bindLayoutTabs sets; otherwise getCustomView() would return nothing.
        initView();
        initListener();
        refresh = new RefreshBroadcast();
        refresh.setOnRefresh(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mdt.action.refresh.lp");
        intentFilter.addAction("mdt.action.refresh.hp");
        // Only these two actions reach the receiver.
        registerReceiver(refresh,intentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate so the receiver does not outlive the
        // activity.
        unregisterReceiver(refresh);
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
            // Each tab gets a freshly inflated custom view, and its icon is chosen by index; any
            // tab past index 2 keeps the layout's default icon.
            View view = View.inflate(this, R.layout.activity_tab_item, null);
            ImageView tabIcon = view.findViewById(R.id.tabIcon);
            switch (i){
                case 0:
                    tabIcon.setImageResource(R.drawable.tab_market_drawable);
                    break;
                case 1:
                    tabIcon.setImageResource(R.drawable.tab_medical_school);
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
        mPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // Both fragments are kept in fields so the tab listener and the refresh callbacks can call
        // them directly; page 0 is the flea market and page 1 is mine.
        fleaMarketFragment = new FleaMarketFragment();
        mineFragment = new MineFragment();
        mPagerAdapter.setItemsFragments(fleaMarketFragment, mineFragment);
        mPagerView.setAdapter(mPagerAdapter);
    }
    protected void initListener(){
        // The middle tab has no page, so its click is handled on the custom view and runs
        // medicalSchoolLogin.
        mTabLayout.getTabAt(1).getCustomView().setOnClickListener(v -> {
            medicalSchoolLogin();
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Maps tab to page: tab 0 shows page 0, tab 2 shows page 1 and reloads the mine
                // data, and tab 1 changes nothing.
                switch (position){
                    case 0:
                        mPagerView.setCurrentItem(0);
                        break;
                    case 2:
                        mPagerView.setCurrentItem(1);
                        mineFragment.reloadData();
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
                // Reapplies ImmersionBar for the activity on every page change.
                ImmersionBar.with(MainBossTabActivity.this).init();
                switch (position){
                    case 0:
                        // The reverse mapping, page to tab. Selecting a tab that is already
                        // selected does not fire onTabSelected again, so the two listeners do not
                        // loop.
                        mTabLayout.getTabAt(0).select();
                        break;
                    case 1:
                        mineFragment.reloadData();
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

    private void medicalSchoolLogin(){
    }

    @Override
    public void onRefreshLp() {
        Logger.e("result","onRefreshLp");
        // Changing the page only when it differs avoids a needless page change; setting page 0
        // also selects tab 0 through onPageSelected.
        if(mPagerView.getCurrentItem()!=0){
            mPagerView.setCurrentItem(0);
        }
        fleaMarketFragment.refreshLp();
    }

    @Override
    public void onRefreshHp() {
        Logger.e("result","onRefreshHp");
        if(mPagerView.getCurrentItem()!=0){
            mPagerView.setCurrentItem(0);
        }
        fleaMarketFragment.refreshHp();
    }
    /**
     * Message 1000 is only a two-second marker checked with hasMessages; no handler code consumes
     * it.
     */
    private Handler backHandler = new Handler();

    @Override
    public void onBackPressed() {
        // For example, the first press on page 0 posts the marker and shows the toast, and a
        // second press within 2000 ms finds it pending and exits. After 2000 ms the marker is gone
        // and the toast shows again.
        if(mPagerView.getCurrentItem() > 0) {
            mPagerView.setCurrentItem(0);
        }else {
            if(backHandler.hasMessages(1000)){
                super.onBackPressed();
            }else {
                backHandler.sendEmptyMessageDelayed(1000, 2000);
                Toast.makeText(this,"再次点击退出应用",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
