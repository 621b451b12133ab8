/*
 * Demo screen for a popover list. One MdtPopupOver is built over eight text-and-icon entries and
 * opens under whichever of five buttons is tapped. Three buttons add no offset; the other two pass
 * vertical offsets of -1200 and -600. Picking an entry shows its text in a short toast, looked up
 * from the same list by position.
 */
package com.garneno.rzui.uidemo.popupover

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.garneno.rzui.R
import com.garneno.rzui.navigationbar.MdtToolBar
import com.garneno.rzui.popupover.MdtPopupOver
import com.garneno.rzui.popupover.MdtPopupOverData

class PopupOverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popup_over)

        findViewById<MdtToolBar>(R.id.toolbar).setOnBackClickListener { finish() }

        // The last two entries have no icon and share the same text, so their toasts look
        // identical.
        val datas = mutableListOf(
            MdtPopupOverData("测试数据11111118", R.drawable.ic_arrow_gray_down),
            MdtPopupOverData("测试数据7", R.drawable.ic_check_blue),
            MdtPopupOverData("测试数据6", R.drawable.ic_notice_bar_close),
            MdtPopupOverData("测试数据4", R.drawable.m_ic_close_black),
            MdtPopupOverData("测试数据3", R.drawable.m_ic_search_blue),
            MdtPopupOverData("测试数据2", R.drawable.m_ic_sweep_black),
            MdtPopupOverData("测试数据1"),
            MdtPopupOverData("测试数据1")
        )

        // The callback ignores adapter and view and reads datas[position], so the popup's rows
        // must keep this list's order.
        val popupOver = MdtPopupOver(this, datas) { adapter, view, position ->
            ToastUtils.showShort(datas[position].text)
        }

        findViewById<MaterialButton>(R.id.button1).setOnClickListener{ popupOver.showAsDropDown(it) }

        findViewById<MaterialButton>(R.id.button2).setOnClickListener{ popupOver.showAsDropDown(it) }

        findViewById<MaterialButton>(R.id.button5).setOnClickListener{ popupOver.showAsDropDown(it) }

        findViewById<MaterialButton>(R.id.button4).setOnClickListener{ popupOver.showAsDropDown(it, 0,-1200) }

        findViewById<MaterialButton>(R.id.button3).setOnClickListener{ popupOver.showAsDropDown(it, 0, -600) }
    }
}
