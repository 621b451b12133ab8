/*
 * Centre popup for voiding a prescription linked to inquiryId. The confirm button requires a
 * non-blank reason and then opens a second MdtCenterDialog asking for confirmation. Only the
 * positive button of that dialog sends the request. Its Rx subscription is kept in
 * mCompositeDisposable, which onDestroy disposes, so a response that arrives after the popup is
 * destroyed is not delivered.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.gson.JsonObject
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpClient
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.JRxMgr
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * 作废处方
 */
class RxInvalidateDialog(val mContext: Context, private val inquiryId: Int) : CenterPopupView(mContext) {

    /**
     * Once disposed in onDestroy, RxJava disposes any subscription added later straight away.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getImplLayoutId(): Int = R.layout.view_xpopup_rx_invalidate_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.v_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.v_confirm).setOnClickListener {
            val reason = findViewById<AppCompatEditText>(R.id.v_reason).text.toString()
            // A reason made only of whitespace counts as empty, and no request is made.
            if (reason.isBlank()) {
                mContext.showToast(R.string.rx_invalidate_dialog_reason_empty)
                return@setOnClickListener
            }
            showConfirmDialog(reason)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.dispose()
    }

    private fun showConfirmDialog(reason: String) {
        XPopup.Builder(mContext).asCustom(
            MdtCenterDialog.Builder(mContext)
                .setMessage(R.string.rx_invalidate_dialog_hint2)
                .setNegativeButton(R.string.dialog_btn_negative, null)
                .setPositiveButton(R.string.dialog_btn_positive) {
                    val json = JsonObject()
                    // The id is sent as a string, not a number, under the key "interviewId".
                    json.addProperty("interviewId", inquiryId.toString())
                    json.addProperty("reason", reason)
                    mCompositeDisposable.add(
                        JRxMgr.subscribe(
                            HttpClient.create(ApiService::class.java)
                                .requestRxInvalidate(json),
                            object : BaseObserver<Unit>() {
                                // Only onSuccess is overridden here. After success, a
                                // RefreshInquiryRecordEvent is posted so that subscribers can
                                // reload inquiry records, and then dismiss() is called.
                                override fun onSuccess(data: Unit?) {
                                    EventBus.getDefault().post(RefreshInquiryRecordEvent())
                                    dismiss()
                                }
                            })
                    )
                }
                .build()
        ).show()
    }
}
