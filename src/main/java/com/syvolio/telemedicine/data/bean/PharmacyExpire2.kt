package com.syvolio.telemedicine.data.bean

/**
 * The service package of a pharmacy: state 1 in force, 2 expired, 3 trial; expire is the end of
 * the service as epoch milliseconds.
 */
class PharmacyExpire2 {
    var state: Int = 0

    var expire: Long = 0
}
