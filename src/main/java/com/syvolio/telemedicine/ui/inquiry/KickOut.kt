package com.syvolio.telemedicine.ui.inquiry

import android.app.Activity

import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.http.ExceptionHandler

/**
 * A kick-out push on an inquiry screen: type -1 lets the presenter leave through [kickOut], and,
 * as for a not-logged-in answer, only the first kick-out since the last reset shows the dialog.
 */
fun Activity.handleKickOut(data: WsKickOut, kickOut: () -> Unit) = runOnUiThread {
    if (data.type == -1) {
        kickOut()
        ExceptionHandler.handleApiException(ExceptionHandler.API_NOT_LOGIN, null)
    }
}
