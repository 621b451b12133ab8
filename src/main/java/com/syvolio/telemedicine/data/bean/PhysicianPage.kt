/*
 * Adds physicians, parsed from the JSON key list, to DataPage's paging fields.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class PhysicianPage : DataPage() {
    @SerializedName("list")
    var physicians: MutableList<Physician> = mutableListOf()
}
