/*
 * Menu screen for the UI demos. The back button closes it, and each of the four text entries opens
 * one demo screen through ARouter by its route path, so a click handler is the only link from this
 * activity to the screen it opens.
 */
package com.garneno.rzui.uidemo

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.rzui.R

class UiDemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_drop_down_menu).setOnClickListener {
            // The path string must equal the route registered on the target activity. navigation()
            // is called here without a context.
            ARouter.getInstance().build("/rzui/dropdownmenu/DropDownMenuTestActivity").navigation()
        }
        findViewById<TextView>(R.id.tv_dialog_bottom).setOnClickListener {
            ARouter.getInstance().build("/rzui/bottomdialog/BottomDialogActivity").navigation()
        }
        findViewById<TextView>(R.id.tv_date_picker).setOnClickListener {
            ARouter.getInstance().build("/rzui/picker/DatePickerActivity").navigation()
        }
        findViewById<TextView>(R.id.tv_tab).setOnClickListener {
            ARouter.getInstance().build("/rzui/tab/TabDemoActivity").navigation()
        }
    }
}
