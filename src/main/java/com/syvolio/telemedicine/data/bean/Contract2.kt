/*
 * Maps a contract and its permission flags from JSON, with every code kept as a string constant in
 * the companion object. The state, prescription, image prescription, audit and device fields each
 * compare against their own constants, where "1" means enabled and "2" disabled. Dates are Long
 * values, and two counters record video and image usage.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Contract2 : Serializable {
    // 合同状态
    @SerializedName("CONTRACTSTATE")
    var state = STATE_STOP	// 1 正常 2 终止 3 过期 4 中止 5 试用

    // 处方权限
    @SerializedName("ETC")
    var enableRx = RX_DISABLE

    @SerializedName("IMAGEETC")
    var enableImageRx = IMAGE_RX_DISABLE

    @SerializedName("EXAMINATION")
    var enableAudit = AUDIT_DISABLE

    @SerializedName("DEVICE")
    var enableDevice = DEVICE_DISABLE

    // 合同信息
    @SerializedName("CONTRACTNO")
    var order = ""

    /**
     * Timestamps are held as Long in whatever unit the JSON carries, and are 0 when absent.
     */
    @SerializedName("STARTDATE")
    var timeStart: Long = 0

    @SerializedName("ENDDATE")
    var timeEnd: Long = 0

    @SerializedName("SIGNATORY")
    var signer = ""

    @SerializedName("CREATEDATE")
    var createAt: Long = 0

    // 使用次数
    @SerializedName("generalNumber")
    var useCountVideo = 0

    @SerializedName("generalImageNumber")
    var useCountImage = 0


    /**
     * These state codes differ from Contract, where 1 means stopped; here "1" means normal.
     */
    companion object {
        // 合同状态
        const val STATE_NORMAL = "1"
        const val STATE_STOP = "2"
        const val STATE_EXPIRE = "3"
        const val STATE_PAUSE = "4"
        const val STATE_TRAIL = "5"

        // 权限
        const val RX_ENABLE = "1"	// 有处方
        const val RX_DISABLE = "2"
        const val IMAGE_RX_ENABLE = "1"	// 有图文处方
        const val IMAGE_RX_DISABLE = "2"
        const val AUDIT_ENABLE = "1"	// 有审方
        const val AUDIT_DISABLE = "2"
        const val DEVICE_ENABLE = "1"	// 有设备
        const val DEVICE_DISABLE = "2"
    }
}
