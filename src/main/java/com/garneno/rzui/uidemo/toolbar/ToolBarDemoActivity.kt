/*
 * Wires click handlers for eight MdtToolBar demos. Back and close views finish the activity, and
 * right-side views show a short toast. Each view is reached with a safe call, so a toolbar whose
 * view is null gets no handler.
 */
package com.garneno.rzui.uidemo.toolbar

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.R
import com.garneno.rzui.navigationbar.MdtToolBar

class ToolBarDemoActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_bar_demo)
        val toolbar1 = findViewById<MdtToolBar>(R.id.toolbar1)
        toolbar1.mBackView?.setOnClickListener { finish() }
        // toolbar2 is looked up here but given no listener.
        val toolbar2 = findViewById<MdtToolBar>(R.id.toolbar2)
        val toolbar3 = findViewById<MdtToolBar>(R.id.toolbar3)
        toolbar3.mBackView?.setOnClickListener { finish() }
        toolbar3.mFirstRightTextView?.setOnClickListener {
            ToastUtils.showShort("点击了搜索图标")
        }
        val toolbar4 = findViewById<MdtToolBar>(R.id.toolbar4)
        toolbar4.mBackView?.setOnClickListener { finish() }
        toolbar4.mFirstRightTextView?.setOnClickListener {
            ToastUtils.showShort("点击了更多")
        }
        toolbar4.mSecondRightTextView?.setOnClickListener {
            ToastUtils.showShort("点击了搜索图标")
        }
        val toolbar5 = findViewById<MdtToolBar>(R.id.toolbar5)
        toolbar5.mBackView?.setOnClickListener { finish() }
        toolbar5.mFirstRightTextView?.setOnClickListener {
            // The cast requires the clicked view to be a TextView. The toast then echoes that
            // view's current text, so the message follows whatever label the layout gives it.
            ToastUtils.showShort("点击了${(it as TextView).text}")
        }
        val toolbar6 = findViewById<MdtToolBar>(R.id.toolbar6)
        toolbar6.mBackView?.setOnClickListener { finish() }
        toolbar6.mFirstRightTextView?.setOnClickListener {
            ToastUtils.showShort("点击了${(it as TextView).text}")
        }
        toolbar6.mSecondRightTextView?.setOnClickListener {
            ToastUtils.showShort("点击了${(it as TextView).text}")
        }
        val toolbar7 = findViewById<MdtToolBar>(R.id.toolbar7)
        toolbar7.mBackView?.setOnClickListener { finish() }
        // finish() only asks the activity to close, so the toast after it still runs.
        toolbar7.mCloseView?.setOnClickListener {
            finish()
            ToastUtils.showShort("点击了关闭")
        }
        val toolbar8 = findViewById<MdtToolBar>(R.id.toolbar8)
        toolbar8.mBackView?.setOnClickListener { finish() }
    }
}
