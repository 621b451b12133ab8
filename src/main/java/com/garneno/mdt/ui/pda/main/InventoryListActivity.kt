/*
 * Shows a paged list of inventory count sheets, filtered by tabs, and opens the screen that fits
 * each sheet. Selecting a tab, resuming, pulling to refresh, loading more or tapping retry all go
 * through requestData, which passes the current mType and a refresh flag to the view model. The
 * uiState observer then either replaces or appends rows, and switches between the footer, the
 * empty view and the error view. Tapping the header first sets mWaitClerkCheck and then starts a
 * clerk check. The check-result observer opens the arbitrary inventory screen only while that flag
 * is still set.
 */
package com.garneno.mdt.ui.pda.main

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.BaseTabBean
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.databinding.ActivityInventoryListBinding
import com.garneno.mdt.databinding.ItemInventoryBinding
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.empty.CommonEmptyView
import com.garneno.rzui.empty.EmptyViewManager
import com.garneno.rzui.toast.ToastUtils
import androidx.databinding.DataBindingUtil

class InventoryListActivity: BaseBindingActivity<ActivityInventoryListBinding>() {
    private var mType = 0  // 当前tab对应的盘点类型
    /**
     * Without this flag, any successful clerk-check state that reaches the observer would
     * navigate, even one this header tap did not start. Clearing it on success stops a second
     * delivery of the same state from opening the screen twice.
     */
    private var mWaitClerkCheck = false  // 本界面发起的盘点人校验尚未返回
    private val mViewModel: InventoryListViewModel by viewModels()

    /**
     * 点击头部，校验盘点人后进入任意盘点
     * */
    private fun goAny() {
        // The flag is set before the check starts, so it is already true when the result reaches
        // the observer.
        mWaitClerkCheck = true
        mViewModel.checkClerkName()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from the first page with the current mType, so a sheet whose status
        // changed on a detail screen shows up-to-date here.
        requestData(true)
    }

    /**
     * 任意盘点提示信息
     * */
    private fun showAnyNoticeDialog() {
        showBasicPopup(
            context = this,
            title = "提示",
            primaryContent = "请到erp<商品损益申请>或<商品损益执行>提取单据后操作后续损益流程",
            positiveText = "我知道了",
        )
    }

