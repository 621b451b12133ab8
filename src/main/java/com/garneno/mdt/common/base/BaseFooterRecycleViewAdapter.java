/*
 * RecyclerView adapter base that can end a paged list with a "no more data" footer row. Items are
 * kept twice: in dataSource, which the parent uses for click lookups, and in itemWrapperTypes,
 * which pairs each item with a view type and alone decides the row count and view types.
 * setDataSource appends a page to both lists and, for the last page, adds a footer wrapper with no
 * data. onCreateViewHolder builds the footer holder itself and leaves normal rows to the subclass.
 */
package com.garneno.mdt.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent is typed with RecyclerView.ViewHolder rather than K, so footer holders and subclass
 * holders share one adapter.
 */
public abstract class BaseFooterRecycleViewAdapter<T, K extends RecyclerView.ViewHolder> extends BaseRecycleViewAdapter<T, RecyclerView.ViewHolder> {

    protected static final int ITEM_TYPE_NO_DATA = 1;
    protected static final int ITEM_TYPE_NO_NORMAL = 2;//普通类型的item
    /**
     * Normal rows must stay in the same order as dataSource, since both lists are indexed by the
     * same adapter position.
     */
    protected List<ItemWrapperType<T>> itemWrapperTypes;
    private boolean isShowNoData;

    public BaseFooterRecycleViewAdapter(Context context) {
        this(new ArrayList<>(), context);
    }

    public BaseFooterRecycleViewAdapter(List<T> dataSource, Context context) {
        super(dataSource, context);
        // The field has no initializer and the parent constructor does not touch it, so this check
        // always creates the list.
        if (itemWrapperTypes == null) {
            itemWrapperTypes = new ArrayList<>();
        }
    }

    @Override
    public void clear() {
        // Both lists are emptied before the refresh; the parent clear alone would not notify.
        super.clear();
        itemWrapperTypes.clear();
        notifyDataSetChanged();
    }

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int itemViewType);

    public abstract K onCreateNormalViewHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NO_DATA) {
            //无数据的箭头
            return new NoDataItemHolder(LayoutInflater.from(mContext).inflate(R.layout.recycle_nodata_item, parent, false));
        }
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The parent call installs the click listener, then the subclass binds with the row type
        // from getItemViewType.
        super.onBindViewHolder(holder, position);
        onBindViewHolder(holder, position, getItemViewType(position));
    }

    @Override
    public void setDataSource(List<T> itemSource) {
        setDataSource(itemSource, false);
    }

    /**
     * @param isLastPage 是否为最后一页 最后一页传true 显示无数据的箭头
     */
    public void setDataSource(List<T> itemSource, boolean isLastPage) {
        // A first page of 10 with isLastPage false gives 10 wrappers; a second page of 3 with true
        // gives 14, the footer at position 13. A click there looks up position 13 in 13 items and
        // is ignored by the parent's range check.
        isShowNoData = isLastPage;
        for (int i = 0; i < itemSource.size(); i++) {
            itemWrapperTypes.add(new ItemWrapperType<>(itemSource.get(i), ITEM_TYPE_NO_NORMAL));
        }
        if (isShowNoData) {
            itemWrapperTypes.add(new ItemWrapperType<>(null, ITEM_TYPE_NO_DATA));
        }
        dataSource.addAll(itemSource);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // Counts wrappers, so the footer row is included.
        return itemWrapperTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemWrapperTypes.get(position).type;
    }

    /**
     * Pairs an item with its row type; the footer wrapper holds null.
     */
    public static class ItemWrapperType<T> {
        T dataItem;
        int type;//item的类型

        public ItemWrapperType(T dataItem, int type) {
            this.dataItem = dataItem;
            this.type = type;
        }

        public T getDataItem() {
            return dataItem;
        }

        public void setDataItem(T dataItem) {
            this.dataItem = dataItem;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    public static class NoDataItemHolder extends RecyclerView.ViewHolder {
        public NoDataItemHolder(View itemView) {
            super(itemView);
        }

    }
}
