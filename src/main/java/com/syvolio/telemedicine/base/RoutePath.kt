/*
 * Gathers route path strings as const vals, so they can be used in annotations and when
 * expressions. The jhjk paths share the /jhjk/activity prefix, while the two login paths sit under
 * /mdt/common.
 */
package com.syvolio.telemedicine.base

object RoutePath {
    const val JHJK_SPLASH = "/jhjk/activity/splash/splash"
    const val JHJK_COMPLETION = "/jhjk/activity/completion"
    const val JHJK_MAIN = "/jhjk/activity/main/main"
    const val JHJK_QUEUE = "/jhjk/activity/queue"
    const val JHJK_CONSULT_QUEUE = "/jhjk/activity/consult/queue"
    const val JHJK_PHARMACY_INFO = "/jhjk/activity/pharmacy/pharmacyInfo"
    const val JHJK_TEXT_CHAT = "/jhjk/activity/text/chat"
    const val JHJK_TEXT_CHAT_LOCAL = "/jhjk/activity/text/chat/local"
    const val JHJK_CHAT = "/jhjk/activity/chat"
    const val JHJK_CONSULT_CHAT = "/jhjk/activity/consult/chat"
    const val JHJK_SELECT_ADDRESS = "/jhjk/activity/select_address"

    /**用户信息模块**/
    const val JHJK_LOGIN = "/jhjk/activity/account/login"
    /**
     * Three password-find step paths; the 1x and 1 values are distinct strings.
     */
    const val JHJK_PWD_FIND_1X = "/jhjk/activity/account/pwd_find_step_1x"
    const val JHJK_PWD_FIND_1 = "/jhjk/activity/account/pwd_find_step_1"
    const val JHJK_PWD_FIND_2 = "/jhjk/activity/account/pwd_find_step_2"
    const val JHJK_AGREEMENT = "/jhjk/activity/account/agreement"
    const val JHJK_STAFF_ADD = "/jhjk/activity/user/staff/add"

    /**
     * YCYL_ROUTER_LOGIN points at Login2Activity, a different path from MDT_ROUTER_LOGIN.
     */
    const val MDT_ROUTER_LOGIN = "/mdt/common/LoginActivity"
    const val YCYL_ROUTER_LOGIN = "/mdt/common/Login2Activity"
}
