/*
 * Shows the two-level component catalogue: a RecyclerView whose adapter is built lazily from
 * UiMainData, with group rows that expand and collapse in place and entry rows that open their
 * page through ARouter. The click listener branches on view type, so types 0 and 1 must stay in
 * step with UiLevel0Item, UiLevel1Item and UiMainAdapter.
 */
package com.garneno.rzui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.garneno.rzui.R

class UiMainActivity : AppCompatActivity() {

    /**
     * Built on first access, which happens when onCreate assigns it to the list, so the footer is
     * already attached before any row is bound.
     */
    val mAdapter: UiMainAdapter by lazy {
        // 设置数据
        UiMainAdapter(UiMainData().getUiMainData()).apply {
            this.setFooterView(View.inflate(this@UiMainActivity, R.layout.item_main_footer, null))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_main)
        // 沉浸式设置
        ImmersionBar.with(this)
                .statusBarView(findViewById<View>(R.id.status_bar))
                .statusBarDarkFont(true, 0.2f)
                .init()

        // 点击退出
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }

        // 初始化
        findViewById<RecyclerView>(R.id.list).apply {
            adapter = mAdapter
            // 去掉动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // 入口点击监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
            when (adapter.getItemViewType(position)) {
                0 -> {
                    val level0Item =
                            adapter.getItem(position) as UiLevel0Item
                    // Expanded groups get a top-only rounded background so they join the child
                    // rows below; collapsed ones return to fully rounded corners and a down arrow.
                    if (level0Item.isExpanded) {
                        mAdapter.collapse(position)
                        view.setBackgroundResource(R.drawable.bg_corners_3_white)
                        view.findViewById<ImageView>(R.id.iv_arrow)
                                .setImageResource(R.drawable.ic_arrow_gray_down)
                    } else {
                        mAdapter.expand(position)
                        view.setBackgroundResource(R.drawable.bg_corners_3_white_top)
                        view.findViewById<ImageView>(R.id.iv_arrow)
                                .setImageResource(R.drawable.ic_arrow_gray_up)
                    }
                }
                1 -> {
                    val item = adapter.getItem(position) as UiLevel1Item
                    // TextUtils.isEmpty treats both null and "" as unset, so an entry left with
                    // the default empty router shows the toast instead of navigating.
                    if (TextUtils.isEmpty(item.router)) {
                        Toast.makeText(this@UiMainActivity, "请先配置路由!", Toast.LENGTH_SHORT).show()
                    } else {
                        // The target page reads the whole UiLevel1Item, including its preview
                        // list, from the "mData" extra.
                        ARouter.getInstance().build(item.router)
                                .withSerializable("mData", item)
                                .navigation()
                    }
                }
            }
        }

    }

}
