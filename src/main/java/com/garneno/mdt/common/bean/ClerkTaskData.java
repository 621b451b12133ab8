/*
 * Response model for one task and its per-clerk progress. The class extends BaseModel and holds a
 * Data with the task's period fields and a list of TaskModule entries. Each module carries one
 * ModuleClerk with target, achieved and percentage figures plus ClerkContent text pairs. Every
 * field is public and there is no logic, so callers read and write the fields directly.
 */
package com.garneno.mdt.common.bean;

import java.util.List;

/**
 * 数据角 Bean
 */
public class ClerkTaskData extends BaseModel {


    /**
     * Null when the response carries no task, so callers must check it before reaching moduleList.
     */
    public Data data;


    public static class Data {
        public String taskId;
        public String taskName;
        public int cycleType;//周期类型：1--天，2--周，3--月，4--季
        public int cycle;//任务周期
        public String taskStartDate;//任务开始日期
        public String taskEndDate;//任务结束日期
        public int status;//是否有编辑任务
        public int cycleTimes;//第几个周期
        public int cycleCompleteStatus;//任务完成情况
        public int completeStatus;//有效0-无效，1-有效
        public int deleteFlag;//这个任务的所有人是否都漏过
        public List<TaskModule> moduleList;
    }

    public static class TaskModule {
        public String moduleId;//任务模块id
        public String moduleName;//任务模块名
        public String moduleDesc;//任务模块说明
        public int moduleType;
        public int itemFlag;
        public int mustFlag;

        public String reportNumber;
        /**
         * A module holds a single clerk object, not a list of clerks.
         */
        public ModuleClerk clerk;
        public int sort;
        public int statisticsType;


    }

    public static class ModuleClerk {
        public String clerkId;//营业员id
        public String clerkName;//营业员姓名

        // 订单售卖额
        public String orderSumTarget;//任务目标
        /**
         * Achieved values and percentages are Strings, so comparing them with their targets means
         * parsing both first.
         */
        public String orderSum;//任务指标达成情况
        public String orderSumPercent;//任务指标达成百分比

        // 订单售卖量
        public String orderTimesTarget;//任务目标
        public String orderTimes;//任务指标达成情况
        public String orderTimesPercent;//任务指标达成百分比

        // 分享次数量
        public String shareTimesTarget;//任务目标
        public String shareTimes;//任务指标达成情况
        public String shareTimesPercent;//任务指标达成百分比


        // 订单售卖额
        public String merchantOrderSum;//任务目标
        public String merchantOrderSumPercent;//任务目标占比

        // 订单售卖量
        public String merchantOrderTimes;//任务目标
        public String merchantOrderTimesPercent;//任务目标占比

        // 分享次数量
        public String merchantShareTimes;//任务目标
        public String merchantShareTimesPercent;//任务目标占比

        public List<ClerkContent> contentList;

    }

    /**
     * A plain pair of strings with no accessors or rules attached.
     */
    public static class ClerkContent {
        public String first;
        public String second;

    }
}
