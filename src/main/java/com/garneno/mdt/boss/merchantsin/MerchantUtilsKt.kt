/*
 * Compresses one image file with Luban into the external storage root and returns the first
 * result, or null when Luban returns none; Luban's IOException passes to the caller.
 */
package com.garneno.mdt.boss.merchantsin

import android.app.Activity
import android.os.Environment

import java.io.File
import java.io.IOException

import top.zibin.luban.Luban

/**
 * 资质图片处理
 */
@Throws(IOException::class)
fun getMerchantUploadFile(activity: Activity, file: File): File? {
    val compressed = Luban.with(activity) // 初始化
        // 待压缩文件集合
        .load(file)
        // 忽略大小
        .ignoreBy(1000)
        // 指定压缩图片存储地址
        .setTargetDir(Environment.getExternalStorageDirectory().absolutePath)
        // 返回压缩结果
        .get()
    return if (compressed != null && compressed.size > 0) {
        compressed[0]
    } else {
        null
    }
}
