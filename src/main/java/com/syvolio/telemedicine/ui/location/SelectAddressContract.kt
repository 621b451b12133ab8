/*
 * Links the address picker with its presenter: the view can go back and take a chosen city or
 * search result, and the presenter submits a location.
 */
package com.syvolio.telemedicine.ui.location

import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeResult
import com.syvolio.telemedicine.data.bean.City
import com.syvolio.telemedicine.mvp.IView

interface SelectAddressContract {

    interface View : IView {

        fun goBack()

        fun selectCity(city: City)

        fun selectSearchResult(poi: PoiItem)
    }

    interface Presenter {

        fun submitLatLng(poi: PoiItem, result: RegeocodeResult)
    }
}
