/*
 * Shows the current clerk's own staff record: name, phone, work type, signature and audit state,
 * with an edit button that opens the add/edit staff route. The presenter loads records on start,
 * on reload from the error page and whenever a RefreshStaffsEvent arrives, which the add/edit
 * presenter posts after a save. LoadSir wraps the info layout to switch between loading, error and
 * content states, and EventBus registration spans onCreate to onDestroy.
 */
package com.syvolio.telemedicine.ui.user.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Staff
import com.syvolio.telemedicine.data.event.RefreshStaffsEvent
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaffInfoActivity : BaseMvpActivity<StaffInfoContract.View, StaffInfoPresenter>(),
    StaffInfoContract.View {

    /**
     * Assigned in initView; the safe calls make any state change a no-op while it is still null.
     */
    private var mLoadSir: LoadService<Any>? = null

    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): StaffInfoPresenter = StaffInfoPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_staff_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must match the unregister in onDestroy; the RefreshStaffsEvent handler only
        // receives events while registered.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { finish() }
        mLoadSir = LoadSir.getDefault().register(
            findViewById<ConstraintLayout>(R.id.v_staff_info_layout),
            object : Callback.OnReloadListener {
                override fun onReload(v: View) {
                    // Switches to the loading page before re-requesting, since the reload is
                    // triggered from the error page.
                    mLoadSir?.showCallback(LoadingCallbackView::class.java)
                    mPresenter.requestStaffs()
                }
            })
    }

    override fun initData() {
        super.initData()
        mPresenter.requestStaffs()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun updateStaffs(staffs: List<Staff>) {
        mLoadSir?.showSuccess()
        // Only the first record is displayed; an empty list still shows the content page but
        // leaves the fields as previously set.
        staffs.firstOrNull()?.let { updateClerkInfo(it) }
    }

    private fun updateClerkInfo(staff: Staff) {
        // 审核中（audit == 0）不可编辑
        if (staff.audit != 0) {
            // The record is passed whole as a Serializable extra together with isClerk set to
            // true.
            findViewById<TextView>(R.id.v_btn_edit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_btn_edit).setOnClickListener {
                ARouter.getInstance().build("/jhjk/activity/user/staff/add")
                    .withSerializable("staff", staff)
                    .withBoolean("isClerk", true)
                    .navigation()
            }
        } else {
            findViewById<TextView>(R.id.v_btn_edit).visibility = View.GONE
        }
        // Audit -1 shows the failure text with the server reason, 0 shows the in-progress text,
        // and 1 and 2 hide the audit banner; any other value leaves the banner as it was last set.
        when (staff.audit) {
            -1 -> {
                findViewById<FrameLayout>(R.id.v_staff_audit_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_staff_audit_progress).visibility = View.GONE
                findViewById<TextView>(R.id.v_staff_audit_fail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_staff_audit_fail).text =
                    getString(R.string.staff_audit_fail_reason, staff.reason)
            }
            0 -> {
                findViewById<FrameLayout>(R.id.v_staff_audit_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_staff_audit_progress).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_staff_audit_fail).visibility = View.GONE
            }
            1, 2 -> {
                findViewById<FrameLayout>(R.id.v_staff_audit_layout).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.v_staff_name).text = staff.name
        findViewById<TextView>(R.id.v_staff_phone).text = staff.phone
        findViewById<TextView>(R.id.v_staff_type).text = staff.workTypeDesc
        // A blank signature string shows the empty label; otherwise the image is loaded from
        // signatureUrl rather than from signature itself.
        if (staff.signature.isNotBlank()) {
            findViewById<TextView>(R.id.v_staff_signature_empty).visibility = View.GONE
            findViewById<ImageView>(R.id.v_staff_signature).apply {
                loadImage(staff.signatureUrl, R.color.transparent)
            }
        } else {
            findViewById<TextView>(R.id.v_staff_signature_empty).visibility = View.VISIBLE
        }
    }



    /**
     * Shown for non-2 failures and transport errors; the error page's reload listener then
     * re-requests.
     */
    override fun loadStaffsError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    /**
     * Closing the dialog by any means ends the activity, because finish runs in the popup's
     * onDismiss callback.
     */
    override fun goBack(hint: String) {
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    super.onDismiss()
                    finish()
                }
            })
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage(hint)
                    .setPositiveButton(R.string.dialog_btn_positive, null)
                    .build()
            ).show()
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the reload and its view updates happen there
     * regardless of the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshStaffsEvent) {
        mPresenter.requestStaffs()
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, StaffInfoActivity::class.java)
            // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
            // second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

    }
}
