/*
 * Shows the praises (likes) for one piece of salon content in a lazily loaded pager page, loading
 * them page by page through SalonMainViewModel. newInstance puts the content id into the
 * arguments, and initView reads it back, attaches the adapter and sends load-more requests to
 * requestData. lazyInitData sends the first refresh request. The observer on uiDetailPraiseState
 * then applies each emitted state: it toggles the loading dialog, replaces or appends items, and
 * shows the empty or no-network placeholder. insertPraise and deletePraise let callers change the
 * list in place without reloading it.
 */
package com.garneno.mdt.ui.salon

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingVp2LazyFragment
import com.garneno.mdt.common.bean.SalonPraise
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.FragmentSalonDetailPraiseBinding
import com.garneno.rzui.empty.CommonEmptyView

class SalonDetailPraiseFragment : BaseBindingVp2LazyFragment<FragmentSalonDetailPraiseBinding>(R.layout.fragment_salon_detail_praise) {
    companion object {
        fun newInstance(contentId: String?): SalonDetailPraiseFragment {
            val bundle = Bundle()
            bundle.putString("contentId", contentId)
            return SalonDetailPraiseFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so each page instance keeps its own
     * praise state.
     */
    private val mViewModel: SalonMainViewModel by viewModels()
    private val mPraiseAdapter: SalonPraiseAdapter by lazy { SalonPraiseAdapter() }
    private var mContentId: String? = null
    /**
     * This is created lazily because requireActivity and requireContext only work once the
     * fragment is attached, and it is only built the first time a refresh comes back empty.
     */
    private val mEmptyView by lazy {
        CommonEmptyView(
            requireActivity(),
            null,
            0,
            -2,
            emptyText = "点个赞吧~",
            emptyTextColor = ContextCompat.getColor(requireContext(), R.color.c_999999)
        )
    }

    override fun initView() {
        // requestData returns early while this id is null or empty, so a fragment created without
        // an id never loads anything.
        mContentId = requireArguments().getString("contentId")
        with(mBinding) {
            rv.adapter = mPraiseAdapter
            // Load-more calls requestData with the default isRefresh of false, so each page is
            // appended to the list.
            refreshLayout.setOnLoadMoreListener {
                requestData()
            }
        }
        initObserve()
    }

    private fun initObserve() {
        mViewModel.uiDetailPraiseState.observe(this, Observer {
            it.run {
                if (isLoading) {
                    //显示加载框
                    showLoadingDialog()
                } else {
                    //隐藏加载框
                    hideLoadingDialog()
                }
                // A non-null isSuccess means a page arrived: a refresh replaces the list, and a
                // load-more appends to it.
                val success = isSuccess
                if (success != null) {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    mBinding.noDataLayout.setShowNodata(false)
                    if (isRefresh)
                        mPraiseAdapter.setNewData(success)
                    else
                        mPraiseAdapter.addData(success)
                }

                // This runs for every emitted state, not just successes, so load-more is switched
                // off as soon as a state has isEnd set.
                mBinding.refreshLayout.setEnableLoadMore(!isEnd)
                // An empty result during load-more only finishes the loading footer, while an
                // empty refresh clears the list and shows the empty placeholder.
                if (isEmpty != null) {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    if (isRefresh) {
                        mPraiseAdapter.setNewData(mutableListOf())
                        mBinding.noDataLayout.setCustomView(mEmptyView)
                        mBinding.noDataLayout.setShowNodata(true)
                    }

                }

                val error = isError
                // A failed refresh shows the no-network placeholder, and any non-empty message is
                // shown as a toast whether or not it was a refresh.
                if (error != null) {
                    mBinding.refreshLayout.refreshOrLoadMoreDone()
                    if (isRefresh) {
                        mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                        mBinding.noDataLayout.setShowNodata(true)
                    }
                    if (!TextUtils.isEmpty(error)) {
                        //错误事件
                        toast(error)
                    }

                }

            }
        })
    }

    fun insertPraise(praise: SalonPraise) {
        // The new praise is placed at position 0, so it appears at the top.
        mPraiseAdapter.addData(0, praise)
        mPraiseAdapter.notifyDataSetChanged()
    }

    fun deletePraise(likeId: String) {
        // forEachIndexed is inline, so this return leaves deletePraise right after the first match
        // and the list is not changed while it is still being iterated. An unknown likeId leaves
        // the list unchanged.
        mPraiseAdapter.data.forEachIndexed { index, salonPraise ->
            if (salonPraise.likeId == likeId) {
                mPraiseAdapter.remove(index)
                return
            }
        }
    }

    override fun lazyInitData() {
        requestData(true)
    }

    fun requestData(isRefresh: Boolean = false) {
        if (TextUtils.isEmpty(mContentId)) return
        // The non-null assertion holds because the emptiness check above has already rejected
        // null.
        mViewModel.getSalonDetailPraises(mContentId!!, isRefresh)
    }

}
