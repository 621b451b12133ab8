/*
 * Carries a search total and its hits. Outside code can read total but not assign it.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

class MedicineSearchResult : Serializable {
    var total: Int = 0
        private set
    val list: MutableList<MedicineResult> = ArrayList()
}
