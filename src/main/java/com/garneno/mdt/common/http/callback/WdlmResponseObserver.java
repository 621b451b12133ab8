/*
 * Works the same way as ResponseObserver, dispatching RxJava events by instanceof over a callback
 * list, but with different failure handling. A failed body goes to OnRequestFail if one is
 * present, otherwise to OnRequestException. If the body code is 6, an intent is also broadcast
 * afterwards. onError has no 401 shortcut and no OnRequestExceptionHelp pass. Instead it parses
 * the HTTP error body with Gson and reports the server's msg when there is one. Callback
 * exceptions are printed and swallowed.
 */
package com.garneno.mdt.common.http.callback;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.garneno.mdt.common.base.LoadingCallBack;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.InventoryExceptionBean;
import com.syvolio.telemedicine.base.App;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.HttpException;

public class WdlmResponseObserver<T extends BaseModel> implements Observer<T>
{


    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    String TAG = this.getClass().getSimpleName();

    /**
     * Overwritten with each visited callback; the failure branches of onError cast it.
     */
    private OnBaseCallBack performCallback;
    private List<OnBaseCallBack> callBackList;

    public WdlmResponseObserver(LoadingCallBack target, OnBaseCallBack... callback)
    {
        // An explicit null array becomes an empty list, so every loop becomes a no-op.
        if (callback == null)
        {
            callBackList = new ArrayList<>();
        }
        else
        {
            callBackList = Arrays.asList(callback);
        }
    }

    public WdlmResponseObserver(OnBaseCallBack... callback)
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
            // The break limits the start notice to the first OnRequest.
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
                    // Only the first OnRequestSuccess gets the model.
                    if (baseCallBack instanceof OnRequestSuccess) {
                        ((OnRequestSuccess)baseCallBack).onSuccess(t);
                        return;
                    }
                }
            }else {
                OnRequestFail fail = null;
                OnRequestException exception = null;
                // The last callback of each kind wins, and OnRequestFailHasData is not looked for
                // here.
                for (int i = 0; i < callBackList.size(); i++) {
                    OnBaseCallBack baseCallBack = callBackList.get(i);
                    performCallback = baseCallBack;
                    if (baseCallBack instanceof OnRequestFail) {
                        fail = (OnRequestFail) baseCallBack;
                    } else if (baseCallBack instanceof OnRequestException) {
                        exception = (OnRequestException) baseCallBack;
                    }
                }
                // OnRequestFail takes priority, and OnRequestException runs only when no
                // OnRequestFail is present.
                if (fail!=null) {
                    fail.onFailed(null);
                }else if (exception!=null){
                    exception.onFailed(t.getMsg(),t.getCode());
                }
                // Runs after the failure callback, so a body with code 6 both notifies that
                // callback and sends the broadcast.
                if (t != null && t.getCode() == 6) {
                    Intent intent = new Intent();
                    intent.setAction("common.boardcast.wdlmTokenInvalidationReceiver");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.addFlags(0x01000000);
                    }
                    App.getApp().sendBroadcast(intent);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "onError: ");
        e.printStackTrace();
        try{
            // Every OnRequestFail and every OnRequestException in the list is called.
            for (int i = 0; i < callBackList.size(); i++) {
                OnBaseCallBack baseCallBack = callBackList.get(i);
                performCallback = baseCallBack;
                if (baseCallBack instanceof OnRequestFail) {
                    ((OnRequestFail) baseCallBack).onFailed(null);
                } else if (baseCallBack instanceof OnRequestException){
                    try{
                        HttpException hse = (HttpException)e;
                        // Reading the body consumes it. A missing response or body throws here,
                        // and the catch below reports -1.
                        String error = hse.response().errorBody().string();
                        if (!error.isEmpty()){
                            Gson gson = new Gson();
                            InventoryExceptionBean bean = gson.fromJson(error, InventoryExceptionBean.class);
                            // The server message is used only when the body parses to a bean with
                            // a non-empty msg. For example, a 500 whose body carries msg "x" gives
                            // ("x", 500), while a blank or absent msg gives the fixed text with
                            // 500.
                            if (bean != null && bean.getMsg() != null && !bean.getMsg().isEmpty()){
                                ((OnRequestException) performCallback).onFailed(bean.getMsg(), hse.code());
                            }else {
                                ((OnRequestException) performCallback).onFailed("抱歉，网络一边凉快去了", hse.code());
                            }
                        }else {
                            ((OnRequestException) performCallback).onFailed("抱歉，网络一边凉快去了", hse.code());
                        }
                    }catch (Throwable x){
                        ((OnRequestException) performCallback).onFailed("抱歉，网络一边凉快去了", -1);
                    }

                }
            }
        }catch (Exception e1){
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // Only the first OnRequest is told that the request finished.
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
