/*
 * Demo screen that fills one CustCheckBox with four CheckData rows covering different flag
 * combinations, then reports clicks. Each click shows a toast with the row position and new
 * checked flag, and shortly after logs the whole adapter's data, so the toast reflects the
 * callback arguments while the log reflects the stored state.
 */
package com.garneno.rzui.uidemo.checkcomponent

import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garneno.rzui.R
import com.garneno.rzui.checkcomponent.CheckData
import com.garneno.rzui.checkcomponent.CustCheckBox

class CheckBoxTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_box_test)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }

        val ccb = findViewById<CustCheckBox>(R.id.ccb)

        val data = ArrayList<CheckData>()
        data.add(CheckData("选中状态", true, enable = true))
        data.add(CheckData("默认状态", enable = true))
        data.add(CheckData("不可选状态", checkable = false, enable = true))
        data.add(CheckData("不可编辑", enable = false))

        ccb.setData(data)

        ccb.setOnCheckClickListener { position, isChecked ->
            Toast.makeText(this, "$position:$isChecked", Toast.LENGTH_SHORT).show()
            // The 200 ms delay makes the log read the adapter data after this callback has
            // returned.
            ccb.postDelayed({
                for (it in ccb.adapter.getData()) {
                    Log.e(this.toString(), it.text+":"+it.isChecked)
                }
            },200)
        }
    }
}
