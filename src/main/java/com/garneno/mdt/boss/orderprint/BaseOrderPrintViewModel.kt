/*
 * Prints an order receipt on a Bluetooth printer through a bound GpPrintService. initPrint binds
 * the service and listens for Bluetooth turning off, and connectPrinter opens a port to a chosen
 * device. printOrder either goes straight to the Bluetooth check or, for batch-flagged orders,
 * first runs a server lookup and a detail fetch that replaces printOrderBean. startPrint then
 * checks the service, the printer status and a 10 second throttle, checkQRCode may fetch a QR
 * image, and sendPage builds and sends the ESC job. initPrint must run before anything else
 * because the other methods use printActivity and mBtPortParam, and onDestroy undoes its
 * registration and binding.
 */
package com.garneno.mdt.boss.orderprint

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException
import android.util.Base64
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.gprinter.aidl.GpService
import com.gprinter.command.EscCommand
import com.gprinter.command.GpCom
import com.gprinter.io.PortParameters
import com.gprinter.service.GpPrintService
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderBatchFlagModel
import com.garneno.mdt.common.bean.OrderDetailBean
import com.garneno.mdt.common.bean.QRCodeModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.Utils
import com.garneno.rzui.basic.showBasicPopup
import java.util.Locale

/**
 * Open so that screens can subclass it and override bluetoothDisconnect and onDestroy.
 */
open class BaseOrderPrintViewModel : ViewModel() {

    /**
     * Host activity used for dialogs, service binding, the receiver and popups; most methods
     * dereference it with !!, so initPrint must set it first.
     */
    var printActivity: BaseActivity? = null
    private var conn: PrinterServiceConnection? = null //蓝牙连接服务
    /**
     * Set asynchronously when the binding connects and cleared on disconnect or in onDestroy;
     * while it is null, connectPrinter and startPrint only show a toast.
     */
    var mGpService: GpService? = null //打印服务
    /**
     * Created in initPrint; connectPrinter fills in the address and port type, and the object also
     * tracks whether the port is open.
     */
    var mBtPortParam: PortParameters? = null //蓝牙接口参数

    /**
     * Time in milliseconds of the last print that passed the status check; startPrint refuses
     * another print within 10000 ms of it.
     */
    private var printTime: Long = 0L   //防止疯狂点击

    /**
     * Printer slot passed to every GpService call; it has a private setter and is never reassigned
     * in this class, so it stays 0.
     */
    var printerId: Int = 0 //关联打印机编号
        private set

    /**
     * Order rendered by sendPage; getOrderPrintInfo may replace it with the fetched detail before
     * printing.
     */
    var printOrderBean: Order? = null //打印的订单

    /**
     * Assigned only in checkBluetoothAdapter, and connectPrinter reads it with !!, so that check
     * must have run first.
     */
    var mBluetoothAdapter: BluetoothAdapter? = null

