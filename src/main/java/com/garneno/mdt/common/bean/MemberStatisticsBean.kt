/*
 * Wraps a MemberStatistics page as BaseModel data and names the row-type codes.
 */
package com.garneno.mdt.common.bean

data class MemberStatisticsBean (val data: MemberStatistics) : BaseModel() {

    companion object {
        // 汇总信息
        const val TYPE_HEADER = 1
        // 团队成员信息
        const val TYPE_ITEM = 2
        // 无数据占位图
        const val TYPE_EMPTY = 3
    }
}
