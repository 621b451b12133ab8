/*
 * Shows the ERP approval bills of one bound ERP account in three tabs, with paging, pull to
 * refresh, single agree or refuse, and batch agree or refuse. initView reads the pending counts
 * from the arguments. setErpType then picks the account, erpTpyeKey, the starting tab and the
 * badge numbers, and the tabs are built after that. Selecting a tab sets approvalState and calls
 * getData, which asks ErpApprovalListViewModel for a page; initObserve renders the uiState,
 * operateState and operateBatchState results. Multi-select mode is shared with the host, which is
 * always cast to ErpApprovalMangerActivity.
 */
package com.garneno.mdt.erpInfo.approval

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.ApprovalBillKey
import com.garneno.mdt.common.bean.ApprovalNotTreatedNum
import com.garneno.mdt.common.bean.ErpApprovalListItem
import com.garneno.mdt.common.bean.ErpApprovalReqState
import com.garneno.mdt.common.bean.ErpType
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.ClickUtils
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.common.utils.SpaceItemDecoration
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.FragmentErpApprovalListBinding
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt
import com.garneno.rzui.badge.Badge
import com.garneno.rzui.badge.QBadgeView
import java.util.ArrayList

class ErpApprovalListFragment :
    BaseBindingFragment<FragmentErpApprovalListBinding>(R.layout.fragment_erp_approval_list) {
    /**
     * newInstance stores the counts under NOT_TREATED_NUM, and initView reads them back with
     * requireArguments, so the fragment needs this argument before initView runs.
     */
    companion object {
        const val NOT_TREATED_NUM = "approvalNotTreatedNum"
        /**
         * Passed as the request code when the detail screen is opened from an item click.
         */
        const val REQUEST_CODE_MODIFY = 102

        @JvmStatic
        fun newInstance(approvalNotTreatedNum: ApprovalNotTreatedNum) =
            ErpApprovalListFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable(NOT_TREATED_NUM, approvalNotTreatedNum)
                }
            }
    }

    /**
     * Set only by setErpType to the chosen binding; it is passed to the detail screen and to every
     * list and audit request.
     */
    var erpInfo: ErpBindInfoFromMdt? = null

    /**
     * Key of the chosen ErpType, set by setErpType; it stays null when neither binding is
     * non-null, and getData and the audit calls unwrap it with !!.
     */
    var erpTpyeKey: Int? = null

    var keyword: String? = null//模糊搜索关键字
    /**
     * Empty until initView reads the argument; each refresh replaces it through getNotTreatedNum.
     */
    private var mApprovalNotTreatedNum: ApprovalNotTreatedNum = ApprovalNotTreatedNum()

    /**
     * Footer shown once the last page is reached; lazy, so one inflated view is reused, and the
     * footerLayoutCount check keeps it from being added twice.
     */
    private val mNoMoreView: View by lazy {
        layoutInflater.inflate(
            R.layout.recycle_nodata_item,
            null
        )
    }

    /**
     * One badge per tab, appended by getTabItem in creation order, so index i belongs to tab i;
     * setTabBadges pairs it with mBadgeNumbers at the same index.
     */
    internal val mBadges = mutableListOf<Badge>()
    /**
     * Always rebuilt as three values: pending count, 0 for the processed tab, and the
     * own-applications count.
     */
    private val mBadgeNumbers = mutableListOf<Int>()

    /**
     * The order fixes the positions used in onTabSelected; the last index, titleList.size-1 = 2,
     * is the own-applications tab whose badge gets cleared.
     */
    val titleList = listOf("待处理", "已处理", "我的申请")

    /**
     * Starts at the pending state to match tab 0; getData unwraps it with !!.
     */
    private var approvalState: Int? = ErpApprovalReqState.pendingApproval.stateKey
    /**
     * -1 only until setErpType runs, which always sets it to 0 or 2.
     */
    var tabIndex: Int = -1

    private val mViewModel by viewModels<ErpApprovalListViewModel>()
    private val mAdapter: ErpApprovalListAdapter by lazy { ErpApprovalListAdapter() }

    /**
     * Both are read once, lazily; either may be null, and setErpType branches on which of the two
     * is non-null.
     */
    val lsErpInfo by lazy { AccountManager.getInstance().getErpBindInfo(ErpType.LSERP) }
    val wdErpInfo by lazy { AccountManager.getInstance().getErpBindInfo(ErpType.WDERP) }

    /**
     * The order matters: the counts are read before setErpType uses them, setErpType fills
     * tabIndex and mBadgeNumbers before the tabs exist, tabs are added before setTabBadges because
     * getTabItem fills mBadges, and the listener is attached before selectTab so the selection
     * triggers a load.
     */
    override fun initView() {
        mBinding.apply {
            // Must come before setErpType, which reads these counts to choose the account and the
            // tab.
            mApprovalNotTreatedNum = requireArguments().getSerializable(NOT_TREATED_NUM) as ApprovalNotTreatedNum
            (activity as ErpApprovalMangerActivity).showErpTypeName(lsErpInfo, wdErpInfo)
            setErpType(lsErpInfo, wdErpInfo)
            // The host's ERP name is set only when a key was chosen; otherwise it is skipped, or
            // set to an empty string if the key has no name.
            erpTpyeKey?.also {
                (getActivity() as ErpApprovalMangerActivity).setErpTypeName(
                    ErpType.getTypeNameByKey(
                        erpTpyeKey!!
                    ) ?: ""
                )
            }
            tabLayout.tabMode = TabLayout.MODE_FIXED
            titleList.forEach {
                tabLayout.addTab(getTabItem(it))
            }
            setTabBadges()
            //tab
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Bolds the tab and maps its position to a request state. Tab 2 also marks
                // messages read and clears its badge in the callback. The list is then reloaded
                // from the first page, which also refetches the counts.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    (tab?.customView as TextView).setTypeface(
                        Typeface.DEFAULT_BOLD
                    )
                    when (tab.position) {
                        0 -> approvalState = ErpApprovalReqState.pendingApproval.stateKey
                        1 -> approvalState = ErpApprovalReqState.approved.stateKey
                        2 -> {
                            //已读
                            erpTpyeKey?.also {
                                mViewModel.erpApprovalMessageRead(it){
                                    // Index 2 is the own-applications badge; the badge is zeroed
                                    // only after the read request answers.
                                    mBadges[titleList.size-1].setBadgeNumber(0)
                                }

                            }
                            approvalState = ErpApprovalReqState.myApprovals.stateKey
                        }
                        else -> approvalState = null
                    }
                    // The adapter gets the new state before the reload, so the rows that arrive
                    // are shown under the new tab's state.
                    mAdapter.approvalState = approvalState
                    getData(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    (tab?.customView as TextView).setTypeface(
                        Typeface.DEFAULT
                    )
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
            // With tabIndex 2 this fires onTabSelected, which loads the data. Tab 0 was already
            // selected automatically when the first tab was added, before any listener existed.
            // Selecting it again only counts as a reselect, hence the explicit load below.
            tabLayout.selectTab(tabLayout.getTabAt(tabIndex))
            if (tabIndex == 0) {
                getData(true)
            }
            // Checks every item unless all are already checked, in which case it unchecks them
            // all. Example: 3 items with 2 checked gives all() false, so isSelAll is true and all
            // 3 become checked.
            ivAllSel.setOnClickListener {
                mViewModel.isSelAll = !mAdapter.data.all { it.isCheck }
                for (item in mAdapter.data) {
                    item.isCheck = mViewModel.isSelAll
                }
                mAdapter.notifyDataSetChanged()
                observeSelDataToDo()
            }
            recyclerView.adapter = mAdapter
            // Multi-select starts only on the pending tab and only when it is not already on.
            // Returning true consumes the long press; false lets it through.
            mAdapter.setOnItemLongClickListener { adapter, _, _ ->
                if (ErpApprovalReqState.pendingApproval.stateKey == approvalState) {
                    (adapter as ErpApprovalListAdapter).apply {
                        if (!this.selectStatus) {
                            multiSelectInterface(true, this)
                            return@setOnItemLongClickListener true
                        }
                    }
                }
                return@setOnItemLongClickListener false
            }
            // In select mode a tap toggles that row's check and updates the select-all bar.
            // Otherwise it opens the detail screen, passing -1 when erpTpyeKey or approvalState is
            // null.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                (adapter as ErpApprovalListAdapter).apply {
                    if (this.selectStatus) {
                        this.data[position].isCheck = !this.data[position].isCheck
                        adapter.notifyItemChanged(position)
                        observeSelDataToDo()
                    } else {
                        //明细
                        ARouter.getInstance()
                            .build("/mdt/erpInfo/approval/ErpApprovalDetail")
                            .withInt("erpType", erpTpyeKey ?: -1)
                            .withString("billNo", this.data[position].billNo)
                            .withParcelable("erpUserInfo", erpInfo)
                            .withString("approvalType", this.data[position].approvalType)
                            .withString("approvalTypeName", this.data[position].approvalTypeName)
                            .withInt("approvalState", this@ErpApprovalListFragment.approvalState ?: -1)
                            .navigation(
                                getActivity(),
                                REQUEST_CODE_MODIFY
                            )
                    }
                }
            }

            // The agree and refuse buttons audit a single bill; the fast-click check drops
            // repeated taps, and the result comes back through operateState.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {

                    R.id.rtv_agree -> {
                        if (ClickUtils.isFastClick) {
                            return@setOnItemChildClickListener
                        }
                        //同意
                        mViewModel.toAuditBill(
                            mContext, adapter.data.get(position).let { item ->
                                (item as ErpApprovalListItem).billNo
                            },
                            adapter.data.get(position).let { item ->
                                (item as ErpApprovalListItem).approvalType
                            },
                            erpTpyeKey!!,
                            erpInfo!!,
                            ErpApprovalViewModel.AGREE
                        )

                    }
                    R.id.rtv_overrule -> {
                        if (ClickUtils.isFastClick) {
                            return@setOnItemChildClickListener
                        }
                        //拒绝
                        mViewModel.toAuditBill(
                            mContext, adapter.data.get(position).let { item ->
                                (item as ErpApprovalListItem).billNo
                            },
                            adapter.data.get(position).let { item ->
                                (item as ErpApprovalListItem).approvalType
                            },
                            erpTpyeKey!!,
                            erpInfo!!,
                            ErpApprovalViewModel.REFUSE
                        )
                    }
                }
            }

            // 11dp of spacing between rows.
            recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(11f), 0))
            // Loading more appends the next page without the loading dialog. Pull to refresh
            // restarts from the first page and also refetches the counts.
            refreshLayout.setOnLoadMoreListener {
                getData(false, false)
            }
            refreshLayout.setOnRefreshListener {
                getData(true, false)
            }
            // Sends only the checked rows, as ApprovalBillKey pairs of type and bill number;
            // operateBatchState handles the result.
            rtvAllAgree.setOnClickListener {

                mViewModel.toBatchAuditBill(mContext,
                    mAdapter.data.filter { it.isCheck }.map { item -> ApprovalBillKey(item.approvalType,item.billNo) }
                    ,erpTpyeKey!!,erpInfo!!,ErpApprovalViewModel.AGREE
                )
            }
            rtvAllOverrule.setOnClickListener {
                mViewModel.toBatchAuditBill(mContext,
                    mAdapter.data.filter { it.isCheck }.map { item -> ApprovalBillKey(item.approvalType,item.billNo) }
                    ,erpTpyeKey!!,erpInfo!!,ErpApprovalViewModel.REFUSE
                )
            }

            initObserve()
        }
    }

    /**
     * Rebuilds the badge numbers for the current ERP from the latest counts; any key other than
     * LSERP, null included, uses the Wd counts. If the own-applications tab is open, it marks the
     * messages read again so that badge returns to 0.
     */
    fun setApprovalNotTreatedNum() {

        if (erpTpyeKey != null && erpTpyeKey!! == ErpType.LSERP.key) {
            //LSERP
            mBadgeNumbers.clear()
            mBadgeNumbers.addAll(
                mutableListOf(
                    mApprovalNotTreatedNum.waitApprovalCountHys,
                    0,
                    mApprovalNotTreatedNum.applyApprovalCountHys
                )
            )
        } else {
            //WDERP
            mBadgeNumbers.clear()
            mBadgeNumbers.addAll(
                mutableListOf(
                    mApprovalNotTreatedNum.waitApprovalCountWd,
                    0,
                    mApprovalNotTreatedNum.applyApprovalCountWd
                )
            )
        }
        setTabBadges()
        if (mBinding.tabLayout.selectedTabPosition==titleList.size-1){
            erpTpyeKey?.also {
                mViewModel.erpApprovalMessageRead(it){
                    mBadges[titleList.size-1].setBadgeNumber(0)
                }

            }
        }
    }

    /**
     * Copies each number onto the badge of the same tab index; it reads mBadgeNumbers only at the
     * indices that mBadges has.
     */
    fun setTabBadges() {
        mBadges.forEachIndexed { index, badge ->
            badge.setBadgeNumber(mBadgeNumbers[index])
        }
    }

    /**
     * Chooses the account, erpTpyeKey, the starting tab and the badge numbers from the bindings
     * and the counts. When both are bound, WDERP is chosen only if hasHysNum() is false and
     * hasWdNum() is true. The start tab is 2 when the chosen ERP has no pending bills but does
     * have own applications, and 0 otherwise.
     */
    fun setErpType(lsErpInfo: ErpBindInfoFromMdt? = null, wdErpInfo: ErpBindInfoFromMdt? = null) {
        //两个ERP都绑定时，只有WDERP有审批消息才选中WDERP；只有"我的申请"有消息时打开该tab
        var currTabIndex = 0
        if (lsErpInfo != null && wdErpInfo != null) {
            // Example: hasHysNum() false and hasWdNum() true skips this branch and chooses WDERP;
            // every other combination chooses LSERP.
            if (mApprovalNotTreatedNum.hasHysNum() || !mApprovalNotTreatedNum.hasWdNum()) {
                //LSERP
                this@ErpApprovalListFragment.erpInfo = lsErpInfo
                erpTpyeKey = ErpType.LSERP.key
                currTabIndex =
                    if (mApprovalNotTreatedNum.waitApprovalCountHys == 0 && mApprovalNotTreatedNum.applyApprovalCountHys != 0) {
                        2
                    } else {
                        currTabIndex
                    }
                mBadgeNumbers.clear()
                mBadgeNumbers.addAll(
                    mutableListOf(
                        mApprovalNotTreatedNum.waitApprovalCountHys,
                        0,
                        mApprovalNotTreatedNum.applyApprovalCountHys
                    )
                )
            } else {
                //WDERP
                this@ErpApprovalListFragment.erpInfo = wdErpInfo
                erpTpyeKey = ErpType.WDERP.key

                currTabIndex =
                    if (mApprovalNotTreatedNum.waitApprovalCountWd == 0 && mApprovalNotTreatedNum.applyApprovalCountWd!=0) {
                        2
                    } else {
                        currTabIndex
                    }
                mBadgeNumbers.clear()
                mBadgeNumbers.addAll(
                    mutableListOf(
                        mApprovalNotTreatedNum.waitApprovalCountWd,
                        0,
                        mApprovalNotTreatedNum.applyApprovalCountWd
                    )
                )
            }
        }
        // Only LSERP is bound; the same tab rule applies, using the Hys counts.
        if (lsErpInfo != null && wdErpInfo == null) {
            //LSERP
            currTabIndex = if (mApprovalNotTreatedNum.waitApprovalCountHys == 0 && mApprovalNotTreatedNum.applyApprovalCountHys != 0) {
                2
            } else {
                currTabIndex
            }
            this@ErpApprovalListFragment.erpInfo = lsErpInfo
            erpTpyeKey = ErpType.LSERP.key
            mBadgeNumbers.clear()
            mBadgeNumbers.addAll(
                mutableListOf(
                    mApprovalNotTreatedNum.waitApprovalCountHys,
                    0,
                    mApprovalNotTreatedNum.applyApprovalCountHys
                )
            )
        }
        // Only WDERP is bound; the same tab rule applies, using the Wd counts.
        if (lsErpInfo == null && wdErpInfo != null) {
            //WDERP
            currTabIndex = if (mApprovalNotTreatedNum.waitApprovalCountWd == 0 && mApprovalNotTreatedNum.applyApprovalCountWd!=0) {
                2
            } else {
                currTabIndex
            }
            this@ErpApprovalListFragment.erpInfo = wdErpInfo
            erpTpyeKey = ErpType.WDERP.key

            mBadgeNumbers.clear()
            mBadgeNumbers.addAll(
                mutableListOf(
                    mApprovalNotTreatedNum.waitApprovalCountWd,
                    0,
                    mApprovalNotTreatedNum.applyApprovalCountWd
                )
            )
        }
        // When neither binding is present, no branch ran, so tabIndex becomes 0 and erpInfo and
        // erpTpyeKey keep their old values.
        tabIndex = currTabIndex
    }

    /**
     * Counts the checked rows and updates the select-all bar. With all rows checked it shows the
     * checked icon and the batch buttons. With some checked it shows the unchecked icon and the
     * buttons. With none checked the buttons become INVISIBLE, still taking up their space.
     * Example: 4 rows with 2 checked takes the second branch.
     */
    fun observeSelDataToDo() {
        var selCount = 0
        // also returns the non-null list, so the elvis branch, and with it the counting loop, runs
        // only when the list is not empty.
        mAdapter.data.takeIf { list -> list.isEmpty() }?.also {
            selCount = 0
        } ?: mAdapter.data.forEach {
            if (it.isCheck) {
                selCount++
            }
        }

        when {
            mAdapter.data.size == selCount -> {
                mBinding.apply {
                    ivAllSel.setImageResource(R.drawable.ic_check_blue_90)
                    llAllOperate.visibility = View.VISIBLE
                }
            }
            selCount > 0 -> {
                mBinding.apply {
                    ivAllSel.setImageResource(R.drawable.ic_uncheck_90)
                    llAllOperate.visibility = View.VISIBLE
                }
            }
            else -> {
                mBinding.apply {
                    ivAllSel.setImageResource(R.drawable.ic_uncheck_90)
                    llAllOperate.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Turning it on hides the tabs, shows the select-all bar, clears every check and tells the
     * host activity. Turning it off only swaps the views back. Either way the adapter's
     * selectStatus is updated and every row is redrawn.
     */
    fun multiSelectInterface(
        ismultiSel: Boolean,
        erpApprovalListAdapter: ErpApprovalListAdapter = mAdapter
    ) {
        if (ismultiSel) {
            mBinding.apply {
                mBinding.clSelAll.visibility = View.VISIBLE
                mBinding.tabLayout.visibility = View.GONE
                erpApprovalListAdapter.data?.forEach { it?.isCheck = false }
            }
            (getActivity() as ErpApprovalMangerActivity).multiSelectInterface(ismultiSel)
        } else {
            mBinding.apply {
                mBinding.clSelAll.visibility = View.GONE
                mBinding.tabLayout.visibility = View.VISIBLE
            }
        }
        erpApprovalListAdapter.selectStatus = ismultiSel
        erpApprovalListAdapter.notifyDataSetChanged()
    }

    /**
     * Requires erpInfo, erpTpyeKey and approvalState to be set, since all three are unwrapped with
     * !!; keyword may be null. A refresh also refetches the badge counts.
     */
    fun getData(isRefresh: Boolean, isShowLoading: Boolean = true) {
        mViewModel.getErpApprovalList(
            isRefresh,
            erpInfo!!,
            erpTpyeKey!!,
            approvalState!!, keyword, isShowLoading
        )
        if (isRefresh){
            getNotTreatedNum()
        }
    }

    /**
     * The callback replaces the stored counts, shares them with the host activity and reapplies
     * the badges.
     */
    private fun getNotTreatedNum() {
        mViewModel.getNotTreatedNum {
            mApprovalNotTreatedNum = it
            (getActivity() as ErpApprovalMangerActivity).approvalNotTreatedNum = it
            setApprovalNotTreatedNum()
        }
    }

    /**
     * 处理网络请求结果
     */
    private fun initObserve() {
        // Shows or hides the host's loading dialog on every emission. On success it ends the
        // refresh or load-more, hides the no-data view, and replaces the rows on a refresh or
        // appends them otherwise.
        mViewModel.uiState.observe(this, Observer {
            it.apply {
                if (isLoading) {
                    (getActivity() as BaseActivity).showDialog()
                } else {
                    (getActivity() as BaseActivity).dismissDialog()
                }
                isSuccess?.apply {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    mBinding.noDataLayout.setShowNodata(false)
                    if (isRefresh) {
                        mAdapter.setNewData(list)
                    } else {
                        list?.let { items -> mAdapter.addData(items) }
                    }
                    // The no-more footer appears only on the last page when there are rows; any
                    // other success removes it.
                    if (isEnd && mAdapter.data != null && mAdapter.data.size > 0) {
                        if (mAdapter.footerLayoutCount == 0) {
                            mAdapter.addFooterView(mNoMoreView)
                        }
                    } else {
                        mAdapter.removeAllFooterView()
                    }

                }
                // Runs for every emission, outside the result branches, so load-more stays off
                // once the last page has been reached.
                mBinding.refreshLayout.setEnableLoadMore(!isEnd)
                // On a refresh with no results it clears the rows, sets a tip matching the current
                // approvalState and shows the no-data view. It also restores the tab's text from
                // the title kept in its tag by getTabItem.
                isEmpty?.apply {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    if (isRefresh) {
                        mAdapter.setNewData(ArrayList())

                        when (approvalState) {
                            ErpApprovalReqState.pendingApproval.stateKey -> {
                                mBinding.noDataLayout.setTipContent("暂无待审批")
                            }
                            ErpApprovalReqState.approved.stateKey -> {
                                mBinding.noDataLayout.setTipContent("暂无已审批")
                            }
                            ErpApprovalReqState.myApprovals.stateKey -> {
                                mBinding.noDataLayout.setTipContent("暂无我的审批")
                            }
                            else -> {
                                mBinding.noDataLayout.setTipContent("暂无审批")
                            }
                        }

                        mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                        mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                        mBinding.noDataLayout.setShowNodata(true)
                        (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.customView as TextView).text =
                            mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.tag as String
                        mAdapter.removeAllFooterView()
                    }
                }
                // Same empty handling for a failed refresh; the error text itself is shown as a
                // toast when it is not empty.
                isError?.apply {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    if (isRefresh) {
                        mAdapter.setNewData(ArrayList())

                        when (approvalState) {
                            ErpApprovalReqState.pendingApproval.stateKey -> {
                                mBinding.noDataLayout.setTipContent("暂无待审批")
                            }
                            ErpApprovalReqState.approved.stateKey -> {
                                mBinding.noDataLayout.setTipContent("暂无已审批")
                            }
                            ErpApprovalReqState.myApprovals.stateKey -> {
                                mBinding.noDataLayout.setTipContent("暂无我的审批")
                            }
                            else -> {
                                mBinding.noDataLayout.setTipContent("暂无审批")
                            }
                        }
                        mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                        mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                        mBinding.noDataLayout.setShowNodata(true)
                        (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.customView as TextView).text =
                            mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.tag as String
                        mAdapter.removeAllFooterView()
                    }
                    if (!TextUtils.isEmpty(this)) {
                        activity?.toast(this)
                    }
                }
            }
        })
        // Result of a single agree or refuse; on success it reloads from the first page, which
        // also refreshes the counts.
        mViewModel.operateState.observe(this, Observer {
            it.apply {
                if (isLoading) {
                    (getActivity() as BaseActivity).showDialog()
                } else {
                    (getActivity() as BaseActivity).dismissDialog()
                }
                isSuccess?.apply {
                    getData(true)
                }
                isError?.apply {
                    if (!StringUtils.isEmpty(this)){
                        ToastUtils.showShort("操作异常:$this")
                    }
                }
            }
        })
        // Result of a batch audit; it reports how many bills failed when errorCount is not zero,
        // leaves multi-select through the host, then reloads.
        mViewModel.operateBatchState.observe(this, Observer {
            it.apply {
                if (isLoading) {
                    (getActivity() as BaseActivity).showDialog()
                } else {
                    (getActivity() as BaseActivity).dismissDialog()
                }
                isSuccess?.apply {
                    if (errorCount!=0){
                        ToastUtils.showShort("批量操作失败${errorCount}个")
                    }
                    (getActivity() as ErpApprovalMangerActivity).multiSelectInterface(false)
                    getData(true)
                }
                isError?.apply {
                    if (!StringUtils.isEmpty(this)){
                        ToastUtils.showShort("批量操作异常:$this")
                    }
                }
            }
        })
    }


    override fun initData() {

    }


    /**
     * Builds a tab with a custom TextView and keeps the title in its tag, so the text can be
     * restored later. It also binds a badge to the tab, placed at the end and offset 10 from it.
     * The badge is appended to mBadges, so tabs must be created in the same order they are added.
     */
    private fun getTabItem(title: String) = mBinding.tabLayout.newTab().also { tab ->
        tab.customView = (LayoutInflater.from(context)
            .inflate(R.layout.item_tab_textview, null) as TextView).apply { text = title }
        tab.tag = title
        val mBadge = QBadgeView(requireActivity()).bindTarget(tab.customView)
            .setBadgeGravity(Gravity.END or Gravity.CENTER)
            .setGravityOffset(10f, 0f, true)
        tab.view.setPadding(0, 0, 0, 0)
        mBadges.add(mBadge)
    }

}
