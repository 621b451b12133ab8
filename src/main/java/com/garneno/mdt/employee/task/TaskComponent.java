/*
 * Base type for the entries of a task's component list; each subclass reports one of the ITEM_TYPE
 * constants as its item type, which the multi-type adapter uses to pick its layout, and all
 * subclasses share id, title, description, edit and required flags.
 */
package com.garneno.mdt.employee.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class TaskComponent implements MultiItemEntity {

    public static final int ITEM_TYPE_COMPONENT_UPLOAD_IMG = 1;
    public static final int ITEM_TYPE_COMPONENT_UPLOAD_VIDEO = 2;
    public static final int ITEM_TYPE_COMPONENT_UPLOAD_FEEDBACK = 3;
    public static final int ITEM_TYPE_COMPONENT_STATISTICS_RETAIL = 4;
    public static final int ITEM_TYPE_COMPONENT_STATISTICS_SHARE = 5;
    public static final int ITEM_TYPE_COMPONENT_STATISTICS_FOOTER = 6;


    public String id;
    public String title;
    public String des;

    public boolean canEdit;

    public boolean isRequired;

}
