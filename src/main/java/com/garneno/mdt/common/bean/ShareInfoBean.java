/*
 * Holds a share response: data wraps one SpreadInfoBean, which carries spread, clerk and merchant
 * ids and names, a reason text and a list of goods. Each goods ListBean carries item text and
 * double prices plus a list of PromotionListBean groups. Each group lists GoodsPromotionListBean
 * entries with an activity id, a type, a title, limits and an effective time span. All levels are
 * filled by matching field names to JSON keys, so the snake_case names must stay as written, and
 * any missing object or list is left null.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

public class ShareInfoBean extends BaseModel {

    /**
     * Null when the response omits the data key, so getData().getSpread_info().getList() needs a
     * null check at each of its three steps.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    public static class DataBean {

        /**
         * A single object, not a list, so one response describes one spread. Each goods entry also
         * has its own spread_id field.
         */
        private SpreadInfoBean spread_info;

        public SpreadInfoBean getSpread_info() {
            return spread_info;
        }

        public void setSpread_info(SpreadInfoBean spread_info) {
            this.spread_info = spread_info;
        }

        public static class SpreadInfoBean {

            private String spread_id;
            private String clerk_id;
            private String clerk_name;
            private String merchant_name;
            private String merchant_id;
            private String spread_reason;
            private List<ListBean> list;

            /**
             * Every getter and setter in this class reads or writes its field directly, with no
             * checks, defaults or copying.
             */
            public String getSpread_id() {
                return spread_id;
            }

            public void setSpread_id(String spread_id) {
                this.spread_id = spread_id;
            }

            public String getClerk_id() {
                return clerk_id;
            }

            public void setClerk_id(String clerk_id) {
                this.clerk_id = clerk_id;
            }

            public String getClerk_name() {
                return clerk_name;
            }

            public void setClerk_name(String clerk_name) {
                this.clerk_name = clerk_name;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getSpread_reason() {
                return spread_reason;
            }

            public void setSpread_reason(String spread_reason) {
                this.spread_reason = spread_reason;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing through it changes
             * this bean.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Unlike ShareGoodsBean's ListBean, this class overrides neither equals nor hashCode,
             * so List.contains and HashSet match only the same instance, and it is not
             * Serializable. Both nested types are named ListBean, so code using the two beans
             * together must qualify one of them.
             */
            public static class ListBean {

                private String thumbnail_pic;
                private String spec;
                private double promotion_price;
                private String manufacturer;
                private String item_name;
                /**
                 * discount_price sits beside promotion_price and sales_price, and all three are
                 * doubles. A missing key reads as 0.0, so a zero here cannot tell an absent price
                 * from a zero one.
                 */
                private double discount_price;
                private String spread_id;
                /**
                 * group_type is an int code. ShareGoodsBean documents the values 1, 2 and 3 for a
                 * field of the same name, but this class defines no values itself.
                 */
                private int group_type;
                private String item_c_name;
                private int identification;
                private double sales_price;
                private String merchant_item_id;

                /**
                 * One entry per promotion group, and each PromotionListBean has its own nested
                 * list of activities, so reading every activity of a goods entry needs two loops.
                 */
                private List<PromotionListBean> promotionList;

                public String getSpread_id() {
                    return spread_id;
                }

                public void setSpread_id(String spread_id) {
                    this.spread_id = spread_id;
                }

                public String getMerchant_item_id() {
                    return merchant_item_id;
                }

                public void setMerchant_item_id(String merchant_item_id) {
                    this.merchant_item_id = merchant_item_id;
                }

                public double getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(double discount_price) {
                    this.discount_price = discount_price;
                }

                public String getThumbnail_pic() {
                    return thumbnail_pic;
                }

                public void setThumbnail_pic(String thumbnail_pic) {
                    this.thumbnail_pic = thumbnail_pic;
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

                public String getSpec() {
                    return spec;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }

                public double getPromotion_price() {
                    return promotion_price;
                }

                public void setPromotion_price(double promotion_price) {
                    this.promotion_price = promotion_price;
                }

                public String getManufacturer() {
                    return manufacturer;
                }

                public void setManufacturer(String manufacturer) {
                    this.manufacturer = manufacturer;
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

                public List<PromotionListBean> getPromotionList() {
                    return promotionList;
                }

                public void setPromotionList(List<PromotionListBean> promotionList) {
                    this.promotionList = promotionList;
                }

                /**
                 * Has the same shape as RetailConfirmBean.PromotionGroup but with getters and
                 * setters. The two are separate classes, so one cannot be assigned to the other.
                 */
                public static class PromotionListBean {

                    /**
                     * An int code whose values are not defined in this class; a missing key reads
                     * as 0.
                     */
                    private int promotion_type;

                    private List<GoodsPromotionListBean> goods_promotion_list;

                    public int getPromotion_type() {
                        return promotion_type;
                    }

                    public void setPromotion_type(int promotion_type) {
                        this.promotion_type = promotion_type;
                    }

                    public List<GoodsPromotionListBean> getGoods_promotion_list() {
                        return goods_promotion_list;
                    }

                    public void setGoods_promotion_list(List<GoodsPromotionListBean> goods_promotion_list) {
                        this.goods_promotion_list = goods_promotion_list;
                    }

                    /**
                     * Its activity_id, promotion_type, title, other_limit and available_item
                     * fields match RetailConfirmBean.Promotion. The two effective times, typed
                     * Object, have no counterpart there.
                     */
                    public static class GoodsPromotionListBean {

                        private String activity_id;
                        private int promotion_type;
                        private String title;
                        /**
                         * other_limit and available_item are ints read as given. A missing key
                         * leaves 0, and this class does no range checking.
                         */
                        private int other_limit;
                        private int available_item;
                        /**
                         * Typed Object, so Gson stores whatever the JSON holds: a String for text,
                         * a Double for any number, a map for an object, or null. Callers must
                         * check the runtime type before use, and a numeric timestamp arrives as a
                         * Double.
                         */
                        private Object effective_start_time;

                        public String getActivity_id() {
                            return activity_id;
                        }

                        public void setActivity_id(String activity_id) {
                            this.activity_id = activity_id;
                        }

                        public int getPromotion_type() {
                            return promotion_type;
                        }

                        public void setPromotion_type(int promotion_type) {
                            this.promotion_type = promotion_type;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public int getOther_limit() {
                            return other_limit;
                        }

                        public void setOther_limit(int other_limit) {
                            this.other_limit = other_limit;
                        }

                        public int getAvailable_item() {
                            return available_item;
                        }

                        public void setAvailable_item(int available_item) {
                            this.available_item = available_item;
                        }

                        public Object getEffective_start_time() {
                            return effective_start_time;
                        }

                        public void setEffective_start_time(Object effective_start_time) {
                            this.effective_start_time = effective_start_time;
                        }

                        /**
                         * These accessors for effective_end_time come before the field's
                         * declaration below, and the order makes no difference to Java or to Gson.
                         */
                        public Object getEffective_end_time() {
                            return effective_end_time;
                        }

                        public void setEffective_end_time(Object effective_end_time) {
                            this.effective_end_time = effective_end_time;
                        }

                        private Object effective_end_time;

                    }
                }


            }
        }
    }
}
