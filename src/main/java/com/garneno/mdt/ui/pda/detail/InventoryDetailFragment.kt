/*
 * Shows the goods of one stock-count bill for a single stage, picked by the "status" argument from
 * 1 to 4, and lets the user enter counting, complete a stage or zero the actual stock of selected
 * goods. initView reads the status, wires the adapter, refresh and buttons, and starts observing;
 * requestData builds the query and hands it to the view model, whose uiState fills the adapter
 * page by page. Edit mode, search keywords and the bill id live on the hosting activity and are
 * read from it on demand. mStatus must be set before mAdapter is first touched, because the lazy
 * adapter captures it once.
 */
package com.garneno.mdt.ui.pda.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingVp2LazyFragment
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.bean.InventoryGoodBatchSaveParams
import com.garneno.mdt.common.bean.InventoryGoodPatchParams
import com.garneno.mdt.common.bean.InventoryGoodSaveParams
import com.garneno.mdt.common.bean.InventoryStatModel
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.FragmentInventoryDetailBinding
import com.garneno.mdt.ui.pda.showInventoryDialog
import com.garneno.mdt.ui.pda.search.InventoryGoodsAdapter
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.empty.CommonEmptyView

class InventoryDetailFragment : BaseBindingVp2LazyFragment<FragmentInventoryDetailBinding>(R.layout.fragment_inventory_detail) {
    companion object {
        /**
         * A null status is stored as 0; initView reads it back under the same "status" key.
         */
        fun newInstance(status: Int? = 0): InventoryDetailFragment {
            val b = Bundle().apply {
                putInt("status", status ?: 0)
            }
            return InventoryDetailFragment().apply {
                arguments = b
            }
        }
    }

    internal val mViewModel: InventoryDetailViewModel by viewModels()
    /**
     * Flipped by the select-all control; cleared by any single-row tap and when edit mode ends, so
     * the next select-all press always selects every row.
     */
    var isAllSelect = false
    /**
     * Statuses 1 and 2 use the "初盘" labels and query status 1; statuses 3 and 4 use the "复盘"
     * labels and query status 2; 1 and 3 also get a completion button.
     */
    internal var mStatus = 0


    /**
     * Built on first access, so it sees mStatus only if initView has already read the arguments;
     * showDiff is true for statuses 1 and 3.
     */
    internal val mAdapter by lazy { InventoryGoodsAdapter(showDiff = mStatus == 1 || mStatus == 3, mStatus = mStatus) }
    /**
     * The plain empty view is used when the activity has no keywords, the search one otherwise;
     * errorView replaces both only after a failed refresh.
     */
    val emptyView by lazy { CommonEmptyView(requireActivity(), emptyText = "暂无盘点商品", emptyIcon = R.drawable.empty_nosearchlist).apply { setBackgroundColor(Color.WHITE) } }
    val searchEmptyView by lazy { CommonEmptyView(requireActivity(), emptyText = "暂无搜索结果", emptyIcon = R.drawable.empty_nosearchlist).apply { setBackgroundColor(Color.WHITE) } }
    private val errorView by lazy { CommonEmptyView(requireActivity(), emptyText = "抱歉，网络一边凉快去了", emptyIcon = R.drawable.empty_net_error).apply { setBackgroundColor(Color.WHITE) } }
    /**
     * Added as a footer once the last page is loaded, and removed while more pages remain.
     */
    private val mFooterView by lazy { layoutInflater.inflate(R.layout.recycle_nodata_item, null) }

    /**
     * The fragment must be hosted by InventoryDetailActivityNew, otherwise this cast throws on
     * first use.
     */
    internal val mActivity by lazy { (activity as InventoryDetailActivityNew) }
    internal val mInventoryId by lazy { mActivity.inventoryId }

