/*
 * Resizes a content view to the visible window area, for example when the soft keyboard opens. A
 * global-layout listener sets the view's layout height to the bottom edge of the visible display
 * frame whenever that value changes. Call assistActivity first and cancel when done, because
 * cancel uses the view stored there.
 */
package com.garneno.mdt.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 
* @component 解决Android使用全屏主题导致软键盘对EditText造成遮挡问题
* @assistActivity 全屏Activity
 */
public class AndroidBug5497Workaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public AndroidBug5497Workaround() {
    }

    public void assistActivity (View content) {
        if (content != null) {
            mChildOfContent = content;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            // The params object is kept and changed in place, so setting its height takes effect
            // on the next layout.
            frameLayoutParams = mChildOfContent.getLayoutParams();
        }
    }
    public void cancel(){
        mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
    private final ViewTreeObserver.OnGlobalLayoutListener listener = () -> possiblyResizeChildOfContent();

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Caching the last value stops each requestLayout from triggering another resize; the
        // cache starts at 0, so the first non-zero value is applied.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // bottom is the frame's lower edge in window coordinates, not its height, so any area
        // above the frame stays included.
        return r.bottom;
    }

}
