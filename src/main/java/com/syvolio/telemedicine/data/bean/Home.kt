/*
 * Holds the home payload that Gson maps from JSON, binding each field to its key through
 * @SerializedName, with empty defaults.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class Home {

    @SerializedName("banners")
    var banners: MutableList<Banner> = ArrayList()

    @SerializedName("slogan")
    var slogan: String = ""

    @SerializedName("physicians")
    var physicians: MutableList<Physician> = ArrayList()

    @SerializedName("pharmacists")
    var pharmacists: MutableList<Pharmacist> = ArrayList()

    /**
     * The physicianTitle key maps to a list of Department items, not to plain title strings.
     */
    @SerializedName("physicianTitle")
    var physicianTitle: MutableList<Department> = ArrayList()

    @SerializedName("homeIndexCount")
    var homeIndexCount = HomeIndexCount()
}
