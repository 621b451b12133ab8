/*
 * Gives DropDownMenu one menu per entry in titles, each with no bottom margin; subclasses supply
 * the menus' views.
 */
package com.garneno.rzui.filter.adapter;

import android.content.Context;

import com.garneno.rzui.filter.interfaces.OnFilterDoneListener;

/**
 * A MenuAdapter with one menu per title and no bottom margin; subclasses build the menus' views.
 */
public abstract class DropMenuAdapter implements MenuAdapter {

    protected final Context mContext;
    protected final String[] titles;
    protected final OnFilterDoneListener onFilterDoneListener;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        // Null titles give no menus.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public String getMenuTitle(int index) {
        return titles[index];
    }

    @Override
    public int getBottomMargin(int index) {
        // DropDownMenu uses this value as the bottom margin of each menu view in its container.
        return 0;
    }
}
