package com.garneno.rzui.uidemo.indexbar

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.R
import com.garneno.rzui.indexbar.QuickSideBarView
import com.garneno.rzui.indexbar.listener.OnQuickSideBarTouchListener
import com.garneno.rzui.indexbar.tipsview.QuickSideBarTipsView

/**
 * 索引栏示例：按首字母排列的城市列表，右侧字母栏只列出有城市的字母；按住字母时列表滚到该字母的第一个城市，旁边气泡显示该字母。
 */
class IndexBarTestActivity : AppCompatActivity() {

    /** 城市及其拼音首字母，已按首字母排序 */
    private val cities = listOf(
        "A" to "安庆", "A" to "鞍山", "B" to "北京", "B" to "保定", "C" to "成都", "C" to "重庆", "C" to "长沙",
        "D" to "大连", "D" to "东莞", "F" to "福州", "F" to "佛山", "G" to "广州", "G" to "贵阳", "H" to "杭州",
        "H" to "合肥", "H" to "哈尔滨", "J" to "济南", "K" to "昆明", "L" to "兰州", "N" to "南京", "N" to "南宁",
        "N" to "宁波", "Q" to "青岛", "S" to "上海", "S" to "深圳", "S" to "苏州", "S" to "沈阳", "T" to "天津",
        "T" to "太原", "W" to "武汉", "W" to "无锡", "X" to "西安", "X" to "厦门", "Y" to "烟台", "Z" to "郑州",
        "Z" to "珠海"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index_bar_test)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_city)
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_index_bar_city, cities) {
            override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
                // 字母标题只出现在该字母的第一个城市上
                val first = cities.indexOfFirst { it.first == item.first } == cities.indexOf(item)
                helper.setText(R.id.tv_letter, item.first)
                    .setGone(R.id.tv_letter, first)
                    .setText(R.id.tv_city, item.second)
            }
        }
        val tips = findViewById<QuickSideBarTipsView>(R.id.tips_view)
        val sideBar = findViewById<QuickSideBarView>(R.id.side_bar)
        sideBar.setLetters(cities.map { it.first }.distinct())
        sideBar.setOnQuickSideBarTouchListener(object : OnQuickSideBarTouchListener {
            override fun onLetterChanged(letter: String, position: Int, y: Float) {
                tips.setText(letter, position, y)
                val index = cities.indexOfFirst { it.first == letter }
                if (index >= 0) {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                }
            }

            override fun onLetterTouching(touching: Boolean) {
                tips.visibility = if (touching) View.VISIBLE else View.INVISIBLE
            }
        })
    }
}
