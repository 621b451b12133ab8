package com.garneno.mdt.boss.hp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.broadcast.RefreshBroadcast;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.HPRequest;
import com.garneno.mdt.common.http.HttpUtils;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.http.callback.ResponseObserver;
import com.syvolio.telemedicine.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布 / 编辑高价求购。路由参数 hpRequest：编辑时为原求购信息（带 highId），发布时不传。
 * 提交成功后通知高价求购列表刷新，并以 RESULT_OK 返回。
 */
public class HPActivity extends ImmersionActivity {

    private TextView tvTitle;
    private EditText etTitle;
    private EditText etIntro;
    private EditText etMobile;

    private HPRequest request;

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp);
        tvTitle = findViewById(R.id.tv_title);
        etTitle = findViewById(R.id.et_hp_title);
        etIntro = findViewById(R.id.et_hp_intro);
        etMobile = findViewById(R.id.et_hp_mobile);
        findViewById(R.id.ib_back).setOnClickListener(this::onClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onClick);
        request = (HPRequest) getIntent().getSerializableExtra("hpRequest");
        if (request == null) {
            request = new HPRequest();
            tvTitle.setText("发布高价求购");
        } else {
            tvTitle.setText("编辑高价求购");
            etTitle.setText(request.title);
            etIntro.setText(request.intro);
            etMobile.setText(request.mobile);
        }
    }

    private void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(this, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(this, "请输入联系电话");
            return;
        }
        request.title = title;
        request.intro = etIntro.getText().toString().trim();
        request.mobile = mobile;
        showDialog();
        HttpUtils.getInstance().getApi()
                .hpSubmit(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(
                        (OnRequestSuccess<BaseModel>) baseModel -> {
                            dismissDialog();
                            ToastUtil.showToast(this, "提交成功");
                            sendBroadcast(new Intent(RefreshBroadcast.ACTION_REFRESH_HP));
                            setResult(RESULT_OK);
                            finish();
                        },
                        (OnRequestException) (msg, code) -> {
                            dismissDialog();
                            ToastUtil.showToast(this, msg);
                        }));
    }
}
