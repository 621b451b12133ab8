/*
 * Bottom popup that shows cancel reasons on a wheel picker and reports the one the user picks.
 * Callers chain setReasons and a setSubmitListener overload before the popup is built. onCreate
 * reads the reason list once, fills the wheel with each reason's value in list order, and wires
 * the submit and cancel buttons. Submit hands the reason at the wheel's current index to the
 * listener and then dismisses.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ChatCancelReason
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class SelectChatCancelReasonDialog(val mContext: Context) : BottomPopupView(mContext) {
    private var mReasons: List<ChatCancelReason>? = null
    private var mSubmitListener: OnSubmitListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpopup_select_cancel_reason_dialog
    }

    override fun onCreate() {
        super.onCreate()

        // Without a reason list the wheel stays empty and neither button gets a click handler, so
        // the popup can't be closed from its own buttons.
        val reasons = mReasons ?: return

        val options1Items = mutableListOf<String>()
        reasons.forEach {
            // The value is force-unwrapped, so a reason whose value is null throws here. Labels
            // keep list order, which lets a wheel index map straight back into reasons.
            options1Items.add(it.value!!)
        }

        val vPicker = findViewById<WheelView>(R.id.v_picker)
        vPicker.adapter = ArrayWheelAdapter(options1Items)//设置数据源
        vPicker.textSize = 17f//设置字体大小
        vPicker.isCyclic = false//循环
        vPicker.currentItem = 0//初始化选择第一项

        vPicker.setLineSpacingMultiplier(2.8f)
        vPicker.setDividerColor(0xFFE5E5E5.toInt())
        vPicker.setTextColorCenter(0xFF111111.toInt())
        vPicker.setTextColorOut(0xFF999999.toInt())

        vPicker.itemsVisibleCount = 5

        findViewById<TextView>(R.id.v_submit).setOnClickListener {
            // The wheel index picks from the list captured at onCreate, so a later setReasons call
            // doesn't change what is submitted. With no listener set, submit only dismisses.
            mSubmitListener?.submit(
                this,
                reasons[findViewById<WheelView>(R.id.v_picker).currentItem]
            )
            dismiss()
        }

        findViewById<TextView>(R.id.v_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setReasons(reasons: List<ChatCancelReason>): SelectChatCancelReasonDialog {
        mReasons = reasons
        return this
    }

    fun setSubmitListener(listener: OnSubmitListener): SelectChatCancelReasonDialog {
        mSubmitListener = listener
        return this
    }

    /**
     * Both overloads write the same field, so whichever was called last is used.
     */
    fun setSubmitListener(listener: (BasePopupView, ChatCancelReason) -> Unit): SelectChatCancelReasonDialog {
        mSubmitListener = object : OnSubmitListener {
            override fun submit(dialog: BasePopupView, reason: ChatCancelReason) {
                listener(dialog, reason)
            }
        }

        return this
    }

    interface OnSubmitListener {
        fun submit(dialog: BasePopupView, reason: ChatCancelReason)
    }
}
