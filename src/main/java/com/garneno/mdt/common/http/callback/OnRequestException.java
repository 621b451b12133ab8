package com.garneno.mdt.common.http.callback;

public interface OnRequestException extends OnBaseCallBack{
    /**
     * 请求失败
     * @param message 回调message
     * @param code 回调code
     */
    void onFailed(String message,int code);
}
