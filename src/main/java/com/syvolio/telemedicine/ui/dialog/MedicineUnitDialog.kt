/*
 * Shows a bottom sheet with a non-cyclic wheel of six fixed unit labels. Confirm dismisses the
 * sheet and then passes the label at the wheel's current index to selectListener. Every dismissal,
 * whether from cancel, confirm or any other cause, calls listener through onDismiss.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BottomPopupView

class MedicineUnitDialog(
    context: Context)
    : BottomPopupView(context) {
    /**
     * These fields are public vars, so they can be assigned directly as well as through the
     * setters below.
     */
    var selectListener: ((String) -> Unit)? = null
    var listener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpop_medicine_unit_dialog
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.v_cancel).setOnClickListener {
            dismiss()
        }

        // The wheel shows this list, and the confirm handler indexes the same list, so its order
        // fixes which label each wheel position returns.
        val stringArrayUnit = mutableListOf<String>().apply {
            add("盒")
            add("瓶")
            add("支")
            add("袋")
            add("板")
            add("片")
        }

        findViewById<WheelView>(R.id.v_picker).apply {
            setTextSize(18F)
            setLineSpacingMultiplier(2f)
            setItemsVisibleCount(4)
            setCyclic(false)
            setAdapter(ArrayWheelAdapter(stringArrayUnit))
        }

        findViewById<TextView>(R.id.v_confirm).setOnClickListener {
            dismiss()
            // The position is read after dismiss() is called, and currentItem indexes
            // stringArrayUnit directly.
            selectListener?.invoke(stringArrayUnit[findViewById<WheelView>(R.id.v_picker).currentItem])
        }
    }

    /**
     * This runs on every dismissal, so a caller that handles both callbacks sees the selection and
     * then the dismiss notice.
     */
    override fun onDismiss() {
        super.onDismiss()
        listener?.invoke()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setOnSelectListener(selectListener: (String) -> Unit) {
        this.selectListener = selectListener
    }
}
