// Stand-in for CityPicker (com.lljjcoder), not served: told the area chosen in a CustomCityPicker,
// or that it was cancelled.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public abstract class OnCustomCityPickerItemClickListener {
    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }

    public void onCancel() {
    }
}
