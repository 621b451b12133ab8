/*
 * Bottom popup that lists diagnoses as wrapping buttons and hands the one tapped to a submit
 * listener, then closes. Callers chain setDiagnoses and a setSubmitListener overload before the
 * popup is built. onCreate reads the list once, gives the RecyclerView a row-wrapping flexbox
 * layout, and attaches DiagnosisAdapter. A child click in the adapter maps its position back into
 * the same list.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class SelectDiagnosisDialog(val mContext: Context) : BottomPopupView(mContext) {
    private var mDiagnoses: List<MedicineDiagnosis>? = null
    private var mSubmitListener: OnSubmitListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_select_diagnosis_dialog
    }

    override fun onCreate() {
        super.onCreate()

        // With no list set, the RecyclerView gets no layout manager or adapter, so nothing can be
        // tapped.
        val diagnoses = mDiagnoses ?: return

        // Row direction with wrapping lets buttons flow left to right and onto new lines, like
        // tags, instead of forming one column.
        findViewById<RecyclerView>(R.id.v_diagnosis_group).layoutManager =
            FlexboxLayoutManager(mContext).also {
                it.flexDirection = FlexDirection.ROW
                it.flexWrap = FlexWrap.WRAP
            }
        findViewById<RecyclerView>(R.id.v_diagnosis_group).adapter =
            DiagnosisAdapter(diagnoses).also {
                // The position indexes the same list given to the adapter, so it picks the tapped
                // diagnosis. With no listener set, the tap only dismisses.
                it.setOnItemChildClickListener { _, _, position ->
                    mSubmitListener?.submit(this, diagnoses[position])
                    dismiss()
                }
            }
    }

    fun setDiagnoses(diagnoses: List<MedicineDiagnosis>): SelectDiagnosisDialog {
        mDiagnoses = diagnoses
        return this
    }

    fun setSubmitListener(listener: OnSubmitListener): SelectDiagnosisDialog {
        mSubmitListener = listener
        return this
    }

    /**
     * Both overloads write the same field, so whichever was called last is used.
     */
    fun setSubmitListener(listener: (BasePopupView, MedicineDiagnosis) -> Unit): SelectDiagnosisDialog {
        mSubmitListener = object : OnSubmitListener {
            override fun submit(dialog: BasePopupView, diagnosis: MedicineDiagnosis) {
                listener(dialog, diagnosis)
            }
        }

        return this
    }

    interface OnSubmitListener {
        fun submit(dialog: BasePopupView, diagnosis: MedicineDiagnosis)
    }

    /**
     * Binds each diagnosis's text to one button and skips null items.
     */
    private class DiagnosisAdapter(data: List<MedicineDiagnosis>?) :
        BaseQuickAdapter<MedicineDiagnosis, BaseViewHolder>(R.layout.item_diagnosis, data) {
        override fun convert(helper: BaseViewHolder, item: MedicineDiagnosis?) {
            item ?: return
            helper.getView<Button>(R.id.diagnosis).text = item.diagnosis
            // Registering the button as a child view is what routes taps to
            // setOnItemChildClickListener in onCreate. Without it, taps would never select
            // anything.
            helper.addOnClickListener(R.id.diagnosis)
        }
    }
}
