/*
 * Fragment base that loads data lazily and ties request callbacks to the hosting activity's
 * loading dialog. lazyLoad runs on the first onResume after each attach, because isLoad is set
 * after that call and reset in onDetach. Loading dialog calls act only when the host is a
 * BaseActivity.
 */
package com.garneno.mdt.common.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garneno.mdt.common.http.callback.OnRequest;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.syvolio.telemedicine.util.ToastUtil;

public abstract class BaseFragment extends Fragment implements Constants, OnRequest, OnRequestException {

    public Context mContext;
    protected boolean isLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        //懒加载处理
        if (!isLoad) {
            // Resuming again, for example after another screen closes, does not reload, since
            // isLoad stays true until detach.
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resetting here makes a reattached fragment load again on its next resume.
        isLoad = false;
    }

    /***
     * 加载数据
     */
    public void lazyLoad() {
    }

    public void showLoadingDialog() {
        // With no host, getActivity returns null and the instanceof test fails, so nothing
        // happens.
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.dismissDialog();
        }
    }

    @Override
    public void onComplete() {
        hideLoadingDialog();
    }

    @Override
    public void onSubscribe() {
        showLoadingDialog();
    }

    @Override
    public void onFailed(String msg, int errorCode) {
        hideLoadingDialog();
        // No toast is shown if the fragment is detached when the failure arrives.
        Context context = getContext();
        if (context != null) {
            ToastUtil.showToast(context, msg, errorCode);
        }
    }
}
