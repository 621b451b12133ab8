/*
 * Holds one process-wide JHJKConstantService set through init. instance stays null until init is
 * called.
 */
package com.syvolio.telemedicine.service

/**
 * 常量Service
 *
 */
class JHJKConstantManager private constructor() {

    companion object {

        var instance: JHJKConstantService? = null

        fun init(managerService: JHJKConstantService?) {
            JHJKConstantManager.instance = managerService
        }
    }

}
