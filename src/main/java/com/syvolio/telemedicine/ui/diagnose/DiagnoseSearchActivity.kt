/*
 * Lets the user build a list of diagnoses, starting from the list in the launching intent and
 * returning the result when v_confirm is tapped. initView seeds mSelectDiagnosis, asks the
 * presenter for frequent diagnoses and then wires the three lists. The presenter answers through
 * setUsualDiagnosis and setDiagnosis. Typing in v_search_input switches to the search-result list
 * and sends a query on each change, and blank text switches back. Tapping a frequent or search row
 * appends it to mSelectDiagnosis after a duplicate check and a count check. Tapping a selected
 * chip removes it.
 */
package com.syvolio.telemedicine.ui.diagnose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.ToastUtil

import kotlinx.android.synthetic.main.activity_diagnose_search.*

class DiagnoseSearchActivity : BaseMvpActivity<DiagnoseSearchContact.View, DiagnoseSearchPresenter>(),
    DiagnoseSearchContact.View{

    // Runs at construction, so the flag is already true before any lifecycle callback of the base
    // activity runs.
    init {
        mLightStatusBar = true
    }

    // Adapters for the selected chips, the frequent list and the search results.
    private val mSelectAdapter = SelectAdapter()
    private val mUsualAdapter = UsualAdapter()
    private val mSearchAdapter = SearchAdapter()

    // The working selection: seeded in initView, appended to by the frequent and search click
    // handlers, shrunk by the chip click handler and returned on confirm. It is also passed to
    // mSearchAdapter so search rows can mark entries that are already chosen.
    private val mSelectDiagnosis = arrayListOf<MedicineDiagnosis>()

    // Inflated without a parent on first use, and added once as the search list footer in
    // initSearchList.
    private val mSearchFooter by lazy {
        layoutInflater.inflate(R.layout.item_diagnosis_footer, null)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_diagnose_search

    }

    override fun createPresenter(): DiagnoseSearchPresenter {
        return DiagnoseSearchPresenter()
    }

    // Called at start when the selection is not empty, and on every tap in the frequent or search
    // list before that tap's checks run.
    override fun showSelect() {
        v_nsv.visibility = View.VISIBLE
        v_select_list.visibility = View.VISIBLE
        v_search_result.visibility = View.GONE
        v_bottom.visibility = View.VISIBLE
    }

    // Hides only the chip list, when its last entry has been removed.
    override fun hideSelect() {
        v_select_list.visibility = View.GONE
    }

    override fun showUsual() {
        v_nsv.visibility = View.VISIBLE
        v_usual_list.visibility = View.VISIBLE
        v_search_result.visibility = View.GONE
        v_bottom.visibility = View.VISIBLE
    }

    // Search mode hides the scroll panel with the chip and frequent lists, and the bottom bar too.
    override fun showSearch() {
        v_nsv.visibility = View.GONE
        v_search_result.visibility = View.VISIBLE
        v_bottom.visibility = View.GONE
    }

    /**
     * 设置常用诊断
     */
    override fun setUsualDiagnosis(data: List<MedicineDiagnosis>?) {
        // A null or empty result leaves the frequent list untouched and does not switch the screen
        // to it.
        if(data != null && data.isNotEmpty()){
            showUsual()
            mUsualAdapter.setNewData(data)
        }
    }

    /**
     * 设置查询到的诊断
     */
    override fun setDiagnosis(data: List<MedicineDiagnosis>?) {
            mSearchAdapter.setNewData(data)
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    // The confirm result uses the same "diagnosis" key that is read from the launching intent
    // below, so the caller gets the edited list back under its own key.
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }
        v_confirm.setOnClickListener {
            val data = Intent()
            data.putExtra("diagnosis", mSelectDiagnosis)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        // The launching intent must carry an ArrayList under "diagnosis"; if the extra is missing,
        // the cast to a non-null type throws.
        mSelectDiagnosis.addAll(intent.getSerializableExtra("diagnosis") as ArrayList<MedicineDiagnosis>)

        if(mSelectDiagnosis.isNotEmpty()) {
            showSelect()
            mSelectAdapter.notifyDataSetChanged()
        }

        // This runs asynchronously, and the list arrives later through setUsualDiagnosis.
        mPresenter.getUsualDiagnosis()

        initSearch()

        initSelectList()

        initUsualList()

        initSearchList()
    }

    private fun initSearch() {
        v_search_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each non-blank change sends a new query, so typing three characters sends three
            // requests. Whitespace-only text counts as blank, which clears the results and shows
            // the frequent list again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (null == s || s.isBlank()) {
                    v_search_clear.visibility = View.GONE
                    mSearchAdapter.setNewData(null)
                    showUsual()
                } else {
                    v_search_clear.visibility = View.VISIBLE
                    showSearch()
                    // This runs before the query so the rows it returns can mark diagnoses that
                    // are already chosen.
                    mSearchAdapter.setSelectDiagnosis(mSelectDiagnosis)
                    mPresenter.getDiagnosis(s.toString())
                }
            }
        })

        // The search key only hides the keyboard, because the watcher has already sent the query.
        // Returning true consumes the action.
        v_search_input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInputClearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        v_search_clear.setOnClickListener {
            // This fires the watcher's blank branch, which clears the results and restores the
            // frequent list before focus returns to the input.
            v_search_input.setText("")
            showSoftInputGetFocus(v_search_input)
        }

        v_search.setOnClickListener { hideSoftInputClearFocus() }
    }

    private fun initSelectList() {
        v_select_list.layoutManager = FlexboxLayoutManager(mContext)
        v_select_list.adapter = mSelectAdapter
        mSelectAdapter.setNewData(mSelectDiagnosis)
        // The same position indexes mSelectDiagnosis and the chip rows, and the list is hidden
        // once the last chip is gone.
        mSelectAdapter.setOnItemClickListener { _, _, position ->
            mSelectDiagnosis.removeAt(position)
            mSelectAdapter.notifyItemRemoved(position)
            if(mSelectDiagnosis.isEmpty()) {
                hideSelect()
            }
        }
    }

    private fun initUsualList() {
        v_usual_list.layoutManager = FlexboxLayoutManager(mContext)
        v_usual_list.adapter = mUsualAdapter
        // Checks run in order: a duplicate id is refused first, then the count limit. showSelect
        // runs before either check.
        mUsualAdapter.setOnItemClickListener { _, _, position ->
            showSelect()
            val diagnosis = mUsualAdapter.getItem(position) as MedicineDiagnosis
            for(data in mSelectDiagnosis){
                if(data.id == diagnosis.id){
                    ToastUtil.showToast(mContext, "您已选择该疾病")
                    return@setOnItemClickListener
                }
            }

            // In the Chinese department a second pick is refused (size > 0). Otherwise the check
            // is size > 4, so with 4 chosen a fifth is added and with 5 chosen the pick is
            // refused.
            if(InquiryRepository.isChineseDepartment()){
                //中医疾病只添加1个
                if(mSelectDiagnosis.size > 0){
                    ToastUtil.showToast(mContext, "您已选1个疾病，不可再添加")
                    return@setOnItemClickListener
                }
            } else {
                if(mSelectDiagnosis.size > 4){
                    ToastUtil.showToast(mContext, "您已选5个疾病，不可再添加")
                    return@setOnItemClickListener
                }
            }
            mSelectDiagnosis.add(diagnosis)
            mSelectAdapter.notifyDataSetChanged()
        }
    }

    private fun initSearchList() {
        v_search_result.layoutManager = LinearLayoutManager(mContext)
        v_search_result.adapter = mSearchAdapter

        mSearchAdapter.addFooterView(mSearchFooter)

        // Uses the same checks as the frequent list, but every outcome clears the input. Through
        // the watcher, that returns the screen from search results to the frequent view.
        mSearchAdapter.setOnItemClickListener { _, _, position ->
            showSelect()
            val diagnosis = mSearchAdapter.getItem(position) as MedicineDiagnosis
            for(data in mSelectDiagnosis){
                if(data.id == diagnosis.id){
                    showToast("您已选择该疾病")
                    v_search_input.setText("")
                    return@setOnItemClickListener
                }
            }
            if(InquiryRepository.isChineseDepartment()){
                //中医疾病只添加1个
                if(mSelectDiagnosis.size > 0){
                    showToast("您已选1个疾病，不可再添加")
                    v_search_input.setText("")
                    return@setOnItemClickListener
                }
            } else {
                if(mSelectDiagnosis.size > 4){
                    showToast("您已选5个疾病，不可再添加")
                    v_search_input.setText("")
                    return@setOnItemClickListener
                }
            }
            mSelectDiagnosis.add(diagnosis)
            mSelectAdapter.notifyDataSetChanged()
            v_search_input.setText("")

        }
    }

    // ---------------------------------- SELECT LIST --------------------------------------------
    private class SelectAdapter :
        BaseQuickAdapter<MedicineDiagnosis, BaseViewHolder>(R.layout.item_diagnosis_select) {
        override fun convert(helper: BaseViewHolder, item: MedicineDiagnosis?) {
            if(null != item) {
                // Shows the alias unless it is null or blank, so an alias of only spaces falls
                // back to diseaseStr.
                helper.setText(
                    R.id.v_diagnosis,
                    if (item.diseaseAlias == null || item.diseaseAlias!!.isBlank()) item.diseaseStr else item.diseaseAlias
                )
            }
        }
    }
    // ---------------------------------- USUAL LIST --------------------------------------------
    private class UsualAdapter :
        BaseQuickAdapter<MedicineDiagnosis, BaseViewHolder>(R.layout.item_diagnosis_usual) {
        override fun convert(helper: BaseViewHolder, item: MedicineDiagnosis?) {
            if(null != item) {
                helper.setText(
                    R.id.v_diagnosis,
                    if (item.diseaseAlias == null || item.diseaseAlias!!.isBlank()) item.diseaseStr else item.diseaseAlias
                )
            }
        }
    }
    // ---------------------------------- SEARCH LIST --------------------------------------------
    private class SearchAdapter :
        BaseQuickAdapter<MedicineDiagnosis, BaseViewHolder>(R.layout.item_diagnosis_search) {
        /**
         * Set by the activity before each query; null until the first one.
         */
        private var selectDiagnosis : List<MedicineDiagnosis>? = null

        override fun convert(helper: BaseViewHolder, item: MedicineDiagnosis?) {
            val v_diagnosis = helper.getView<TextView>(R.id.v_diagnosis)
            if(null != item) {
                // Marks the row's item as selected when its id matches a chosen diagnosis. This
                // line only ever sets the flag to true.
                selectDiagnosis?.forEach {
                    if(it.id == item.id)
                        item.selected = true
                }
                v_diagnosis.isSelected = item.selected
                v_diagnosis.text =
                    if (item.diseaseAlias == null || item.diseaseAlias!!.isBlank()) item.diseaseStr else item.diseaseAlias
            }
        }

        fun setSelectDiagnosis(data: List<MedicineDiagnosis>){
            this.selectDiagnosis = data
        }
    }
}
