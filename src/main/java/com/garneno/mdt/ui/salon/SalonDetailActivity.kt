/*
 * Loads one salon content by the contentId extra through SalonMainViewModel and shows it through
 * the layout's data binding, with a two-page pager of comment and like lists below. Each success
 * from uiDetailState replaces mData and rewrites the tab titles with its counts. Liking and
 * commenting go through the view model. On success they change mData in place, refresh the tab
 * counts and ask the matching list fragment to reload. contentId must be read before the lazy
 * fragments are first used, because they take it when they are created.
 */
package com.garneno.mdt.ui.salon

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.bindingFragment
import com.garneno.mdt.common.bean.SalonContent
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivitySalonDetailBinding

/**
 * 沙龙内容详情：正文与媒体由布局绑定 data 显示，下方分页为评论与点赞。
 * 参数 contentId（内容 id）与 position（在来源列表中的位置）。
 */
class SalonDetailActivity : BaseBindingActivity<ActivitySalonDetailBinding>() {

    private val mViewModel by viewModels<SalonMainViewModel>()

    /**
     * 当前显示的内容；评论页删除评论后据此更新评论数。
     */
    var mData: SalonContent? = null

    private var contentId: String? = null
    /**
     * Created on first use in initView, after contentId is set there, so each fragment gets the
     * id.
     */
    private val commentsFragment by lazy { SalonDetailCommentsFragment.newInstance(contentId) }
    private val praiseFragment by lazy { SalonDetailPraiseFragment.newInstance(contentId) }

    override fun setBindingView() = R.layout.activity_salon_detail

    override fun initView() {
        contentId = intent.getStringExtra("contentId")
        mBinding.apply {
            toolBar.setOnBackClickListener { finish() }
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                contentId?.let { mViewModel.getDetail(it) }
            }
            vp.bindingFragment(supportFragmentManager, lifecycle, listOf(commentsFragment, praiseFragment))
            // The titles read mData, which is still null when the mediator attaches, so both tabs
            // show 0 until a result arrives.
            TabLayoutMediator(tab, vp) { t, position ->
                t.text = tabTitle(position)
            }.attach()
            clPraise.setOnClickListener { praise() }
            tvComments.setOnClickListener { comment() }
        }
        mViewModel.uiDetailState.observe(this, Observer { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            // Success and error both end the pull-to-refresh, but only success replaces the shown
            // data.
            state.isSuccess?.let {
                mBinding.refreshLayout.finishRefresh()
                mData = it
                mBinding.data = it
                updateTabs()
            }
            state.isError?.let {
                mBinding.refreshLayout.finishRefresh()
                if (it.isNotEmpty()) toast(it)
            }
        })
    }

    override fun initData() {
        contentId?.let { mViewModel.getDetail(it) }
    }

    private fun tabTitle(position: Int): String {
        val data = mData
        return if (position == 0) "评论 ${data?.commentNum ?: 0}" else "点赞 ${data?.likeNum ?: 0}"
    }

    private fun updateTabs() {
        for (i in 0 until mBinding.tab.tabCount) {
            mBinding.tab.getTabAt(i)?.text = tabTitle(i)
        }
    }

    fun updateCommentNum(num: Int) {
        mData?.commentNum = num
        updateTabs()
    }

    private fun praise() {
        val data = mData ?: return
        // Sends 2 when the content is already liked and 1 otherwise; the flag and the count change
        // only in the success callback.
        mViewModel.clickPraise(data.contentId, data.likeId, if (data.isLiked) 2 else 1, { likeId ->
            data.likeId = likeId
            data.isLiked = !data.isLiked
            // E.g. likeNum 5 and not liked: the request sends 1, then isLiked becomes true and
            // likeNum 6.
            data.likeNum = if (data.isLiked) data.likeNum + 1 else data.likeNum - 1
            mBinding.data = data
            // mData and data are the same object, so invalidateAll makes the binding redraw the
            // fields that were changed in place.
            mBinding.invalidateAll()
            updateTabs()
            praiseFragment.requestData(true)
        }, { error ->
            toast(error)
        })
    }

    private fun comment() {
        val data = mData ?: return
        PopupComment(this) { inputContent ->
            mViewModel.comments(data.contentId, inputContent, {
                updateCommentNum(data.commentNum + 1)
                commentsFragment.requestData(true)
            })
        }.showPopupWindow()
    }
}
