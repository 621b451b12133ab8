/*
 * Builds the home page as an app bar holding a SmartTabLayout over a two-page ViewPager, a
 * low-price list and a high-price list, plus a search entry and a publish button. Views are bound
 * by ButterKnife in initView before anything else uses them. The tab text is restyled on each page
 * change. The app bar fades as it collapses. The host activity calls refreshLp and refreshHp to
 * switch the inner pager to page 0 or page 1.
 */
package com.garneno.mdt.boss.main.home;

import android.graphics.Typeface;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.main.PublishDialogFragment;
import com.garneno.mdt.common.base.ImmersionFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * @Description: 首页
 */
public class FleaMarketFragment extends ImmersionFragment  {

    @BindView(R.id.smartTab)
    protected SmartTabLayout smartTabLayout;

    @BindView(R.id.searchLayout)
    protected View mSearchView;

    @BindView(R.id.fleaMarketViewPager)
    protected ViewPager fleaMarketViewPager;

    @BindView(R.id.appLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.publishBtn)
    FloatingActionButton actionButton;

    private FragmentPagerItemAdapter pagerItemAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_flea_market_layout, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
    }

    protected void initView(View rootView){
        // Binding must come first, because every step below reads the @BindView fields.
        ButterKnife.bind(this,rootView);
        initViewPager();
        createAddDrawable();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses. For
                // example, with a height of 200 and i = -50, alpha = 1 - 0.25 = 0.75; at i = -200
                // the bar is transparent.
                float offset = Float.valueOf(i);
                float totalScroll = appBarLayout.getMeasuredHeight();
                float alpha = 1- Math.abs(offset/totalScroll);
                appBarLayout.setAlpha(alpha);
            }
        });
    }

    /**
     * 绑定smartTabLayout以及对应的ViewPager
     */
    private void initViewPager(){
        // The custom tab layout supplies the tv_tab TextView that updateTabStyle looks up.
        smartTabLayout.setCustomTabView(R.layout.top_tab_item, R.id.tv_tab);
        pagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), createTabFragments());
        fleaMarketViewPager.setAdapter(pagerItemAdapter);
        smartTabLayout.setViewPager(fleaMarketViewPager);
        // Styles tab 0 as selected at startup, because onPageSelected does not fire for the
        // initial page.
        updateTabStyle(0, true, 18);
    }

    /**
     * 创建发布添加图标
     */
    private void createAddDrawable() {
        RotateDrawable rotateDrawable = new RotateDrawable();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On SDK levels below M, the drawable stays empty and the button shows no icon.
            rotateDrawable.setDrawable(getResources().getDrawable(R.mipmap.add_icon));
        }
        actionButton.setImageDrawable(rotateDrawable);
    }


    /**
     * 添加Tab以及对应的Fragment
     */
    private FragmentPagerItems createTabFragments(){
        // The add order fixes the page indices: 0 is the low-price list and 1 is the high-price
        // list. The search intent, refreshLp and refreshHp all rely on this order.
        return FragmentPagerItems.with(getActivity())
                .add(getString(R.string.viewpager_title_low), LowPriceSaleFragment.class)
                .add(getString(R.string.viewpager_title_high), HighPriceBuyFragment.class)
                .create();
    }

    protected void initListener() {
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Restyles every tab on each selection, so the previously selected tab is reset as
                // well.
                for (int i = 0; i < pagerItemAdapter.getCount(); i++) {
                    updateTabStyle(i, position == i, 18);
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

    private void updateTabStyle(int position, boolean isSelected, float sp) {
        Log.d("TAG", "updateTabStyle: " +position);
        // The font sizes come from the fixed values below, 18 for selected and 15 for unselected,
        // not from the sp argument.
        TextView titleView = smartTabLayout.getTabAt(position).findViewById(R.id.tv_tab);
        if (isSelected) {
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            titleView.setTextSize(15);
            titleView.setTypeface(Typeface.DEFAULT);
        }
    }

    @OnClick({R.id.searchLayout, R.id.publishBtn})
    void onClick(View v){
        // Search tells SearchActivity which list was showing: page 0 sends the lp value and any
        // other page sends the hp value.
        switch (v.getId()){
            case R.id.searchLayout:
                //展示搜索界面
                ARouter.getInstance().build("/mdt/boss/search/SearchActivity")
                        .withString(
                                "intent_param_from",
                                fleaMarketViewPager.getCurrentItem() == 0 ? "intent_param_from_lp":"intent_param_from_hp")
                        .navigation();
                break;
            case R.id.publishBtn:
                changeAddDrawable(true);
                PublishDialogFragment dialogFragment = new PublishDialogFragment();
                // The dialog is shown with the activity's fragment manager, not this fragment's
                // child manager.
                dialogFragment.show(getActivity().getSupportFragmentManager(), PublishDialogFragment.class.getSimpleName());
                break;
            default:break;
        }
    }

    private void changeAddDrawable(boolean open){

    }

    @Override
    public void initImmersionBar() {
        // Sets light status-bar text and a black navigation bar for this page.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(android.R.color.black)
                .init();
    }

    public void refreshLp(){
        // Only switches the inner pager to the low-price page; it does nothing when that page is
        // already shown.
        if(fleaMarketViewPager.getCurrentItem()!=0) {
            fleaMarketViewPager.setCurrentItem(0);
        }
    }

    public void refreshHp(){
        // Switches the inner pager to the high-price page when it is not already shown.
        if(fleaMarketViewPager.getCurrentItem()!=1) {
            fleaMarketViewPager.setCurrentItem(1);
        }
    }

}
