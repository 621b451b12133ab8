/*
 * Shows each certificate picture URL in an item_cert_picture cell, loading it into iv_picture with
 * bg_photo_license as the fallback drawable. The picture is registered as a child click target, so
 * taps reach the host's item-child click listener with the item's position.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.loadImage

class PharmacistInfoCertAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cert_picture) {


    override fun convert(helper: BaseViewHolder, item: String?) {
        val ivPicture =  helper.getView<ImageView>(R.id.iv_picture)
        ivPicture.loadImage(item, R.drawable.bg_photo_license)
        helper.addOnClickListener(R.id.iv_picture)
    }
}
