/*
 * Pairs an area code with its area name, both non-null strings.
 */
package com.syvolio.telemedicine.data.bean

data class AreaModel(
        //地区编码
        val area_code: String,
        //地区名称
        val area_name: String
)
