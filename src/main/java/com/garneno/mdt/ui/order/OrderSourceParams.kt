/*
 * Holds one flag. @JvmOverloads lets Java callers omit it, in which case it defaults to true.
 */
package com.garneno.mdt.ui.order

class OrderSourceParams {
    val mateCenterChannel: Boolean

    @JvmOverloads
    constructor(mateCenterChannel: Boolean = true) {
        this.mateCenterChannel = mateCenterChannel
    }
}
