package com.garneno.mdt.boss;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.http.callback.ResponseObserver;
import com.syvolio.telemedicine.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 老板端的填写页（发布 / 编辑高价求购、低价清货，留言）：返回与提交按钮、必填项检查；
 * 提交成功后提示、按需通知列表刷新，并以 RESULT_OK 返回。
 */
public abstract class FormActivity extends ImmersionActivity {

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    /** 设置布局，并接上返回（ib_back）与提交（tv_submit）。 */
    protected void setFormView(int layoutResID) {
        setContentView(layoutResID);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    protected abstract void submit();

    protected static String text(EditText et) {
        return et.getText().toString().trim();
    }

    /** 为空时提示 hint 并返回 true。 */
    protected boolean isBlank(String value, String hint) {
        if (TextUtils.isEmpty(value)) {
            ToastUtil.showToast(this, hint);
            return true;
        }
        return false;
    }

    /** 发出提交；成功后以 refreshAction 通知列表刷新。 */
    protected void send(Observable<BaseModel> call, String refreshAction) {
        showDialog();
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(submitted("提交成功", refreshAction), submitFailed()));
    }

    /** refreshAction 为 null 时不发刷新广播。 */
    protected OnRequestSuccess<BaseModel> submitted(String toast, String refreshAction) {
        return baseModel -> {
            dismissDialog();
            ToastUtil.showToast(this, toast);
            if (refreshAction != null) {
                sendBroadcast(new Intent(refreshAction));
            }
            setResult(RESULT_OK);
            finish();
        };
    }

    protected OnRequestException submitFailed() {
        return (msg, code) -> {
            dismissDialog();
            ToastUtil.showToast(this, msg);
        };
    }
}
