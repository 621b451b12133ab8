/*
 * Runs the queue screen for the smart video inquiry: while a view is attached, a background Timer
 * counts seconds and pushes the formatted elapsed time to it. queue() collects pharmacy, clerk and
 * repository data into one request; when the response carries a non-zero videoId, it shows the
 * physician and calls submitInquiryInfo(), whose success opens the chat screen.
 * submitChronicDiseaseInquiryInfo() is a separate one-call path that assigns the physician and
 * opens the chat after two seconds. Response handlers store mInquiryId, mPhysician and mVideoId,
 * which later calls read. Every failure shows an error dialog with a code and reports to
 * TrackingMgr.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import com.google.gson.Gson
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.SmartInquiryQueue
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.manager.TrackingMgr
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.TimeUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * <pre>
 *     desc        : 全科智能问诊-排队
 * </pre>
 */
class SmartQueuePresenter : BasePresenter<SmartQueueContract.View>(), SmartQueueContract.Presenter {

    /**
     * One Timer and one task at a time; startTimer replaces them and stopTimer cancels them.
     */
    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null
    /**
     * Elapsed queue seconds; stopTimer resets it, so each attach counts again from zero.
     */
    private var mSeconds = 0

    /**
     * Assigned only in the success handlers, so submitInquiryInfo's handlers can read it only
     * after queue() has succeeded.
     */
    private lateinit var mPhysician: Physician

    /**
     * Both stay 0 until a response arrives; a videoId of 0 in a response is treated as a failed
     * physician assignment.
     */
    private var mInquiryId = 0
    private var mVideoId = 0

    private var mInquiryRepository: InquiryRepository = InquiryRepository

    override fun attachView(view: SmartQueueContract.View) {
        super.attachView(view)
        startTimer()
    }

    override fun detachView() {
        super.detachView()
        stopTimer()
    }

