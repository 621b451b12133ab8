/*
 * Detail response for one high-price wanted entry; data reuses the list entry type, so the same
 * getters serve both views.
 */
package com.garneno.mdt.common.bean;

/**
 * 高价求购详情。
 */
public class HighPriceDetailBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    /**
     * 详情与列表项同形（InformationDetailActivity 读取）。
     */
    private HighPriceData.ListBean data;

    public HighPriceData.ListBean getData() {
        return data;
    }

    public void setData(HighPriceData.ListBean data) {
        this.data = data;
    }
}
