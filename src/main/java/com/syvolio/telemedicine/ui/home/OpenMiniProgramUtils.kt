package com.syvolio.telemedicine.ui.home

import android.net.Uri

import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.util.CacheUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens a page of the pharmacy's WeChat mini program.
 */
object OpenMiniProgramUtils {

    private const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
    private const val MINI_PROGRAM_ID = "WX_MINI_PROGRAM_ID_PLACEHOLDER"

    /**
     * Opens the mini program on the page named title (e.g. "充值入驻"), for the cached pharmacy.
     * entrust tells the page that the pharmacy acts for another one.
     */
    @JvmStatic
    fun openMiniProgram(title: String, entrust: Boolean = false) {
        val api = WXAPIFactory.createWXAPI(App.getApp(), WX_APP_ID, false)
        api.registerApp(WX_APP_ID)
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: 0
        val request = WXLaunchMiniProgram.Req()
        request.userName = MINI_PROGRAM_ID
        request.path = "pages/index/index?title=${Uri.encode(title)}&entrust=$entrust&pharmacyId=$pharmacyId"
        request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(request)
    }
}
