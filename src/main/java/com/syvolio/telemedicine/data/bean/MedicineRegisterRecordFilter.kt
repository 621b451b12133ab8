/*
 * Holds a list of medicine register records along with counts per status. The private setters let
 * outside code read the counts and list but not assign them.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

class MedicineRegisterRecordFilter : Serializable {
    companion object {
        /**
         * These are status codes. RECORD_ALL is -1, which lies outside the values 0, 1 and 4 used
         * for single statuses.
         */
        const val RECORD_ALL = -1
        const val RECORD_UNADUIT = 0
        const val RECORD_VALID = 1
        const val RECORD_INVALID = 4
    }

    var total = 0
        private set
    var valid = 0
        private set
    var unAduit = 0
        private set
    var invalid = 0
        private set

    var list: List<MedicineRegisterRecord>? = null
        private set
}
