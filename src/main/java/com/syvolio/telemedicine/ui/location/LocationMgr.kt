/*
 * Wraps the AMap POI search in two asynchronous lookups: a nearby search around a coordinate and a
 * keyword search inside a city. Each builds a query for the first page of at most ten results,
 * sets a listener and starts the search. Results arrive in onPoiSearched, which keeps only POIs
 * with a non-blank title and a coordinate. Callers get success with null arguments when there are
 * no POIs, and failure when the result or its query is missing.
 */
package com.syvolio.telemedicine.ui.location

import android.content.Context
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

object LocationMgr {

    interface PoiSearchListener {

        fun poiSearchSuccess(currentCity: String?, addressList: List<PoiItem>?)

        fun poiSearchFailure()
    }

    fun poiSearch(context: Context, lat: Double, lng: Double, listener: PoiSearchListener?) {
        val query = PoiSearch.Query("", "")
        //第一个参数表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一
        query.pageSize = 10// 设置每页最多返回多少条poiItem
        query.pageNum = 0//设置查询页码
        //构造PoiSearch对象，并设置监听
        val poiSearch = PoiSearch(context, query)
        //设置周边搜索的中心点以及半径
        poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), 1000)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            // Left empty; searchPOIAsyn reports through onPoiSearched.
            override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

            }

            override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
                // rCode is not checked; only a null result or a null query counts as failure.
                if (poiResult?.query != null) {
                    if (!poiResult.pois.isNullOrEmpty()) {
                        // The city comes from the first unfiltered POI, and the province name is
                        // used when that POI's city name is null or blank.
                        val city = if (poiResult.pois!!.first().cityName.isNullOrBlank()) {
                            poiResult.pois!!.first().provinceName
                        } else {
                            poiResult.pois!!.first().cityName
                        }
                        val addressList = mutableListOf<PoiItem>()
                        poiResult.pois!!.forEach {
                            // Drops POIs with a blank title or no coordinate, so the list can be
                            // shorter than pois, or even empty when pois was not.
                            if (!(it.title.isNullOrBlank() || it.latLonPoint == null)) {
                                addressList.add(it)
                            }
                        }
                        listener?.poiSearchSuccess(city, addressList)
                    } else {
                        // No POIs gives success with both arguments null, so the listener must
                        // treat null as empty.
                        listener?.poiSearchSuccess(null, null)
                    }
                } else {
                    listener?.poiSearchFailure()
                }
            }
        })
        // Returns at once; the listener is called later when the search finishes.
        poiSearch.searchPOIAsyn()
    }

    interface QuerySearchListener {

        fun querySearchSuccess(firstLatLng: LatLng?, addressList: List<PoiItem>?)

        fun querySearchFailure()
    }

    /**
     * Keyword search limited by city; per the comment above, an empty city means nationwide.
     * Unlike poiSearch, no search bound is set.
     */
    fun querySearch(context: Context, search: String, city: String, listener: QuerySearchListener?) {
        // 第一个参数表示搜索字符串，
        // 第二个参数表示POI搜索类型，二者选填其一
        // 第三个参数表示POI搜索区域，（空字符串代表全国）
        val query = PoiSearch.Query(search, "", city)
        query.pageSize = 10// 设置每页最多返回多少条poiItem
        query.pageNum = 0//设置查询页码
        //构造PoiSearch对象，并设置监听
        val poiSearch = PoiSearch(context, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

            }

            override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
                if (poiResult?.query != null) {
                    if (!poiResult.pois.isNullOrEmpty()) {
                        // Taken before filtering, so it may belong to a POI the filter below
                        // drops, and it is null when that POI has no coordinate.
                        val firstPoint: LatLonPoint? = poiResult.pois!!.first().latLonPoint
                        val addressList = mutableListOf<PoiItem>()
                        poiResult.pois!!.forEach {
                            if (!(it.title.isNullOrBlank() || it.latLonPoint == null)) {
                                addressList.add(it)
                            }
                        }
                        // Converts the services LatLonPoint into the map LatLng type the listener
                        // expects.
                        listener?.querySearchSuccess(firstPoint?.let { LatLng(it.latitude, it.longitude) }, addressList)
                    } else {
                        listener?.querySearchSuccess(null, null)
                    }
                } else {
                    listener?.querySearchFailure()
                }
            }
        })
        poiSearch.searchPOIAsyn()
    }
}
