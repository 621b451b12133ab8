/*
 * Contract that supplies a dropdown menu with its count, per-index titles, bottom margins and
 * content views.
 */
package com.garneno.rzui.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int index);

    int getBottomMargin(int index);

    View getView(int index, FrameLayout parentContainer);
}
