/*
 * Generic RecyclerView adapter base holding a list of records and an optional click action.
 * Subclasses create and bind rows, while the base onBindViewHolder attaches a click listener that
 * hands the clicked record to the action. Adding, replacing and clearing records all act on the
 * one dataSource list.
 */
package com.garneno.mdt.common.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Not read in this class; BaseFooterRecycleViewAdapter declares types with the same values.
     */
    protected static final int ITEM_TYPE_NO_DATA = 1;
    protected static final int ITEM_TYPE_NO_NORMAL = 2;

    protected Context mContext;
    protected List<T> dataSource;
    /**
     * Must be set before rows bind, because onBindViewHolder attaches a listener only when action
     * is non-null at bind time.
     */
    protected OnAdapterAction action;


    public void addAction(OnAdapterAction actionCB) {
        this.action = actionCB;
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<T> itemSource) {
        // This appends to the existing items, while reloadDataSource replaces them.
        dataSource.addAll(itemSource);
        notifyDataSetChanged();
    }

    public void reloadDataSource(List<T> itemSource) {
        dataSource.clear();
        dataSource.addAll(itemSource);
        notifyDataSetChanged();
    }

    public int getItemPosition(T record) {
        // Matches with equals and returns -1 when the record is absent.
        return dataSource.indexOf(record);
    }

    /**
     * 清除原有数据
     */
    public void clear() {
        // Does not notify the view; callers refresh themselves, as
        // BaseFooterRecycleViewAdapter.clear does.
        dataSource.clear();
    }

    public BaseRecycleViewAdapter(Context context) {
        this.mContext = context;
        this.dataSource = new ArrayList<>();
    }

    /***
     * BaseRecycleViewAdapter 构造函数
     * @param context
     * @param dataSource
     */
    public BaseRecycleViewAdapter(List<T> dataSource, Context context) {
        this.mContext = context;
        // The caller's list is stored as is, so later changes to it show in the adapter after a
        // notify.
        this.dataSource = dataSource;
    }


    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (action != null) {
            holder.itemView.setOnClickListener(v -> {
                // The record is looked up by the holder's current adapter position, and the click
                // is ignored when that position is unknown or out of range.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < dataSource.size()) {
                    action.onViewClick(dataSource.get(adapterPosition), v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return dataSource == null ? 0 : dataSource.size();
    }

    public interface OnAdapterAction<T> {
        void onViewClick(T record, View view);
    }
}
