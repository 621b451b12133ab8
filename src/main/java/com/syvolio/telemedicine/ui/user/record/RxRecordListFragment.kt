/*
 * Shows a paged list of a pharmacy's inquiry and prescription records for one filter and date
 * range, and loads more pages as the user scrolls. newInstance stores the arguments and
 * parseArgument reads them back. The presenter then fetches a page, and updateRxRecordPage or
 * loadMoreError puts the result into the adapter and into a LoadSir wrapper that shows the
 * loading, empty, error or content state. mPageIndex is shared by the first load, by the reload
 * and refresh paths (which reset it to 1) and by the load-more listener. It moves forward only
 * after a page arrives while records are still left.
 */
package com.syvolio.telemedicine.ui.user.record

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.RxRecord
import com.syvolio.telemedicine.data.bean.RxRecordFilter
import com.syvolio.telemedicine.data.bean.RxRecordPage
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.view.EmptyCallbackView
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RxRecordListFragment :
    BaseMvpFragment<RxRecordListContract.View, RxRecordListPresenter>(),
    RxRecordListContract.View {
    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_FILTER = "filter"
        const val EXTRA_DATE_START = "date_start"
        const val EXTRA_DATE_END = "date_end"

        /**
         * Builds the fragment with its arguments. A null type is not stored at all, so
         * parseArgument later reads the Bundle default of 0 for it.
         */
        fun newInstance(
            type: Int?,
            filter: RxRecordFilter,
            dateStart: String,
            dateEnd: String
        ): RxRecordListFragment {
            return RxRecordListFragment().apply {
                arguments = Bundle().apply {
                    if (type != null) {
                        putInt(EXTRA_TYPE, type)
                    }
                    putSerializable(EXTRA_FILTER, filter)
                    putString(EXTRA_DATE_START, dateStart)
                    putString(EXTRA_DATE_END, dateEnd)
                }
            }
        }
    }

    /**
     * Record type sent with every request; 0 when no type was given.
     */
    private var mType = 0
    private var mFilter: RxRecordFilter? = null
    private var mDateStart = ""
    private var mDateEnd = ""
    /**
     * Next page to request, starting at 1. updateRxRecordPage increments it only when the adapter
     * still holds fewer items than the reported total.
     */
    private var mPageIndex = 1
    private lateinit var mRecordSwipeRecyclerView: SwipeRecyclerView
    private var mRxRecordAdapter: RxRecordAdapter? = null
    /**
     * Wraps the record list so it can be swapped for the loading, empty or error view. It stays
     * null until initView registers it.
     */
    private var mLoadSir: LoadService<Any>? = null

    override fun createPresenter() = RxRecordListPresenter()

    override fun getContentViewResId() = R.layout.fragment_rx_record_list

    override fun dismissLoading() {
    }

    override fun showLoading() {
    }

    override fun parseArgument() {
        mType = arguments?.getInt(EXTRA_TYPE) ?: 0
        mFilter = arguments?.getSerializable(EXTRA_FILTER) as RxRecordFilter?
        mDateStart = arguments?.getString(EXTRA_DATE_START) ?: ""
        mDateEnd = arguments?.getString(EXTRA_DATE_END) ?: ""
        // Without a filter or both dates no request can be built, so the hosting activity is
        // closed. initView and initData also check mFilter before requesting.
        if (mFilter == null || mDateStart.isBlank() || mDateEnd.isBlank()) {
            activity?.finish()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mIsLazyLoad = true

        mRecordSwipeRecyclerView = this.view!!.findViewById(R.id.v_record_list)

        // With no filter, setup stops here and leaves the load wrapper, the adapter and the
        // load-more listener unset.
        val filter = mFilter ?: return
        // Tapping the error view restarts from page 1 and shows the loading view until the
        // response arrives.
        mLoadSir = LoadSir.getDefault().register(mRecordSwipeRecyclerView, Callback.OnReloadListener {
            mPageIndex = 1
            mPresenter.requestRxRecordsByFilter(mType, filter, mDateStart, mDateEnd, mPageIndex)
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
        })

        mRxRecordAdapter = RxRecordAdapter(null).apply {
            setOnItemClickListener { adapter, _, position ->
                val rxRecord: RxRecord = adapter.getItem(position) as RxRecord
                // Type 1 rows open the inquiry detail for their inquiry id. Type 2 rows open a
                // full-screen preview of the record picture that closes by button or drag but not
                // by tap. Other types do nothing.
                when (rxRecord.type) {
                    // 问诊记录
                    1 -> {
                        InquiryDetailNewActivity.launch(
                            this@RxRecordListFragment.mContext,
                            rxRecord.inquiryId,
                            2
                        )
                    }
                    // 处方记录
                    2 -> {
                        ImagePreview.getInstance()
                            .setContext(this@RxRecordListFragment.mContext)
                            .setImage(rxRecord.picture)
                            .setShowCloseButton(true)
                            .setShowDownButton(false)
                            .setEnableClickClose(false)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .start()
                    }
                }
            }
        }
        mRecordSwipeRecyclerView.adapter = mRxRecordAdapter
        mRecordSwipeRecyclerView.useDefaultLoadMore()
        // Requests the page held in mPageIndex. The index advances only on success, so a page that
        // failed is asked for again on the next load-more.
        mRecordSwipeRecyclerView.setLoadMoreListener {
            mPresenter.requestRxRecordsByFilter(mType, filter, mDateStart, mDateEnd, mPageIndex)
        }
    }

    override fun initData() {
        super.initData()
        // First request, for page 1, made only when a filter was passed.
        mFilter?.let {
            mPresenter.requestRxRecordsByFilter(mType, it, mDateStart, mDateEnd, mPageIndex)
        }
    }

    /**
     * A total of 0 shows the empty view. Page 1 replaces the list and scrolls to the top, and
     * later pages append. Example: with a total of 25 and ten records per response, pages 1 and 2
     * leave 10 and 20 items and move mPageIndex to 2 and then 3. Page 3 brings the count to 25,
     * which meets the total, so load-more is switched off.
     */
    override fun updateRxRecordPage(rxRecordPage: RxRecordPage) {
        if (rxRecordPage.total == 0) {
            mLoadSir?.showCallback(EmptyCallbackView::class.java)
            return
        }
        if (mPageIndex == 1) {
            mLoadSir?.showSuccess()
            mRxRecordAdapter?.setNewData(rxRecordPage.records)
            mRecordSwipeRecyclerView.scrollToPosition(0)
        } else {
            mLoadSir?.showSuccess()
            mRxRecordAdapter?.addData(rxRecordPage.records)
        }
        if ((mRxRecordAdapter?.itemCount ?: 0) >= rxRecordPage.total) {
            mRecordSwipeRecyclerView.loadMoreFinish(false, false)
        } else {
            mPageIndex++
            mRecordSwipeRecyclerView.loadMoreFinish(false, true)
        }
    }

    /**
     * A failure on the first page swaps in the full error view, whose reload restarts from page 1.
     * On later pages only the load-more footer shows the failure text, and the rows already loaded
     * stay.
     */
    override fun loadMoreError() {
        if (mPageIndex == 1) {
            mLoadSir?.showCallback(ErrorCallbackView::class.java)
        } else {
            mRecordSwipeRecyclerView.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    /**
     * Reloads from page 1 whenever a RefreshInquiryRecordEvent is posted. Delivery is on the main
     * thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInquiryRecordEvent) {
        mFilter?.let {
            mPageIndex = 1
            mPresenter.requestRxRecordsByFilter(mType, it, mDateStart, mDateEnd, mPageIndex)
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment is started again, so the check keeps it from
        // registering twice. It stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds one record per row: a coloured state tag, the inquiry or prescription id, the apply
     * and audit dates, the pharmacist, the reason, and a day header shown only on the first row of
     * each apply day.
     */
    private class RxRecordAdapter(data: List<RxRecord>?) :
        BaseQuickAdapter<RxRecord, BaseViewHolder>(R.layout.item_rx_record, data) {
        override fun convert(helper: BaseViewHolder, rxRecord: RxRecord?) {
            rxRecord ?: return
            // States 1, 2 and 3 map to entries 0, 1 and 2 of this array, each with its own colour
            // and background. Other states leave the tag as it was.
            val rxStates = mContext.resources.getStringArray(R.array.rx_states)
            // Uses the stored reason when it has text, otherwise the custom reason.
            val reason: String = rxRecord.reason?.takeIf { it.isNotBlank() } ?: rxRecord.reasonCustom
            when (rxRecord.state) {
                1 -> {
                    helper.setText(R.id.state, rxStates[0])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_gray))
                        .setBackgroundRes(R.id.state, R.drawable.bg_tag_accent_gray)
                }
                2 -> {
                    helper.setText(R.id.state, rxStates[1])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_green))
                        .setBackgroundRes(R.id.state, R.drawable.bg_tag_accent_green)

                }
                3 -> {
                    helper.setText(R.id.state, rxStates[2])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_red))
                        .setBackgroundRes(R.id.state, R.drawable.bg_tag_accent_red)
                }
            }
            // In this adapter version a true setGone flag makes the view visible and false hides
            // it. The reason shows only when it is non-blank and the offline flag is not 1. The
            // date-type label shows only for offline records and the pharmacist only for
            // non-offline ones. The audit date is hidden only for an offline record with an audit
            // time of 0.
            helper.setText(
                R.id.inquiry_id,
                when (rxRecord.type) {
                    // 问诊记录
                    1 -> mContext.getString(R.string.rx_record_inquiry_id, rxRecord.inquiryId)
                    // 处方记录
                    2 -> mContext.getString(R.string.rx_record_rx_id, rxRecord.rxId)
                    else -> ""
                }
            )
                .setText(
                    R.id.date_apply,
                    mContext.getString(
                        R.string.rx_record_date_apply,
                        if (CacheUtil.getPharmacy()?.inquiryTimeFormat == 0) {
                            // An inquiryTimeFormat of 0 shows only year, month and day. Any other
                            // value, or no cached pharmacy at all, uses DateUtil.formatDate.
                            DateUtil.formatDateYMD(rxRecord.timeApply)
                        } else {
                            DateUtil.formatDate(rxRecord.timeApply)
                        }
                    )
                )
                .setText(
                    R.id.date_audit,
                    mContext.getString(
                        R.string.rx_record_date_audit,
                        if (rxRecord.timeAudit != 0L && DateUtil.isExpire(rxRecord.timeAudit)) {
                            // The audit date appears only when timeAudit is non-zero and
                            // DateUtil.isExpire holds for it, otherwise a dash is shown. The
                            // pharmacist name below uses the same isExpire check.
                            if (CacheUtil.getPharmacy()?.inquiryTimeFormat == 0) {
                                DateUtil.formatDateYMD(rxRecord.timeAudit)
                            } else {
                                DateUtil.formatDate(rxRecord.timeAudit)
                            }
                        } else {
                            "——"
                        }
                    )
                )
                .setText(
                    R.id.pharmacist,
                    mContext.getString(
                        R.string.rx_record_pharmacist,
                        if (!rxRecord.pharmacistName.isNullOrBlank() && DateUtil.isExpire(rxRecord.timeAudit)) {
                            rxRecord.pharmacistName
                        } else {
                            "——"
                        }
                    )
                )
                .setText(R.id.reason, mContext.getString(R.string.rx_record_reason, reason))
                .setGone(R.id.reason, reason.isNotBlank() && rxRecord.offline != 1)
                .setGone(R.id.date_type, rxRecord.offline == 1)
                .setGone(R.id.date_audit, !(rxRecord.timeAudit == 0L && rxRecord.offline == 1))
                .setGone(R.id.pharmacist, rxRecord.offline != 1)

            // 分组日期
            val groupDate = DateUtil.formatDate(rxRecord.timeApply, "yyyy年MM月dd日")
            // The header is made visible first because a recycled row may have had it hidden.
            helper.getView<TextView>(R.id.date_group)?.isVisible = true
            helper.getView<TextView>(R.id.date_group)?.text = groupDate
            // Compares against the previous item's apply day. The first row always keeps its
            // header, and a missing previous item is formatted from timestamp 0.
            helper.adapterPosition.let {
                if (it > 0) {
                    val lastGroupDate = DateUtil.formatDate(data[it - 1]?.timeApply
                        ?: 0, "yyyy年MM月dd日")
                    if (groupDate == lastGroupDate) {
                        helper.getView<TextView>(R.id.date_group)?.isVisible = false
                    }
                }
            }
        }
    }
}
