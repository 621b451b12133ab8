/*
 * Shows a paged list of physicians for one department or a special category, sending requests
 * through PhysicianListPresenter and rendering its replies. mPageIndex is the shared cursor:
 * refresh and the LoadSir callback reset it to 1, load-more reuses it, and updatePhysicianPage
 * advances it. Replies for page 1 replace the list and later ones append, and errors are shown
 * full-page or in the footer to match.
 */
package com.syvolio.telemedicine.ui.home.physician

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.empty.CommonEmptyView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.PhysicianPage
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.view.CommonLoadMoreView
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.fragment_physician_list.*

/**
 * 显示科室下的所有医生列表
 */
class PhysicianListFragment :
    BaseMvpFragment<PhysicianListContract.View, PhysicianListPresenter>(), PhysicianListContract.View
{
    // Holds one of the SPECIAL_ constants, and only SPECIAL_TEXT_CHAT changes the request that is
    // sent.
    private var mSpecial = SPECIAL_NONE
    private var mDepartment: Department? = null
    private var mLoadSir: LoadService<Any>? = null
    private var mPageIndex = 1// 页码
    private var mPhysicianAdapter: PhysicianAdapter? = null

    override fun createPresenter(): PhysicianListPresenter = PhysicianListPresenter()

    override fun getContentViewResId(): Int = R.layout.fragment_physician_list

    override fun parseArgument() {
        // Missing arguments fall back to SPECIAL_NONE and a null department.
        mSpecial = arguments?.getInt(EXTRA_SPECIAL, SPECIAL_NONE) ?: SPECIAL_NONE
        mDepartment = arguments?.getSerializable(EXTRA_DEPARTMENT) as Department?
        if (mSpecial == SPECIAL_NONE && mDepartment == null) {
            // With neither a special mode nor a department, the host activity is finished.
            activity?.finish()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mIsLazyLoad = true
        v_refresh.apply {
            // Pull-to-refresh restarts at page 1, so the reply replaces the list instead of
            // appending to it.
            setOnRefreshListener {
                mPageIndex = 1
                requestPhysicians(mSpecial, mDepartment, mPageIndex)
            }
        }

        // LoadSir wraps the refresh layout for the empty and error pages, and its callback reloads
        // from page 1 and also shows a dialog.
        mLoadSir = LoadSir.getDefault().register(v_refresh) {
            mPageIndex = 1
            requestPhysicians(mSpecial, mDepartment, mPageIndex)
            showDialog()
        }

        mPhysicianAdapter = PhysicianAdapter(ArrayList())
        v_physician_list.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mPhysicianAdapter
            val loadMoreView = CommonLoadMoreView(mContext)
            // One CommonLoadMoreView serves as both the footer and the load-more indicator.
            addFooterView(loadMoreView)
            setLoadMoreView(loadMoreView)
            setLoadMoreListener {
                requestPhysicians(mSpecial, mDepartment, mPageIndex)
            }
        }


    }

    override fun initData() {
        super.initData()
        requestPhysicians(mSpecial, mDepartment, mPageIndex)
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun updatePhysicianPage(physicianPage: PhysicianPage) {
        // Each reply stops the refresh indicator first, whether it brings a page or an error.
        v_refresh.finishRefresh()
        // A total of 0 swaps the whole list for the empty page.
        if (physicianPage.total == 0) {
            CommonEmptyView(mContext, emptyIcon = -1, emptyBias = 0.18f)
            mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
        } else {
            if (mPageIndex == 1) {
                mLoadSir?.showSuccess()
                mPhysicianAdapter?.setNewData(physicianPage.physicians)
            } else {
                mLoadSir ?. showSuccess()
                mPhysicianAdapter?.addData(physicianPage.physicians)
            }
            // When the adapter's itemCount reaches total there are no more pages; otherwise the
            // index moves on. For example, with total 25 and 10 physicians per page, itemCount is
            // 10 after page 1, so mPageIndex becomes 2, and after page 3 it is 25, so load-more is
            // closed.
            if ((mPhysicianAdapter?.itemCount ?: 0) >= physicianPage.total) {
                v_physician_list.loadMoreFinish(false, false)
            } else {
                mPageIndex++
                v_physician_list.loadMoreFinish(false, true)
            }
        }
    }
    override fun loadMoreError() {
        v_refresh.finishRefresh()
        // A failure on a later page keeps mPageIndex unchanged, so the footer's next load-more
        // retries that same page.
        if (mPageIndex == 1) {
            mLoadSir ?. showCallback(ErrorCallbackView::class.java)
        } else {
            v_physician_list.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    private fun requestPhysicians(special: Int, department: Department?, page: Int) {
        // Only SPECIAL_TEXT_CHAT maps to service type 2, while SPECIAL_NONE and SPECIAL_ALL both
        // send null.
        val doctorSpecialType = when (special) {
            SPECIAL_TEXT_CHAT -> 2
            else -> null
        }
        mPresenter.requestPhysiciansByDepartment(doctorSpecialType, department, page)
    }

    companion object {
        const val EXTRA_SPECIAL = "special"
        const val EXTRA_DEPARTMENT = "department"


        const val SPECIAL_NONE = 0
        const val SPECIAL_ALL = 1
        const val SPECIAL_TEXT_CHAT = 2


        /**
         * Pass a department or a special other than SPECIAL_NONE, or parseArgument finishes the
         * host activity.
         */
        fun newInstance(special: Int, department: Department?): PhysicianListFragment {
            return PhysicianListFragment().apply {
                arguments = Bundle()
                    .apply {
                        putInt(EXTRA_SPECIAL, special)
                        putSerializable(EXTRA_DEPARTMENT, department)
                    }
            }
        }
    }

    // Binds one item_physician row per physician and opens PhysicianDetailActivity on a tap. A
    // serviceType of 2 shows both the video and text tags, 1 only video and 3 only text, and any
    // other value hides both. A state of 3 marks the physician offline and any other state marks
    // them online.
    private class PhysicianAdapter(data: List<Physician>?)
        : BaseQuickAdapter<Physician, BaseViewHolder>(R.layout.item_physician, data) {
        override fun convert(helper: BaseViewHolder, item: Physician?) {
            // Null items leave the recycled row as it was.
            item ?: return
            helper.getView<ImageView>(R.id.avatar)?.loadRoundImage(item.avatar, 22.5f, R.drawable.img_home_avatar_placeholder)
            helper.getView<TextView>(R.id.name)?.text = item.name
            helper.getView<TextView>(R.id.title)?.text = item.title
            helper.getView<TextView>(R.id.hospital)?.text = item.hospital
            helper.getView<TextView>(R.id.department)?.text = item.departmentName
            helper.getView<TextView>(R.id.description)?.text = item.adept
            helper.itemView.setOnClickListener {
                PhysicianDetailActivity.launch(mContext, item)
            }

            // 视频问诊
            helper.setGone(R.id.tag_video, item.serviceType == 1 || item.serviceType == 2)
            // 图文问诊
            helper.setGone(R.id.tag_text, item.serviceType == 3 || item.serviceType == 2)
            // 视频是否开放
            if (item.isOnline && item.videoOnline == 1) {
                // The video tag uses its active style only when the physician is online and
                // videoOnline is 1, and the text tag below follows the same rule with imageOnline.
                helper.setBackgroundRes(R.id.tag_video, R.drawable.bg_tag_inquiry_type_video)
                helper.setTextColor(R.id.tag_video, Color.parseColor("#269EFC"))
            } else {
                helper.setBackgroundRes(R.id.tag_video, R.drawable.bg_tag_inquiry_type_video_offline)
                helper.setTextColor(R.id.tag_video, Color.parseColor("#666666"))
            }
            // 图文是否开放
            if (item.isOnline && item.imageOnline == 1) {
                helper.setBackgroundRes(R.id.tag_text, R.drawable.bg_tag_inquiry_type_text)
                helper.setTextColor(R.id.tag_text, Color.parseColor("#1AC180"))
            } else {
                helper.setBackgroundRes(R.id.tag_text, R.drawable.bg_tag_inquiry_type_text_offline)
                helper.setTextColor(R.id.tag_text, Color.parseColor("#666666"))
            }
            // 在线状态
            helper.setBackgroundRes(
                R.id.state,
                if (item.state == 3) R.drawable.bg_physician_state_offline
                    else R.drawable.bg_physician_state_online
            )
                .setTextColor(
                    R.id.state,
                    mContext.resColor(
                        if (item.state == 3) R.color.on_surface_weak_1
                            else R.color.accent_online
                    )
                )
                .setText(R.id.state, if (item.state == 3) "离线" else "在线")
        }
    }
}
