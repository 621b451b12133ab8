/*
 * Adapts an RxJava observer to a list of typed callbacks; each event walks the list and picks
 * callbacks by interface through instanceof. onSubscribe and onComplete reach only the first
 * OnRequest. onNext sends a successful model to the first OnRequestSuccess, or else fires one
 * failure callback chosen by priority. onError answers an HTTP 401 by broadcasting an intent;
 * otherwise it notifies the failure callbacks and then every OnRequestExceptionHelp. Exceptions
 * thrown by callbacks in onNext and onError are printed and swallowed.
 */
package com.garneno.mdt.common.http.callback;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.garneno.mdt.common.base.LoadingCallBack;
import com.garneno.mdt.common.bean.BaseModel;
import com.syvolio.telemedicine.base.App;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.HttpException;

public class ResponseObserver<T extends BaseModel> implements Observer<T>
{


    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    String TAG = this.getClass().getSimpleName();

    /**
     * Overwritten on every loop step with the callback being visited; the catch path in onError
     * casts it.
     */
    private OnBaseCallBack performCallback;
    private List<OnBaseCallBack> callBackList;

    public ResponseObserver(LoadingCallBack target, OnBaseCallBack... callback)
    {
        // An explicit null array becomes an empty list, so every dispatch loop then does nothing.
        if (callback == null)
        {
            callBackList = new ArrayList<>();
        }
        else
        {
            // Arrays.asList gives a fixed-size view backed by the passed array, so this list
            // cannot grow.
            callBackList = Arrays.asList(callback);
        }
    }

    public ResponseObserver(OnBaseCallBack... callback)
    {
        if (callback == null)
        {
            callBackList = new ArrayList<>();
        }
        else
        {
            callBackList = Arrays.asList(callback);
        }
    }
    @Override
    public void onSubscribe(Disposable d) {
        Log.d(TAG, "onSubscribe: ");
        for (int i = 0; i < callBackList.size(); i++) {
            OnBaseCallBack baseCallBack = callBackList.get(i);
            performCallback = baseCallBack;
            // The break means only the first OnRequest in the list is told that loading started.
            if (baseCallBack instanceof OnRequest) {
                ((OnRequest) baseCallBack).onSubscribe();
                break;
            }
        }
    }

    @Override
    public void onNext(T t) {
        Log.d(TAG, "onNext: ");
        try{
            if (t.isSuccess()){
                for (int i = 0; i < callBackList.size(); i++) {
                    OnBaseCallBack baseCallBack = callBackList.get(i);
                    performCallback = baseCallBack;
                    // Only the first OnRequestSuccess receives the model, and the return skips the
                    // rest of the list.
                    if (baseCallBack instanceof OnRequestSuccess) {
                        ((OnRequestSuccess)baseCallBack).onSuccess(t);
                        return;
                    }
                }
            }else {
                OnRequestFail fail = null;
                OnRequestException exception = null;
                OnRequestFailHasData onRequestFailHasData = null;
                // Scans the whole list, and a later callback of the same kind replaces an earlier
                // one, so the last of each kind wins. The else-if chain files a callback that
                // implements several failure types under the first type matched.
                for (int i = 0; i < callBackList.size(); i++) {
                    OnBaseCallBack baseCallBack = callBackList.get(i);
                    performCallback = baseCallBack;
                    if (baseCallBack instanceof OnRequestFail) {
                        fail = (OnRequestFail) baseCallBack;
                    } else if (baseCallBack instanceof OnRequestException) {
                        exception = (OnRequestException) baseCallBack;
                    } else if (baseCallBack instanceof OnRequestFailHasData) {
                        onRequestFailHasData = (OnRequestFailHasData) baseCallBack;
                    }
                }
                // Exactly one failure callback fires, in this priority: OnRequestFail, then
                // OnRequestException with message and code, then OnRequestFailHasData, which also
                // receives the model. For example, with the list [exception, fail] only fail runs.
                if (fail!=null) {
                    fail.onFailed(null);
                }else if (exception!=null){
                    exception.onFailed(t.getMsg(),t.getCode());
                }else if (onRequestFailHasData!=null){
                    onRequestFailHasData.onFailed(t.getMsg(),t.getCode(),t);
                }
            }
        }catch (Exception e){
            // Callback exceptions stop here and are never forwarded to onError.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "onError: ");
        e.printStackTrace();
        try{
            // An HTTP 401 only sends the broadcast and returns, so no failure or
            // OnRequestExceptionHelp callback runs for it.
            if (e instanceof HttpException){
                if (((HttpException)e).code() == 401){
                    Intent intent = new Intent();
                    intent.setAction("common.boardcast.tokenInvalidationReceiver");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.addFlags(0x01000000);
                    }
                    App.getApp().sendBroadcast(intent);
                    return;
                }
            }

            // Unlike onNext, this calls every OnRequestFail and OnRequestException in the list,
            // not just one.
            for (int i = 0; i < callBackList.size(); i++) {
                OnBaseCallBack baseCallBack = callBackList.get(i);
                performCallback = baseCallBack;
                if (baseCallBack instanceof OnRequestFail) {
                    ((OnRequestFail) baseCallBack).onFailed(null);
                } else if (baseCallBack instanceof OnRequestException){
                    try{
                        // A non-HTTP error fails this cast, and the catch then reports code -1
                        // instead of the status code; at that point performCallback is the same
                        // object as baseCallBack.
                        HttpException httpException = (HttpException) e;
                        ((OnRequestException) baseCallBack).onFailed("抱歉，网络一边凉快去了", httpException.code());
                }catch (Throwable x){
                        Log.e(TAG, "onError: "+x.getMessage());
                        ((OnRequestException) performCallback).onFailed("抱歉，网络一边凉快去了", -1);
                    }

                }
            }
            // This second pass runs after all failure callbacks and gives every
            // OnRequestExceptionHelp the throwable's message, which may be null.
            for (int i = 0; i < callBackList.size(); i++) {
                OnBaseCallBack baseCallBack = callBackList.get(i);
                performCallback = baseCallBack;
                if (baseCallBack instanceof OnRequestExceptionHelp) {
                    ((OnRequestExceptionHelp)baseCallBack).onException(e.getMessage());
                }
            }
        }catch (Exception e1){
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // As in onSubscribe, only the first OnRequest is told that the request finished.
        for (int i = 0; i < callBackList.size(); i++) {
            OnBaseCallBack baseCallBack = callBackList.get(i);
            performCallback = baseCallBack;
            if (baseCallBack instanceof OnRequest) {
                ((OnRequest) baseCallBack).onComplete();
                break;
            }
        }
    }
}
