/*
 * Asks the user to confirm a phone number in a MsgDialog before calling it. The OK handler
 * requests CALL_PHONE through the given BaseActivity. The call is placed via PhoneUtils only in
 * the success callback, and a denial shows a toast.
 */
package com.garneno.mdt.common.utils

import android.Manifest
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.http.callback.OnPermissionsCallBack
import com.garneno.mdt.common.view.MsgDialog

object CallUtils {
    fun call(context: BaseActivity, phoneNum: String?) {
        val dialog = MsgDialog(
            context,
            "联系客户",
            phoneNum.toString(),
            object : MsgDialog.OnClickListener {
                override fun onClickOk() {
                    // Permission is requested only after the user confirms, so a cancelled dialog
                    // never triggers a permission prompt.
                    context.requestPermissionsCombined(object : OnPermissionsCallBack {
                        override fun OnPermissionsSuccessListener() {
                            // A null number is passed on as an empty string rather than skipping
                            // the call.
                            if (phoneNum==null){
                                PhoneUtils.call("")
                            }else{
                                PhoneUtils.call(phoneNum)
                            }
                        }

                        override fun OnPermissionsFailureListener() {
                            ToastUtils.showShort("授权失败，无法使用功能")
                        }
                    }, Manifest.permission.CALL_PHONE)
                }

                override fun onClickCancel() {

                }
            })
        // The button label is set before show() so it is in place when the dialog first appears.
        dialog.setOkButtonText("拨打")
        dialog.show()
    }

}
