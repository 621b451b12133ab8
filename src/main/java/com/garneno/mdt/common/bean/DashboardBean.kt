/*
 * Groups four optional dashboard sections in one mutable holder, and each section stays null until
 * it is assigned.
 */
package com.garneno.mdt.common.bean

data class DashboardBean(
        var menuSwitchInfoData: MenuSwitchInfoData? = null,
        var visitMemberBean: VisitMemberBean? = null,
        var taskListData: TaskListData? = null,
        var lessonBean: LessonBean? = null)