    override fun initView() {
        mBinding.list.adapter = mAdapter

        mBinding.viewmodel = mViewModel
        mBinding.clHeader.setOnClickListener { goAny() }

        // Load-more appends to the list and refresh replaces it, because the observer branches on
        // state.isRefresh.
        mBinding.refreshLayout.setOnLoadMoreListener { requestData(false) }
        mBinding.refreshLayout.setOnRefreshListener { requestData(true) }

        // The listener is registered before any tab is added, so selecting the first tab inside
        // initTab already runs onTabSelected and requests mType 0.
        initTab()
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val data = adapter.getItem(position) as? Inventory?
            data?.let {
                // Statuses "4" and "5" match the keys of the last two tabs in titles, so those
                // sheets open read-only; every other non-arbitrary sheet is passed whole as a
                // Serializable.
                if (data.isArbitrary()) {
                    //任意盘点跳转到任意盘点单详情页
                    ARouter.getInstance().build("/mdt/pda/AnyInventory")
                        .withString("inventoryId", data.billno)
                        .withInt("mInventoryAnyType", 1)
                        .withString("kk_source", data.kk_source)
                        .navigation()
                } else if (data.status == "4" || data.status == "5") {
                    //待执行或已完成的盘点单只查看详情信息
                    ARouter.getInstance().build("/mdt/pda/InventoryDetailInfoActivity")
                        .withString("inventoryId", data.billno)
                        .withString("kk_source", data.kk_source)
                        .navigation()
                } else {
                    //其余状态进入盘点详情
                    ARouter.getInstance().build("/mdt/pda/InventoryDetailActivity")
                        .withSerializable("inventory", data)
                        .navigation()
                }
            }
        }
        initObserve()
    }

    private fun initTab() {
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The custom view is always the TextView inflated from mdt_tab_item in initTab, so
                // this cast relies on that layout's root being a TextView.
                val tabCustom = tab?.customView as TextView
                tabCustom.typeface = Typeface.DEFAULT_BOLD//字体加粗
                // The tag holds the position in titles, not the type key; for example, tag 2 gives
                // mType 3.
                val index: Int = tab.tag as Int
                mType = titles[index].key
                requestData(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabCustom = tab?.customView as TextView
                tabCustom.typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        val max = titles.size
        if (max > 0) {
            for (i in 0 until max) {
                val newTab = mBinding.tab.newTab()
                newTab.setCustomView(R.layout.mdt_tab_item)
                newTab.tag = i
                // Only i == 0 is added as selected, which makes the first entry the initial
                // filter.
                mBinding.tab.addTab(newTab, i == 0)// 设置第一个tab为选中状态
                val tabCustom = newTab.customView as TextView
                tabCustom.text = titles[i].value
            }
        }
    }

    /**
     * The keys are not contiguous: key 2 is absent, so a tab's position cannot stand in for its
     * key.
     */
    private val titles: ArrayList<BaseTabBean> by lazy {
        arrayListOf(
            BaseTabBean(0, "全部"),
            BaseTabBean(1, "待初盘"),
            BaseTabBean(3, "待复盘"),
            BaseTabBean(4, "待执行"),
            BaseTabBean(5, "已完成")
        )
    }

    /**
     * The refresh flag comes back in the UI state and decides whether the observer replaces or
     * appends the rows.
     */
    private fun requestData(isRefresh: Boolean) {
        mViewModel.getList(mType, isRefresh)
    }

    override fun setBindingView(): Int {
        return R.layout.activity_inventory_list
    }

    override fun initData() {
    }

    /**
     * This view is shown only when the view model reports an empty result.
     */
    private val mEmptyView: CommonEmptyView by lazy {
        CommonEmptyView(
            this,
            null,
            0,
            -1,
            emptyIcon = R.drawable.empty_nocontent,
            emptyText = "暂无盘点列表",
            emptyBias = 0.18f
        )
    }
    /**
     * The retry button on the network-error view reloads from the first page with the current tab.
     */
    private val mErrorView: CommonEmptyView by lazy {
        (EmptyViewManager.getNetErrorEmptView(this) as CommonEmptyView).apply {
            this.singleBoardBtn?.setOnClickListener {
                this@InventoryListActivity.requestData(true)
            }
        }
    }
    /**
     * This footer is attached once the view model reports the last page.
     */
    private val mFooterView: View by lazy {
        layoutInflater.inflate(R.layout.recycle_nodata_item, null)
    }
    private val mAdapter: BaseQuickAdapter<Inventory, BaseViewHolder> by lazy{
        object : BaseQuickAdapter<Inventory, BaseViewHolder>(R.layout.item_inventory) {
            override fun convert(helper: BaseViewHolder, item: Inventory?) {
                //使用DataBinding简化操作
                val binding: ItemInventoryBinding? = DataBindingUtil.bind(helper.itemView)
                if (binding != null) {
                    binding.data = item
                    binding.executePendingBindings()

                    // The org label is overwritten after binding, so arbitrary sheets show
                    // getAnyOrgName instead of orgname.
                    helper.setText(
                        R.id.textView13,
                        if (item!!.isArbitrary()) item.getAnyOrgName() else item.orgname
                    )
                    if (item.isShowAnyTips()) {
                        binding.textView14.setOnClickListener {
                            showAnyNoticeDialog()
                        }
                    }
                }
            }
        }
    }

    private fun initObserve() {
        mViewModel.uiState.observe(
            this,
            Observer<BasePageUiState<List<Inventory>>> { state ->
                if (state.isLoading) showDialog()
                else dismissDialog()

                // Both refresh and load-more indicators are stopped, because this code does not
                // track which one started the request.
                state.isSuccess?.let {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    if (state.isRefresh) {
                        mAdapter.setNewData(it)
                    } else {
                        mAdapter.addData(it)
                    }
                    when (state.isEnd) {
                        false -> {
                            mBinding.refreshLayout.setEnableLoadMore(true)
                            mAdapter.removeAllFooterView()
                        }
                        true -> {
                            mBinding.refreshLayout.setEnableLoadMore(false)
                            // The footer count check stops a second copy of the footer from being
                            // added when later pages also report isEnd.
                            if (mAdapter.footerLayoutCount == 0) {
                                mAdapter.addFooterView(mFooterView)
                            }
                        }
                    }
                }

                state.isEmpty?.let {
                    // An empty result clears rows and footer and disables load-more until a later
                    // success re-enables it.
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mAdapter.setNewData(ArrayList())
                    mAdapter.setEmptyView(mEmptyView)
                    mAdapter.removeAllFooterView()
                }

                state.isError?.let {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    // Rows that are already loaded are kept when load-more fails; only a failed
                    // refresh swaps the list for the error view.
                    if (state.isRefresh) {
                        mAdapter.setNewData(ArrayList())
                        mAdapter.setEmptyView(mErrorView)
                        mAdapter.removeAllFooterView()
                    }
                    if (!TextUtils.isEmpty(it)) {
                        ToastUtils.show(this, it)
                    }
                }
            },
        )

        mViewModel.uiCheckClerkNameState.observe(this) { state ->
            if (state.isLoading) showDialog()
            else dismissDialog()
            state.isSuccess?.let {
                // A successful check clears the flag first and then navigates, so each header tap
                // leads to at most one navigation.
                if (mWaitClerkCheck) {
                    mWaitClerkCheck = false
                    //跳转任意盘点主界面
                    ARouter.getInstance().build("/mdt/pda/AnyInventory").navigation()
                }
            }
            state.isError?.let {
                if (!TextUtils.isEmpty(it)) {
                    // isErrorDialog chooses a blocking popup over a toast for the same message;
                    // empty messages show nothing.
                    if (state.isErrorDialog) {
                        showBasicPopup(
                            context = this,
                            title = "提示",
                            primaryContent = it,
                            positiveText = "我知道了",
                        )
                    } else {
                        ToastUtils.show(this, it)
                    }
                }
            }
        }
    }

}
