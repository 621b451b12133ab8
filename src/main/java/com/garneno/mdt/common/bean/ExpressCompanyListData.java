/*
 * Response whose data is a public list of ExpressCompany entries, each holding private companyId,
 * code and name strings.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

/**
 * 返回快递公司列表
 */
public class ExpressCompanyListData extends BaseModel {
    public List<ExpressCompany> data;


    public static class ExpressCompany {
        private String companyId;
        private String code;
        private String name;
    }
}
