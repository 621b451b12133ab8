/*
 * Describes one medicine search hit. Both URL getters pass the stored value through
 * ServerConfig.handleImagePath on every read, so the backing field keeps the raw path.
 */
package com.syvolio.telemedicine.data.bean

import com.syvolio.telemedicine.data.http.server.ServerConfig
import java.io.Serializable

class MedicineResult : Serializable {
    var drugurl = ""
        get() = ServerConfig.handleImagePath(field)
    val commonname = ""
    val specification = ""
    val manufacturer = ""
    val approvalnumber = ""
    var explainurl = ""
        get() = ServerConfig.handleImagePath(field)
}
