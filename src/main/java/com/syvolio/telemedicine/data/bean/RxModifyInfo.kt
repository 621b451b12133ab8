/*
 * Holds a prescription's detail as mapped by Gson: the inquiry, pharmacy, patient and audit
 * fields, plus two drug lists, Drug for ordinary drugs and ChineseDrug for traditional Chinese
 * drugs. Most Kotlin names differ from their JSON keys, so a property can be renamed freely while
 * its @SerializedName value must stay in step with the server.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class RxModifyInfo {

    @SerializedName("interviewId")
    var inquiryId = ""

    @SerializedName("pharmacyId")
    var pharmacyId = ""

    @SerializedName("pharmacyName")
    var pharmacyName = ""


    @SerializedName("patientName")
    var patientName: String = ""

    @SerializedName("age")
    var patientAge: String = ""

    @SerializedName("sex")
    var patientGender: String = ""

    @SerializedName("prescriptionTime")
    var prescribeTime: String = ""

    @SerializedName("status")
    var auditRxStatus: String = ""

    @SerializedName("drugType")
    var drugType = 0

    /**
     * Starts as an empty list, so a response without this key still leaves a list to iterate
     * rather than null.
     */
    @SerializedName("drugInfos")
    var drugList: List<Drug> = ArrayList()

    @SerializedName("traditionalChineseDrugRxCount")
    var chineseDrugSet: Int = 0

    @SerializedName("traditionalChineseDrugInfos")
    var chineseDrugList: List<ChineseDrug> = ArrayList()


    class Drug {

        @SerializedName("drugCommonName")
        var name = ""

        @SerializedName("dosageForm")
        var spec = ""

        @SerializedName("quantity")
        var quantity = 0

        @SerializedName("frequency")
        var frequency = ""

        @SerializedName("packages")
        var packages = ""
    }

    class ChineseDrug {

        @SerializedName("drugName")
        var name = ""

        @SerializedName("quantity")
        var quantity = ""

        @SerializedName("packages")
        var packages = ""
    }

}
