/*
 * Lists certificate photos as image strings and adds one trailing empty slot while fewer than
 * maxCount photos are present. The view type depends only on position: rows inside the data are
 * photos, and the extra row is the empty slot. Photo rows show the delete icon, and the empty slot
 * hides it and shows the placeholder. Both the picture and the delete icon report clicks through
 * the adapter's child-click mechanism.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.loadImage

class PharmacistCertAdapter(
    maxCount: Int = Int.MAX_VALUE
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cert_photo) {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_EMPTY = 1
    }

    /**
     * 最大可选数量
     */
    var maxCount: Int = maxCount
        set(value) {
            field = value
            // The item count depends on maxCount, so the whole list is redrawn.
            notifyDataSetChanged()
        }

    /**
     * With maxCount 3: two photos give 3 rows, with position 2 as the empty slot, and three photos
     * give 3 rows with no slot.
     */
    override fun getItemCount() =
        if (data.size < this.maxCount) data.size + 1 else data.size

    override fun getItemViewType(position: Int): Int =
        if (position < data.size) TYPE_NORMAL else TYPE_EMPTY

    override fun convert(helper: BaseViewHolder, item: String?) {
        when (helper.itemViewType) {
            TYPE_NORMAL -> {
                // setGone here takes a visibility flag, so true shows the delete icon on photos.
                helper.setGone(R.id.iv_delete, true)
                helper.getView<ImageView>(R.id.iv_picture).loadImage(
                    item,
                    R.drawable.bg_photo_license
                )
            }
            TYPE_EMPTY -> {
                helper.setGone(R.id.iv_delete, false)
                helper.setImageResource(R.id.iv_picture, R.drawable.bg_photo_license)
            }
        }
        // Child clicks are registered for both views on every row, so a handler can tell delete
        // from picture by view id and the slot by position.
        helper.addOnClickListener(R.id.iv_delete)
        helper.addOnClickListener(R.id.iv_picture)
    }
}
