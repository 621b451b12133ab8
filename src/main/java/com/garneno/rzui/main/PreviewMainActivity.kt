package com.garneno.rzui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.rzui.R
import com.garneno.rzui.navigationbar.MdtToolBar

/**
 * Style preview of one catalogue entry (route /rzui/main/PreviewMainActivity, extra "mData": the
 * UiLevel1Item). Each PreviewBean is a group title followed by its styles; tapping a style runs its
 * block on this activity, or opens its router when it has no block.
 */
class PreviewMainActivity : AppCompatActivity() {

    /** The window's view, which the catalogue's status toasts are shown from. */
    val view: View
        get() = window.decorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_main)

        val item = intent.getSerializableExtra("mData") as? UiLevel1Item

        findViewById<MdtToolBar>(R.id.toolbar).apply {
            item?.let { setTitle("${it.description} ${it.moduleName}") }
            setOnBackClickListener { finish() }
        }

        val container = findViewById<LinearLayout>(R.id.ll_preview)
        item?.preview?.forEach { bean ->
            val titleView = layoutInflater.inflate(R.layout.item_preview_title, container, false) as TextView
            titleView.text = bean.title
            container.addView(titleView)
            bean.styles.forEach { style ->
                val styleView = layoutInflater.inflate(R.layout.item_preview_style, container, false) as TextView
                styleView.text = style.styleTitle
                styleView.setOnClickListener { showStyle(style) }
                container.addView(styleView)
            }
        }
    }

    private fun showStyle(style: PreviewStyle) {
        val block = style.block
        when {
            block != null -> block(this)
            !TextUtils.isEmpty(style.router) -> ARouter.getInstance().build(style.router).navigation()
            else -> Toast.makeText(this, "请先配置路由!", Toast.LENGTH_SHORT).show()
        }
    }
}
