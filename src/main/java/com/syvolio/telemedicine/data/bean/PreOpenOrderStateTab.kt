/*
 * Holds one count, num, for a single status, which defaults to 0.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

data class PreOpenOrderStateTab(
    var num: Int = 0
) : Serializable
