/*
 * Task component holding feedback text and a completion flag, reporting the inherited
 * upload-feedback constant as its item type.
 */
package com.garneno.mdt.employee.task.upload;

import com.garneno.mdt.employee.task.TaskComponent;

public class UploadFeedbackComponent extends TaskComponent {

    public String feedback;

    public boolean isComplete;


    @Override
    public int getItemType() {
        return ITEM_TYPE_COMPONENT_UPLOAD_FEEDBACK;
    }
}
