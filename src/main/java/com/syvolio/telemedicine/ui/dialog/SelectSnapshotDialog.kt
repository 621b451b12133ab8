/*
 * Shows a bottom sheet wheel that lists a 当前 entry followed by each snapshot's time, and reports
 * the confirmed wheel position to listener.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Snapshot
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.view_xpop_select_snapshot.view.*

class SelectSnapshotDialog(context: Context, private val snapshots: List<Snapshot>, private val selectPosition: Int) :
        BottomPopupView(context) {

    var listener: ((position: Int) -> Unit)? = null


    override fun getImplLayoutId(): Int {
        return R.layout.view_xpop_select_snapshot
    }

    override fun onCreate() {
        super.onCreate()
        val options1Items = ArrayList<String>()
        // This extra first entry shifts every snapshot by one, so snapshots[i] sits at wheel
        // position i + 1. Both selectPosition and the reported position use this wheel indexing,
        // with 0 meaning 当前.
        options1Items.add("当前")
        for (item in snapshots) {
            options1Items.add(item.snapshotTime)
        }
        v_picker.adapter = ArrayWheelAdapter(options1Items)
        v_picker.setCyclic(false)
        v_picker.currentItem = selectPosition
        v_cancel.setOnClickListener {
            dismiss()
        }
        v_confirm.setOnClickListener {
            // The popup is dismissed before the listener runs, and the position is read from the
            // wheel at that moment.
            dismiss()
            listener?.invoke(v_picker.currentItem)
        }
    }

    fun setOnListener(listener: (position: Int) -> Unit){
        this.listener = listener
    }
}
