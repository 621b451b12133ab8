/*
 * Adds a mutable list of PreOpenOrder entries to DataPage's paging fields.
 */
package com.syvolio.telemedicine.data.bean

data class PreOpenOrderPage(
    var list: MutableList<PreOpenOrder> = mutableListOf()
) : DataPage()
