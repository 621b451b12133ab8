/*
 * Shows a paged list of medicine register records for one reviewId. Requests go through the
 * presenter, using the medicine name and date held in a view model shared with the host activity.
 * The presenter answers through loadRecord for the first page, loadRecordMore for later pages, or
 * loadRecordError on failure. Pull-to-refresh resets to page 1 and load-more advances the page. A
 * confirmed delete and a successful modify both end by reloading page 1 through load(null).
 */
package com.syvolio.telemedicine.ui.user.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.garneno.rzui.basic.showBasicPopup
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecord
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecordFilter
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.util.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 登记记录
 *
 * @property mPage Int
 * @property vRefreshRecord SmartRefreshLayout?
 * @property mEmptyView View
 * @property mErrorView View
 */
class NewRegisterRecordFragment : BaseMvpFragment<NewRegisterRecordContact.View, NewRegisterRecordPresenter>(), NewRegisterRecordContact.View {

    companion object {
        /**
         * Used by canLoadMoreOrNot: with total 25, page 2 gives 25 > 20, so load-more stays on;
         * page 3 gives 25 > 30, so it turns off.
         */
        private const val PAGE_SIZE = 10
        private const val REQUEST_CODE_MODIFY = 0x65

        /**
         * The id is stored under "reviewId" and read back by parseArgument.
         */
        fun newInstance(reviewId: Int): NewRegisterRecordFragment {
            val fragment = NewRegisterRecordFragment()
            val bundle = Bundle()
            bundle.putInt("reviewId", reviewId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until parseArgument runs; every request then reads it with !!.
     */
    private var mReviewId: Int? = null
    /**
     * 1-based. Refresh and load reset it, load-more increments it, and a failed load-more rolls it
     * back.
     */
    private var mPage = 1
    /**
     * Scoped to the activity, so filter values set there are read here; medicineName and date must
     * hold values before any request.
     */
    private val mViewModel: NewRegisterRecordViewModel by activityViewModels()
    private val mAdapter: NewRegisterRecordAdapter by lazy {
        NewRegisterRecordAdapter()
    }
    private var vRefreshRecord: SmartRefreshLayout? = null


    /**
     * Inflated once, on first use; the image is moved toward the top with a vertical bias of 0.2.
     */
    private val mEmptyView by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.view_callback_empty, null).apply {
                val vEmptyImg: ImageView = findViewById(R.id.v_callback_empty_img)
                val layoutParams: ConstraintLayout.LayoutParams =
                    vEmptyImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.2f
                vEmptyImg.layoutParams = layoutParams
                val vEmptyMsg: TextView = findViewById(R.id.v_callback_empty_msg)
                vEmptyMsg.text = "暂无药品信息"
                vEmptyMsg.textSize = 15f
            }
    }

    /**
     * Tapping anywhere on the error view requests page 1 again through load(null).
     */
    private val mErrorView by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.view_callback_error, null).apply {
                val vErrorImg: ImageView = findViewById(R.id.v_callback_error_img)
                val layoutParams: ConstraintLayout.LayoutParams =
                    vErrorImg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.2f
                vErrorImg.layoutParams = layoutParams
                setOnClickListener {
                    load(null)
                }
            }
    }

    override fun getContentViewResId(): Int
        = R.layout.fragment_new_register_record

    override fun createPresenter(): NewRegisterRecordPresenter = NewRegisterRecordPresenter()

    override fun parseArgument() {
        mReviewId = arguments?.getInt("reviewId")
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        super.initView(contentView, savedInstanceState)
        // Falls back to the fragment's attached view if the passed content view does not yield the
        // layout.
        vRefreshRecord = contentView?.findViewById(R.id.v_refresh_record) ?: view?.findViewById(R.id.v_refresh_record)
        vRefreshRecord?.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mPage = 1
                    // Refresh and load-more pass false as the last argument, while load(null)
                    // passes true.
                    mPresenter.getRecord(mViewModel.medicineName.value!!, mViewModel.date.value!!, mReviewId!!, mPage, false)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    ++mPage
                    mPresenter.getRecord(mViewModel.medicineName.value!!, mViewModel.date.value!!, mReviewId!!, mPage, false)
                }
            })
        }

        // Looked up through the fragment's view, so that view must already exist here or the !!
        // throws.
        view?.findViewById<RecyclerView>(R.id.v_record_list)!!.run {
            adapter = mAdapter
        }


        // Delete asks for confirmation first; modify opens an editor whose OK result reloads the
        // list in onActivityResult.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.v_del) {
                val register = adapter.getItem(position) as MedicineRegisterRecord
                showDelDialog(register.tempId)
            } else if (view.id == R.id.v_modify) {
                val register = adapter.getItem(position) as MedicineRegisterRecord
                NewRegisterModifyActivity.launch(this, register, REQUEST_CODE_MODIFY)
            }
        }
    }

    /**
     * Receives the record's tempId; the presenter is called only when the confirm button is
     * pressed, and success returns through delDrugSuccess.
     */
    private fun showDelDialog(drugId: Int) {
        showBasicPopup(
            requireContext(),
            0,
            "是否确认删除",
            "删除后将不可撤销，是否确定删除",
            "",
            "",
            "确定",
            "取消",
            {
                mPresenter.delRecord(drugId)
            }
        )
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    override fun showLoading() {
        showDialog()
    }

    /**
     * 传入过滤数据时直接展示，不需要调接口；否则重新请求第一页
     */
    fun load(data: MedicineRegisterRecordFilter?) {
        // Looks the refresh layout up again so that calls made from outside initView still reach
        // it.
        vRefreshRecord = view?.findViewById(R.id.v_refresh_record) ?: view?.findViewById(R.id.v_refresh_record)
        mPage = 1
        if (data == null) {
            mPresenter.getRecord(mViewModel.medicineName.value!!, mViewModel.date.value!!, mReviewId!!, mPage, true)
        } else {
            loadRecord(data, false)
        }
    }

    override fun loadRecord(data: MedicineRegisterRecordFilter, modifyFilter: Boolean) {
        vRefreshRecord?.finishRefresh()
        canLoadMoreOrNot(data)
        // The empty view is chosen only on page 1; an empty later page just replaces the list with
        // nothing.
        if (mPage == 1 && (data.list == null || data.list?.size == 0)) {
            //无数据时显示空页面
            mAdapter.setNewData(null)
            mAdapter.setEmptyView(mEmptyView)
        } else {
            //加载登记信息数据
            mAdapter.setNewData(data.list)
        }

        // When the flag is true, the host activity is cast to NewRegisterRecordFilterActivity and
        // given the data.
        if (modifyFilter) (activity as NewRegisterRecordFilterActivity).modifyFilter(data)
    }

    override fun loadRecordMore(data: MedicineRegisterRecordFilter) {
        vRefreshRecord?.finishLoadMore()
        canLoadMoreOrNot(data)
        // Appends to the rows already shown instead of replacing them.
        data.list?.let {
            mAdapter.addData(it)
        }
    }

    override fun delDrugSuccess(msg: String?) {
        msg?.let {
            ToastUtil.showToast(requireContext(), it)
        }
        // Reloads page 1 so the deleted row disappears.
        load(null)
    }

    override fun loadRecordError() {
        // A Loading state means a load-more failed; the page goes back by one, e.g. 3 to 2, so the
        // next load-more asks for page 3 again.
        if (vRefreshRecord?.state == RefreshState.Loading && mPage > 1) --mPage
        vRefreshRecord?.finishRefresh()
        vRefreshRecord?.finishLoadMore()
        // The error view appears only while the adapter has no rows to show.
        mAdapter.setEmptyView(mErrorView)
    }

    private fun canLoadMoreOrNot(data: MedicineRegisterRecordFilter) {
        // Only these review ids change the load-more setting; other ids or a null id leave it
        // unchanged.
        when (mReviewId) {
            0, -1, 1, 4 -> vRefreshRecord?.setEnableLoadMore(data.total > mPage * PAGE_SIZE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the modify screen triggers a reload of page 1.
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == Activity.RESULT_OK) {
            load(null)
        }
    }

}
