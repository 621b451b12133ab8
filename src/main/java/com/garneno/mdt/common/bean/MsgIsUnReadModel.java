/*
 * data is a boxed Boolean, so it can be null; unboxing a null into a boolean throws
 * NullPointerException.
 */
package com.garneno.mdt.common.bean;

/**
 * 是否有未读消息。
 */
public class MsgIsUnReadModel extends BaseModel {
    private static final long serialVersionUID = 1L;

    private Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
