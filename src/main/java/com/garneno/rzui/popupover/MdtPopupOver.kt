/*
 * Shows a list of MdtPopupOverData rows in a focusable PopupWindow built around one RecyclerView.
 * The init block inflates the content layout and styles the list from the constructor options. It
 * then attaches a PopupOverAdapter and wraps the caller's item listener, so each tap is reported
 * first and then closes the window. setNewData swaps the rows later while keeping data and the
 * adapter in step.
 */
package com.garneno.rzui.popupover

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garneno.rzui.R
import com.garneno.rzui.utils.BorderDecoration
import com.garneno.rzui.utils.SizeUtils

class MdtPopupOver(
    context: Activity, var data: List<MdtPopupOverData>, bgPopupWindow: Int = 0,
    isShowDecoration: Boolean = false, minWidth: Float = 150f, listener: BaseQuickAdapter.OnItemClickListener
) : PopupWindow(context) {

    private val mAdapter = PopupOverAdapter(data)

    init {
        val view = context.layoutInflater.inflate(R.layout.mdt_popup_window_content, null)
        // Zero means no custom background; only a positive resource id is applied.
        if (bgPopupWindow > 0) {
            view.findViewById<RecyclerView>(R.id.rv_popup_window).setBackgroundResource(bgPopupWindow)
        }
        // minWidth is in dp and is converted to pixels; zero or less keeps the layout's own width.
        if (minWidth > 0f) {
            view.findViewById<RecyclerView>(R.id.rv_popup_window).minimumWidth = SizeUtils.dp2px(context, minWidth)
        }
        view.findViewById<RecyclerView>(R.id.rv_popup_window).adapter = mAdapter
        if (isShowDecoration) {
            view.findViewById<RecyclerView>(R.id.rv_popup_window).addItemDecoration(
                    BorderDecoration(ContextCompat.getColor(context, R.color.e5e5e5), paddingHorizontal = 10f))
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            listener.onItemClick(adapter, view, position)
            dismiss()
        }
        contentView = view
        isFocusable = true
        setBackgroundDrawable(ColorDrawable())
    }

    fun setNewData(newDate: List<MdtPopupOverData>) {
        this.data = newDate
        mAdapter.setNewData(newDate)
    }
}
