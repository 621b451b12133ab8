/*
 * Shows a bottom popup with a non-cyclic wheel holding the two fixed age-unit labels. The wheel
 * starts on the label given by setSelected, or the first label if none is set or the label is
 * unknown. Submit passes the label string at the current wheel position to the listener, then
 * closes. The setters return the dialog for chaining and must run before the popup is created.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/**
 * 选择年龄单位对话框
 */
class SelectAgeUnitDialog(val mContext: Context) : BottomPopupView(mContext) {

    private var mSelected: String? = null
    private var mSubmitListener: OnSubmitListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_select_age_unit_dialog
    }

    override fun onCreate() {
        super.onCreate()

        val items = mutableListOf("岁", "月")
        val pickerView = findViewById<WheelView>(R.id.v_picker)
        pickerView.setTextSize(18f)
        pickerView.setLineSpacingMultiplier(2F)
        pickerView.setItemsVisibleCount(4)
        pickerView.setCyclic(false)
        pickerView.adapter = ArrayWheelAdapter(items)
        // An unknown label gives indexOf -1, which is coerced to 0, the first unit.
        pickerView.currentItem = if (mSelected != null) {
            items.indexOf(mSelected).coerceAtLeast(0)
        } else {
            0
        }

        findViewById<TextView>(R.id.v_submit).setOnClickListener {
            // Passes the label text itself, not its index, so listeners compare against these same
            // two strings.
            mSubmitListener?.submit(this, items[findViewById<WheelView>(R.id.v_picker).currentItem])
            dismiss()
        }
    }

    fun setSelected(selected: String): SelectAgeUnitDialog {
        this.mSelected = selected
        return this
    }

    fun setSubmitListener(listener: OnSubmitListener): SelectAgeUnitDialog {
        this.mSubmitListener = listener
        return this
    }

    /**
     * Wraps the lambda in an OnSubmitListener; calling either overload replaces the earlier
     * listener.
     */
    fun setSubmitListener(listener: (dialog: BasePopupView, ageUnit: String) -> Unit): SelectAgeUnitDialog {
        mSubmitListener = object : OnSubmitListener {
            override fun submit(dialog: BasePopupView, ageUnit: String) {
                listener.invoke(dialog, ageUnit)
            }
        }
        return this
    }

    interface OnSubmitListener {
        fun submit(dialog: BasePopupView, ageUnit: String)
    }
}
