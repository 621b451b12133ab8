/*
 * Shows one ERP approval bill and lets the user agree to it or reject it from the same screen.
 * Intent extras fill the bill fields; initData then asks ErpApprovalViewModel for the detail. The
 * approvalDetail LiveData comes back and is turned into an ordered list of numbered rows, which
 * goes to ErpApprovalDetailAdapter together with the whole details object. The agree and reject
 * buttons call toAuditBill, and the operateState LiveData then either closes the screen with
 * RESULT_OK or moves billNo and approvalType to the next bill and reloads. Every request reads the
 * same billNo, approvalType, erpType and erpUserInfo fields.
 */
package com.garneno.mdt.erpInfo.approval

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.AppovalDetailInfoAll
import com.garneno.mdt.common.bean.AppovalDetailItem
import com.garneno.mdt.common.bean.AppovalDetailItemsAll
import com.garneno.mdt.common.bean.AppovalDetails
import com.garneno.mdt.common.bean.ApprovalBasicInfo
import com.garneno.mdt.common.bean.ApprovalNode
import com.garneno.mdt.common.bean.ApproverInfo
import com.garneno.mdt.common.bean.ErpApprovalReqState
import com.garneno.mdt.common.bean.ErpApprovalType
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.common.utils.SpaceItemDecoration
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.ActivityErpApprovalDetailsBinding
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt

class ErpApprovalDetail : BaseBindingActivity<ActivityErpApprovalDetailsBinding>() {
    /**
     * Overwritten with nextBillNo after a successful approval that names a next bill, so it holds
     * the bill currently on screen.
     */
    var billNo: String? = null //单据编号
    /**
     * Reads -1 when the intent carries no erpType extra.
     */
    var erpType: Int? = null
    var approvalTypeName: String? = null //当前单据名称
    /**
     * Sent with billNo in every detail and audit request, and replaced together with it when an
     * approval chains to the next bill.
     */
    var approvalType: String? = null
    var erpAgentId: String? = null //erp账号

    /**
     * Taken from the intent as a Parcelable; initView builds a fallback when the extra is absent,
     * so later requests get a value.
     */
    var erpUserInfo: ErpBindInfoFromMdt?= null

    /**
     * Read once in initView, only to decide whether the agree/reject bar is shown.
     */
    var approvalState: Int? = null //审批状态
    private val mAdapter by lazy { ErpApprovalDetailAdapter() }
    /**
     * Becomes true on the first operateState emission and is never reset, so leaving through the
     * back icon after any audit attempt reports RESULT_OK.
     */
    var operated: Boolean = false
    override fun setBindingView(): Int = R.layout.activity_erp_approval_details

