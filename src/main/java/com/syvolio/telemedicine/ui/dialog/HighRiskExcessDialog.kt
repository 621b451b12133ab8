/*
 * Shows a centered popup listing drugs whose quantity is limited. Its tip text, button labels and
 * left-button action depend on two things: the isErp flag, and whether the count of state-2 drugs
 * matches the repository's unbound-medicine count. Callers set listener and cancelListener,
 * directly or through the two setters, and they are only read when a button is tapped. Each button
 * dismisses the popup first and then calls its callback, if one is set. The nested adapter renders
 * one limit sentence per drug whose state is not 0.
 */
package com.syvolio.telemedicine.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.DrugLimitInfo
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class HighRiskExcessDialog(
    val mContext: Context,
    private val info: DrugLimitInfo,
    private val isErp: Boolean
) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.view_xpop_high_risk_excess_dialog

    var listener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        // every selected drug has state 2 (cannot be prescribed)
        val isAllExcess = info.drugList.filter { it.state == 2 }.size ==
                InquiryRepository.getMedicinesByFilterUnbound().size
        // isAllExcess compares counts only: three state-2 drugs against three repository medicines
        // picks the all-excess branch, while two against three picks the reduced-quantity branch.
        // In ERP mode the value is ignored and the tip views are hidden.
        if (isErp) {

            findViewById<ImageView>(R.id.v_tip_pre).visibility = View.GONE
            findViewById<TextView>(R.id.v_tip).visibility = View.GONE
            findViewById<Button>(R.id.v_left).text = "我再看看"
            findViewById<Button>(R.id.v_right).text = "去修改"

            findViewById<Button>(R.id.v_left).setOnClickListener {
                dismiss()
            }
        } else {

            findViewById<ImageView>(R.id.v_tip_pre).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_tip).visibility = View.VISIBLE

            if (isAllExcess) {
                findViewById<TextView>(R.id.v_tip).text = "所选药品全部不可开，您可以取消问诊或重新选药"
                findViewById<Button>(R.id.v_left).text = "结束问诊"
                findViewById<Button>(R.id.v_right).text = "重新选药"

                // Only this all-excess branch wires cancelListener; in the other branches the left
                // button just dismisses.
                findViewById<Button>(R.id.v_left).setOnClickListener {
                    dismiss()
                    cancelListener?.invoke()
                }
            } else {
                findViewById<TextView>(R.id.v_tip).text = "系统已为您修改药品数量，您可以再看看或继续问诊"
                findViewById<Button>(R.id.v_left).text = "我再看看"
                findViewById<Button>(R.id.v_right).text = "自动修改"

                findViewById<Button>(R.id.v_left).setOnClickListener {
                    dismiss()
                }
            }
        }

        // This handler is set in every mode, so the right button always dismisses and then invokes
        // listener, whatever its label says.
        findViewById<Button>(R.id.v_right).setOnClickListener {
            dismiss()
            listener?.invoke()
        }

        val adapter = HighRiskExcessAdapter()
        findViewById<RecyclerView>(R.id.v_list).adapter = adapter
        // Drugs with state 0 are left out; every other state, including 2, is listed.
        adapter.setNewData(info.drugList.filter { it.state != 0 })
    }

    fun setOnRightClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setOnCancelClickListener(cancelListener: () -> Unit) {
        this.cancelListener = cancelListener
    }

    class HighRiskExcessAdapter :
        BaseQuickAdapter<DrugLimitInfo.DrugInfo, BaseViewHolder>(R.layout.item_high_risk_excess) {
        override fun convert(helper: BaseViewHolder, item: DrugLimitInfo.DrugInfo?) {
            // A null or blank packing unit is replaced on the item object itself, so the default
            // unit stays on that DrugInfo after binding.
            if (item!!.packingUnit.isNullOrBlank()) {
                item.packingUnit = "盒"
            }
            // Example: limitNum 5 and alreadyUsedNum 3 gives a remaining 2 units. When
            // alreadyUsedNum equals or exceeds limitNum, the sentence ends with the
            // no-more-purchases text instead of a zero or negative count.
            helper.setText(
                R.id.tv_content,
                "${item.drugName}单日可开数量为${item.limitNum}${item.packingUnit}，你已开${item.alreadyUsedNum}${item.packingUnit}，${
                    if (item.alreadyUsedNum >= item.limitNum) {
                        "不可再购买"
                    } else {
                        "还可购买${(item.limitNum - item.alreadyUsedNum)}${item.packingUnit}"
                    }
                }"
            )
        }
    }
}
