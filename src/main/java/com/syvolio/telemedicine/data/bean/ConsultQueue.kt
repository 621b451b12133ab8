/*
 * Maps a consultation queue status from JSON: a queue count, an inquiry count, an inquiry type and
 * an optional nested queue entry.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ConsultQueue {
    @SerializedName("rows")
    var queueCount = 0

    @SerializedName("queueRows")
    var queue: Queue? = null

    @SerializedName("inquiry")
    var inquiryCount = 0

    @SerializedName("type")
    var inquiryType = 0

    /**
     * A single queue entry, Serializable unlike the outer class; order is read from linenumber and
     * state from queuestate.
     */
    class Queue : Serializable {
        @SerializedName("id")
        var id = 0

        @SerializedName("linenumber")
        var order = 0

        @SerializedName("pharmacistid")
        var pharmacistId = 0

        @SerializedName("queuestate")
        var state = 0

        @SerializedName("inquirytype")
        var inquiryType = 0
    }
}
