// Stand-in for CityPicker (com.lljjcoder), not served: a bottom sheet of linked province / city /
// district wheels over the caller's data, starting on the configured province and city; confirm
// hands the chosen entries to the listener (an empty entry for a level not shown).
package com.lljjcoder.style.citycustome;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.utils.BottomPickers;

import java.util.ArrayList;
import java.util.List;

public class CustomCityPicker {
    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (config == null || config.getCityDataList().isEmpty()) {
            return;
        }
        final List<CustomCityData> provinces = config.getCityDataList();
        final int levels = config.getWheelType() == CustomConfig.WheelType.PRO ? 1
                : config.getWheelType() == CustomConfig.WheelType.PRO_CITY ? 2 : 3;
        List<List<CustomCityData>> cities = new ArrayList<>();
        List<List<List<CustomCityData>>> districts = new ArrayList<>();
        for (CustomCityData province : provinces) {
            cities.add(province.getList());
            List<List<CustomCityData>> byCity = new ArrayList<>();
            for (CustomCityData city : province.getList()) {
                byCity.add(city.getList());
            }
            districts.add(byCity);
        }
        OptionsPickerView<CustomCityData> picker = new OptionsPickerBuilder(context, (o1, o2, o3, v) -> {
            CustomCityData province = provinces.get(o1);
            CustomCityData city = entry(province.getList(), o2, levels >= 2);
            CustomCityData district = entry(city.getList(), o3, levels >= 3);
            if (listener != null) {
                listener.onSelected(province, city, district);
            }
        })
                .setTitleText(config.getTitle())
                .setTitleSize(config.getTitleTextSize())
                .setTitleColor(Color.parseColor(config.getTitleTextColor()))
                .setTitleBgColor(Color.parseColor(config.getTitleBackgroundColor()))
                .setSubmitText(config.getConfirmText())
                .setSubmitColor(Color.parseColor(config.getConfirmTextColor()))
                .setCancelText(config.getCancelText())
                .setCancelColor(Color.parseColor(config.getCancelTextColor()))
                .setSubCalSize(config.getConfirmTextSize())
                .setItemVisibleCount(config.getVisibleItems())
                .setCyclic(config.isProvinceCyclic(), config.isCityCyclic(), config.isDistrictCyclic())
                .setDividerColor(Color.parseColor(config.getLineColor()))
                .isDialog(true)
                .build();
        picker.setPicker(provinces, levels >= 2 ? cities : null, levels >= 3 ? districts : null);
        int p = indexOfName(provinces, config.getDefaultProvinceName());
        int c = indexOfName(provinces.get(p).getList(), config.getDefaultCityName());
        picker.setSelectOptions(p, c);
        BottomPickers.showAtBottom(picker, config.isShowBackground(), () -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    private static CustomCityData entry(List<CustomCityData> list, int index, boolean shown) {
        return shown && list != null && index < list.size() ? list.get(index) : new CustomCityData();
    }

    private static int indexOfName(List<CustomCityData> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
