// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: builds the header of a
// SmartRefreshLayout that has none in its layout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
