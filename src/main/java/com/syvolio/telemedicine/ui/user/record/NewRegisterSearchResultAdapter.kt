/*
 * Binds one drug search result to its row. Name, specification, manufacturer and approval number
 * are set as text. The instruction and box photo buttons are shown only when their URLs are
 * non-empty, and both buttons are registered as child click targets for the activity's listener.
 */
package com.syvolio.telemedicine.ui.user.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineResult

class NewRegisterSearchResultAdapter : BaseQuickAdapter<MedicineResult, BaseViewHolder>(R.layout.item_new_register_search_result) {
	override fun convert(helper: BaseViewHolder, item: MedicineResult?) {
		item?.let {
			helper.setText(R.id.v_name, it.commonname)
			helper.setText(R.id.v_spec, it.specification)
			helper.setText(R.id.v_factory, it.manufacturer)
			helper.setText(R.id.v_approval_number, it.approvalnumber)
			// The divider is visible only when both photos are shown. The four branches cover
			// every empty and non-empty combination of the two URLs.
			if (it.explainurl.isEmpty() && it.drugurl.isEmpty()) {
				helper.setVisible(R.id.v_photo_instruction, false)
				helper.setVisible(R.id.v_divider_1, false)
				helper.setVisible(R.id.v_photo_box, false)
			} else if (it.explainurl.isNotEmpty() && it.drugurl.isNotEmpty()) {
				helper.setVisible(R.id.v_photo_instruction, true)
				helper.setVisible(R.id.v_divider_1, true)
				helper.setVisible(R.id.v_photo_box, true)
			} else if (it.explainurl.isNotEmpty()) {
				helper.setVisible(R.id.v_photo_instruction, true)
				helper.setVisible(R.id.v_divider_1, false)
				helper.setVisible(R.id.v_photo_box, false)
			} else if (it.drugurl.isNotEmpty()) {
				helper.setVisible(R.id.v_photo_instruction, false)
				helper.setVisible(R.id.v_divider_1, false)
				helper.setVisible(R.id.v_photo_box, true)
			}
			helper.addOnClickListener(R.id.v_photo_instruction, R.id.v_photo_box)
		}
	}
}
