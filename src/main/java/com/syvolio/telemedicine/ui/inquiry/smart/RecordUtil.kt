/*
 * Picks camera sizes for recording and preview, and builds the cache paths where recorded video is
 * written. All ratio checks use integer arithmetic on Size width and height.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import android.util.Size
import com.syvolio.telemedicine.base.App
import java.io.File
import java.util.Collections

/**
 * 录像工具类
 */
object RecordUtil {

    /**
     * 选择视频尺寸：4:3 且宽度不超过1080，否则取最后一个
     */
    fun chooseVideoSize(choices: Array<Size>): Size {
        for (size in choices) {
            // Integer test: 960x720 passes because 720*4/3 = 960, while 1440x1080 is 4:3 but fails
            // the 1080 width cap. choices must be non-empty for the last-element fallback.
            if (size.width == size.height * 4 / 3 && size.width <= 1080) {
                return size
            }
        }
        return choices[choices.size - 1]
    }

    fun chooseOptimalSize(choices: Array<Size>, width: Int, height: Int, aspectRatio: Size):Size {

        // Collect the supported resolutions that are at least as big as the preview Surface
        val bigEnough = ArrayList<Size>()
        val w = aspectRatio.width
        val h = aspectRatio.height
        for (option in choices) {
            // With a 16:9 ratio, 1920x1080 qualifies because 1920*9/16 = 1080, provided it is at
            // least the requested width and height.
            if (option.height == option.width * h / w &&
                option.width >= width && option.height >= height) {
                bigEnough.add(option)
            }
        }

        // Pick the smallest of those, assuming we found any
        return if (bigEnough.size > 0) {
            Collections.min(bigEnough, CompareSizesByArea())
        } else {
            // With no match, the first choice is returned, even if it is smaller or has another
            // ratio.
            choices[0]
        }
    }

    /**
     * 比较尺寸大小
     */
    class CompareSizesByArea : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size) =
            // We cast here to ensure the multiplications won't overflow
            java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
    }

    private fun getFileParent(): String {
        // External cache is preferred; the internal cache dir is used when it is unavailable.
        val parent = App.getApp().externalCacheDir ?: App.getApp().cacheDir
        return "${parent.path}/smart/"
    }

    /**
     * 获取保存视频文件夹路径
     */
    fun getVideoFilePath(): String {
        val folder = File(getFileParent())
        if (!folder.exists()) {
            folder.mkdir()
        }
        return File(folder, "video").path
    }

    /**
     * 获取录制的视频路径地址
     */
    fun getRecordFilePath(): String {
        val folder = File(getFileParent())
        if (!folder.exists()) {
            folder.mkdir()
        }
        return File(folder, "record.mp4").path
    }

}
