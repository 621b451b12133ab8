/*
 * Shows Bluetooth devices by name, using an empty string when the name is null. A tap on a row's
 * connect label calls the action callback with that device and its current row position.
 */
package com.garneno.mdt.boss.orderprint

import android.bluetooth.BluetoothDevice
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R

class OrderPrinterAdapter(val action: (BluetoothDevice, Int) -> Unit) : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_order_print_device) {
    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
        holder.setText(R.id.tvDeviceName, item.name ?: "")
        holder.getView<TextView>(R.id.tvConnect).setOnClickListener {
            action.invoke(item, holder.adapterPosition)
        }
    }

}
