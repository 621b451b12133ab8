/*
 * Page of market templates: the class extends PageModel and adds a public list of MarketBean
 * entries, each a set of plain String fields with no logic.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

public class MarketListBean extends PageModel{


    public List<MarketBean> list;

    public static class MarketBean {
        public String id;
        public String mainUserId;
        public String merchantId;
        public String name;
        public String templateType;
        public String backgroundColor;
        public String sourcePic;//压缩图    compressPic 高清图
        public String compressPic;
        public String createAt;
        public String updateAt;
        public String deleteFlag;

    }
}
