/*
 * Presents candidate diagnoses as selectable tags, with the combined-drug groups those diagnoses
 * carry listed beneath them. A tap toggles the selected flag on the MedicineDiagnosis object
 * itself, and there is a cap on how many may be selected. The confirm button gathers the selected
 * items in list order and passes them to the listener given to setOnConfirmListener. The group
 * list is built once in onCreate from data, and it is hidden when no diagnosis has a non-empty
 * group.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.CombinedDrugsDes
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.core.CenterPopupView
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.view_xpop_diagnosis_confirm.view.*

class DiagnosisConfirmDialog(val mContext: Context, val data: List<MedicineDiagnosis>) :
    CenterPopupView(mContext) {

    private val mAdapter = DiagnosisConfirmAdapter()

    private val mGroupDrugAdapter = GroupDrugAdapter()

    // This must be set through setOnConfirmListener before the confirm button is tapped, because
    // the lateinit field is read in that click handler.
    private lateinit var mOnConfirmListener: (List<MedicineDiagnosis>) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.view_xpop_diagnosis_confirm
    }

    override fun onCreate() {
        v_diagnosis_list.isNestedScrollingEnabled = false
        v_diagnosis_list.layoutManager = FlexboxLayoutManager(mContext)
        v_diagnosis_list.adapter = mAdapter
        mAdapter.setNewData(data)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) as MedicineDiagnosis
            // The cap is checked only when selecting, so deselecting is always allowed.
            if (!item.selected) {
                val selectList = arrayListOf<MedicineDiagnosis>().also {
                    mAdapter.data.forEach { data ->
                        if (data.selected) it.add(data)
                    }
                }
                // Chinese-department inquiries allow one diagnosis and all others allow five. With
                // five already selected, the size is 5, which exceeds 4, so a sixth tap is
                // refused.
                if (InquiryRepository.isChineseDepartment()) {
                    if (selectList.size > 0) {
                        ToastUtil.showToast(mContext, "您已选1个疾病，不可再添加")
                        return@setOnItemClickListener
                    }
                } else {
                    if (selectList.size > 4) {
                        ToastUtil.showToast(mContext, "您已选5个疾病，不可再添加")
                        return@setOnItemClickListener
                    }
                }
            }
            item.selected = !item.selected
            // The payload routes the rebind to convertPayloads, which updates only the selected
            // state instead of redrawing the text and icons.
            mAdapter.notifyItemChanged(position, "selectChanged")
        }

        v_group_drug_list.isNestedScrollingEnabled = false
        v_group_drug_list.layoutManager = LinearLayoutManager(mContext)
        v_group_drug_list.adapter = mGroupDrugAdapter
        val groupDrugList = arrayListOf<CombinedDrugsDes>()
        // Each non-empty drug group becomes one row, labelled with the diagnosis alias, or with
        // diseaseStr when the alias is blank. A diagnosis with two non-empty groups therefore adds
        // two rows.
        data.forEach {
            val combinedDrugsList = it.combinedDrugsList
            if (!combinedDrugsList.isNullOrEmpty()) {
                combinedDrugsList.forEach { drugs ->
                    if (!drugs.isNullOrEmpty()) {
                        groupDrugList.add(
                            CombinedDrugsDes(
                                drugs,
                                if (!it.diseaseAlias.isNullOrBlank()) it.diseaseAlias else it.diseaseStr
                            )
                        )
                    }
                }
            }
        }
        mGroupDrugAdapter.setNewData(groupDrugList)
        if (groupDrugList.isEmpty()) {
            tv_group_drug_title.visibility = View.GONE
            v_group_drug_list.visibility = View.GONE
        } else {
            tv_group_drug_title.visibility = View.VISIBLE
            v_group_drug_list.visibility = View.VISIBLE
        }

        v_cancel.setOnClickListener {
            dismiss()
        }
        v_confirm.setOnClickListener {
            val selectList = arrayListOf<MedicineDiagnosis>().also {
                mAdapter.data.forEach { data ->
                    if (data.selected) it.add(data)
                }
            }
            // Confirming does not dismiss the popup here.
            mOnConfirmListener.invoke(selectList)
        }
    }

    fun setOnConfirmListener(listener: (diagnosis: List<MedicineDiagnosis>) -> Unit) {
        mOnConfirmListener = listener
    }

    private class DiagnosisConfirmAdapter :
        BaseQuickAdapter<MedicineDiagnosis, BaseViewHolder>(R.layout.item_diagnosis_confirm) {
        override fun convert(helper: BaseViewHolder, item: MedicineDiagnosis?) {
            val view = helper.getView<RTextView>(R.id.v_diagnosis)
            item?.let {
                view.text =
                    if (!item.diseaseAlias.isNullOrBlank()) item.diseaseAlias else item.diseaseStr
                val combinedDrugsList = item.combinedDrugsList
                // Diagnoses with combined drugs get a right-side tag icon for the selected, normal
                // and disabled states. Other diagnoses clear all three icons, so a recycled view
                // does not keep the icons of an earlier item.
                if (!combinedDrugsList.isNullOrEmpty()) {
                    view.helper.setIconSelectedRight(
                        mContext.getDrawable(
                            R.drawable.ic_diagnosis_tag_selected
                        )
                    )
                    view.helper.setIconNormalRight(
                        mContext.getDrawable(
                            R.drawable.ic_diagnosis_tag
                        )
                    )
                    view.helper.setIconUnableRight(
                        mContext.getDrawable(
                            R.drawable.ic_diagnosis_tag_unable
                        )
                    )
                } else {
                    view.helper.setIconSelectedRight(null)
                    view.helper.setIconNormalRight(null)
                    view.helper.setIconUnableRight(null)
                }
                view.isSelected = item.selected

            }
        }

        /**
         * This runs for payload rebinds such as selectChanged and touches only isSelected.
         */
        override fun convertPayloads(
            helper: BaseViewHolder,
            item: MedicineDiagnosis?,
            payloads: List<Any?>
        ) {
            item?.let {
                helper.getView<TextView>(R.id.v_diagnosis).isSelected = item.selected
            }
        }

    }

    private class GroupDrugAdapter :
        BaseQuickAdapter<CombinedDrugsDes, BaseViewHolder>(R.layout.item_diagnosis_confirm_group_drug) {
        override fun convert(helper: BaseViewHolder, item: CombinedDrugsDes) {
            // The line is the diagnosis name, a fixed label, then each drug followed by a space.
            // For example, drugs A and B end the line with "A B " including a trailing space.
            var groupDrugsDes = "${item.diagnosis} 组合用药："
            item.combinedDrugs.forEach {
                groupDrugsDes += "$it "
            }
            helper.setText(R.id.tv_group_drug_des, groupDrugsDes)
        }

    }

}
