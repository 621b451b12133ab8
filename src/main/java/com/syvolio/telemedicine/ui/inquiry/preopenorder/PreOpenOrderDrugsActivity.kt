/*
 * Lets the user review and edit the medicines held in InquiryRepository before a pre-opened order
 * continues. It runs in western mode (1) or Chinese mode (2), chosen from the repository's
 * department id. On creation it takes a snapshot of the set amount and the medicines so that
 * leaving through back can restore them, and onResume reloads the list and label data through the
 * presenter. Each edit writes to the repository and then refreshes the title, the adapter's
 * warnings and the label panel. The next button runs a chain of checks and finishes only when the
 * chain reaches its end.
 */
package com.syvolio.telemedicine.ui.inquiry.preopenorder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.garneno.rzui.basic.showBasicPopup
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineLabel
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.ChineseAmountDialog
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.medicine.MedicineLabelAdapter
import com.syvolio.telemedicine.ui.inquiry.medicine.MedicineSearchActivity
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoHelper
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.KKeyboard
import com.syvolio.telemedicine.util.SpanUtil
import com.syvolio.telemedicine.util.singleClick
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_open_pre_order_drugs.*

class PreOpenOrderDrugsActivity : BaseMvpActivity<PreOpenOrderDrugsContract.View, PreOpenOrderDrugsPresenter>(), PreOpenOrderDrugsContract.View {

    // Set at construction, so the value is in place before any lifecycle callback of the base
    // activity runs.
    init {
        mLightStatusBar = true
    }

    // True only while updateSetAmount writes into the set-amount EditText, so the TextWatcher
    // skips that code-driven change instead of saving it back to the repository.
    private var mCodeChangeEditText = false
    private val mAdapter: PreOpenOrderDrugsAdapter by lazy { PreOpenOrderDrugsAdapter() }
    private val mWarnAdapter: MedicineLabelAdapter by lazy { MedicineLabelAdapter() }
    // Drug id passed by launch. It is scrolled to once after the first list load, then cleared so
    // later resumes don't jump to it again.
    private var mDefErpDrugId: String = ""

    // Fresh Medicine objects, filled by resetMedicines from each repository medicine at creation.
    // onBackPressed hands them back to the repository when the user discards.
    private val oldMedicines: MutableList<Medicine> = mutableListOf()
    // Set amount at creation, restored together with oldMedicines on discard.
    private var oldSetAmount: Int = 1
    // 1 means western and 2 means Chinese. Set by initMedicineType and read by every check and
    // refresh below.
    internal var mMedicineType: Int = 1

    companion object {
        fun launch(context: Context, erpDrugId: String?) {
            context.startActivity(Intent(context, PreOpenOrderDrugsActivity::class.java).apply {
                // With SINGLE_TOP, a launch while this activity is already on top doesn't stack a
                // second instance. The extra may be null, and initView turns that into an empty
                // string.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("erpDrugId", erpDrugId)
            })
        }
    }

    override fun createPresenter(): PreOpenOrderDrugsPresenter = PreOpenOrderDrugsPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_open_pre_order_drugs

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mDefErpDrugId = intent.getStringExtra("erpDrugId") ?: ""

        // The snapshot is taken before any handler can change the repository, so discarding
        // restores the state the screen opened with.
        oldSetAmount = InquiryRepository.getMedicineSetAmount()
        oldMedicines.clear()
        InquiryRepository.getMedicines().forEach {
            oldMedicines.add(Medicine().apply { resetMedicines(it) })
        }

