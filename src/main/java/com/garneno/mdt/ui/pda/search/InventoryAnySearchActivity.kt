package com.garneno.mdt.ui.pda.search

import android.content.Intent
import android.os.Handler
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityInventoryAnySearchBinding
import com.garneno.mdt.ui.pda.any.edit.EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA
import com.garneno.mdt.ui.pda.camera.InventoryCameraActivity
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam
import com.google.zxing.integration.android.IntentIntegrator

/**
 * 任意盘：查找要加入任意盘点单的商品，选中后进入数量录入（InventoryAnyEditActivity）。
 * 参数 keyword（扫码得到的条码，进入即搜索）、focus（聚焦搜索框）。
 */
class InventoryAnySearchActivity : BaseBindingActivity<ActivityInventoryAnySearchBinding>() {

    private val mViewModel by viewModels<InventorySearchViewModel>()
    private val mAdapter by lazy { InventoryAnyGoodsAdapter() }
    private var mKeywords: String? = null

    override fun setBindingView() = R.layout.activity_inventory_any_search

    override fun initView() {
        mKeywords = intent.getStringExtra("keyword")
        mBinding.apply {
            toolBar.setOnBackClickListener { finish() }
            searchBar.setParam(
                SearchBarParam(supportBack = false, hint = "请输入商品名称、助记码、条码", keywords = mKeywords ?: "")
            )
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
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/mdt/pad/InventoryAnyEditActivity")
                .withSerializable(EXTRAS_KEY_INVENTORY_ANY_EDIT_DATA, mAdapter.data[position] as InventoryGood)
                .navigation()
            finish()
        }
        mViewModel.anyUiState.observe(this) { state ->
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
        focusSearch(intent)
    }

    override fun initData() {
        if (!mKeywords.isNullOrEmpty()) getData(true)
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
            .addExtra("isRandom", true)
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
        mViewModel.getAnyList(isRefresh, InventoryCommonParams(key = mKeywords))
    }
}
