/*
 * Flattens the city groups into one list of cities for the list adapter. The first city of each
 * group is marked so that its row shows the letter header and divider. The stored groups also let
 * a letter be mapped back to the row where its group starts. Tapping a city name passes it to the
 * hosting SelectAddressActivity, so the adapter only works inside that activity.
 */
package com.syvolio.telemedicine.ui.location

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.City
import com.syvolio.telemedicine.data.bean.CityGroup
import android.widget.TextView

class SelectCityAdapter(cityGroupList: MutableList<CityGroup>?) : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_location_city) {

    private var mCityGroupList: MutableList<CityGroup>? = null

    init {
        setCityGroupList(cityGroupList)
    }

    override fun convert(helper: BaseViewHolder, item: City?) {
        item?.run {
            helper.setGone(R.id.letter,showLetter)
            helper.setGone(R.id.letter_divider,showLetter)
            helper.setText(R.id.letter,letter)
            helper.setText(R.id.city,name)
            helper.getView<TextView>(R.id.city).setOnClickListener {
                (mContext as SelectAddressActivity).selectCity(this)
            }
        }
    }

    /**
     * Reassigns showLetter on every call, so a city reused across calls reflects only its position
     * in the latest grouping.
     */
    fun setCityGroupList(cityGroupList: MutableList<CityGroup>?) {
        mCityGroupList = cityGroupList
        val list =  ArrayList<City>()
        mCityGroupList?.forEach { cityGroup ->
            cityGroup.list.forEachIndexed { index, city ->
                city.showLetter = index == 0
                list.add(city)
            }
        }
        setNewData(list)
    }

    /**
     * Adds up group sizes in the same order as the flattened list. For groups A with 3 cities and
     * B with 2, letter "B" gives 3, and a letter that is not found gives -1.
     */
    fun getLetterPosition(letter: String): Int {
        var pos = 0
        mCityGroupList?.run {
            forEach { cityGroup ->
                if (letter == cityGroup.index) {
                    return pos
                }
                pos += cityGroup.list.size
            }
        }
        return -1
    }
}
