/*
 * Wraps one version-check response: the outer object holds a single Serializable Data with the
 * version text, a download url, release notes and two update flags. Both flags are Strings, so
 * callers must compare them as text with equals. A null flag equals neither documented value.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;

/**
 * 版本检查结果。
 */
public class VersionBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Serializable, so Data alone can be put in a Bundle or Intent without its wrapper.
     */
    public static class Data implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Version kept as text; no comparison with the installed version is made here.
         */
        private String version;
        private String url;
        /** 更新说明 */
        private String msg;
        /** "1" 有新版本 */
        private String needUpdate;
        /** "0" 强制更新 */
        private String isUpdate;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(String needUpdate) {
            this.needUpdate = needUpdate;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }
    }
}
