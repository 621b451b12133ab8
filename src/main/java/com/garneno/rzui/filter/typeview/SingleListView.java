package com.garneno.rzui.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garneno.rzui.filter.adapter.FilterTextAdapter;
import com.garneno.rzui.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

/**
 * A single-choice list of a drop-down menu. Clicking a row checks it and reports its item.
 */
public class SingleListView<DATA> extends ListView implements AdapterView.OnItemClickListener {

    private FilterTextAdapter<DATA> mAdapter;
    private OnFilterItemClickListener<DATA> mOnItemClickListener;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setDivider(new ColorDrawable(0xFFEEEEEE));
        setDividerHeight(1);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(this);
    }

    public SingleListView<DATA> adapter(FilterTextAdapter<DATA> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Shows the list with the row at checkedPosition checked; a negative position checks none. Returns this view.
     */
    public SingleListView<DATA> setList(List<DATA> list, int checkedPosition) {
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
     * Unchecks every row.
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
