/*
 * One page of the low-price transfer list: PageModel supplies the pagination and data.list
 * supplies the entries. Each ListBean describes one offer, with item name, brand, channel, maker,
 * spec, price, quantity, seller and a listing-state flag. The same type is the payload of
 * LowPriceDetailBean. It is Serializable, so a chosen entry can go into an Intent or Bundle.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 低价转让列表的一页：data.list 是条目，分页在 PageModel。
 */
public class LowPriceData extends PageModel {
    private static final long serialVersionUID = 1L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Mirrors the JSON nesting data.list; list is null when the key is absent.
     */
    public static class Data {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Serializable so a single entry can travel between screens as an extra.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String lowId;
        private String itemName;
        private String brand;
        private String channel;
        private String manufacturer;
        private String spec;
        private String intro;
        private String mobile;
        private String pic;
        /**
         * A primitive double: if the parser never sets it, it reads 0.0, which looks the same as a
         * real zero price.
         */
        private double itemPrice;
        /**
         * Also primitive, so a missing quantity reads 0.
         */
        private int itemNum;
        private String merchantName;
        private String merchantCityName;
        /** 0 已下架，1 上架中 */
        private int marketable;

        public String getLowId() {
            return lowId;
        }

        public void setLowId(String lowId) {
            this.lowId = lowId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public int getItemNum() {
            return itemNum;
        }

        public void setItemNum(int itemNum) {
            this.itemNum = itemNum;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantCityName() {
            return merchantCityName;
        }

        public void setMerchantCityName(String merchantCityName) {
            this.merchantCityName = merchantCityName;
        }

        /**
         * Returns the raw int; values other than 0 and 1 pass through unchanged.
         */
        public int getMarketable() {
            return marketable;
        }

        public void setMarketable(int marketable) {
            this.marketable = marketable;
        }
    }
}
