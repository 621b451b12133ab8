/*
 * Maps one interview snapshot record from JSON.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class Snapshot {


    @SerializedName("interviewId")
    var interviewId = 0

    @SerializedName("snapshotTime")
    var snapshotTime = ""


    @SerializedName("archived")
    var archived: Int = 0

    /**
     * Only this class can assign snapshotId; Gson still writes it through the field.
     */
    @SerializedName("snapshotId")
    var snapshotId: Int = 0
        private set


}
