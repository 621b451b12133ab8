/*
 * Hosts ErpApprovalListFragment under a title bar overlay. initView reads the optional counts,
 * inflates the bar and installs the fragment. The public methods then update the bar and push ERP
 * switches, reloads and the end of multi-select into the fragment. The fragment and the bar views
 * are lateinit, so none of these methods may be called before initView.
 */
package com.garneno.mdt.erpInfo.approval

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.ApprovalNotTreatedNum
import com.garneno.mdt.common.bean.ErpType
import com.garneno.mdt.databinding.ActivityErpApprovalBinding
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt

/**
 * 移动审批：承载 ErpApprovalListFragment。标题栏显示当前 ERP，两个 ERP 都已绑定时可切换；
 * 多选审批时标题栏显示“取消”退出多选。路由参数 approvalNotTreatedNum（各 ERP 的未处理数，可不传）。
 */
class ErpApprovalMangerActivity : BaseBindingActivity<ActivityErpApprovalBinding>() {

    /**
     * 列表页刷新后写入的最新未处理数。
     */
    var approvalNotTreatedNum: ApprovalNotTreatedNum = ApprovalNotTreatedNum()

    private lateinit var fragment: ErpApprovalListFragment
    private lateinit var tvErpType: TextView
    private lateinit var tvCancel: TextView
    private var isMultiSelect = false

    override fun setBindingView() = R.layout.activity_erp_approval

    override fun initView() {
        (intent.getSerializableExtra(ErpApprovalListFragment.NOT_TREATED_NUM) as? ApprovalNotTreatedNum)?.let {
            // The as? cast keeps the default counts when the extra is absent or of another type.
            approvalNotTreatedNum = it
        }
        // With attachToRoot true, inflate returns the root itself rather than the new layout, so
        // the lookups below search the whole tree; the cast fails if the root is not a ViewGroup.
        val content = LayoutInflater.from(this)
            .inflate(R.layout.layout_erp_approval_manager, mBinding.root as android.view.ViewGroup, true)
        tvErpType = content.findViewById(R.id.tv_erp_type)
        tvCancel = content.findViewById(R.id.tv_cancel)
        content.findViewById<View>(R.id.ib_back).setOnClickListener { onBackPressed() }
        tvCancel.setOnClickListener { multiSelectInterface(false) }
        fragment = ErpApprovalListFragment.newInstance(approvalNotTreatedNum)
        FragmentUtils.replace(supportFragmentManager, fragment, R.id.fl_erp_approval)
    }

    override fun initData() {
    }

    /**
     * 显示当前 ERP；两个都已绑定时点击可切换到另一个。
     */
    fun showErpTypeName(lsErpInfo: ErpBindInfoFromMdt?, wdErpInfo: ErpBindInfoFromMdt?) {
        // The label is hidden only when neither ERP is bound; with exactly one bound it shows but
        // cannot be clicked.
        tvErpType.visibility = if (lsErpInfo == null && wdErpInfo == null) View.GONE else View.VISIBLE
        if (lsErpInfo != null && wdErpInfo != null) {
            tvErpType.setOnClickListener {
                val types = arrayOf(ErpType.LSERP, ErpType.WDERP)
                AlertDialog.Builder(this)
                    .setItems(types.map { it.tpyeName }.toTypedArray()) { _, which ->
                        val type = types[which]
                        // Items follow the types array, so which 0 is LSERP and 1 is WDERP.
                        // Picking the ERP already shown does nothing; any other pick gives the
                        // fragment that ERP's info and key, renames the label and reloads the
                        // list.
                        if (fragment.erpTpyeKey != type.key) {
                            fragment.erpInfo = if (type == ErpType.LSERP) lsErpInfo else wdErpInfo
                            fragment.erpTpyeKey = type.key
                            setErpTypeName(type.tpyeName)
                            fragment.getData(true)
                        }
                    }
                    .show()
            }
        } else {
            // Clearing the listener removes a switcher left from an earlier call in which both
            // were bound.
            tvErpType.setOnClickListener(null)
        }
    }

    fun setErpTypeName(name: String) {
        tvErpType.text = name
    }

    /**
     * 列表进入多选时调用（true）；退出多选由这里通知列表（false）。
     */
    fun multiSelectInterface(isMultiSel: Boolean) {
        isMultiSelect = isMultiSel
        tvCancel.visibility = if (isMultiSel) View.VISIBLE else View.GONE
        // Passing true only shows tv_cancel; the fragment is told only when multi-select ends.
        if (!isMultiSel) {
            fragment.multiSelectInterface(false)
        }
    }

    override fun onBackPressed() {
        // Back first leaves multi-select, and only a second back closes the page.
        if (isMultiSelect) {
            multiSelectInterface(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 审批详情处理完单据后回到这里，列表与未处理数重新加载
        if (requestCode == ErpApprovalListFragment.REQUEST_CODE_MODIFY && resultCode == RESULT_OK) {
            fragment.getData(true)
        }
    }
}
