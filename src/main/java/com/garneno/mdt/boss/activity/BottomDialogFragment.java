/*
 * Shows a message dialog with confirm and cancel buttons and passes each press to a callback set
 * by the caller. The three-argument show stores the message and callback before the inherited show
 * runs. onViewCreated can then bind the views and display the stored text. Confirm only calls the
 * callback and leaves dismissal to its owner; cancel calls the callback and then dismisses.
 */
package com.garneno.mdt.boss.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garneno.mdt.R;
import com.garneno.mdt.common.http.callback.OnBaseCallBack;
import com.garneno.mdt.employee.BottomDialog;

import java.util.List;

public class BottomDialogFragment extends BottomDialog {

        @BindViews({R.id.confirmBtn,R.id.cancelBtn})
        List<Button> btns;

        @BindView(R.id.messageContent)
        TextView message;

        private String msg;
        private OnButtonClick onButtonClick;


        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
            return inflater.inflate(R.layout.alert_dialog_layout,container,false);
        }

        @Override
        public void onViewCreated( View view,  Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ButterKnife.bind(this,view);
            // msg is null unless the three-argument show stored it first.
            message.setText(msg);
        }

        @OnClick(R.id.confirmBtn)
        public void okClick(View v){
            // No dismiss here: callers close the dialog once the confirmed work finishes, as both
            // activities' downItem methods do.
            if (null != onButtonClick){
                onButtonClick.confirm(v);
            }

        }

        @OnClick(R.id.cancelBtn)
        public void cancelClick(View v){
            // With no callback set, cancel does nothing at all, not even dismiss.
            if (null != onButtonClick){
                onButtonClick.cancel(v);
                super.dismiss();
                this.onDestroyView();
            }
        }

        public void show(FragmentManager manager, String msg, OnButtonClick onButtonClick) {
            // The callback and text must be stored before show, because the view reads msg only
            // when it is created.
            this.onButtonClick = onButtonClick;
            this.msg = msg;
            show(manager,msg);
        }



        public interface OnButtonClick extends OnBaseCallBack{
            void confirm(View view);
            void cancel(View view);
        }
}
