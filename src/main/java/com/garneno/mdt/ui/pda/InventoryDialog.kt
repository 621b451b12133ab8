/*
 * Builds and immediately shows a confirmation dialog that sums up an inventory count in a custom
 * layout. inventoryDialog is a shorthand: it passes the cancel and confirm labels and a confirm
 * action to showInventoryDialog. showInventoryDialog uses type to choose the title, the prompt and
 * which result rows appear, then wires both buttons.
 */
package com.garneno.mdt.ui.pda

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.garneno.mdt.R

fun inventoryDialog(context: Context,
                    type: Int, // 1 初盘，2复盘
                    inventoryNum: Int,
                    afterInventoryNum: Int,
                    beforeInventoryNum: Int,
                    diffInventoryNum: Int,
                    positiveBlock: () -> Unit) {
    // The negative action, cancelability and dismiss callback keep their default values here.
    showInventoryDialog(context, type, inventoryNum, afterInventoryNum, beforeInventoryNum, diffInventoryNum, "取消", "确定", doPositive = positiveBlock)
}

fun showInventoryDialog(
    context: Context,
    type: Int,
    inventoryNum: Int,
    afterInventoryNum: Int,
    beforeInventoryNum: Int,
    diffInventoryNum: Int,
    negativeText: String = "取消",
    positiveText: String = "确定",
    doNegative: () -> Unit = {},
    doPositive: () -> Unit = {},
    cancelable: Boolean = true,
    doNegativeAfterDismiss: Boolean = true,
    onDismiss: () -> Unit = {},
) {
    MaterialDialog(context).apply {
        customView(R.layout.dialog_inventory, scrollable = true, noVerticalPadding = true, horizontalPadding = false)
        cornerRadius(6F)
        cancelable(cancelable)
        // Runs on every dismissal, including the ones triggered by either button below.
        this.onDismiss { onDismiss() }
        getCustomView().apply {
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            val tvPrimaryContent = findViewById<TextView>(R.id.tv_primary_content)
            val tvNegative = findViewById<TextView>(R.id.tv_negative)
            val tvPositive = findViewById<TextView>(R.id.tv_positive)
            val hDivider = findViewById<View>(R.id.h_divider)
            val vDivider = findViewById<View>(R.id.v_divider)

            val tvContentTitle1 = findViewById<TextView>(R.id.tv_content_title_1)
            val tvContentTitle2 = findViewById<TextView>(R.id.tv_content_title_2)
            val tvContentTitle3 = findViewById<TextView>(R.id.tv_content_title_3)
            val tvContentTitle4 = findViewById<TextView>(R.id.tv_content_title_4)

            val tvContent1 = findViewById<TextView>(R.id.tv_content_1)
            val tvContent2 = findViewById<TextView>(R.id.tv_content_2)
            val tvContent3 = findViewById<TextView>(R.id.tv_content_3)
            val tvContent4 = findViewById<TextView>(R.id.tv_content_4)

            // Only type 1 counts as the first count; any other value, not just 2, gets the recount
            // texts.
            val primaryContent = if (type == 1) {
                "是否完成初盘？"
            } else {
                "是否完成复盘？"
            }
            tvTitle.text = if (type == 1) {
                "初盘结果"
            } else {
                "复盘结果"
            }
            tvPrimaryContent.text = primaryContent
            if (type == 1) {
                tvContentTitle3.isVisible = true
                tvContentTitle4.isVisible = true
                tvContent3.isVisible = true
                tvContent4.isVisible = true
                tvContent1.text = "$inventoryNum"
                tvContent2.text = "$afterInventoryNum"
                tvContent3.text = "$beforeInventoryNum"
                tvContent4.text = "$diffInventoryNum"
            } else {
                tvContentTitle3.isVisible = false
                tvContentTitle4.isVisible = false
                tvContent3.isVisible = false
                tvContent4.isVisible = false
                tvContentTitle1.text = "报损商品"
                tvContentTitle2.text = "报溢商品"
                tvContent1.text = "$afterInventoryNum"
                tvContent2.text = "$beforeInventoryNum"
            }

            // An empty negative label hides both the button and its divider, which leaves a
            // single-button dialog.
            if (negativeText.isEmpty()) {
                tvNegative.isGone = true
                vDivider.isGone = true
            } else {
                tvNegative.isVisible = true
                vDivider.isVisible = true
                tvNegative.text = negativeText
            }
            tvPositive.text = positiveText

            // When doNegativeAfterDismiss is false, the dialog stays open after doNegative runs.
            tvNegative.setOnClickListener {
                if (doNegativeAfterDismiss) {
                    dismiss()
                }
                doNegative()
            }
            tvPositive.setOnClickListener {
                // The positive button always closes the dialog before doPositive runs, whatever
                // the cancelable setting.
                dismiss()
                doPositive()
            }
        }
        show()
    }
}
