package com.garneno.rzui.uidemo.waterfallflow

import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.R
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity

/**
 * 瀑布流图片示例：两列交错排列，每张图按自身比例定高；点击图片从该张开始预览全部图片。
 */
class WaterfallFlowActivity : AppCompatActivity() {

    private val pictures = listOf(
        R.drawable.top_image, R.drawable.empty_nodata, R.drawable.img_picture, R.drawable.empty_net_error,
        R.drawable.empty_nocontent, R.drawable.mdt_img_browse_placeholer, R.drawable.empty_nomessage,
        R.drawable.empty_service_error, R.drawable.empty_nosearchlist, R.drawable.empty_notask
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waterfall_flow)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rv_picture)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_waterfall_flow, pictures) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.setImageResource(R.id.iv_picture, item)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val uris = pictures.map { Uri.parse("android.resource://$packageName/$it") }
            MdtImagePreviewActivity.start(this, ArrayList(uris), position)
        }
        list.adapter = adapter
    }
}
