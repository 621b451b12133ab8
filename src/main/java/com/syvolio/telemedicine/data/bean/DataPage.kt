package com.syvolio.telemedicine.data.bean

/**
 * Base of the paged beans. total is the number of rows on the server; each subclass reads the
 * rows of the page from its own "list" key.
 */
open class DataPage {
    var total: Int = 0
}
