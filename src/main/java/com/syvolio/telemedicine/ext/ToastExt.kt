/*
 * Kotlin callers get extension forms on a Context, while Java callers get the showToastIn
 * overloads, which take a nullable context; string resource ids are resolved to text here before
 * ToastUtil is called.
 */
package com.syvolio.telemedicine.ext

import android.content.Context
import androidx.annotation.StringRes

import com.syvolio.telemedicine.util.ToastUtil

/*
 * Short toasts, shown through ToastUtil. A null or empty message shows nothing.
 */

fun Context.showToast(message: CharSequence?) = ToastUtil.showToast(this, message)

fun Context.showToast(@StringRes contentResId: Int) = ToastUtil.showToast(this, getString(contentResId))

fun Context.showToast(@StringRes contentResId: Int, vararg formatArgs: Any) =
    ToastUtil.showToast(this, getString(contentResId, *formatArgs))

@JvmName("showToastIn")
fun showToast(context: Context?, message: CharSequence?) = ToastUtil.showToast(context, message)

@JvmName("showToastIn")
fun showToast(context: Context?, @StringRes contentResId: Int) {
    // Nothing is shown for a null context, because the resource string can't be resolved without
    // one.
    context?.let { ToastUtil.showToast(it, it.getString(contentResId)) }
}
