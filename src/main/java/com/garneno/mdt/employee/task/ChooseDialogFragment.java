/*
 * Bottom sheet that offers camera or album. ButterKnife binds the three clickable views when the
 * view is created and unbinds them when it is destroyed. Each click closes the sheet and then
 * forwards to the listener given through setOnClickListener, while cancel only closes it.
 */
package com.garneno.mdt.employee.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;
import com.garneno.mdt.employee.BottomDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 选择视频来源：拍摄或从相册选择。选择后对话框关闭，再回调 OnClickListener。
 */
public class ChooseDialogFragment extends BottomDialog {

    private OnClickListener onClickListener;
    private Unbinder unbinder;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling unbinder after unbinding keeps a later onDestroyView from unbinding twice, which
        // ButterKnife rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.cl_camera, R.id.tv_album, R.id.tv_cancel})
    void onClick(View view) {
        dismiss();
        // Without a listener the click still closes the dialog; tv_cancel matches neither branch
        // below, so it only dismisses.
        if (onClickListener == null) {
            return;
        }
        if (view.getId() == R.id.cl_camera) {
            onClickListener.onCameraClick();
        } else if (view.getId() == R.id.tv_album) {
            onClickListener.onAlbumClick();
        }
    }

    public interface OnClickListener {
        void onCameraClick();

        void onAlbumClick();
    }
}
