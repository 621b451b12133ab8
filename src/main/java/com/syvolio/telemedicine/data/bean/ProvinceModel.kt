/*
 * Immutable province record holding its code, its name and its list of CityModel entries.
 */
package com.syvolio.telemedicine.data.bean

data class ProvinceModel(
    val citys: List<CityModel>,
    val province_code: String,
    val province_name: String
)
