package com.garneno.rzui.filter.typeview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.garneno.rzui.filter.adapter.SimpleTextAdapter;
import com.garneno.rzui.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

/**
 * The single choice of a drop-down menu's list or grid (SingleListView, SingleGridView): clicking an
 * item checks it and reports it.
 */
final class SingleChoice<DATA> implements AdapterView.OnItemClickListener {

    private final AbsListView mView;
    SimpleTextAdapter<DATA> mAdapter;
    OnFilterItemClickListener<DATA> mOnItemClickListener;

    SingleChoice(AbsListView view) {
        mView = view;
        view.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        view.setBackgroundColor(Color.WHITE);
        view.setOnItemClickListener(this);
    }

    /**
     * Shows the list with the item at checkedPosition checked; a negative position checks none.
     */
    void setList(List<DATA> list, int checkedPosition) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
        mView.clearChoices();
        if (checkedPosition >= 0 && checkedPosition < mView.getCount()) {
            mView.setItemChecked(checkedPosition, true);
        }
    }

    /**
     * Unchecks every item.
     */
    void reset() {
        mView.clearChoices();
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
