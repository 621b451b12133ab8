/*
 * Base class for the inventory goods search screens. A subclass sets mKeywords, then calls
 * initSearch with its adapter and the LiveData its getData feeds. From then on the search box,
 * pull-to-refresh, load-more and scan results all set or reuse mKeywords and call getData, with
 * true meaning the first page. The focus extra is checked when initSearch runs and on each new
 * intent.
 */
package com.garneno.mdt.ui.pda.search

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.SmartPageRefreshLayout
import com.garneno.mdt.ui.pda.camera.InventoryCameraActivity
import com.garneno.rzui.navigationbar.MdtToolBar
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam
import com.google.zxing.integration.android.IntentIntegrator

/**
 * 盘点中按商品名称、助记码或条码查找商品（初盘 / 复盘、任意盘）：搜索框、扫码与分页列表；
 * 参数 focus（进入后聚焦搜索框，扫码页改为手动输入时传入）。
 */
abstract class InventoryGoodsSearchActivity<T : ViewDataBinding> : BaseBindingActivity<T>() {

    protected val mViewModel by viewModels<InventorySearchViewModel>()
    protected var mKeywords: String? = null

    /**
     * Looked up by id on each access because the binding type is generic, so every subclass layout
     * must contain views with these ids.
     */
    private val searchBar get() = findViewById<SearchBar>(R.id.search_bar)
    private val refreshLayout get() = findViewById<SmartPageRefreshLayout>(R.id.refreshLayout)

    /** 扫码页是否为任意盘（扫码页的 isRandom）。 */
    protected open val isRandom = false

    /** 按 mKeywords 加载第一页（isRefresh）或下一页。 */
    protected abstract fun getData(isRefresh: Boolean)

    /** 接上返回、搜索框（先填入 mKeywords）、扫码与分页，列表以 adapter 显示 state 的结果。 */
    protected fun initSearch(adapter: BaseQuickAdapter<InventoryGood, BaseViewHolder>, state: LiveData<BasePageUiState<List<InventoryGood>>>) {
        findViewById<MdtToolBar>(R.id.tool_bar).setOnBackClickListener { finish() }
        // A null mKeywords shows an empty box.
        searchBar.setParam(SearchBarParam(supportBack = false, hint = "请输入商品名称、助记码、条码", keywords = mKeywords ?: ""))
        searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onBackClick() {}
            override fun onScanClick() {}
            override fun onClearClick() {}
            override fun onBgClick() {}
            override fun onSearchClick(keywords: String) {
                // The typed text replaces mKeywords, so later refreshes and pages use it.
                mKeywords = keywords
                getData(true)
            }
        })
        findViewById<View>(R.id.ll_scan).setOnClickListener { scan() }
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        refreshLayout.setOnRefreshListener { getData(true) }
        refreshLayout.setOnLoadMoreListener { getData(false) }
        state.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // A refresh replaces the rows and a later page appends; isEnd turns load-more off.
                if (state.isRefresh) adapter.setNewData(it.toMutableList()) else adapter.addData(it)
                refreshLayout.setEnableLoadMore(!state.isEnd)
            }
            // An error stops both indicators and keeps the rows already shown.
            state.isError?.let {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                if (it.isNotEmpty()) toast(it)
            }
        }
        focusSearch(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused screen applies the focus extra of the new intent as well.
        focusSearch(intent)
    }

    private fun focusSearch(intent: Intent?) {
        if (intent?.getBooleanExtra("focus", false) == true) {
            val editText = searchBar.getEditText()
            editText.requestFocus()
            // The keyboard opens 500 ms after requestFocus, posted to the main looper, rather than
            // at once.
            Handler(mainLooper).postDelayed({ KeyboardUtils.showSoftInput(editText) }, 500)
        }
    }

    private fun scan() {
        val integrator = IntentIntegrator(this)
            .setCaptureActivity(InventoryCameraActivity::class.java)
            .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
            .setBeepEnabled(false)
        // The extra is added only on any-count screens; the other screens send none.
        if (isRandom) integrator.addExtra("isRandom", true)
        integrator.initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for requests that did not come from the integrator, and
        // contents is null when the scan is cancelled.
        if (result != null && result.contents != null) {
            // The scanned code is also written into the box so that it matches the keyword being
            // searched.
            searchBar.setText(result.contents)
            mKeywords = result.contents
            getData(true)
        }
    }
}
