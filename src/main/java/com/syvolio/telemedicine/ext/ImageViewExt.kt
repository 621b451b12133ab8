/*
 * Glide-based ImageView helpers that show either a plain image or a rounded, circular or
 * cache-signed image. getHandledUrl turns relative paths into full ones with the image host, and
 * getPlaceholder supplies the drawable used while loading. loadImageWithHead keeps each URL's last
 * seen Last-Modified value in MMKV and first shows the image under that value as Glide signature.
 * It then asks the server through ApiService.getImage and, on a 304 or 200 carrying Last-Modified,
 * reloads under the header value, storing it on 200.
 */
package com.syvolio.telemedicine.ext

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.http.HttpClient
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.widget.GlideRoundTransform
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import okhttp3.ResponseBody

/*************************************************
 * 添加url用于本地缓存image head，判断是否需要更新图片
 *************************************************/
private const val CACHE_ID = "mmkv_image_cache_id"
/**
 * Both constants go to MMKV.mmkvWithID, so setImageSignature and getImageSignature open the same
 * store.
 */
private const val CACHE_KEY = "mmkv_image_cache_key"
//根据body转化为图片展示在ImageView
fun ImageView.loadImageByBody(body: ResponseBody?) {
    try {
        // bytes() reads the whole body into memory. A null body, like a read failure, which is
        // only printed, leaves the view unchanged.
        val bytes = body?.bytes() ?: return
        // decodeByteArray returns null when the bytes are not a decodable image.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        Glide.with(this).load(bitmap).into(this)
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * One drawable serves as placeholder, null-URL fallback and error image, so a failed load looks
 * the same as a pending one.
 */
fun ImageView.loadImage(url: String?, defaultId: Int = 0, isNetImage : Boolean = true) {
    val context = this.context
    val drawable = getPlaceholder(context, defaultId)

    var hanledUrl = getHandledUrl(url, isNetImage)

    Glide.with(this)
        .load(hanledUrl)
        .transition(withCrossFade()) //过渡动画
        .apply(RequestOptions()
            .placeholder(drawable) //图片加载时的占位Drawable。
            .fallback(drawable) //加载url为null时的Drawable。
            .error(drawable)) //图片加载失败显示的Drawable。
        .into(this)
}

/**
 * radius is in dp and converted to pixels. The thumbnail request shows the placeholder cropped to
 * the same corners while the main image loads.
 */
fun ImageView.loadRoundImage(url: String?, radius: Number = 0f, defaultId: Int = 0, isNetImage : Boolean = true) {
    val context = this.context
    val drawable = getPlaceholder(context, defaultId)

    var hanledUrl = getHandledUrl(url, isNetImage)

    val loadRoundTransform = GlideRoundTransform(radius.toFloat()) //自定义转换器
    Glide.with(this)
        .load(hanledUrl)
        .transform(
            CenterCrop(),
            RoundedCorners(SizeUtils.dp2px(radius.toFloat())) //圆角
        )
        .transition(withCrossFade())
        .thumbnail(
            Glide.with(this)
                .load(drawable)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
        )
        .into(this)
}

/**
 * Works like loadRoundImage but takes a drawable resource id, so the URL is not rewritten.
 */
fun ImageView.loadRoundImageRes(localDrawable: Int, radius: Number = 0f, defaultId: Int = 0) {
    val context = this.context
    val drawable = getPlaceholder(context, defaultId)

    val loadRoundTransform = GlideRoundTransform(radius.toFloat()) //自定义转换器
    Glide.with(this)
        .load(localDrawable)
        .transform(
            CenterCrop(),
            RoundedCorners(SizeUtils.dp2px(radius.toFloat())) //圆角
        )
        .transition(withCrossFade())
        .thumbnail(
            Glide.with(this)
                .load(drawable)
                .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
        )
        .into(this)
}

/**
 * The thumbnail shows the placeholder already cut into a circle until the real image arrives.
 */
fun ImageView.loadCircleImage(url: String?, defaultId: Int = 0, isNetImage : Boolean = true) {
    val context = this.context
    val drawable = getPlaceholder(context, defaultId)

    var hanledUrl = getHandledUrl(url, isNetImage)

    Glide.with(this)
        .load(hanledUrl)
        .transform(
            CenterCrop(),
            CircleCrop()
        )
        .transition(withCrossFade())
        .thumbnail(
            Glide.with(this)
                .load(drawable)
                .transform(CenterCrop(), CircleCrop())
        )
        .into(this)
}

/**
 * The signature becomes part of Glide's cache key, so the same URL with a new signature is fetched
 * again while a repeated signature reuses the cache. url is used as given, without getHandledUrl.
 */
fun ImageView.loadImageWithSignature(url: String?, signature: String, defaultId: Int = 0) {
    val context = this.context
    val drawable = getPlaceholder(context, defaultId)

    Glide.with(this)
        .load(url)
        .transition(withCrossFade())
        .thumbnail(
            Glide.with(this)
                .load(drawable)
                .transform(CenterCrop())
        )
        .signature(ObjectKey(signature))
        .into(this)
}

fun ImageView.loadImageWithHead(url: String?, defaultId: Int = 0, isNetImage : Boolean = true) {
    // Local images bypass the signature cache and the server check.
    if (!isNetImage) {
        this.loadImage(url, defaultId, false)
        return
    }

    val context = this.context
    val drawable = getPlaceholder(context, defaultId)

    var hanledUrl = getHandledUrl(url, isNetImage)

    var signature: String? = null

    // A null or blank URL shows only the placeholder and sends no request.
    if (hanledUrl.isNullOrBlank()) {
        Glide.with(this).load(drawable).into(this)
    } else {
        // Null when this URL has never had a Last-Modified value stored.
        signature = getImageSignature(hanledUrl)
        if (signature == null) {
            Glide.with(this).load(drawable).into(this)
        } else {
            // Shows the image under the stored signature, so a copy cached from an earlier visit
            // can appear before the server answers.
            this.loadImageWithSignature(hanledUrl, signature)
        }

        // The request runs on the IO scheduler and its result is handled on the main thread. The
        // stored signature is passed along and may be null.
        HttpClient.create(ApiService::class.java)
            .getImage(hanledUrl, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                var lastModified = response.headers().get("Last-Modified") ?: return@subscribe
                // A response lacking Last-Modified has already ended the handler, and any code
                // other than 304 or 200 changes nothing.
                if (response.code() == 304) { //图片未更新
                    this.loadImageWithSignature(hanledUrl, lastModified)
                } else if (response.code() == 200) { //如果更新了图片,显示新图片
                    // Stored before loading so the next call starts with the new key. For example,
                    // with "A" stored and a 200 carrying "B", "B" is saved and the changed key
                    // makes Glide fetch again.
                    setImageSignature(hanledUrl, lastModified)
                    this.loadImageWithSignature(hanledUrl, lastModified)
                }
            }, {
                // Failures are only printed, and the view keeps whatever it already shows.
                it.printStackTrace()
            })
    }
}

/**
 * Returns a plain white drawable when defaultId is 0 or the resource lookup yields null.
 */
private fun getPlaceholder(context: Context, defaultId: Int): Drawable {
    val drawable = GradientDrawable()
    drawable.setColor(Color.WHITE)
    if (defaultId == 0) {
        return drawable
    } else {
        return ContextCompat.getDrawable(context, defaultId) ?: drawable
    }
}

/**
 * Null or blank input is returned unchanged. For network images a string that parses as an
 * absolute URL comes back as that URL. A path such as "img/a.png" throws MalformedURLException and
 * becomes getImageHost() + "img/a.png", with no slash added.
 */
fun getHandledUrl(url: String?, isNetImage : Boolean = true): String? {
    var hanledUrl: String? = url
    if (!url.isNullOrBlank()) {
        hanledUrl = try {
            if (isNetImage) { //判断是否是网络图片
                URL(url).toString()
            } else {
                url
            }
        } catch (e: MalformedURLException) {
            if (isNetImage) {
                ServerConfig.getImageHost() + url
            } else {
                url
            }
        }
    }

    return hanledUrl
}

/**
 * A null signature deletes the entry for mUrl instead of storing it.
 */
private fun setImageSignature(mUrl: String?, signature: String?) {
    val kv = MMKV.mmkvWithID(CACHE_ID, MMKV.SINGLE_PROCESS_MODE, CACHE_KEY)
    if (signature != null) {
        kv.encode(mUrl, signature)
    } else {
        kv.remove(mUrl)
    }
}

/**
 * Returns null when nothing is stored for mUrl.
 */
private fun getImageSignature(mUrl: String?): String? =
    MMKV.mmkvWithID(CACHE_ID, MMKV.SINGLE_PROCESS_MODE, CACHE_KEY).decodeString(mUrl)
