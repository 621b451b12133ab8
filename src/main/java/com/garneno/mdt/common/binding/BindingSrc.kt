/*
 * Data-binding adapters that turn layout attributes into view calls. They cover image resources
 * and URLs, end drawables, null-tolerant and currency text, tap-to-preview, and the upload-image
 * and video widgets. URL images are loaded through GlideUtils with the application instance as
 * context. The preview click finds its host Activity through getActivityFormView, defined at the
 * end of the file.
 */
package com.garneno.mdt.common.binding

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.garneno.mdt.MdtApplication
import com.garneno.mdt.R
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.common.utils.formatAmount
import com.garneno.mdt.common.utils.TextUtils
import com.garneno.mdt.common.view.SalonVideoView
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.uploadimage.MdtUploadImageView
import com.garneno.rzui.uploadimage.UploadImageAdapter
import com.garneno.rzui.uploadimage.UploadImageBean

@BindingAdapter("res")
fun setRes(view: ImageView, res: Int) {
    view.setImageResource(res)
}

@BindingAdapter("drawableEndRes")
fun setDrawableEndRes(view: TextView, res:Int){
    val drawable=ContextCompat.getDrawable(view.context, res)
    // setCompoundDrawables draws nothing until bounds are set, so the bounds are sized to the
    // drawable's minimum width and height. A null result clears the end slot.
    drawable?.setBounds(0,0,drawable!!.minimumWidth,drawable.minimumHeight)
    view.setCompoundDrawables(null,null, drawable,null)
}

@BindingAdapter("nullto_")
fun setText(view: TextView, text: String?) {
    view.setText(TextUtils.nullReturn_(text))
}

@BindingAdapter("nullToKong")
fun setText(view: TextView, text: Any?) {
    // Null becomes an empty string, and any other value is shown through toString(), so 12.5 shows
    // as "12.5".
    text?.let { view.setText(it.toString()) } ?: view.setText("")
}

@BindingAdapter("rmb")
fun setRmb(view: TextView, text: Any?) {
    // Prefixes the yuan sign, so 30 shows as "¥30" and null as a bare "¥".
    text?.let { view.setText("¥$it") } ?: view.setText("¥")
}

/**
 * 展示两位小数
 */
@BindingAdapter("round2")
fun setFormatAmount(view: TextView, text: String?) {
    // formatAmount runs only on non-null text. A null goes straight to nullReturn_, the same call
    // the nullto_ adapter uses.
    view.setText(TextUtils.nullReturn_(text?.formatAmount()))
}


@BindingAdapter("imageUrl")
fun bindImage(imageView: ImageView, imageUrl: String?) {
    GlideUtils.initGoodsImage(MdtApplication.getInstance(), imageUrl, imageView)
}

/**
 * With requireAll = false, data binding can choose this adapter when Drawable placeholder or error
 * values are bound next to imageUrl. Any unbound attribute arrives as null.
 */
@BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
fun bindImage(imageView: ImageView, imageUrl: String?, placeholder: Drawable? = null, error: Drawable? = null) {
    GlideUtils.initGoodsImage(
        MdtApplication.getInstance(),
        imageUrl,
        imageView,
        placeholder,
        error
    )
}

@BindingAdapter(value = ["imageUrl", "placeholderInt", "error"], requireAll = false)
fun bindImage(imageView: ImageView, imageUrl: String?, placeholderInt: Int? = null, error: Int? = null) {
    // Resource ids that are not bound are passed to GlideUtils as 0.
    GlideUtils.initImage(MdtApplication.getInstance(), imageUrl, imageView, placeholderInt ?: 0, error ?: 0)
}

@BindingAdapter(value = ["imagePreview", "previewIsMerchandise"], requireAll = false)
fun bindImagePreview(imageView: ImageView, imageUrl: String?, isMerchandise: Boolean = false) {

    imageView.setOnClickListener {
        // Uses the URL captured at bind time. A null URL is parsed as an empty Uri, so the list
        // still holds one item, which is opened at index 0.
        val list = arrayListOf<Uri>().apply { add(Uri.parse(imageUrl ?: "")) }

        // If no Activity is found in the view's context chain, the tap does nothing.
        getActivityFormView(imageView)?.let {
            MdtImagePreviewActivity.start(it, list,
                0, false, false, if (isMerchandise) R.drawable.empty_mer_big else 0)
        }
    }
}

@BindingAdapter("uiv_urls")
fun bingUploadImageView(view: MdtUploadImageView, urls: List<String>?) {
    // A null or empty list leaves the widget's current images as they are. Otherwise each URL is
    // wrapped in an UploadImageBean, and the result replaces the adapter data. This requires the
    // view's adapter to be an UploadImageAdapter, or the cast throws.
    if (urls == null || urls.isEmpty()) return
    (view.adapter as UploadImageAdapter).setData(urls.map { UploadImageBean(it) }.toMutableList())
}

@BindingAdapter("svv_urls", "svv_resolution")
fun bingSalonVideoView(view: SalonVideoView, urls: List<String>?, resolution: String?) {
    if (urls == null || urls.isEmpty()) return
    // Both attributes are required. Only the first URL is used, together with the given
    // resolution.
    view.setVideo(urls.first(), resolution)
}

/**
 * 沿 ContextWrapper 链向上查找 view 所在的 Activity
 */
fun getActivityFormView(view: View?): Activity? {
    view ?: return null
    var context = view.context
    // A null view returns null. The loop unwraps layers through baseContext until it reaches an
    // Activity; once the context is no longer a ContextWrapper, the loop ends and null is
    // returned.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
