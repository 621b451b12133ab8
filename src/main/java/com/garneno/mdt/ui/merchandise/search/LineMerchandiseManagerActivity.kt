/*
 * Hosts a search bar over a LineMerchandiseManagerFragment and forwards searches to it. initView
 * wires the back, shop-switch and search-bar handlers and works out the shop id. It then replaces
 * the fragment container with a new fragment built from the current keyword and that shop id.
 * onNewIntent reruns initView, so a newly chosen shop rebuilds the list. Searches come from the
 * search button or from a barcode scan returned in onActivityResult, and both go through doSearch.
 */
package com.garneno.mdt.ui.merchandise.search

import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.databinding.ActivitySearchLineMerchandiseBinding
import com.garneno.mdt.databinding.FragmentMerchandiseManagerLineBinding
import com.garneno.mdt.ui.merchandise.camera.MerchandiseCameraActivity
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class LineMerchandiseManagerActivity : BaseBindingActivity<ActivitySearchLineMerchandiseBinding>() {
    /**
     * Assigned only in initView. doSearch and the keyboard listener dereference it, so they must
     * not run before initView.
     */
    private lateinit var mFragment: LineMerchandiseManagerFragment
    override fun setBindingView(): Int = R.layout.activity_search_line_merchandise

    override fun initView() {
        mBinding?.ivBack?.setOnClickListener {
            finish()
        }

        // Opens the shop picker in line mode; the chosen shop is read back from SPUtils when
        // initView runs again.
        mBinding?.tvSwitchShop?.setOnClickListener {
            ARouter.getInstance()
                .build("/mdt/merchandise/SearchShopActivity")
                .withString("lineOrShop","line")
                .navigation()
        }

        mBinding?.sb1?.apply {
            setParam(SearchBarParam(
                searchBtnStyle = 2, hint = "请输入您要搜索的内容",
            ))
            setOnclickListener(object : SearchBar.OnClickListener {
                override fun onBgClick() {
                }

                override fun onBackClick() {
                }

                override fun onSearchClick(keywords: String) {
                    doSearch(keywords)
                }

                override fun onClearClick() {
                }

                override fun onScanClick() {
                    gotoCamera()
                }


            })

        }
        val shopId: String
        // When isNotBusinesses() is false, the shop row is hidden and the account's own pharmacyId
        // is used. Otherwise the shop stored under searchSelectShopCode and searchSelectShopName
        // is shown, and a null code leaves shopId empty and the shop row untouched.
        if (!AccountManager.getInstance().isNotBusinesses()) {
            mBinding?.clShop?.visibility = View.GONE
            shopId = AccountManager.getInstance().pharmacyId
        } else {
            val shopCode: String? = SPUtils.getInstance().getString("searchSelectShopCode")
            val shopName = SPUtils.getInstance().getString("searchSelectShopName")
            if (shopCode == null) {
                shopId = ""
            } else {
                shopId = shopCode
                mBinding?.tvShop?.text = shopName
                mBinding?.clShop?.visibility = View.VISIBLE
            }
        }
        val keyWord = mBinding?.sb1?.getText() ?: ""
        // Every initView call creates a fresh fragment that replaces the previous one, so its
        // state starts over from the search bar's current text.
        mFragment = LineMerchandiseManagerFragment.newInstance(keyWord,shopId,null)
        supportFragmentManager.beginTransaction().replace(R.id.fragment,mFragment).commit()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current before initView rebuilds the views and the fragment.
        setIntent(intent)
        initView()
    }

    override fun initData() {
        // The cover is shown while the keyboard is open and hidden when it closes. The cast
        // assumes the fragment's binding already exists.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (!isOpen) {
                val binding: FragmentMerchandiseManagerLineBinding = mFragment.mBinding as FragmentMerchandiseManagerLineBinding
                binding.cover.visibility = View.GONE
            } else {
                val binding: FragmentMerchandiseManagerLineBinding = mFragment.mBinding as FragmentMerchandiseManagerLineBinding
                binding.cover.visibility = View.VISIBLE
            }

        }
    }
    private fun doSearch(keyWord:String = "") {
        // Hides the keyboard first, which also hides the cover through the listener, then asks the
        // fragment to load with the keyword.
        KeyboardUtils.hideSoftInput(this)
        mFragment.getData(keyWord)
    }


    private fun gotoCamera() {
        // Starts the scanner with the custom camera screen, limited to one-dimensional barcodes;
        // the result returns to onActivityResult.
        IntentIntegrator(this).setCaptureActivity(MerchandiseCameraActivity::class.java)
            .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
            .setBeepEnabled(false) //去掉beep
            .initiateScan()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful scans are handled. Null contents become an empty string, which is
        // trimmed, put into the search bar and searched, so an empty scan runs an empty-keyword
        // search.
        if (resultCode == RESULT_OK) {
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            val code = result.contents ?: ""
            mBinding?.let {
                val trim = code.trim()
                it.sb1.setText(if (it.sb1.getText() == trim) {
                    trim
                } else {
                    trim
                })
                doSearch(trim)
            }

        }
    }

}
