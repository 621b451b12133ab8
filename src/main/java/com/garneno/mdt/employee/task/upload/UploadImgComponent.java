/*
 * Task component holding a list of upload entries and a count, reporting the inherited
 * upload-image constant as its item type.
 */
package com.garneno.mdt.employee.task.upload;

import com.garneno.mdt.employee.task.TaskComponent;

import java.util.List;

public class UploadImgComponent extends TaskComponent {

    public List<UploadEntity> images;

    public int count;

    @Override
    public int getItemType() {
        return ITEM_TYPE_COMPONENT_UPLOAD_IMG;
    }
}
