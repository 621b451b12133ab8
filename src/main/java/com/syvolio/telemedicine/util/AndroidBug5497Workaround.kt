package com.syvolio.telemedicine.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * 解决全屏主题下软键盘遮挡输入框的问题: the content view is resized to the visible part of the
 * window whenever that changes, so the keyboard pushes the content up.
 */
class AndroidBug5497Workaround private constructor(private val mChildOfContent: View) {

    companion object {
        /**
         * Pass the activity's content view (android.R.id.content); a null view is ignored.
         */
        @JvmStatic
        fun assistActivity(content: View?) {
            if (content != null) AndroidBug5497Workaround(content)
        }
    }

    private var mUsableHeightPrevious = 0
    private val mLayoutParams: ViewGroup.LayoutParams? = mChildOfContent.layoutParams

    init {
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            possiblyResizeChildOfContent()
        })
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        val params = mLayoutParams ?: mChildOfContent.layoutParams ?: return
        if (usableHeightNow != mUsableHeightPrevious) {
            params.height = usableHeightNow
            mChildOfContent.requestLayout()
            mUsableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }
}
