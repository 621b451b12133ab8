/*
 * Detail response for one low-price transfer offer; data reuses the list entry type, so the same
 * getters serve both views.
 */
package com.garneno.mdt.common.bean;

/**
 * 低价转让详情。
 */
public class LowPriceDetailBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    /**
     * 详情与列表项同形（InformationDetailActivity 读取）。
     */
    private LowPriceData.ListBean data;

    public LowPriceData.ListBean getData() {
        return data;
    }

    public void setData(LowPriceData.ListBean data) {
        this.data = data;
    }
}
