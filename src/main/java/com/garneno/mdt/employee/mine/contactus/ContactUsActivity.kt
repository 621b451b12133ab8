/*
 * Adds only a launcher that starts this screen with the boolean extra contactUs set to true; all
 * page behavior comes from H5Activity.
 */
package com.garneno.mdt.employee.mine.contactus

import android.content.Context
import android.content.Intent
import com.garneno.mdt.employee.H5Activity

/**
 * 联系客服：在线客服的 H5 页面。页面地址与门店参数由 H5Activity 的 contactUs 处理拼出，
 * 与“我的”页右上角的联系我们进入同一客服会话。
 */
class ContactUsActivity : H5Activity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, ContactUsActivity::class.java).putExtra("contactUs", true)
            )
        }
    }
}
