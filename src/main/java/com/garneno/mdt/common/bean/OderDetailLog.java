/*
 * One order-log entry that can act as an expandable parent row. It extends the adapter library's
 * AbstractExpandableItem with OderDetailLog2 children, and it reports item type 0 and level 0, so
 * the adapter draws it as the top-level header. Its three text fields match those of the child
 * rows.
 */
package com.garneno.mdt.common.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 订单流转日志的一条。订单详情里第一条是可展开的母项（类型 0），其余各条作为它的子项 OderDetailLog2。
 */
public class OderDetailLog extends AbstractExpandableItem<OderDetailLog2> implements MultiItemEntity, Serializable {
    private static final long serialVersionUID = 1L;

    private String acttime;
    private String behavior;
    private String logText;

    public String getActtime() {
        return acttime;
    }

    public void setActtime(String acttime) {
        this.acttime = acttime;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getLogText() {
        return logText;
    }

    public void setLogText(String logText) {
        this.logText = logText;
    }

    /**
     * Fixed at 0 for every instance, apart from the child types 1 and 2, so the adapter never
     * confuses a parent with a child.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 marks this as the outermost level when the adapter expands or collapses rows.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
