/*
 * ResponseObserver passes the error's message here after its other failure callbacks run.
 */
package com.garneno.mdt.common.http.callback;

public interface OnRequestExceptionHelp extends OnBaseCallBack{
    //请求失败后帮助
    void onException(String message);
}
