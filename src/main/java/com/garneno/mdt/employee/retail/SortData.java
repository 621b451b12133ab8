package com.garneno.mdt.employee.retail;

/**
 * 商品筛选项：sort 为显示的名称，itemType 为提交的类型值（"0" 全部、"1" 奖励、"2" 活动）。
 */
public class SortData {

    public String sort;
    public String itemType;

    public SortData(String sort, String itemType) {
        this.sort = sort;
        this.itemType = itemType;
    }
}
