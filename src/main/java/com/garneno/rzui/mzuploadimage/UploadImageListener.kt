/*
 * These callbacks are fired from cell clicks. Each one receives the cell's root view, the position
 * captured at bind time and the adapter's live data list. For a delete, the item is still in the
 * list when the callback runs.
 */
package com.garneno.rzui.mzuploadimage

import android.view.View

interface UploadImageListener {

    /**
     * Item删除
     */
    fun onItemDeleteListener(view: View, position: Int, data: MutableList<UploadImageBean>)

    /**
     * Item点击
     */
    fun onItemClickListener(view: View, position: Int, data: MutableList<UploadImageBean>)

    /**
     * 添加点击
     */
    fun onAddListener(view: View, position: Int, data: MutableList<UploadImageBean>)

}
