/*
 * Base for dialog fragments. It keeps the host activity from attach time, and at each start it
 * keeps the dialog's window, so a subclass can size, place or animate the window after calling
 * super.onStart. mWindow stays null before the first start and whenever the fragment shows no
 * dialog.
 */
package com.garneno.mdt.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 对话框基类：mActivity 为宿主 Activity，mWindow 在 onStart 后为对话框窗口，子类在 onStart 中调整其位置、大小与动画。
 */
public class BaseDialogFragment extends DialogFragment {

    protected Activity mActivity;
    protected Window mWindow;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            mWindow = dialog.getWindow();
        }
    }
}
