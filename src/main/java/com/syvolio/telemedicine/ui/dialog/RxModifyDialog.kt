/*
 * Shows a centered popup with read-only prescription details from mModifyInfo and lets the user
 * pick one reason and type a remark before sending a modify request for inquiryId. onCreate fills
 * the text views and wires three listeners: cancel dismisses, a reason change swaps the remark
 * label and clears the input, and confirm checks both inputs before building a JSON body. The
 * request's subscription is added to mCompositeDisposable, which onDestroy disposes. On success it
 * posts RefreshInquiryRecordEvent for other screens to reload and then closes.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.gson.JsonObject
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.RxModifyInfo
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpClient
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.JRxMgr
import com.syvolio.telemedicine.widget.GridRadioGroup
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

class RxModifyDialog constructor(
    val mContext: Context,
    private val inquiryId: Int,
    private val mModifyInfo: RxModifyInfo
) : CenterPopupView(mContext) {

    /**
     * Holds every request subscription started from confirm so onDestroy can dispose them
     * together; each tap on confirm adds another one.
     */
    private var mCompositeDisposable = CompositeDisposable()

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_rx_modify_dialog
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.v_inquiry_id).text = mModifyInfo.inquiryId
        findViewById<TextView>(R.id.v_prescribe_time).text = mModifyInfo.prescribeTime
        findViewById<TextView>(R.id.v_rx_state).text = mModifyInfo.auditRxStatus
        findViewById<TextView>(R.id.v_patient_info).text =
            mModifyInfo.patientName + "  " + mModifyInfo.patientGender + "  " + mModifyInfo.patientAge

        // Type 1 puts one drug per line as "name spec quantity+packages". Type 2 puts the
        // set-count header on its own line, then all herbs on one line joined by a full-width
        // comma. Any other type leaves the drug text empty.
        val drugInfo = when (mModifyInfo.drugType) {
            1 -> {
                mModifyInfo.drugList.joinToString("\n") { "${it.name} ${it.spec} ${it.quantity}${it.packages}" }
            }
            2 -> {
                "共${mModifyInfo.chineseDrugSet}付\n" + mModifyInfo.chineseDrugList.joinToString("，") { "${it.name} ${it.quantity}${it.packages}" }
            }
            else -> ""
        }
        findViewById<TextView>(R.id.v_drug_info).text = drugInfo

        findViewById<TextView>(R.id.v_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.v_confirm).setOnClickListener {
            // -1 means no reason button is checked yet, so the request is blocked before any text
            // is read.
            val radioId = findViewById<GridRadioGroup>(R.id.v_type_group).checkedRadioButtonId
            if (radioId == -1) {
                showToast(mContext, R.string.rx_modify_dialog_remark_unselect)
                return@setOnClickListener
            }

            // The checked button's own label becomes the reason text.
            val reason = findViewById<RadioButton>(radioId).text.toString()
            // This label text was set by the reason-change listener below, so it matches the
            // chosen reason.
            val title = findViewById<TextView>(R.id.v_remark_label).text.toString()
            // A remark made only of spaces counts as empty and blocks the request.
            val remark = findViewById<AppCompatEditText>(R.id.v_remark).text.toString()
            if (remark.isBlank()) {
                showToast(mContext, R.string.rx_modify_dialog_remark_empty)
                return@setOnClickListener
            }

            val body = JsonObject().apply {
                // Uses the constructor's inquiryId, not the mModifyInfo.inquiryId shown on screen,
                // and sends it as a string.
                addProperty("interviewId", inquiryId.toString())
                // Joins the three parts with a full-width comma and colon; for reason "A", label
                // "B" and remark "C" it sends "A，B：C".
                addProperty("reason", "$reason，$title：$remark")
            }
            mCompositeDisposable.add(
                JRxMgr.subscribe(HttpClient.create(ApiService::class.java).requestRxModify(body), object :
                        BaseObserver<Unit>() {
                        // Only this success callback closes the dialog; no other callback is
                        // overridden here.
                        override fun onSuccess(data: Unit?) {
                            EventBus.getDefault().post(RefreshInquiryRecordEvent())
                            dismiss()
                        }
                    }))
        }
        // Each of the six reason buttons picks its own label string, and any other id falls back
        // to the generic remark label.
        findViewById<GridRadioGroup>(R.id.v_type_group).setOnCheckedChangeListener { group, checkedId ->
            findViewById<TextView>(R.id.v_remark_label).text = mContext.getString(
                when (checkedId) {
                    R.id.v_type_1 -> R.string.rx_modify_dialog_remark_title_1
                    R.id.v_type_2 -> R.string.rx_modify_dialog_remark_title_2
                    R.id.v_type_3 -> R.string.rx_modify_dialog_remark_title_3
                    R.id.v_type_4 -> R.string.rx_modify_dialog_remark_title_4
                    R.id.v_type_5 -> R.string.rx_modify_dialog_remark_title_5
                    R.id.v_type_6 -> R.string.rx_modify_dialog_remark_title_6
                    else -> R.string.rx_modify_dialog_remark
                }
            )
            // The label and input are made visible here whenever a reason is picked.
            findViewById<TextView>(R.id.v_remark_label).visibility = View.VISIBLE
            findViewById<AppCompatEditText>(R.id.v_remark).visibility = View.VISIBLE
            // Clears text typed under a previous reason so it isn't sent with the new one.
            findViewById<AppCompatEditText>(R.id.v_remark).setText("")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.dispose()
    }
}
