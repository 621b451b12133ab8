/*
 * Serializable record of a name, an id and its CDD.Diagnosis list.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

class CDDItem : Serializable {
    var name: String = ""
    var id: Long = 0
    var diagnosesEmptyType: Int = 0
    var diagnoses: List<CDD.Diagnosis> = listOf()
}
