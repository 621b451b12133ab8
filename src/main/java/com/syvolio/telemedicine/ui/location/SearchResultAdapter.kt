/*
 * Binds PoiItem search results into list rows, with the current query coloured inside each title
 * and the snippet below it. setQuery should be called before new data is set so rows pick up the
 * right highlight. Tapping a row hands the POI to the hosting SelectAddressActivity.
 */
package com.syvolio.telemedicine.ui.location

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.resColor

class SearchResultAdapter(
        data: MutableList<PoiItem>?
) : BaseQuickAdapter<PoiItem, BaseViewHolder>(
        R.layout.item_location_search_result,
        data
) {

    private var mQuery: String = ""

    fun setQuery(query: String) {
        mQuery = query
    }

    override fun convert(helper: BaseViewHolder, item: PoiItem?) {
        item?.let { poi ->
            if (!mQuery.isBlank()) {
                // Case-sensitive, and only the first match is coloured: query "ab" in "xabab"
                // gives idx 1, colouring characters 1 up to 3.
                val idx = poi.title.indexOf(mQuery)
                if (idx > -1) {
                    val spannableStr = SpannableStringBuilder(poi.title)
                    val color = mContext.resColor(R.color.on_surface_focus)
                    spannableStr.setSpan(
                            ForegroundColorSpan(color),
                            idx,
                            idx + mQuery.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    helper.setText(R.id.title, spannableStr)
                } else {
                    helper.setText(R.id.title, poi.title)
                }
            }
            helper.setText(R.id.snippet, poi.snippet)
            // The context is cast, so this adapter works only inside SelectAddressActivity.
            helper.itemView.setOnClickListener {
                (mContext as SelectAddressActivity).selectSearchResult(poi)
            }
        }
    }
}
