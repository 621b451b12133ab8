/*
 * Builds and shows rounded MaterialDialog popups from a custom layout, with an optional icon,
 * title, text blocks and one or two buttons. Each function inflates a layout through customView
 * and reads its child views with getCustomView. It hides every part whose argument is empty, null
 * or zero and fills the rest, then wires the button clicks and calls show. The first
 * showBasicPopup forwards to the second with an empty tip. buildBasicPopup does the same filling
 * but hands back the shown dialog, and showBasicImgPopup loads bitmaps through Glide in place of
 * text.
 */
package com.garneno.rzui.basic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.garneno.rzui.R

/**
 * 基础弹窗，只展示文本或icon与文本内容，两个按钮
 */
@SuppressLint("CheckResult")
fun showBasicPopup(context: Context,
                    imgResource: Int = 0,
                    title: String = "",
                    primaryContent: CharSequence = "",
                    secondaryContent: String = "",
                    longContent: String = "",
                    negativeText: String = "",
                    positiveText: String = "",
                    doNegative: () -> Unit = {},
                    doPositive: () -> Unit = {},
                    cancelable: Boolean = true,
                    doNegativeAfterDismiss: Boolean = true,
                    onDismiss:() -> Unit = {}) = showBasicPopup(context, imgResource, title, primaryContent, secondaryContent,"", longContent, negativeText, positiveText, doNegative, doPositive, cancelable, doNegativeAfterDismiss,onDismiss)

/**
 * Full variant that adds a tip line and a dismiss callback, and lets the negative button leave the
 * dialog open.
 */
@SuppressLint("CheckResult")
fun showBasicPopup(context: Context,
                    imgResource: Int = 0,
                    title: String = "",
                    primaryContent: CharSequence = "",
                    secondaryContent: String = "",
                    tipContent:String = "",
                    longContent: String = "",
                    negativeText: String = "",
                    positiveText: String = "",
                    doNegative: () -> Unit = {},
                    doPositive: () -> Unit = {},
                    cancelable: Boolean = true,
                    doNegativeAfterDismiss: Boolean = true,
                    onDismiss:() -> Unit = {}) {
    val dialog = MaterialDialog(context)
    // A non-empty longContent picks dialog_basic_long. tv_long_content is only written when that
    // layout is in use, so the short layout never has it touched.
    dialog.customView(if (longContent.isEmpty()) R.layout.dialog_basic else R.layout.dialog_basic_long,
                      scrollable = true,
                      horizontalPadding = false, noVerticalPadding = true)
    dialog.cornerRadius(6F)
    dialog.cancelable(cancelable)
    // The listener is attached to the dialog, so onDismiss runs on every dismissal: the button
    // clicks below, back press, or an outside tap when cancelable is true.
    dialog.onDismiss {
        onDismiss.invoke()
    }

    val dialogView = dialog.getCustomView()

    val ivTop = dialogView.findViewById<ImageView>(R.id.iv_top)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
    val tvPrimaryContent = dialogView.findViewById<TextView>(R.id.tv_primary_content)
    val tvSecondaryContent = dialogView.findViewById<TextView>(R.id.tv_secondary_content)
    val tvCancel = dialogView.findViewById<TextView>(R.id.tv_negative)
    val tvPositive = dialogView.findViewById<TextView>(R.id.tv_positive)
    dialogView.findViewById<View>(R.id.h_divider)
    val vDivider = dialogView.findViewById<View>(R.id.v_divider)
    val tvLongContent = dialogView.findViewById<TextView>(R.id.tv_long_content)
    // iv_tip and tv_tip_content get their visibility set whatever the arguments are, so both
    // layouts must contain them.
    val ivTip = dialogView.findViewById<View>(R.id.iv_tip)
    val tvTipContent = dialogView.findViewById<TextView>(R.id.tv_tip_content)


   // Android resource ids are never 0, so 0 is the marker for no icon. For example, passing a
   // drawable id shows it, and the default hides the image view.
   if (imgResource==0) ivTop.visibility = View.GONE
   else{
       ivTop.visibility = View.VISIBLE
       ivTop.setImageResource(imgResource)
   }

   if (title.isEmpty()) tvTitle.visibility = View.GONE
   else{
       tvTitle.visibility = View.VISIBLE
       tvTitle.text = title
   }

    // Set before the text so that clickable spans in primaryContent react to taps. This is why
    // primaryContent takes a CharSequence while the other texts are plain Strings.
    tvPrimaryContent.movementMethod = LinkMovementMethod.getInstance()
    if (primaryContent.isEmpty()){
        tvPrimaryContent.visibility = View.GONE
    }else{
        tvPrimaryContent.visibility = View.VISIBLE
        tvPrimaryContent.text = primaryContent
    }

    if (secondaryContent.isEmpty()){
        tvSecondaryContent.visibility = View.GONE
    }else{
        tvSecondaryContent.visibility = View.VISIBLE
        tvSecondaryContent.text = secondaryContent
    }

    // The tip icon and the tip text are shown or hidden together, keyed only on tipContent.
    if (tipContent.isEmpty()){
        tvTipContent.visibility = View.GONE
        ivTip.visibility = View.GONE
    }else{
        tvTipContent.visibility = View.VISIBLE
        ivTip.visibility = View.VISIBLE
        tvTipContent.text = tipContent
    }

    // The vertical divider sits between the two buttons, so it is hidden along with the negative
    // button and the positive button stands alone.
    if(negativeText.isEmpty()){
        tvCancel.visibility = View.GONE
        vDivider.visibility = View.GONE
    }else{
        tvCancel.visibility = View.VISIBLE
        vDivider.visibility = View.VISIBLE
        tvCancel.text = negativeText
    }

    // Only the long layout is expected to have this view, so it is filled only in the case that
    // chose that layout.
    if (longContent.isNotEmpty()){
        tvLongContent.text = longContent
    }

    // The positive button has no empty check: with an empty positiveText it stays visible, blank,
    // and still clickable.
    tvPositive.text = positiveText

    // With doNegativeAfterDismiss false, a click runs doNegative while the dialog stays open, and
    // closing it is left to the caller.
    tvCancel.setOnClickListener {
        if (doNegativeAfterDismiss) dialog.dismiss()
        doNegative()
    }

    // The positive button always closes the dialog before running doPositive.
    tvPositive.setOnClickListener {
        dialog.dismiss()
        doPositive()
    }

    dialog.show()
}

