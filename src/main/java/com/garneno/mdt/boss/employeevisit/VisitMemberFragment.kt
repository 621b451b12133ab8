/*
 * Shows a paged list of members still awaiting a return visit, with pull-to-refresh and load-more.
 * Every data request goes through requestData, which asks VisitMemberViewModel for a page. A
 * single observer on its uiState then toggles the loading dialog, stops the refresh or load-more
 * animation, replaces or appends adapter rows, and swaps in empty, error or no-more views. Row
 * button clicks can open the visit detail screen (a successful result refreshes the list), open a
 * save-record dialog (saving refreshes the list), or pass the member's phone number to
 * dialogReturnVisit.
 */
package com.garneno.mdt.boss.employeevisit

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingLazyFragment
import com.garneno.mdt.common.utils.dialogReturnVisit
import com.garneno.mdt.databinding.FragmentEmployeeVisitMemberBinding

class VisitMemberFragment : BaseBindingLazyFragment<FragmentEmployeeVisitMemberBinding>(
    R.layout.fragment_employee_visit_member
) {
    companion object {
        @JvmStatic
        fun newInstance(): VisitMemberFragment {
            return VisitMemberFragment()
        }
    }

    /**
     * Starts with no rows; rows are only filled by the uiState observer.
     */
    val mAdapter: VisitMemberAdapter by lazy { VisitMemberAdapter(ArrayList()) }
    val mViewModel: VisitMemberViewModel by viewModels()
    /**
     * Inflated once without a parent and reused whenever a refresh fails.
     */
    private val mErrorView by lazy {
        layoutInflater.inflate(R.layout.error_layout_full, null)
    }
    /**
     * Set as the empty view only after a successful refresh, so it appears when that page has no
     * rows.
     */
    private val mEmptyView by lazy {
        layoutInflater.inflate(R.layout.empty_layout_center, null).apply {
            findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.empty_nocontent)
            findViewById<TextView>(R.id.tv_empty).text = "您已完成所有会员回访，太棒了～"
        }
    }
    /**
     * The same instance is added and removed as the footer, which is what lets removeFooterView
     * find it.
     */
    private val mNoMoreView by lazy {
        layoutInflater.inflate(R.layout.recycle_nodata_item, null)
    }

    override fun initView() {
        mBinding.apply {
            list.adapter = mAdapter
            viewmodel = mViewModel
            refreshLayout.apply {
                // Load-more stays off until a successful page with isEnd false turns it on in the
                // observer.
                setEnableLoadMore(false)
                setEnableAutoLoadMore(false)
                // Passing false keeps the view model's currentPage, so the next page is fetched
                // and appended.
                setOnLoadMoreListener {
                    requestData(false)
                }
                setOnRefreshListener {
                    requestData(true)
                }
            }
        }

        // Each branch casts the row to the type that owns that button; if the cast gives null, the
        // click is ignored.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivArr -> {
                    (adapter.getItem(position) as? VisitBaseAdapter.VisitMemberInfo)?.let {
                        val postcard =
                            ARouter.getInstance().build("/mdt/member/VisitDetailActivity")
                                .withString("memberId", it.info.memberId)
                        // completion resolves the route into a destination class and extras, so
                        // the screen can be started for a result with request code 1.
                        LogisticsCenter.completion(postcard)
                        val intent = Intent(requireActivity(), postcard.destination)
                        intent.putExtras(postcard.extras)
                        startActivityForResult(intent, 1)
                    }
                }
                R.id.tvFillRecord -> {
                    (adapter.getItem(position) as? VisitBaseAdapter.VisitMemberBtn)?.let {
                        (ARouter.getInstance().build("/mdt/member/SaveVisitRecordDialogFragment")
                            .withString("memberId", it.info.memberId)
                            .navigation() as SaveVisitRecordDialogFragment).apply {
                                // A save reloads the list from page 1.
                                setOnSaveClickListener {
                                    requestData(true)
                                }
                                show(this@VisitMemberFragment.parentFragmentManager, "fillRecord")
                            }
                    }
                }
                R.id.tvStartVisit -> {
                    (adapter.getItem(position) as? VisitBaseAdapter.VisitMemberBtn)?.let {
                        dialogReturnVisit(requireActivity(),
                            it.info.phone ?: ""
                        )
                    }
                }
            }
        }

        initObserve()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //重新加载回访列表数据
            requestData(true)
        }
        // super is still called for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * true resets to page 1 and replaces the rows; false appends the next page.
     */
    fun requestData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh)
    }

    private fun initObserve() {
        // The view model posts a loading state before each request and a result state after it, so
        // this runs at least twice per request.
        mViewModel.uiState.observe(viewLifecycleOwner) {
            finishFirstLoad()
            if (it.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
            // States without isSuccess, such as the loading state, skip this block.
            it.isSuccess?.let { data ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (it.isRefresh) {
                    mAdapter.setNewData(data)
                    mAdapter.setEmptyView(mEmptyView)
                } else {
                    mAdapter.addData(data)
                }
                // For example, an isEnd page turns load-more off, but pull-to-refresh still works
                // and can turn it back on.
                mBinding.refreshLayout.setEnableLoadMore(!it.isEnd)
                // The footer is removed when more pages exist, so a refresh after reaching the end
                // does not keep it; the footer-count check keeps repeated end states from adding it twice.
                if (it.isEnd) {
                    if (mAdapter.footerLayoutCount == 0) {
                        mAdapter.addFooterView(mNoMoreView)
                    }
                } else {
                    mAdapter.removeFooterView(mNoMoreView)
                }
            }
            // A failed refresh clears the rows and shows the error view. A failed load-more keeps
            // the existing rows, and because isEnd is not read here, the load-more setting stays
            // as it was.
            it.isError?.let { errorMsg ->
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (it.isRefresh) {
                    mAdapter.setNewData(arrayListOf())
                    mAdapter.setEmptyView(mErrorView)
                }
                // An empty message shows no toast.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg)
                }
            }
        }
    }

    /**
     * The first data load is a refresh from page 1.
     */
    override fun lazyInitData() {
        requestData(true)
    }
}
