/*
 * A bottom popup that lets the user pick diagnoses for each drug, or for each combined group of
 * drugs, before confirming. onCreate puts every group in combined mode, wires the list and
 * buttons, then calls updateList, which flattens cdd.combines and cdd.drugs into header and item
 * sections for CDDAdapter; each item row nests a flexbox list of diagnoses shown by
 * CDDDiagnosisAdapter. Ticking a group header flips that group's combined flag, clears the
 * selections of the rows being hidden, and rebuilds the list. Confirm walks the same structures,
 * checks each entry has a selection unless its empty type is 1, and passes the distinct diagnoses
 * to the listener.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.CDD
import com.syvolio.telemedicine.data.bean.CDDItem
import com.syvolio.telemedicine.data.bean.CDDSection
import com.syvolio.telemedicine.ext.showToast
import com.lxj.xpopup.core.BottomPopupView
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.view_xpop_cdd_confirm.view.*

class CDDConfirmDialog(
    val mContext: Context,
    private val cdd: CDD
) : BottomPopupView(mContext) {

    // Called by the confirm button with the deduplicated selections; while it is null, confirm
    // only dismisses the popup.
    private var mOnConfirmListener: ((List<CDD.Diagnosis>) -> Unit)? = null

    fun setOnConfirmListener(listener: ((List<CDD.Diagnosis>) -> Unit)) {
        mOnConfirmListener = listener
    }

    private val mAdapter = CDDAdapter()

    // Given to the adapter once in onCreate; updateList clears and refills this same list in
    // place, so the adapter sees new rows without another setNewData call.
    private val list: MutableList<CDDSection> = mutableListOf()

    override fun getImplLayoutId(): Int = R.layout.view_xpop_cdd_confirm

    override fun onCreate() {
        if (cdd.combines.isEmpty()) {
            v_hint_2.visibility = View.GONE
        }
        // Every group starts combined, so the first list shows one merged row per group.
        for (diagnoses in cdd.combines) {
            diagnoses.combined = true
        }
        v_list.layoutManager = LinearLayoutManager(mContext)
        v_list.adapter = mAdapter
        mAdapter.setNewData(list)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.check) {
                for (Diagnoses in cdd.combines) {
                    if (Diagnoses.combineId == (adapter.getItem(position) as CDDSection).combineId) {
                        Diagnoses.combined = !Diagnoses.combined
                        // Switching to combined clears the per-drug selections, and switching back
                        // clears the combined ones. This way confirm and the five-item limit only
                        // see selections from rows that are visible.
                        if (Diagnoses.combined) {
                            for (drugAndDiagnoses in Diagnoses.drugs) {
                                for (diagnosis in drugAndDiagnoses.diagnoses) {
                                    diagnosis.selected = false
                                }
                            }
                        } else {
                            for (diagnosis in Diagnoses.combineDiagnoses) {
                                diagnosis.selected = false
                            }
                        }
                        break
                    }
                }
                // Rebuilds the rows so the group shows either its merged row or one row per drug.
                updateList()
            }
        }
        v_cancel.setOnClickListener {
            dismiss()
        }
        v_confirm.setOnClickListener {
            val listDiagnoses = mutableListOf<CDD.Diagnosis>()
            for (Diagnoses in cdd.combines) {
                if (Diagnoses.combined) {
                    val selectList = Diagnoses.combineDiagnoses.filter {
                        it.selected
                    }
                    // An empty type of 1 (shown as a grey hint by the adapter) allows no
                    // selection; with any other value, an empty selection shows a toast and
                    // returns, leaving the popup open.
                    if (Diagnoses.combineDiagnosesEmptyType != 1 && selectList.isEmpty()) {
                        showToast(mContext, "每个或每组药品至少选择一个疾病信息")
                        return@setOnClickListener
                    }
                    listDiagnoses.addAll(selectList)
                } else {
                    for (drugAndDiagnoses in Diagnoses.drugs) {
                        val selectList = drugAndDiagnoses.diagnoses.filter {
                            it.selected
                        }
                        if (drugAndDiagnoses.diagnosesEmptyType != 1 && selectList.isEmpty()) {
                            showToast(mContext, "每个或每组药品至少选择一个疾病信息")
                            return@setOnClickListener
                        }
                        listDiagnoses.addAll(selectList)
                    }
                }
            }
            // Standalone drugs are checked after the groups; the first entry that fails stops the
            // whole confirm.
            for (drug in cdd.drugs) {
                val selectList = drug.diagnoses.filter {
                    it.selected
                }
                if (drug.diagnosesEmptyType != 1 && selectList.isEmpty()) {
                    showToast(mContext, "每个或每组药品至少选择一个疾病信息")
                    return@setOnClickListener
                }
                listDiagnoses.addAll(selectList)
            }
            // A diagnosis picked under several drugs is passed once, and the first one by
            // diagnosisId is kept; selections A(1), B(2), A(1) give A, B.
            val list = listDiagnoses.distinctBy { it.diagnosisId }.toMutableList()
            mOnConfirmListener?.invoke(list)
            dismiss()
        }
        updateList()
    }

    // Order is: for each group, a header, then either one merged item or one item per drug; then,
    // for each standalone drug, a header and its item. Items hold the same diagnosis lists as cdd,
    // so toggles in the nested adapter write straight into cdd, which confirm later reads.
    private fun updateList() {
        list.clear()
        for (diagnoses in cdd.combines) {
            list.add(
                CDDSection(true, null).apply {
                    combined = diagnoses.combined
                    combineId = diagnoses.combineId
                }
            )
            if (diagnoses.combined) {
                list.add(CDDSection(CDDItem().apply {
                    id = diagnoses.combineId
                    // The merged row is named after its drugs, so drugs X and Y give "X + Y".
                    name = diagnoses.drugs.joinToString(" + ") { it.drugName }
                    diagnosesEmptyType = diagnoses.combineDiagnosesEmptyType
                    this.diagnoses = diagnoses.combineDiagnoses
                }))
            } else {
                for (drugAndDiagnoses in diagnoses.drugs) {
                    list.add(CDDSection(CDDItem().apply {
                        id = drugAndDiagnoses.drugId.toLong()
                        name = drugAndDiagnoses.drugName
                        diagnosesEmptyType = drugAndDiagnoses.diagnosesEmptyType
                        this.diagnoses = drugAndDiagnoses.diagnoses
                    }))
                }
            }
        }
        for (drug in cdd.drugs) {
            list.add(CDDSection(true, null))
            list.add(CDDSection(CDDItem().apply {
                id = drug.drugId.toLong()
                name = drug.drugName
                diagnosesEmptyType = drug.diagnosesEmptyType
                diagnoses = drug.diagnoses
            }))
        }
        mAdapter.notifyDataSetChanged()
    }

    private class CDDAdapter : BaseSectionQuickAdapter<CDDSection, BaseViewHolder>(
        R.layout.item_cdd,
        R.layout.item_cdd_header,
        mutableListOf()
    ) {
        override fun convert(helper: BaseViewHolder, item: CDDSection?) {
            item?.t?.run {
                helper.setText(R.id.name, name)
                // Types 1 and 2 hide the nested list and show a grey or red hint. Any other value
                // shows the list with a new nested adapter on each bind.
                when (diagnosesEmptyType) {
                    1 -> {
                        helper.setGone(R.id.empty_hint, true)
                        helper.setGone(R.id.diagnosis_list, false)
                        helper.setText(R.id.empty_hint, "该药品暂未维护适应症")
                        helper.setTextColor(R.id.empty_hint, Color.parseColor("#BEBEBE"))
                    }
                    2 -> {
                        helper.setGone(R.id.empty_hint, true)
                        helper.setGone(R.id.diagnosis_list, false)
                        helper.setText(R.id.empty_hint, "该药品适应症与其他药品的禁忌症相冲突，请删除后重新问诊。")
                        helper.setTextColor(R.id.empty_hint, Color.parseColor("#E60000"))
                    }
                    else -> {
                        helper.setGone(R.id.empty_hint, false)
                        helper.setGone(R.id.diagnosis_list, true)
                        val rvDiagnosis = helper.getView<RecyclerView>(R.id.diagnosis_list)
                        rvDiagnosis.isNestedScrollingEnabled = false
                        rvDiagnosis.layoutManager = FlexboxLayoutManager(mContext)
                        val adapter = CDDDiagnosisAdapter()
                        adapter.setNewData(diagnoses)
                        adapter.setOnItemClickListener { _, _, diagnosisPosition ->
                            val diagnosis = adapter.getItem(diagnosisPosition) as CDD.Diagnosis
                            // Counts distinct selected diagnoses across every item row, plus the
                            // tapped one. With five already selected, an unselected sixth gives 6
                            // and is refused. A diagnosis whose id is already selected under
                            // another drug keeps the count at 5 and is allowed.
                            val selectCount = mData.asSequence()
                                .filter { it.t != null }
                                .flatMap { it.t.diagnoses }
                                .filter { it.selected }
                                .plus(diagnosis)
                                .distinctBy { it.diagnosisId }
                                .count()
                            // Deselecting is never blocked, because the limit only applies when
                            // turning a selection on.
                            if (!diagnosis.selected && selectCount > 5) {
                                showToast(mContext, "最多选择5个疾病信息")
                                return@setOnItemClickListener
                            }
                            diagnosis.selected = !diagnosis.selected
                            // The payload sends the rebind to convertPayloads, which only updates
                            // the selected state.
                            adapter.notifyItemChanged(diagnosisPosition, "selectChanged")
                        }
                        rvDiagnosis.adapter = adapter
                    }
                }
            }
        }

        override fun convertHead(helper: BaseViewHolder, item: CDDSection?) {
            item?.run {
                // In this adapter library, setGone(id, true) makes the view visible, so the
                // checkbox header appears only for sections with a nonzero combineId.
                helper.setGone(R.id.header, combineId != 0L)
                helper.setChecked(R.id.check, combined)
                // Registers the checkbox for child clicks, so the listener set in onCreate
                // receives them with the section's position.
                helper.addOnClickListener(R.id.check)
            }
        }
    }

    private class CDDDiagnosisAdapter : BaseQuickAdapter<CDD.Diagnosis, BaseViewHolder>(R.layout.item_cdd_diagnosis) {
        override fun convert(helper: BaseViewHolder, item: CDD.Diagnosis?) {
            val tvDiagnosis = helper.getView<RTextView>(R.id.diagnosis)
            item?.run {
                tvDiagnosis.text = diagnosisName
                tvDiagnosis.isSelected = selected
            }
        }

        /**
         * The partial rebind changes only the selected state and leaves the text as it is.
         */
        override fun convertPayloads(helper: BaseViewHolder, item: CDD.Diagnosis?, payloads: MutableList<Any>) {
            item?.run {
                helper.getView<TextView>(R.id.diagnosis).isSelected = selected
            }
        }
    }
}
