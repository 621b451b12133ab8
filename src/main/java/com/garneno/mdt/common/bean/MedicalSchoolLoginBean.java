/*
 * Holds a login response whose data object is filled from JSON. Gson's SerializedName maps each
 * capitalized key, such as AccessKey or UserGuid, onto a lower-camel field.
 */
package com.garneno.mdt.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 分校登录获取UserGuid的bean
 */
public class MedicalSchoolLoginBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        @SerializedName("AccessKey")
        public String accessKey;
        @SerializedName("Timestamp")
        public String timestamp;
        @SerializedName("Signature")
        public String signature;
        @SerializedName("IDCard")
        public String iDCard;
        @SerializedName("RealName")
        public String realName;
        @SerializedName("JobNumber")
        public String jobNumber;
        @SerializedName("Mobile")
        public String mobile;
        @SerializedName("Sex")
        public String sex;
        /**
         * Boxed Integer, so a missing or null DepartmentID stays null instead of becoming 0, and
         * unboxing it without a check throws NullPointerException.
         */
        @SerializedName("DepartmentID")
        public Integer departmentID;
        @SerializedName("UserGuid")
        public String userGuid;

        /**
         * Has no SerializedName, so it is read from the JSON key bsLoginUrl, spelled exactly like
         * the field.
         */
        public String bsLoginUrl;//用户端登录跳转访问bs的地址


    }
}