/**
 * Same filling as showBasicPopup but without the tip or dismiss callback, and the dialog is
 * returned after it is shown so the caller can hold it and close it later.
 */
@SuppressLint("CheckResult")
fun buildBasicPopup(context: Context,
                    imgResource: Int = 0,
                    title: String = "",
                    primaryContent: CharSequence = "",
                    secondaryContent: String = "",
                    longContent: String = "",
                    negativeText: String = "",
                    positiveText: String = "",
                    doNegative: () -> Unit = {},
                    doPositive: () -> Unit = {},
                    cancelable: Boolean = true): MaterialDialog {
    val dialog = MaterialDialog(context)
    dialog.customView(if (longContent.isEmpty()) R.layout.dialog_basic else R.layout.dialog_basic_long, scrollable = true, horizontalPadding = false, noVerticalPadding = true)
    dialog.cornerRadius(6F)
    dialog.cancelable(cancelable)
    val dialogView = dialog.getCustomView()
    val ivTop = dialogView.findViewById<ImageView>(R.id.iv_top)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
    val tvPrimaryContent = dialogView.findViewById<TextView>(R.id.tv_primary_content)
    val tvSecondaryContent = dialogView.findViewById<TextView>(R.id.tv_secondary_content)
    val tvCancel = dialogView.findViewById<TextView>(R.id.tv_negative)
    val tvPositive = dialogView.findViewById<TextView>(R.id.tv_positive)
    dialogView.findViewById<View>(R.id.h_divider)
    val vDivider = dialogView.findViewById<View>(R.id.v_divider)
    val tvLongContent = dialogView.findViewById<TextView>(R.id.tv_long_content)


    if (imgResource == 0) ivTop.visibility = View.GONE else{
        ivTop.visibility = View.VISIBLE
        ivTop.setImageResource(imgResource)
    }

    if (title.isEmpty()) tvTitle.visibility = View.GONE else{
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = title
    }

    tvPrimaryContent.movementMethod = LinkMovementMethod.getInstance()
    if (primaryContent.isEmpty()){
        tvPrimaryContent.visibility = View.GONE
    }else{
        tvPrimaryContent.visibility = View.VISIBLE
        tvPrimaryContent.text = primaryContent
    }

    if (secondaryContent.isEmpty()){
        tvSecondaryContent.visibility = View.GONE
    }else{
        tvSecondaryContent.visibility = View.VISIBLE
        tvSecondaryContent.text = secondaryContent
    }

    if(negativeText.isEmpty()){
        tvCancel.visibility = View.GONE
        vDivider.visibility = View.GONE
    }else{
        tvCancel.visibility = View.VISIBLE
        vDivider.visibility = View.VISIBLE
        tvCancel.text = negativeText
    }

    // As above, tv_long_content is only touched when the long layout was inflated.
    if (longContent.isNotEmpty()){
        tvLongContent.text = longContent
    }

    tvPositive.text = positiveText

    // Unlike showBasicPopup, the negative button here always dismisses before calling doNegative.
    tvCancel.setOnClickListener {
        dialog.dismiss()
        doNegative()
    }

    tvPositive.setOnClickListener {
        dialog.dismiss()
        doPositive()
    }
    // The dialog is already showing when it is returned, so callers do not call show again.
    dialog.show()
    return dialog
}