    override fun initView() {

        // getIntExtra falls back to -1 for erpType and approvalState, and the string extras are
        // null when missing.
        billNo = intent?.getStringExtra("billNo")
        erpType = intent?.getIntExtra("erpType", -1)
        approvalState = intent?.getIntExtra("approvalState", -1)
        erpUserInfo = intent?.getParcelableExtra("erpUserInfo")
        approvalType = intent?.getStringExtra("approvalType")
        approvalTypeName = intent?.getStringExtra("approvalTypeName")
       erpAgentId = intent?.getStringExtra("erpAgentId")

        // The fallback keeps only the agent id (empty if that extra is missing too), with zero or
        // empty values for every other field.
        if(erpUserInfo==null){
            erpUserInfo = ErpBindInfoFromMdt(0L, 0, erpAgentId ?: "", "", "", "")
        }

        // The bar is shown only when the passed state equals the pending-approval key; any other
        // value hides it.
        if (approvalState != ErpApprovalReqState.pendingApproval.stateKey) {
            mBinding.llAllOperate.visibility = View.GONE
        } else {
            mBinding.llAllOperate.visibility = View.VISIBLE
        }

        // Sets RESULT_OK before finishing only if an audit was attempted, so the opening screen
        // can tell whether anything changed.
        mBinding.ivBack.setOnClickListener {
            if (operated) {
                setResult(RESULT_OK)
            }
            finish()
        }

        // Only pull-to-refresh is used, because the detail is a single bill and not a paged list.
        mBinding.refreshLayout.setEnableLoadMore(false)


        //同意
        val rtvAgree = mBinding.rtvAgree
        rtvAgree.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            //800ms内的重复点击不处理
            if (currentTimeMillis - rtvAgree.lastClickTime > 800 || rtvAgree is Checkable) {
                rtvAgree.lastClickTime = currentTimeMillis
                // Sends AGREE for the current bill; the outcome comes back through operateState,
                // not as a return value.
                mViewModel.toAuditBill(
                    this,
                    billNo!!,
                    approvalType!!,
                    erpType!!,
                    erpUserInfo!!,
                    ErpApprovalViewModel.AGREE
                )
            }
        }
        //驳回
        val rtvOverrule = mBinding.rtvOverrule
        rtvOverrule.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            //800ms内的重复点击不处理
            if (currentTimeMillis - rtvOverrule.lastClickTime > 800 || rtvOverrule is Checkable) {
                rtvOverrule.lastClickTime = currentTimeMillis
                mViewModel.toAuditBill(
                    this,
                    billNo!!,
                    approvalType!!,
                    erpType!!,
                    erpUserInfo!!,
                    ErpApprovalViewModel.REFUSE
                )
            }
        }
        // The toolbar and status bar turn white once the content scrolls more than 10 px and go
        // back to transparent at 10 px or less, so the header stays readable over scrolled
        // content.
        mBinding.nsv.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > 10) {
                    mBinding.statusBar.setBackgroundColor(Color.WHITE)
                    mBinding.toolBar.setBackgroundColor(Color.WHITE)
                } else {
                    mBinding.statusBar.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.toolBar.setBackgroundColor(Color.TRANSPARENT)
                }
            })

        mBinding.recyclerView.adapter = mAdapter
        // Adds 11 dp, converted to pixels, as spacing between rows.
        mBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DensityUtil.dip2px(
                    11F
                ), 0
            )
        )

        // Reloads with isLoading false, so the refresh layout's own indicator is shown instead of
        // the loading dialog.
        mBinding.refreshLayout.setOnRefreshListener { layout ->
            getApprovalDetail(false)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id){
                // Flips isLocalExpand on the approval info held by the adapter, then redraws only
                // the tapped row so the new state is applied.
                R.id.tv_expansion->{
                    val appovalDetails= (adapter as ErpApprovalDetailAdapter).mAppovalDetails
                    appovalDetails?.approvalInfo?.apply {
                        isLocalExpand= !isLocalExpand
                    }
                    adapter.notifyItemChanged(position)
                }
                R.id.tv_all_goods->{
                    // Opens the full goods list for the same bill, passing -1 when erpType is
                    // null.
                    ARouter.getInstance().build("/mdt/erpInfo/approval/ErpApprovalDetailItems")
                        .withInt("erpType", erpType ?: -1)
                        .withString("billNo", billNo)
                        .withParcelable("erpUserInfo", erpUserInfo)
                        .withString("approvalType",approvalType)
                        .navigation()
                }
            }
        }

        // Observers are registered at the end of initView, after the adapter and all listeners are
        // set up.
        initObserve()
    }

    /**
     * Refreshes the title from approvalTypeName on every load, then requests the detail.
     * User-started loads show the dialog by default, while a pull-to-refresh passes false.
     */
    fun getApprovalDetail(isLoading:Boolean=true){
        mBinding.tvTitle.setText("$approvalTypeName" + "详情")
        mViewModel.getApprovalDetail(
            approvalType!!,
            billNo!!,
            erpType!!,
            erpUserInfo!!,
            isLoading,
            true
        )
    }

    /**
     * First load of the bill, with the loading dialog.
     */
    override fun initData() {
        getApprovalDetail()
    }

    /**
     * Created directly when the activity is constructed, so each activity instance has its own
     * view model.
     */
    val mViewModel = ErpApprovalViewModel()

    private fun initObserve() {
        // One emission may carry a loading flag, a success payload and an error message; each is
        // handled independently in that order.
        mViewModel.approvalDetail.observe(this) {
            it.apply {
                if (isLoading) {
                    showDialog()
                } else {
                    dismissDialog()
                }
                // A success clears the no-data view. It then builds the row list from the payload
                // and hands the adapter both the details object and that list.
                isSuccess?.let {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    mBinding.noDataLayout.setShowNodata(false)
                    val list= conversionAppovalDetailItem(it)
                    mAdapter.setAppovalDetails(it)
                    mAdapter.setNewData(list)
                }
                // Every error ends the refresh animation. The error message is shown as a toast
                // whenever it is not empty.
                isError?.let {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    // Only refresh-type failures empty the list and show the network-error
                    // placeholder, and they remove any footer views.
                    if (isRefresh) {
                        mAdapter.setNewData(ArrayList())
                        mBinding.noDataLayout.setTipContent("网路异常")
                        mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                        mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                        mBinding.noDataLayout.setShowNodata(true)
                        mAdapter.removeAllFooterView()
                    }
                    if (!TextUtils.isEmpty(it)) {
                        toast(this@ErpApprovalDetail, it)
                    }
                }
            }
        }

        // Handles the result of an agree or reject request sent by the two buttons.
        mViewModel.operateState.observe(this) {
            it.apply {
                // Set before checking the outcome, so a failed or still-loading audit also counts
                // as an operation for the back result.
                operated = true
                if (isLoading) {
                    showDialog()
                } else {
                    dismissDialog()
                }

                isSuccess?.let {
                    // If either the next bill type or the next bill number is empty, there is
                    // nothing to chain to, so the screen closes with RESULT_OK.
                    if (TextUtils.isEmpty(it.approvalType) || TextUtils.isEmpty(it.nextBillNo)) {
                        //下一步操作单据编号和下一步操作单据类型有一个为空的话,则关闭页面
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        //重新计算billNo的值，然后查询下一个单据的详情
                        it.approvalType?.let {
                            approvalType = it
                        }
                        it.nextBillNo?.let {
                                billNo = it
                        }
                        // Loads the next bill with the loading dialog, using the type and number
                        // just stored.
                        getApprovalDetail()
                    }
                }

                // Audit failures only show a toast prefixed with the operation-error text; the
                // list and placeholder are left as they are.
                isError?.let {
                    if (!StringUtils.isEmpty(it)) {
                        ToastUtils.showShort("操作异常:$it")
                    }
                }
            }
        }
    }

    /**
     * Builds the ordered row list the adapter renders, where each number stands for one kind of
     * row. Two rows come first when basic info exists, then up to two rows chosen by bill type,
     * then the process row when process info exists.
     */
    private fun conversionAppovalDetailItem(appovalDetails: AppovalDetails): List<AppovalDetailItem> {
        val list= mutableListOf<AppovalDetailItem>()
        // Rows 1 and 2 both depend only on basic info being present.
        if (appovalDetails.approvalBasicInfo != null) {
            list.add(AppovalDetailItem(1))
            list.add(AppovalDetailItem(2))
        }
        //按单据类型添加对应的详情项
        when(appovalDetails.approvalBasicInfo?.billTypeCode){
            // Each bill type has its own pair of row numbers: the first is added when approvalInfo
            // is present, the second when appovalFirstItem is present. A bill code not listed here
            // adds neither row.
            ErpApprovalType.purchasePaymentSchedule.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(4))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(5))
                }
            }
            ErpApprovalType.purchaseOrder.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(6))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(7))
                }
            }
            ErpApprovalType.pleaseAskForAManifest.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(8))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(9))
                }
            }
            ErpApprovalType.priceAdjustment.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(10))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(11))
                }
            }
            ErpApprovalType.firstCommodity.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(12))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(13))
                }
            }
            // This type has only the approvalInfo row and no appovalFirstItem row.
            ErpApprovalType.firstBusiness.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(14))
                }
            }
            ErpApprovalType.distributionOutboundInvoicing.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(16))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(17))
                }
            }
            ErpApprovalType.branchPriceAdjustment.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(22))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(23))
                }
            }
            ErpApprovalType.PurchaseRefund.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(18))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(19))
                }
            }
            ErpApprovalType.commodityProfitAndLoss.typeKey ->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(20))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(21))
                }
            }
            ErpApprovalType.unifiedRetailPriceControl.typeKey->{
                if (appovalDetails.approvalInfo != null) {
                    list.add(AppovalDetailItem(24))
                }
                if (appovalDetails.appovalFirstItem != null){
                    list.add(AppovalDetailItem(25))
                }
            }
        }
        // Added last, and only when the process node list is neither null nor empty.
        if(!appovalDetails.approvalProcessInfo.isNullOrEmpty()){
            list.add(AppovalDetailItem(3))
        }

        // Example: a purchase-order bill with basic info, approval info, a first item and a
        // non-empty process list gives rows 1, 2, 6, 7, 3 in that order; the same bill without
        // basic info gets no type rows either and yields only row 3.
        return list
    }
    private fun test():AppovalDetails{
        val approvalBasicInfo = ApprovalBasicInfo(
            applicantId = "123456",
            currentStatus = 1,
            applicantName = "John Smith",
            applicationTime = "2022-01-01 10:00:00",
            billNo = "20220101001",
            billTypeName = "采购付款计划",
            billCode = "采购单",
            departmentId = "1001",
            departmentName = "采购部",
            orgId = "001",
            orgName = "ABC公司",
            summary = "这是一个测试",
            remark = "采购办公用品"
        )

        val approverInfo1 = ApproverInfo(approvalStatus = 4, approvalTime = "2022-01-01 10:00:00", approverId = "111", approverName = "Alice", remark = "同意")
        val approverInfo2 = ApproverInfo(approvalStatus = 4, approvalTime = "2022-01-02 10:00:00", approverId = "222", approverName = "Bob", remark = "同意")
        val approverInfo3 = ApproverInfo(approvalStatus = 4, approvalTime = "2022-01-03 10:00:00", approverId = "333", approverName = "Charlie", remark = "同意")
        val approverInfo4 = ApproverInfo(approvalStatus = 4, approvalTime = "2022-01-04 10:00:00", approverId = "444", approverName = "David", remark = "同意")
        val approverInfo5 = ApproverInfo(approvalStatus = 4, approvalTime = "2022-01-05 10:00:00", approverId = "555", approverName = "Emma", remark = "同意")
        val approverInfo6 = ApproverInfo(approvalStatus = 1, approverId = "666", approverName = "Frank")
        val approverInfo7 = ApproverInfo(approvalStatus = 1, approverId = "777", approverName = "Grace")
        val approverInfo8 = ApproverInfo(approvalStatus = 1, approverId = "888", approverName = "Henry")
        val approverInfo9 = ApproverInfo(approvalStatus = 1, approverId = "999", approverName = "Isabella")

        val approvalNode1 = ApprovalNode(nodeName = "节点1", nodeStatus = 4, nodeNum = 1, approverList = listOf(approverInfo1, approverInfo2))
        val approvalNode2 = ApprovalNode(nodeName = "节点2", nodeStatus = 4, nodeNum = 2, approverList = listOf(approverInfo3))
        val approvalNode3 = ApprovalNode(nodeName = "节点3", nodeStatus = 4, nodeNum = 3, approverList = listOf(approverInfo4, approverInfo5))
        val approvalNode4 = ApprovalNode(nodeName = "节点4", nodeStatus = 1, nodeNum = 4, approverList = listOf(approverInfo6))
        val approvalNode5 = ApprovalNode(nodeName = "节点5", nodeStatus = 1, nodeNum = 5, approverList = listOf(approverInfo7, approverInfo8, approverInfo9))

        val approvalProcessInfo = listOf(approvalNode1, approvalNode2, approvalNode3, approvalNode4, approvalNode5)

        val approvalInfo = AppovalDetailInfoAll(
            "1000",
            "1234567890",
            "ABC Bank",
            "John Doe",
            "123 Main St",
            "Sales",
            "12345",
            "2021-09-01",
            "Jane Doe",
            "5000",
            "2021-08-01",
            "2000",
            "1000",
            "20%",
            "5000",
            "100",
            "ABC Company",
            "800",
            "Purchase of goods",
            "200",
            "John Smith",
            "Urgent delivery required",
            "XYZ Company",
            "67890"
        )

        val appovalFirstItem = AppovalDetailItemsAll(
            goodsCode = "001",
            goodsName = "Apple",
            manufacturer = "Apple Inc.",
            spec ="kg",
            quantity = "10",
            taxIncludedPrice = "5.00",
            taxIncludedAmount = "50.00",
            unit = "Red",
            settlementAmount = "55.00",
            unpaidAmount = "5.50",
            packageUnit = "0.00"
        )

        val approvalData = AppovalDetails(
            approvalBasicInfo,
            approvalProcessInfo,
            approvalInfo,
            appovalFirstItem
        )
        return approvalData
    }
}
