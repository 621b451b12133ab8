package com.syvolio.telemedicine.data.bean

/**
 * Base of the socket messages; type tells which message it is and so which subclass to parse.
 */
open class WsData {
    var type: Int = 0
}
