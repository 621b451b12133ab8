/*
 * Runs the order search screen. init stores the binding and host activity and shows the saved
 * keywords as tags. initHistory, goSearch and clearHistory then dereference binding with !!, so
 * init must run first. Tapping a tag copies its word into the search bar and calls goSearch.
 * goSearch records non-empty text in the keyword history and then opens the order list through the
 * router, with the selected tab and the keyword.
 */
package com.garneno.mdt.boss.ordersearch

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.databinding.ActivityOrderSearchBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 订单搜索
 *
 */
class OrderSearchViewModel : ViewModel() {

    var binding: ActivityOrderSearchBinding? = null
    var activity: BaseActivity? = null
    var list: List<String>? = null

    fun init(binding: ActivityOrderSearchBinding, activity: BaseActivity) {
        this.binding = binding
        this.activity = activity

        initHistory()
    }


    fun initHistory() {
        list = OrderSearchKeywordUtils.getList()
        // The tag area is hidden when no history exists, so an empty flow layout never shows.
        if (list != null && list!!.isNotEmpty()) {
            binding?.tflWords!!.visibility = View.VISIBLE
        } else {
            binding?.tflWords!!.visibility = View.GONE
        }

        binding?.tflWords!!.adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {

                val tv = LayoutInflater.from(activity)
                        .inflate(R.layout.item_order_history_words, binding?.tflWords!!, false) as TextView
                tv.text = s
                return tv
            }

            // Returning false means no tag starts out selected.
            override fun setSelected(position: Int, s: String): Boolean {
                return false
            }
        }

        // 点击历史词：填入搜索框并直接搜索
        binding?.tflWords!!.setOnTagClickListener { _, position, _ ->
            binding?.searchBar?.setText(list!![position])
            goSearch()
            true
        }
    }

    fun back() {
        activity?.finish()
    }

    fun goSearch() {
        if (!StringUtils.isEmpty(binding?.searchBar?.getText())) {
            OrderSearchKeywordUtils.addHistory(binding?.searchBar!!.getText())
        }

        // Navigation runs even for empty text. It passes search=true, the current tab index as
        // dateRange, and the keyword, which may be empty.
        ARouter.getInstance().build("/mdt/boss/OrderActivity").withBoolean("search", true)
                .withInt("dateRange", binding?.tabLayout!!.currentTab)
                .withString("keyword", binding?.searchBar!!.getText()).navigation()
    }

    fun clearHistory() {
        // Only the field and the stored string are reset. The tags are hidden rather than rebuilt.
        list = ArrayList()
        OrderSearchKeywordUtils.clearHistory()
        binding?.tflWords!!.visibility = View.GONE
    }


}
