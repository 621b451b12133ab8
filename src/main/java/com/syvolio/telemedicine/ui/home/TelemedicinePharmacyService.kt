/*
 * Implements the shell's telemedicine-permission stub by passing the callback to a new
 * HomePresenter's pharmacy state request.
 */
package com.syvolio.telemedicine.ui.home

import com.garneno.shell.moduledata.TelemedicinePermissionsStub

class TelemedicinePharmacyService : TelemedicinePermissionsStub {

    override fun getTelemedicinePermissions(callback: TelemedicinePermissionsStub.TPCallback) {
        HomePresenter().requestPharmacyStateInfo(callback)
    }
}
