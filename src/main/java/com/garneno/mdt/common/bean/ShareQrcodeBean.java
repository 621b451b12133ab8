/*
 * Carries one String payload in data next to whatever BaseModel holds; nothing here decodes it.
 */
package com.garneno.mdt.common.bean;

/**
 * 小程序码，data 为 Base64 编码的图片。
 */
public class ShareQrcodeBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
