/*
 * Binds each medicine registration record to a list row. It fills the text fields, then sets
 * button visibility and status styling from reviewid. A record with reviewid 1 hides its delete
 * and modify buttons and their divider. Any other value shows them. The status label and colour
 * follow three cases: 0, 1, and everything else. Only the last case shows the audit remark. Delete
 * and modify taps are registered as child clicks, so the code that owns the adapter handles them.
 */
package com.syvolio.telemedicine.ui.user.record

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecord

class NewRegisterRecordAdapter : BaseQuickAdapter<MedicineRegisterRecord, BaseViewHolder>(R.layout.item_new_register_record) {

    override fun convert(helper: BaseViewHolder, item: MedicineRegisterRecord?) {
        // A null item skips binding, so a recycled row keeps whatever it showed for its previous
        // record.
        item?.let {
            helper.setText(R.id.v_name, it.commonName)
            helper.setText(R.id.v_spec, it.dosageformsTemp)
            helper.setText(R.id.v_factory, it.manufacturer)
            helper.setText(R.id.v_approval_number, it.approvalNumber)
            helper.setText(R.id.v_audit, it.remark)

            // The second argument of setGone means visible: false hides the view. An approved
            // record (reviewid 1) therefore cannot be deleted or modified from the list.
            if (it.reviewid == 1) {
                helper.setGone(R.id.v_divider_2, false)
                helper.setGone(R.id.v_del, false)
                helper.setGone(R.id.v_modify, false)
            } else {
                helper.setGone(R.id.v_divider_2, true)
                helper.setGone(R.id.v_del, true)
                helper.setGone(R.id.v_modify, true)
            }

            // Any reviewid other than 0 or 1, including negative values, falls into the rejected
            // branch.
            when (it.reviewid) {
                0 -> {
                    //审核中
                    helper.setText(R.id.v_status, "待审核")
                    helper.setTextColor(R.id.v_status, Color.parseColor("#999999"))
                    helper.setGone(R.id.v_audit_title, false)
                    helper.setGone(R.id.v_audit, false)
                }
                1 -> {
                    //审核通过
                    helper.setText(R.id.v_status, "合格")
                    helper.setTextColor(R.id.v_status, Color.parseColor("#0BBA53"))
                    helper.setGone(R.id.v_audit_title, false)
                    helper.setGone(R.id.v_audit, false)
                }
                else -> {
                    //审核未通过
                    helper.setText(R.id.v_status, "不合格")
                    helper.setTextColor(R.id.v_status, Color.parseColor("#E10000"))
                    // Only rejected rows show the audit title and the remark bound above.
                    helper.setGone(R.id.v_audit_title, true)
                    helper.setGone(R.id.v_audit, true)
                }
            }

            // The listeners are registered on every bind, including rows whose delete and modify
            // buttons are hidden.
            helper.addOnClickListener(R.id.v_del, R.id.v_modify)
        }
    }

}
