// Stand-in for XPopup (com.lxj.xpopup), not served: a centred dark box with a spinner. Built in
// code, so it needs no resources.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateImplView(FrameLayout container) {
        // XPopup's loading popup can also show a title under its spinner; this stub builds the
        // spinner alone, with no text.
        float density = getResources().getDisplayMetrics().density;
        FrameLayout box = new FrameLayout(getContext());
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CF000000"));
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(getContext()));
        return box;
    }
}
