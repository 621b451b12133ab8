/*
 * Runs the printer pairing screen. It lists bonded and discovered Bluetooth devices in
 * OrderPrinterAdapter, starts a connection when a row is tapped, and follows the outcome through a
 * connect status broadcast. init must run first, because it stores the binding that
 * fetchConnectDevice dereferences and registers both receivers. The saved printer address and name
 * are read from MLSPUtil, shown in the connected panel, and written back whenever they change. A
 * device that reaches status 5 moves from the list into that panel, and disconnect reverses this.
 */
package com.garneno.mdt.boss.orderprint

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.RemoteException
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.utils.MLSPUtil
import com.garneno.mdt.databinding.ActivityOrderPrinterBinding

class OrderPrinterViewModel : BaseOrderPrintViewModel() {
    /**
     * Row taps go to connectDevice together with the tapped position, which connectSuccess later
     * removes from the list.
     */
    private val mAdapter = OrderPrinterAdapter { bd, position ->
        connectDevice(bd, position)
    }
    /**
     * Holds the address and name of the saved printer. If either is null or empty, the connected
     * panel is hidden. addDevice skips any device whose address equals connectAdd.
     */
    private var connectAdd: String? = null
    private var connectName: String? = null
    /**
     * Holds the row and device of the latest attempt. connectSuccess reads them once status 5
     * arrives.
     */
    private var connectPosition = 0
    private var connectBd: BluetoothDevice? = null
    /**
     * Set only while an attempt started here is pending, so the failure toast appears for that
     * attempt and not for unrelated status broadcasts.
     */
    private var isConnecting = false

    var binding: ActivityOrderPrinterBinding? = null

    fun init(activity: BaseActivity, mBinding: ActivityOrderPrinterBinding) {
        initPrint(activity)
        binding = mBinding
        mBinding.deviceList.adapter = mAdapter
        // One receiver handles both found and discovery finished broadcasts, but its onReceive
        // acts only on ACTION_FOUND.
        var filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        printActivity!!.registerReceiver(mFindBlueToothReceiver, filter)

        filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        printActivity!!.registerReceiver(mFindBlueToothReceiver, filter)

        filter = IntentFilter("action.connect.status")
        printActivity!!.registerReceiver(printerStatusBroadcastReceiver, filter)
        // Restores the printer that fetchConnectDevice saved earlier under these same keys.
        connectAdd = MLSPUtil.get("printerAdd", "").toString()
        connectName = MLSPUtil.get("printerName", "").toString()
        fetchConnectDevice()
        initDevice()
    }

    /**
     * 获取连接设备
     */
    private fun fetchConnectDevice() {
        // If either value is missing, the panel is hidden. The pair is then stored again with null
        // written as empty, so disconnect also clears the saved printer.
        if (StringUtils.isEmpty(connectAdd) || StringUtils.isEmpty(connectName)) {
            binding!!.clDeviceConnected.visibility = View.GONE
            binding!!.tvConnected.visibility = View.GONE
            binding!!.tvConnectedDeviceName.text = ""
        } else {
            binding!!.tvConnected.visibility = View.VISIBLE
            binding!!.clDeviceConnected.visibility = View.VISIBLE
            binding!!.tvConnectedDeviceName.text = connectName
        }
        MLSPUtil.put("printerAdd", connectAdd ?: "")
        MLSPUtil.put("printerName", connectName ?: "")
    }

    private fun connectDevice(bd: BluetoothDevice, position: Int) {
        // The block marks the attempt, shows the dialog and records the position and device that
        // connectSuccess relies on. When the block runs is decided by connectPrinter.
        connectPrinter(bd) {
            isConnecting = true
            printActivity!!.showDialog()
            connectPosition = position
            connectBd = bd
        }
    }

