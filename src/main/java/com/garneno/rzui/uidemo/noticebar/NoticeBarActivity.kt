/*
 * Demo screen for MdtNoticeBar: it titles the toolbar, wires its back action to finish, and gives
 * the two notice bars from the layout different right-icon handlers.
 */
package com.garneno.rzui.uidemo.noticebar

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.R
import com.garneno.rzui.navigationbar.MdtToolBar
import com.garneno.rzui.noticebar.MdtNoticeBar

class NoticeBarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_bar)
        val toolBar = findViewById<MdtToolBar>(R.id.tool_bar)
        toolBar.setTitle("NoticeBar")
        toolBar.setOnBackClickListener { finish() }

        val mdtNoticeBar1 = findViewById<MdtNoticeBar>(R.id.notice_bar1)
        // mRightIconView is nullable, so a bar without a right icon gets no handler; this one
        // hides itself with GONE, which also frees its layout space.
        mdtNoticeBar1.mRightIconView?.setOnClickListener {
            mdtNoticeBar1.visibility = View.GONE
            ToastUtils.showShort("点击右侧图标")
        }

        val mdtNoticeBar2 = findViewById<MdtNoticeBar>(R.id.notice_bar2)
        // Unlike the first bar, this one only toasts and stays visible.
        mdtNoticeBar2.mRightIconView?.setOnClickListener {
            ToastUtils.showShort("点击右侧图标")
        }
    }
}
