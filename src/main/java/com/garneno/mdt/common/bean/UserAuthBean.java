/*
 * Holds a response whose data carries six boolean flags matched to JSON keys by field name. A flag
 * left out of the response reads as false, and data is null when the data key is missing.
 */
package com.garneno.mdt.common.bean;

public class UserAuthBean extends BaseModel {

    public Data data;

    public static class Data {
        /**
         启用了聚惠健康中的促销活动管理，请求返回true，否则返回false
         */
        public boolean openJhjkFlag;

        /**
         O2O活动取值字段
         */
        public boolean openO2oFlag;

        /**
         赠送活动配置中的订单赠送和充值赠送的活动开关
         */
        public boolean openJzsyFlag;

        /**
         启用了聚惠健康中的同步微信会员到壹店通在线，请求返回true，否则返回false
         */
        public boolean syncMemberToMdtFlag;

        /**
         启用了聚惠健康中的促销管理中的【同步渠道商品】功能后，请求返回true，否则返回false
         */
        public boolean syncItemToMdtFlag;

        /**
         启用了ERP同步价格库存到壹店通在线，请求返回true，否则返回false
         */
        public boolean syncErpFlag;

    }
}
