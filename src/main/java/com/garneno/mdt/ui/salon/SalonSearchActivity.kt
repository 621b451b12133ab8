/*
 * Hosts salon search, with a SearchBar above a SalonFragment created in SALON_TYPE_SEARCH mode
 * inside fl_container. The bar's search action calls goSearch, which passes non-empty text to the
 * fragment's search. Back closes the screen, and the scan, clear and background callbacks do
 * nothing. The soft keyboard opens on the bar's edit text shortly after setup.
 */
package com.garneno.mdt.ui.salon

import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivitySalonSearchBinding
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

class SalonSearchActivity : BaseBindingActivity<ActivitySalonSearchBinding>() {

    /**
     * The lazy property keeps one instance, so the fragment placed by FragmentUtils.replace is the
     * same one that receives search calls.
     */
    private val mFragment: SalonFragment by lazy { SalonFragment.newInstance(null, SalonLabelStorage.SALON_TYPE_SEARCH) }

    override fun setBindingView(): Int {
        return R.layout.activity_salon_search
    }

    override fun initView() {
        mBinding.searchBar.apply {
            setParam(
                SearchBarParam(
                    supportBack = true,
                    supportScan = false,
                    hint = "输入搜索内容",
                    keywords = "",
                    onlyRead = false,
                    2
                )
            )
            setOnclickListener(object : SearchBar.OnClickListener {
                override fun onBackClick() {
                    finish()
                }

                override fun onSearchClick(text: String) {
                    goSearch()
                }

                override fun onScanClick() {
                }

                override fun onClearClick() {
                }

                override fun onBgClick() {
                }

            })
        }

        FragmentUtils.replace(supportFragmentManager, mFragment, R.id.fl_container)

        // The keyboard request is posted with a 500 ms delay, so it runs after initView returns
        // rather than during it.
        mBinding.searchBar.postDelayed({
            KeyboardUtils.showSoftInput(mBinding.searchBar.getEditText())
        }, 500)
    }

    override fun initData() {

    }

    /**
     * Empty text shows a toast and reopens the keyboard, and any other text is passed to
     * mFragment.search as it is.
     */
    private fun goSearch() {
        if (!StringUtils.isEmpty(mBinding.searchBar.getText())) {
            mFragment.search(mBinding.searchBar.getText())
        } else {
            toast("请输入搜索内容")
            KeyboardUtils.showSoftInput(mBinding.searchBar.getEditText())
        }

    }
}
