/*
 * Holds feature-switch data read from JSON. data carries a set of boolean switches plus a list of
 * account services, each with a code, a name and an int enable status. A switch absent from the
 * response keeps the boolean default false.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

/**
 * 功能开关数据源
 */
public class MenuSwitchInfoData extends BaseModel {

    public MenuSwitchInfo data;

    /**
     * One entry of mdtAccountServiceRelationVoList. The SERVICE_ constants are plain string
     * values, and this class itself never compares them with serviceCode or serviceName.
     */
    public static class AccountService{
        public static final String SERVICE_ZHJY  = "zhjy"; //智慧教育开关
        public static final String SERVICE_SFWMPT  = "sfwmpt";
        public static final String SERVICE_DJKPT = "djkpt";
        public static final String SERVICE_YCYL = "ycyl";//远程医疗开关

        public String serviceName;
        public String serviceCode;

        /**
         * An int, so a missing enableStatus key reads as 0. The meaning of each value is not
         * defined in this class.
         */
        public int enableStatus;

    }


    public static class MenuSwitchInfo{

        /**
         * A text field kept beside the switches. It is a String, so it is null when the response
         * leaves it out.
         */
        public String accountServiceError;

        //    业务增长开关
        public boolean businessGrowthSwitch;
//    订单管理 开关
        public boolean orderManageSwitch;
//    会员管理 开关
        public boolean memberManageSwitch;
//    数据分析 开关
        public boolean dataAnalysisSwitch;
//    分销奖励开关
        public boolean distributeAwardSwitch;
//    在线反馈
        public boolean onLineFeedBackSwitch;
//    财务助手
        public boolean financialAssistantSwitch;
//    盘点/盘盈/盘亏
        public boolean inventoryCheckSwitch;
//    问方开关
        public boolean prescriptionForConsultationSwitch;
//    移动条码点货
        public boolean mobileReportSwitch;
//    移动点货到店
        public boolean mobileDeliverGoodsSwitch;
//    小程序码生成
        public boolean wechatPromotionSwitch;
//    海报中心
        public boolean posterCenterSwitch;
//    知识学习中心
        public boolean konwledgeLearningSwitch;
//    直播通开关
        public boolean liveStreamingSwitch;
//    售后过程管理
        public boolean afterSalesProcessSwitch;
//    分销商品开关
        public boolean distributeGoodsSwitch;
//    今日业绩
        public boolean todayPerformanceSwitch;
//    移动审方
        public boolean mobileApprovalSwitch;
//    任务中心开关
        public boolean taskCenterSwitch;

//    增值服务开关列表
        public List<AccountService> mdtAccountServiceRelationVoList;

    }
}
