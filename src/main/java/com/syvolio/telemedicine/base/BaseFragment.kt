/*
 * Provides a base fragment that inflates a layout from an id the subclass supplies, then runs
 * parseArgument, initView and initData in that order. initData runs either straight away in
 * onViewCreated or once at the first resume when lazy loading is set. The fragment also owns three
 * reusable overlays: an XPopup loading popup, a full-screen cover dialog and a loading dialog. The
 * dialogs' timers and instances are released in onDestroy. A permission flow explains the request,
 * asks through RxPermissions and reports the outcome through callbacks.
 */
package com.syvolio.telemedicine.base

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.ui.dialog.MdtBottomDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseFragment : Fragment() {
    /**
     * Assigned in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
        protected set
    /**
     * When true, initData moves from onViewCreated to onResume; a subclass must set it before
     * onViewCreated runs.
     */
    protected var mIsLazyLoad = false
    /**
     * Limits lazy loading to one run. With lazy loading on, the first onResume loads and clears
     * this flag, and later resumes skip loading. Setting it back to true makes the next resume
     * load again.
     */
    var mIsNeedLoad = true
    /**
     * Holds the latest permission request's subscription so onDestroy can dispose it.
     */
    private var mPermissionsDisposable: Disposable? = null

    abstract fun getContentViewResId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Done in onAttach so fields that ARouter fills from the arguments are set before
        // parseArgument runs in onViewCreated.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getContentViewResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are parsed before views are built, and views are built before data is loaded,
        // so each step can use the previous one's results.
        parseArgument()
        initView(view, savedInstanceState)
        if (!mIsLazyLoad) {
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsNeedLoad && mIsLazyLoad) {
            initData()
            mIsNeedLoad = false
        }
    }

    open fun parseArgument() {}
    open fun initView(view: View, savedInstanceState: Bundle?) {}
    open fun initData() {}
    /**
     * Created once on first use and reused by later calls.
     */
    private var mProgressDialog: BasePopupView? = null
    protected fun showProgressDialog() {
        // Closes any showing instance first, so a repeat call shows the same popup again instead
        // of stacking a second one.
        dismissProgressDialog()
        if (mProgressDialog == null) {
            // Back press and outside touches are ignored, so only dismissProgressDialog closes it.
            mProgressDialog = XPopup.Builder(mContext)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asLoading()
                .show()
        } else {
            mProgressDialog!!.show()
        }
    }

    protected fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    private var coverDialog: AlertDialog? = null
    /**
     * Its only job is the cover dialog's auto-dismiss timeout, which runs on the main thread.
     */
    private val coverHandler = Handler(Looper.getMainLooper())
    open fun showCoverDialog() {
        if (coverDialog == null) {
            // Needs the fragment to be attached: activity!! is evaluated outside the try block and
            // throws when there is no activity.
            coverDialog = CoverDialog.create(activity!!)
        }
        try {
            coverDialog!!.setCanceledOnTouchOutside(false)
            coverDialog!!.setCancelable(false)
            coverDialog!!.show()
            // Auto-dismiss after 60 seconds
            coverHandler.removeCallbacksAndMessages(null)
            coverHandler.postDelayed({
                // The timeout only hides the dialog and keeps the instance for reuse, whereas
                // dismissCoverDialog also drops it.
                if (coverDialog != null) {
                    if (coverDialog!!.isShowing) {
                        try {
                            coverDialog!!.dismiss()
                        } catch (throwable: Throwable) {
                            // Ignore the exception
                        }
                    }
                }
            }, 60000)
        } catch (throwable: Throwable) {
            // Ignore the exception
        }
    }

    open fun dismissCoverDialog() {
        // The pending timeout is removed first so it cannot fire later; nulling the field makes
        // the next show build a fresh dialog.
        coverHandler.removeCallbacksAndMessages(null)
        try {
            if (coverDialog != null) {
                coverDialog!!.dismiss()
                coverDialog = null
            }
        } catch (throwable: Throwable) {
            // Ignore the exception
        }
    }

    /**
     * False whenever no instance exists, such as after dismissCoverDialog.
     */
    open val isCoverDialogShowing: Boolean
        get() = if (coverDialog == null) false else coverDialog!!.isShowing
    private var loadingDialog: AlertDialog? = null
    private val loadingHandler = Handler(Looper.getMainLooper())

    open fun showDialog() {
        if (loadingDialog == null) {
            // Like the cover dialog, this requires an attached activity before the try block.
            loadingDialog = LoadingDialog.create(activity!!)
        }
        try {
            loadingDialog!!.setCanceledOnTouchOutside(false)
            loadingDialog!!.setCancelable(false)
            loadingDialog!!.show()
            // Auto-dismiss after 60 seconds
            loadingHandler.removeCallbacksAndMessages(null)
            loadingHandler.postDelayed({
                if (loadingDialog != null) {
                    if (loadingDialog!!.isShowing) {
                        try {
                            loadingDialog!!.dismiss()
                        } catch (throwable: Throwable) {
                            // Ignore the exception
                        }
                    }
                }
            }, 60000)
        } catch (throwable: Throwable) {
            // Ignore the exception
        }
    }

    /**
     * Sets cancelability for this showing and posts no timeout of its own. A timeout posted
     * earlier by showDialog() stays pending.
     */
    open fun showDialog(canCancel: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(activity!!)
        }
        try {
            loadingDialog!!.setCanceledOnTouchOutside(canCancel)
            loadingDialog!!.setCancelable(canCancel)
            loadingDialog!!.show()
        } catch (throwable: Throwable) {
            // Ignore the exception
        }
    }

    open fun dismissDialog() {
        // Same order as dismissCoverDialog: cancel the timer, then dismiss and drop the instance.
        loadingHandler.removeCallbacksAndMessages(null)
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        } catch (throwable: Throwable) {
            // Ignore the exception
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending permission result from invoking callbacks after destruction;
        // both dialogs and their timers are cleared next.
        mPermissionsDisposable?.dispose()
        dismissDialog()
        dismissCoverDialog()
    }

    /**
     * If every permission is already granted, onGranted runs at once with no dialog. Otherwise an
     * explanation sheet appears. For example, with CAMERA granted and RECORD_AUDIO not, the sheet
     * is shown and the request covers both.
     */
    fun checkPermissions(permissions: Array<String>, name: String, desc: String, onGranted: () -> Unit = {}, onDenied: () -> Unit = {}) {
        var isNeedRequest = false
        // Stops at the first permission that is not granted.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                isNeedRequest = true
                break
            }
        }
        if (isNeedRequest) {
            XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(MdtBottomDialog.Builder(mContext)
                    .setTitle("权限说明")
                    .setMessage("获取【${name}】权限说明：\n$desc\n请您确认授权，否则无法使用该功能。")
                    .setNegativeButton("取消") {
                        // Cancelling shows the denial notice; onDenied runs only after the user
                        // acknowledges it.
                        showPermDeniedDialog(name, onDenied)
                    }
                    .setPositiveButton("授权") {
                        try {
                            // An IllegalStateException from creating or starting the request is
                            // printed, and neither callback runs.
                            mPermissionsDisposable = RxPermissions(this)
                                .request(*permissions)
                                .subscribe {
                                    // RxPermissions emits one boolean for the whole request, true
                                    // only when every listed permission was granted.
                                    if (it) {
                                        onGranted()
                                        Timber.i("权限 %s 授权成功", permissions.joinToString(","))
                                    } else {
                                        showPermDeniedDialog(name, onDenied)
                                        Timber.w("权限 %s 授权失败", permissions.joinToString(","))
                                    }
                                }
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                    .build()
                ).show()
        } else {
            onGranted()
        }
    }
    /**
     * The notice has a single button, and deniedCallback runs only when it is tapped.
     */
    private fun showPermDeniedDialog(name: String, deniedCallback: () -> Unit) {
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(MdtBottomDialog.Builder(mContext)
                .setTitle("权限说明")
                .setMessage("无法获取【${name}】权限，请前往手机设置中检查权限是否允许。")
                .setPositiveButton("好的") {
                    deniedCallback()
                }
                .build()
            ).show()
    }
}
