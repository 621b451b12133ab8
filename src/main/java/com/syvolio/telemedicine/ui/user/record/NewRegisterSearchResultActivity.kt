/*
 * Shows paged drug search results for the name passed in the launch intent, with pull-to-refresh
 * and load-more. mPage holds the current page. Refresh, load-more and retry each set mPage and
 * call load, which asks the presenter. The presenter answers through onSearchSuccess or
 * onSearchError, which stop the refresh layout and then fill, append or reset the adapter. Tapping
 * an item's instruction or box photo opens a preview of that URL.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineResult
import com.syvolio.telemedicine.data.bean.MedicineSearchResult
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class NewRegisterSearchResultActivity : BaseMvpActivity<NewRegisterSearchResultContact.View, NewRegisterSearchResultPresenter>(), NewRegisterSearchResultContact.View {
	init {
		mLightStatusBar = true
	}
	companion object {
		/**
		 * Callers must supply drugName, because parseIntent reads it with a non-null assertion.
		 */
		fun launch(context: Context, drugName: String) {
			context.startActivity(Intent(context, NewRegisterSearchResultActivity::class.java).apply {
				putExtra("drugName", drugName)
			})
		}
	}
	override fun getContentViewResId(): Int {
		return R.layout.activity_new_register_search_result
	}
	private var mDrugName = ""
	private val mAdapter by lazy {
		NewRegisterSearchResultAdapter()
	}
	private val mEmptyView by lazy {
		LayoutInflater.from(this).inflate(R.layout.view_callback_empty, null).apply {
			findViewById<TextView>(R.id.v_callback_empty_msg).apply {
				text = "暂无药品信息"
				textSize = 15f
			}
		}
	}
	/**
	 * The error placeholder doubles as a retry button. A first-page failure disabled refresh, so
	 * refresh is re-enabled before the current page is reloaded.
	 */
	private val mErrorView by lazy {
		LayoutInflater.from(this).inflate(R.layout.view_callback_error, null).apply {
			setOnClickListener {
				this@NewRegisterSearchResultActivity.findViewById<SmartRefreshLayout>(R.id.v_refresh).setEnableRefresh(true)
				load()
			}
		}
	}
	private var mPage = 1
	override fun initView(savedInstanceState: Bundle?) {
		super.initView(savedInstanceState)
		findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { finish() }
		// These child clicks come from the ids the adapter registers. Each one opens a
		// single-image preview of the matching URL.
		mAdapter.setOnItemChildClickListener { adapter, view, position ->
			when (view.id) {
				R.id.v_photo_instruction -> {
					MdtImagePreviewActivity.start(this, ArrayList<Uri>().apply {
						add(Uri.parse((adapter.getItem(position) as MedicineResult).explainurl))
					})
				}
				R.id.v_photo_box -> {
					MdtImagePreviewActivity.start(this, ArrayList<Uri>().apply {
						add(Uri.parse((adapter.getItem(position) as MedicineResult).drugurl))
					})
				}
			}
		}
		findViewById<RecyclerView>(R.id.v_list).apply {
			adapter = mAdapter
		}
		findViewById<SmartRefreshLayout>(R.id.v_refresh).apply {
			setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
				override fun onRefresh(refreshLayout: RefreshLayout) {
					mPage = 1
					load()
				}
				override fun onLoadMore(refreshLayout: RefreshLayout) {
					// The page is advanced before loading. onSearchError steps it back if that
					// page fails.
					mPage ++
					load()
				}
			})
		}
		load()
	}
	override fun createPresenter(): NewRegisterSearchResultPresenter {
		return NewRegisterSearchResultPresenter()
	}

	override fun showLoading() {
		showDialog()
	}

	override fun dismissLoading() {
		dismissDialog()
	}
	override fun parseIntent() {
		intent.let {
			mDrugName = it.getStringExtra("drugName")!!
		}
	}
	private fun load() {
		mPresenter.getSearchResult(mDrugName, mPage)
	}
	/**
	 * Both spinners are stopped because either gesture may have started the request. Load-more
	 * stays on only while items remain: a total of 25 on page 2 gives 25 > 20, so it stays on, and
	 * on page 3 it gives 25 > 30, so it turns off.
	 */
	override fun onSearchSuccess(data: MedicineSearchResult) {
		findViewById<SmartRefreshLayout>(R.id.v_refresh).finishRefresh()
		findViewById<SmartRefreshLayout>(R.id.v_refresh).finishLoadMore()
		if (data.total == 0) {
			mAdapter.setNewData(null)
			mAdapter.setEmptyView(mEmptyView)
		} else {
			if (mPage == 1) {
				mAdapter.setNewData(data.list)
			} else {
				mAdapter.addData(data.list)
			}
		}
		// 10 items per page
		findViewById<SmartRefreshLayout>(R.id.v_refresh).setEnableLoadMore(data.total > mPage * 10)
	}
	override fun onSearchError() {
		findViewById<SmartRefreshLayout>(R.id.v_refresh).finishRefresh()
		findViewById<SmartRefreshLayout>(R.id.v_refresh).finishLoadMore()
		// A first-page failure has nothing to show, so it disables both gestures and swaps in the
		// error view. A later-page failure keeps the list and undoes the mPage increment, so the
		// next load-more asks for the same page again.
		if (mPage == 1) {
			findViewById<SmartRefreshLayout>(R.id.v_refresh).setEnableRefresh(false)
			findViewById<SmartRefreshLayout>(R.id.v_refresh).setEnableLoadMore(false)
			mAdapter.setNewData(null)
			mAdapter.setEmptyView(mErrorView)
		} else {
			mPage --
		}
	}
}
