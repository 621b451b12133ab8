/*
 * Response wrapping one DataBean whose only field is the spreadId string.
 */
package com.garneno.mdt.common.bean;

/**
 * 数据角 assist
 */
public class CreateShareData extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public String spreadId;
    }
}
