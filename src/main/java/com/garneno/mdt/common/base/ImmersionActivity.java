/*
 * Activity base that reapplies the common bar style whenever content is set. Each setContentView
 * overload calls the parent first so the views exist, then setUpImmersionBar, which styles the
 * bars and fits a status_bar placeholder, or failing that a tool_bar view, under the status bar.
 */
package com.garneno.mdt.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garneno.mdt.R;

public abstract class ImmersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // BaseActivity.setContentView(int) itself calls setContentView(View), which lands in the
        // override below, so a layout id makes setUpImmersionBar run twice.
        super.setContentView(layoutResID);
        setUpImmersionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setUpImmersionBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setUpImmersionBar();
    }

    protected void setUpImmersionBar() {
        if (immersionBarEnabled()) {
            View statusBarView = findViewById(R.id.status_bar);
            View toolBarView = findViewById(R.id.tool_bar);
            initImmersionBar();
            // A status_bar view takes priority; tool_bar is used only when it is missing, and with
            // neither only the style is applied.
            if (statusBarView != null) {
                ImmersionBar.setStatusBarView(this, statusBarView);
            } else if (toolBarView != null) {
                ImmersionBar.setTitleBar(this, toolBarView);
            }
        }
    }

    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    /**
     * 是否可以实现沉浸式，默认true
     *
     * @return
     */
    public boolean immersionBarEnabled() {
        // Subclasses return false to skip all bar setup in setUpImmersionBar.
        return true;
    }

}