    override fun initView() {
        // Must run before the adapter is created just below.
        arguments?.let { mStatus = it.getInt("status") }

        mBinding.apply {
            // Without an item animator, the payload updates from row taps redraw in place with no
            // change animation.
            rv.itemAnimator = null
            rv.adapter = mAdapter.apply {
                // A long press only enters edit mode; returning true consumes it either way.
                setOnItemLongClickListener { adapter, view, position ->
                    if (!mActivity.mIsEdit) {
                        switchEdit(true)
                    }
                    true
                }
                setOnItemClickListener { adapter, view, position ->
                    if (mActivity.mIsEdit) {
                        isAllSelect = false
                        (mAdapter.data[position] as InventoryGood).apply {
                            isSelected = !isSelected
                        }
                        // The "isSelected" payload lets the adapter rebind just the selection
                        // state of that row.
                        mAdapter.notifyItemChanged(position, "isSelected")
                        observeSelDataToDo()
                    }
                }
            }

            refreshLayout.let {
                // Pull-to-refresh reloads the first page; load-more passes false so the next page
                // is appended.
                it.setOnRefreshListener { requestData() }
                it.setOnLoadMoreListener { requestData(false) }
            }
            // 消费点击事件
            clEditUpdate.setOnClickListener {}
            // Applies the flipped flag to every row, so a second press clears the whole selection.
            clSelAll.singleClick {
                isAllSelect = !isAllSelect

                mAdapter.data.forEach {
                    it.isSelected = isAllSelect
                }
                mAdapter.notifyDataSetChanged()
                observeSelDataToDo()
            }

            tvBtnEditUpdate.singleClick {
                // Zeroing runs only after the user confirms, and edit mode is left only if the
                // save succeeds.
                showBasicPopup(requireActivity(), primaryContent = "设置后，实盘库存变更为0", negativeText = "取消", positiveText = "确定", doPositive = {
                    batchInventoryUseZero {
                        switchEdit(false)
                    }
                })
            }
            setBottomButton()
            initObserve()
        }
    }

    /**
     * Locks the bill first and, only on success, reads the current selection and saves one entry
     * per selected good, each with a single patch of angleid, "0" and its current stock. Example:
     * two selected goods give a saveList of two entries, one patch each. The loading dialog stays
     * up across both requests, and either failure hides it and toasts the message without calling
     * successBlock.
     */
    private fun batchInventoryUseZero(successBlock: () -> Unit) {
        showLoadingDialog()
        WdlmHttpNetwork.inventoryLock(mInventoryId.orEmpty(), OnRequestSuccess<BaseModel> { model ->
            val list = mAdapter.data.filter { it.isSelected == true }
            // 选中商品的实盘库存置为0
            val saveList = ArrayList<InventoryGoodSaveParams>()
            list.forEach { good ->
                val stock = when (mStatus) {
                    // Stages 1 and 2 send placenum as the stock; every other status sends stock.
                    1, 2 -> good.placenum
                    3, 4 -> good.stock
                    else -> good.stock
                }
                val patchList = ArrayList<InventoryGoodPatchParams>()
                patchList.add(InventoryGoodPatchParams(good.angleid, "0", stock))
                saveList.add(InventoryGoodSaveParams(goodsid = good.goodsid, list = patchList))
            }
            WdlmHttpNetwork.saveInventoryGoodBatchUseZero(InventoryGoodBatchSaveParams(mInventoryId, saveList), OnRequestSuccess<BaseModel> { saveResult ->
                hideLoadingDialog()
                successBlock()
            }, OnRequestException { s, i ->
                hideLoadingDialog()
                toast(s)
            })
        }, OnRequestException { s, i ->
            hideLoadingDialog()
            toast(s)
        })
    }

