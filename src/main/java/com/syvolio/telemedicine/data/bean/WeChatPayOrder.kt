package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The prepay order the server creates for a WeChat payment; its fields are handed to the WeChat
 * pay request as they are.
 */
class WeChatPayOrder {
    @SerializedName(value = "partnerid", alternate = ["partnerId"])
    var partnerId: String = ""

    @SerializedName(value = "prepayid", alternate = ["prepayId"])
    var prepayId: String = ""

    @SerializedName(value = "package", alternate = ["packageValue"])
    var packageValue: String = ""

    @SerializedName(value = "noncestr", alternate = ["nonceStr"])
    var nonceStr: String = ""

    @SerializedName(value = "timestamp", alternate = ["timeStamp"])
    var timeStamp: String = ""

    @SerializedName("sign")
    var sign: String = ""
}
