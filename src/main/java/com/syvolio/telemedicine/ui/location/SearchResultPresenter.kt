/*
 * Runs a keyword POI search through LocationMgr with the application context and maps the outcome
 * onto the view: a non-empty list goes to updateResult, a null or empty list to loadResultEmpty,
 * and a failure to loadResultError.
 */
package com.syvolio.telemedicine.ui.location

import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.PoiItem
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.mvp.BasePresenter

class SearchResultPresenter: BasePresenter<SearchResultContract.View>(), SearchResultContract.Presenter {

    override fun searchAddress(query: String, city: String) {
        LocationMgr.querySearch(App.getApp(), query, city, object : LocationMgr.QuerySearchListener {

            override fun querySearchSuccess(firstLatLng: LatLng?, addressList: List<PoiItem>?) {
                // firstLatLng is not used, and a list that the filter emptied also counts as
                // empty.
                if (addressList.isNullOrEmpty()) {
                    view?.loadResultEmpty()
                } else {
                    view?.updateResult(addressList)
                }
            }

            override fun querySearchFailure() {
                view?.loadResultError()
            }
        })
    }
}
