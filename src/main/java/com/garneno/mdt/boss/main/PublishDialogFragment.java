package com.garneno.mdt.boss.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionDialogFragment;

/**
 * @Description: 跳蚤市场发布：选择发布低价转让或高价求购
 */
public class PublishDialogFragment extends ImmersionDialogFragment implements View.OnClickListener {

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_publish, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_publish_lp).setOnClickListener(this);
        view.findViewById(R.id.tv_publish_hp).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_publish_lp) {
            ARouter.getInstance().build("/mdt/boss/lp/LPActivity").navigation();
        } else if (v.getId() == R.id.tv_publish_hp) {
            ARouter.getInstance().build("/mdt/boss/hp/HPActivity").navigation();
        }
        dismiss();
    }
}
