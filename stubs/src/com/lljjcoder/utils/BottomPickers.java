// Stand-in for CityPicker (com.lljjcoder), not served: shows an area picker's dialog as a
// full-width sheet at the bottom of the screen.
package com.lljjcoder.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;

public final class BottomPickers {
    private BottomPickers() {
    }

    public static void showAtBottom(OptionsPickerView<?> picker, boolean dimBehind, Runnable onCancel) {
        Dialog dialog = picker.getDialog();
        picker.getDialogContainerLayout().setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setOnCancelListener(d -> onCancel.run());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!dimBehind) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        picker.show();
    }
}