    private fun initObserve() {
        // Bound to the fragment's lifecycle; loading state drives the dialog on every emission.
        mViewModel.uiState.observe(this, object : Observer<BasePageUiState<List<InventoryGood>>> {
            override fun onChanged(state: BasePageUiState<List<InventoryGood>>) {
                if (state.isLoading) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }

                state.isSuccess?.apply {
                    // Both indicators are stopped because the same result may answer either a
                    // refresh or a load-more.
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()

                    if (state.isRefresh) {
                        mAdapter.setNewData(this)
                    } else {
                        mAdapter.addData(this)
                    }
                    if (mActivity.mKeywords.isNullOrEmpty())
                        mAdapter.setEmptyView(emptyView)
                    else
                        mAdapter.setEmptyView(searchEmptyView)
                    // When isEnd is true, further load-more is switched off until a later page
                    // reports otherwise.
                    mBinding.refreshLayout.setEnableLoadMore(!state.isEnd)
                    mBinding.refreshLayout.setEnableAutoLoadMore(!state.isEnd)
                    if (state.isEnd) {
                        // The footer count check keeps the footer from being added twice on
                        // repeated end pages.
                        if (mAdapter.footerLayoutCount == 0)
                            this@InventoryDetailFragment.mAdapter.addFooterView(mFooterView)
                    } else {
                        mAdapter.removeAllFooterView()
                    }
                }
                state.isError?.apply {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()

                    // A failed refresh empties the list and shows the error view; a failed
                    // load-more keeps the rows already loaded and only toasts.
                    if (state.isRefresh) {
                        mAdapter.setNewData(mutableListOf())
                        mAdapter.setEmptyView(errorView)
                        mAdapter.removeAllFooterView()
                    }
                    toast(this)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page each time the screen returns, but not in edit mode, where
        // reloading would drop the current selection.
        if (!mActivity.mIsEdit) {
            requestData()
        }
    }

    /**
     * Keywords and mFilter are read on each call. The type is 2 for statuses 2 and 4 and 1
     * otherwise; the status is 1 for 1 and 2, 2 for 3 and 4, and null otherwise. Example: mStatus
     * 4 sends type 2 and status 2.
     */
    fun requestData(isRefresh: Boolean = true) {
        val keywords = mActivity.mKeywords
        val inventoryId = mInventoryId
        mViewModel.getList(
            isRefresh,
            InventoryCommonParams(billno = inventoryId, type = when (mStatus) {
                1 -> 1
                2 -> 2
                3 -> 1
                4 -> 2
                else -> 1
            }, filter = mFilter, key = keywords, status = when (mStatus) {
                1, 2 -> 1
                3, 4 -> 2
                else -> null
            })
        )
    }

    /**
     * Sent as the filter on every request, so a change takes effect on the next requestData.
     */
    var mFilter = 0

    private fun setBottomButton() {
        // Any status outside 1 to 4 leaves both buttons as laid out, with no click handlers.
        when (mStatus) {
            1 -> mBinding.apply {
                tvBtnLeft.text = "进入初盘"
                tvBtnLeft.singleClick { doInventory() }
                tvBtnRight.text = "初盘完成"
                tvBtnRight.singleClick { completeInventory() }
            }
            2 -> {
                // Statuses 2 and 4 hide the left button and turn the right one into the entry
                // button.
                mBinding.tvBtnLeft.isVisible = false
                mBinding.tvBtnRight.apply {
                    text = "进入初盘"
                    singleClick { doInventory() }
                }
            }
            3 -> {
                mBinding.tvBtnLeft.apply {
                    text = "进入复盘"
                    singleClick { doInventory() }
                }
                mBinding.tvBtnRight.apply {
                    text = "复盘完成"
                    singleClick { completeInventory() }
                }
            }
            4 -> {
                mBinding.tvBtnLeft.isVisible = false
                mBinding.tvBtnRight.apply {
                    text = "进入复盘"
                    singleClick { doInventory() }
                }
            }
        }
    }


    // 锁定盘点单后进入盘点
    internal fun doInventory() {
        showLoadingDialog()
        WdlmHttpNetwork.inventoryLock(mInventoryId.orEmpty(), OnRequestSuccess<BaseModel> { model ->
            hideLoadingDialog()
            // Navigation happens only after the lock succeeds, passing the activity's inventory
            // and this stage's status.
            ARouter.getInstance().build("/mdt/pda/InventorySearchActivity")
                .withSerializable("inventory", mActivity.inventory)
                .withInt("status", mStatus)
                .navigation()
        }, OnRequestException { s, i ->
            hideLoadingDialog()
            toast(s)
        })
    }

    // 商品盘点完成
    internal fun completeInventory() {
        showLoadingDialog()
        // Fetches the bill's statistics before showing the completion dialog; stages 1 and 2
        // submit type "1", stages 3 and 4 type "2".
        WdlmHttpNetwork.inventoryStat(mInventoryId.orEmpty(), OnRequestSuccess<InventoryStatModel> { model ->
            hideLoadingDialog()
            val data = model.data
            val type = when (mStatus) {
                1, 2 -> "1"
                3, 4 -> "2"
                else -> "1"
            }
            // For type 1 the dialog shows allcnt, cpypcnt, cpwpcnt and cpcycnt; for type 2 the
            // total is 0 and losscnt, gaincnt and fpcycnt are shown. Any null count shows as 0.
            showInventoryDialog(requireActivity(),
                type = type.toInt(),
                inventoryNum = if (type == "1") data.allcnt?.toInt() ?: 0 else 0,
                afterInventoryNum = if (type == "1") data.cpypcnt?.toInt() ?: 0 else data.losscnt?.toInt()
                    ?: 0,
                beforeInventoryNum = if (type == "1") data.cpwpcnt?.toInt() ?: 0 else data.gaincnt?.toInt()
                    ?: 0,
                diffInventoryNum = if (type == "1") data.cpcycnt?.toInt() ?: 0 else data.fpcycnt?.toInt()
                    ?: 0,
                doPositive = {
                    showLoadingDialog()
                    WdlmHttpNetwork.submitInventory(mInventoryId.orEmpty(), type, OnRequestSuccess<BaseModel> { submitResult ->
                        hideLoadingDialog()
                        // Status 1 closes the activity right after submitting; status 3 shows the
                        // server message first. Other statuses only hide the loading dialog.
                        if (mStatus == 1) {
                            mActivity.finish()
                        } else if (mStatus == 3) {
                            if (submitResult.isSuccess) {
                                // On success the popup cannot be dismissed, so the only way on is
                                // confirming, which closes the activity; on failure the popup just
                                // closes and the user stays.
                                showBasicPopup(requireActivity(),
                                    primaryContent = submitResult.msg ?: "",
                                    positiveText = "我知道了",
                                    doPositive = {
                                        mActivity.finish()
                                    },
                                    cancelable = false)
                            } else {
                                showBasicPopup(requireActivity(),
                                    primaryContent = submitResult.msg ?: "",
                                    positiveText = "我知道了"
                                )
                            }
                        }
                    }, OnRequestException { s, i ->
                        hideLoadingDialog()
                        toast(s)
                    })
                })
        }, OnRequestException { s, i ->
            hideLoadingDialog()
            toast(s)
        })
    }

    /**
     * Both directions clear every selection, tell the activity the new mode and have it reload
     * counts and the current list; leaving edit mode also resets select-all and hides the zero
     * button.
     */
    fun switchEdit(isEdit: Boolean) {
        if (!isEdit) {
            isAllSelect = false
            mBinding.ivAllSel.setImageResource(R.drawable.ic_uncheck_90)
            mBinding.tvBtnEditUpdate.isInvisible = true
        }
        mAdapter.setEdit(isEdit)
        mAdapter.setAllNoSelected()
        mActivity.switchEdit(isEdit)
        mActivity.requestCountAndCurrentList()
        mBinding.apply {
            clEditUpdate.isVisible = isEdit
        }
    }

    /**
     * Nothing loads here; data arrives through onResume instead.
     */
    override fun lazyInitData() {
    }

    /**
     * Recomputes the select-all icon and zero button from the rows after any selection change.
     */
    internal fun observeSelDataToDo() {
        val count = mAdapter.data.count { it.isSelected == true }
        // Every row selected: checked icon and the zero button shown. With an empty list, size and
        // count are both 0, so this branch runs too.
        if (mAdapter.data.size == count) {
            mBinding.ivAllSel.setImageResource(R.drawable.ic_check_blue_90)
            mBinding.tvBtnEditUpdate.isInvisible = false
        } else if (count > 0) {
            mBinding.ivAllSel.setImageResource(R.drawable.ic_uncheck_90)
            mBinding.tvBtnEditUpdate.isInvisible = false
        } else {
            mBinding.ivAllSel.setImageResource(R.drawable.ic_uncheck_90)
            // isInvisible keeps the button's layout space while it is hidden.
            mBinding.tvBtnEditUpdate.isInvisible = true
        }
    }
}

// 防重复点击：间隔内的重复点击被忽略，Checkable 控件不受限制
private inline fun <T : View> T.singleClick(time: Long = 800, crossinline block: (T) -> Unit) {
    setOnClickListener {
        // The window is measured against the shared lastClickTime, so one throttled click also
        // blocks other singleClick views. Example: a click at 1000 ms runs, one at 1500 ms is
        // ignored (500 ≤ 800), one at 1900 ms runs.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}
