package com.garneno.mdt.boss.lp;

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
import com.garneno.mdt.common.bean.LPRequest;
import com.garneno.mdt.common.http.HttpUtils;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.http.callback.ResponseObserver;
import com.syvolio.telemedicine.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布 / 编辑低价清货。路由参数 lpRequest：编辑时为原清货信息（带 lowId），发布时不传。
 * 提交成功后通知低价清货列表刷新，并以 RESULT_OK 返回。
 */
public class LPActivity extends ImmersionActivity {

    private TextView tvTitle;
    private EditText etItemName;
    private EditText etBrand;
    private EditText etManufacturer;
    private EditText etSpec;
    private EditText etChannel;
    private EditText etItemNum;
    private EditText etItemPrice;
    private EditText etIntro;
    private EditText etMobile;

    private LPRequest request;

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lp);
        tvTitle = findViewById(R.id.tv_title);
        etItemName = findViewById(R.id.et_lp_item_name);
        etBrand = findViewById(R.id.et_lp_brand);
        etManufacturer = findViewById(R.id.et_lp_manufacturer);
        etSpec = findViewById(R.id.et_lp_spec);
        etChannel = findViewById(R.id.et_lp_channel);
        etItemNum = findViewById(R.id.et_lp_item_num);
        etItemPrice = findViewById(R.id.et_lp_item_price);
        etIntro = findViewById(R.id.et_lp_intro);
        etMobile = findViewById(R.id.et_lp_mobile);
        findViewById(R.id.ib_back).setOnClickListener(this::onClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onClick);
        request = (LPRequest) getIntent().getSerializableExtra("lpRequest");
        if (request == null) {
            request = new LPRequest();
            tvTitle.setText("发布低价清货");
        } else {
            tvTitle.setText("编辑低价清货");
            etItemName.setText(request.itemName);
            etBrand.setText(request.brand);
            etManufacturer.setText(request.manufacturer);
            etSpec.setText(request.spec);
            etChannel.setText(request.channel);
            etItemNum.setText(request.itemNum);
            etItemPrice.setText(request.itemPrice);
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
        String itemName = etItemName.getText().toString().trim();
        String itemNum = etItemNum.getText().toString().trim();
        String itemPrice = etItemPrice.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(itemName)) {
            ToastUtil.showToast(this, "请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(itemNum)) {
            ToastUtil.showToast(this, "请输入数量");
            return;
        }
        if (TextUtils.isEmpty(itemPrice)) {
            ToastUtil.showToast(this, "请输入售价");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(this, "请输入联系电话");
            return;
        }
        request.itemName = itemName;
        request.brand = etBrand.getText().toString().trim();
        request.manufacturer = etManufacturer.getText().toString().trim();
        request.spec = etSpec.getText().toString().trim();
        request.channel = etChannel.getText().toString().trim();
        request.itemNum = itemNum;
        request.itemPrice = itemPrice;
        request.intro = etIntro.getText().toString().trim();
        request.mobile = mobile;
        showDialog();
        HttpUtils.getInstance().getApi()
                .lpSubmit(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(
                        (OnRequestSuccess<BaseModel>) baseModel -> {
                            dismissDialog();
                            ToastUtil.showToast(this, "提交成功");
                            sendBroadcast(new Intent(RefreshBroadcast.ACTION_REFRESH_LP));
                            setResult(RESULT_OK);
                            finish();
                        },
                        (OnRequestException) (msg, code) -> {
                            dismissDialog();
                            ToastUtil.showToast(this, msg);
                        }));
    }
}
