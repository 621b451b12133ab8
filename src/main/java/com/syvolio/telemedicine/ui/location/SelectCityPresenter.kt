/*
 * Loads the city groups from the bundled area.json asset. It reads the file line by line into one
 * string, parses that string with Gson into a list of CityGroup, and passes the list to the
 * attached view, if any.
 */
package com.syvolio.telemedicine.ui.location

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.CityGroup
import com.syvolio.telemedicine.mvp.BasePresenter
import java.io.BufferedReader
import java.io.InputStreamReader

class SelectCityPresenter : BasePresenter<SelectCityContract.View>(), SelectCityContract.Presenter{

    override fun requestCities() {
        val stringBuilder = StringBuilder()
        val assetManager = App.getApp().assets
        val bf = BufferedReader(InputStreamReader(
                assetManager.open("area.json")))
        var line: String?=null
        // use closes the reader even if a read throws.
        bf.use {
        do{
            line = bf.readLine()
            if (line != null) {
                stringBuilder.append(line)
                stringBuilder.append("\n")
            }
        }while (line != null)
        }
        // The anonymous TypeToken keeps the generic list type, which Gson needs to build CityGroup
        // elements.
        val cityGroup = Gson().fromJson<MutableList<CityGroup>>(stringBuilder.toString(),object :TypeToken<MutableList<CityGroup>>(){}.type)
        view?.updateCities(cityGroup)
    }
}
