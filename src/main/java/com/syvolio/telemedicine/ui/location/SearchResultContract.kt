/*
 * Links the address search results screen with its presenter. The view starts searches and shows
 * results, an empty state or an error, which the presenter picks.
 */
package com.syvolio.telemedicine.ui.location

import com.amap.api.services.core.PoiItem
import com.syvolio.telemedicine.mvp.IView

interface SearchResultContract {

    interface View: IView {

        fun searchAddress(query: String, city: String)

        fun clearResult()

        fun updateResult(result: List<PoiItem>)

        fun loadResultEmpty()

        fun loadResultError()
    }

    interface Presenter {

        fun searchAddress(query: String, city: String)
    }
}
