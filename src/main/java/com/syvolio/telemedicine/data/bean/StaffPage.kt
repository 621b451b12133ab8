/*
 * Extends DataPage with the staff rows and whether more can be added.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class StaffPage : DataPage() {

    @SerializedName("rows")
    var staffs: List<Staff> = ArrayList()

    @SerializedName("flag")
    var addible = false
}
