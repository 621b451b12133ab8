/*
 * Lets data-binding layouts set an ImageView's android:src from an integer resource id.
 */
package com.garneno.mdt.finance.recharge

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun setImageViewResource(imageView: ImageView, resource: Int){
    imageView.setImageResource(resource)
}
