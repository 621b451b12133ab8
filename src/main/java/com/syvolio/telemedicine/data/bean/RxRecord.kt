/*
 * Holds one prescription audit record read by Gson, with its status and type codes named in the
 * companion object; the picture path is resolved through ServerConfig each time it is read.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.data.http.server.ServerConfig

class RxRecord {

    companion object {

        //总状态
        const val STATE_NONE = 0 //无--
        const val STATE_NOT_AUDIT = 1 //未审核--
        const val STATE_PASS = 2 //通过--
        const val STATE_NOT_PASS = 3 //不通过--

        //总类型
        const val TYPE_ALL = 0
        const val TYPE_E = 1
        const val TYPE_P = 2
    }

    @SerializedName("STATUS")
    var state = 0

    @SerializedName("APPLICATIONTYPE")
    var type = 1

    @SerializedName("WITHOUTREASONNAME")
    var reason = ""

    @SerializedName("WITHOUTREASON")
    var reasonCustom = ""

    @SerializedName("INTERVIEWID")
    var inquiryId = 0

    @SerializedName("PHARMACISTNAME")
    var pharmacistName = ""

    @SerializedName("STARTTIME")
    var timeApply: Long = 0

    @SerializedName("ENDTIME")
    var timeAudit: Long = 0

    /**
     * Gson writes the raw path straight into the backing field, and the getter passes it through
     * ServerConfig.handleImagePath on every read without changing what is stored.
     */
    @SerializedName("PRESCRIPTIONURL")
    var picture = ""
        get() = ServerConfig.handleImagePath(field)

    @SerializedName("PRESCRIPTIONID")
    var rxId = ""

    @SerializedName("OFFLINE")
    var offline = 0

}
