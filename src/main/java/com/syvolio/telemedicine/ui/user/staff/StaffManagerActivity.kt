/*
 * Shows the cached pharmacy's staff list and lets the user add, edit or delete entries. The
 * presenter fetches a StaffPage and calls back updateStaffs, loadStaffsError or goBack; this
 * activity only renders those results and passes user actions on. Add and edit open the same
 * routed screen, and edit also passes the Staff as a serializable extra. Delete asks for
 * confirmation before calling the presenter. The list is fetched again on first load,
 * pull-to-refresh, LoadSir reload, a successful delete, and any RefreshStaffsEvent posted while
 * the activity is registered.
 */
package com.syvolio.telemedicine.ui.user.staff

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Staff
import com.syvolio.telemedicine.data.bean.StaffPage
import com.syvolio.telemedicine.data.event.RefreshStaffsEvent
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.user.pharmacist.PharmacistManagerActivity
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.CacheUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_staff_manager.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaffManagerActivity : BaseMvpActivity<StaffManagerContract.View, StaffManagerPresenter>(), StaffManagerContract.View {
    companion object {
        /**
         * Starts the screen with FLAG_ACTIVITY_SINGLE_TOP, so launching it while an instance is
         * already on top reuses that instance instead of stacking another.
         */
        fun launch(context: Context) {
            val intent = Intent(context, StaffManagerActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Wraps v_refresh to switch between loading, error and content states; it stays null until
     * initView registers it.
     */
    private var mLoadSir: LoadService<Any>? = null
    /**
     * Created with no data; rows arrive through setNewData in updateStaffs.
     */
    private val mStaffAdapter = StaffAdapter(null)

    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): StaffManagerPresenter {
        return StaffManagerPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_staff_manager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; while registered, posted RefreshStaffsEvent
        // instances reach onMessageEvent.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }

        v_refresh.setOnRefreshListener {
            mPresenter.requestStaffs()
        }
        // The reload lambda reads mLoadSir, which is assigned as soon as register returns, so the
        // field is set by the time a reload tap on the error view runs it. It shows the loading
        // state before fetching again.
        mLoadSir = LoadSir.getDefault().register(v_refresh, Callback.OnReloadListener {
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
            mPresenter.requestStaffs()
        })

        // Child clicks only arrive for views the adapter registers with addOnClickListener in
        // convert, which are the edit and delete buttons.
        mStaffAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.btn_edit -> {
                    mStaffAdapter?.getItem(i)?.let {
                        ARouter.getInstance().build("/jhjk/activity/user/staff/add")
                                .withSerializable("staff", it).navigation()
                    }
                }

                R.id.btn_delete -> {
                    mStaffAdapter?.getItem(i)?.let { it ->
                        val staffId = it.id
                        XPopup.Builder(mContext)
                                .asCustom(MdtCenterDialog.Builder(mContext)
                                        .setMessage(R.string.staff_delete_hint)
                                        .setNegativeButton(R.string.dialog_btn_negative, null)
                                        .setPositiveButton(R.string.staff_btn_delete) {
                                            // Only the positive button deletes; the negative
                                            // button is given a null action.
                                            mPresenter.deleteStaff(staffId)
                                        }.build())
                                .show()
                    }
                }
            }
        }
        // Read once here from the cache. A missing clerk counts as type 0, which in convert allows
        // delete on every row whose audit is not 0.
        mStaffAdapter.setClerkType(CacheUtil.getClerk()?.clerkType ?: 0)
        v_staff_list.adapter = mStaffAdapter

        v_btn_add.setOnClickListener {
            ARouter.getInstance().build("/jhjk/activity/user/staff/add").navigation()
        }
        v_btn_add_default.setOnClickListener {
            ARouter.getInstance().build("/jhjk/activity/user/staff/add").navigation()
        }

        // Turns the bracketed phrase inside the hint into a link to PharmacistManagerActivity.
        val content = SpannableString("如有审方需要，请在【药师管理】中自行申请入驻")
        val pattern = Pattern.compile("【药师管理】")
        val matcher = pattern.matcher(content)
        // The span covers only the first match, from matcher.start() to matcher.end(); if the
        // phrase were absent, the text would show with no link.
        if (matcher.find()) {
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PharmacistManagerActivity.launch(mContext)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resColor(mContext, R.color.accent_video_enable)
                    ds.isUnderlineText = false
                }
            }, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        v_hint.setHintTextColor(Color.TRANSPARENT)
        // LinkMovementMethod is what routes taps on the text to ClickableSpan.onClick; without it
        // the link would not respond.
        v_hint.movementMethod = LinkMovementMethod.getInstance()
        v_hint.text = content
    }

    override fun initData() {
        super.initData()
        // First fetch; later fetches come from refresh, reload, delete or RefreshStaffsEvent.
        mPresenter.requestStaffs()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    /**
     * Picks one of three layouts. When addible is true and there is at least one staff, the list
     * and the bottom add button show. When addible is true and there are no staff, the list is
     * hidden and only the default add button and image show. When addible is false, or staffPage
     * is null as the presenter sends for failure code 1, every add control is hidden and only the
     * list area shows. Refresh and LoadSir state are reset first, so the spinner stops in every
     * case.
     */
    override fun updateStaffs(staffPage: StaffPage?) {
        v_refresh.finishRefresh()
        mLoadSir?.showSuccess()
        mStaffAdapter.setNewData(staffPage?.staffs)
        if (staffPage?.addible == true) {
            // staffPage is smart-cast to non-null here, because addible == true can only hold on a
            // non-null page.
            if (staffPage.staffs.isNotEmpty()) {
                v_btn_bg.visibility = View.VISIBLE
                v_btn_add.visibility = View.VISIBLE
                v_btn_add_default.visibility = View.GONE
                v_img_add_default.visibility = View.GONE
                v_refresh.visibility = View.VISIBLE
            } else {
                v_btn_bg.visibility = View.GONE
                v_btn_add.visibility = View.GONE
                v_btn_add_default.visibility = View.VISIBLE
                v_img_add_default.visibility = View.VISIBLE
                v_refresh.visibility = View.GONE
            }
        } else {
            v_btn_bg.visibility = View.GONE
            v_btn_add.visibility = View.GONE
            v_btn_add_default.visibility = View.GONE
            v_img_add_default.visibility = View.GONE
            v_refresh.visibility = View.VISIBLE
        }
    }

    override fun loadStaffsError() {
        // Stops the pull-to-refresh spinner and replaces the list area with the error view; a
        // reload tap there fetches again.
        v_refresh.finishRefresh()
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    /**
     * Used by the presenter for failure code 2. The dialog shows the server message, and
     * dismissing it by any means finishes the activity.
     */
    override fun goBack(hint: String) {
        XPopup.Builder(this)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss() {
                        super.onDismiss()
                        finish()
                    }
                })
                .asCustom(MdtCenterDialog.Builder(this)
                        .setMessage(hint)
                        .setPositiveButton(R.string.dialog_btn_positive, null)
                        .build())
                .show()
    }

    /**
     * Delivered on the main thread, so the presenter is always called from the UI thread, wherever
     * the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshStaffsEvent) {
        mPresenter.requestStaffs()
    }


    /**
     * Binds each Staff row. The visibility of the edit and delete buttons depends on the row's
     * audit value and on the current clerk's type set through setClerkType.
     */
    private class StaffAdapter(data: MutableList<Staff>?) : BaseQuickAdapter<Staff, BaseViewHolder>(R.layout.item_staff, data) {
        private var mClerkType = 0
        fun setClerkType(clerkType: Int) {
            mClerkType = clerkType
        }

        override fun convert(helper: BaseViewHolder, item: Staff?) {
            // Registered on every bind, even for a null item, so that child clicks reach the
            // activity's listener.
            helper.addOnClickListener(R.id.btn_edit)
            helper.addOnClickListener(R.id.btn_delete)
            item?.let {
                // editAuth holds when the current clerk type is 0, or when it is 3 and the row's
                // clerkType is 2. Example: current type 3, row type 2 and audit 1 show both edit
                // and delete and hide the state label. Row type 1 with audit -1 shows the red
                // failure reason and edit, but hides delete.
                val editAuth = mClerkType == 0 || (mClerkType == 3 && it.clerkType == 2)
                // Each boolean here means visible. The state label shows only for audit 0 or -1.
                // The divider and edit show for any audit except 0. Delete also needs editAuth, so
                // pending rows (audit 0) have no buttons.
                helper.setGone(R.id.state, it.audit == 0 || it.audit == -1)
                        .setGone(R.id.divider, it.audit != 0)
                        .setGone(R.id.btn_edit, it.audit != 0)
                        .setGone(R.id.btn_delete, it.audit != 0 && editAuth)
                        .setText(R.id.name, it.name)
                        .setText(R.id.phone, it.phone)
                        .setText(R.id.state, when (it.audit) {
                            -1 -> mContext.getString(R.string.staff_audit_fail_reason, it.reason)
                            0 -> mContext.getString(R.string.staff_audit_progress)
                            else -> ""
                        })
                        .setTextColor(R.id.state, when (it.audit) {
                            -1 -> resColor(mContext, R.color.accent_red)
                            0 -> resColor(mContext, R.color.accent)
                            else -> resColor(mContext, R.color.on_surface)
                        })
                        .setText(R.id.work_type, it.workTypeDesc)
            }
        }
    }
}
