/*
 * Holds one share statistics module row, and getItemType selects the share row layout.
 */
package com.garneno.mdt.employee.task.statistics;

import com.garneno.mdt.common.bean.ClerkTaskData;
import com.garneno.mdt.employee.task.TaskComponent;

public class StatisticsShareComponent extends TaskComponent {
    public int statisticsType;
    public int itemFlag;
    public String name;
    public String desc;
    public int mustFlag;
    public ClerkTaskData.ModuleClerk moduleClerk;

    /**
     * Unlike the retail row, no module id is taken, so the inherited id is left as the base class
     * sets it and this row opens no module screen.
     */
    public StatisticsShareComponent(int statisticsType, int itemFlag, String name,
                                    String desc, int mustFlag, ClerkTaskData.ModuleClerk moduleClerk) {
        this.statisticsType = statisticsType;
        this.itemFlag = itemFlag;
        this.name = name;
        this.desc = desc;
        this.mustFlag = mustFlag;
        this.moduleClerk = moduleClerk;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_COMPONENT_STATISTICS_SHARE;
    }
}
