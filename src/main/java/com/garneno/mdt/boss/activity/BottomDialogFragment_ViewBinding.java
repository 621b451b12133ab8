/*
 * Connects a BottomDialogFragment to the views of its inflated layout and later removes those
 * links. The constructor finds the message text, both buttons and the button list, and the
 * ButterKnife helpers throw if a required view is missing. It also sets debouncing click listeners
 * that call okClick and cancelClick. unbind clears the fragment's fields and the listeners, and it
 * may run only once.
 */
package com.garneno.mdt.boss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class BottomDialogFragment_ViewBinding implements Unbinder {
    private BottomDialogFragment target;

    private View confirmBtnView;
    private View cancelBtnView;

    @UiThread
    public BottomDialogFragment_ViewBinding(final BottomDialogFragment target,View source) {
        this.target = target;

        target.message = Utils.findRequiredViewAsType(source,R.id.messageContent,"field 'message'",TextView.class);

        confirmBtnView = Utils.findRequiredView(source,R.id.confirmBtn,"method 'okClick'");
        // A debouncing listener drops rapid repeat clicks, so a double tap does not run okClick
        // twice.
        confirmBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.okClick(view);
            }
        });

        cancelBtnView = Utils.findRequiredView(source,R.id.cancelBtn,"method 'cancelClick'");
        cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelClick(view);
            }
        });


        // listFilteringNull leaves out null views, but both lookups are required, so the list
        // always holds the confirm button followed by the cancel button.
        target.btns = Utils.listFilteringNull(Utils.findRequiredViewAsType(source,R.id.confirmBtn,"field 'btns'", Button.class),
                Utils.findRequiredViewAsType(source,R.id.cancelBtn,"field 'btns'",Button.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        BottomDialogFragment target = this.target;
        // target is set to null below, so a second unbind reaches this throw.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.btns = null;

        // Removing the listeners keeps the views from calling back into a fragment that has been
        // unbound.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
