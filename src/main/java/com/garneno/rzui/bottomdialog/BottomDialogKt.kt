/*
 * Builds and shows bottom-sheet dialogs from custom layouts, fills in titles and button texts, and
 * wires each button to run the caller's callback and then dismiss; every function returns the
 * dialog it has already shown. The first two share one layout: the content frame is cleared, and
 * then either the caller's view or the plain text is shown, with a cap on its height. The cap is a
 * ratio of the window height, and the same ratio can also raise the sheet's peek height. The last
 * two use their own two-button layouts with fixed corners and no height logic. Within each
 * function, customView must be set before getCustomView, and all setup runs before show().
 */
@file:JvmName("BottomDialogKt")

package com.garneno.rzui.bottomdialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.utils.MDUtil
import com.garneno.rzui.R

// 底部弹窗
fun showBottomPopup(
    context: Context,
    title: String = "提示",
    positiveText: String = "确定",
    negativeText: String = "取消",
    content: String,
    doPositive: () -> Unit = {},
    doNegative: () -> Unit = {},
    isCancelable: Boolean = true,
    hideNegative: Boolean = false,
    selfView: View? = null,
    peekHeightRatio: Float = 0.6f // 改变高度, 默认60%, 传小于等于0.6则默认高度
): MaterialDialog {

    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        // getCustomView below only works after this call has inflated the layout into the dialog.
        customView(R.layout.dialog_bottom_basic, scrollable = false, noVerticalPadding = true, horizontalPadding = false)
        cornerRadius(10f)
        // With isCancelable false, the back key and outside taps no longer close the sheet, but
        // the close icon and both buttons still call dismiss.
        cancelable(isCancelable)
        getCustomView().apply {
            // 设置标题
            findViewById<TextView>(R.id.tvDialogTitle).text = title
            // 设置内容
            if (selfView != null) {
                // Clearing the frame first leaves selfView as its only child; selfView must not
                // already have a parent, since addView throws for a view that has one.
                findViewById<FrameLayout>(R.id.flDialogContent).removeAllViews()
                findViewById<FrameLayout>(R.id.flDialogContent).addView(selfView)
            } else {
                findViewById<FrameLayout>(R.id.flDialogContent).removeAllViews()
                findViewById<TextView>(R.id.tvDialogContent).text = content
            }
            // 关闭弹窗
            findViewById<ImageView>(R.id.ivDialogClose).setOnClickListener { dismiss() }
            // 确定
            findViewById<TextView>(R.id.tvDialogPositive).run {
                text = positiveText
                // The callback runs before dismiss, so it still sees the dialog showing; if the
                // callback throws, dismiss is not reached.
                setOnClickListener { doPositive(); dismiss() }
            }
            // 取消, hideNegative 隐藏或显示取消按钮
            findViewById<TextView>(R.id.tvDialogNegative).apply {
                text = negativeText
                // The next line hides this button only when hideNegative is true. String has no
                // visibility, so the assignment reaches the enclosing TextView. When the flag is
                // false, visibility stays as inflated.
                setOnClickListener { doNegative(); dismiss() }
                ".".takeIf { hideNegative }?.apply { visibility = View.GONE }
            }
        }
        // 修改弹窗高度
        window?.windowManager?.apply {
            // height is the window height in pixels, as reported through the WindowManager
            // receiver.
            val (_, height) = with(MDUtil) { getWidthAndHeight() }
            // 底部弹窗高度
            if (peekHeightRatio > 0.6f) {
                // Only ratios above 0.6 raise the peek height. With height 2000 and ratio 0.8, the
                // peek becomes 1600, while the default 0.6 keeps the library's peek.
                setPeekHeight((height * peekHeightRatio).toInt())
            }
            // 底部弹窗中间部位最大高度
            val constraint = ConstraintSet().apply {
                // The ConstraintSet must copy the root's current constraints before being edited,
                // or applyTo would reset the rest of the layout.
                clone(getCustomView().findViewById<ConstraintLayout>(R.id.clDialogRoot))
                // The max-height cap is applied whatever the ratio. With height 2000 and ratio
                // 0.6, clDialogMain is capped at 1200 pixels.
                constrainMaxHeight(R.id.clDialogMain, (height * peekHeightRatio).toInt())
            }
            constraint.applyTo(getCustomView().findViewById<ConstraintLayout>(R.id.clDialogRoot))
        }
        // show comes last so the sheet opens with peek and constraints already in place.
        show()
    }
}

