/*
 * Shows one member's visit details followed by a paged list of visit records, driven by
 * VisitDetailViewModel. initView wires clicks and paging, registers the uiState observer, then
 * passes the intent's memberId to the view model. Each state it emits either replaces the adapter
 * rows or appends one page.
 */
package com.garneno.mdt.boss.employeevisit

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.garneno.mdt.R
import com.garneno.mdt.boss.employeevisit.VisitBaseAdapter.VisitDetailMemberInfo
import com.garneno.mdt.boss.employeevisit.VisitBaseAdapter.VisitDetailRecord
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.dialogBottomTips
import com.garneno.mdt.databinding.ActivityVisitDetailBinding

class VisitDetailActivity : BaseBindingActivity<ActivityVisitDetailBinding>() {

    /**
     * Read from the "memberId" intent extra in initView. It may be null and is passed to the view
     * model unchanged.
     */
    private var memberId: String? = null
    val mViewModel: VisitDetailViewModel by viewModels()
    val mAdapter by lazy {
        VisitDetailAdapter(ArrayList())
    }

    override fun setBindingView(): Int = R.layout.activity_visit_detail

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_e5f1ff)
            .init()
        mBinding.ib.setOnClickListener {
            finish()
        }
        // Each load-more asks the view model for the next record page. The result comes back
        // through uiState, which calls finishLoadMore.
        mBinding.refreshLayout.setOnLoadMoreListener {
            mViewModel.getRecord()
        }
        mBinding.viewmodel = mViewModel
        mBinding.list.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            var info: VisitDetailMemberInfo
            var record: VisitDetailRecord
            when (view.getId()) {
                R.id.clCustInfo, R.id.ivArr -> {
                    // The as? cast returns from the listener without doing anything when the
                    // clicked row is not the expected item type.
                    info = adapter.getItem(position) as? VisitDetailMemberInfo ?: return@setOnItemChildClickListener
                    ARouter.getInstance().build("/mdt/member/MemberDetailActivity")
                        .withString("memberId", info.info.memberId)
                        .navigation()
                }
                R.id.ivFeedbackMore -> {
                    record = adapter.getItem(position) as? VisitDetailRecord ?: return@setOnItemChildClickListener
                    dialogBottomTips(this, "补充说明", record.record.supplementaryText.orEmpty())
                }
            }
        }
        initObserve()
        memberId = intent.getStringExtra("memberId")
        mViewModel.init(this, memberId)
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this, Observer {
            if (it.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            it.isSuccess?.apply {
                mBinding.refreshLayout.finishLoadMore()
                mBinding.clBottom.visibility = View.VISIBLE
                // Refresh states carry the detail sections and replace all rows. Other states
                // carry one record page, which is appended.
                if (it.isRefresh) {
                    mAdapter.setNewData(this)
                } else {
                    mAdapter.addData(this)
                    // On the last page the no-data footer is added and load-more is turned off, so
                    // no further page request is made.
                    if (it.isEnd)
                        mAdapter.addFooterView(mNoMoreView)
                    mAdapter.notifyDataSetChanged()
                    mBinding.refreshLayout.setEnableLoadMore(!it.isEnd)
                }
            }
            it.isError?.apply {
                mBinding.refreshLayout.finishLoadMore()
                // Only a failed detail load clears the list and shows the error view. A failed
                // record page keeps the rows already shown.
                if (it.isRefresh) {
                    mAdapter.setNewData(ArrayList())
                    mAdapter.emptyView = mErrorView
                }
                if (!TextUtils.isEmpty(this))
                    ToastUtils.showShort(this)
            }
        })
    }

    private val mErrorView by lazy {
        layoutInflater.inflate(R.layout.error_layout_full, null)
    }

    private val mNoMoreView by lazy {
        layoutInflater.inflate(R.layout.recycle_nodata_item, null)
    }
}
