/*
 * Tracks whether the soft keyboard is showing by watching layout changes of a root view, and
 * groups static helpers that show, hide or toggle the input method, set a window's soft input
 * mode, and hide the keyboard when a touch lands outside the focused EditText. Each registration
 * builds one instance, which attaches itself as a global layout listener during construction and
 * is stored in the companion map under the caller's lambda. Removing a registration detaches that
 * observer and drops the callback. onGlobalLayout compares the visible window frame with the root
 * height and calls the lambda only when the shown or hidden state flips.
 */
package com.syvolio.telemedicine.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 键盘兼容类。
 *
 * @constructor 构造器
 * @param[rootView] 根布局
 * @param[listener] 状态切换回调
 */
class KKeyboard private constructor(
    rootView: View,
    listener: (isVisible: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Assigned once in init; the same view's tree observer is used both to add and to remove this
     * listener.
     */
    private lateinit var mRootView: View
    /**
     * Scales the 200 threshold in onGlobalLayout; the default of 1 is replaced in init.
     */
    private var mDensity = 1F

    /**
     * Set to null by removeListener, so a layout pass that still arrives after removal invokes
     * nothing.
     */
    private var sCallback: ((isVisible: Boolean) -> Unit)? = listener

    /**
     * Starts as null, so the first layout pass always reports a state, shown or hidden.
     */
    private var mLastVisibility: Boolean? = null

    companion object {
        /** 窗口的主要内容调整大小，以便为输入法的键盘腾出空间。*/
        const val ADJUST_RESIZE = 1

        /** 保持窗口为其原始大小的状态。*/
        const val ADJUST_PAN = 2

        /** 不调整窗口。*/
        const val ADJUST_NOTHING = 0

        /** 存储JVM的所有切换侦听器*/
        private val sListenerMap = HashMap<((Boolean) -> Unit), KKeyboard>()

        /**
         * 添加键盘的可见性改变监听器。
         *
         * @param[activity] 目标Activity
         * @param[listener] 监听器本身
         */
        @JvmStatic
        fun addToggleListener(activity: Activity, listener: (isVisible: Boolean) -> Unit) {
            // Removing first means registering the same lambda again detaches the earlier instance
            // rather than leaving two observers calling it.
            removeToggleListener(listener)
            sListenerMap[listener] = KKeyboard(activity, listener)
        }

        /**
         * 添加键盘的可见性改变监听器。
         *
         * @param[rootView] 根布局
         * @param[listener] 监听器本身
         */
        @JvmStatic
        fun addToggleListener(rootView: ViewGroup, listener: (isVisible: Boolean) -> Unit) {
            removeToggleListener(listener)
            sListenerMap[listener] = KKeyboard(rootView, listener)
        }

        /**
         * 移除键盘的可见性改变监听器。
         *
         * @param[listener] 目标监听器
         */
        @JvmStatic
        fun removeToggleListener(listener: (isVisible: Boolean) -> Unit) {
            // The safe call makes removing an unregistered lambda a no-op; the instance detaches
            // its observer before its entry is dropped.
            sListenerMap[listener]?.removeListener()
            sListenerMap.remove(listener)
        }

        /** 移除所有键盘的可见性改变监听器。*/
        @JvmStatic
        fun removeAllToggleListener() {
            // Every stored instance detaches its observer before the map is emptied with one
            // clear.
            val iterator = sListenerMap.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                next.value.removeListener()
            }
            sListenerMap.clear()
        }

        /**
         * 强制控制输入法的开关状态
         *
         * @param[context] 上下文
         */
        @SuppressLint("WrongConstant")
        @JvmStatic
        fun toggleVisibility(context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as IMM
            // Toggling flips the current state: it shows the keyboard if hidden and hides it if
            // shown, with no target view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        /**
         * 强制关闭输入法
         *
         * @param[view] 依附于键盘的控件
         */
        @JvmStatic
        fun forceClose(view: View) {
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as IMM
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * 设置输入法的以什么方式调整界面
         *
         * @param[activity] 上下文相关的类
         * @param[mode] 模式 [ADJUST_RESIZE]、[ADJUST_PAN]、[ADJUST_NOTHING]
         */
        @JvmStatic
        fun setSoftInputMode(activity: Activity, mode: Int) {
            // An unknown mode maps to 0, leaving the adjust flags unset, while
            // SOFT_INPUT_STATE_HIDDEN is always added; for example ADJUST_PAN becomes
            // SOFT_INPUT_ADJUST_PAN or SOFT_INPUT_STATE_HIDDEN.
            activity.window.setSoftInputMode(
                when (mode) {
                    KKeyboard.ADJUST_RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    KKeyboard.ADJUST_PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    KKeyboard.ADJUST_NOTHING -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    else -> 0
                } or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        /**
         * 在窗口的dispatchTouchEvent(MotionEvent ev)方法调用。
         *
         * @param[ev] 触摸事件
         * @param[window] 取其焦点控件的窗口
         * @param[excludes] 被过滤的子控件们
         */
        @JvmStatic
        fun dispatchTouchEvent(ev: MotionEvent?, window: Window, excludes: List<View>?) {
            // The Window, Activity and Dialog overloads differ only in where the focused view is
            // taken from.
            hideSoftInputOnTouchOutside(ev, window.currentFocus, excludes)
        }

        /**
         * 在窗口的dispatchTouchEvent(MotionEvent ev)方法调用。
         *
         * @param[ev] 触摸事件
         * @param[activity] 取其焦点控件的Activity
         * @param[excludes] 被过滤的子控件们
         */
        @JvmStatic
        fun dispatchTouchEvent(ev: MotionEvent?, activity: Activity, excludes: List<View>?) {
            hideSoftInputOnTouchOutside(ev, activity.currentFocus, excludes)
        }

        /**
         * 在窗口的dispatchTouchEvent(MotionEvent ev)方法调用。
         *
         * @param[ev] 触摸事件
         * @param[dialog] 取其焦点控件的Dialog
         * @param[excludes] 被过滤的子控件们
         */
        @JvmStatic
        fun dispatchTouchEvent(ev: MotionEvent?, dialog: Dialog, excludes: List<View>?) {
            hideSoftInputOnTouchOutside(ev, dialog.currentFocus, excludes)
        }

        /**
         * 在窗口的dispatchTouchEvent(MotionEvent ev)方法调用。
         *
         * @param[ev] 触摸事件
         * @param[focusView] 焦点控件
         * @param[excludes] 被过滤的子控件们
         */
        @JvmStatic
        fun dispatchTouchEvent(ev: MotionEvent?, focusView: View?, excludes: List<View>?) {
            hideSoftInputOnTouchOutside(ev, focusView, excludes)
        }

        /**
         * 判断是否隐藏软键盘
         *
         * @param[ev] 触摸事件
         * @param[view] 焦点控件
         * @param[excludes] 被过滤的子控件们
         */
        @JvmStatic
        fun hideSoftInputOnTouchOutside(
            ev: MotionEvent?,
            view: View?,
            excludes: List<View>?
        ) {
            // Only ACTION_DOWN is checked, so each gesture is tested once; a null event compares
            // unequal and does nothing.
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                // The return leaves the whole method, so a touch on any excluded view keeps the
                // keyboard open.
                excludes?.forEach {
                    if (isTouchView(it, ev)) return
                }
                // The keyboard is hidden only when the focus is an EditText and the touch falls
                // outside it.
                if (isShouldHideKeyboard(view, ev))hideSoftInput(view)
            }
        }

        /**
         * 是否触摸在制定view上面
         */
        private fun isTouchView(hideView: View, ev: MotionEvent): Boolean {
            val location = intArrayOf(0, 0)
            hideView.getLocationInWindow(location)
            val left = location[0] // 获取输入框当前的location位置
            val top = location[1]
            val right = left + hideView.width // 输入框的右部
            val bottom = top + hideView.height // 输入框的底部
            // Comparisons are strict, so edges count as outside; with left 100 and width 200, rawX
            // 150 is inside but 100 and 300 are not.
            if (ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom) {
                return true
            }
            return false
        }

        /**
         * 是否隐藏键盘
         *
         * @param[v] 焦点控件
         * @param[event] 事件
         * @return [Boolean] 是
         */
        private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
            // A null or non-EditText focus never causes a hide.
            if (v is EditText) {
                return !isTouchView(v, event)
            }
            return false
        }

        /**
         * 显示输入法
         *
         * @param[view] 控件
         */
        @JvmStatic
        fun showSoftInput(view: View?) {
            if (null == view) return
            val imm =
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
            // Focus is requested before showing, since the input method is shown for the focused
            // view; a null view or missing manager returns silently.
            view.requestFocus()
            imm.showSoftInput(view, 0)
        }

        /**
         * 隐藏输入法
         *
         * @param[view] 控件
         */
        @JvmStatic
        fun hideSoftInput(view: View?) {
            if (null == view) return
            val imm =
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
            // Focus is cleared before hiding so the EditText does not keep the caret after the
            // keyboard closes.
            view.clearFocus()
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * 切换输入法显示隐藏状态
         *
         * @param[view] 控件
         */
        @SuppressLint("WrongConstant")
        @JvmStatic
        fun toggleSoftInput(view: View?) {
            if (null == view) return
            val imm =
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
            // The view supplies only the context; the toggle is not tied to this view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        /**
         * 修复内存泄漏
         *
         * @param[context] 目标上下文
         */
        @JvmStatic
        fun fixSoftInputLeaks(context: Context?) {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    ?: return
            // Names of three private InputMethodManager fields, read through reflection.
            val leakViews = arrayOf("mCurRootView", "mServedView", "mNextServedView")
            var i = 0
            // Runs with i at 0, 1 and 2; once next reaches 3 the loop breaks after the third
            // field.
            while (true) {
                val next = i + 1
                try {
                    val leakView = imm.javaClass.getDeclaredField(leakViews[i])
                    if (!leakView.isAccessible) {
                        leakView.isAccessible = true
                    }
                    val value = leakView[imm]
                    // A null or non-View field value is skipped and the loop moves on.
                    if (value == null || value !is View) {
                    } else {
                        // Only a view belonging to this exact context is cleared; a view from
                        // another context ends the whole method, leaving later fields unchecked.
                        if (value.context === context) {
                            leakView[imm] = null
                        } else {
                            return
                        }
                    }
                } catch (t: Throwable) {
                    // A missing or inaccessible field is printed, and the loop still goes on to
                    // the next name.
                    t.printStackTrace()
                }
                if (next > 2) {
                    break
                }
                i = next
            }
        }
    }

    /**
     * Uses the first child of the content container; init has already run, so the density is set
     * again from the activity's resources.
     */
    private constructor(activity: Activity, listener: (isVisible: Boolean) -> Unit) : this(
        (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0), listener
    ) {
        mDensity = activity.resources.displayMetrics.density
    }

    /**
     * 监听全局布局改变
     */
    override fun onGlobalLayout() {
        val displayFrame = Rect()
        mRootView.getWindowVisibleDisplayFrame(displayFrame)
        // Height hidden below the visible frame; at density 3 the threshold is 600 px, so root
        // 2400 with frame 1500 gives 900 and counts as shown.
        val heightDiff = mRootView.rootView.height - displayFrame.height()
        val isKeyboardShown = heightDiff > 200 * mDensity
        // Only changes are reported, so repeated layout passes in the same state stay silent.
        if (isKeyboardShown != mLastVisibility) {
            mLastVisibility = isKeyboardShown
            sCallback?.invoke(isKeyboardShown)
        }
    }

    /**
     * 移除监听器
     */
    private fun removeListener() {
        sCallback = null
        // Detaches from the same view used in init; the instance then receives no more layout
        // callbacks.
        mRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * 初始化
     */
    init {
        this.mRootView = rootView
        // Registration happens during construction, so creating an instance is enough to start
        // receiving callbacks.
        this.mRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        mDensity = rootView.resources.displayMetrics.density
    }
}
