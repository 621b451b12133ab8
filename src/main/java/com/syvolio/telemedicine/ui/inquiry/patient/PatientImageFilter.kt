package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * Restricts picked images to PNG and JPEG.
 */
class PatientImageFilter : Filter() {
    /**
     * Matisse applies this filter only to items of these MIME types.
     */
    override fun constraintTypes(): MutableSet<MimeType> =
        hashSetOf(MimeType.PNG, MimeType.JPEG)

    /**
     * Returning null accepts every item, so no further per-item check is made.
     */
    override fun filter(context: Context?, item: Item?): IncapableCause? {
        return null
    }

}