    /**
     * 打印初始化
     */
    fun initPrint(activity: BaseActivity) {
        this.printActivity = activity
        mBtPortParam = PortParameters()
        // Binding only starts here; the service proxy arrives later in onServiceConnected.
        initPrintConnect()

        //注册蓝牙状态广播
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        this.printActivity?.registerReceiver(bluetoothStateReceiver, filter)
    }

    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                // A missing extra defaults to 0, which matches neither case and is ignored; both
                // off states call the same hook.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> bluetoothDisconnect()
                    BluetoothAdapter.STATE_TURNING_OFF -> bluetoothDisconnect()
                }
            }
        }
    }

    /**
     * Hook for subclasses, called by the receiver when Bluetooth is off or turning off; it does
     * nothing here.
     */
    open fun bluetoothDisconnect() {

    }

    private fun initPrintConnect() {
        conn = PrinterServiceConnection()
        try {
            val intent = Intent(printActivity, GpPrintService::class.java)
            // BIND_AUTO_CREATE starts the service if needed; an exception is swallowed, which
            // leaves mGpService null, so later print calls report that printing is still
            // initialising.
            printActivity!!.bindService(intent, conn!!, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
        }
    }

    /**
     * Copies the remote GpService proxy into mGpService when the binding connects and clears it
     * when it disconnects.
     */
    inner class PrinterServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            mGpService = null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mGpService = GpService.Stub.asInterface(service)
        }
    }

    /**
     * 打印订单
     */
    fun printOrder() {
        // Batch screens skip the batch-flag lookup and print the current order as it is.
        if (printActivity is OrderBatchPrintActivity || printActivity is OrderBatchActivity) {
            checkBluetoothAdapter {
                startPrint()
            }
        } else if (printOrderBean?.batchNumberPrint == 1) {
            checkBatchFlag()
        } else {
            checkBluetoothAdapter {
                startPrint()
            }
        }
    }

    /**
     * 获取是否商品有批号
     */
    private fun checkBatchFlag() {
        // Every callback closes this dialog, either here or at the end of getOrderPrintInfo.
        printActivity!!.showDialog()
        HttpNetwork.getOrderBatchFlag(printOrderBean!!.order_id, OnRequestSuccess<OrderBatchFlagModel> {
            // A true reply goes on to fetch details and print; false or a null reply opens the
            // batch screen with type 3 for this order and pharmacy, and nothing prints.
            if (it?.data == true) {
                getOrderPrintInfo()
            } else {
                printActivity!!.dismissDialog()
                ARouter.getInstance().build("/mdt/boss/OrderBatchActivity")
                    .withInt("type", 3)
                    .withString("orderId", printOrderBean!!.order_id)
                    .withString("pharmacyId", printOrderBean!!.pharmacy_id)
                    .navigation()
            }
        }, OnRequestException { s, _ ->
            printActivity!!.dismissDialog()
            // The dialog closes either way; a message is toasted only when it is non-null.
            s?.apply {
                ToastUtils.showShort(this)
            }
        })
    }

    /**
     * 获取订单详情后打印
     */
    private fun getOrderPrintInfo() {
        // The detail response replaces printOrderBean, so the printout uses the server's item and
        // batch data.
        HttpNetwork.getOrderDetail(printOrderBean!!.order_id,OnRequestSuccess<OrderDetailBean> {
            // With null data nothing prints and no message is shown, but the dialog still closes.
            if (it?.data!=null){
                printOrderBean = it.data
                checkBluetoothAdapter {
                    startPrint()
                }
            }
            printActivity!!.dismissDialog()
        }, OnRequestException { s, _ ->
            printActivity!!.dismissDialog()
            s?.apply {
                ToastUtils.showShort(this)
            }
        })
    }

    /**
     * 检查蓝牙是否开启
     */
    fun checkBluetoothAdapter(action: () -> Unit) {
        // getDefaultAdapter returns null on devices without Bluetooth; that case and a disabled
        // adapter both show the same toast and skip the action.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter == null) {
            ToastUtils.showShort("请开启蓝牙")
        } else if (!mBluetoothAdapter!!.isEnabled) {
            ToastUtils.showShort("请开启蓝牙")
        } else {
            action.invoke()
        }
    }

    /**
     * 配置蓝牙打印机
     */
    fun connectPrinter(bd: BluetoothDevice, connectSuccess: () -> Unit) {
            if (mGpService == null) {
                ToastUtils.showShort("打印功能初始化中")
                return
            }

            // Only devices whose name contains "printer" must already be bonded; other devices
            // skip the bond check and go straight to opening the port.
            if (isPrinterName(bd.name)) {
                var isBonded = false
                val pairedDevices = mBluetoothAdapter!!.bondedDevices
                if (pairedDevices.size > 0) {
                    for (device in pairedDevices) {
                        // Devices are matched by address string; a device with a null address
                        // never counts as bonded.
                        if (device.address?.equals(bd.address) == true) {
                            isBonded = true
                            break
                        }
                    }
                }
                if (!isBonded) {
                    ToastUtils.showShort("正在配对")
                    return
                }
            }

            mBtPortParam!!.apply {
                bluetoothAddr = bd.address
                portType = 4 //蓝牙端口
            }

            // A port already marked open, or an empty address, stops here with a failure toast
            // before any port call.
            if (mBtPortParam!!.portOpenState || mBtPortParam!!.bluetoothAddr == "") {
                ToastUtils.showShort("连接失败")
                return
            }

            try {
                // Closing the slot first means a port still open on the same printerId does not
                // block the new open; a RemoteException is only logged.
                mGpService!!.closePort(printerId)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            var rel = 0
            try {
                rel = mGpService!!.openPort(
                    printerId,
                    mBtPortParam!!.portType,
                    mBtPortParam!!.bluetoothAddr,
                    0
                )
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            val res = GpCom.ERROR_CODE.values()[rel]
            if (res != GpCom.ERROR_CODE.SUCCESS) {
                // An already-open device shows no error and only sets portOpenState, so later
                // calls to this method stop at the open-state check above; connectSuccess runs
                // only on SUCCESS.
                if (res == GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN) {
                    mBtPortParam!!.portOpenState = true
                } else {
                    ToastUtils.showShort(GpCom.getErrorText(res))
                }
            } else {
                connectSuccess.invoke()
            }
    }

    /**
     * 重复执行打印
     */
    private fun startPrint(retryTime: Int = 2) {
        // Does nothing when printOrderBean is null; the returns below exit startPrint itself.
        printOrderBean?.apply {

            try {
                if (mGpService == null) {
                    ToastUtils.showShort("打印功能初始化中")
                    return
                }

                // Only type 0 (ESC, as the comment says) is handled; any other type returns
                // silently.
                val pType = mGpService!!.getPrinterCommandType(printerId)

                // 0：ESC指令
                if (pType == 0) {
                    // As the comments say, 0 means ready and 16 means a query timeout; any other
                    // value is treated as no connected device and offers the device settings
                    // screen.
                    val status = mGpService!!.queryPrinterStatus(printerId, 1000)

                    // 0：正常，16：查询超时
                    if (status == 0) {
                        // Example: last accepted print at t=1000 ms and a new call at t=8000 ms
                        // give 7000 < 10000, so the call is refused; printTime changes only when a
                        // print passes this check.
                        if (System.currentTimeMillis() - printTime < 10000L) {
                            ToastUtils.showShort("操作太快了，请10秒后重试")
                            return
                        }
                        printTime = System.currentTimeMillis()
                        checkQRCode()
                    } else if (status == 16) {
                        // With the default retryTime of 2, a printer that keeps timing out is
                        // queried three times in all (2, 1, 0) before the timeout toast.
                        if (retryTime > 0) {
                            startPrint(retryTime - 1)
                        } else {
                            ToastUtils.showShort("打印超时，请重试")
                        }
                    } else {
                        showBasicPopup(printActivity!!,
                            primaryContent = "当前没有连接到设备，是否去设置打印设备",
                            negativeText = "不用",
                            positiveText = "去设置",
                            doPositive = {
                                ARouter.getInstance()
                                    .build("/mdt/boss/OrderPrintDevicesActivity")
                                    .navigation()
                            })
                    }
                }
            } catch (e: Exception) {
                // Any exception from the service calls ends in this same timeout toast.
                ToastUtils.showShort("打印超时，请重试")
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取打印二维码
     */
    private fun checkQRCode() {
        // Only order_source 0 fetches the pharmacy QR code; success, an empty reply and failure
        // all still call sendPage, the last two with a null bitmap.
        if (printOrderBean!!.order_source == 0) {
            printActivity!!.showDialog()
            HttpNetwork.getQRcode(printOrderBean!!.pharmacy_id, OnRequestSuccess<QRCodeModel> {
                printActivity!!.dismissDialog()
                it?.imageStr?.apply {
                    sendPage(Utils.base64ToBitmap(this))
                } ?: sendPage(null)
            }, OnRequestException { s, _ ->
                printActivity!!.dismissDialog()
                sendPage(null)
            })
        } else {
            sendPage(null)
        }
    }

    /**
     * 错误提示
     */
    private fun getErrorMsg(status: Int): String {
        // Each set bit adds a word after the prefix; example: status 3 (bits 1 and 2) yields "打印机
        // 脱机缺纸", and status 0 yields only the prefix.
        var str = "打印机 "
        if ((status and 1).toByte() > 0) {
            str += "脱机"
        }
        if ((status and 2).toByte() > 0) {
            str += "缺纸"
        }
        if ((status and 4).toByte() > 0) {
            str += "开盖"
        }
        if ((status and 8).toByte() > 0) {
            str += "出错"
        }
        if ((status and 16).toByte() > 0) {
            str += "查询超时"
        }
        return str
    }



    /**
     * 打印
     */
    private fun sendPage(qrBmp: Bitmap?) {
        // Commands go into one EscCommand buffer in print order and are sent as a single job at
        // the end.
        val esc = EscCommand()
        esc.addSetLineSpacing(60)
        esc.addPrintAndFeedLines(1.toByte())
        esc.addSelectInternationalCharacterSet(EscCommand.CHARACTER_SET.CHINA)
        esc.addSelectKanjiMode()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        // As the trailing comments say, this ON/ON/ON pattern gives large text and the all-OFF
        // pattern restores normal size; each large line sits between such a pair.
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        ) //大号

        // Header is the channel name, followed by "#" and the third-platform number when that
        // number is non-empty; the same line is printed twice more further down.
        esc.addText(
            "${printOrderBean!!.channelServiceName}${if (StringUtils.isEmpty(printOrderBean!!.thirdplatformNo)) "" else "#${printOrderBean!!.thirdplatformNo}"}\n",
            "utf-8"
        )

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        ) //正常大小

        esc.addText("\n${printOrderBean!!.pharm_name}\n", "utf-8")
        esc.addText(
            "Time：${printOrderBean!!.business_hours_begin}--${printOrderBean!!.business_hours_end}\n",
            "utf-8"
        )
        esc.addText("Tel：${printOrderBean!!.pharm_tel}\n", "utf-8")
        esc.addText("Adr：${printOrderBean!!.pharm_address}\n", "utf-8")

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addText("\n--------------------------------\n\n")
        // distributionType 0 prints as a reserved order, and any other value as an ordinary one.
        esc.addText("订单类型：${if (printOrderBean!!.distributionType == 0) "预定订单" else "普通订单"}\n\n", "utf-8")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)


        //商品明细
        printOrderBean!!.order_items?.forEach {
            // A null order_items list prints no item lines at all.
            esc.addText("商品条码：${it.bn}\n")
            esc.addText("名称：${it.name} ${it.spec} ${it.unit}\n")
            // An item without batches prints one quantity line; otherwise each batch prints its
            // number, count, production date and expiry date instead.
            if (it.batchNumberList.isNullOrEmpty()){
                esc.addText("数量：${it.num}\n")
            }else{
                it.batchNumberList?.forEach { batch->
                    esc.addText("商品批号：${batch.batchNumber} x ${batch.num}\n")
                    esc.addText("生产日期：${batch.produceDate}\n")
                    esc.addText("有效期至：${batch.expiredDate}\n")
                }
            }

            // A null price or amount prints as 0.0.
            esc.addText("单价：${it.preferential_price ?: "0.0"}\n")
            esc.addText("金额：${it.beforePreferentialAmount ?: "0.0"}\n")
            esc.addText(it.manufacturer + "\n\n")
        }

        esc.addText("--------------------------------\n")
        esc.addText("合计：${printOrderBean!!.orderItemsNum}件\t￥${printOrderBean!!.orderAmount ?: "0.0"}\n", "utf-8")
        var reducedPrice = 0.0
        try {
            // Example: merchant "1.5" and a null platform value give 1.5 + 0.0, printed as 1.50; a
            // value that cannot be parsed leaves reducedPrice at 0.0 through the empty catch.
            reducedPrice = (printOrderBean!!.merchants_reduced_price ?: "0.0").toDouble() +
                    (printOrderBean!!.platform_reduced_price ?: "0.0").toDouble()
        } catch (e: Exception) {
        }
        esc.addText(
            "优惠：${String.format("%.2f", reducedPrice)}\t运费：${printOrderBean!!.cost_freight}\n",
            "utf-8"
        )
        // The insurance line appears only when the amount is present and not zero.
        if (printOrderBean!=null && printOrderBean!!.insuranceClaimsAmount!=null && printOrderBean!!.insuranceClaimsAmount?.toDouble()!=0.0){
            esc.addText("保险理赔：${printOrderBean!!.insuranceClaimsAmount}\n", "utf-8")
        }
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        ) //大号
        esc.addText("应付：${printOrderBean!!.final_amount}\n", "utf-8")
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        ) //正常大小
        esc.addText("药品为特殊商品，售出概不退换\n", "utf-8")

        esc.addText("预约时间：${printOrderBean!!.create_time}\n", "utf-8")
        esc.addText("出库编号：${printOrderBean!!.order_code}\n", "utf-8")
        esc.addText("地址：${printOrderBean!!.ship_addr}\n", "utf-8")
        esc.addText("收货人：${printOrderBean!!.ship_name} ${printOrderBean!!.ship_mobile}\n", "utf-8")
        esc.addText("留言：${printOrderBean!!.memo ?: ""}\n", "utf-8")

        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        ) //大号
        esc.addText(
            "${printOrderBean!!.channelServiceName}${if (StringUtils.isEmpty(printOrderBean!!.thirdplatformNo)) "" else "#${printOrderBean!!.thirdplatformNo}"}\n",
            "utf-8"
        )

        esc.addPrintAndFeedLines(3.toByte())

        if (qrBmp != null) {
            // Printed only when checkQRCode produced a bitmap.
            esc.addRastBitImage(qrBmp, 360, 0) //二维码图片，宽度360
            esc.addPrintAndFeedLines(1.toByte())
        }

        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        ) //正常大小
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addText("--------------------------------\n")
        esc.addPrintAndFeedLines(3.toByte())
        esc.addText("配送单粘贴区", "utf-8")
        esc.addPrintAndFeedLines(3.toByte())

        esc.addText("--------------------------------\n")
        esc.addPrintAndFeedLines(1.toByte())

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW)
        // Height 40 * 3 = 120; the human-readable characters print below the bars.
        esc.addSetBarcodeHeight(40 * 3) // 条码高度
        ClsUtils.setBarWidth(esc)
        // The barcode encodes the third-platform order id when one exists, and the order code
        // otherwise.
        if (StringUtils.isEmpty(printOrderBean!!.thirdPlatform_order_id)) {
            esc.addCODE128(printOrderBean!!.order_code)
        } else {
            esc.addCODE128(printOrderBean!!.thirdPlatform_order_id)
        }
        esc.addPrintAndFeedLines(1.toByte())

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addText("预约时间：${printOrderBean!!.create_time}\n", "utf-8")
        esc.addText("地址：${printOrderBean!!.ship_addr}\n", "utf-8")
        esc.addText("收货人：${printOrderBean!!.ship_name}\t${printOrderBean!!.ship_mobile}\n", "utf-8")
        esc.addText("留言：${printOrderBean!!.memo ?: ""}\n", "utf-8")
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF
        ) //大号

        esc.addText(
            "${printOrderBean!!.channelServiceName}${if (StringUtils.isEmpty(printOrderBean!!.thirdplatformNo)) "" else "#${printOrderBean!!.thirdplatformNo}"}\n",
            "utf-8"
        )

        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF
        ) //正常大小
        esc.addText("用户应付金额：${printOrderBean!!.final_amount}", "utf-8")


        esc.addPrintAndFeedLines(5.toByte())

        // The collected command bytes are unboxed into a primitive array and Base64 encoded, the
        // string form passed to sendEscCommand.
        val datas = esc.command
        val str = Base64.encodeToString(ArrayUtils.toPrimitive(datas.toTypedArray()), Base64.DEFAULT)
        try { // 发送打印任务
            val rel = mGpService!!.sendEscCommand(printerId, str)
            // The returned int is mapped to ERROR_CODE by ordinal, and only SUCCESS gives the
            // success toast; a RemoteException is only logged, with no toast.
            val errorCode = GpCom.ERROR_CODE.values()[rel]

            if (errorCode !== GpCom.ERROR_CODE.SUCCESS) {
                ToastUtils.showShort("打印失败：${GpCom.getErrorText(errorCode)}")
            } else {
                ToastUtils.showShort("打印成功")
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Matching ignores case in effect because the name is lowercased first; example:
     * "GP-Printer58" becomes "gp-printer58" and returns true, while null returns false.
     */
    fun isPrinterName(str:String?):Boolean{
        str?.apply {
            if (lowercase(Locale.getDefault()).indexOf("printer", 0, false)>=0){
                return true
            }
        }
        return false
    }

    /**
     * Must follow initPrint because it unregisters the receiver and unbinds through printActivity;
     * an unbind error is swallowed, and then the connection and the service proxy are cleared.
     */
    open fun onDestroy() {
        bluetoothStateReceiver?.apply {
            printActivity!!.unregisterReceiver(this)
        }
        try {
            conn?.apply {
                printActivity!!.unbindService(this)
            }
        } catch (e: Exception) {
        }
        conn = null
        mGpService = null
    }
}
