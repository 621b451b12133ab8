/*
 * Holds one row of a team-management list: an employee's id and name, last visit time, today's and
 * overall visit task counts and completion rates, doctor counts by grade and period, and
 * subordinate headcount. Every figure is a nullable String that defaults to empty, so a view can
 * show the text as received without parsing it. The mutable type field feeds the multi-item
 * adapter's layout choice, and MemberStatisticsBean defines codes 1, 2 and 3 for header, member
 * and empty rows.
 */
package com.garneno.mdt.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description： 团队管理汇总信息
 */
data class MemberStatistic(var type: Int,

                            // 员工id
                            val clerkId: String? = "",
                            // 员工姓名
                            val clerkName: String? = "",
                            // 最近一次拜访时间
                            val lastVisitTime: String? = "",

                            // 今日应访任务数
                            val toVisitTaskCount: String? = "",
                            // 今日已访任务数
                            val visitedTaskCount: String? = "",
                            // 今日任务完成率
                            val completePercentage: String? = "",

                            // 总应访任务数
                            val allToVisitTaskCount: String? = "",
                            // 总已访任务数
                            val allVisitedTaskCount: String? = "",
                            // 总任务完成率
                            val allCompletePercentage: String? = "",

                            // 本月立项D档医生总数量
                            var totalDQ1: String? = "",
                            // 前1-2月立项D档医生总数量
                            var totalDQ2: String? = "",
                            // 前3-12月立项D档医生总数量
                            var totalDQ3: String? = "",
                            // 本月立项B档医生总数量
                            var totalQB1: String? = "",
                            // 前1-2月立项B档医生总数量
                            var totalQB2: String? = "",
                            // 前3-12月立项B档医生总数量
                            var totalQB3: String? = "",

                            // 团队下级人数
                            var clerkCount: String? = ""
                           ) : MultiItemEntity {
    /**
     * Returns type unchanged, and because type is a var, reassigning it changes the value the
     * adapter reads the next time it looks up this row's layout.
     */
    override fun getItemType(): Int {
        return type
    }
}
