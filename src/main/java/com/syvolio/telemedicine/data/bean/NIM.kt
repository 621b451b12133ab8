/*
 * Holds an account and token pair mapped from accid and tokenid. The no-argument constructor
 * leaves both empty, while the other constructor sets them directly.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NIM : Serializable {
    @SerializedName("accid")
    var account: String = ""

    @SerializedName("tokenid")
    var token: String = ""

    constructor()

    constructor(account: String, token: String) {
        this.account = account
        this.token = token
    }
}
