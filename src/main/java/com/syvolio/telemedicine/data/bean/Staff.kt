/*
 * Describes a staff member read by Gson, whose workType is a bit set of the FLAG_WORK_TYPE_*
 * values and whose deploy and approve flags mark a default holder. workTypeDesc turns these into
 * one localized line using string resources from App, and signatureUrl resolves the stored
 * signature through ServerConfig.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.http.server.ServerConfig
import java.io.Serializable

class Staff : Serializable {

    companion object {
        const val AUDIT_NONE = 2
        const val AUDIT_PASS = 1
        const val AUDIT_PROGRESS = 0
        const val AUDIT_FAIL = -1

        const val FLAG_WORK_TYPE_NONE = 0

        const val FLAG_WORK_TYPE_DEPLOY = 1

        const val FLAG_WORK_TYPE_APPROVE = 1 shl 1

        const val FLAG_WORK_TYPE_AUDIT_RX = 1 shl 2

        const val DEFAULT_FALSE = 0

        const val DEFAULT_TRUE = 1
    }

    /*
        workType
        0：无访问权限

        1：设置医生答疑可接诊的分类
        2：审批答疑申请

        4：审方接诊
    * */
    @SerializedName("workType")
    var workType = 0

    @SerializedName("audit")
    var audit = 0


    @SerializedName("loser")
    var reason = ""


    @SerializedName("salestype")
    var clerkType = 2


    /*1是 0否*/
    @SerializedName("deployFlag")
    var flagDeploy = 0

    /*1是 0否*/
    @SerializedName("flag")
    var flagApprove = 0


    @SerializedName("clerkname")
    var name = ""

    @SerializedName("clerkphone")
    var phone = ""

    @SerializedName("clerkid")
    var id = 0


    @SerializedName("clerkid_mdt")
    var mdtId = ""

    @SerializedName("employeesign")
    var signature = ""

    val signatureUrl: String
        get() = ServerConfig.handleImagePath(signature)


    /**
     * Collects one label per set bit and joins them with the separator resource. Examples:
     * workType 0 or 4 gives the none label; 3 with flagDeploy 0 and flagApprove 1 gives the deploy
     * label, the separator, then the default-approve label; 5 gives only the deploy label, since
     * the none check tests equality, not bits; 8 gives an empty string.
     */
    val workTypeDesc: String
        get() {

            val descs = ArrayList<String>()

            if (workType == FLAG_WORK_TYPE_NONE || workType == FLAG_WORK_TYPE_AUDIT_RX) {
                descs.add(App.getApp().getString(R.string.staff_type_none))
            }

            if (workType and FLAG_WORK_TYPE_DEPLOY > 0) descs.add(
                    if (flagDeploy == DEFAULT_TRUE)
                        App.getApp().getString(R.string.staff_type_deploy_default)
                    else App.getApp().getString(R.string.staff_type_deploy))

            if (workType and FLAG_WORK_TYPE_APPROVE > 0) descs.add(
                    if (flagApprove == DEFAULT_TRUE)
                        App.getApp().getString(R.string.staff_type_approve_default)
                    else App.getApp().getString(R.string.staff_type_approve))


            return descs.joinToString(App.getApp().getString(R.string.staff_type_separator))
        }
}
