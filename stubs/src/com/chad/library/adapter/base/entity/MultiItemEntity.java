// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the item type a
// BaseMultiItemQuickAdapter uses to pick the row layout.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
