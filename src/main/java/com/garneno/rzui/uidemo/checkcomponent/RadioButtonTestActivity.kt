/*
 * Demo screen that gives four separate CustRadioButton views one CheckData each, mirroring the
 * flag combinations of the check box demo. Only the first two buttons get click listeners; each
 * listener toasts the Boolean it receives and then logs the view's own isChecked 200 ms later, so
 * the callback value can be compared with the view state.
 */
package com.garneno.rzui.uidemo.checkcomponent

import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garneno.rzui.R
import com.garneno.rzui.checkcomponent.CheckData
import com.garneno.rzui.checkcomponent.CustRadioButton

class RadioButtonTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_radio_button_test)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }

        val crb1 = findViewById<CustRadioButton>(R.id.crb_1)
        val crb2 = findViewById<CustRadioButton>(R.id.crb_2)
        val crb3 = findViewById<CustRadioButton>(R.id.crb_3)
        val crb4 = findViewById<CustRadioButton>(R.id.crb_4)

        // Each button owns a single CheckData, unlike the list-based check box, so state is set
        // per view.
        crb1.setData(CheckData("选中状态", true, enable = true))
        crb2.setData(CheckData("默认状态", enable = true))
        crb3.setData(CheckData("不可选状态", checkable = false, enable = true))
        crb4.setData(CheckData("不可编辑", enable = false))

        crb1.setOnCheckClickListener {
            Toast.makeText(this, if (it) "选中" else "未选中", Toast.LENGTH_SHORT).show()
            crb1.postDelayed({
                Log.e(this.toString(), "选中状态:${crb1.isChecked}")
            },200)
        }

        crb2.setOnCheckClickListener {
            Toast.makeText(this, if (it) "选中" else "未选中", Toast.LENGTH_SHORT).show()
            crb2.postDelayed({
                Log.e(this.toString(), "选中状态:${crb2.isChecked}")
            },200)
        }
    }
}
