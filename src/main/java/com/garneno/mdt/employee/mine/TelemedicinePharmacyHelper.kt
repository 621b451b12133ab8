/*
 * Forwards permission queries to one implementation registered through init, and exposes a single
 * lazily created instance.
 */
package com.garneno.mdt.employee.mine

import com.garneno.shell.moduledata.TelemedicinePermissionsStub

import kotlin.LazyThreadSafetyMode

/**
 * 在线药房权限辅助：将查询委托给 init 时传入的实现
 * 配合[com.syvolio.telemedicine.ui.home.TelemedicinePharmacyService] 使用
 */
open class TelemedicinePharmacyHelper private constructor() : TelemedicinePermissionsStub {

    /**
     * If init has not been called, mHelper is null and the callback is never invoked.
     */
    override fun getTelemedicinePermissions(callback: TelemedicinePermissionsStub.TPCallback) {
        mHelper?.getTelemedicinePermissions(callback)
    }

    companion object {
        private var mHelper: TelemedicinePermissionsStub? = null

        val instance: TelemedicinePharmacyHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TelemedicinePharmacyHelper()
        }

        /**
         * The first registration wins, and later calls with another implementation are ignored.
         */
        fun init(helper: TelemedicinePermissionsStub) {
            if (mHelper == null) {
                mHelper = helper
            }
        }
    }

}
