/*
 * Base fragment that styles the status bar each time it becomes visible and runs lazyLoad once per
 * attachment on its first resume. It also routes the request callbacks it implements to the host
 * activity's loading dialog. onResume and onHiddenChanged both call initImmersionBar, so fragments
 * switched with show/hide get the style as well as those going through the lifecycle. isLoad gates
 * lazyLoad and is reset on detach, so a fragment that is attached again loads again. Failures hide
 * the dialog and show the message as a toast.
 */
package com.garneno.mdt.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garneno.mdt.common.http.callback.OnRequest;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.gyf.immersionbar.ImmersionBar;
import com.syvolio.telemedicine.util.ToastUtil;

/**
 * 带沉浸式状态栏的 Fragment 基类：每次可见时设置状态栏（子类重写 initImmersionBar 改样式），
 * 首次 onResume 时 lazyLoad 加载数据。请求的加载框使用宿主 BaseActivity 的。
 */
public abstract class ImmersionFragment extends Fragment implements Constants, OnRequest, OnRequestException {

    public Context mContext;
    /**
     * True once lazyLoad has run for the current attachment.
     */
    protected boolean isLoad;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the bar setup, so it does not override the style of the fragment
        // that is showing.
        if (!isHidden()) {
            initImmersionBar();
        }
        //懒加载处理
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the next attach runs lazyLoad again on its first resume.
        isLoad = false;
    }

    /**
     * 沉浸式状态栏：深色状态栏文字。
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.black)
                .init();
    }

    /***
     * 加载数据
     */
    public void lazyLoad() {
    }

    public void showLoadingDialog() {
        // When the host is not a BaseActivity, or the fragment is detached and getActivity returns
        // null, the check fails and nothing is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    /***
     * 隐藏软键盘
     */
    protected void hideSoft() {
        Activity activity = getActivity();
        // A detached fragment has no window to take the keyboard from.
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so there is nothing to hide.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onSubscribe() {
        showLoadingDialog();
    }

    @Override
    public void onComplete() {
        hideLoadingDialog();
    }

    @Override
    public void onFailed(String msg, int errorCode) {
        hideLoadingDialog();
        // getContext is null after detach, so a failure arriving late only hides the dialog.
        Context context = getContext();
        if (context != null) {
            ToastUtil.showToast(context, msg);
        }
    }
}
