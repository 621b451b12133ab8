package com.garneno.rzui.uploadimage

import android.view.View

/**
 * 功能描述：图片上传
 */
interface UploadImageListener {
    /**
     * 添加
     */
    fun onAddListener(view: View, position: Int, data: MutableList<UploadImageBean>)

    /**
     * 删除
     */
    fun onItemDeleteListener(view: View, position: Int, data: MutableList<UploadImageBean>)

    /**
     * 单条数据点击
     */
    fun onItemClickListener(view: View, position: Int, data: MutableList<UploadImageBean>)

    /**
     * 单条数据长点击
     */
    fun onItemLongClickListener(view: View, position: Int, data: MutableList<UploadImageBean>)

    /**
     * 重新上传
     */
    fun onItemResetListener(view: View, position: Int, data: MutableList<UploadImageBean>)
}
