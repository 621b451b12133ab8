/*
 * Dialog fragment base that applies the shared bar style once its view exists, unless
 * isImmersionBarEnabled is overridden to return false.
 */
package com.garneno.mdt.common.base;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionDialogFragment extends BaseDialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    /**
     * Dark status-bar font with alpha 0.0, where ImmersionActivity uses 0.2.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.black)
                .statusBarDarkFont(true, 0.0f)
                .keyboardEnable(false)
                .init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

}
