/*
 * Shows the located city above a list of cities indexed by letter. initView connects the adapter
 * and the letter bar, and initData then asks the presenter for the cities, which arrive through
 * updateCities. Choosing a letter finds that group's first row through the adapter and scrolls
 * there. Choosing either the located city or a listed city hands it to the hosting
 * SelectAddressActivity.
 */
package com.syvolio.telemedicine.ui.location

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.City
import com.syvolio.telemedicine.data.bean.CityGroup
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_location_select_city.*

class SelectCityFragment : BaseMvpFragment<SelectCityContract.View, SelectCityPresenter>(),SelectCityContract.View {

    // Starts with no groups and is filled later by updateCities; the letter lookup reads this same
    // instance, so it stays empty until then.
    private var mCityAdapter = SelectCityAdapter(null)

    override fun createPresenter(): SelectCityPresenter = SelectCityPresenter()

    override fun getContentViewResId(): Int = R.layout.fragment_location_select_city

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        v_city_list.adapter = mCityAdapter
        v_letter_bar.setOverlay(v_letter_overlay)
        v_letter_bar.setOnLetterSelectedListener {
            val position = mCityAdapter.getLetterPosition(it)
            scrollPosition(position)
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.requestCities()
    }

    override fun setLocationCity(city: City?) {
        // A null city or one with a blank name counts as a failed location: the failure text is
        // shown, the hint is hidden and the click listener is removed, so tapping does nothing.
        if (city == null || city.name.isBlank()) {
            v_location_city.text = "定位失败，为获取到当前城市"
            v_location_city_hint.visibility = View.GONE
            v_location_city_layout.setOnClickListener(null)
        } else {
            v_location_city.text = city.name
            v_location_city_hint.visibility = View.VISIBLE
            v_location_city_layout.setOnClickListener {
                (activity as SelectAddressActivity).selectCity(city)
            }
        }
    }

    override fun updateCities(cityGroupList: MutableList<CityGroup>) {
        mCityAdapter.setCityGroupList(cityGroupList)
    }

    override fun scrollPosition(position: Int) {
        val manager = v_city_list.layoutManager as LinearLayoutManager
        // An offset of 0 puts the target row at the top edge of the list.
        manager.scrollToPositionWithOffset(position, 0)
        manager.stackFromEnd = true
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }
}
