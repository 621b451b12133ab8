// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: the handle a header or
// footer gets on its SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
