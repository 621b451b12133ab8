/*
 * Footer for a SwipeRecyclerView that mirrors the load-more state. The list calls onLoading,
 * onLoadFinish, onWaitToLoadMore or onLoadError, and each one sets the footer's visibility,
 * spinner and message. The listener from onWaitToLoadMore is kept so that a tap on the footer can
 * request the next page.
 */
package com.syvolio.telemedicine.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.syvolio.telemedicine.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * @describe 底部加载更多
 */
class CommonLoadMoreView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SwipeRecyclerView.LoadMoreView, View.OnClickListener {
    /**
     * This is never cleared, so once it is set, a tap in any later state still calls onLoadMore.
     */
    private var mLoadMoreListener: SwipeRecyclerView.LoadMoreListener? = null
    private val mProgressBar: ProgressBar
    private val mTvMessage: TextView
    override fun onLoading() {
        visibility = VISIBLE
        mProgressBar.visibility = VISIBLE
        mTvMessage.visibility = VISIBLE
        mTvMessage.setText(R.string.x_recycler_load_more_message)
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // When more pages are left, the footer turns INVISIBLE, which keeps its height, instead of
        // GONE. Only the no-more case shows text, and it picks the empty-data message when
        // dataEmpty is true.
        if (!hasMore) {
            visibility = VISIBLE
            if (dataEmpty) {
                mProgressBar.visibility = GONE
                mTvMessage.visibility = VISIBLE
                mTvMessage.setText(R.string.x_recycler_data_empty)
            } else {
                mProgressBar.visibility = GONE
                mTvMessage.visibility = VISIBLE
                mTvMessage.text = "没有更多了～"
            }
        } else {
            visibility = INVISIBLE
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
        mLoadMoreListener = loadMoreListener
        visibility = VISIBLE
        mProgressBar.visibility = GONE
        mTvMessage.visibility = VISIBLE
        mTvMessage.setText(R.string.x_recycler_click_load_more)
    }

    override fun onLoadError(errorCode: Int, errorMessage: String) {
        visibility = VISIBLE
        mProgressBar.visibility = GONE
        mTvMessage.visibility = VISIBLE
        // An empty errorMessage falls back to the load-error string resource.
        mTvMessage.text = if (TextUtils.isEmpty(errorMessage)) context.getString(R.string.x_recycler_load_error) else errorMessage
    }

    override fun onClick(v: View) {
        if (mLoadMoreListener != null) mLoadMoreListener!!.onLoadMore()
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        visibility = GONE
        // This converts 60dp to pixels and adds 0.5 so toInt rounds to the nearest pixel: density
        // 2.75 gives 165.5, stored as 165.
        minimumHeight = (60 * resources.displayMetrics.density + 0.5).toInt()
        inflate(context, R.layout.x_recycler_view_load_more_common, this)
        // The layout must supply these ids as a ProgressBar and a TextView, or the casts throw
        // during construction.
        mProgressBar = findViewById<View>(R.id.progress_bar) as ProgressBar
        mTvMessage = findViewById<View>(R.id.tv_load_more_message) as TextView
        setOnClickListener(this)
    }
}
