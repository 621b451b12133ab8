/*
 * Supplies a list adapter for Medicine items that inflates item_medicine_new for every row through
 * BaseQuickAdapter, which creates the holders and calls convert per item.
 */
package com.garneno.mdt.ui.fxxk

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.syvolio.telemedicine.data.bean.Medicine

class MedicineNewAdapter :
    BaseQuickAdapter<Medicine, BaseViewHolder>(R.layout.item_medicine_new) {
    override fun convert(helper: BaseViewHolder, item: Medicine?) = Unit

}
