/*
 * Replaces SimpleTextAdapter's grid cell with a full-width list row whose text colour and
 * background follow the checked state.
 */
package com.garneno.rzui.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.garneno.rzui.filter.util.UIUtil;
import com.garneno.rzui.filter.view.FilterCheckedTextView;

import java.util.List;

/**
 * Shows each item as a row of a list: left-aligned text that turns blue when the row is checked.
 */
public abstract class FilterTextAdapter<T> extends SimpleTextAdapter<T> {

    public FilterTextAdapter(List<T> list, Context context) {
        super(list, context);
    }

    @Override
    protected FilterCheckedTextView createTextView() {
        FilterCheckedTextView textView = new FilterCheckedTextView(context);
        // AbsListView parameters, because the row goes into a list-type adapter view.
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A minimum height, unlike the grid cell's fixed 32dp, lets the row grow if its text takes
        // more lines.
        textView.setMinHeight(UIUtil.dp(context, 44));
        int padding = UIUtil.dp(context, 16);
        textView.setPadding(padding, UIUtil.dp(context, 10), padding, UIUtil.dp(context, 10));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The colours come from the parent's checkedColors, so they switch with the checked state
        // as well.
        textView.setTextColor(checkedColors());
        StateListDrawable background = new StateListDrawable();
        // The checked entry must come first: StateListDrawable uses the first entry that matches,
        // and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(0xFFF5F9FF));
        background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        textView.setBackground(background);
        return textView;
    }
}
