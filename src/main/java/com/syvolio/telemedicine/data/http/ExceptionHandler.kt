/*
 * Turns request failures into user feedback: stream exceptions become short Chinese toasts chosen
 * by exception type, while API error codes 4 and 5 open a kick-out dialog or go to the login
 * screen. Messages are shown as toasts on the App context, and a null message shows nothing.
 */
package com.syvolio.telemedicine.data.http

import com.google.gson.JsonParseException
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.base.JHJK
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ui.dialog.DialogActivity
import com.syvolio.telemedicine.util.CacheUtil

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import javax.net.ssl.SSLHandshakeException

import kotlin.jvm.JvmStatic

import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandler {
    const val API_NOT_LOGIN = 4
    const val KICKED_OUT_TO_LOGIN = 5

    @JvmStatic
    fun handleException(exception: Throwable) {
        // Branches are checked in order, so the first matching type wins; any other exception
        // shows its localized message, or nothing if that is null.
        when (exception) {
            is HttpException -> showErrorMessage("网络请求失败 ${exception.code()}")
            is JsonParseException, is JSONException, is ParseException -> showErrorMessage("请求结果解析错误")
            is ConnectException, is UnknownHostException -> showErrorMessage("网络连接失败，请稍后重试")
            is SocketTimeoutException -> showErrorMessage("连接超时，请稍后重试")
            is SSLHandshakeException -> showErrorMessage("证书验证失败")
            else -> showErrorMessage(exception.localizedMessage)
        }
    }

    @JvmStatic
    fun handleApiException(errorCode: Int, errorMsg: String?) {
        when (errorCode) {
            API_NOT_LOGIN -> {
                // The timestamp set here makes later API_NOT_LOGIN responses skip the dialog while
                // lastKickOut stays non-zero; codes other than 4 and 5 do nothing.
                if (CacheUtil.lastKickOut == 0L) {
                    CacheUtil.lastKickOut = System.currentTimeMillis()
                    DialogActivity.launch(App.getApp(), "kick_out")
                }
            }
            KICKED_OUT_TO_LOGIN -> {
                JHJK.gotoLoginActivity()
                errorMsg?.let { App.getApp().showToast(it) }
            }
        }
    }

    @JvmStatic
    fun showErrorMessage(errorMessage: String?) {
        errorMessage?.let { App.getApp().showToast(it) }
    }
}
