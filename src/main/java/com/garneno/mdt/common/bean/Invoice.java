/*
 * Envelope whose data is an InvoiceBean; data is null when the response has no payload.
 */
package com.garneno.mdt.common.bean;

/**
 * 订单发票。
 */
public class Invoice extends BaseModel {
    private static final long serialVersionUID = 1L;

    private InvoiceBean data;

    public InvoiceBean getData() {
        return data;
    }

    public void setData(InvoiceBean data) {
        this.data = data;
    }
}
