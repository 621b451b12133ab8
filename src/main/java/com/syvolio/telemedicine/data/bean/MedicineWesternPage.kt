/*
 * Extends DataPage with the page's medicines, read from the JSON list field and empty by default.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class MedicineWesternPage : DataPage() {
    @SerializedName("list")
    var medicines: MutableList<MedicineWestern> = ArrayList()
}
