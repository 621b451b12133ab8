// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: an item whose sub
// items BaseQuickAdapter.expand/collapse insert into or take out of the list.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
