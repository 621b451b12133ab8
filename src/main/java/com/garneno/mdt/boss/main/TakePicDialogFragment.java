/*
 * Shows a bottom-sheet dialog with two choices: take a photo or pick from the album. A click
 * reaches the host activity through the CallBack interface and then closes the dialog. The
 * window's animation, gravity and width are set in onStart.
 */
package com.garneno.mdt.boss.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionDialogFragment;

/**
 * @Description: 拍照或者从相册中选取图片Dialog
 */
public class TakePicDialogFragment extends ImmersionDialogFragment implements View.OnClickListener {


    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set in onStart, after super.onStart, so they apply to the
        // dialog's window; the dialog fills the width and wraps its height at the bottom.
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_take_pic,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_choose_from_album).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks act only when the host activity implements CallBack; otherwise nothing happens
        // and the dialog stays open.
        if (mActivity instanceof CallBack) {
            CallBack callBack = (CallBack) mActivity;
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    callBack.takeFromCamera();
                    break;
                case R.id.tv_choose_from_album:
                    callBack.takeFromAlbum();
                    break;
                default:
                    break;
            }
            // The dialog closes after any click that passed the CallBack check, including a click
            // on an unmatched id.
            dismiss();
        }
    }

    /**
     * The host activity implements this to receive the user's choice.
     */
    public interface  CallBack{
        void takeFromCamera();
        void takeFromAlbum();
    }
}
