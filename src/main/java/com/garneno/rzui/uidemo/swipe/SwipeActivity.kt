/*
 * Demo list of swipeable rows. onCreate fills a RecyclerView with fifty generated labels through
 * SwipeAdapter. Clicking a row's view with id right deletes that row.
 */
package com.garneno.rzui.uidemo.swipe

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.R
import com.garneno.rzui.navigationbar.MdtToolBar

class SwipeActivity : AppCompatActivity() {
    private var mAdapter: SwipeAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swipe)
        val toolBar = findViewById<MdtToolBar>(R.id.tool_bar)
        toolBar.setTitle("SwipeCell")
        toolBar.setOnBackClickListener { finish() }
        val rl = findViewById<RecyclerView>(R.id.rl)
        rl.layoutManager = LinearLayoutManager(this)
        val data = generateData(50)
        mAdapter = SwipeAdapter(data)
        rl.adapter = mAdapter
    }

    /**
     * Builds labels numbered from zero. For example, size 3 gives item 0, item 1 and item 2, and
     * size 0 gives an empty list.
     */
    private fun generateData(size: Int): List<String> {
        val data: MutableList<String> = ArrayList(size)
        for (i in 0 until size) {
            data.add("item $i")
        }
        return data
    }

    class SwipeAdapter(data: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_draggable_view, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_content, item)
            // A new listener is set on every bind. It reads the position at click time, because
            // earlier removals shift rows and a position captured here would go stale.
            helper.getView<View>(R.id.right).setOnClickListener { v: View? ->
                val position = helper.adapterPosition
                // NO_POSITION means the holder is no longer tied to a row, so the click is then
                // ignored.
                if (position != RecyclerView.NO_POSITION) remove(position)
            }
        }

    }

}
