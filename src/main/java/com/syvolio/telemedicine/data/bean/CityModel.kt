/*
 * Describes a city by code and name, together with its list of areas.
 */
package com.syvolio.telemedicine.data.bean

data class CityModel(
    val areas: List<AreaModel>,
    val city_code: String,
    val city_name: String
)
