/*
 * An abstract base for the app's activities that fixes the startup order in onCreate: inflate the
 * layout, set up the status bar, read the intent, run ARouter injection, then call initView and
 * initData. It also pins the font scale, hides the keyboard on outside touches through KKeyboard,
 * and can ask for a second back press before leaving. Two separate loading indicators are offered:
 * an XPopup loading popup and an AlertDialog from LoadingDialog, and only the second has a
 * 60-second fallback timer. Permission requests first show an explanation dialog, then go through
 * RxPermissions, and show a follow-up dialog when permission is refused. onDestroy disposes the
 * permission subscription, drops pending timer callbacks and closes the AlertDialog.
 */
package com.syvolio.telemedicine.base

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ui.dialog.MdtBottomDialog
import com.syvolio.telemedicine.util.KKeyboard
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * 基础Activity类
 */
abstract class BaseActivity : AppCompatActivity() {

    /** 全局上下文 */
    protected lateinit var mContext: Context
    /** 是否禁止Back按键退出 */
    protected var mInterceptBack = false
    /** 全局加载框 */
    private var mProgressDialog: BasePopupView? = null
    /** 订阅权限申请的回调 */
    private var mPermissionsDisposable: Disposable? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private var mExitTime: Long = 0
    private var loadingDialog: AlertDialog? = null
    /**
     * Created with no looper argument, so it posts to the thread that builds the activity;
     * onDestroy removes all of its callbacks.
     */
    private val mDialogHandler = Handler()

    /** 是否填充状态栏 */
    open var mFitSystemWindows = false
    /** 是否亮化状态栏 */
    protected var mLightStatusBar = false

    /**
     * Runs on every getResources call, so each caller gets resources whose configuration is reset
     * to defaults, with fontScale 1.0, so sp sizes equal dp sizes.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        // 字体严格按照1dp:1sp的比例显示，不受系统字体改变影响
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // A result of 0 or less skips setContentView, and the fitting step below then finds no
        // child to change.
        if (getContentViewResId() > 0) {
            setContentView(this.getContentViewResId())
        }

        // 填充状态栏
        setFitsSystemWindows(mFitSystemWindows)

        // 解析Intent参数
        parseIntent()

        // ARouter注入
        ARouter.getInstance().inject(this)
        // initView and initData run after parseIntent and ARouter injection, so intent values and
        // injected fields are already set; mFitSystemWindows and mLightStatusBar are read earlier,
        // so subclasses must set them before onCreate, for example by overriding the property.
        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        // Disposing stops a pending permission result from calling onGranted or onDenied after the
        // activity is gone.
        mPermissionsDisposable?.dispose()
        mDialogHandler.removeCallbacksAndMessages(null)
        dismissDialog()
        super.onDestroy()
    }

    /**
     * 触摸事件分发，用作点击键盘以外区域自动隐藏键盘
     *
     * @param ev 触摸事件参数
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event, this activity and the views from getHideSoftInputExcludeViews are passed to
        // KKeyboard before normal dispatch.
        try {
            KKeyboard.dispatchTouchEvent(ev, this, getHideSoftInputExcludeViews())
            return super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 防止back键退出
        if (mInterceptBack && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: with mExitTime 0, a press at 10000 ms shows the toast and is consumed; a
            // press at 11500 ms differs by 1500, not over 2000, so it goes to super and the
            // activity closes normally.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showToast(this, R.string.double_click_back_exit)
                mExitTime = System.currentTimeMillis()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 获取ContentViewResId
     */
    abstract fun getContentViewResId(): Int

    /**
     * 解析Intent传递的参数
     */
    open fun parseIntent() {}

    /**
     * 初始化视图
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 获取Activity填充系统状态栏
     */
    private fun setFitsSystemWindows(fitSystemWindows: Boolean) {
        // The first child of android.R.id.content is the root of the layout passed to
        // setContentView.
        val contentView = findViewById<ViewGroup>(android.R.id.content)
        if (contentView.childCount > 0) {
            val rootView = contentView.getChildAt(0)
            rootView.fitsSystemWindows = fitSystemWindows
        }
        setFitsSystemWindowsColor()
    }

    /**
     * 设置Activity视图填充系统状态栏
     */
    fun setFitsSystemWindowsColor() {
        // 设置Activity视图填充
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Plain assignment replaces any visibility flags set earlier, and the flags below are
            // then OR-ed onto this value.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Dark status bar icons need API 23; on API 21 and 22, or when mLightStatusBar is
            // false, LAYOUT_STABLE is added instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mLightStatusBar) { // 亮白 状态栏
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else { // 暗黑 状态栏
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added so
            // statusBarColor is applied, and the transparent color lets content show under the
            // bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * 显示进度框
     */
    protected fun showProgressDialog() {
        // The popup is built once and reused, so each call closes it and shows it again rather
        // than stacking a new one.
        dismissProgressDialog()
        if (mProgressDialog == null) {
            // Back presses and outside touches do not close this popup, so it stays until
            // dismissProgressDialog is called.
            mProgressDialog = XPopup.Builder(this@BaseActivity)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asLoading().show()
        } else {
            mProgressDialog!!.show()
        }
    }

    /**
     * 隐藏进度框
     */
    protected fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * 隐藏软键盘
     */
    protected fun hideSoftInputClearFocus() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, the window token is null and clearFocus is skipped.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0) //隐藏键盘
        // 清除焦点
        currentFocus?.clearFocus()
    }