// 底部弹窗，设置title，是否隐藏底部按钮，弹窗布局模式
fun showBottomPopupMode(
    context: Context,
    title: String = "提示",
    positiveText: String = "确定",
    negativeText: String = "取消",
    content: String,
    doPositive: () -> Unit = {},
    doNegative: () -> Unit = {},
    isCancelable: Boolean = true,
    hideNegative: Boolean = false,
    selfView: View? = null,
    peekHeightRatio: Float = 0.6f, // 改变高度, 默认60%, 传小于等于0.6则默认高度
    hideBottomBtn: Boolean = false, // 隐藏底部的按钮
    layoutMode: LayoutMode = LayoutMode.WRAP_CONTENT
): MaterialDialog {

    // Same as showBottomPopup except that the caller chooses the sheet's LayoutMode and can hide
    // the whole button row.
    return MaterialDialog(context, BottomSheet(layoutMode)).apply {
        customView(R.layout.dialog_bottom_basic, scrollable = false, noVerticalPadding = true, horizontalPadding = false)
        cornerRadius(10f)
        cancelable(isCancelable)
        getCustomView().apply {
            // 设置标题
            findViewById<TextView>(R.id.tvDialogTitle).text = title
            // 设置内容
            if (selfView != null) {
                findViewById<FrameLayout>(R.id.flDialogContent).removeAllViews()
                findViewById<FrameLayout>(R.id.flDialogContent).addView(selfView)
            } else {
                findViewById<FrameLayout>(R.id.flDialogContent).removeAllViews()
                findViewById<TextView>(R.id.tvDialogContent).text = content
            }
            // 关闭弹窗
            findViewById<ImageView>(R.id.ivDialogClose).setOnClickListener { dismiss() }
            // 确定
            findViewById<TextView>(R.id.tvDialogPositive).run {
                text = positiveText
                setOnClickListener { doPositive(); dismiss() }
            }
            // 取消, hideNegative 隐藏或显示取消按钮
            findViewById<TextView>(R.id.tvDialogNegative).apply {
                text = negativeText
                setOnClickListener { doNegative(); dismiss() }
                ".".takeIf { hideNegative }?.apply { visibility = View.GONE }
            }
            // 隐藏底部的按钮
            findViewById<ConstraintLayout>(R.id.clDialogBtn).run {
                // Both branches set visibility explicitly, so the row's state depends only on
                // hideBottomBtn and not on the layout default.
                if (hideBottomBtn) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        }
        // 修改弹窗高度
        window?.windowManager?.apply {
            val (_, height) = with(MDUtil) { getWidthAndHeight() }
            // 底部弹窗高度
            if (peekHeightRatio > 0.6f) {
                setPeekHeight((height * peekHeightRatio).toInt())
            }
            // 底部弹窗中间部位最大高度
            val constraint = ConstraintSet().apply {
                clone(getCustomView().findViewById<ConstraintLayout>(R.id.clDialogRoot))
                constrainMaxHeight(R.id.clDialogMain, (height * peekHeightRatio).toInt())
            }
            constraint.applyTo(getCustomView().findViewById<ConstraintLayout>(R.id.clDialogRoot))
        }
        show()
    }
}

/**
 * 底部弹窗2个按钮
 */
fun showBottomPopupStyleButton(
    context: Context,
    positiveText: String = "确定",
    negativeText: String = "取消",
    doPositive: () -> Unit = {},
    doNegative: () -> Unit = {},
    isCancelable: Boolean = true
) : MaterialDialog {
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        // Unlike the basic popup, vertical padding is kept and the corners are rounder; this sheet
        // has no title, no content and no height handling.
        customView(R.layout.dialog_bottom_basic_style_button, scrollable = false, noVerticalPadding = false, horizontalPadding = false)
        cornerRadius(16f)
        cancelable(isCancelable)
        getCustomView().apply {
            // 确定
            findViewById<TextView>(R.id.tv_positive).run {
                text = positiveText
                setOnClickListener { doPositive(); dismiss() }
            }
            // 取消
            findViewById<TextView>(R.id.tv_negative).apply {
                text = negativeText
                setOnClickListener { doNegative(); dismiss() }
            }
        }
        show()
    }
}

/**
 * 底部弹窗2个按钮 2
 */
fun showBottomPopupStyle2Button(
    context: Context,
    positiveText: String = "确定",
    negativeText: String = "取消",
    doPositive: () -> Unit = {},
    doNegative: () -> Unit = {},
    isCancelable: Boolean = true
) : MaterialDialog {
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
        // Same wiring as showBottomPopupStyleButton, differing only in the layout it inflates.
        customView(R.layout.dialog_bottom_basic_style_2_button, scrollable = false, noVerticalPadding = false, horizontalPadding = false)
        cornerRadius(16f)
        cancelable(isCancelable)
        getCustomView().apply {
            // 确定
            findViewById<TextView>(R.id.tv_positive).run {
                text = positiveText
                setOnClickListener { doPositive(); dismiss() }
            }
            // 取消
            findViewById<TextView>(R.id.tv_negative).apply {
                text = negativeText
                setOnClickListener { doNegative(); dismiss() }
            }
        }
        show()
    }
}
