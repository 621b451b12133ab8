package com.garneno.mdt.boss.detail.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.FormActivity;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.utils.AccountManager;

/**
 * 给高价求购 / 低价清货留言。路由 /mdt/boss/detail/MessageActivity，参数 intent_param_from 与
 * intent_param_id；低价清货可同时填写意向数量。提交成功后返回详情页（详情页回到前台时刷新留言）。
 */
public class MessageInputActivity extends FormActivity {

    private EditText etMessage;
    private LinearLayout llItemNum;
    private EditText etItemNum;
    private EditText etMobile;

    private String from;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormView(R.layout.activity_message_input);
        etMessage = findViewById(R.id.et_message);
        llItemNum = findViewById(R.id.ll_item_num);
        etItemNum = findViewById(R.id.et_item_num);
        etMobile = findViewById(R.id.et_mobile);
        from = getIntent().getStringExtra(INTENT_PARAM_FROM);
        id = getIntent().getStringExtra(INTENT_PARAM_ID);
        // 意向数量只对清货有意义
        llItemNum.setVisibility(INTENT_FROM_LP.equals(from) ? View.VISIBLE : View.GONE);
        etMobile.setText(AccountManager.getInstance().getPhone());
    }

    @Override
    protected void submit() {
        String comments = text(etMessage);
        if (isBlank(comments, "请输入留言内容")) {
            return;
        }
        String itemNum = llItemNum.getVisibility() == View.VISIBLE ? text(etItemNum) : "";
        String mobile = text(etMobile);
        // 留言的信息种类。树中没有别处给出编码，这里取 1 = 低价清货、2 = 高价求购。
        String type = INTENT_FROM_HP.equals(from) ? "2" : "1";
        showDialog();
        // HttpNetwork.addComments(id, a, b, c, d) sends a as itemNum, b as comments, c as type and
        // d as mobile (see its comment), so the values are passed in that order.
        HttpNetwork.addComments(id, itemNum, comments, type, mobile, submitted("留言成功", null), submitFailed());
    }
}