        // Must run before initUI, which decides from mMedicineType whether to show the Chinese set
        // layout.
        initMedicineType()
        initUI()
        initList()
        // Initial label check with a no-op continuation. onResume runs it again after the
        // presenter reports labels.
        updateMedicineLabel {}
    }

    private fun initUI() {
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))

        v_toolbar_back.setOnClickListener { onBackPressed() }

        // Without an ERP binding nothing proceeds. Western mode must first pass the violation
        // check, whose popup returns false and stops the chain. Both modes then run the shared ERP
        // dialog chain.
        v_btn_next.singleClick {
            if (InquiryRepository.erpMedicineHasBinding()) {
                if (mMedicineType == 1) {
                    // 判断是否有违禁药
                    if (verifyViolationMedicineDialog()) {
                        chineseAndWesternCommonCheck()
                    }
                } else {
                    chineseAndWesternCommonCheck()
                }
            } else {
                this@PreOpenOrderDrugsActivity.showToast(R.string.medicine_cart_cant_skip_hint)
            }
        }

        if (mMedicineType == 2) {
            initChineseSetLayout()
        }
    }


    // Each PatientInfoHelper call gets a lambda that scrolls to a drug id and a trailing lambda
    // that holds the next step, so the three checks run nested in this order. At the end, Chinese
    // mode finishes unless the excess popup shows. Western mode finishes directly when no unused
    // ERP medicine exists; otherwise it goes through the label and repeat checks.
    internal fun chineseAndWesternCommonCheck() {
        PatientInfoHelper.erpMerNotMatchedDialog(this, {
            scrollByDrugId(it)
        }) {
            PatientInfoHelper.erpMerNumNoMatchDialog(this, {
                scrollByDrugId(it)
            }) {
                PatientInfoHelper.erpMerNumExceededDialog(this) {
                    if (mMedicineType == 2) {
                        if (isChineseExcessiveWarning()) {
                            finish()
                        }
                    } else {
                        // When any unused ERP medicine is present, the label check and
                        // the repeat check run before closing. Otherwise the screen closes
                        // directly.
                        if (InquiryRepository.getErpUnusedMedicines().size > 0) {
                            checkWesternOther { checkSuccess() }
                        } else {
                            finish()
                        }
                    }
                }
            }
        }
    }

    // Collects unused ERP medicines whose western part has forbiddenFlag 1 or isViolationDrug 2.
    // With none it returns true. Otherwise it shows a non-cancelable popup with one line per drug
    // (name in one colour, notice in grey) and returns false so the caller stops. Example: two
    // flagged drugs give a two-line message.
    internal fun verifyViolationMedicineDialog(): Boolean {
        val showList = mutableListOf<Medicine>()
        InquiryRepository.getErpUnusedMedicines().forEach {
            if (it.western.forbiddenFlag == 1 || it.western.isViolationDrug == 2) {
                showList.add(it)
            }
        }
        if (showList.isEmpty()) {
            return true
        }

        val message = SpannableStringBuilder()
        showList.forEach {
            message.append("【${it.western.name}】", ForegroundColorSpan(Color.parseColor("#FE8125")), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            message.append(",为违禁药，请重新选择", ForegroundColorSpan(Color.parseColor("#666666")), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            message.append("\n")
        }
        showBasicPopup(
            context = this,
            title = "提示",
            primaryContent = message,
            positiveText = "去修改",
            cancelable = false
        )
        return false
    }

    // Chinese mode hides the label panel and shows the set counter. Each change saves to the
    // repository first; the title and per-item excess warnings are then recomputed from the saved
    // value.
    private fun initChineseSetLayout() {
        cl_warn.visibility = View.GONE
        cl_chinese_top.visibility = View.VISIBLE

        updateSetAmount()

        // 减少
        v_select_set_reduce.setOnClickListener {
            // Read from the repository rather than the text, so a value typed and saved by the
            // TextWatcher is counted. At 1, a press leaves it at 1 and shows a toast.
            var setAmount = InquiryRepository.getMedicineSetAmount()
            if (setAmount > 1) {
                setAmount -= 1
                InquiryRepository.saveMedicineSetAmount(setAmount)
            } else {
                this.showToast("最少选择1付中药")
            }
            updateSetAmount()
            updateSelectListWarningInfo()
        }
        // 增加
        v_select_set_increase.setOnClickListener {
            var setAmount = InquiryRepository.getMedicineSetAmount()
            // Capped at 99: at 99 a press only shows a toast and re-renders.
            if (setAmount < 99) {
                setAmount += 1
                InquiryRepository.saveMedicineSetAmount(setAmount)
            } else {
                this.showToast("最多选择99付中药")
            }
            updateSetAmount()
            updateSelectListWarningInfo()
        }


        v_select_set_amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typed text that isn't a positive integer saves 1. Empty text or letters throw
                // NumberFormatException, and "0" or "-3" fail amount > 0. The field itself is only
                // rewritten by updateSetAmount when focus leaves it.
                if (mCodeChangeEditText.not()) {
                    try {
                        val amount = s.toString().toInt()
                        if (amount > 0) {
                            InquiryRepository.saveMedicineSetAmount(amount)
                        } else {
                            InquiryRepository.saveMedicineSetAmount(1)
                        }
                    } catch (e: NumberFormatException) {
                        InquiryRepository.saveMedicineSetAmount(1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        //Edittext的焦点监听
        v_select_set_amount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Warnings are recalculated only when focus is lost, not on every keystroke, and
                // the text is synced to the saved value at that point.
                updateSetAmount()
                updateSelectListWarningInfo()
            }
        }
        //点击软键盘右下角的完成按钮(ActionId为6)时
        v_select_set_amount.setOnEditorActionListener { v, actionId, event ->
            if (actionId == 6) {
                //隐藏键盘
                v.clearFocus()
                KKeyboard.hideSoftInput(v)
            }
            // Returning false leaves the action to default handling after the keyboard is hidden.
            return@setOnEditorActionListener false
        }
    }

    private fun initMedicineType() {
        // Any department other than the Chinese pre-open one falls back to western mode.
        mMedicineType = if (InquiryRepository.getDepartmentId() == Department.ID_PRE_OPEN_ORDER_CHINESE) 2 else 1
    }

    private fun initList() {
        list.adapter = mAdapter.also {
            it.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_del -> {
                        // Type is read before calling the presenter, so it reflects the row that
                        // was tapped.
                        val medicineType = (adapter.getItem(position) as Medicine).type
                        mPresenter.removeMedicine(position) {
                            removeMedicineUi(medicineType)
                        }
                    }
                    R.id.amount -> {
                        // The dialog writes the value straight onto this row's chinese object;
                        // warnings are then recomputed against the current set amount.
                        val medicine = (adapter.getItem(position) as Medicine).chinese
                        XPopup.Builder(this@PreOpenOrderDrugsActivity)
                            .autoOpenSoftInput(true)
                            .asCustom(ChineseAmountDialog(this@PreOpenOrderDrugsActivity, medicine)
                                .setOnSubmitListener { _, value ->
                                    medicine.amount = value
                                    updateSelectListWarningInfo()
                                }).show()
                    }
                    R.id.tv_association_title -> {
                        val item = (adapter.getItem(position) as Medicine)
                        // Opens search for the item at this position. The last argument is the
                        // item's erpNum, with the western value converted by toFloat to match the
                        // Chinese one.
                        MedicineSearchActivity.launch(this@PreOpenOrderDrugsActivity, false, position, "", if (item.type == 2) item.chinese.erpNum else item.western.erpNum.toFloat())
                    }
                }
            }
            // The adapter reports whether any item exceeds its limit, and the warning under the
            // set counter follows that flag.
            it.setAmountExcessiveListener(object : PreOpenOrderDrugsAdapter.AmountExcessiveListener {
                override fun onExcess(show: Boolean) {
                    v_select_set_warning.visibility = if (show) View.VISIBLE else View.GONE
                }
            })
        }
        findViewById<RecyclerView>(R.id.rv_warn_list).adapter = mWarnAdapter
    }


    override fun onBackPressed() {
        // Always asks first. Exit restores the snapshot from initView, so edits made here are
        // dropped; continue-editing just closes the dialog.
        XPopup.Builder(mContext)
            .asCustom(
                MdtCenterDialog.Builder(mContext)
                    .setMessage("退出后，内容将不被保存，是否退出？")
                    .setNegativeButton("退出") {
                        InquiryRepository.saveMedicineSetAmount(oldSetAmount)
                        InquiryRepository.resetMedicines(oldMedicines)
                        finish()
                    }
                    .setPositiveButton("继续编辑", null as MdtCenterDialog.OnClickListener?)
                    .build()
            )
            .show()
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        // The first callback receives the list. The second receives labels for the warning panel,
        // after which updateMedicineLabel re-queries from the repository and its result replaces
        // the labels just set.
        mPresenter.loadMedicines({
            mAdapter.setNewData(it)
            if (mDefErpDrugId.isNotBlank()) {
                scrollByDrugId(mDefErpDrugId)
                mDefErpDrugId = ""
            }
        }, { labels ->
            mWarnAdapter.setNewData(labels)
            updateMedicineLabel {}
        })

        // Refreshed at once from the adapter's current data, which may still be the previous list
        // until the presenter's callback runs.
        updateSetAmount()
        updateSelectListWarningInfo()
    }

    internal fun removeMedicineUi(medicineType: Int) {
        updateSetAmount()
        updateSelectListWarningInfo()
        // Only western removals re-query labels, since the label check reads western ids.
        if (medicineType == 1) {
            updateMedicineLabel {}
        }
    }

    // Walks every item and scrolls on each match, so with duplicate ids the list ends at the last
    // matching position.
    internal fun scrollByDrugId(erpDrugId: String) {
        val medicines = mAdapter.data
        medicines.forEachIndexed { index, medicine ->
            if (medicine.type == 1 && medicine.western.erpDrugId == erpDrugId) {
                list.scrollToPosition(index)
            } else if (medicine.type == 2 && medicine.chinese.erpDrugId == erpDrugId) {
                list.scrollToPosition(index)
            }
        }
    }

    // Only positive western ids are sent. With no unused ERP medicines the panel is cleared
    // locally and block runs at once; otherwise block runs in the presenter's callback after the
    // panel updates.
    private fun updateMedicineLabel(block: () -> Unit) {
        val erpUnusedMedicines = InquiryRepository.getErpUnusedMedicines()
        if (erpUnusedMedicines.size > 0) {
            val medicineIds = ArrayList<Int>()
            for (erpMedicine in erpUnusedMedicines) {
                val medicineId = erpMedicine.western.id
                if (medicineId > 0) {
                    medicineIds.add(medicineId)
                }
            }
            mPresenter.checkMedicineLabel(medicineIds) { labels ->
                updateMedicineLabel(labels)
                block()
            }
        } else {
            updateMedicineLabel(null as List<MedicineLabel>?)
            block()
        }
    }


    // Null and empty both hide the panel. Otherwise the count text shows data.size, and
    // checkWesternOther later reuses that text in its toast.
    private fun updateMedicineLabel(data: List<MedicineLabel>?) {
        if (null == data || data.isEmpty()) {
            cl_warn.visibility = View.GONE
            mWarnAdapter.data.clear()
        } else {
            cl_warn.visibility = View.VISIBLE
            tv_warn_count.text = getString(R.string.medicine_cart_label_inner, data.size)
            mWarnAdapter.setNewData(data)
        }
    }

    // Western mode flags repeats, and Chinese mode compares item amounts with the current set
    // count. A full rebind follows because either check may change any row.
    internal fun updateSelectListWarningInfo() {
        if (mMedicineType == 1) {
            mAdapter.updateWesternRepeatWarning()
        } else if (mMedicineType == 2) {
            val medicineSetAmount: Int = InquiryRepository.getMedicineSetAmount()
            mAdapter.updateChineseExcessiveWarning(medicineSetAmount)
        }
        mAdapter.notifyDataSetChanged()
    }

    // Count is the adapter's item count. Example: with 3 items and 5 sets, the Chinese title is
    // formatted with 3 and 5, and the EditText shows "5" without triggering a save.
    private fun updateSetAmount() {
        val count = mAdapter.itemCount
        val setAmount = InquiryRepository.getMedicineSetAmount()
        if (mMedicineType == 2) {
            v_select_set_amount.setEditTextContentNotEndlessLoop(setAmount.toString())
            v_select_title.text = SpanUtil.fromHtml(getString(R.string.pre_open_order_drugs_count_chinese, count, setAmount))
        } else {
            v_select_title.text = SpanUtil.fromHtml(getString(R.string.pre_open_order_drugs_count, count))
        }
    }

    // Brackets setText with the flag because the TextWatcher runs synchronously inside setText and
    // must skip saving for this write.
    private fun EditText.setEditTextContentNotEndlessLoop(text: String) {
        mCodeChangeEditText = true
        setText(text)
        mCodeChangeEditText = false
    }

    // Returns true when no item is over its limit. Otherwise it shows a popup and returns false so
    // the caller doesn't finish.
    internal fun isChineseExcessiveWarning(): Boolean {
        return if (mAdapter.isChineseExcessiveWarning()) {
            showBasicPopup(
                context = this@PreOpenOrderDrugsActivity,
                title = "提示",
                primaryContent = "中药极量超过单付最大限制，请修改。",
                positiveText = "确定"
            )
            false
        } else {
            true
        }
    }

    // Takes the label panel's visibility as the result of the last label check. While it is
    // visible, submission is blocked with a toast built from the panel's count text.
    internal fun checkWesternOther(block: () -> Unit) {
        if (cl_warn.visibility == View.VISIBLE) {
            showToast(tv_warn_count.text.toString() + ",请先修改药品后提交")
        } else {
            block()
        }
    }

    // On repeats, the user can either finish anyway or stay to edit; without repeats the screen
    // closes at once.
    internal fun checkSuccess() {
        if (mAdapter.isWesternRepeat()) {
            XPopup.Builder(this)
                .asCustom(
                    MdtCenterDialog.Builder(this)
                        .setMessage(R.string.medicine_cart_cant_repeat_effect)
                        .setNegativeButton(R.string.medicine_cart_cant_repeat_effect_btn_ignore) {
                            finish()
                        }
                        .setPositiveButton(R.string.medicine_cart_cant_repeat_effect_btn_edit) {}
                        .build()
                ).show()
        } else {
            finish()
        }
    }
}
