// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: what SmartRefreshLayout
// calls on its header and footer views.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Once the view has been measured inside the layout. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** While the content is pulled; percent is offset / height. */
    void onPulling(float percent, int offset, int height, int maxDragHeight);

    /** While the pulled content goes back. */
    void onReleasing(float percent, int offset, int height, int maxDragHeight);

    /** The pull was let go far enough; refreshing or loading starts. */
    void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing or loading has started. */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing or loading has finished; returns how many milliseconds to stay shown. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
