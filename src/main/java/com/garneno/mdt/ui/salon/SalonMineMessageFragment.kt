/*
 * Shows a paged list of SalonMessage items inside a lazily loaded ViewPager2 page.
 * Pull-to-refresh, load-more and the first lazy load all go through loadData, which asks the
 * activity-scoped SalonMainViewModel for the list. The results come back through
 * uiMineMessageState, and initObserve turns each state into a loading dialog, a replaced or
 * extended list, an empty view, or a network-error view with a toast. initView attaches that
 * observer before any load can start. Tapping a row opens its detail page, and a RESULT_OK return
 * with a position removes that row.
 */
package com.garneno.mdt.ui.salon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingVp2LazyFragment
import com.garneno.mdt.common.bean.SalonMessage
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.FragmentSalonMineMessageBinding
import com.garneno.rzui.empty.CommonEmptyView
import com.garneno.rzui.utils.BorderDecoration

class SalonMineMessageFragment :
    BaseBindingVp2LazyFragment<FragmentSalonMineMessageBinding>(R.layout.fragment_salon_mine_message) {

    /**
     * activityViewModels gives every fragment of the hosting activity the same SalonMainViewModel,
     * so this page reads the list state that getMineMessageList publishes there.
     */
    private val mViewModel by activityViewModels<SalonMainViewModel>()

    /**
     * Stays null until loadData is given a type, and is then reused as the default by refresh and
     * load-more.
     */
    var mType : Int? = null

    /**
     * 空数据布局
     */
    private val mEmptyView: CommonEmptyView by lazy {
        // Built only on the first empty refresh, and reused after that, with an 87 dp top margin
        // converted to pixels.
        CommonEmptyView(
            requireActivity(),
            null,
            0,
            -1,
            emptyMarginTop = SizeUtils.dp2px(87f),
            emptyIcon = R.drawable.empty_nocontent,
            emptyText = "暂无内容"
        )
    }

    /**
     * 我的消息列表
     */
    private val mAdapter: SalonMineMessageAdapter by lazy { SalonMineMessageAdapter() }

    override fun initView() {
        // Load-more keeps the last mType and passes isRefresh = false, so the observer appends the
        // page instead of replacing the list.
        mBinding.refreshLayout.setOnLoadMoreListener {
            loadData(isRefresh = false)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        mBinding.rv.addItemDecoration(
            BorderDecoration(ContextCompat.getColor(requireContext(), R.color.e5e5e5), 0, 0, 12f)
        )
        mBinding.rv.adapter = mAdapter.apply {
            // Rows with an empty contentDesc ignore taps, and the others send their
            // circleContentId to the detail route as "contentId".
            setOnItemClickListener { adapter, view, position ->
                val salon = adapter.data[position] as SalonMessage
                if (TextUtils.isEmpty(salon.contentDesc)) {
                    return@setOnItemClickListener
                }
                ARouter.getInstance().build("/mdt/salon/SalonDetailActivity")
                    .withString("contentId", (adapter.data[position] as SalonMessage).circleContentId)
                    .navigation()
            }
        }

        initObserve()
    }

    fun initObserve() {
        // These are separate checks, not else-if, so every non-null outcome in one state is
        // applied in order: success, then empty, then error.
        mViewModel.uiMineMessageState.observe(this, Observer {
            if (it.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }

            val success = it.isSuccess
            if (success != null) {
                // Stops the refresh or load-more spinner and hides the no-data layer before the
                // rows change.
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                mBinding.noDataLayout.setShowNodata(false)
                // A refresh result replaces the whole list (for example the first page), and any
                // later page is appended after the current rows.
                if (it.isRefresh) {
                    mAdapter.setNewData(success)
                } else {
                    mAdapter.addData(success)
                }
            }

            // Runs on every emission, loading ones too, so load-more stays enabled only while the
            // state's isEnd is false.
            mBinding.refreshLayout.setEnableLoadMore(!it.isEnd)

            // An empty load-more only stops the spinner and keeps the rows, while an empty refresh
            // clears the list and shows mEmptyView.
            if (it.isEmpty != null) {
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (it.isRefresh) {
                    mAdapter.setNewData(arrayListOf())
                    mBinding.noDataLayout.setCustomView(mEmptyView)
                    mBinding.noDataLayout.setShowNodata(true)
                }
            }

            val error = it.isError
            if (error != null) {
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                // Only a failed refresh swaps in the no-network layout; a failed load-more keeps
                // the rows already shown.
                if (it.isRefresh) {
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                    mBinding.noDataLayout.setShowNodata(true)
                }
                // A null error skips this whole block, and an empty message gives no toast.
                if (!TextUtils.isEmpty(error)) {
                    toast(error)
                }
            }
        })
    }

    /**
     * The first load uses the default mType, which is null unless loadData set it earlier.
     */
    override fun lazyInitData() {
        loadData()
    }

    /**
     * Sets isFirstLoad to false and stores the type before the request, so later calls that use
     * the default ask for the same type.
     */
    fun loadData(type: Int? = mType, isRefresh :Boolean = true) {
        isFirstLoad = false
        mType = type
        mViewModel.getMineMessageList(mType,isRefresh)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The returned "position" indexes mAdapter.data; a missing extra reads as -1 and removes
        // nothing.
        if(resultCode == Activity.RESULT_OK && requestCode == SalonFragment.SalonResult.RESULT_REMOVE){
            data?.let {
                var position = it.getIntExtra("position",-1)
                if(position >= 0){
                    mAdapter.data.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    companion object {
        /**
         * The attached Bundle is empty, so the fragment starts with mType null.
         */
        fun newInstance(): SalonMineMessageFragment {
            val args = Bundle()
            val fragment = SalonMineMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
