/*
 * Lifecycle callback: observers call onSubscribe at the start and onComplete at the end.
 */
package com.garneno.mdt.common.http.callback;

public interface OnRequest extends OnBaseCallBack{

    /**
     * 请求发起，加载中
     */
    void onSubscribe();


    /**
     * 请求完成
     */
    void onComplete();
}
