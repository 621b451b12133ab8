/*
 * Event name strings for the Zhuge analytics SDK, grouped as registration steps, channel-partner
 * pages and clicks, marketing pages and marketing logins; the string value, not the constant name,
 * is what a track call sends.
 */
package com.garneno.mdt.zhuge;

public class EventIds {
    //注册时候的事件表
    public static final String CLICK_TO_REGISTER = "Click_to_register"; //点击注册
    public static final String CHOOSE_PHARMACY_TYPE = "Choose_pharmacy_type"; //选择药店类型
    public static final String SELECT_PRODUCT = "Select_product"; //选择产品
    public static final String SAVE_THE_LICENSE = "Save_the_license"; //保存营业执照
    /**
     * The value contains a slash, unlike every other value in this class.
     */
    public static final String SAVE_SUBMIT_INFO = "Save/submit_information"; //保存/提交信息
    public static final String MODIFY_INFORMATION = "Modify_information"; //修改信息
    /**
     * The constant name says page, but the value sent is View_information.
     */
    public static final String BASIC_INFO_PAGE = "View_information"; //查看信息
    public static final String AUDIT_PAGE = "View_Results"; //查看审核
    public static final String CLICK_READY = "Click_ready"; //查看审核结果
    public static final String REGISTER = "Register"; //用户注册登录
    //渠道商注册事件表
    public static final String DASHBOARD_PAGE = "dashboard_page"; //工作台
    public static final String ORDER_LIST = "orderList_page"; //订单列表
    public static final String DISTRIBUTION_PAGE = "distribution_page"; //分销商列表
    public static final String PERSONAL_PAGE = "personal_page"; //个人中心
    public static final String ORDER_DETAILS = "orderDetails_page"; //订单详情
    public static final String ORDER_AFTER_SALES = "Aftersales_page"; //点击查看售后
    public static final String ORDER_CLICK = "Order_click"; //单击订单按钮
    /**
     * This value differs from friends_click below, so the two are reported as separate events.
     */
    public static final String WECHATMOMENTS_CLICK = "WechatMoments_click"; //单击微信朋友圈
    public static final String PERSONALRETAILAWARD_CLICK = "PersonalRetailAward_click"; //单击活动领取按钮
    public static final String FRIENDS_CLICK = "friends_click";//点击朋友圈
    public static final String CUSTOMESERVICE_CLICK = "CustomeService_click";//点击联系客服
    public static final String SHOPPROMOTION_PAGE = "ShopPromotion_page";//店铺促销页
    public static final String SETTING_CLICK = "Setting_click";//点击设置

    //营销活动
    public static final String PROPAGANDA_PAGE = "propaganda_page";//点击宣传教育
    public static final String MEDICALCARE_PAGE = "medicalCare_page";//医护合作
    //营销活动登录
    public static final String MDTLOGIN_SUCCESS= "mdtlogin_success";
    public static final String MEDICALCARELOGIN_SUCCESS= "medicalCarelogin_success";
}
