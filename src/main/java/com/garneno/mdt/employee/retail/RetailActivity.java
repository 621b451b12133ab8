/*
 * Hosts a RetailFragment in the container view and shows a tips dialog from the bottom the first
 * time it runs. The fragment is added only on a fresh start, since after recreation the fragment
 * manager restores the one already added. The tips dialog appears when the stored "isFirst"
 * preference is null or empty, and the flag is then saved as "true" so that later launches skip
 * the dialog.
 */
package com.garneno.mdt.employee.retail;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.utils.MLSPUtil;

import java.util.Objects;

public class RetailActivity extends ImmersionActivity {
    /**
     * Preference key that reads "true" once the tips dialog has been shown.
     */
    private static final String FIRST_LOGIN_FLAG = "isFirst";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail);
        // Adding the fragment again after a recreation would stack a second copy on top of the
        // restored one.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, RetailFragment.newInstance(""));
            fragmentTransaction.commitAllowingStateLoss();
        }
        // The flag is written right after show is called, not on dismiss, so the tips appear at
        // most once even if the user never closes them.
        if (null == MLSPUtil.get(FIRST_LOGIN_FLAG, "") || "".equals(MLSPUtil.get(FIRST_LOGIN_FLAG, ""))) {
            new RetailDialog().show(getSupportFragmentManager(), "");
            MLSPUtil.put(FIRST_LOGIN_FLAG, "true");
        }
    }

    /**
     * A static nested class, so the framework can rebuild the dialog through its no-argument
     * constructor.
     */
    public static class RetailDialog extends DialogFragment {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (Objects.requireNonNull(getDialog()).getWindow() != null) {
                //背景透明
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
                // The animation is set in onStart because the dialog's window exists only by then.
                getDialog().getWindow().setWindowAnimations(R.style.BottomAnimation);
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_tips2, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The close view is the only control, and it simply dismisses the dialog.
            view.findViewById(R.id.closeView).setOnClickListener(v -> dismiss());
        }
    }
}
