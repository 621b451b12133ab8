package com.garneno.rzui.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garneno.rzui.filter.adapter.SimpleTextAdapter;
import com.garneno.rzui.filter.interfaces.OnFilterItemClickListener;
import com.garneno.rzui.filter.util.UIUtil;

import java.util.List;

/**
 * A single-choice grid of a drop-down menu, three cells a row. Clicking a cell checks it and
 * reports its item.
 */
public class SingleGridView<DATA> extends GridView implements AdapterView.OnItemClickListener {

    private SimpleTextAdapter<DATA> mAdapter;
    private OnFilterItemClickListener<DATA> mOnItemClickListener;

    public SingleGridView(Context context) {
        this(context, null);
    }

    public SingleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        setChoiceMode(CHOICE_MODE_SINGLE);
        int space = UIUtil.dp(context, 10);
        setHorizontalSpacing(space);
        setVerticalSpacing(space);
        setPadding(UIUtil.dp(context, 15), space, UIUtil.dp(context, 15), space);
        setClipToPadding(false);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(this);
    }

    public SingleGridView<DATA> adapter(SimpleTextAdapter<DATA> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleGridView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Shows the grid with the cell at checkedPosition checked; a negative position checks none. Returns this view.
     */
    public SingleGridView<DATA> setList(List<DATA> list, int checkedPosition) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
        clearChoices();
        if (checkedPosition >= 0 && checkedPosition < getCount()) {
            setItemChecked(checkedPosition, true);
        }
        return this;
    }

    /**
     * Unchecks every cell.
     */
    public void resetList() {
        clearChoices();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mAdapter.getItem(position));
        }
    }
}
