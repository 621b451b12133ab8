/*
 * Contract for fetching telemedicine permissions asynchronously; the result arrives through one of
 * TPCallback's two methods.
 */
package com.garneno.shell.moduledata

interface TelemedicinePermissionsStub {

    interface TPCallback {
        fun onSuccess(data: Int, prePrescriptionSwitch: Int, chronicDisease: Boolean)
        fun onFail(code: Int, msg: String)
    }

    fun getTelemedicinePermissions(callback: TPCallback)

}
