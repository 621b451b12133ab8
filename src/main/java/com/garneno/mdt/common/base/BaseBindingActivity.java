/*
 * Activity base for data-binding pages: onCreate inflates the subclass layout into mBinding, ties
 * it to this lifecycle, injects ARouter route fields, applies the bar style, then calls initView
 * and initData in that order.
 */
package com.garneno.mdt.common.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 使用databinding的activity基类，并使用到了arouter
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends ImmersionActivity {

    public T mBinding;

    /**
     * 设置布局layout
     */
    protected abstract int setBindingView();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through the activity's setContentView(int), so BaseActivity wrapping and
        // ImmersionActivity setup already run before setUpImmersionBar is called again below.
        mBinding = DataBindingUtil.setContentView(this, setBindingView());
        mBinding.setLifecycleOwner(this);
        ARouter.getInstance().inject(this);
        setUpImmersionBar();
        initView();
        initData();
    }
}
