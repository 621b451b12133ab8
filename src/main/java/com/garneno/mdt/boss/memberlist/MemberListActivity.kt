/*
 * Shows a searchable, paged list of members and opens a member's detail screen on tap. initData,
 * pull-to-refresh and the search button all call requestData(true), which takes a snapshot of the
 * search text. Load-more calls requestData(false) and reuses that keyword. MemberListViewModel
 * runs the fetch, and initObserve turns each published state into updates to the loading dialog,
 * refresh layout, adapter, footer and empty view.
 */
package com.garneno.mdt.boss.memberlist

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MemberInfo
import com.garneno.mdt.databinding.ActivityMemberListBinding
import com.garneno.rzui.empty.CommonEmptyView
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam
import com.syvolio.telemedicine.util.ToastUtil

/**
 * 会员列表
 */
class MemberListActivity : BaseBindingActivity<ActivityMemberListBinding>() {

    private val mViewModel: MemberListViewModel by viewModels()

    private val mAdapter: MemberListAdapter by lazy {
        MemberListAdapter()
    }

    private val mEmptyView: CommonEmptyView by lazy {
        // The icon sits 150dp from the top.
        CommonEmptyView(this, heightModel = ViewGroup.LayoutParams.WRAP_CONTENT, emptyMarginTop = SizeUtils.dp2px(150f), emptyBias = 0.18f)
    }

    /**
     * Inflated once without a parent, then added as the footer when the list ends with data.
     */
    private val mFooterView: View by lazy {
        layoutInflater.inflate(R.layout.recycle_nodata_item, null)
    }

    override fun initView() {
        mBinding.viewmodel = mViewModel
        mBinding.rvMember.adapter = mAdapter

        // Each item is cast to MemberInfo, and its memberId is passed under the key "memberId" to
        // the detail route.
        mAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            ARouter.getInstance().build("/mdt/member/MemberDetailActivity")
                .withString("memberId", (baseQuickAdapter.data[i] as MemberInfo).memberId).navigation()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            requestData(true)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            requestData(false)
        }

        mBinding.ibBack.setOnClickListener {
            finish()
        }

        //监听键盘打开关闭
        mImmersionBar.keyboardEnable(true)
            .setOnKeyboardListener { isPopup, _ ->
                mBinding.vCover.visibility = if (isPopup) View.VISIBLE else View.GONE
            }
            .init()

        // Numeric input matches the phone-number hint.
        mBinding.searchBar.setParam(
            SearchBarParam(
                hint = "会员手机号",
                inputType = InputType.TYPE_CLASS_NUMBER
            )
        )
        // Only a search click has an effect. It hides the keyboard and refreshes, and requestData
        // reads the text from the search bar rather than the keywords argument.
        mBinding.searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onSearchClick(keywords: String) {
                hideSoft()
                requestData(true)
            }

            override fun onScanClick() {

            }

            override fun onBackClick() {

            }

            override fun onClearClick() {

            }

            override fun onBgClick() {

            }
        })

        initObserve()
    }

    override fun initData() {
        requestData(true)
    }

    /**
     * The keyword used by the latest refresh, kept so load-more pages query the same search.
     */
    private var mKeywords: String = ""

    private fun requestData(isRefresh: Boolean) {
        // The search box is read on refresh, and load-more keeps using the keyword of that refresh.
        if (isRefresh) mKeywords = mBinding.searchBar.getText()
        mViewModel.getMemberList(mKeywords, isRefresh)
    }

    private fun initObserve() {
        // The loading dialog follows isLoading on every state. Success and error are handled
        // independently when each is non-null.
        mViewModel.uiState.observe(this, Observer {
            if (it.isLoading) {
                showDialog()
            }else {
                dismissDialog()
            }
            //加载成功
            it.isSuccess?.apply {
                // Both finish calls run whichever gesture started the load. Old footers are
                // removed so the end marker is never added twice.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.removeAllFooterView()
                if (it.isRefresh) { //下拉刷新
                    // Load-more is enabled again here because an earlier end, empty or error state
                    // may have turned it off.
                    mBinding.refreshLayout.setEnableLoadMore(true)
                    mAdapter.setNewData(this)
                } else { //上拉加载
                    mAdapter.addData(this)
                }

                //没有更多数据
                it.isEmpty?.apply {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mEmptyView.emptyIcon = if (mBinding.searchBar.getText().isEmpty()) R.drawable.empty_nocontent else R.drawable.empty_nosearchlist
                    mEmptyView.emptyText = this
                    mEmptyView.refreshView()
                    mAdapter.setEmptyView(mEmptyView)
                }

                //结束上拉加载
                if (it.isEnd) {
                    // The footer appears only when there is no empty message. For example, isEnd
                    // true with isEmpty null adds the footer, while an empty result shows only the
                    // empty view.
                    if (it.isEmpty.isNullOrEmpty()) {
                        mBinding.refreshLayout.setEnableLoadMore(false)
                        mAdapter.addFooterView(mFooterView)
                    }
                }
            }

            //加载错误
            it.isError?.apply {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.removeAllFooterView()
                // Any error turns off load-more until the next successful refresh enables it
                // again.
                mBinding.refreshLayout.setEnableLoadMore(false)
                if (it.isRefresh) { //下拉刷新
                    // A refresh error clears the list and shows the network-error empty view with
                    // the message.
                    mAdapter.setNewData(arrayListOf())
                    mEmptyView.emptyIcon = R.drawable.empty_net_error
                    mEmptyView.emptyText = this
                    mEmptyView.refreshView()
                    mAdapter.setEmptyView(mEmptyView)
                }else { //上拉加载
                    // A load-more error keeps the loaded items and shows a toast only when the
                    // message is non-empty.
                    if (this.isNotEmpty()) {
                        ToastUtil.showToast(this@MemberListActivity, this)
                    }
                }
            }
        })
    }

    override fun setBindingView(): Int {
        return R.layout.activity_member_list
    }
}
