/*
 * Contract for supplying a platform string, which may be null.
 */
package com.syvolio.telemedicine.service

interface JHJKConstantService {

    val platform: String?

}
