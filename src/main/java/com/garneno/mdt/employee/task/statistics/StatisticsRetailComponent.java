/*
 * Holds one retail statistics module row for the task list, and getItemType selects the retail row
 * layout.
 */
package com.garneno.mdt.employee.task.statistics;

import com.garneno.mdt.common.bean.ClerkTaskData;
import com.garneno.mdt.employee.task.TaskComponent;

public class StatisticsRetailComponent extends TaskComponent {
    public int statisticsType;
    public int itemFlag;
    public String name;
    public String desc;
    public int mustFlag;
    public ClerkTaskData.ModuleClerk moduleClerk;

    public StatisticsRetailComponent(String moduleId, int statisticsType, int itemFlag, String name, String desc, int mustFlag, ClerkTaskData.ModuleClerk moduleClerk) {
        // The module id goes into the inherited id because the activity's tv_retail click reads it
        // from there to open the retail screen for that module.
        this.id = moduleId;
        this.statisticsType = statisticsType;
        this.itemFlag = itemFlag;
        this.name = name;
        this.desc = desc;
        this.mustFlag = mustFlag;
        this.moduleClerk = moduleClerk;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_COMPONENT_STATISTICS_RETAIL;
    }
}
