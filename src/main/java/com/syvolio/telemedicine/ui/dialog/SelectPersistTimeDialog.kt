/*
 * Shows a bottom sheet with two wheels, a count from 1 to 30 and a unit of 日, 周, 月 or 年, and
 * passes the two chosen strings to a submit listener. setPersistTime and setDiagnosis only store
 * values, and onCreate reads them when it positions the wheels, so they must be called before the
 * popup is created. Nothing is tracked while the user scrolls; the submit handler reads the
 * current item of both wheels.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.view_xpopup_select_persist_time_dialog.view.*

class SelectPersistTimeDialog(val mContext: Context) : BottomPopupView(mContext) {

    private var mSelectUnit: String? = null
    private var mSelectTime: String? = null
    private var mDiagnosis: MedicineDiagnosis? = null
    private var mSubmitListener: OnSubmitListener? = null

    override fun getImplLayoutId(): Int = R.layout.view_xpopup_select_persist_time_dialog

    override fun onCreate() {
        super.onCreate()

        val timeData = (1..30).map { it.toString() }
        val unitData = listOf("日", "周", "月", "年")

        v_picker_time.adapter = ArrayWheelAdapter(timeData)
        v_picker_time.setCyclic(false)
        // An unknown time such as "45" gives indexOf -1, which is raised to 0 so the wheel starts
        // at "1"; a stored "7" selects index 6.
        v_picker_time.currentItem =
            mSelectTime?.let {
                timeData.indexOf(it).coerceAtLeast(0)
            } ?: 0

        v_picker_unit.adapter = ArrayWheelAdapter(unitData)
        v_picker_unit.setCyclic(false)
        // A null or blank stored unit falls back to the diagnosis unit, and when neither matches
        // an entry the wheel starts on index 0, which is 日.
        v_picker_unit.currentItem =
            mSelectUnit?.takeIf { it.isNotBlank() }?.let {
                unitData.indexOf(it).coerceAtLeast(0)
            } ?: unitData.indexOf(mDiagnosis?.unit ?: "").coerceAtLeast(0)
        v_submit.setOnClickListener {
            val time = timeData[v_picker_time.currentItem]
            val unit = unitData[v_picker_unit.currentItem]
            // this refers to the dialog here, because the click lambda has no receiver of its own.
            mSubmitListener?.submit(this, time, unit)
            dismiss()
        }
    }

    fun setDiagnosis(diagnosis: MedicineDiagnosis?): SelectPersistTimeDialog {
        mDiagnosis = diagnosis
        return this
    }

    fun setPersistTime(time: String?, unit: String?): SelectPersistTimeDialog {
        mSelectTime = time
        mSelectUnit = unit
        return this
    }

    fun setSubmitListener(listener: OnSubmitListener): SelectPersistTimeDialog {
        mSubmitListener = listener
        return this
    }

    fun setSubmitListener(listener: (dialog: BasePopupView, time: String, unit: String) -> Unit): SelectPersistTimeDialog {
        mSubmitListener = object : OnSubmitListener {
            override fun submit(dialog: BasePopupView, time: String, unit: String) {
                listener.invoke(dialog, time, unit)
            }
        }
        return this
    }

    interface OnSubmitListener {
        fun submit(dialog: BasePopupView, time: String, unit: String)
    }
}
