package com.garneno.mdt.common.http.callback;

public interface OnRequestFailHasData<T> extends OnBaseCallBack{

    /**
     * 请求失败
     * @param message 回调message
     * @param data 数据
     * @param code 回调code
     */
    void onFailed(String message,int code,T data);
}
