/*
 * Response for the flea-market comment list: the BaseModel envelope plus data.list. Each
 * CommentBean is a multi-type list entity whose itemType selects the row layout. itemType is a
 * plain settable field, so code can add an entry of type 1 to the list as the footer row.
 */
package com.garneno.mdt.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 跳蚤市场留言列表。
 */
public class CommentListBean extends BaseModel {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the response carries no data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<CommentBean> list;

        public List<CommentBean> getList() {
            return list;
        }

        public void setList(List<CommentBean> list) {
            this.list = list;
        }

        /**
         * itemType 0 留言，1 “没有更多”行
         */
        public static class CommentBean implements MultiItemEntity {
            private String merchantName;
            private String update_at;
            private int itemNum;
            private String comments;
            private int itemType;

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(String update_at) {
                this.update_at = update_at;
            }

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            /**
             * Returns the stored field as it is. An entry whose type was never set reads 0, so it
             * is drawn as a comment.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

        }
    }
}
