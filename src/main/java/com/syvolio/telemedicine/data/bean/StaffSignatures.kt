/*
 * Groups Staff signers by role into three lists that default to empty; all are Serializable
 * because Staff is.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StaffSignatures : Serializable {


    @SerializedName("deployeeSign")
    var deployers: List<Staff> = ArrayList()

    @SerializedName("auditSign")
    var auditors: List<Staff> = ArrayList()


    @SerializedName("employeeSign")
    var approvers: List<Staff> = ArrayList()
}
