/*
 * Declares the city-selection MVP contract: the presenter loads city groups, and the view shows
 * the located city, replaces the list and scrolls to a row.
 */
package com.syvolio.telemedicine.ui.location

import com.syvolio.telemedicine.data.bean.City
import com.syvolio.telemedicine.data.bean.CityGroup
import com.syvolio.telemedicine.mvp.IView

interface SelectCityContract {
    interface View : IView {
        fun setLocationCity(city: City?)
        fun updateCities(cityGroupList: MutableList<CityGroup>)
        fun scrollPosition(position: Int)
    }

    interface Presenter {
        fun requestCities()
    }
}
