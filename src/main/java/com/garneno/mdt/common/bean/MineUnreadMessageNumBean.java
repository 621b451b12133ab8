/*
 * Envelope for the unread message count. data may be null, and its num is a Kotlin Int?, which
 * Java sees as an Integer that can be null.
 */
package com.garneno.mdt.common.bean;

public class MineUnreadMessageNumBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private MineUnreadMessageNum data;

    public MineUnreadMessageNum getData() {
        return data;
    }

    public void setData(MineUnreadMessageNum data) {
        this.data = data;
    }
}
