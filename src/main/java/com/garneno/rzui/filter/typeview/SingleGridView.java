package com.garneno.rzui.filter.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.garneno.rzui.filter.adapter.SimpleTextAdapter;
import com.garneno.rzui.filter.interfaces.OnFilterItemClickListener;
import com.garneno.rzui.filter.util.UIUtil;

import java.util.List;

/**
 * A single-choice grid of a drop-down menu, three cells a row. Clicking a cell checks it and
 * reports its item.
 */
public class SingleGridView<DATA> extends GridView {

    private final SingleChoice<DATA> mChoice;

    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        int space = UIUtil.dp(context, 10);
        setHorizontalSpacing(space);
        setVerticalSpacing(space);
        setPadding(UIUtil.dp(context, 15), space, UIUtil.dp(context, 15), space);
        setClipToPadding(false);
        mChoice = new SingleChoice<>(this);
    }

    public SingleGridView<DATA> adapter(SimpleTextAdapter<DATA> adapter) {
        mChoice.mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mChoice.mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Shows the grid with the cell at checkedPosition checked; a negative position checks none. Returns this view.
     */
    public SingleGridView<DATA> setList(List<DATA> list, int checkedPosition) {
        mChoice.setList(list, checkedPosition);
        return this;
    }

    public void resetList() {
        mChoice.reset();
    }
}
