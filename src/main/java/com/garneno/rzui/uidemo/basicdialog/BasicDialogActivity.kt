/*
 * Demo screen with one entry that opens the basic popup. It passes only a main message and a
 * positive-button label, so the popup's other parameters keep their defaults.
 */
package com.garneno.rzui.uidemo.basicdialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garneno.rzui.R
import com.garneno.rzui.basic.showBasicPopup

class BasicDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_dialog)
        findViewById<TextView>(R.id.tv_basic_dialog_1).setOnClickListener {
            showBasicPopup(this, primaryContent = "确定删除此商品吗？", positiveText = "主要操作")
        }
    }
}
