/*
 * Child row under an OderDetailLog parent. All four fields are set once in the constructor and
 * there are no setters, so the row type chosen when the children are built cannot change later.
 */
package com.garneno.mdt.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 订单流转日志母项下的一条子项。itemType 1 为中间项，2 为最后一项。
 */
public class OderDetailLog2 implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = 1L;

    private final String acttime;
    private final String behavior;
    private final String logText;
    private final int itemType;

    public OderDetailLog2(String acttime, String behavior, String logText, int itemType) {
        this.acttime = acttime;
        this.behavior = behavior;
        this.logText = logText;
        this.itemType = itemType;
    }

    public String getActtime() {
        return acttime;
    }

    public String getBehavior() {
        return behavior;
    }

    public String getLogText() {
        return logText;
    }

    /**
     * Returns whatever the constructor received; nothing checks that it is 1 or 2.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
