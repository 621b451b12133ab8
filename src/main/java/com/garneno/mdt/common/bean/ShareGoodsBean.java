/*
 * Holds a paged list of goods: data wraps a list of ListBean entries read from JSON by matching
 * field names, so the snake_case names must equal the response keys. Each ListBean carries item
 * text, several prices held as double, group and reward type codes, a time span, and a checked
 * flag with its own getter and setter. Entries compare equal by merchant_item_id alone, so lists
 * and hash sets treat two entries for the same goods as one.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ShareGoodsBean extends PageModel {

    /**
     * Null when the response has no data key, so callers reading getData().getList() must check
     * both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable, so an instance can pass through Java serialization. Every field is a
         * primitive or a String, and these serialize as well.
         */
        public static class ListBean implements Serializable {
            /**
             * group_type: 1:满减    2:捆绑    3：满赠
             */

            private String item_name;
            private int group_type;
            private String merchant_id;
            private String thumbnail_pic;
            private String spec;
            /**
             * Prices and rewards are doubles, so sums of them follow binary floating-point
             * rounding: for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double reward_price;

            private String manufacturer;

            private double vip_reward_price;

            private double promotion_price;

            private double special_cost;

            private String item_c_name;
            private int identification;
            /**
             * Not part of equals or hashCode, so two entries with the same merchant_item_id are
             * equal even when one is checked and the other is not. A JSON key named isChecked, if
             * present, is read into it.
             */
            private boolean isChecked;

            private double sales_price;

            /**
             * These accessors for joinActivity sit above the field. Java allows members in any
             * order, and field-based JSON reading does not depend on their place in the class.
             */
            public String getJoinActivity() {
                return joinActivity;
            }

            public void setJoinActivity(String joinActivity) {
                this.joinActivity = joinActivity;
            }

            //参加的活动拼接字符串
            private String joinActivity;

            private double reward_detail;

            private String rule_id;
//    1 满减 2 捆绑 3满赠 4分销 5 特价分销
            private int reward_type;

            /**
             * start_time, end_time and create_time are longs. This class does not fix their unit,
             * and a missing key leaves 0.
             */
            private long start_time;
            private long end_time;

            public double getPromotion_price() {
                return promotion_price;
            }

            public void setPromotion_price(double promotion_price) {
                this.promotion_price = promotion_price;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * merchant_item_id is the identity key used by equals and hashCode below. Changing it
             * after an entry is in a HashSet, or used as a HashMap key, leaves that entry in the
             * wrong hash bucket.
             */
            private String merchant_item_id;
            private long create_time;


            public double getReward_price() {
                return reward_price;
            }

            public void setReward_price(double reward_price) {
                this.reward_price = reward_price;
            }

            public String getMerchant_item_id() {
                return merchant_item_id;
            }

            public void setMerchant_item_id(String merchant_item_id) {
                this.merchant_item_id = merchant_item_id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getReward_type() {
                return reward_type;
            }

            public void setReward_type(int reward_type) {
                this.reward_type = reward_type;
            }

            public String getThumbnail_pic() {
                return thumbnail_pic;
            }

            public void setThumbnail_pic(String thumbnail_pic) {
                this.thumbnail_pic = thumbnail_pic;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public int getGroup_type() {
                return group_type;
            }

            public void setGroup_type(int group_type) {
                this.group_type = group_type;
            }

            public double getSpecial_cost() {
                return special_cost;
            }

            public void setSpecial_cost(double special_cost) {
                this.special_cost = special_cost;
            }



            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public String getRule_id() {
                return rule_id;
            }

            public void setRule_id(String rule_id) {
                this.rule_id = rule_id;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public String getItem_c_name() {
                return item_c_name;
            }

            public void setItem_c_name(String item_c_name) {
                this.item_c_name = item_c_name;
            }

            public int getIdentification() {
                return identification;
            }

            public void setIdentification(int identification) {
                this.identification = identification;
            }

            public double getSales_price() {
                return sales_price;
            }

            public void setSales_price(double sales_price) {
                this.sales_price = sales_price;
            }

            public double getReward_detail() {
                return reward_detail;
            }

            public void setReward_detail(double reward_detail) {
                this.reward_detail = reward_detail;
            }

            /**
             * Starts at -1 rather than 0. A JSON reader that builds ListBean through its
             * no-argument constructor, as Gson does, runs this initializer, so a response without
             * vip_price leaves -1, which stays distinct from a real price of 0.
             */
            private double vip_price =-1;

            public double getVip_price() {
                return vip_price;
            }

            public void setVip_price(double vip_price) {
                this.vip_price = vip_price;
            }

            public double getVip_reward_price() {
                return vip_reward_price;
            }

            public void setVip_reward_price(double vip_reward_price) {
                this.vip_reward_price = vip_reward_price;
            }

            /**
             * Compares by merchant_item_id only, so List.contains, indexOf, remove and HashSet
             * match the same goods; hashCode agrees with it. A null merchant_item_id equals only
             * another null one.
             */
            @Override
            public boolean equals(Object obj) {
                // instanceof is false for null, so equals(null) returns false. A subclass instance
                // with the same merchant_item_id also counts as equal.
                return obj instanceof ListBean && Objects.equals(this.merchant_item_id, ((ListBean) obj).merchant_item_id);

            }

            @Override
            public int hashCode() {
                // Objects.hashCode gives 0 when merchant_item_id is null, so all entries without
                // an id share one hash bucket.
                return Objects.hashCode(merchant_item_id);
            }
        }
    }
}
