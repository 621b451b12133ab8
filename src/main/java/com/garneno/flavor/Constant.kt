/*
 * Compile-time constants for this build flavor: web page addresses for the about, privacy and user
 * agreement pages, a relative customer-service path, and a download page whose full address is
 * built on request.
 */
package com.garneno.flavor

object Constant {
    const val FLAVOR = "mdt"
    /**
     * 关于我们
     */
    const val H5_ABOUT_US = "https://www.provider.example/h5inquiry/view/mzapp_aboutUs.html"
    /**
     * 隐私协议
     */
    const val H5_PRIVACY_AGREEMENT =
        "https://www.provider.example/h5inquiry/view/privacyAgreementForApp.html"

    /**
     * 用户协议
     */
    const val H5_USER_AGREEMENT =
        "https://www.provider.example/h5inquiry/view/mzLicenseAgreement.html"

    /**
     * 联系客服
     */
    const val H5_CONTACT_CUSTOMER_SERVICE = "/dist/hybridApp/callCenter/lxkf"

    /**
     * H5下载
     */
    private const val H5_DOWN_PAGE ="/dev/src/pages/other/appDownload/appDownload.html"
    @JvmStatic
    fun getDownPageUrl() = "https://app.server.example$H5_DOWN_PAGE"
}
