/*
 * The data array carries the token in its first element. data may be null or empty, so callers
 * must check before indexing.
 */
package com.garneno.mdt.common.bean;

/**
 * 数据报表的登录 token，data[0] 为 token。
 */
public class DataFormTokenBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private String[] data;

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }
}
