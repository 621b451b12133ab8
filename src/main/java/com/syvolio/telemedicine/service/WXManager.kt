/*
 * Holds one process-wide WXService set through init. instance is null until then.
 */
package com.syvolio.telemedicine.service

/**
 * 微信相关的Service
 *
 */
class WXManager private constructor() {

    companion object {

        var instance: WXService? = null

        fun init(wxManagerService: WXService?) {
            WXManager.instance = wxManagerService
        }
    }

}
