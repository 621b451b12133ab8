// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: a view shown below the
// content while more is loading.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
