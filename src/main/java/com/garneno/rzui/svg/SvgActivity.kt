/*
 * Builds a demo screen in which a button re-tints a vector icon with a random colour on each tap,
 * and a toolbar gets a title, a back button that closes the screen, and a log of its title.
 */
package com.garneno.rzui.svg

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.garneno.rzui.R
import com.garneno.rzui.navigationbar.MdtToolBar

class SvgActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_svg)
        val iv = findViewById<ImageView>(R.id.iv)
        val button = findViewById<Button>(R.id.button)
        button.setOnClickListener {
            // 随机颜色着色
            val color = Color.argb((0..255).random(),(0..255).random(),(0..255).random(),(0..255).random())
            val drawable = VectorDrawableCompat.create(resources, R.drawable.ic_android_black_24dp, theme)
            // VectorDrawableCompat.create can return null, so the tint is applied only when
            // inflation succeeded.
            drawable?.setTint(color)
            iv.setImageDrawable(drawable)
        }

        val title = findViewById<MdtToolBar>(R.id.tool_bar)

        title.setTitle("设置一个标题试试")

        // The back view is nullable, so finish() is wired only when the toolbar exposes one.
        val backView = title.mBackView
        backView?.setOnClickListener { finish() }
        Log.i("TAG", "${title.geTitle()} ")


    }
}
