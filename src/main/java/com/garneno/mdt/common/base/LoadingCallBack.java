/*
 * Callback pair marking when a loading phase starts and ends.
 */
package com.garneno.mdt.common.base;

/**
 * 加载框回调
 */
public interface LoadingCallBack {
    void onLoadingStart();

    void onLoadingEnd();
}
