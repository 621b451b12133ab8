/*
 * Hosts a shop merchandise list fragment under a search bar and wires up the back button, a
 * switch-shop link, keyword search and barcode scanning. initView decides whose goods to show and
 * creates a fresh fragment. doSearch and the scan result both pass the keyword to that fragment's
 * getData. A new intent reruns initView, which reads the stored shop selection again and replaces
 * the fragment. A keyboard listener toggles a cover view inside the fragment's binding.
 */
package com.garneno.mdt.ui.merchandise.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.databinding.ActivitySearchShopMerchandiseBinding
import com.garneno.mdt.databinding.FragmentMerchandiseManagerShopBinding
import com.garneno.mdt.ui.merchandise.camera.MerchandiseCameraActivity
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class ShopMerchandiseManagerActivity :
    BaseBindingActivity<ActivitySearchShopMerchandiseBinding>() {

    /**
     * Assigned in initView. Any use before that, such as from the keyboard listener or a search,
     * throws because the lateinit property is not yet initialized.
     */
    private lateinit var mFragment: ShopMerchandiseManagerFragment

    override fun initView() {
        val binding = mBinding

        binding.ivBack.setOnClickListener {
            finish()
        }

        // 跳转切换药店
        binding.tvSwitchShop.setOnClickListener {
            // Opens the shop picker by its route path and passes lineOrShop = "shop".
            ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity")
                .withString("lineOrShop", "shop")
                .navigation()
        }

        //搜索框监听
        binding.sb1.setParam(
            SearchBarParam(
                hint = "请输入您要搜索的内容",
                searchBtnStyle = 2
            )
        )
        binding.sb1.setOnclickListener(object : SearchBar.OnClickListener {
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

        //选择客户切换后，选中客户相关信息的显示切换
        var shopCode: String
        // Accounts for which isNotBusinesses holds use the shop last chosen in the picker, read
        // from SPUtils and shown in clShop. Other accounts are fixed to their own pharmacyId, and
        // the shop row is hidden.
        if (AccountManager.getInstance().isNotBusinesses) {
            shopCode = SPUtils.getInstance().getString("searchSelectShopCode")
            val shopName = SPUtils.getInstance().getString("searchSelectShopName")
            if (shopCode == null) {
                shopCode = ""
            } else {
                binding.tvShop.text = shopName
                binding.clShop.visibility = View.VISIBLE
            }
        } else {
            binding.clShop.visibility = View.GONE
            shopCode = AccountManager.getInstance().pharmacyId
        }

        val keywords = binding.sb1.getText()
        // The fragment starts from whatever text the search bar already holds, together with the
        // shop code chosen above.
        mFragment = ShopMerchandiseManagerFragment.newInstance(0, keywords, shopCode, null)
        val transaction = supportFragmentManager.beginTransaction()
        // Because replace is used rather than add, rerunning initView from onNewIntent swaps out
        // the old fragment instead of stacking a second list on top.
        transaction.replace(R.id.fragment, mFragment)
        transaction.commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // 这里得到值了，接下来就是改变界面重新加载数据了
        initView()
    }

    override fun setBindingView(): Int {
        return R.layout.activity_search_shop_merchandise
    }

    override fun initData() {

        // Shows the fragment's cover while the soft keyboard is open and hides it when the
        // keyboard closes.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (!isOpen) {
                (mFragment.mBinding as FragmentMerchandiseManagerShopBinding).cover.visibility = View.GONE
            } else {
                (mFragment.mBinding as FragmentMerchandiseManagerShopBinding).cover.visibility = View.VISIBLE
            }
        }
    }

    private fun doSearch(keywords: String = "") {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this);
        mFragment.getData(keywords)
    }

    //跳转到扫描页
    private fun gotoCamera() {
        val intentIntegrator = IntentIntegrator(this)

        // Limits scanning to one-dimensional barcodes with no beep and uses
        // MerchandiseCameraActivity as the capture screen. The result comes back through
        // onActivityResult.
        intentIntegrator
            .setCaptureActivity(MerchandiseCameraActivity::class.java)
            .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
            .setBeepEnabled(false).initiateScan();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            // Null scan contents become an empty string. The text is trimmed before it fills the
            // search bar and runs the same search as a typed keyword.
            val content = (result.contents ?: "").trim()
            mBinding.sb1.setText(content)
            doSearch(content)
        }
    }
}
