/*
 * A DialogFragment whose content layout id is kept across recreation through the saved-state
 * bundle, and whose window is pinned to the bottom at full width each time it starts. The caller
 * sets the layout id and an optional callback before showing. onCreateView inflates that id, and
 * onViewCreated hands the new view to the callback.
 */
package com.garneno.mdt.employee;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garneno.mdt.R;

/**
 * 从底部弹出、铺满宽度的对话框。可直接使用：setContentView 指定布局，setDialogViewInflater 在布局
 * 加载后设置其中的控件；子类也可重写 onCreateView 提供自己的布局。
 */
public class BottomDialog extends DialogFragment {

    /**
     * Bundle key under which layoutResId survives recreation.
     */
    private static final String KEY_LAYOUT_RES_ID = "layoutResId";

    protected Context mContext;
    @LayoutRes
    private int layoutResId;
    /**
     * Not saved in the bundle, so after the system recreates the fragment this is null until it is
     * set again.
     */
    private DialogViewInflater dialogViewInflater;

    public void setContentView(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setDialogViewInflater(DialogViewInflater dialogViewInflater) {
        this.dialogViewInflater = dialogViewInflater;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default keeps the current id if the key is absent.
            layoutResId = savedInstanceState.getInt(KEY_LAYOUT_RES_ID, layoutResId);
        }
        // The style must be set before the dialog is built, which is why it is set in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_RES_ID, layoutResId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With id 0 no view is made, and onViewCreated is then not called.
        return layoutResId == 0 ? null : inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dialogViewInflater != null) {
            dialogViewInflater.onViewInflated(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, hence the two null checks.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimation);
        }
    }

    public interface DialogViewInflater {
        void onViewInflated(View rootView);
    }
}
