package com.garneno.mdt.boss.lp;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.FormActivity;
import com.garneno.mdt.boss.broadcast.RefreshBroadcast;
import com.garneno.mdt.common.bean.LPRequest;
import com.garneno.mdt.common.http.HttpUtils;

/**
 * 发布 / 编辑低价清货。路由参数 lpRequest：编辑时为原清货信息（带 lowId），发布时不传。
 * 提交成功后通知低价清货列表刷新，并以 RESULT_OK 返回。
 */
public class LPActivity extends FormActivity {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormView(R.layout.activity_lp);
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

    @Override
    protected void submit() {
        String itemName = text(etItemName);
        String itemNum = text(etItemNum);
        String itemPrice = text(etItemPrice);
        String mobile = text(etMobile);
        if (isBlank(itemName, "请输入商品名称") || isBlank(itemNum, "请输入数量")
                || isBlank(itemPrice, "请输入售价") || isBlank(mobile, "请输入联系电话")) {
            return;
        }
        request.itemName = itemName;
        request.brand = text(etBrand);
        request.manufacturer = text(etManufacturer);
        request.spec = text(etSpec);
        request.channel = text(etChannel);
        request.itemNum = itemNum;
        request.itemPrice = itemPrice;
        request.intro = text(etIntro);
        request.mobile = mobile;
        send(HttpUtils.getInstance().getApi().lpSubmit(request), RefreshBroadcast.ACTION_REFRESH_LP);
    }
}
