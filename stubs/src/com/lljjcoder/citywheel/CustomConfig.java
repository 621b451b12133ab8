// Stand-in for CityPicker (com.lljjcoder), not served: the look, levels, default selection and data
// of a CustomCityPicker.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings a CustomCityPicker reads. The Builder writes straight into one CustomConfig,
 * and build returns that same object, so a setter called on the builder after build still changes
 * the config already handed out. setCityData stores an empty list when given null, so
 * getCityDataList never returns null through the builder.
 */
public class CustomConfig {
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    WheelType wheelType = WheelType.PRO_CITY_DIS;
    String title = "选择地区";
    int titleTextSize = 18;
    String titleTextColor = "#585858";
    String titleBackgroundColor = "#E9E9E9";
    String confirmText = "确定";
    String confirmTextColor = "#0A8DE8";
    int confirmTextSize = 16;
    String cancelText = "取消";
    String cancelTextColor = "#0A8DE8";
    int cancelTextSize = 16;
    boolean showBackground = true;
    int visibleItemsCount = 5;
    String defaultProvinceName = "";
    String defaultCityName = "";
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;
    // The wheels draw their text themselves, so a custom item layout has nowhere to go; kept as given.
    int customItemLayout;
    int customItemTextViewId;
    boolean drawShadows = true;
    String lineColor = "#C7C7C7";
    int lineHeigh = 3;
    List<CustomCityData> cityDataList = new ArrayList<>();

    public WheelType getWheelType() {
        return wheelType;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public int getVisibleItems() {
        return visibleItemsCount;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public void setDefaultProvinceName(String defaultProvinceName) {
        this.defaultProvinceName = defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public String getLineColor() {
        return lineColor;
    }

    public List<CustomCityData> getCityDataList() {
        return cityDataList;
    }

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder setCityWheelType(WheelType wheelType) {
            config.wheelType = wheelType;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            config.titleTextSize = size;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder confirmText(String text) {
            config.confirmText = text;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder confirmTextSize(int size) {
            config.confirmTextSize = size;
            return this;
        }

        public Builder cancelText(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = color;
            return this;
        }

        public Builder cancelTextSize(int size) {
            config.cancelTextSize = size;
            return this;
        }

        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItemsCount = count;
            return this;
        }

        public Builder province(String name) {
            config.defaultProvinceName = name;
            return this;
        }

        public Builder city(String name) {
            config.defaultCityName = name;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public Builder setCustomItemLayout(int layoutId) {
            config.customItemLayout = layoutId;
            return this;
        }

        public Builder setCustomItemTextViewId(int textViewId) {
            config.customItemTextViewId = textViewId;
            return this;
        }

        public Builder drawShadows(boolean drawShadows) {
            config.drawShadows = drawShadows;
            return this;
        }

        public Builder setLineColor(String color) {
            config.lineColor = color;
            return this;
        }

        public Builder setLineHeigh(int height) {
            config.lineHeigh = height;
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            config.cityDataList = data != null ? data : new ArrayList<CustomCityData>();
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
