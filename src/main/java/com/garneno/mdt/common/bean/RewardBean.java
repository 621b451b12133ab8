/*
 * One page of retail reward records. Unlike the list beans built on PageModel, it extends
 * BaseModel directly and nests its own Pagination inside data, next to totalBounty and the list of
 * rows. Each DataList row carries a clerk, an order number, a time and an amount, plus a cornerBg
 * flag that is set locally and never comes from the server.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

/**
 * 零售奖励列表的一页。
 */
public class RewardBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * A primitive double, so it reads 0.0 when the response does not set it.
         */
        private double totalBounty;
        private Pagination pagination;
        private List<DataList> list;

        public double getTotalBounty() {
            return totalBounty;
        }

        public void setTotalBounty(double totalBounty) {
            this.totalBounty = totalBounty;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

        public List<DataList> getList() {
            return list;
        }

        public void setList(List<DataList> list) {
            this.list = list;
        }

        /**
         * pages and total are strings while current is an int. Comparing the current page with the
         * page count therefore needs Integer.parseInt(getPages()), which throws on null or
         * non-numeric text.
         */
        public static class Pagination {
            private int current;
            private String pages;
            private String total;

            public int getCurrent() {
                return current;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public String getPages() {
                return pages;
            }

            public void setPages(String pages) {
                this.pages = pages;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        public static class DataList {
            private String clerkName;
            private String orderNo;
            private String rewardTime;
            /**
             * A primitive double; a row without an amount reads 0.0.
             */
            private double bounty;
            /** 本地标记：最后一行用圆角背景 */
            private boolean cornerBg;

            public String getClerkName() {
                return clerkName;
            }

            public void setClerkName(String clerkName) {
                this.clerkName = clerkName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getRewardTime() {
                return rewardTime;
            }

            public void setRewardTime(String rewardTime) {
                this.rewardTime = rewardTime;
            }

            public double getBounty() {
                return bounty;
            }

            public void setBounty(double bounty) {
                this.bounty = bounty;
            }

            public boolean isCornerBg() {
                return cornerBg;
            }

            /**
             * cornerBg starts false, so only rows explicitly flagged through this setter get the
             * rounded background.
             */
            public void setCornerBg(boolean cornerBg) {
                this.cornerBg = cornerBg;
            }
        }
    }
}
