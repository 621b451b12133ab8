/*
 * Envelope for the unread discovery count; data may be null, and data.getNum() returns a nullable
 * Integer.
 */
package com.garneno.mdt.common.bean;

public class MineUnreadNumBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private MineUnreadNum data;

    public MineUnreadNum getData() {
        return data;
    }

    public void setData(MineUnreadNum data) {
        this.data = data;
    }
}
