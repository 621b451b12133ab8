package com.syvolio.telemedicine.data.bean;

/**
 * The reply to an image upload: the id and the url of the stored file. A Java bean, since the
 * callers use both the property form (url) and the getters (getUrl()).
 */
public class UploadPatientRecord {

    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
