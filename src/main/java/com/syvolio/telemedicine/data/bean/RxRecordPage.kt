/*
 * Adds to DataPage the list of prescription records and a per-type count object read from the
 * "other" key.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class RxRecordPage : DataPage() {

    @SerializedName("list")
    var records: List<RxRecord> = ArrayList()

    @SerializedName("other")
    var typeCount = RxTypeCount()


    class RxTypeCount {
        @SerializedName("OP")
        var pCount = 0

        @SerializedName("EP")
        var eCount = 0
    }

}
