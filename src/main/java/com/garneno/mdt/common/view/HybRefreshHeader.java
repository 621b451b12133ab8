/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a centered 18dp frame-animation icon
 * inside a layout at least 50dp tall. Only onStateChanged does real work. It shows the icon while
 * the user pulls or is about to release, starts the animation when refreshing begins, and stops
 * and hides it when the layout goes idle or finishes. The other RefreshHeader callbacks are empty,
 * and onFinish returns the delay the layout waits after a refresh ends.
 */
package com.garneno.mdt.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

//下拉刷新的头部：下拉时显示加载图标，刷新时转动，与上拉加载的 ProgressRefreshFooter 一致
public class HybRefreshHeader extends RelativeLayout implements RefreshHeader {

    private ImageView ivRefresh;

    public HybRefreshHeader(Context context) {
        this(context, null);
    }

    public HybRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HybRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(DensityUtil.dip2px(50f));
        ivRefresh = new ImageView(context);
        ivRefresh.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.al_footer));
        // Hidden until the first pull, so an idle header shows nothing.
        ivRefresh.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(DensityUtil.dip2px(18f), DensityUtil.dip2px(18f));
        lp.addRule(CENTER_IN_PARENT);
        addView(ivRefresh, lp);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, such as the footer's loading states, fall to default and leave
        // the icon as it is.
        switch (newState) {
            case PullDownToRefresh:
            case ReleaseToRefresh:
                ivRefresh.setVisibility(VISIBLE);
                break;
            case Refreshing:
                ivRefresh.setVisibility(VISIBLE);
                // animation() casts the icon's drawable, so R.drawable.al_footer has to be an
                // AnimationDrawable for this to work.
                animation().start();
                break;
            case None:
            case RefreshFinish:
                // Stopping before hiding means the next Refreshing state starts a stopped
                // animation; start has no effect on an AnimationDrawable that is already running.
                animation().stop();
                ivRefresh.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    private AnimationDrawable animation() {
        // Fetched on each call rather than cached, so it always matches the drawable currently set
        // on ivRefresh.
        return (AnimationDrawable) ivRefresh.getDrawable();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content instead of stretching or staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    /**
     * Theme colors passed in by the layout are ignored; the icon keeps the drawable's own colors.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // 刷新结束后停留的毫秒数
        return 400;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag, which is why onHorizontalDrag is left empty.
        return false;
    }
}
