package com.garneno.mdt.ui.pda.search

import android.content.Intent
import android.os.Handler
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityInventorySearchBinding
import com.garneno.mdt.ui.pda.camera.InventoryCameraActivity
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam
import com.google.zxing.integration.android.IntentIntegrator

/**
 * 初盘 / 复盘：按商品名称、助记码或条码查找盘点单中的商品，点“盘点”进入单个商品的盘点。
 * 参数 inventory（盘点单）、status（盘点状态）、focus（进入后聚焦搜索框，扫码页改为手动输入时传入）。
 */
class InventorySearchActivity : BaseBindingActivity<ActivityInventorySearchBinding>() {

    private val mViewModel by viewModels<InventorySearchViewModel>()

    private var inventory: Inventory? = null
    private var mStatus = -1
    private var mKeywords: String? = null

    private val mAdapter by lazy { InventoryGoodsAdapter(0, showBtn = true, showDiff = false, isEdit = false, mStatus = mStatus) }

    override fun setBindingView() = R.layout.activity_inventory_search

    override fun initView() {
        inventory = intent.getSerializableExtra("inventory") as? Inventory
        mStatus = intent.getIntExtra("status", inventory?.status?.toIntOrNull() ?: -1)
        mBinding.apply {
            toolBar.setOnBackClickListener { finish() }
            searchBar.setParam(SearchBarParam(supportBack = false, hint = "请输入商品名称、助记码、条码"))
            searchBar.setOnclickListener(object : SearchBar.OnClickListener {
                override fun onBackClick() {}
                override fun onScanClick() {}
                override fun onClearClick() {}
                override fun onBgClick() {}
                override fun onSearchClick(keywords: String) {
                    mKeywords = keywords
                    getData(true)
                }
            })
            llScan.setOnClickListener { scan() }
            list.adapter = mAdapter
            refreshLayout.setOnRefreshListener { getData(true) }
            refreshLayout.setOnLoadMoreListener { getData(false) }
            cbb.setMainBtnClick { finish() }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_pd) {
                ARouter.getInstance().build("/mdt/pda/InventoryGoodActivity")
                    .withSerializable("inventory", inventory)
                    .withSerializable("inventoryGood", mAdapter.data[position] as InventoryGood)
                    .navigation()
            }
        }
        initObserve()
        focusSearch(intent)
    }

    override fun initData() {
    }

    /**
     * 从单个商品盘点页回来时刷新，显示最新的盘点数。
     */
    override fun onResume() {
        super.onResume()
        getData(true)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        focusSearch(intent)
    }

    private fun focusSearch(intent: Intent?) {
        if (intent?.getBooleanExtra("focus", false) == true) {
            val editText = mBinding.searchBar.getEditText()
            editText.requestFocus()
            Handler(mainLooper).postDelayed({ KeyboardUtils.showSoftInput(editText) }, 500)
        }
    }

    private fun scan() {
        IntentIntegrator(this)
            .setCaptureActivity(InventoryCameraActivity::class.java)
            .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
            .setBeepEnabled(false)
            .initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null && result.contents != null) {
            mBinding.searchBar.setText(result.contents)
            mKeywords = result.contents
            getData(true)
        }
    }

    private fun getData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh, InventoryCommonParams(billno = inventory?.billno, key = mKeywords))
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (state.isRefresh) mAdapter.setNewData(it.toMutableList()) else mAdapter.addData(it)
                mBinding.refreshLayout.setEnableLoadMore(!state.isEnd)
            }
            state.isError?.let {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (it.isNotEmpty()) toast(it)
            }
        }
    }
}
