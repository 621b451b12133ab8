/*
 * Shows one paged list of chronic-disease prescription records, chosen by the type given to
 * newInstance and by the query filter held on the hosting ChronicDiseasePrescriptionActivity.
 * Pull-to-refresh and load-more both go through load, which asks the presenter for page
 * mPageIndex; the presenter answers through updateInquiryRecordPage or loadMoreError. mPageIndex
 * is the shared cursor: page 1 replaces the adapter data, later pages append, and it only advances
 * while the loaded item count stays below the server total. Tapping the "again" button fetches the
 * inquiry detail, and the presenter then calls againInput to open patient info input.
 */
package com.syvolio.telemedicine.ui.user.chronicdisease

import android.os.Bundle
import android.view.View
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescription
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionFilter
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionPage
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputActivity
import com.syvolio.telemedicine.ui.user.record.InquiryDetailNewActivity
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.properties.Delegates

class ChronicDiseasePrescriptionListFragment :
    BaseMvpFragment<ChronicDiseasePrescriptionContract.View, ChronicDiseasePrescriptionPresenter>(),
    ChronicDiseasePrescriptionContract.View {

    private var mRecordRefreshLayout: SmartRefreshLayout by Delegates.notNull()
    private var mRecordSwipeRecyclerView: SwipeRecyclerView by Delegates.notNull()
    private var mAdapter: ChronicDiseasePrescriptionAdapter? = null
    private var mLoadSir: LoadService<Any>? = null
    /**
     * Sent to the presenter as the status argument; stays 0 when there are no arguments or
     * EXTRA_TYPE is absent.
     */
    private var mType = 0
    /**
     * Next page to request, starting at 1; a refresh resets it and updateInquiryRecordPage
     * advances it.
     */
    private var mPageIndex = 1
    /**
     * Blocks load from sending requests until initData has sent the first one.
     */
    private var mIsFirstLoad = true

    init {
        mIsLazyLoad = true
    }

    companion object {

        const val EXTRA_TYPE = "type"

        fun newInstance(type: Int): ChronicDiseasePrescriptionListFragment {
            val fragment = ChronicDiseasePrescriptionListFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initViewIds() {
        // view!! throws if the fragment's view does not exist yet, so this is called only from
        // initView.
        mRecordRefreshLayout = view!!.findViewById(R.id.v_refresh)
        mRecordSwipeRecyclerView = view!!.findViewById(R.id.v_record_list)
    }

    override fun createPresenter(): ChronicDiseasePrescriptionPresenter {
        return ChronicDiseasePrescriptionPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_chronic_disease_prescription_list
    }

    override fun parseArgument() {
        val bundle: Bundle? = arguments
        mType = bundle?.getInt(EXTRA_TYPE, 0) ?: 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initViewIds()
        // A refresh resets the page, but load sends nothing if initData has not run yet.
        mRecordRefreshLayout.setOnRefreshListener {
            load(true)
        }
        // Registering on the recycler view lets the error, empty and loading states take the
        // list's place.
        mLoadSir = LoadSir.beginBuilder()
            .addCallback(ErrorCallbackView())
            .addCallback(EmptyCallbackViewNew())
            .addCallback(LoadingCallbackView())
            .build().register(mRecordSwipeRecyclerView)
        val adapter = ChronicDiseasePrescriptionAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            val inquiryRecord = adapter.getItem(position) as ChronicDiseasePrescription
            InquiryDetailNewActivity.launch(mContext, inquiryRecord.interviewId, 2)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val inquiryRecord = adapter.getItem(position) as ChronicDiseasePrescription
            when (view.id) {
                R.id.btn_detail -> {
                    InquiryDetailNewActivity.launch(mContext, inquiryRecord.interviewId,2)
                }
                // Only requests the detail; the presenter calls againInput afterwards whether the
                // detail succeeds or fails.
                R.id.btn_again -> {
                    mPresenter.requestInquiryDetail(inquiryRecord.interviewId)
                }
            }
        }
        mAdapter = adapter
        mRecordSwipeRecyclerView.setAdapter(adapter)
        mRecordSwipeRecyclerView.useDefaultLoadMore()
        mRecordSwipeRecyclerView.setLoadMoreListener {
            load(false)
        }
    }

    override fun loadChronicDiseasePrescriptionFilters(filters: MutableList<ChronicDiseasePrescriptionFilter>?) {

    }

    /**
     * Runs on any failed records request, whether for the first page or a later one; it stops the
     * refresh spinner, closes the dialog and shows the empty state.
     */
    override fun loadMoreError() {
        mRecordRefreshLayout.finishRefresh()
        dismissLoading()
        mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
    }

    override fun againInput() {
        mLoadSir?.showSuccess()
        activity?.let {
            PatientInfoInputActivity.launch(it)
        }
    }

    /**
     * The cast requires the host activity to be a BaseActivity and throws ClassCastException
     * otherwise.
     */
    override fun showLoading() {
        (activity as BaseActivity).showDialog()
    }

    override fun dismissLoading() {
        (activity as BaseActivity).dismissDialog()
    }

    override fun updateInquiryRecordPage(recordPage: ChronicDiseasePrescriptionPage) {
        mRecordRefreshLayout.finishRefresh()
        dismissLoading()
        // A zero total shows the empty state and leaves the adapter data and mPageIndex as they
        // were.
        if (recordPage.total == 0) {
            mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
            return
        }
        if (mPageIndex == 1) {
            mLoadSir?.showSuccess()
            mAdapter?.setNewData(recordPage.list)
            mRecordSwipeRecyclerView.scrollToPosition(0)
        } else {
            mLoadSir?.showSuccess()
            mAdapter?.addData(recordPage.list)
        }
        // Example with a total of 25 and pages of 10: after page 1, itemCount 10 < 25, so
        // mPageIndex becomes 2 and load-more stays on. After page 3, itemCount 25 >= 25, so
        // load-more reports no more data and the index stays at 3.
        if ((mAdapter?.itemCount ?: 0) >= recordPage.total) {
            mRecordSwipeRecyclerView.loadMoreFinish(false, false)
        } else {
            mPageIndex++
            mRecordSwipeRecyclerView.loadMoreFinish(false, true)
        }
    }

    override fun initData() {
        super.initData()
        // requestData runs before mIsFirstLoad is cleared, so load calls made earlier were skipped
        // and this is the first request.
        requestData()
        mIsFirstLoad = false
    }

    private fun requestData() {
        // The cast requires the host to be ChronicDiseasePrescriptionActivity. The filter is read
        // on every request, so changes to it take effect on the next refresh or load-more.
        val chronicDiseasePrescriptionQueryFilter =
            (activity as ChronicDiseasePrescriptionActivity).mChronicDiseasePrescriptionQueryFilter
        mPresenter.requestInquiryRecordsByFilter(
            mType,
            chronicDiseasePrescriptionQueryFilter.startDate,
            chronicDiseasePrescriptionQueryFilter.endDate,
            chronicDiseasePrescriptionQueryFilter.patientName,
            chronicDiseasePrescriptionQueryFilter.drugs,
            chronicDiseasePrescriptionQueryFilter.diagnosis,
            mPageIndex
        )
    }

    /**
     * isRefresh true restarts at page 1, so the next response replaces the list instead of
     * appending to it.
     */
    fun load(isRefresh : Boolean) {
        if (isRefresh) {
            mPageIndex = 1
        }
        if (!mIsFirstLoad) {
            requestData()
        }
    }
}
