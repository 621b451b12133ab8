/*
 * Response bean whose data carries two image address strings, url and picUrl.
 */
package com.garneno.mdt.common.bean;

/**
 * 上传图片返回数据
 */

public class UploadImgData extends BaseModel {

    public Data data;

    public static class Data {

        public String url;
        public String picUrl;

    }
}
