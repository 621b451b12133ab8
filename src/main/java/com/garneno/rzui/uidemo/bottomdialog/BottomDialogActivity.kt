/*
 * Connects the toolbar's back action to finish and each of four rows to one bottom popup helper,
 * always passing this activity as the first argument.
 */
package com.garneno.rzui.uidemo.bottomdialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garneno.rzui.R
import com.garneno.rzui.bottomdialog.showBottomPopup
import com.garneno.rzui.bottomdialog.showBottomPopupMode
import com.garneno.rzui.bottomdialog.showBottomPopupStyle2Button
import com.garneno.rzui.bottomdialog.showBottomPopupStyleButton
import com.garneno.rzui.navigationbar.MdtToolBar

/**
 * Demo screen (route /rzui/bottomdialog/BottomDialogActivity): one row per bottom popup of
 * com.garneno.rzui.bottomdialog.
 */
class BottomDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_dialog)
        findViewById<MdtToolBar>(R.id.toolbar).setOnBackClickListener { finish() }

        findViewById<TextView>(R.id.tv_bottom_dialog_1).setOnClickListener {
            // Only the title and content are passed by name, so any other parameters of the helper
            // keep their defaults.
            showBottomPopup(this, title = "这是标题", content = "这里是内容")
        }
        findViewById<TextView>(R.id.tv_bottom_dialog_2).setOnClickListener {
            // The same sheet without its bottom buttons; it closes from the close icon.
            showBottomPopupMode(this, title = "这是标题", content = "这里是内容", hideBottomBtn = true)
        }
        findViewById<TextView>(R.id.tv_bottom_dialog_3).setOnClickListener {
            // Both style variants are called with the activity alone, so everything they show
            // comes from the helpers themselves.
            showBottomPopupStyleButton(this)
        }
        findViewById<TextView>(R.id.tv_bottom_dialog_4).setOnClickListener {
            showBottomPopupStyle2Button(this)
        }
    }
}
