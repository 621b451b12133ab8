/*
 * Adds a failure hook that takes a throwable; ResponseObserver's onNext chooses it before other
 * failure types.
 */
package com.garneno.mdt.common.http.callback;

public abstract class OnRequestFail implements OnRequest{

    /**
     * 请求失败
     */
    public abstract void onFailed(Throwable e);
}
