/*
 * Matisse filter that covers PNG and JPEG items but never rejects one.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class MatisseImageFilter : Filter() {
    override fun constraintTypes(): Set<MimeType> {
        return HashSet<MimeType>().apply {
            add(MimeType.PNG)
            add(MimeType.JPEG)
        }
    }

    /**
     * Always returns null, so no item of the covered types is ever marked incapable.
     */
    override fun filter(context: Context?, item: Item?): IncapableCause? = null
}
