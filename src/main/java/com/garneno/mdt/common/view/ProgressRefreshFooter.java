/*
 * Serves as a load-more footer for SmartRefreshLayout and shows only a small centered frame
 * animation while more data is loading. The layout drives it through the RefreshFooter callbacks.
 * Only onStateChanged acts on them: it shows and starts the animation on Loading, and hides and
 * stops it on None and LoadFinish.
 */
package com.garneno.mdt.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

//上拉刷新带进度条的布局
public class ProgressRefreshFooter extends RelativeLayout implements RefreshFooter {
    private ImageView ivRefresh;

    public ProgressRefreshFooter(Context context) {
        this(context, null);
    }

    public ProgressRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The footer is at least 50 dp tall, even though its only child is 18 dp.
        setMinimumHeight(DensityUtil.dip2px(50f));
        setBackgroundColor(Color.parseColor("#f6f6f6"));
        AnimationDrawable anim;
        // Context.getDrawable exists from API 21, and ContextCompat covers older versions. Either
        // way, the cast requires al_footer to be an animation-list drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            anim = (AnimationDrawable) context.getDrawable(R.drawable.al_footer);
        } else {
            anim = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.al_footer);
        }

        ivRefresh = new ImageView(context);
        ivRefresh.setImageDrawable(anim);
        addView(ivRefresh);
        // Starts hidden and becomes visible only when the state reaches Loading.
        ivRefresh.setVisibility(GONE);
        // Must run after addView, because only then does the child carry the
        // RelativeLayout.LayoutParams that this helper casts and edits.
        setLayoutParams(ivRefresh);
    }

    private void setLayoutParams(View itemView) {
        RelativeLayout.LayoutParams lp = (LayoutParams) itemView.getLayoutParams();
        lp.width = DensityUtil.dip2px(18f);
        lp.height = DensityUtil.dip2px(18f);
        // Sizes the image to 18 by 18 dp and centers it horizontally and vertically inside the
        // footer.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        itemView.setLayoutParams(lp);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // SmartRefreshLayout reads this value as how many milliseconds to keep the finished footer
        // before closing it.
        return 400;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                // Hiding and stopping together keeps the animation from running while it is
                // invisible; LoadFinish repeats the same pair.
                ivRefresh.setVisibility(GONE);
                ((AnimationDrawable) ivRefresh.getDrawable()).stop();
                break;
            case Loading:
                ivRefresh.setVisibility(VISIBLE);
                ((AnimationDrawable) ivRefresh.getDrawable()).start();
                break;
            case LoadFinish:
                ivRefresh.setVisibility(GONE);
                ((AnimationDrawable) ivRefresh.getDrawable()).stop();
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View getView() {
        return ProgressRefreshFooter.this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the footer moves along with the content as it is dragged up instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
