/*
 * Builds the app's MaterialDialog prompts from custom layouts. Bottom sheets serve logout, bottom
 * tips and return-visit contact options, and centered dialogs serve confirm/cancel and
 * single-button alerts. Each function applies its layout with customView and fills texts through
 * getCustomView lookups. It wires click listeners and calls show() last. Button handlers run the
 * caller's callback before dismissing, and each layout must contain every ID looked up here.
 */
@file:JvmName("DialogUtilsKt")

package com.garneno.mdt.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R


/**
 * 显示退出登录弹窗
 */
fun dialogLogoutTips(cxt: Context, block: () -> Unit) {
    // WRAP_CONTENT keeps the sheet only as tall as its content, and noVerticalPadding drops the
    // dialog's own padding around the layout.
    val dialog = MaterialDialog(cxt, BottomSheet(LayoutMode.WRAP_CONTENT))
        .customView(R.layout.dialog_logout_tips, noVerticalPadding = true)
        .cornerRadius(literalDp = 15f)

    // This works only because customView was applied in the builder chain above.
    val customView = dialog.getCustomView()

    // Confirm runs block first and then dismisses, while the close icon only dismisses.
    customView.findViewById<TextView>(R.id.tv_dialog_ok).setOnClickListener {
        block()
        dialog.dismiss()
    }
    customView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * 基本类型的对话框
 */
fun showBasisDialog(
    context: Context,
    title: String = "提示",
    positiveText: String = "确定",
    negativeText: String = "取消",
    content: String,
    doPositive: () -> Unit = {},
    doNegative: () -> Unit = {},
    isCancelable: Boolean = true
) {
    // Uses the default centered dialog. With scrollable, long content can scroll, and isCancelable
    // decides whether back press or an outside touch closes it.
    MaterialDialog(context)
        .customView(R.layout.dialog_basis, scrollable = true, noVerticalPadding = true)
        .cancelable(isCancelable)
        .apply {
            val customView = getCustomView()

            customView.findViewById<TextView>(R.id.tv_title).text = title
            customView.findViewById<TextView>(R.id.tv_content).text = content

            val posTextView = customView.findViewById<TextView>(R.id.tv_positive)
            posTextView.text = positiveText
            // Both buttons dismiss after their callback, so the default empty lambdas still close
            // the dialog.
            posTextView.setOnClickListener {
                doPositive()
                dismiss()
            }

            val negTextView = customView.findViewById<TextView>(R.id.tv_negative)
            negTextView.text = negativeText
            negTextView.setOnClickListener {
                doNegative()
                dismiss()
            }

            show()
        }
}

/**
 * 显示在底部的提示
 */
fun dialogBottomTips(cxt: Context, title: String? = "提示", content: String, btnStr: String? = "确定") {
    // title and btnStr are nullable, and passing null leaves the matching TextView empty.
    val dialog = MaterialDialog(cxt, BottomSheet(LayoutMode.WRAP_CONTENT))
        .customView(
            R.layout.dialog_bottom_tips,
            noVerticalPadding = true
        )
        .cornerRadius(literalDp = 15f)

    val customView = dialog.getCustomView()

    customView.findViewById<TextView>(R.id.tv_title).text = title
    customView.findViewById<TextView>(R.id.tv_dialog_content).text = content
    customView.findViewById<TextView>(R.id.tv_dialog_ok).text = btnStr
    customView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
        dialog.dismiss()
    }
    // The OK button takes no callback and, like the close icon, only dismisses.
    customView.findViewById<TextView>(R.id.tv_dialog_ok).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * @title: <AlertDialog><br>
 * @description:显示一段文字提示,点击确定关闭<br>
 */
fun showAlertDialog(
    context: Context,
    title: String = "提示",
    positiveText: String = "确定",
    content: String,
    doPositive: () -> Unit = {},
    isCancelable: Boolean = true
) {
    // Single-button form of showBasisDialog: the same setup on dialog_alert with no negative
    // action.
    MaterialDialog(context)
        .customView(R.layout.dialog_alert, scrollable = true, noVerticalPadding = true)
        .cancelable(isCancelable)
        .apply {
            val customView = getCustomView()

            customView.findViewById<TextView>(R.id.tv_title).text = title
            customView.findViewById<TextView>(R.id.tv_content).text = content

            val posTextView = customView.findViewById<TextView>(R.id.tv_positive)
            posTextView.text = positiveText
            posTextView.setOnClickListener {
                doPositive()
                dismiss()
            }

            show()
        }
}

/**
 * @description:回访对话框<br>
 */
fun dialogReturnVisit(context: Context, phoneNumber: String) {
    // The sheet stays open after the call, SMS or WeChat actions, and only tv_cancel dismisses it.
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .customView(R.layout.dialog_return_visit, noVerticalPadding = true)
        .cornerRadius(literalDp = 10f)
    val customView = dialog.getCustomView()
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // requested here.
    customView.findViewById<TextView>(R.id.tv_call).setOnClickListener {
        //拨打电话
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
    customView.findViewById<TextView>(R.id.tv_sms).setOnClickListener {
        // Both branches open an SMS compose screen, and an empty number is simply left out of the
        // smsto: URI.
        if (!TextUtils.isEmpty(phoneNumber)) {
            val uri = Uri.parse("smsto:$phoneNumber")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
    customView.findViewById<TextView>(R.id.tv_wx).setOnClickListener {
        // A null launch intent, as when the package is not installed, leads to the install-WeChat
        // toast instead.
        val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage)
        } else {
            ToastUtils.showShort("请先安装微信！")
        }
    }
    customView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}
