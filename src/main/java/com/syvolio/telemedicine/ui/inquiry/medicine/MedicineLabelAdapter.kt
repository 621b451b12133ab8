/*
 * Renders each medicine label as one styled line. For label type 1 it lists the drug names in
 * brackets, joined by 和 and followed by the hint, with drug names in one colour and the joiners
 * and hint in grey.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineLabel

class MedicineLabelAdapter : BaseQuickAdapter<MedicineLabel, BaseViewHolder>(R.layout.item_medicine_label) {

    override fun convert(helper: BaseViewHolder, item: MedicineLabel?) {
        if (item != null) {
            val style = SpannableStringBuilder()
            // Any other label type gets empty text, which also clears a reused row.
            if (item.labelType == 1) {
                item.drugs?.forEachIndexed { index, drug ->
                    style.append("【$drug】", ForegroundColorSpan(Color.parseColor("#FE8125")), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // The joiner goes only between names, so drugs A and B give 【A】和【B】 followed
                    // by the hint.
                    if (index < item.drugs!!.size - 1)
                        style.append("和", ForegroundColorSpan(Color.parseColor("#666666")), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                style.append(item.hint, ForegroundColorSpan(Color.parseColor("#666666")), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            helper.setText(R.id.v_label, style)
        }
    }
}