/**
 * 基础弹窗，两个图片和两个文本
 */
@SuppressLint("CheckResult")
fun showBasicImgPopup(context: Context,
                      bitmap: Bitmap?,
                      title: String = "",
                      negativeText: String = "",
                      positiveText: String = "",
                      doNegative: () -> Unit = {},
                      doPositive: () -> Unit = {},
                      cancelable: Boolean = true,
                      bitmap2: Bitmap? = null,
                      title2: String? = null) {
    // Two-image variant: the first image and title are the main content, and the second pair is
    // added only when given.
    val dialog = MaterialDialog(context)
    dialog.customView(R.layout.dialog_basic_img, scrollable = true, horizontalPadding = false, noVerticalPadding = true)
    dialog.cornerRadius(6F)
    dialog.cancelable(cancelable)
    val dialogView = dialog.getCustomView()
    val tvTitle1 = dialogView.findViewById<TextView>(R.id.tv_title)
    val tvTitle2 = dialogView.findViewById<TextView>(R.id.tv_title_2)
    val tvNegative = dialogView.findViewById<TextView>(R.id.tv_negative)
    val tvPositive = dialogView.findViewById<TextView>(R.id.tv_positive)
    val ivPrimaryContent1 = dialogView.findViewById<ImageView>(R.id.iv_primary_content)
    val ivPrimaryContent2 = dialogView.findViewById<ImageView>(R.id.iv_primary_content_2)
    val vDivider = dialogView.findViewById<View>(R.id.v_divider)

    if (title.isEmpty()) tvTitle1.visibility = View.GONE
    else {
        tvTitle1.visibility = View.VISIBLE
        tvTitle1.text = title
    }

    // title2 is nullable, and isNullOrEmpty hides it for both null and "". It is shown
    // independently of whether bitmap2 is present.
    if (title2.isNullOrEmpty()) tvTitle2.visibility = View.GONE
    else {
        tvTitle2.visibility = View.VISIBLE
        tvTitle2.text = title2
    }

    if (negativeText.isEmpty()) {
        tvNegative.visibility = View.GONE
        vDivider.visibility = View.GONE
    } else {
        tvNegative.visibility = View.VISIBLE
        vDivider.visibility = View.VISIBLE
        tvNegative.text = negativeText
    }

    // Glide.with(dialogView) ties the load to the dialog view. A null bitmap skips the load and
    // leaves the first image view as the layout defines it.
    if (bitmap != null) Glide.with(dialogView).load(bitmap).into(ivPrimaryContent1)

    // The second image view is made visible only here. Without bitmap2 its visibility stays
    // whatever the layout sets.
    if (bitmap2 != null) {
        ivPrimaryContent2.visibility = View.VISIBLE
        Glide.with(dialogView).load(bitmap2).into(ivPrimaryContent2)
    }

    // As in the text popups, the positive button is always present, even with empty text.
    tvPositive.text = positiveText

    tvNegative.setOnClickListener {
        dialog.dismiss()
        doNegative()
    }

    // Both buttons dismiss first and then run their callback, so the callback runs with the dialog
    // already closing.
    tvPositive.setOnClickListener {
        dialog.dismiss()
        doPositive()
    }

    dialog.show()
}
