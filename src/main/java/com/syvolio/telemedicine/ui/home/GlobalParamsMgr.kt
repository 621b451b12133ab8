package com.syvolio.telemedicine.ui.home

/**
 * Flags shared between screens for the life of the process.
 */
class GlobalParamsMgr private constructor() {

    /** Set when the inquiry was started from the upload entry of the home page. */
    var isMDtShow: Boolean = false

    companion object {
        @JvmStatic
        val instance: GlobalParamsMgr by lazy { GlobalParamsMgr() }

        /** Where to go back to after a WeChat mini program returns; 2 is the home page. */
        @JvmStatic
        var backFlag: Int = 0
    }
}
