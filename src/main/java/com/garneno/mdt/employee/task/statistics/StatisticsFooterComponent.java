/*
 * A data-less row whose item type makes the adapter draw the statistics footer.
 */
package com.garneno.mdt.employee.task.statistics;

import com.garneno.mdt.employee.task.TaskComponent;

public class StatisticsFooterComponent extends TaskComponent {
    @Override
    public int getItemType() {
        return ITEM_TYPE_COMPONENT_STATISTICS_FOOTER;
    }
}
