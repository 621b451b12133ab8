package com.syvolio.telemedicine.ext

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The colour of a colour resource, for the context's theme.
 */
@ColorInt
fun Context.resColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

@ColorInt
@JvmName("resColorOf")
fun resColor(context: Context, @ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
