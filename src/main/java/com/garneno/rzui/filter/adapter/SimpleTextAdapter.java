package com.garneno.rzui.filter.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.garneno.rzui.filter.util.UIUtil;
import com.garneno.rzui.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item as a text cell of a grid: centred, on a grey rounded background that turns
 * blue when the cell is checked. Subclasses give the text of an item and may restyle the cell.
 */
public abstract class SimpleTextAdapter<T> extends BaseAdapter {

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_CHECKED = 0xFF1E9FFF;

    protected final Context context;
    private final List<T> list = new ArrayList<>();

    public SimpleTextAdapter(List<T> list, Context context) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * The text the cell of an item shows.
     */
    public abstract String provideText(T t);

    /**
     * Called for every new cell before it is used, to change its look.
     */
    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }

    public void setList(List<T> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView textView;
        if (convertView instanceof FilterCheckedTextView) {
            textView = (FilterCheckedTextView) convertView;
        } else {
            textView = createTextView();
            initCheckedTextView(textView);
        }
        textView.setText(provideText(getItem(position)));
        return textView;
    }

    /**
     * A grid cell: centred text on a rounded background.
     */
    protected FilterCheckedTextView createTextView() {
        FilterCheckedTextView textView = new FilterCheckedTextView(context);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp(context, 32)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setTextColor(checkedColors());
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, rounded(0x1A1E9FFF));
        background.addState(new int[]{}, rounded(0xFFF5F5F5));
        textView.setBackground(background);
        return textView;
    }

    protected ColorStateList checkedColors() {
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{COLOR_CHECKED, COLOR_TEXT});
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(UIUtil.dp(context, 4));
        return drawable;
    }

}