    /**
     * 显示软键盘
     */
    fun showSoftInputGetFocus(view: View) {
        // 获取焦点
        view.requestFocus()
        // 弹出输入法
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * 根据权限申请结果返回，判断是否已经授权
     *
     * @param permissions   申请权限列表
     * @param name          权限名称，防止用户拒绝授权后，跳转设置页面引导用户参考
     * @param desc          权限描述，申请前给用户描述为什么要授权
     * @param onGranted     授权成功回调
     * @param onDenied      授权失败回调
     */
    protected fun checkPermissions(
        permissions: Array<String>,
        name: String,
        desc: String,
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {},
    ) {
        // 子单元，首先查看权限是否已经获取
        val isNeedRequest = permissions.any {
            // A request is needed if any single permission is missing; when all are granted,
            // onGranted runs at once with no dialog.
            ContextCompat.checkSelfPermission(mContext, it) != PackageManager.PERMISSION_GRANTED
        }
        if (isNeedRequest) { // 权限还没被授权
            XPopup.Builder(mContext)
                .asCustom(MdtBottomDialog.Builder(mContext)
                    .setTitle("权限说明")
                    .setMessage("获取【${name}】权限说明：\n${desc}\n请您确认授权，否则无法使用该功能。")
                    .setNegativeButton("取消") {
                        // 拒绝授权
                        showPermDeniedDialog(name, onDenied)
                    }.setPositiveButton("授权") {
                        // 同意授权
                        try {
                            val rxPermissions = RxPermissions(this@BaseActivity)
                            // RxPermissions.request emits true only when every permission in the
                            // array is granted; the subscription is kept so onDestroy can dispose
                            // it.
                            mPermissionsDisposable = rxPermissions
                                .request(*permissions)
                                .subscribe { granted ->
                                    if (granted) {
                                        onGranted()
                                        Timber.i("权限 %s 授权成功", permissions.joinToString(","))
                                    } else {
                                        // 权限授权失败，引导用户进入手机设置进行权限修改
                                        showPermDeniedDialog(name, onDenied)
                                        Timber.w("权限 %s 授权失败", permissions.joinToString(","))
                                    }
                                }
                        } catch (e: IllegalStateException) {
                            // If this fails, the exception is printed and neither onGranted nor
                            // onDenied is called.
                            e.printStackTrace()
                        }
                    }.build())
                .show()
        } else {
            // 权限已经被授权
            onGranted()
        }
    }

    /**
     * Both the cancel button and a refused system prompt lead here, and onDenied runs only when
     * the user taps this dialog's button.
     */
    private fun showPermDeniedDialog(name: String, deniedCallback: () -> Unit) {
        XPopup.Builder(mContext)
            .asCustom(MdtBottomDialog.Builder(mContext)
                .setTitle("权限授权异常")
                .setMessage("无法获取【${name}】权限，请前往手机设置中检查权限是否允许。")
                .setPositiveButton("好的") {
                    deniedCallback()
                }.build())
            .show()
    }

    /**
     * 保存不需要手动处理焦点的View
     *
     * 返回参数 null,则自动处理键盘隐藏
     */
    open fun getHideSoftInputExcludeViews(): List<View>? {
        // The default of null excludes no views from the outside-touch keyboard hiding.
        return null
    }

    /**
     * 显示加载提示框
     *
     */
    open fun showDialog() {
        // The dialog is created on first use and reused until dismissDialog clears it, and this
        // version always blocks back presses and outside touches.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(this)
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.show()

        // As a fallback, the dialog is closed after 60 * 1000 = 60000 ms. The check compares
        // loadingDialog with the dialog shown here when the timer fires, so it does nothing after
        // dismissDialog has cleared or replaced it.
        val shownDialog = loadingDialog
        mDialogHandler.postDelayed({
            loadingDialog?.apply {
                if (this === shownDialog && this.isShowing) {
                    this.dismiss()
                }
            }
        }, 60 * 1000)
    }

    /**
     * 显示加载提示框
     *
     * @param canCancel 是否可以取消
     */
    open fun showDialog(canCancel: Boolean) {
        // Unlike showDialog(), this version posts no fallback timer, so only dismissDialog or,
        // when canCancel is true, the user can close it.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.create(this)
        loadingDialog!!.setCanceledOnTouchOutside(canCancel)
        loadingDialog!!.setCancelable(canCancel)
        loadingDialog!!.show()
    }

    /**
     * 关闭加载提示框
     *
     */
    open fun dismissDialog() {
        loadingDialog?.apply {
            // Clearing the field makes the next showDialog create a new dialog instance.
            this.dismiss()
            loadingDialog = null
        }
    }

}
