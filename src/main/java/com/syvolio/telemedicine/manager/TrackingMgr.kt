/*
 * Sends error reports for the smart-video flow to the server and does not wait for the result. The
 * description is the enum's message, optionally joined with caller detail, and is capped at 100
 * characters. The optional ids are passed through unchanged. Every outcome of the request is
 * swallowed, so reporting never affects the caller.
 */
package com.syvolio.telemedicine.manager

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpClient

object TrackingMgr {

    fun smartVideoError(
        errorType: SmartVideoError,
        message: String? = null,
        pharmacyId: Int? = null,
        physicianId: Int? = null,
        inquiryId: Int? = null,
        videoId: Int? = null,
    ) {
        // The catch covers exceptions thrown while building or subscribing the request.
        // Asynchronous failures land in the empty observer methods below.
        try {
            // The message is joined with a full-width comma, so passing "x" gives the enum message
            // followed by "，x".
            val desc = if (message == null) errorType.message else "${errorType.message}，$message"
            // coerceAtMost(100) caps the substring end, so a 150-character description keeps its
            // first 100 characters and a shorter one is sent whole.
            JRxMgr.subscribe(
                HttpClient.create(ApiService::class.java).reportSmartVideoErrorInfo(
                    errorType.type,
                    desc.substring(0, desc.length.coerceAtMost(100)),
                    pharmacyId,
                    physicianId,
                    inquiryId,
                    videoId
                ),
                object : BaseObserver<Unit>() {
                    // Success, failure responses and errors are all deliberately ignored.
                    override fun onSuccess(data: Unit?) {
                    }

                    override fun onFailure(response: BaseResponse<Unit>) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        } catch (e: Throwable) {
            // Reporting failures are ignored
        }
    }

    /**
     * type is the numeric code sent to the server. The codes are not contiguous (for example 112
     * jumps to 115), so they cannot be derived from ordinal.
     */
    enum class SmartVideoError(val type: Int, val message: String) {
        QUEUE(101, "极速问诊排队接口失败"),
        SUBMIT_INFO(102, "极速问诊提交信息接口失败"),
        GET_VIDEO_INFO(103, "获取极速视频信息接口失败"),
        DOWNLOAD_VIDEO(104, "下载极速视频失败"),
        PLAY_VIDEO(105, "播放极速视频失败"),
        RECORD_VIDEO(106, "录制患者视频失败"),
        SAVE_RX(107, "完成问诊保存处方接口失败"),
        TIME_OUT(108, "流程超时异常"),
        SWITCH_BACKGROUND(109, "客户端前后台切换退出"),
        NO_PERMISSION(110, "客户端未获取录制权限"),
        VIDEO_URL_REGEX(111, "视频地址正则不通过"),
        NO_CAMERA(112, "PC端没有摄像头"),
        GET_TOKEN_FAIL(115, "获取token失败"),
        JOIN_YX_FAIL(116, "join云信失败"),
        QUICK_CHAT_FAIL(1001, "调用完成极速图文问诊接口失败"),
    }
}
