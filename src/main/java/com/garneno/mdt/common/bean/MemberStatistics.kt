/*
 * Models one page of team statistics: team-wide today and overall task figures with a subordinate
 * count, the member rows, and whether another page follows.
 */
package com.garneno.mdt.common.bean

/**
 * clerkInfoList has no default, so each caller must pass it, though null is allowed; clerkCount is
 * an Int here but a String on each row.
 */
data class MemberStatistics(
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

                            // 团队下级人数
                            val clerkCount: Int? = 0,
                            val clerkInfoList: List<MemberStatistic>?,
                            val existsNextPage: Boolean = false
)
