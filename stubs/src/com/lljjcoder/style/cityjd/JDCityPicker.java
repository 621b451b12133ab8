// Stand-in for CityPicker (com.lljjcoder), not served: a bottom sheet of linked province / city
// (/ district) wheels over the area data the stand-in ships (res/raw/china_city_data.json);
// confirm hands the chosen beans to the listener (an empty district when districts are not shown).
package com.lljjcoder.style.cityjd;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.utils.BottomPickers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final List<ProvinceBean> provinces = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
        provinces.clear();
        int id = context.getResources().getIdentifier("china_city_data", "raw", context.getPackageName());
        if (id == 0) {
            return;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(bytes.toString("UTF-8")).getJSONArray("provinces");
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceBean province = new ProvinceBean();
                province.setId(p.getString("id"));
                province.setName(p.getString("name"));
                JSONArray cityArray = p.getJSONArray("cityList");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityBean city = new CityBean();
                    city.setId(c.getString("id"));
                    city.setName(c.getString("name"));
                    JSONArray districtArray = c.getJSONArray("cityList");
                    for (int k = 0; k < districtArray.length(); k++) {
                        JSONObject d = districtArray.getJSONObject(k);
                        DistrictBean district = new DistrictBean();
                        district.setId(d.getString("id"));
                        district.setName(d.getString("name"));
                        city.getCityList().add(district);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (IOException | JSONException e) {
            provinces.clear();
        }
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null || provinces.isEmpty()) {
            return;
        }
        final boolean showDistricts = config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS;
        List<Object> level1 = new ArrayList<>(provinces);
        List<List<Object>> level2 = new ArrayList<>();
        List<List<List<Object>>> level3 = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            level2.add(new ArrayList<>(province.getCityList()));
            List<List<Object>> byCity = new ArrayList<>();
            for (CityBean city : province.getCityList()) {
                byCity.add(new ArrayList<>(city.getCityList()));
            }
            level3.add(byCity);
        }
        OptionsPickerView<Object> picker = new OptionsPickerBuilder(context, (o1, o2, o3, v) -> {
            ProvinceBean province = provinces.get(o1);
            List<CityBean> cities = province.getCityList();
            CityBean city = o2 < cities.size() ? cities.get(o2) : new CityBean();
            List<DistrictBean> districts = city.getCityList();
            DistrictBean district = showDistricts && o3 < districts.size() ? districts.get(o3) : new DistrictBean();
            if (listener != null) {
                listener.onSelected(province, city, district);
            }
        })
                .setTitleText("选择地区")
                .setCyclic(false, false, false)
                .isDialog(true)
                .build();
        picker.setPicker(level1, level2, showDistricts ? level3 : null);
        BottomPickers.showAtBottom(picker, true, () -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }
}
