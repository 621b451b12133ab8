/*
 * Test screen for SearchBar. Eleven bars are looked up from the layout, and each gets its own
 * SearchBarParam that varies the hint, scan support and searchBtnStyle. Only sb_11 gets a click
 * listener. It answers back, scan and search taps with toasts and ignores background and clear
 * taps.
 */
package com.garneno.rzui.uidemo.searchbar

import android.os.Bundle
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garneno.rzui.R
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

class SearchBarTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_bar_test)
        // The back button just closes the screen. Below it, sb_1 and sb_2 get identical default
        // parameters, so nothing in this code sets them apart.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        //普通模式
        findViewById<SearchBar>(R.id.sb_1).setParam(SearchBarParam())
        //圆角模式
        findViewById<SearchBar>(R.id.sb_2).setParam(SearchBarParam())

        // sb_3 to sb_11 combine searchBtnStyle 1, 2 or 3 with hint and supportScan.
        // Each bar gets its own parameter object.
        findViewById<SearchBar>(R.id.sb_3).setParam(SearchBarParam(searchBtnStyle = 1))
        // sb_4 and sb_5 get equal parameters, as do sb_7 and sb_8 below.
        findViewById<SearchBar>(R.id.sb_4).setParam(SearchBarParam(hint = "这里是要搜索的内容", searchBtnStyle = 1))
        findViewById<SearchBar>(R.id.sb_5).setParam(SearchBarParam(hint = "这里是要搜索的内容", searchBtnStyle = 1))
        findViewById<SearchBar>(R.id.sb_6).setParam(SearchBarParam(searchBtnStyle = 2))
        findViewById<SearchBar>(R.id.sb_7).setParam(SearchBarParam(hint = "这里是要搜索的内容", searchBtnStyle = 2))
        findViewById<SearchBar>(R.id.sb_8).setParam(SearchBarParam(hint = "这里是要搜索的内容", searchBtnStyle = 2))
        // From sb_9 on, scanning is enabled together with style 3, and only sb_9 has no hint.
        findViewById<SearchBar>(R.id.sb_9).setParam(SearchBarParam(supportScan = true, searchBtnStyle = 3))
        findViewById<SearchBar>(R.id.sb_10).setParam(SearchBarParam(supportScan = true, hint = "这里是要搜索的内容", searchBtnStyle = 3))
        val sb11 = findViewById<SearchBar>(R.id.sb_11)
        sb11.setParam(SearchBarParam(supportScan = true, hint = "这里是要搜索的内容", searchBtnStyle = 3))

        sb11.setOnclickListener(object : SearchBar.OnClickListener{
            override fun onBackClick() {
                Toast.makeText(this@SearchBarTestActivity, "点击回退", Toast.LENGTH_SHORT).show()
            }

            override fun onScanClick() {
                Toast.makeText(this@SearchBarTestActivity, "点击扫描", Toast.LENGTH_SHORT).show()
            }

            // keywords is not used, so the toast text is the same whatever was typed.
            override fun onSearchClick(keywords: String) {
                Toast.makeText(this@SearchBarTestActivity, "点击搜索", Toast.LENGTH_SHORT).show()
            }

            // Background and clear taps are left empty, so they do nothing on this screen.
            override fun onBgClick() {
            }

            override fun onClearClick() {
            }
        })
    }
}
