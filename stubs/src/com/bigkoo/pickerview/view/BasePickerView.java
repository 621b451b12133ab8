// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: the picker's shell. As a
// dialog it holds the content in a Dialog; otherwise it lays a dimmed overlay over the decor view
// with the content at the bottom. The top bar's cancel and submit buttons close it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private ViewGroup rootView;
    private ViewGroup decorView;
    private Dialog mDialog;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        if (options.isDialog) {
            FrameLayout dialogView = new FrameLayout(context);
            contentContainer = new FrameLayout(context);
            dialogView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dialogView);
            mDialog.setCancelable(options.cancelable);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            decorView = options.decorView;
            // When no decor view is set, this stub falls back to the activity's content view. For
            // a context that is not an Activity it stays null, so show() adds nothing. The library
            // instead takes the Activity window's decor view.
            if (decorView == null && context instanceof Activity) {
                decorView = ((Activity) context).findViewById(android.R.id.content);
            }
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.setClickable(true);
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            });
            contentContainer = new FrameLayout(context);
            contentContainer.setClickable(true);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** Inflates the picker layout into the container and wires the top bar. */
    protected View inflateContent(int layoutId) {
        View content = LayoutInflater.from(context).inflate(layoutId, contentContainer, false);
        contentContainer.addView(content);
        PickerOptions o = mPickerOptions;
        View topBar = content.findViewById(R.id.rv_topbar);
        topBar.setBackgroundColor(o.bgColorTitle);
        TextView submit = content.findViewById(R.id.btnSubmit);
        TextView cancel = content.findViewById(R.id.btnCancel);
        TextView title = content.findViewById(R.id.tvTitle);
        submit.setText(o.textContentConfirm);
        submit.setTextColor(o.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        cancel.setText(o.textContentCancel);
        cancel.setTextColor(o.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeSubmitCancel);
        title.setText(o.textContentTitle);
        title.setTextColor(o.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        cancel.setOnClickListener(v -> {
            if (mDialog != null) {
                mDialog.cancel();
            } else {
                dismiss();
            }
        });
        return content;
    }

    protected void styleWheel(WheelView wheel, boolean cyclic) {
        PickerOptions o = mPickerOptions;
        wheel.setTextSize(o.textSizeContent);
        wheel.setTextColorOut(o.textColorOut);
        wheel.setTextColorCenter(o.textColorCenter);
        wheel.setDividerColor(o.dividerColor);
        wheel.setDividerType(o.dividerType);
        wheel.setLineSpacingMultiplier(o.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(o.itemsVisibleCount);
        wheel.setCyclic(cyclic);
        wheel.isCenterLabel(o.isCenterLabel);
    }

    /** Hands the current selection to the listener. */
    protected abstract void returnData();

    /**
     * In this stub the picker appears at once with no enter animation, unlike the library, which
     * slides the content in from the bottom when it is not in dialog mode.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (decorView != null && rootView.getParent() == null) {
            decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * In this stub this removes the overlay at once, just like dismissImmediately(). Outside
     * dialog mode, the library's dismiss() first plays an exit animation and removes the overlay
     * only when that animation ends.
     */
    public void dismiss() {
        dismissImmediately();
    }

    public void dismissImmediately() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
