/*
 * Shows a modal message dialog with a title, a message and OK/Cancel buttons, tells a listener
 * which button was pressed, and then closes itself. The constructor and the setters only store
 * values in fields. onCreate runs the first time the dialog is shown and copies those values onto
 * the views, so every setter must be called before show.
 */
package com.garneno.mdt.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garneno.mdt.R;

public class MsgDialog extends Dialog{
    private String title;
    private String msg;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvTitle;
    private TextView tvMsg;
    private View vLine;
    private OnClickListener listener;
    private String okText;
    private String cancelText;
    /**
     * Cleared by setCancelButtonGone; onCreate then hides the cancel button together with the
     * v_line divider.
     */
    private boolean isShowCancel = true;

    /**
     * -1 keeps the message gravity set in the layout; any other value is passed to
     * TextView.setGravity.
     */
    private int msgGravity  = -1;

    public MsgDialog(Context context, String title, String msg, MsgDialog.OnClickListener listener) {
        super(context);
        // A null or empty title falls back to a default text, so the title view is never blank.
        this.title = TextUtils.isEmpty(title)?"提示":title;
        this.msg = msg;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_msg);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.title);
        tvMsg = findViewById(R.id.msg);
        vLine = findViewById(R.id.v_line);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        tvCancel = findViewById(R.id.cancel);
        tvOk = findViewById(R.id.ok);
        // The listener is called without a null check, so it must be non-null. It runs before
        // dismiss, while the dialog is still showing.
        tvOk.setOnClickListener(v -> {
            listener.onClickOk();
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            listener.onClickCancel();
            dismiss();
        });
        if (!TextUtils.isEmpty(okText)) {
            tvOk.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        if (!isShowCancel) {
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }

        if (msgGravity != -1) {
            tvMsg.setGravity(msgGravity);
        }

        // Back presses and touches outside do not close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false);
    }

    /**
     * 设置确认按钮的文本
     * @param textOk
     */
    public void setOkButtonText(String textOk) {
        this.okText = textOk;
    }
    /**
     * 设置取消按钮的文本
     * @param textCancel
     */
    public void setCancelButtonText(String textCancel) {
        this.cancelText = textCancel;
    }

    // 去掉取消按钮
    public void setCancelButtonGone() {
        this.isShowCancel = false;
    }

    public void setMsgToGravity(int gravity){
        msgGravity = gravity;
    }

    public interface OnClickListener{
        void onClickOk();
        void onClickCancel();
    }
}
