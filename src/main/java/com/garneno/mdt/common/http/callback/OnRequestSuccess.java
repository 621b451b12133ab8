package com.garneno.mdt.common.http.callback;

public interface OnRequestSuccess<T> extends OnBaseCallBack{


    /**
     * 请求成功
     * @param data 回调结果
     */
    void onSuccess(T data);

}
