/*
 * Shows the notices for the cached pharmacy. The presenter's results drive a LoadSir wrapper
 * around the swipe-refresh layout. A non-empty list switches that wrapper to the content and fills
 * the adapter, while an empty or error result swaps in the matching status view. Pull-to-refresh
 * and tapping a status view both call requestNotices again, and the reload path shows the loading
 * view first. The first request is made from initData.
 */
package com.syvolio.telemedicine.ui.user.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Notice
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.EmptyCallbackView
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.widget.VpSwipeRefreshLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 *
 * @Description:    消息列表
 */

class NoticesActivity : BaseMvpActivity<NoticesContract.View, NoticesPresenter>(), NoticesContract.View {

    companion object {
        fun launch(context: Context) {
            val starter = Intent(context, NoticesActivity::class.java)
            // SINGLE_TOP stops a second copy being stacked when this screen is already on top of
            // its task.
            starter.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(starter)
        }
    }

    private var mLoadSir: LoadService<Any>? = null

    /**
     * Starts with no data; each successful load replaces the whole list through setNewData instead
     * of appending to it.
     */
    private var mNoticeAdapter: NoticeAdapter = NoticeAdapter(null)

    override fun createPresenter(): NoticesPresenter {
        return NoticesPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_notices
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            finish()
        }

        findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh).run {
            setColorSchemeColors(this@NoticesActivity.resColor(R.color.accent))
            setOnRefreshListener {
                mPresenter.requestNotices()
            }
        }

        // Registering replaces the swipe-refresh layout with a LoadSir container, so later
        // showCallback and showSuccess calls decide whether the list or a status view is visible.
        // mLoadSir is only assigned after register returns, which is why the reload listener reads
        // it through a safe call.
        mLoadSir = LoadSir.getDefault().register(findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh), object : Callback.OnReloadListener{
            override fun onReload(v: View?) {
                mLoadSir?.showCallback(LoadingCallbackView::class.java)
                mPresenter.requestNotices()
            }
        })

        findViewById<RecyclerView>(R.id.v_notice_list).run {
            adapter = mNoticeAdapter
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.requestNotices()
    }

    override fun showLoading() {
        // Loading feedback is the swipe indicator spinning, not a dialog.
        findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = true
    }

    override fun dismissLoading() {
        findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = false
    }

    override fun updateNotices(notices: MutableList<Notice>) {
        // Leaves any empty or error view before the list is refilled.
        mLoadSir?.showSuccess()
        mNoticeAdapter.setNewData(notices)
    }

    override fun loadNoticesEmpty() {
        mLoadSir?.showCallback(EmptyCallbackView::class.java)
    }

    override fun loadNoticesError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    private class NoticeAdapter(data: MutableList<Notice>?)
        : BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_notice, data) {
        override fun convert(helper: BaseViewHolder, item: Notice?) {
            item?.run {
                helper.setText(R.id.title, item.title)
                        .setText(R.id.time, DateUtil.formatDate(item.time))
                        .setText(R.id.content, item.content)
                        .setImageResource(R.id.icon, when (item.type) {
                            1 -> R.drawable.ic_notice_platform
                            2 -> R.drawable.ic_notice_system
                            else -> R.drawable.ic_notice_system
                        })

            }
        }
    }
}
