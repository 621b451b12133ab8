/*
 * Runs the caller's action only when the default Bluetooth adapter exists and is enabled.
 */
package com.garneno.mdt.common.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.garneno.rzui.toast.ToastUtils

object BluetoothUtil {
    fun checkBluetoothAdapter(mContext: Context, action: () -> Unit) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A null or disabled adapter makes the chain null, so the elvis shows the
        // turn-on-Bluetooth toast. Because also returns the non-null adapter, the toast never
        // follows a run action.
        adapter?.takeIf {
            it.isEnabled
        }?.also {
            action()
        } ?: ToastUtils.show(mContext, "请开启蓝牙")
    }
}
