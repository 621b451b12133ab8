/*
 * Shows a paged list of rejection notices for the cached pharmacy. It reloads from page one on
 * pull-to-refresh or on reload from the error or empty layout, and it appends later pages as the
 * list scrolls. The presenter sends each page back through updateListPage, or reports a failure
 * through loadMoreError. mPageIndex is shared by the refresh, reload, load-more and result paths.
 * Tapping a notice asks the presenter to mark it read, then updates the row and opens the inquiry
 * detail.
 */
package com.syvolio.telemedicine.ui.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ReviewParty
import com.syvolio.telemedicine.data.bean.ReviewPartyPage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.user.record.InquiryDetailNewActivity
import com.syvolio.telemedicine.ui.view.CommonLoadMoreView
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.activity_review_party.*
import androidx.recyclerview.widget.LinearLayoutManager

class ReviewPartyActivity :
    BaseMvpActivity<ReviewPartyContract.View, ReviewPartyPresenter>(),
    ReviewPartyContract.View {
    companion object {
        /**
         * SINGLE_TOP reuses the running instance when it is already on top instead of stacking a
         * second one.
         */
        fun launch(context: Context) {
            val intent = Intent(context, ReviewPartyActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private var mPharmacistAdapter: ReviewPartyAdapter? = null
    private var mLoadSir: LoadService<*>? = null
    /**
     * Wraps the refresh layout, so its loading, empty and error layouts replace the whole list
     * area.
     */
    private var mLoadSirList: LoadService<*>? = null

    /**
     * The next page to request. Page 1 replaces the adapter data and any other page appends to it.
     * The value only advances in updateListPage when more items remain.
     */
    private var mPageIndex = 1

    init {
        mLightStatusBar = true
    }

    override fun createPresenter() = ReviewPartyPresenter()

    override fun getContentViewResId(): Int {
        return R.layout.activity_review_party
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener {
            finish()
        }
        // Resetting to 1 first makes updateListPage treat the result as a fresh list rather than
        // an append.
        v_refresh.setOnRefreshListener {
            mPageIndex = 1
            mPresenter.requestReviewPartyList(mPageIndex)
        }
        // The reload target shown on the empty or error layout restarts from page 1 and shows the
        // loading layout while the request runs.
        mLoadSirList = LoadSir.getDefault().register(v_refresh, Callback.OnReloadListener {
            mPageIndex = 1
            mPresenter.requestReviewPartyList(mPageIndex)
            mLoadSirList?.showCallback(LoadingCallbackView::class.java)
        })
        mPharmacistAdapter = ReviewPartyAdapter(arrayListOf())
        mPharmacistAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ReviewParty
            // The row is flagged read locally and redrawn only inside the callback, after the read
            // request has finished. A null interviewId is passed to the detail screen as 0.
            mPresenter.readReviewParty(item.id, block = {
                item.isRead = 1
                mPharmacistAdapter?.notifyItemChanged(position)
                InquiryDetailNewActivity.launch(mContext, item.interviewId ?: 0, 2)

            })

        }
        v_pharmacist_list.layoutManager = LinearLayoutManager(mContext)
        v_pharmacist_list.adapter = mPharmacistAdapter
        val loadMoreView = CommonLoadMoreView(mContext)
        v_pharmacist_list.addFooterView(loadMoreView)
        v_pharmacist_list.setLoadMoreView(loadMoreView)
        // This requests mPageIndex, which updateListPage has already advanced past the last page
        // it received.
        v_pharmacist_list.setLoadMoreListener { mPresenter.requestReviewPartyList(mPageIndex) }
    }

    override fun initData() {
        super.initData()
        mPresenter.requestReviewPartyList(mPageIndex)
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {
    }

    override fun loadError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    /**
     * The total is checked before the page index, so a refresh that returns nothing still switches
     * to the empty layout.
     */
    override fun updateListPage(reviewPartyPage: ReviewPartyPage) {
        v_refresh.finishRefresh()
        if (reviewPartyPage.total == 0) {
            mLoadSirList?.showCallback(EmptyCallbackViewNew::class.java)
            return
        }
        if (mPageIndex == 1) {
            mLoadSirList?.showSuccess()
            mPharmacistAdapter?.setNewData(reviewPartyPage.reviewParty)
        } else {
            mLoadSirList?.showSuccess()
            mPharmacistAdapter?.addData(reviewPartyPage.reviewParty)
        }
        // Example: with total 45 and pages of 20, the first result gives 20 < 45, so the index
        // moves to 2. The next gives 40 < 45, so it moves to 3. The third gives 45 >= 45, so
        // load-more is turned off and the index stays at 3.
        if ((mPharmacistAdapter?.itemCount ?: 0) >= reviewPartyPage.total) {
            v_pharmacist_list.loadMoreFinish(false, false)
        } else {
            mPageIndex++
            v_pharmacist_list.loadMoreFinish(false, true)
        }
    }

    override fun loadMoreError() {
        v_refresh.finishRefresh()
        // A first-page failure has no list to keep, so the full error layout is shown. A
        // later-page failure keeps the loaded rows and only marks the footer as failed.
        if (mPageIndex == 1) {
            mLoadSirList?.showCallback(ErrorCallbackView::class.java)
        } else {
            v_pharmacist_list.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    private class ReviewPartyAdapter(data: MutableList<ReviewParty>?) :
        BaseQuickAdapter<ReviewParty, BaseViewHolder>(R.layout.item_review_party, data) {
        override fun convert(helper: BaseViewHolder, item: ReviewParty?) {
            item?.run {
                // The reason and time fall back to "--" when null. The state view is hidden while
                // isRead is 0.
                helper.setText(R.id.inquiry_id, mContext.getString(R.string.inquiry_record_id, interviewId))
                    .setText(R.id.tv_cause, "驳回原因:${rejectReason ?: "--"}")
                    .setText(R.id.time, rejectTime ?: "--")
                    .setGone(R.id.state, isRead == 0)
                    .setImageResource(
                        R.id.type, when (interviewType) {
                            // Types 1 and 3 use the video icon, and every other value, null
                            // included, uses the text icon.
                            1 -> R.drawable.ic_inquiry_video_small
                            2 -> R.drawable.ic_inquiry_text_small
                            3 -> R.drawable.ic_inquiry_video_small
                            4 -> R.drawable.ic_inquiry_text_small
                            else -> R.drawable.ic_inquiry_text_small

                        }
                    )

            }
        }
    }

}
