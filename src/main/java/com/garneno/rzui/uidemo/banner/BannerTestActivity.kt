/*
 * Demo screen for a Banner that pages through plain color blocks instead of pictures, with
 * RectIndicator drawing the page markers. ImageAdapter makes one full-size ImageView per page, and
 * ImageHolder hands that view back for binding.
 */
package com.garneno.rzui.uidemo.banner

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garneno.rzui.R
import com.garneno.rzui.navigationbar.MdtToolBar
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class BannerTestActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_test)
        findViewById<MdtToolBar>(R.id.tool_bar).setOnBackClickListener {
            finish()
        }

        // The generic types must match the adapter set below: Int items bound by ImageAdapter.
        val banner = findViewById<Banner<Int, ImageAdapter>>(R.id.banner)
        val list = ArrayList<Int>()
        list.add(Color.parseColor("#CBCBCB"))
        list.add(Color.parseColor("#0F0F0F"))

        // The lifecycle observer ties the banner to this activity's lifecycle. The indicator is
        // created with this activity as its context.
        banner.setAdapter(ImageAdapter(list)).addBannerLifecycleObserver(this).setIndicator(RectIndicator(this))
    }

    class ImageAdapter(data: MutableList<Int>) : BannerAdapter<Int, ImageHolder>(data) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
            val imageView = ImageView(parent!!.context)
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ImageHolder(imageView)
        }

        override fun onBindView(holder: ImageHolder?, data: Int?, position: Int, size: Int) {
            // Each item is a color int that becomes the view's background. A null item throws at
            // the !!.
            holder?.imageView?.setBackgroundColor(data!!)
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView
        init {
            // The cast holds because onCreateHolder only ever builds an ImageView.
            imageView = view as ImageView
        }

    }
}
