/*
 * Holds a response whose data pairs a list of SpreadVo goods entries with a list of reason
 * strings. Each SpreadVo carries its prices as strings and a list of promotion groups, each a
 * promotion_type with its Promotion entries.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

public class RetailConfirmBean extends BaseModel {


    public Data data;

    /**
     * Fields are matched to JSON keys exactly as written, so the snake_case names in
     * PromotionGroup and Promotion must stay as they are. The prices here are Strings, not
     * numbers.
     */
    public static class SpreadVo {
        public int sysSpreadReasonIndex;
        public String ruleId;
        public String spreadReason;
        public String editSpreadReason;
        public String merchantItemId;
        public String merchandisePic;
        public String thumbnailPic;
        public String merchandiseName;
        public String merchandiseManufacture;
        public String merchandiseSpec;
        public String rewardType;
        public String rewardPrice;
        public String price;
        public String vipPrice;
        public String vipRewardPrice;
        public List<PromotionGroup> promotionGroupList;


    }

    public static class PromotionGroup {
        public int promotion_type;
        public List<Promotion> goods_promotion_list;

    }

    public static class Promotion {
        public String activity_id;
        public int promotion_type;
        public String title;
        public int other_limit;
        public int available_item;
    }


    public static class Data {
        public List<SpreadVo> voList;
        public List<String> sysSpreadReason;
    }
}
