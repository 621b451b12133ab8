/*
 * Helpers that pair a Bluetooth printer by calling BluetoothDevice methods through reflection, and
 * that set the barcode unit width on an ESC print command.
 */
package com.garneno.mdt.boss.orderprint

import android.bluetooth.BluetoothDevice
import com.gprinter.command.EscCommand

/**
 * 蓝牙打印机的配对（系统隐藏接口，经反射调用）与小票条码设置。
 */
object ClsUtils {

    /**
     * 条码单元宽度（点），票据打印机取最小值 2，长单号也能印在 58mm 纸内
     */
    private const val BAR_WIDTH: Byte = 2

    /**
     * 设置配对用的 PIN 码。
     */
    fun setPin(btClass: Class<out BluetoothDevice>, btDevice: BluetoothDevice, pin: String): Boolean {
        // getDeclaredMethod looks only at btClass itself, so btClass must declare setPin.
        // Reflection errors propagate to the caller.
        val setPin = btClass.getDeclaredMethod("setPin", ByteArray::class.java)
        return setPin.invoke(btDevice, pin.toByteArray()) as Boolean
    }

    /**
     * 发起配对。
     */
    fun createBond(btClass: Class<out BluetoothDevice>, btDevice: BluetoothDevice): Boolean {
        val createBond = btClass.getMethod("createBond")
        return createBond.invoke(btDevice) as Boolean
    }

    fun setBarWidth(esc: EscCommand) {
        esc.addSetBarcodeWidth(BAR_WIDTH)
    }
}
