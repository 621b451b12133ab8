/*
 * Decides whether an action may run, based on the timestamp in CacheUtil.lastKickOut. A value of
 * zero runs the callback at once. A value from the last 30 minutes asks the user to confirm, and
 * an older value re-logs in silently. reLogin stores the new login and resets the timestamp before
 * it runs the callback. requestPharmacistCallbackState makes a separate server check that either
 * diverts to InquiryUnableActivity behind a cover dialog or runs the callback.
 */
package com.syvolio.telemedicine.manager

import android.os.Handler

import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.base.BaseFragment
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.InquiryUnableState
import com.syvolio.telemedicine.data.bean.Login
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.event.RefreshHomeEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpClient
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.user.pharmacist.InquiryUnableActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

object KickOutMgr {

    fun verifyKickOut(callback: () -> Unit) {
        val current = System.currentTimeMillis()
        val lastKickOut = CacheUtil.lastKickOut
        // The window is 30 * 60 * 1000 = 1,800,000 ms. For example, a timestamp from 10 minutes
        // ago shows the dialog, while one from 40 minutes ago falls to the silent reLogin in the
        // last branch. A negative stored value also reaches that last branch.
        if (lastKickOut > 0 && (current - lastKickOut < 30 * 60 * 1000)) {
            XPopup.Builder(App.getAct()).asCustom(MdtCenterDialog.Builder(App.getAct())
                .setMessage("若发起问诊将影响正在使用问诊服务的同事，确认进行吗?")
                .setPositiveButton("确认") {
                    // Only the confirm button re-logs in. Cancel dismisses the dialog, and the
                    // callback never runs.
                    reLogin(callback)
                }
                .setNegativeButton("取消", null)
                .build()).show()
        } else if (lastKickOut == 0L) {
            callback()
        } else {
            reLogin(callback)
        }
    }

    private fun reLogin(callback: () -> Unit) {
        // With no cached pharmacy the method returns without a request, so the callback is
        // silently dropped. A missing clerk is sent as id 0.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        val clerkId = CacheUtil.getClerk()?.clerkId ?: 0
        JRxMgr.subscribe(HttpClient.create(ApiService::class.java).loginWithoutVerify(pharmacyId, clerkId),
            object : BaseObserver<Login>() {
                override fun onSuccess(data: Login?) {
                    // Null data saves nothing, leaves lastKickOut unchanged and skips the
                    // callback.
                    data ?: return
                    CacheUtil.saveLoginInfo(data)
                    // Resetting to 0 makes the next verifyKickOut call run its callback directly.
                    // The callback runs before RefreshHomeEvent is posted.
                    CacheUtil.lastKickOut = 0L
                    callback()
                    EventBus.getDefault().post(RefreshHomeEvent())
                }
            })
    }

    fun requestPharmacistCallbackState(mFragment: BaseFragment, callback: () -> Unit) {
        // If the cover dialog is already showing, no request is made and the callback is not run.
        if (!mFragment.isCoverDialogShowing) {
            val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
            JRxMgr.subscribe(HttpClient.create(ApiService::class.java).requestPharmacistCallbackState(pharmacyId),
                object : BaseObserver<InquiryUnableState>() {

                    override fun onSuccess(data: InquiryUnableState?) {
                        super.onSuccess(data)
                        // A reviewStatus of 1 or 2 diverts the user, and the callback is never run
                        // on that path. Null data or any other status runs the callback.
                        if (data != null && (data.reviewStatus == 1 || data.reviewStatus == 2)) {
                            mFragment.showCoverDialog()
                            ToastUtil.showToast(mFragment.context, "您有进行中的药师视频回访，即将自动跳转进入")
                            // The no-argument Handler binds to the current looper, which is the
                            // main thread because of JRxMgr's observeOn. The activity launches
                            // 3000 ms after success, and the cover is dismissed 900 ms later, 3.9
                            // s in total.
                            Handler().postDelayed({
                                InquiryUnableActivity.launch(App.getAct())
                                Handler().postDelayed({
                                    mFragment.dismissCoverDialog()
                                }, 900)
                            }, 3000)
                        } else {
                            callback()
                        }
                    }

                    // A failure response still lets the action proceed.
                    override fun onFailure(response: BaseResponse<InquiryUnableState>) {
                        callback()
                    }
                })
        }
    }
}
