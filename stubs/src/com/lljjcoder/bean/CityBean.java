// Stand-in for CityPicker (com.lljjcoder), not served: a city and its districts.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean extends AreaBean {
    private List<DistrictBean> cityList = new ArrayList<>();

    public List<DistrictBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<DistrictBean> cityList) {
        this.cityList = cityList;
    }
}
