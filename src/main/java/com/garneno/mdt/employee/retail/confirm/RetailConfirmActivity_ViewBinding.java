/*
 * Connects RetailConfirmActivity's layout to its fields and click handler. The constructor looks
 * up four views into the activity's fields and gives the back and both share views a click
 * listener that forwards to click(View). unbind clears those fields and listeners, and may run
 * only once.
 */
package com.garneno.mdt.employee.retail.confirm;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class RetailConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private RetailConfirmActivity target;

    /**
     * Views are kept so unbind can remove their listeners.
     */
    private View view7f090347;
    private View view7f0906ef;
    private View view7f0906f0;

    public RetailConfirmActivity_ViewBinding(RetailConfirmActivity target) {
        // Searches from the window's decor view, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RetailConfirmActivity_ViewBinding(final RetailConfirmActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, fails here with an exception naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nsvStyle1 = Utils.findRequiredViewAsType(source, R.id.nsv_style_1, "field 'nsvStyle1'", NestedScrollView.class);
        target.nsvStyle2 = Utils.findRequiredViewAsType(source, R.id.nsv_style_2, "field 'nsvStyle2'", NestedScrollView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'click'");
        view7f090347 = view;
        // The debouncing listener drops rapid repeated clicks, so one tap cannot start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.shareWxFriendLayout, "method 'click'");
        view7f0906ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.shareWxMomentsLayout, "method 'click'");
        view7f0906f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RetailConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.nsvStyle1 = null;
        target.nsvStyle2 = null;

        // Removing the listeners drops the views' references to the activity.
        view7f090347.setOnClickListener(null);
        view7f090347 = null;

        view7f0906ef.setOnClickListener(null);
        view7f0906ef = null;

        view7f0906f0.setOnClickListener(null);
        view7f0906f0 = null;
    }
}
