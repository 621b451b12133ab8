/*
 * Resolves the server addresses and online-consultation values for one environment, chosen by the
 * integer saved under check_id in the sp_api preferences when the class is first loaded. The
 * static block fills static fields, and the singleton's getters only read them, so every instance
 * returns the same values. Later changes to those preferences have no effect until the class loads
 * again in a new process.
 */
package com.garneno.mdt.common.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.garneno.mdt.MdtApplication;

public class AppConfig implements Urls {
    private static AppConfig INSTANCE;

    private AppConfig() {

    }

    /**
     * Creates the instance on the first call; since all fields are static, which instance is
     * returned makes no difference to the values.
     */
    public static AppConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppConfig();
        }
        return INSTANCE;
    }

    public String getDOMAIN() {
        return DOMAIN;
    }

    public String getWdlmDomain() {
        return WDLM_DOMAIN;
    }

    public String getImageDOMAIN() {
        return IMAGE_DOMAIN;
    }

    public String getShareH5Domain() {
        return SHARE_H5_DOMAIN;
    }

    public String getWebImageDomain() {
        return WEB_IMAGE_DOMAIN;
    }

    public String getMedicalSchoolDomain() {
        return MEDICAL_SCHOOL_DOMAIN;
    }

    /**
     * Each is set only by the static block below; all stay null when check_id holds a value
     * outside 1 to 5, because no case matches and there is no default branch.
     */
    private static String DOMAIN;
    private static String WDLM_DOMAIN;
    private static String WEB_IMAGE_DOMAIN;
    private static String IMAGE_DOMAIN;
    private static String SHARE_H5_DOMAIN;
    private static String MEDICAL_SCHOOL_DOMAIN;
    private static String DOWNAPK;
    private static String CONTACT_US_H5;
    private static String CONTACT_US_ACCOUNT_ID;
    private static String CONTACT_US_CHAT_ID;
    private static String CONTACT_US_SKILL_GROUP_ID;

    static {
        // MdtApplication.getInstance() must already return the application here, because this
        // block runs the first time AppConfig is touched, for example from HttpUtils.init.
        SharedPreferences sharedPreferences = MdtApplication.getInstance()
                .getSharedPreferences("sp_api", Context.MODE_PRIVATE);
        // A missing check_id reads as 3, so without a saved choice the test addresses are used; 4
        // and 5 fall through to the same branch as 3.
        switch (sharedPreferences.getInt("check_id", 3)) {
            case 1://正式
                // The five domain keys let a value saved in sp_api replace the built-in default,
                // while the medical school, APK and consultation values are fixed for each branch.
                AppConfig.DOMAIN = sharedPreferences.getString("domain", "http://admin.api-host.example");
                AppConfig.WDLM_DOMAIN = sharedPreferences.getString("wdlmDomain", "https://approval.partner-host.example");
                AppConfig.WEB_IMAGE_DOMAIN = sharedPreferences.getString("image", "http://img.api-host.example");
                AppConfig.IMAGE_DOMAIN = sharedPreferences.getString("image_domain", "http://img.api-host.example");
                AppConfig.SHARE_H5_DOMAIN = sharedPreferences.getString("h5", "https://www.api-host.example");
                AppConfig.MEDICAL_SCHOOL_DOMAIN = "https://www.api-host.example/dist/OuterPage/index";
                AppConfig.DOWNAPK = "https://www.api-host.example";//APK下载地址
                //正式-在线咨询
                AppConfig.CONTACT_US_H5 = "https://a8-im.7x24cc.com/phone_webChat.html";//在线咨询H5地址
                AppConfig.CONTACT_US_ACCOUNT_ID = "YOUR_PROD_ACCOUNT_ID";//用户id，拼接url支持
                AppConfig.CONTACT_US_CHAT_ID = "YOUR_PROD_CHAT_ID";//渠道id，拼接url支持
                AppConfig.CONTACT_US_SKILL_GROUP_ID = "YOUR_PROD_SKILL_GROUP_ID";// 技能id，拼接url支持
                break;
            case 2://预发布
                AppConfig.DOMAIN = sharedPreferences.getString("domain", "http://pre.api-host.example");
                AppConfig.WDLM_DOMAIN = sharedPreferences.getString("wdlmDomain", "https://approval.pre.partner-host.example");
                AppConfig.WEB_IMAGE_DOMAIN = sharedPreferences.getString("image", "http://img-pre.api-host.example");
                AppConfig.IMAGE_DOMAIN = sharedPreferences.getString("image_domain", "http://img.pre.api-host.example");
                AppConfig.SHARE_H5_DOMAIN = sharedPreferences.getString("h5", "https://pre.api-host.example");
                AppConfig.MEDICAL_SCHOOL_DOMAIN = "https://pre.api-host.example/dist/OuterPage/index";
                // Pre-release downloads the APK from the same address as production, not from its
                // own pre host.
                AppConfig.DOWNAPK = "https://www.api-host.example";//APK下载地址
                //预发布-在线咨询
                AppConfig.CONTACT_US_H5 = "https://im6a9eefe.7x24cc.com/phone_webChat.html";//在线咨询H5地址
                // Pre-release and test share the consultation page and ids; only case 1 uses its
                // own.
                AppConfig.CONTACT_US_ACCOUNT_ID = "YOUR_TEST_ACCOUNT_ID";//用户id，拼接url支持
                AppConfig.CONTACT_US_CHAT_ID = "YOUR_TEST_CHAT_ID";//渠道id，拼接url支持
                AppConfig.CONTACT_US_SKILL_GROUP_ID = "YOUR_TEST_SKILL_GROUP_ID";// 技能id，拼接url支持
                break;
            case 3:
            case 4:
            case 5://测试
                AppConfig.DOMAIN = sharedPreferences.getString("domain", "http://test.api-host.example");
                AppConfig.WDLM_DOMAIN = sharedPreferences.getString("wdlmDomain", "https://approval.test.partner-host.example");
                AppConfig.WEB_IMAGE_DOMAIN = sharedPreferences.getString("image", "http://img-test.api-host.example");
                AppConfig.IMAGE_DOMAIN = sharedPreferences.getString("image_domain", "http://img.test.api-host.example");
                AppConfig.SHARE_H5_DOMAIN = sharedPreferences.getString("h5", "https://test.api-host.example");
                AppConfig.MEDICAL_SCHOOL_DOMAIN = "https://test.api-host.example/dist/OuterPage/index";
                AppConfig.DOWNAPK = "https://test.api-host.example";//测试-APK下载地址
                //测试-在线咨询
                AppConfig.CONTACT_US_H5 = "https://im6a9eefe.7x24cc.com/phone_webChat.html";//在线咨询H5地址
                AppConfig.CONTACT_US_ACCOUNT_ID = "YOUR_TEST_ACCOUNT_ID";//用户id，拼接url支持
                AppConfig.CONTACT_US_CHAT_ID = "YOUR_TEST_CHAT_ID";//渠道id，拼接url支持
                AppConfig.CONTACT_US_SKILL_GROUP_ID = "YOUR_TEST_SKILL_GROUP_ID";// 技能id，拼接url支持
                break;
        }
    }

    public String getContactUsH5() {
        return CONTACT_US_H5;
    }

    public String getContactUsH5AccountId() {
        return CONTACT_US_ACCOUNT_ID;
    }

    public String getContactUsH5ChatId() {
        return CONTACT_US_CHAT_ID;
    }

    public String getContactUsH5SkillGroupId() {
        return CONTACT_US_SKILL_GROUP_ID;
    }

    /**
     * Unlike the domain getters, this address can't be overridden from sp_api.
     */
    public String getDownAPKDomain() {
        return DOWNAPK;
    }
}
