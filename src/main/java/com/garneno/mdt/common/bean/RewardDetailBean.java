/*
 * Holds one order's reward details in two levels: the outer object carries a single Data, and Data
 * carries order-level fields plus a list of Item lines, one per product. All three classes only
 * hold fields behind getters and setters, with no logic. Values come back exactly as set,
 * including null strings and lists and zero numbers. Codes and amounts stay raw, with no mapping,
 * rounding or formatting.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

/**
 * 一笔订单的零售奖励明细。
 */
public class RewardDetailBean extends BaseModel {
    /**
     * Fixed, so serialized copies of this class stay readable while its fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String orderNo;
        /**
         * Order-level amount held as a double, separate from each Item's bounty; nothing here
         * checks that the two agree.
         */
        private double totalBounty;
        /** 1 配送，2 自提，3 快递 */
        private int logisticsPlatype;
        private String shipName;
        private String shipMobile;
        /**
         * Kept as the text received; this class parses no dates.
         */
        private String finishTime;
        /**
         * Stored and returned as the same reference, so changes a caller makes to the returned
         * list show up in this object; null stays null.
         */
        private List<Item> itemList;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public double getTotalBounty() {
            return totalBounty;
        }

        public void setTotalBounty(double totalBounty) {
            this.totalBounty = totalBounty;
        }

        public int getLogisticsPlatype() {
            return logisticsPlatype;
        }

        public void setLogisticsPlatype(int logisticsPlatype) {
            this.logisticsPlatype = logisticsPlatype;
        }

        public String getShipName() {
            return shipName;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public String getShipMobile() {
            return shipMobile;
        }

        public void setShipMobile(String shipMobile) {
            this.shipMobile = shipMobile;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public List<Item> getItemList() {
            return itemList;
        }

        public void setItemList(List<Item> itemList) {
            this.itemList = itemList;
        }

        public static class Item {
            private String thumbnailPic;
            private String itemName;
            /**
             * price and discountPrice are separate doubles; this class computes no relation
             * between them, or between either and num.
             */
            private double price;
            private String spec;
            private int num;
            private String manufacturer;
            private double discountPrice;
            /**
             * A String, unlike the int codes elsewhere in this class, so any check against it must
             * compare text.
             */
            private String rewardType;
            /**
             * Per-line amount; this class neither multiplies it by num nor adds it into
             * totalBounty.
             */
            private double bounty;

            public String getThumbnailPic() {
                return thumbnailPic;
            }

            public void setThumbnailPic(String thumbnailPic) {
                this.thumbnailPic = thumbnailPic;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getRewardType() {
                return rewardType;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public double getBounty() {
                return bounty;
            }

            public void setBounty(double bounty) {
                this.bounty = bounty;
            }
        }
    }
}
