/*
 * Task component holding a list of video upload entries and a count, reporting the inherited
 * upload-video constant as its item type.
 */
package com.garneno.mdt.employee.task.upload;

import com.garneno.mdt.employee.task.TaskComponent;

import java.util.List;

public class UploadVideoComponent extends TaskComponent {

    public List<UploadEntity> videos;

    public int count;

    @Override
    public int getItemType() {
        return ITEM_TYPE_COMPONENT_UPLOAD_VIDEO;
    }
}