    /**
     * Runs on status 5. It resets the flag and dialog, then, if a device was recorded, makes it
     * the saved printer and refills the list.
     */
    private fun connectSuccess() {
        isConnecting = false
        printActivity!!.dismissDialog()
        connectBd?.let {
            // The range check keeps a stale position from being removed, for example position 4
            // after the list has shrunk to 3 rows.
            if (connectPosition >= 0 && connectPosition < mAdapter.itemCount) {
                mAdapter.remove(connectPosition)
            }
            connectName = it.name
            connectAdd = it.address
            fetchConnectDevice()
            // Refilling re-adds bonded devices. addDevice now skips the new printer's address and
            // any rows already shown.
            getDeviceList()
        }
    }

    fun initDevice() {
        checkBluetoothAdapter {
            getDeviceList()
        }
    }

    private fun getDeviceList() {
        // Each bonded device is inserted at index 0 once the list has rows, so the last one
        // iterated ends up at the top.
        val bondedDevices = mBluetoothAdapter!!.bondedDevices
        if (bondedDevices.size > 0) {
            for (device in bondedDevices!!) {
                addDevice(device, 0)
            }
        }
        // Discovery is cancelled and started again so that nearby devices are reported once more
        // as found.
        if (mBluetoothAdapter!!.isDiscovering) {
            mBluetoothAdapter!!.cancelDiscovery()
        }
        mBluetoothAdapter!!.startDiscovery()
    }

    private fun addDevice(device: BluetoothDevice, index: Int) {
        // Skips duplicates, unnamed devices and the saved printer. An index of -1 or one out of
        // range appends at the end.
        if (mAdapter.data?.contains(device) == true) return
        if (StringUtils.isEmpty(device.name)) return
        if (connectAdd != null && connectAdd == device.address) return
        if (index >= 0 && index < mAdapter.itemCount) mAdapter.addData(index, device)
        else mAdapter.addData(device)
    }

    fun disconnect(){
        // Clearing both values before fetchConnectDevice hides the panel and overwrites the saved
        // pair with empty strings. A failed closePort is only logged, and the refreshed list may
        // show the former printer again.
        connectAdd = null
        connectName = null
        fetchConnectDevice()
        try {
            if (mGpService != null) mGpService!!.closePort(printerId)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        getDeviceList()
    }

    private val mFindBlueToothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Each found device is offered to the list. If it is not bonded and its name passes
            // isPrinterName, a bond is requested with a fixed PIN.
            if (BluetoothDevice.ACTION_FOUND == action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    addDevice(device, -1)
                    /* 未配对的打印机自动配对 */
                    if (device.bondState != BluetoothDevice.BOND_BONDED) {
                        try {
                            //确认配对
                            if (device.name != null && isPrinterName(device.name)) {
                                ClsUtils.setPin(device.javaClass, device, "0000") // 设置配对PIN码
                                ClsUtils.createBond(device.javaClass, device)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * 打印机状态监听 广播
     */
    private val printerStatusBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if ("action.connect.status" == intent.action) {
                    val type = intent.getIntExtra("connect.status", 0)
                    intent.getIntExtra("printer.id", 0)

                    // Statuses 0 and 4 close the dialog and show a failure toast only during an
                    // attempt. Status 5 completes the connection, and any other value is ignored.
                    when (type) {
                        0 -> {
                            printActivity!!.dismissDialog()
                            if (isConnecting) {
                                ToastUtils.showShort("连接失败")
                                isConnecting = false
                            }
                        }
                        4 -> {
                            printActivity!!.dismissDialog()
                            if (isConnecting) {
                                isConnecting = false
                                ToastUtils.showShort("连接失败")
                            }
                        }
                        5 -> connectSuccess()
                    }


                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Cancels discovery and unregisters both receivers registered in init, so printActivity must
     * still be set at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mBluetoothAdapter != null)
            mBluetoothAdapter!!.cancelDiscovery()
        if (mFindBlueToothReceiver != null)
            printActivity!!.unregisterReceiver(mFindBlueToothReceiver)
        if (printerStatusBroadcastReceiver != null)
            printActivity!!.unregisterReceiver(printerStatusBroadcastReceiver)
    }
}
