// Stand-in for CityPicker (com.lljjcoder), not served: a district.
package com.lljjcoder.bean;

public class DistrictBean extends AreaBean {
}
