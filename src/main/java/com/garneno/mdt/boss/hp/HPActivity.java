package com.garneno.mdt.boss.hp;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.FormActivity;
import com.garneno.mdt.boss.broadcast.RefreshBroadcast;
import com.garneno.mdt.common.bean.HPRequest;
import com.garneno.mdt.common.http.HttpUtils;

/**
 * 发布 / 编辑高价求购。路由参数 hpRequest：编辑时为原求购信息（带 highId），发布时不传。
 * 提交成功后通知高价求购列表刷新，并以 RESULT_OK 返回。
 */
public class HPActivity extends FormActivity {

    private TextView tvTitle;
    private EditText etTitle;
    private EditText etIntro;
    private EditText etMobile;

    private HPRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormView(R.layout.activity_hp);
        tvTitle = findViewById(R.id.tv_title);
        etTitle = findViewById(R.id.et_hp_title);
        etIntro = findViewById(R.id.et_hp_intro);
        etMobile = findViewById(R.id.et_hp_mobile);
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

    @Override
    protected void submit() {
        String title = text(etTitle);
        String mobile = text(etMobile);
        if (isBlank(title, "请输入标题") || isBlank(mobile, "请输入联系电话")) {
            return;
        }
        request.title = title;
        request.intro = text(etIntro);
        request.mobile = mobile;
        send(HttpUtils.getInstance().getApi().hpSubmit(request), RefreshBroadcast.ACTION_REFRESH_HP);
    }
}
