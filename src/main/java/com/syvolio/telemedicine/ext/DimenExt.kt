package com.syvolio.telemedicine.ext

import android.content.res.Resources
import android.util.TypedValue

/*
 * Unit conversion with the display metrics of the device: dp and sp give whole pixels (rounded),
 * fdp gives the exact pixel value. Each has a function form, dp(12), and an extension form, 12f.dp().
 */

fun dp(value: Number): Int = (fdp(value) + 0.5f).toInt()

fun fdp(value: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics)

fun sp(value: Number): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()

@JvmName("numberDp")
fun Number.dp(): Int = dp(this)

@JvmName("numberFdp")
fun Number.fdp(): Float = fdp(this)
