/*
 * Serializable purchase record; the SerializedName annotations map the server's lowercase keys to
 * clearer property names, so ordertype fills serviceType and fee fills amount.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Purchase : Serializable {
    @SerializedName("ordertime")
    var orderTime: Long = 0L

    @SerializedName("orderid")
    var id = ""

    @SerializedName("ordertype")
    var serviceType = TYPE_TIME

    @SerializedName("agreementmonths")
    var serviceTime = 0

    @SerializedName("services")
    var services = ""

    @SerializedName("signatory")
    var signer = ""

    @SerializedName("operator")
    var operator = ""

    @SerializedName("quantity")
    var serviceCount = 0

    @SerializedName("fee")
    var amount = 0

    @SerializedName("pharmacynum")
    var pharmacyCount = 0

    @SerializedName("orderno")
    var orderNumber = ""

    /**
     * Allowed serviceType values: 1 is TYPE_TIME and 2 is TYPE_COUNT.
     */
    companion object {
        const val TYPE_TIME = 1
        const val TYPE_COUNT = 2
    }
}
