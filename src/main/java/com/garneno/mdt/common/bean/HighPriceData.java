/*
 * One page of the high-price wanted list: PageModel supplies the pagination and data.list supplies
 * the entries. ListBean is also the payload of HighPriceDetailBean, so list rows and the detail
 * screen share one type. Because ListBean is Serializable, an entry can be put into an Intent or
 * Bundle extra.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 高价求购列表的一页：data.list 是条目，分页在 PageModel。
 */
public class HighPriceData extends PageModel {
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

        private String highId;
        private String title;
        private String intro;
        private String mobile;
        private String pic;
        private String merchantName;
        private String merchantCityName;
        /** 0 已下架，1 上架中 */
        private int marketable;

        public String getHighId() {
            return highId;
        }

        public void setHighId(String highId) {
            this.highId = highId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
