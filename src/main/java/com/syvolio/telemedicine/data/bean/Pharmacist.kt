/*
 * Profile of one pharmacist that Gson fills from JSON using upper-case keys, or camel-case
 * alternates for some fields. It is Serializable so the whole object can go through Java
 * serialization. The three image properties keep the server string in their backing field and pass
 * it through ServerConfig.handleImagePath on every read. Gson and Java serialization work on
 * fields, so they store the unprocessed value.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import com.syvolio.telemedicine.data.http.server.ServerConfig

import java.io.Serializable

/**
 * 药剂师
 */
class Pharmacist : Serializable {
    @SerializedName("PHARMACISTID")
    var id: Int = 0

    /**
     * When reading, Gson accepts either PHARMACISTNAME or pharmacistName. When writing, it uses
     * only PHARMACISTNAME.
     */
    @SerializedName(value = "PHARMACISTNAME", alternate = ["pharmacistName"])
    var name: String = ""

    @SerializedName(value = "HEAD", alternate = ["head"])
    var avatar: String = ""
        get() = ServerConfig.handleImagePath(field)

    @SerializedName(value = "JOBTITLE", alternate = ["jobTitle"])
    var title: String = ""

    @SerializedName(value = "INSTITUTIONNAME", alternate = ["institutionName"])
    var organization: String = ""

    /**
     * Only the upper-case key is recognised here, unlike name, avatar, title, organization and
     * adept.
     */
    @SerializedName("CERTIFICATID")
    var qualificationCode: String = ""

    @SerializedName("CERTIFICATTYPE")
    var qualificationType: String = ""

    @SerializedName("QUALIFICATION")
    var qualificationPic: String = ""
        get() = ServerConfig.handleImagePath(field)

    @SerializedName("EXPERIENCE")
    var experience: String = ""

    @SerializedName(value = "GOODAT", alternate = ["goodAt"])
    var adept: String = ""

    @SerializedName("PHARMACISTTYPE")
    var type: Int = 0

    @SerializedName("QUEUECOUNT")
    var queue: Int = 0

    @SerializedName("STATUS")
    var state: Int = 0

    @SerializedName("registerCert")
    var registerCert: String = ""
        get() = ServerConfig.handleImagePath(field)

    /** 预约咨询（/jhjk/activity/pharmacists/consult）所需：科室、咨询人、专家id、私人预约价格 */
    var depId: Int = 0

    var inquirer: String = ""

    var specialist: Long = 0

    var appointmentPrivatePrice: Double = 0.0
}