    private fun startTimer() {
        // Cancelling first means a second attach cannot leave two timers ticking.
        stopTimer()
        val task = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's thread with no initial delay, so the view shows 1 at once,
                // then 2 a second later, and so on.
                mSeconds++
                view?.updateTimer(TimeUtil.formatTime2(mSeconds))
            }
        }
        mTask = task
        val timer = Timer()
        timer.schedule(task, 0, 1000)
        mTimer = timer
    }

    private fun stopTimer() {
        mSeconds = 0
        mTask?.cancel()
        mTimer?.cancel()
    }

    /**
     * 开始排队请求
     */
    override fun queue() {

        // Without a cached pharmacy nothing is sent and the view gets no callback.
        val pharmacy = CacheUtil.pharmacy ?: return
        val clerk = CacheUtil.clerk
        // A missing clerk is sent as id 0.
        val clerkId = clerk?.clerkId ?: 0

        // 0 when the filtered unbound list holds at most one medicine, otherwise 1; three
        // medicines give 1.
        val isTwoOrMoreMedicine = if (mInquiryRepository.getMedicinesByFilterUnbound().size <= 1) 0 else 1
        val isTcm = mInquiryRepository.isChineseDepartment()
        // Reads the Chinese or the Western part of the first medicine, depending on the
        // department; null when there is none.
        val medicineId = if (isTcm) mInquiryRepository.getMedicineAt(0)?.chinese?.id
        else mInquiryRepository.getMedicineAt(0)?.western?.id

        val apiService = createApi(ApiService::class.java)
        val imageToVideo = CacheUtil.pharmacy?.imageToVideo ?: 0
        val pharmacyId = pharmacy.pharmacyId
        val pharmacyName = pharmacy.pharmacyName
        val patientAge = mInquiryRepository.getPatientAge()
        val patientGender = mInquiryRepository.getPatientGender()
        val departmentId = mInquiryRepository.getDepartmentIdWithErp()

        // Western department with two medicines: diagnosisId is null and medicineId is 0, while
        // the secondary diagnoses and every medicine's Western id are sent comma-joined, such as
        // "12,34". A Chinese department sends the primary diagnosis and no id lists.
        val diagnosisId = if (isTwoOrMoreMedicine == 0 || isTcm) mInquiryRepository.getDiagnosis()?.id else null
        val singleMedicineId = if (isTwoOrMoreMedicine == 0) medicineId else 0
        val secondaryDiagnosisIds = if (isTcm) null else mInquiryRepository.getSecondaryDiagnoses()?.map { it.id }?.joinToString(",")
        // Uses the full medicine list, not the filtered one used for the count above.
        val twoOrMoreMedicineIds = if (isTcm) null else mInquiryRepository.getMedicines().map { it.western.id }.joinToString(",")

        // delay holds back the response for one second before the handlers run.
        val observable = apiService.queueSmartInquiry(
            imageTextToVideo = imageToVideo,
            pharmacyId = pharmacyId,
            fixedValue = 2,
            pharmacyName = pharmacyName,
            clerkId = clerkId,
            age = patientAge,
            gender = patientGender,
            departmentId = departmentId,
            diagnosisId = diagnosisId,
            medicineId = singleMedicineId,
            diagnosisIds = secondaryDiagnosisIds,
            medicineIds = twoOrMoreMedicineIds
        ).delay(1, TimeUnit.SECONDS)

        subscribe(observable, object : BaseObserver<SmartInquiryQueue>() {
            override fun onSuccess(data: SmartInquiryQueue?) {
                data?.let {
                    mInquiryId = it.inquiryId
                    mPhysician = Physician().apply {
                        id = it.physicianId
                        avatar = it.avatar ?: ""
                        name = it.name ?: ""
                        title = it.title ?: ""
                        hospital = it.hospital ?: ""
                        departmentName = it.departmentName ?: ""
                        departmentName = it.departmentName ?: ""
                        queueCount = 1
                    }
                    mVideoId = it.videoId

                    // The inquiry is not submitted; the error code carries the inquiry id for
                    // tracing.
                    if (mVideoId == 0) {
                        view?.showErrorDialog("排队异常", "分配医生失败，请稍后重试", "ERR2001-$mInquiryId")
                        TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.QUEUE, "接口成功但分配的videoId为0或空", pharmacy.pharmacyId, it.physicianId, it.inquiryId)
                    } else {
                        view?.updatePhysicianInfo(mPhysician)
                        // Second step of the queue flow; it uses the ids and physician stored just
                        // above.
                        submitInquiryInfo()
                    }
                }
            }

            override fun onFailure(response: BaseResponse<SmartInquiryQueue>) {
                // Code 4 sends the user back to the main screen without tracking; any other code
                // switches to the other queue screen and is reported.
                if (response.code == 4) {
                    view?.goBackMainActivity()
                } else {
                    view?.switchQueueActivity()
                    TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.QUEUE, "后台返回：${response.message}", pharmacy.pharmacyId)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.showErrorDialog("网络异常", "分配医生失败，请稍后重试", "ERR2003")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.QUEUE, "网络异常：${e.localizedMessage}", pharmacy.pharmacyId)
            }

        })
    }

    /**
     * 排队成功后提交患者信息
     */
    override fun submitInquiryInfo() {
        if (CacheUtil.pharmacy == null) return
        // Parameters are built from the mInquiryId set by the earlier queue response.
        val params = InquiryParamsHelper.createSmartVideoInquiryParams(mInquiryId)
        val jsonParams = Gson().toJsonTree(params).asJsonObject
        val apiService = createApi(ApiService::class.java)
        val observable = apiService.submitSmartInquiryInfo(jsonParams).delay(1, TimeUnit.SECONDS)
        subscribe(observable, object : BaseObserver<Unit>() {
            override fun onSuccess(data: Unit?) {

                // Lowers the queue count by one before opening the chat with the stored ids.
                view?.updateQueueCount(-1)
                view?.gotoSmartChatActivity(mInquiryId, mPhysician, mVideoId)
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                super.onFailure(response)
                view?.showErrorDialog("请求异常", "提交患者信息失败，请稍后重试", "ERR2012-$mInquiryId-$mVideoId")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.SUBMIT_INFO, "后台返回：${response.message}", CacheUtil.pharmacy?.pharmacyId, mPhysician.id, mInquiryId, mVideoId)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.showErrorDialog("网络异常", "提交患者信息失败，请稍后重试", "ERR2013-$mInquiryId-$mVideoId")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.SUBMIT_INFO, "网络异常：${e.localizedMessage}", CacheUtil.pharmacy?.pharmacyId, mPhysician.id, mInquiryId, mVideoId)
            }

        })

    }

    /**
     * Starts a chronic disease inquiry in a single call: the request is built from the current
     * mInquiryId, and the response replaces the inquiry id, physician and video id, much as
     * queue() does.
     */
    override fun submitChronicDiseaseInquiryInfo() {
        val pharmacy = CacheUtil.pharmacy ?: return
        val params = InquiryParamsHelper.createSmartVideoInquiryParams(mInquiryId)
        val jsonParams = Gson().toJsonTree(params).asJsonObject
        val apiService = createApi(ApiService::class.java)
        val observable = apiService.startInquiryForNcd(jsonParams).delay(1, TimeUnit.SECONDS)
        subscribe(observable, object : BaseObserver<SmartInquiryQueue>() {
            override fun onSuccess(data: SmartInquiryQueue?) {
                data?.let {
                    mInquiryId = it.inquiryId
                    mPhysician = Physician().apply {
                        id = it.physicianId
                        avatar = it.avatar ?: ""
                        name = it.name ?: ""
                        title = it.title ?: ""
                        hospital = it.hospital ?: ""
                        departmentName = it.departmentName ?: ""
                        departmentName = it.departmentName ?: ""
                        queueCount = 1
                    }
                    mVideoId = it.videoId

                    // The same zero-videoId check as in queue(), but it is reported under the
                    // submit-info category.
                    if (mVideoId == 0) {
                        view?.showErrorDialog("排队异常", "分配医生失败，请稍后重试", "ERR2001-$mInquiryId")
                        TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.SUBMIT_INFO, "慢病-接口成功但分配的videoId为0或空", pharmacy.pharmacyId, it.physicianId, it.inquiryId)
                    } else {
                        view?.updatePhysicianInfo(mPhysician)
                        // Waits two seconds, then runs the navigation on the main thread.
                        Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                view?.updateQueueCount(-1)
                                view?.gotoSmartChatActivity(mInquiryId, mPhysician, mVideoId)
                            }
                    }
                }
            }

            override fun onFailure(response: BaseResponse<SmartInquiryQueue>) {
                view?.showErrorDialog("请求异常", "提交患者信息失败，请稍后重试", "ERR2012-$mInquiryId-$mVideoId")
                // Passes null for the physician id because no physician is read on this path.
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.SUBMIT_INFO, "后台返回：慢病-${response.message}", CacheUtil.pharmacy?.pharmacyId, null, mInquiryId, mVideoId)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.showErrorDialog("网络异常", "提交患者信息失败，请稍后重试", "ERR2013-$mInquiryId-$mVideoId")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.SUBMIT_INFO, "网络异常：慢病-${e.localizedMessage}", CacheUtil.pharmacy?.pharmacyId, null, mInquiryId, mVideoId)
            }

        })

    }

}
