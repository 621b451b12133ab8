/*
 * Response bean whose data carries one string, videoUrl, read from JSON.
 */
package com.garneno.mdt.common.bean;

/**
 * 上传视频返回数据
 */

public class UploadVideoData extends BaseModel {

    public Data data;

    public static class Data {
        public String videoUrl;
    }
}
