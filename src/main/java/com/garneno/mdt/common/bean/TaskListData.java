/*
 * Holds one page of task rows: the ListBean items sit here, while paging state comes from the
 * PageModel superclass. ListBean only holds fields, and because it is Serializable a row can be
 * put into a Bundle or Intent as a Serializable. Its status fields are raw int codes passed
 * through unchanged. An int that is never set stays 0, which matches none of the documented codes.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表的一页，分页在 PageModel。
 */
public class TaskListData extends PageModel {
    private static final long serialVersionUID = 1L;

    /**
     * Stored and returned as the same reference, with no copy; a null list stays null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * Fixed, so serialized rows stay readable across changes that keep the fields compatible.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String taskName;
        /** 1 上传类任务，2 统计类任务 */
        private int taskType;
        /**
         * A single String, not a list; any splitting is left to whoever reads it.
         */
        private String moduleNames;
        /**
         * Start and end dates stay as received text, and no ordering or range check between them
         * is made here.
         */
        private String taskStartDate;
        private String taskEndDate;
        /** 1 已完成 */
        private int completeFlag;
        /** 1 一次性，2 多次 */
        private int cycleType;
        /**
         * cycleTimes and completeCycleCount are independent ints; nothing here keeps the completed
         * count at or below cycleTimes.
         */
        private int cycleTimes;
        private int completeCycleCount;
        /** 1 新任务 */
        private int tip;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getModuleNames() {
            return moduleNames;
        }

        public void setModuleNames(String moduleNames) {
            this.moduleNames = moduleNames;
        }

        public String getTaskStartDate() {
            return taskStartDate;
        }

        public void setTaskStartDate(String taskStartDate) {
            this.taskStartDate = taskStartDate;
        }

        public String getTaskEndDate() {
            return taskEndDate;
        }

        public void setTaskEndDate(String taskEndDate) {
            this.taskEndDate = taskEndDate;
        }

        public int getCompleteFlag() {
            return completeFlag;
        }

        public void setCompleteFlag(int completeFlag) {
            this.completeFlag = completeFlag;
        }

        public int getCycleType() {
            return cycleType;
        }

        public void setCycleType(int cycleType) {
            this.cycleType = cycleType;
        }

        public int getCycleTimes() {
            return cycleTimes;
        }

        public void setCycleTimes(int cycleTimes) {
            this.cycleTimes = cycleTimes;
        }

        public int getCompleteCycleCount() {
            return completeCycleCount;
        }

        public void setCompleteCycleCount(int completeCycleCount) {
            this.completeCycleCount = completeCycleCount;
        }

        public int getTip() {
            return tip;
        }

        public void setTip(int tip) {
            this.tip = tip;
        }
    }
}
