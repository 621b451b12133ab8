package com.garneno.rzui.filter.typeview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.garneno.rzui.filter.adapter.FilterTextAdapter;
import com.garneno.rzui.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

/**
 * A single-choice list of a drop-down menu. Clicking a row checks it and reports its item.
 */
public class SingleListView<DATA> extends ListView {

    private final SingleChoice<DATA> mChoice;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(new ColorDrawable(0xFFEEEEEE));
        setDividerHeight(1);
        mChoice = new SingleChoice<>(this);
    }

    public SingleListView<DATA> adapter(FilterTextAdapter<DATA> adapter) {
        mChoice.mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mChoice.mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Shows the list with the row at checkedPosition checked; a negative position checks none. Returns this view.
     */
    public SingleListView<DATA> setList(List<DATA> list, int checkedPosition) {
        mChoice.setList(list, checkedPosition);
        return this;
    }

    public void resetList() {
        mChoice.reset();
    }
}
