/*
 * Collects app-wide constants: request timeout values, a shared tag string and the switches that
 * configure image preview behaviour.
 */
package com.syvolio.telemedicine.base

object Const {
    // WebSocket请求超时时长
    const val WS_TIMEOUT = 10L

    // Http请求超时时长
    const val TIMEOUT = 15L

    /**
     * Also used as the intent extra key in JHJK's navigation calls.
     */
    const val TAG = "JHJK"

    // 图片预览：显示向下箭头
    const val IMAGE_PREVIEW_SHOW_DOWN_BUTTON = false

    // 图片预览：显示关闭按钮
    const val IMAGE_PREVIEW_SHOW_CLOSE_BUTTON = true

    // 图片预览：是否允许点击空白区域关闭
    const val IMAGE_PREVIEW_ENABLE_CLICK_CLOSE = false

    // 图片预览：是否允许向下拖拽关闭
    const val IMAGE_PREVIEW_ENABLE_DRAG_CLOSE = true

    // 图片预览：是否允许向上拖拽关闭
    const val IMAGE_PREVIEW_ENABLE_UP_DRAG_CLOSE = true
}
