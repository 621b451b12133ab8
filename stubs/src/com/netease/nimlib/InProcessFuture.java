// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), not served: an in-process, in-memory IM with no server.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Holds one result; the callback gets it on the main thread, like the SDK's callbacks.
 */
public class InProcessFuture<T> implements AbortableFuture<T> {
    private boolean done;
    private boolean aborted;
    private T result;
    private int failCode;
    private RequestCallback<T> callback;

    public synchronized void succeed(T result) {
        finish(result, 0);
    }

    public synchronized void fail(int code) {
        finish(null, code);
    }

    private void finish(T result, int code) {
        if (done) return;
        done = true;
        this.result = result;
        this.failCode = code;
        deliver();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) deliver();
    }

    @Override
    public synchronized boolean abort() {
        if (done) return false;
        aborted = true;
        done = true;
        return true;
    }

    private void deliver() {
        final RequestCallback<T> cb = callback;
        if (cb == null || aborted) return;
        final T value = result;
        final int code = failCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) cb.onSuccess(value);
            else cb.onFailed(code);
        });
    }
}
