/*
 * Holds one value from the type key, which stays -1 when that key is absent.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

class RxAbandon {
    @SerializedName("type")
    var type = -1
}
