/*
 * Search entry screen where the user types a keyword or taps a history tag. Both paths end in
 * goSearch, which records a non-empty keyword in history, opens the result screen with it under
 * "keyword", and closes this screen. History is reloaded from OrderSearchKeywordUtils in every
 * onResume, so the tags match the stored list each time the screen is shown.
 */
package com.garneno.mdt.ui.order

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.ordersearch.OrderSearchKeywordUtils
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.databinding.ActivityOrderSearchNewBinding
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

@Suppress("DEPRECATION")
class OrderSearchNewActivity : BaseBindingActivity<ActivityOrderSearchNewBinding>() {

    /**
     * Keeps the last loaded history so the tag click handler can look up a word by its position.
     */
    var list: List<String>? = null

    override fun setBindingView(): Int {
        return R.layout.activity_order_search_new
    }

    override fun initView() {

        mBinding.searchBar.setParam(SearchBarParam(true, false, "请输入订单号、手机号", "", false, 2))

        mBinding.searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onBgClick() {}

            override fun onScanClick() {}

            override fun onBackClick() {
                finish()
            }

            // The keyword argument is not used. goSearch reads the text from the search bar again.
            override fun onSearchClick(keywords: String) {
                goSearch()
            }

            override fun onClearClick() {}
        })

    }

    private fun goSearch() {
        // Empty text is not stored in history, but navigation still happens with the empty
        // keyword.
        if (!StringUtils.isEmpty(mBinding.searchBar.getText()))
            OrderSearchKeywordUtils.addHistory(mBinding.searchBar.getText())
        ARouter.getInstance().build("/mdt/order/OrderSearchResultActivity").withString("keyword", mBinding.searchBar.getText()).navigation()
        // Finishing takes this screen off the back stack, so leaving the results does not return
        // here.
        finish()
    }

    private fun initHistory() {
        list = OrderSearchKeywordUtils.getList()
        // The tag area is hidden both when the list is null and when it is empty.
        if (list != null) {
            if (list!!.size > 0)
                mBinding.tflWords.visibility = View.VISIBLE
            else
                mBinding.tflWords.visibility = View.GONE
        } else {
            mBinding.tflWords.visibility = View.GONE
        }

        // A new adapter is set on every resume so the tags follow the current history.
        mBinding.tflWords.setAdapter(object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv: TextView = LayoutInflater.from(this@OrderSearchNewActivity).inflate(R.layout.item_order_history_words, mBinding.tflWords, false) as TextView
                tv.text = s
                return tv
            }

            // Returning false means no tag starts out selected.
            override fun setSelected(position: Int, s: String): Boolean {
                return false
            }
        })

        mBinding.tflWords.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The tapped word is put into the bar first, so goSearch stores and searches it
                // like typed text.
                mBinding.searchBar.setText(list!![position])
                goSearch()
                // Returning true marks the tap as handled.
                return true
            }
        })
    }


    override fun onResume() {
        super.onResume()
        initHistory()
    }

    override fun initData() {

    }

}
