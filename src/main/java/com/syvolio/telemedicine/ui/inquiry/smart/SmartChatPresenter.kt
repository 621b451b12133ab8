/*
 * Runs the pharmacy side of a smart video inquiry. It fetches the inquiry info, checks and
 * downloads the physician video, and then drives a per-second chat timer. At completion it uploads
 * the screen recording to Qiniu, posts the record info and saves the prescription. Three flags
 * gate finishInquiry, so it runs only after all three steps report. mSmartInquiryInfo and the
 * tracking ids are set by requestInquiryVideo and read by the later steps, so that call should
 * succeed before completeInquiry. Errors show a dialog with a code built from the tracking ids and
 * are reported through TrackingMgr. Server code 4 clears every subscription held in
 * mCompositeDisposable.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import android.net.Uri
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.SmartInquiryInfo
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.manager.TrackingMgr
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.TimeUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SmartChatPresenter : BasePresenter<SmartChatContract.View>(),
    SmartChatContract.Presenter {

    private val mInquiryRepository = InquiryRepository

    /**
     * These ids are used only to build error codes and TrackingMgr reports. Until
     * requestInquiryVideo runs they are null, so a code would read "ERR2042-null-null".
     */
    private var mTrackPharmacyId: Int? = null
    private var mTrackPhysicianId: Int? = null
    private var mTrackInquiryId: Int? = null
    private var mTrackVideoId: Int? = null

    /**
     * Holds the last successful inquiry info: its video URL feeds uploadRecordInfo and its qiniu
     * token feeds uploadRecord.
     */
    private var mSmartInquiryInfo: SmartInquiryInfo? = null

    override fun requestInquiryVideo(inquiryId: Int, physicianId: Int, videoId: Int) {
        val pharmacy = CacheUtil.getPharmacy()
        // pharmacyId may be null when no pharmacy is cached; the request still goes ahead and only
        // the tracking id is missing.
        mTrackPharmacyId = pharmacy?.pharmacyId
        mTrackPhysicianId = physicianId
        mTrackInquiryId = inquiryId
        mTrackVideoId = videoId

        val observable = createApi(ApiService::class.java).requestSmartInquiryInfo(inquiryId, physicianId, videoId)
        val observer = object : BaseObserver<SmartInquiryInfo>() {
            override fun onSuccess(data: SmartInquiryInfo?) {
                // A null payload does nothing at all: there is no dialog and no download.
                data?.apply {
                    mSmartInquiryInfo = this
                    val url = video?.url
                    if (url.isNullOrBlank()) {
                        view?.showErrorDialog("问诊异常", "连接医生视频失败，请稍后重试", "ERR2021-$mTrackInquiryId-$mTrackVideoId")
                        TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.GET_VIDEO_INFO, "接口成功但videoUrl为空",
                            mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
                    } else {
                        downloadVideo(url)
                    }
                }
            }

            override fun onFailure(response: BaseResponse<SmartInquiryInfo>) {
                // Code 4 clears every subscription this presenter holds, including any running
                // chat timer, and shows no dialog; every other code shows ERR2022.
                when (response.code) {
                    4 -> {
                        /*异常状态即返回*/
                        mCompositeDisposable?.clear()
                    }
                    else -> {
                        view?.showErrorDialog("请求异常", "连接医生视频失败，请稍后重试", "ERR2022-$mTrackInquiryId-$mTrackVideoId")
                        TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.GET_VIDEO_INFO, "后台返回：${response.message}",
                            mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // The base handling runs first, and then the inquiry-specific dialog and report
                // follow.
                super.onError(e)
                view?.showErrorDialog("网络异常", "连接医生视频失败，请稍后重试", "ERR2023-$mTrackInquiryId-$mTrackVideoId")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.GET_VIDEO_INFO, "网络异常：${e.localizedMessage}",
                    mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
            }
        }
        subscribe(observable, observer)
    }

    override fun requestPhysicianInfo(physicianId: Int) {
        // With no cached pharmacy the call returns silently and sends no request.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val observable = createApi(ApiService::class.java).requestPhysicianInfo(pharmacy.pharmacyId, physicianId)
        subscribe(observable, object : BaseObserver<List<Physician>>() {
            override fun onSuccess(data: List<Physician>?) {
                // Only the first physician in the list is shown; an empty or null list changes
                // nothing.
                if (data != null && data.isNotEmpty()) {
                    view?.updatePhysicianInfo(data.first())
                }
            }

            // Codes other than 4 are ignored here, and the base onFailure is not called.
            override fun onFailure(response: BaseResponse<List<Physician>>) {
                when (response.code) {
                    4 -> {
                        /*异常状态即返回*/
                        mCompositeDisposable?.clear()
                    }
                }
            }
        })
    }

    private fun downloadVideo(url: String) {
        /*检查视频地址*/
        if (!FormatUtil.isUrl(url)) {
            // An address that fails FormatUtil.isUrl shows ERR2031 and stops before the 100-second
            // close is armed or the target file is touched.
            view?.showErrorDialog("问诊异常", "连接医生视频失败，请稍后重试", "ERR2031-$mTrackInquiryId-$mTrackVideoId")
            TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.VIDEO_URL_REGEX, "地址：$url",
                mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
            return
        }

        /*100秒超时退出*/
        view?.goBackMainActivity(100000L)
        // Any previous video at this path is deleted, so each download starts with no file at its
        // target.
        val file = File(RecordUtil.getVideoFilePath())
        if (file.exists()) {
            file.delete()
        }

        /*发起下载*/
        val encodedUrl = Uri.encode(url, "@#&=*+-_.,:!?()/~'%")
        // The try covers building and enqueueing the task; an exception there shows ERR2033
        // without a TrackingMgr report.
        try {
            // Uri.encode leaves the listed characters and '%' as they are, so "/", ":", "?" and
            // existing "%xx" escapes survive while, for example, a space becomes "%20". One
            // connection is used per download.
            DownloadTask.Builder(encodedUrl, file.parentFile.path, file.name)
                .setConnectionCount(1)
                .build()
                .enqueue(object : DownloadListener3() {
                    // warn is handled like canceled and error: it shows ERR2033, reports the byte
                    // offset against the total length, and drops the pending 100-second close.
                    override fun warn(task: DownloadTask) {
                        val message = "下载进度：${task.info?.totalOffset}/${task.info?.totalLength}"
                        view?.showErrorDialog("网络异常", "连接医生视频失败，请稍后重试", "ERR2033-$mTrackInquiryId-$mTrackVideoId")
                        TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.DOWNLOAD_VIDEO, message,
                            mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
                        /*关闭超时取消*/
                        view?.cancelClose()
                    }

                    override fun started(task: DownloadTask) {
                        /*Ignore for No Connection*/
                    }

                    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                        /*Ignore for No Connection*/
                    }

                    // Raw byte counts are forwarded; the view works out the percentage.
                    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                        view?.showDownloadProgress(currentOffset, totalLength)
                    }

                    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                        /*Ignore for No User Resume*/
                    }

                    // The order matters here. The 100-second download close is cancelled before
                    // the renders start, the chat timer begins at zero, and a new 60-second close
                    // is armed.
                    override fun completed(task: DownloadTask) {
                        /*关闭超时关闭*/
                        view?.cancelClose()
                        view?.initRenders()
                        /*--------↓启动计时↓--------*/
                        startAVChatTimer()
                        view?.goBackMainActivity(60000L)
                    }

                    override fun canceled(task: DownloadTask) {
                        val message = "下载进度：${task.info?.totalOffset}/${task.info?.totalLength}"
                        view?.showErrorDialog("网络异常", "连接医生视频失败，请稍后重试", "ERR2033-$mTrackInquiryId-$mTrackVideoId")
                        TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.DOWNLOAD_VIDEO, message,
                            mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
                        /*关闭超时取消*/
                        view?.cancelClose()
                    }

                    // This is the only download failure that also logs the exception, and its
                    // report adds the exception message to the progress text.
                    override fun error(task: DownloadTask, e: Exception) {
                        Timber.e(e)
                        val message = "下载进度：${task.info?.totalOffset}/${task.info?.totalLength}，异常：${e.localizedMessage}"
                        view?.showErrorDialog("网络异常", "连接医生视频失败，请稍后重试", "ERR2033-$mTrackInquiryId-$mTrackVideoId")
                        TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.DOWNLOAD_VIDEO, message,
                            mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
                        /*关闭超时取消*/
                        view?.cancelClose()
                    }
                }
            )
        } catch (e: Exception) {
            view?.showErrorDialog("网络异常", "连接医生视频失败，请稍后重试", "ERR2033-$mTrackInquiryId-$mTrackVideoId")
        }
    }

    /**
     * The prescription is always saved. The two record steps run only when the record file exists.
     * If it is missing, their flags are set at once so the prescription save can finish the
     * inquiry.
     */
    override fun completeInquiry(inquiryId: Int, physicianId: Int) {
        /*更新超时，由于等待两个接口*/
        view?.gotoCompletionActivity(30000)

        /*开始上传录屏*/
        val qiniuName = "video-jhjk-${DateUtil.formatDate("yyyyMMddHHmmss")}-$inquiryId.mp4"
        // The recording file is read from RecordUtil. The same qiniuName, for example
        // "video-jhjk-<14-digit timestamp>-42.mp4" for inquiry 42, is used as the upload key and
        // sent in the record info.
        val videoFile = File(RecordUtil.getRecordFilePath())
        if (videoFile.exists()) {
            uploadRecord(videoFile, qiniuName)
            uploadRecordInfo(inquiryId, physicianId, qiniuName)
        } else {
            // Both record flags are set here so that the saveRx success handler alone satisfies
            // the finish check.
            mIsUploadRecord = true
            mIsUploadRecordInfo = true
        }

        /*执行保存处方*/
        saveRx(inquiryId, physicianId)
    }

    /**
     * These three flags are set to true by their steps and never cleared in this class. Whichever
     * step sets the last one calls finishInquiry.
     */
    private var mIsUploadRecord = false

    private var mIsUploadRecordInfo = false

    private var mIsSaveRx = false

    private fun uploadRecord(file: File, qiniuName: String) {
        // Without a token from a prior requestInquiryVideo, the method returns before its flag can
        // be set.
        val token = mSmartInquiryInfo?.qiniu?.token ?: return

        // Timeouts are in seconds: 10 to connect and 20 for the server response. The zone is
        // fixed, not detected.
        val config = Configuration.Builder()
            .connectTimeout(10)     // 链接超时
            .responseTimeout(20)    // 服务器响应超时
            .zone(FixedZone.zone2)  // 华南
            .build()
        val uploadManager = UploadManager(config)
        view?.showUploadProgress()

        // The completion callback sets the flag whether the upload worked or not; a failure only
        // adds a toast.
        uploadManager.put(file, qiniuName, token, { _, info, _ ->
            if (!info.isOK) {
                view?.showErrorToast("问诊视频上传失败")
            }

            /*是否成功都需要检查上传完毕*/
            mIsUploadRecord = true
            if (mIsUploadRecordInfo && mIsSaveRx) {
                finishInquiry()
            }
        }, null)
    }

    private fun uploadRecordInfo(inquiryId: Int, physicianId: Int, qiniuName: String) {
        // A missing pharmacy or video URL returns early and leaves mIsUploadRecordInfo false.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        // The value passed as inquiryDate is the video URL from the inquiry info.
        val inquiryDate = mSmartInquiryInfo?.video?.url ?: return
        val observable = createApi(ApiService::class.java).submitUploadRecordInfo(pharmacyId, inquiryId, physicianId, inquiryDate, qiniuName)
        // Only onSuccess sets the flag; a failed or errored request leaves it false, so
        // finishInquiry cannot be reached through this step.
        subscribe(observable, object : BaseObserver<Unit>() {
            override fun onSuccess(data: Unit?) {
                /* 保存成功 */
                mIsUploadRecordInfo = true
                if (mIsUploadRecord && mIsSaveRx) {
                    finishInquiry()
                }
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                when (response.code) {
                    4 -> {
                        /*异常状态即返回*/
                        mCompositeDisposable?.clear()
                        /*关闭超时取消*/
                        view?.cancelClose()
                    }
                }
                // The code-4 handling runs first; the base onFailure then runs for every code, 4
                // included.
                super.onFailure(response)
            }
        })
    }

    private fun saveRx(inquiryId: Int, physicianId: Int) {
        /*保存处方*/
        Timber.i("completeInquiry${"\ninquiryId:"}$inquiryId${"\ndoctorId:"}$physicianId")
        // The chronic-disease department uses a different endpoint that takes only the inquiry id;
        // physicianId is not sent.
        val observable = if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            createApi(ApiService::class.java).ncdCompleteInquiry(inquiryId)
        } else {
            createApi(ApiService::class.java).completeInquiry(inquiryId, physicianId)
        }
        subscribe(observable, object : BaseObserver<Unit>() {
            override fun onSuccess(data: Unit?) {
                mIsSaveRx = true
                // The closing notice is saved with sender 1, so it appears as an incoming message.
                // It is sent after mIsSaveRx is set but before the finish check.
                sendTextMessage(inquiryId, physicianId, "您的处方已开出，本次诊疗已结束，请移步收银台购药", 1)
                if (mIsUploadRecord && mIsUploadRecordInfo) {
                    finishInquiry()
                }
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                when (response.code) {
                    4 -> {
                        /*异常状态即返回*/
                        mCompositeDisposable?.clear()
                        /*关闭超时取消*/
                        view?.cancelClose()
                    }
                }
                // On code 4 the ERR2042 dialog and SAVE_RX report still follow the clear and
                // cancelClose.
                super.onFailure(response)
                /*保存失败*/
                view?.showErrorDialog("请求异常", "保存处方失败，请稍后重试", "ERR2042-$mTrackInquiryId-$mTrackVideoId")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.SAVE_RX, "后台返回：${response.message}",
                    mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                /*保存失败*/
                view?.showErrorDialog("网络异常", "保存处方失败，请稍后重试", "ERR2043-$mTrackInquiryId-$mTrackVideoId")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.SAVE_RX, "网络异常：${e.localizedMessage}",
                    mTrackPharmacyId, mTrackPhysicianId, mTrackInquiryId, mTrackVideoId)
            }

        })
    }

    /**
     * This cancels the pending close and hides the upload progress before it navigates to the
     * completion screen.
     */
    private fun finishInquiry() {
        /*关闭超时取消*/
        view?.cancelClose()
        /*上传等待结束*/
        view?.dismissUploadProgress()
        /*正常跳转*/
        view?.gotoCompletionActivity()
    }

    private fun startAVChatTimer() {
        // The interval emits 0 at once and then one value per second. Tick 65 is passed as
        // formatTime2(65). It sits in the shared disposable, so a code-4 clear stops it.
        val observable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
        val observer = object : DisposableObserver<Long>() {
            override fun onComplete() {
                /*Ignore*/
            }

            override fun onError(e: Throwable) {
                /*Ignore*/
            }

            override fun onNext(t: Long) {
                val time = TimeUtil.formatTime2(t.toInt())
                view?.updateChatTimer(time)
            }
        }
        subscribe(observable, observer)
    }

    /**
     * A sender of 1 shows the message as incoming; any other value shows it as outgoing.
     */
    override fun sendTextMessage(inquiryId: Int, physicianId: Int, text: String, sender: Int) {
        if (text.isBlank()) {
            return
        }

        // Emoji are rejected with a toast before any request is made. Blank text and a missing
        // pharmacy return silently.
        if (FormatUtil.containsEmoji(text)) {
            showToast("输入文本不能包含特殊符号")
            return
        }

        // The pharmacy id is sent both as pharmacyId and as operatorId.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        /*-----------↓发送业务消息记录到服务器↓-----------*/
        val observable = createApi(ApiService::class.java).saveInquiryMessage(
            inquiryId = inquiryId,
            physicianId = physicianId,
            pharmacyId = pharmacy.pharmacyId,
            sender = sender,
            message = text,
            operatorId = pharmacy.pharmacyId
        )
        val observer = object : BaseObserver<Int>() {
            override fun onSuccess(data: Int?) {
                // The message is built only for local display after the server save succeeds; it
                // has no session id, and this class does not hand it to the IM SDK.
                val message = MessageBuilder.createTextMessage(null, SessionTypeEnum.P2P, text).apply {
                    direct = if (sender == 1) MsgDirectionEnum.In else MsgDirectionEnum.Out
                }
                view?.showNewMessage(message)
                view?.clearMessageInput()
            }

            override fun onFailure(response: BaseResponse<Int>) {
                when (response.code) {
                    4 -> {
                        /*异常状态即返回*/
                        mCompositeDisposable?.clear()
                        /*关闭超时取消*/
                        view?.cancelClose()
                    }
                }
                super.onFailure(response)
            }
        }
        subscribe(observable, observer)
    }
}
