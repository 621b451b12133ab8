/*
 * Envelope whose data is the list of log entries. The second constructor builds a bean from an
 * existing list, which is stored as given, not copied.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

/**
 * 订单流转日志。
 */
public class OderDetailLogBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private List<OderDetailLog> data;

    public OderDetailLogBean() {
    }

    public OderDetailLogBean(List<OderDetailLog> data) {
        this.data = data;
    }

    public List<OderDetailLog> getData() {
        return data;
    }

    public void setData(List<OderDetailLog> data) {
        this.data = data;
    }
}
