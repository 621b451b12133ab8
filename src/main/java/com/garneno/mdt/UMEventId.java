/*
 * String event ids, shared as constants so each call site reports the same name for retail clicks,
 * shares and logins.
 */
package com.garneno.mdt;

public class UMEventId {
    //点击零售
    public static final String RETAIL_CLICK = "retail_click";
    //零售分享到微信朋友圈
    public static final String RETAIL_SHARE_WX_PYQ = "retail_share_wx_pyq";
    //零售分享到微信联系人
    public static final String RETAIL_SHARE_WX_CONTACT = "retail_share_wx_contact";

    public static final String LOGIN_MDT = "login_mdt";

    public static final String LOGIN_JHJK = "login_jhjk";

}
