/*
 * Response to a merchant image upload. data names the stored image and its thumbnail twice each:
 * in the short form in mainUrl and smallUrl, and as full addresses in absolutePathUrl and
 * smallAbsolutePathUrl. Each getter returns exactly what the server sent.
 */
package com.garneno.mdt.common.bean;

/**
 * 商户资料图片上传结果：相对路径（拼图片域名）与绝对地址各一份，small 为缩略图。
 */
public class MerchantUploadBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * All four values are plain strings; any of them is null when the response leaves it out.
     */
    public static class Data {
        private String smallUrl;
        private String mainUrl;
        private String smallAbsolutePathUrl;
        private String absolutePathUrl;

        public String getSmallUrl() {
            return smallUrl;
        }

        public void setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public String getSmallAbsolutePathUrl() {
            return smallAbsolutePathUrl;
        }

        public void setSmallAbsolutePathUrl(String smallAbsolutePathUrl) {
            this.smallAbsolutePathUrl = smallAbsolutePathUrl;
        }

        public String getAbsolutePathUrl() {
            return absolutePathUrl;
        }

        public void setAbsolutePathUrl(String absolutePathUrl) {
            this.absolutePathUrl = absolutePathUrl;
        }
    }
}
