/*
 * Shows a paged list of comments for one salon content item inside a ViewPager2 lazy fragment. The
 * content id comes in through the arguments set by newInstance, is read in initView, and is passed
 * by requestData to SalonMainViewModel: the first lazy load refreshes, and each load-more appends.
 * A single LiveData state drives the loading dialog, the list contents, the empty or no-network
 * layout and whether load-more stays enabled. Long-pressing one's own comment deletes it through
 * the view model and lowers the comment count held by the host SalonDetailActivity.
 */
package com.garneno.mdt.ui.salon

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingVp2LazyFragment
import com.garneno.mdt.common.bean.SalonComments
import com.garneno.mdt.common.utils.showBasisDialog
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.FragmentSalonDetailCommentsBinding
import com.garneno.rzui.empty.CommonEmptyView
import com.garneno.rzui.utils.BorderDecoration

class SalonDetailCommentsFragment : BaseBindingVp2LazyFragment<FragmentSalonDetailCommentsBinding>(R.layout.fragment_salon_detail_comments) {

    /**
     * Stays null until initView reads it; requestData skips the request while it is null or empty.
     */
    private var mContentId: String? = null

    internal val mViewModel by viewModels<SalonMainViewModel>()

    private val mCommentsAdapter by lazy {
        SalonCommentsAdapter()
    }

    private val mEmptyView by lazy {
        // Built once and shown only when a refresh returns no comments.
        CommonEmptyView(requireActivity(), null, 0, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, "还没有人评论哦，快来抢沙发~", null, null, null, ContextCompat.getColor(requireContext(), R.color.c_999999))
    }

    companion object {
        fun newInstance(contentId: String?): SalonDetailCommentsFragment {
            val args = Bundle()
            args.putString("contentId", contentId)
            val fragment = SalonDetailCommentsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        mContentId = requireArguments().getString("contentId")
        mBinding.rv.addItemDecoration(BorderDecoration(ContextCompat.getColor(requireContext(), R.color.c_f3f4f9)))
        mBinding.rv.adapter = mCommentsAdapter.apply {
            setOnItemLongClickListener { adapter, view, position ->
                val comments = adapter.data[position] as SalonComments
                // Only the user's own comments that have an id can be deleted; the listener
                // returns true either way, so every long press is consumed.
                if (comments.isMyself && comments.commentId != null) {
                    showBasisDialog(requireActivity(),
                            doPositive = {
                                mViewModel.deleteSalonCommentById(comments.commentId, {
                                    // Uses the position captured at long-press time; the item is
                                    // removed only after the view model reports that the delete
                                    // succeeded.
                                    adapter.data.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                    //更新详情中的评论数
                                    (requireActivity() as SalonDetailActivity).apply {
                                        // Assumes the host is SalonDetailActivity with non-null
                                        // mData; for example, a count of 5 becomes 4 and is shown
                                        // through updateCommentNum.
                                        mData!!.commentNum = mData!!.commentNum - 1
                                        updateCommentNum(mData!!.commentNum)
                                    }
                                })
                            },
                            content = "确定删除评论？")
                }
                true
            }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            requestData()
        }
        initObserve()
    }

    private fun initObserve() {
        mViewModel.uiDetailCommentsState.observe(this, Observer { state ->
            if (state.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }

            state.isSuccess?.let { data ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                mBinding.noDataLayout.setShowNodata(false)
                if (state.isRefresh) { //首次加载或刷新
                    mCommentsAdapter.setNewData(data)
                } else { //加载更多
                    mCommentsAdapter.addData(data)
                }
            }
            // Runs for every state, whether success, empty or error, so load-more turns off
            // whenever isEnd is true.
            mBinding.refreshLayout.setEnableLoadMore(!state.isEnd)

            state.isEmpty?.let {
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                // An empty load-more page only ends the footer animation and keeps the existing
                // items.
                if (state.isRefresh) {
                    mCommentsAdapter.setNewData(arrayListOf())
                    mBinding.noDataLayout.setCustomView(mEmptyView)
                    mBinding.noDataLayout.setShowNodata(true)
                }
            }

            state.isError?.let { error ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                // The no-network layout replaces the list only on a refresh; a failed load-more
                // keeps the list and just shows a toast when the message is non-empty.
                if (state.isRefresh) {
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                    mBinding.noDataLayout.setShowNodata(true)
                }
                if (!TextUtils.isEmpty(error))
                    toast(error)
            }
        })
    }

    fun insertComment(comment: SalonComments) {
        // Puts the comment at the top of the list and then redraws the whole list.
        mCommentsAdapter.addData(0, comment)
        mCommentsAdapter.notifyDataSetChanged()
    }

    override fun lazyInitData() {
        requestData(isRefresh = true)
    }

    /**
     * Defaults to a load-more request; within this class, only lazyInitData passes true to start
     * from a fresh list.
     */
    fun requestData(isRefresh: Boolean = false) {
        if (TextUtils.isEmpty(mContentId)) return
        mViewModel.getSalonDetailComments(mContentId!!, isRefresh)
    }
}
