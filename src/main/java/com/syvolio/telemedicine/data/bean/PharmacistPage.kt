/*
 * One page of pharmacists read from the JSON list key, extending DataPage.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 在线药剂师列表页
 */
class PharmacistPage : DataPage() {
    @SerializedName("list")
    var pharmacists: MutableList<Pharmacist> = mutableListOf()
}
