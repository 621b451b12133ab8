/*
 * Holds an upload response. data lists UploadFileBean results, each with a message, a success flag
 * and a url, plus a failFile list of untyped entries.
 */
package com.garneno.mdt.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PicUploadVo extends BaseModel {
    private static final long serialVersionUID = -4232023198929847334L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<UploadFileBean> uploadFile;
        /**
         * Declared as List<?>, so Gson has no element type and builds generic objects such as
         * maps, strings or doubles for each entry.
         */
        private List<?> failFile;

        public List<UploadFileBean> getUploadFile() {
            return uploadFile;
        }

        public void setUploadFile(List<UploadFileBean> uploadFile) {
            this.uploadFile = uploadFile;
        }

        public List<?> getFailFile() {
            return failFile;
        }

        public void setFailFile(List<?> failFile) {
            this.failFile = failFile;
        }

        public static class UploadFileBean {
            /**
             * The JSON keys msg and success are read into msgX and successX. Renaming these fields
             * keeps the mapping, but changing the annotation values does not.
             */
            @SerializedName("msg")
            private String msgX;
            @SerializedName("success")
            private boolean successX;
            private String url;

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public boolean isSuccessX() {
                return successX;
            }

            public void setSuccessX(boolean successX) {
                this.successX = successX;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }



}
