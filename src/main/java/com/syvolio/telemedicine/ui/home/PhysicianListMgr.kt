package com.syvolio.telemedicine.ui.home

/**
 * The physician list of the home page.
 */
object PhysicianListMgr {

    /**
     * The tab the physician list opens on: the first one.
     */
    @JvmStatic
    fun getDefaultTab(): Int = 0
}
