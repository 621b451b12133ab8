/*
 * Demo screen with three buttons that each open a date picker through showDatePicker, differing
 * only in the type argument, and toast the date string the picker hands back.
 */
package com.garneno.rzui.uidemo.picker

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.R
import com.garneno.rzui.picker.showDatePicker

class DatePickerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_date_picker)
        //选择器类型 3
        findViewById<TextView>(R.id.tv_dialog_base1).setOnClickListener {
            // The trailing lambda receives both the date and its string form, and only the string
            // is shown.
            showDatePicker(this, type = 3) {
                date, dateStr ->
                ToastUtils.showShort(dateStr)
            }
        }
        //选择器类型 2
        findViewById<TextView>(R.id.tv_dialog_base2).setOnClickListener {
            showDatePicker(this, type = 2) {
                date, dateStr ->
                ToastUtils.showShort(dateStr)
            }
        }
        //默认选择器类型
        findViewById<TextView>(R.id.tv_dialog_base3).setOnClickListener {
            // Leaving out type lets showDatePicker use its default parameter value.
            showDatePicker(this) {
                date, dateStr ->
                ToastUtils.showShort(dateStr)
            }
        }
    }
}
