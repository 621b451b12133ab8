/*
 * Response whose Data holds a plain String array named dateList.
 */
package com.garneno.mdt.common.bean;

public class CycleDateListBean extends BaseModel{
    public Data data;


    public static class Data {
        public String[] dateList;
    }
}
