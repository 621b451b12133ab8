/*
 * Carries an error's trace, message and request details as mutable, serializable strings, each
 * empty until set.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class InventoryExceptionModel(
        var errorTrace: String = "",
        var errorMsg: String = "",
        var ServerName: String = "",
        var Host: String = "",
        var RemoteIP: String = "",
        var url: String = ""
        ) : Serializable
