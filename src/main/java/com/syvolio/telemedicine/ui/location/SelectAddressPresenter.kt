/*
 * Saves a chosen location for the cached pharmacy. It sends the POI's coordinate, the
 * reverse-geocoded formatted address and the area code to the API. On success it tells the view to
 * go back, and error handling is left to BaseObserver.
 */
package com.syvolio.telemedicine.ui.location

import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeResult
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class SelectAddressPresenter : BasePresenter<SelectAddressContract.View>(), SelectAddressContract.Presenter {

    override fun submitLatLng(poi: PoiItem, result: RegeocodeResult) {
        // Without a cached pharmacy it returns before showing loading or calling the API.
        val pharmacy = CacheUtil.getPharmacy() ?: return

        view?.showLoading()
        val api = createApi(ApiService::class.java)

        // The coordinate is sent longitude first: latitude 31.2 and longitude 121.4 become
        // "121.4,31.2".
        subscribe(
                api.submitPharmacyLatLng(
                        pharmacyId = pharmacy.pharmacyId,
                        locationInfo = poi.latLonPoint.longitude.toString() + "," + poi.latLonPoint.latitude.toString(),
                        address = result.regeocodeAddress.formatAddress,
                        adCode = result.regeocodeAddress.adCode
                ),
                object : BaseObserver<Any>(view) {

                    override fun onSuccess(data: Any?) {
                        view?.goBack()
                    }
                }
        )
    }
}
