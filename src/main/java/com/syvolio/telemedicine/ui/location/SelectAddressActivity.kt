/*
 * Lets the user pick an address from a map, a city list or a search list, and hands the chosen
 * point of interest and its reverse-geocoded address to the presenter. When the map loads, it
 * takes one location fix and moves the camera there. Each time the camera settles with nothing
 * selected, a nearby search runs and its first result becomes the selection. A touch on the map or
 * a city choice clears mPoiItem, and a search result sets it directly. mPoiItem is the shared
 * state that gates the submit button and the nearby search. Submitting reverse-geocodes the
 * selection, asks for confirmation, then calls the presenter.
 */
package com.syvolio.telemedicine.ui.location

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.City
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_location_select_address.*
import timber.log.Timber

class SelectAddressActivity :
    BaseMvpActivity<SelectAddressContract.View, SelectAddressPresenter>(),
    SelectAddressContract.View {

    /**
     * These are the three values of mLayoutId, and switchLayout shows exactly one matching
     * container for each: the map, the city list or the search results.
     */
    companion object {
        const val LAYOUT_MAP = 0
        const val LAYOUT_SELECT_CITY = 1
        const val LAYOUT_SEARCH_RESULT = 2
    }

    /**
     * Because this starts as LAYOUT_MAP, the switchLayout(LAYOUT_MAP) call at the end of initView
     * returns without touching any view.
     */
    private var mLayoutId = LAYOUT_MAP
    private var mLocationClient: AMapLocationClient? = null
    private lateinit var mPoiSearchListener: LocationMgr.PoiSearchListener//周边位置信息搜索监听
    /**
     * Null means nothing is selected, which disables submit and lets the next onCameraChangeFinish
     * start a nearby search.
     */
    private var mPoiItem: PoiItem? = null // 回调用的POI信息
    /**
     * The first successful fix zooms to 16, and later fixes only pan and keep the user's zoom.
     */
    private var mFirstLocated = false // 首次定位成功
    private lateinit var mSelectCityFragment: SelectCityFragment // 城市列表
    private lateinit var mSearchResultFragment: SearchResultFragment // 搜索结果

    override fun createPresenter() = SelectAddressPresenter()
    override fun getContentViewResId() = R.layout.activity_location_select_address

    init {
        mLightStatusBar = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)

        // The map view gets the activity lifecycle by hand: onCreate here, then onResume, onPause
        // and onDestroy in the matching overrides below.
        v_map.onCreate(savedInstanceState)

        // 返回
        v_toolbar_back.setOnClickListener {
            this.onBackPressed()
        }

        (select_address_layout).let {
            // 主动隐藏键盘
            it.requestFocus()
            // Giving focus to the root layout keeps the SearchView from holding focus, because
            // focusing it would switch to the search-result layout through the listener set
            // further down.
            it.requestFocusFromTouch()
        }

        // 初始化定位
        mLocationClient = AMapLocationClient(this).apply {
            // 接收异步返回的定位结果
            setLocationListener {
                // 取消等待
                dismissProgressDialog()

                // Only errorCode 0 with a non-null result counts as success; anything else stops
                // location, tells the city list there is no located city and shows a toast.
                if (it != null && it.errorCode == 0) {
                    Timber.i("定位成功")
                    //停止定位
                    mLocationClient?.stopLocation()
                    // 更新定位信息
                    mPoiItem = null
                    updateSubmitBtn()
                    v_address_title.text = "获取周边位置信息中..."
                    v_address_snippet.text = ""

                    val latlng = LatLng(it.latitude, it.longitude)
                    if (mFirstLocated) {
                        v_map.map.animateCamera(CameraUpdateFactory.changeLatLng(latlng))
                    } else {
                        v_map.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16f))
                        mFirstLocated = true
                    }
                    // 选中当前城市
                    val cityBean = City().apply {
                        name = it.city
                    }
                    // Location only starts from the map-loaded and button listeners, which run
                    // after initView has assigned mSelectCityFragment.
                    mSelectCityFragment.setLocationCity(cityBean)
                } else {
                    // 定位失败
                    mLocationClient?.stopLocation()
                    mSelectCityFragment.setLocationCity(null)
                    showToast("定位失败，请开启GPS位置信息与定位权限")
                }
            }
        }

        //周边位置信息搜索监听
        mPoiSearchListener = object : LocationMgr.PoiSearchListener {
            // A non-null currentCity overwrites the city label, and that label's text is the city
            // passed to the address search.
            override fun poiSearchSuccess(currentCity: String?, addressList: List<PoiItem>?) {
                currentCity?.let {
                    v_city.text = it
                }

                // Only the first POI becomes the selection; a null or empty list leaves mPoiItem
                // null, so submit stays disabled.
                if (addressList?.isNotEmpty() == true) {
                    with(addressList.first()) {
                        v_address_title.text = title
                        v_address_snippet.text = snippet
                        mPoiItem = this
                        updateSubmitBtn()
                    }
                } else {
                    v_address_title.text = "周边暂无位置信息"
                    v_address_snippet.text = ""
                }
            }

            // Searches only start while mPoiItem is null, so after a failure the selection stays
            // null and submit stays disabled.
            override fun poiSearchFailure() {
                v_address_title.text = "获取周边位置信息失败"
                v_address_snippet.text = ""
                showToast("获取周边位置信息失败")
            }
        }

        // 初始化地图参数
        v_map.map.let {
            // 设置可见
            it.isMyLocationEnabled = true
            it.uiSettings.isMyLocationButtonEnabled = false // 关闭默认定位按键
            it.uiSettings.isZoomControlsEnabled = false // 关闭放大缩小按钮
            // 定位小蓝点消失
            val myLocationStyle = MyLocationStyle().apply {
                showMyLocation(false) // 设置定位点不显示
                myLocationType(0)
            }
            it.setMyLocationStyle(myLocationStyle)
            it.setMyLocationType(1)
            // Location is started only once the map has loaded, so the camera moves in the
            // location listener act on a ready map; that listener dismisses the progress dialog
            // shown here.
            it.setOnMapLoadedListener {
                // 地图加载成功后立即定位
                showProgressDialog()
                mPoiItem = null // 选中地址置空
                updateSubmitBtn() //更新提交按钮
                mLocationClient?.startLocation()
            }

            //设置监听
            it.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition?) {

                }

                // The null check means that after selectSearchResult pans with a POI already set,
                // the end of the animation does not replace the chosen result with a nearby one.
                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    // 搜索周边地址
                    if (mPoiItem == null && cameraPosition != null) {
                        v_address_title.text = "获取周边位置信息中..."
                        v_address_snippet.text = ""
                        LocationMgr.poiSearch(
                            this@SelectAddressActivity, cameraPosition.target.latitude, cameraPosition.target.longitude,
                            mPoiSearchListener
                        )
                    }
                }
            })
            //触屏
            it.setOnMapTouchListener {
                // Each touch-down clears the selection, so a drag ends with a fresh nearby search
                // at the new camera target.
                if (it.action == MotionEvent.ACTION_DOWN) {
                    mPoiItem = null // 选中地址置空
                    updateSubmitBtn() //更新提交按钮
                }
            }
        }

        v_search.let {
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                // Changes count only while the search view has focus; blank text clears the
                // results and other text searches within the current city label.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (v_search.hasFocus()) {
                        if (newText.isNullOrBlank()) {
                            mSearchResultFragment.clearResult()
                        } else {
                            mSearchResultFragment.searchAddress(newText, v_city.text.toString())
                        }
                    }
                    return false
                }

            })

            // Gaining focus is the only way into the search-result layout; losing it does nothing
            // here, and back or a picked result returns to the map.
            it.setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    switchLayout(LAYOUT_SEARCH_RESULT)
                }
            }
        }

        // 改变城市
        v_city.setOnClickListener {
            switchLayout(LAYOUT_SELECT_CITY)
        }

        // 位置回显定位
        v_btn_location.setOnClickListener {
            // 当前定位
            showProgressDialog()
            // This uses the same listener as the first fix; since mFirstLocated is true by then, a
            // success only pans.
            mLocationClient?.startLocation()
        }

        //提交
        v_btn_submit.setOnClickListener {
            // 逆地理编码获取地址信息
            mPoiItem?.let { poiItem ->
                val search = GeocodeSearch(this).apply {
                    setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                            // 1000 表示成功
                            if (rCode == 1000 && result != null) {
                                submit(poiItem, result)
                            } else {
                                showToast("提交失败，请重试")
                            }
                        }

                        override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

                        }
                    })
                }
                // The reverse-geocode result arrives asynchronously in onRegeocodeSearched, and
                // only a successful one opens the confirm dialog; any other outcome shows a toast
                // and leaves the screen unchanged.
                search.getFromLocationAsyn(
                    RegeocodeQuery(
                        poiItem.latLonPoint,
                        0f, "autonavi"
                    )
                )
            }
        }

        //城市列表
        mSelectCityFragment = SelectCityFragment()
        // Both fragments are added at the end of initView; the listeners that use these lateinit
        // fields fire only after it returns.
        supportFragmentManager.beginTransaction().add(R.id.v_select_city, mSelectCityFragment)
            .commit()

        //搜索结果
        mSearchResultFragment = SearchResultFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.v_search_result, mSearchResultFragment).commit()

        switchLayout(LAYOUT_MAP)
    }

    /**
     * Only the positive button forwards the POI and its reverse-geocode result to the presenter;
     * cancelling leaves the selection as it is.
     */
    fun submit(poiItem: PoiItem, result: RegeocodeResult) {
        XPopup.Builder(this)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage("确定使用该地址吗？")
                    .setPositiveButton(R.string.dialog_btn_positive) {
                        mPresenter.submitLatLng(poiItem, result)
                    }
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .build()
            )
            .show()
    }

    override fun onResume() {
        super.onResume()
        v_map.onResume()
    }

    override fun onPause() {
        super.onPause()
        v_map.onPause()
    }

    override fun onDestroy() {
        // Nulling the client makes the safe-call uses of mLocationClient elsewhere do nothing
        // after destroy.
        mLocationClient?.onDestroy()
        mLocationClient = null
        super.onDestroy()
        v_map.onDestroy()
    }

    /**
     * The toolbar back button also comes here, so both paths share one rule: from the city list or
     * search results it returns to the map, and from the map it leaves only after the dialog is
     * confirmed.
     */
    override fun onBackPressed() {
        when (mLayoutId) {
            LAYOUT_SELECT_CITY, LAYOUT_SEARCH_RESULT -> {
                switchLayout(LAYOUT_MAP)
            }
            else -> {
                XPopup.Builder(this)
                    .asCustom(
                        MdtCenterDialog.Builder(this)
                            .setMessage("是否退出完善药店位置？")
                            .setPositiveButton(R.string.dialog_btn_positive) {
                                super.onBackPressed()
                            }
                            .setNegativeButton(R.string.dialog_btn_negative, null)
                            .build()
                    )
                    .show()
            }
        }
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    /**
     * Nothing happens when the layout is already current. The map and city layouts clear the query
     * and move focus to the root to hide the keyboard. The search layout keeps focus on the search
     * view and drops old results.
     */
    private fun switchLayout(layoutId: Int) {
        if (mLayoutId != layoutId) {
            mLayoutId = layoutId
            when (layoutId) {
                LAYOUT_MAP -> {
                    // 地图页
                    v_search.setQuery("", false)
                    v_map_layout.visibility = View.VISIBLE
                    v_select_city.visibility = View.GONE
                    v_search_result.visibility = View.GONE
                    (select_address_layout).let {
                        // 主动隐藏键盘
                        it.requestFocus()
                        it.requestFocusFromTouch()
                    }
                }
                LAYOUT_SELECT_CITY -> {
                    // 切换城市
                    v_search.setQuery("", false)
                    // The city list opens scrolled to the top each time.
                    mSelectCityFragment.scrollPosition(0)
                    v_map_layout.visibility = View.GONE
                    v_select_city.visibility = View.VISIBLE
                    v_search_result.visibility = View.GONE
                    (select_address_layout).let {
                        // 主动隐藏键盘
                        it.requestFocus()
                        it.requestFocusFromTouch()
                    }
                }
                LAYOUT_SEARCH_RESULT -> {
                    // 搜索结果
                    mSearchResultFragment.clearResult()
                    v_map_layout.visibility = View.GONE
                    v_select_city.visibility = View.GONE
                    v_search_result.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * The selection is cleared and the label updated before the search starts, with the city name
     * passed as both arguments. The first LatLng zooms to 14, and because mPoiItem is null the
     * camera settle then runs a nearby search. On failure the camera stays put, but the label
     * already shows the new city.
     */
    override fun selectCity(city: City) {
        switchLayout(LAYOUT_MAP)
        //选择了城市
        mPoiItem = null // 选中地址置空
        updateSubmitBtn() //更新提交按钮
        v_city.text = city.name
        //地址搜索，地图跳转至中心位置
        LocationMgr.querySearch(this, city.name, city.name,
            object : LocationMgr.QuerySearchListener {
                override fun querySearchSuccess(firstLatLng: LatLng?, addressList: List<PoiItem>?) {
                    firstLatLng?.let { latlng ->
                        v_map.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 14f))
                    }
                }

                override fun querySearchFailure() {

                }
            }
        )
    }

    /**
     * The selection is set before panning, so onCameraChangeFinish skips the nearby search;
     * changeLatLng keeps the current zoom.
     */
    override fun selectSearchResult(poi: PoiItem) {
        switchLayout(LAYOUT_MAP)
        //选择了搜索结果
        mPoiItem = poi // 设置选中地址
        updateSubmitBtn() //更新提交按钮
        //更新
        v_city.text = poi.cityName
        v_address_title.text = poi.title
        v_address_snippet.text = poi.snippet
        val latlng = LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)
        v_map.map.animateCamera(CameraUpdateFactory.changeLatLng(latlng))
    }

    /**
     * This is where a successful submit ends: a toast, then the activity closes.
     */
    override fun goBack() {
        showToast("提交成功~")
        finish()
    }


    /**
     * Every assignment to mPoiItem in this class is followed by a call here, keeping the button's
     * look and enabled state in line with whether a POI is selected.
     */
    private fun updateSubmitBtn() {
        if (mPoiItem == null) {
            v_btn_submit.background =
                ContextCompat.getDrawable(this, R.drawable.mdt_bg_btn_solid_disable)
            v_btn_submit.isEnabled = false
        } else {
            v_btn_submit.background =
                ContextCompat.getDrawable(this, R.drawable.mdt_bg_btn_solid)
            v_btn_submit.isEnabled = true
        }
    }

}
