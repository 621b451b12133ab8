/*
 * data is a boxed Boolean, so it can be null as well as true or false; unboxing a null into a
 * boolean throws NullPointerException.
 */
package com.garneno.mdt.common.bean;

/**
 * 是否提示迁移到新 app。
 */
public class MigrateTipsBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
