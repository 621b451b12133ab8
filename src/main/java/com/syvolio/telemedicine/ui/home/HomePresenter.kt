/*
 * Drives the pharmacy home screen: each request method reads the cached pharmacy (and clerk, when
 * one is logged in) from CacheUtil, calls one ApiService endpoint and turns the outcome into view
 * calls, toasts or writes back into CacheUtil and InquiryRepository. Most methods return silently
 * when no pharmacy is cached. Several fields carry state between calls: requestPharmacyStateInfo
 * fills payFlag and mAutoPrescriptions, and later inquiry and upload flows read them. The inquiry
 * start chain runs verifyInquiryService, then verifyInquiryConditions, then one branch chosen by
 * the excellent or chronic-disease flags from the setters, then checkExcellentInquiry or
 * verifyOnlinePhysicianCount. Auto-jumps to chat screens wait three seconds on timers that are
 * added to mCompositeDisposable.
 */
package com.syvolio.telemedicine.ui.home

import android.os.Handler
import android.os.Looper
import com.garneno.shell.moduledata.TelemedicinePermissionsStub
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ChannelDrugMaxReason
import com.syvolio.telemedicine.data.bean.CollectAddressHint
import com.syvolio.telemedicine.data.bean.Home
import com.syvolio.telemedicine.data.bean.HomeIndexCount
import com.syvolio.telemedicine.data.bean.InquiryConditions
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.InquiryUnableState
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.PharmacyState
import com.syvolio.telemedicine.data.bean.RxAbandon
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.user.pharmacist.InquiryUnableActivity
import com.syvolio.telemedicine.util.CacheUtil
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Inherits view, mCompositeDisposable, createApi, subscribe and showToast from BasePresenter; the
 * view may be absent, so every view call is null-safe.
 */
class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    /**
     * Inquiry setup store that the verification paths reset and then refill before the patient
     * input screen opens.
     */
    var mInquiryRepository = InquiryRepository
    /**
     * At most one of this flag and isChronicDiseaseInquiry is set by the setters;
     * verifyInquiryConditions reads them to choose its branch and clears the one it takes.
     */
    private var isExcellentInquiry = false
    private var isChronicDiseaseInquiry = false

    /**
     * Copied from the last pharmacy state response and passed on by verifyRxUpload; stays false
     * until that response arrives.
     */
    internal var mAutoPrescriptions: Boolean = false
    /**
     * Pharmacy pay setting from the last state response; -1 until then, so the inquiry flows go
     * straight to patient input instead of the pay dialog.
     */
    internal var payFlag = -1

    override fun requestHomeInfo() {
        // Clears everything added to mCompositeDisposable first, which also drops any pending
        // auto-jump timers from the state checks below.
        mCompositeDisposable.clear()

        // No cached pharmacy means nothing is requested and the refresh indicator is never shown.
        val pharmacy = CacheUtil.pharmacy ?: return
        val api = createApi(ApiService::class.java)
        val banners = api.requestBanners(pharmacy.provinceCode, 2)
        val pharmacists = api.requestHomePharmacists(pharmacy.pharmacyId)
        val physicianTitle = api.requestPhysicianDepartments()
        val physicians =
            api.requestPhysiciansByDepartment(pharmacy.pharmacyId, null, null, 1)
        val homeIndexCount = api.requestHomeDocIndexCount()

        // zip emits one combined value only after all five sources have emitted, so a single slow
        // call holds up the whole home screen, and an error in any source errors the whole result.
        val home =
            Observable.zip(
                banners,
                pharmacists,
                physicianTitle,
                physicians,
                homeIndexCount
            ) { banners, pharmacists, physicianTitle, physicians, indexCount ->
                val result: BaseResponse<Home> = BaseResponse()
                // Only a failed department response is copied into the result; a failure in any
                // other source just leaves its part empty or falls back to a default.
                if (!physicianTitle.success) {
                    result.success = physicianTitle.success
                    result.code = physicianTitle.code
                    result.message = physicianTitle.message
                }
                val home = Home()
                home.banners = banners.data?.toMutableList() ?: mutableListOf() // 轮播图
                home.pharmacists = pharmacists.data?.toMutableList() ?: mutableListOf() // 首页药师列表
                home.physicianTitle = physicianTitle.data?.toMutableList() ?: mutableListOf() // 医生科室
                home.physicians = physicians.data?.physicians ?: mutableListOf() // 该药房下的医生列表
                // With no index count data a fixed pair of values is used, so the view always gets
                // a non-null count.
                home.homeIndexCount =
                    indexCount.data ?: HomeIndexCount("29657054", "30549713")
                result.data = home
                result
            }

        subscribe(home, object : BaseObserver<Home>() {
            override fun onStart() {
                view?.showRefreshing()
            }

            // A null Home leaves the screen unchanged; the refresh indicator is still dismissed in
            // onComplete or onError.
            override fun onSuccess(data: Home?) {
                if (data != null) {
                    view?.updateHomeInfo(data)
                }
            }

            override fun onComplete() {
                super.onComplete()
                view?.dismissRefreshing()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.dismissRefreshing()
            }
        })
    }

    override fun verifyRxUpload() {
        // Loading is shown only after the pharmacy check, so the early return never leaves a
        // spinner on screen.
        val pharmacy = CacheUtil.pharmacy ?: return
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).requestPharmacistOrganizations(
                pharmacy.pharmacyId
            ), object : BaseObserver<List<Organization>>(view) {
                override fun onSuccess(data: List<Organization>?) {
                    // A non-empty list opens organization selection with the last known
                    // auto-prescription setting. An empty list gives the same toast as a failure
                    // with code 1.
                    if (data != null && data.size > 0) {
                        view?.gotoSelectOrganActivity(mAutoPrescriptions)
                    } else {
                        showToast(R.string.main_not_bind_audit_organ)
                    }
                }

                override fun onFailure(response: BaseResponse<List<Organization>>) {
                    if (response.code == 1) {
                        // 未绑定审方机构时弹Toast
                        showToast(R.string.main_not_bind_audit_organ)
                    } else {
                        super.onFailure(response)
                    }
                }
            })
    }

    // 查询是否有进行中的问诊
    override fun requestInquiryState() {
        val pharmacy = CacheUtil.pharmacy ?: return
        // A missing clerk is sent as id 0. The same rule appears in every clerk-aware request
        // below.
        val clerk = CacheUtil.clerk
        val clerkId = if (clerk == null) {
            0
        } else clerk.clerkId
        subscribe(
            createApi(ApiService::class.java).requestInquiryState(pharmacy.pharmacyId, clerkId)
            , object : BaseObserver<InquiryState>() {
                override fun onSuccess(data: InquiryState?) {
                    data?.let {
                        // Type 1 goes to the inquiry chat and type 2 to the consult chat, each
                        // after a toast and a three second delay. Any other type, or a failed
                        // request, does nothing.
                        when (it.type) {
                            1 -> {
                                showToast(R.string.home_auto_jump_inquiry_chat)
                                mCompositeDisposable.add(
                                    Observable.timer(3, TimeUnit.SECONDS)
                                        .subscribe { view?.gotoChatActivity(data) }
                                )
                            }
                            2 -> {
                                showToast(R.string.home_auto_jump_consult_chat)
                                mCompositeDisposable.add(
                                    Observable.timer(3, TimeUnit.SECONDS)
                                        .subscribe { view?.gotoConsultChatActivity(data) }
                                )
                            }
                            else -> {

                            }
                        }
                    }
                }

                override fun onFailure(response: BaseResponse<InquiryState>) {
                }
            })
    }

    override fun requestPharmacistCallbackState() {
        val pharmacy = CacheUtil.pharmacy ?: return
        subscribe(
            createApi(ApiService::class.java).requestPharmacistCallbackState(pharmacy.pharmacyId)
            , object : BaseObserver<InquiryUnableState>() {
                override fun onSuccess(data: InquiryUnableState?) {
                    super.onSuccess(data)
                    // Only review status 1 or 2 counts as an active callback. A null body, any
                    // other status or a failure all end in noPharmacistCallback.
                    if (data == null || (data.reviewStatus != 1 && data.reviewStatus != 2)) {
                        view?.noPharmacistCallback()
                    } else {
                        // The cover stays on through the three second wait and for 900 ms after
                        // InquiryUnableActivity is launched from the current activity. The Handler
                        // posts the dismissal to the main looper, whatever thread the timer ran
                        // on.
                        view?.showCover()
                        showToast("您有进行中的药师视频回访，即将自动跳转进入")
                        mCompositeDisposable.add(
                            Observable.timer(3, TimeUnit.SECONDS)
                                .subscribe {
                                    InquiryUnableActivity.launch(App.getAct())
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        view?.dismissCover()
                                    }, 900)
                                }
                        )
                    }
                }

                override fun onFailure(response: BaseResponse<InquiryUnableState>) {
                    view?.noPharmacistCallback()
                }
            })
    }

    override fun requestTextInquiryState() {
        val pharmacy = CacheUtil.pharmacy ?: return
        val clerk = CacheUtil.clerk
        val clerkId = if (clerk == null) {
            0
        } else clerk.clerkId
        subscribe(
            createApi(ApiService::class.java)
                .requestTextInquiryState(pharmacy.pharmacyId, clerkId),
            object : BaseObserver<TextInquiryState>() {
                // An in-progress text inquiry is reported through the failure path. Any code other
                // than 4 that carries data schedules the text chat jump; code 4, or a response
                // with no data, does nothing.
                override fun onFailure(response: BaseResponse<TextInquiryState>) {
                    val data = response.data
                    if (response.code != 4) {
                        data?.let {
                            showToast(R.string.home_auto_jump_inquiry_chat)
                            mCompositeDisposable.add(
                                Observable.timer(3, TimeUnit.SECONDS)
                                    .subscribe { view?.gotoTextChatActivity(data) }
                            )
                        }
                    }
                }
            })
    }

    // 处方放弃提示类型
    private var type = -1
    /**
     * Stores the returned tip type in the field above so readRxAbandonTip can send it back. Errors
     * and failures are ignored, so the tip simply stays hidden.
     */
    override fun requestRxAbandonTip() {
        val pharmacy = CacheUtil.pharmacy ?: return
        subscribe(createApi(ApiService::class.java).requestRxAbandonTip(pharmacy.pharmacyId)
            , object : BaseObserver<RxAbandon>() {
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: RxAbandon?) {
                    if (data != null) {
                        type = data.type
                        view?.showRxAbandonTip(data.type)
                    }
                }

                override fun onFailure(response: BaseResponse<RxAbandon>) {

                }
            })
    }

    override fun readRxAbandonTip() {
        val pharmacy = CacheUtil.pharmacy ?: return
        // Sends the type from the last tip response, or -1 if none was received. The tip is hidden
        // only after the server accepts the read.
        subscribe(createApi(ApiService::class.java).readRxAbandonTip(pharmacy.pharmacyId, type)
            , object : BaseObserver<Unit>() {
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: Unit?) {
                    view?.hideRxAbandonTip()
                }

                override fun onFailure(response: BaseResponse<Unit>) {
                }
            })
    }

    // 首页采集地址提示
    override fun requestCollectAddressHint() {
        // Once App.getCollectHint() is true the location check is skipped entirely.
        if (App.getCollectHint()) {
            return
        }
        val pharmacy = CacheUtil.pharmacy ?: return
        val pharmacyId = pharmacy.pharmacyId
        // 店员登录时使用 CLERK_UPDATE_MES
        val key = if (CacheUtil.clerk != null) "CLERK_UPDATE_MES" else "UPDATE_MES"
        subscribe(
            createApi(ApiService::class.java).verifyPharmacyLatLng(pharmacyId, key)
            , object : BaseObserver<CollectAddressHint>() {
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: CollectAddressHint?) {
                    if (data != null) {
                        // The hint is shown only when the server says the location is not yet
                        // collected. A null hint is shown as the text "null", because it goes
                        // through toString().
                        if (!data.collected) {
                            view?.showCollectAddressHint(data.hint.toString())
                        }
                    }
                }

                override fun onFailure(response: BaseResponse<CollectAddressHint>) {
                }
            })
    }

    /**
     * 验证用户是否可以使用服务
     */
    override fun verifyInquiryService(inquiryType: InquiryType.Scene) {
        val pharmacyId = CacheUtil.pharmacy?.pharmacyId ?: return
        view?.showLoading()
        // Passes the scene's value to the server. On success the flow continues with the location
        // permission check while loading stays visible; failure and error dismiss it.
        subscribe(createApi(ApiService::class.java).checkServiceEnabled(pharmacyId, inquiryType.value)
            , object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    view?.checkLocationPermission()
                }

                override fun onFailure(response: BaseResponse<Any>) {
                    super.onFailure(response)
                    view?.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoading()
                }
            })
    }

    override fun setIsExcellentInquiry() {
        // Choosing one special inquiry clears the other, so verifyInquiryConditions never sees
        // both set.
        isExcellentInquiry = true
        isChronicDiseaseInquiry = false
    }

    override fun setChronicDiseaseInquiry() {
        isChronicDiseaseInquiry = true
        isExcellentInquiry = false
    }

    override fun notExcellentInquiry() {
        isExcellentInquiry = false
    }

    override fun notChronicDiseaseInquiry() {
        isChronicDiseaseInquiry = false
    }

    /**
     * 获取渠道药品上限原因
     */
    override fun requestChannelDrugMax() {
        // Checks the cache up front, but the result is applied to whatever pharmacy is cached when
        // it arrives. Assigning back through CacheUtil.pharmacy stores the updated object, and if
        // the cache was cleared meanwhile it stays null.
        if (CacheUtil.pharmacy == null) return
        subscribe(createApi(ApiService::class.java).getChannelDrugMax()
            , object : BaseObserver<List<ChannelDrugMaxReason>>() {
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: List<ChannelDrugMaxReason>?) {
                    if (data == null) return
                    CacheUtil.pharmacy = CacheUtil.pharmacy?.apply { channelDrugMaxList = data }
                }

                override fun onFailure(response: BaseResponse<List<ChannelDrugMaxReason>>) {
                }
            })
    }

    /**
     * 验证问诊条件
     */
    override fun verifyInquiryConditions(
        departmentId: Int,
        medicineType: Int,
        inquiryType: InquiryType.Scene,
        lng: Double,
        lat: Double
    ) {
        val pharmacy = CacheUtil.pharmacy ?: return
        val clerk = CacheUtil.clerk
        // Used twice below: as the id sent to the server, and to decide whether the location
        // dialog shows a check.
        val clerkId = if (clerk == null) 0 else clerk.clerkId

        subscribe(
            createApi(ApiService::class.java).checkContractValid(
                pharmacy.pharmacyId,
                clerkId,
                inquiryType.value,
                if (CacheUtil.clerk == null) 1 else 2,
                1,
                pharmacy.account,
                "$lng,$lat"
            ),
            object : BaseObserver<InquiryConditions>() {
                override fun onSuccess(data: InquiryConditions?) {
                    // Branch order matters: chronic disease wins, then excellent, then the
                    // ordinary physician count check. The chosen flag is cleared before
                    // continuing, so a repeated tap falls back to the ordinary path unless a
                    // setter runs again.
                    if (isChronicDiseaseInquiry) {
                        isChronicDiseaseInquiry = false
                        // resetAll runs first so that no value from an earlier inquiry survives
                        // into this one.
                        mInquiryRepository.resetAll()
                        mInquiryRepository.saveDepartmentId(departmentId)
                        mInquiryRepository.saveInquirySceneType(inquiryType)
                        mInquiryRepository.saveMedicineType(medicineType)
                        view?.gotoPatientInputActivity()
                    } else if (isExcellentInquiry) {
                        isExcellentInquiry = false
                        checkExcellentInquiry()
                    } else {
                        // 验证是否有医生可以进行
                        verifyOnlinePhysicianCount(departmentId, medicineType, inquiryType)
                    }
                }

                override fun onFailure(response: BaseResponse<InquiryConditions>) {
                    when (response.code) {
                        // Code 301 is an out-of-range location. The dialog gets a check only for a
                        // clerk with a positive id, edit permission only when canEdit is 1, and
                        // any address the server returned. Code 303 asks for an address; other
                        // codes use the default failure handling.
                        301 -> {
                            val check = clerkId > 0
                            val isEdit = response.data?.canEdit == 1
                            val address = response.data?.address
                            view?.showLocationOutsideDialog(check, isEdit, address)
                        }
                        303 -> view?.showSelectAddressDialog()
                        else -> super.onFailure(response)
                    }
                    // Loading is dismissed after every failure; on success it is left to the next
                    // step.
                    view?.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * 优医 检查是否有可以提供服务的医生
     */
    private fun checkExcellentInquiry() {
        val pharmacyId = CacheUtil.pharmacy?.pharmacyId ?: return
        subscribe(
            createApi(ApiService::class.java).checkExcellentInquiry(pharmacyId),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // The excellent path always uses medicine type 1 and department 1 and marks
                    // the inquiry as excellent. The pay dialog is shown only when payFlag is 1;
                    // with any other value, including the initial -1, patient input opens
                    // directly.
                    mInquiryRepository.resetAll()
                    mInquiryRepository.saveMedicineType(1)
                    mInquiryRepository.saveDepartmentId(1)
                    mInquiryRepository.saveExcellentInquiry(true)
                    if (payFlag == 1) {
                        view?.showInquiryPayDialog(true)
                    } else {
                        view?.gotoPatientInputActivity()
                    }
                    view?.dismissLoading()
                }

                override fun onFailure(response: BaseResponse<Any>) {
                    // Codes 1 to 3 get their own toasts about missing doctors or disabled
                    // services; other codes use the default handling.
                    when (response.code) {
                        1 -> showToast("暂无提供服务的医生，您可以去其他问诊，更多医生，极速响应")
                        2 -> showToast("药店没有开启优医服务，请联系在线客服")
                        3 -> showToast("药店没有开启视频问诊服务，请联系在线客服")
                        else -> super.onFailure(response)
                    }
                    view?.dismissLoading()
                }
            })
    }

    /**
     * 查询科室中是否有可用医生
     */
    override fun verifyOnlinePhysicianCount(
        departmentId: Int,
        medicineType: Int,
        inquiryType: InquiryType.Scene
    ) {
        val pharmacy = CacheUtil.pharmacy ?: return
        val observable = createApi(ApiService::class.java).requestOnlinePhysicianCount(
            pharmacy.pharmacyId,
            departmentId,
            inquiryType.value
        )
        subscribe(
            observable,
            object : BaseObserver<Int>(view) {
                override fun onSuccess(data: Int?) {
                    // Only a positive count starts the inquiry. For example, 3 online doctors
                    // saves department, medicine type and scene and then opens either the pay
                    // dialog (payFlag 1) or patient input. A count of 0 or null shows the
                    // no-physician toast.
                    if (data != null && data > 0) {
                        mInquiryRepository.resetAll()
                        mInquiryRepository.saveDepartmentId(departmentId)
                        mInquiryRepository.saveMedicineType(medicineType)
                        mInquiryRepository.saveInquirySceneType(inquiryType)
                        if (payFlag == 1) {
                            view?.showInquiryPayDialog(false)
                        } else {
                            view?.gotoPatientInputActivity()
                        }
                    } else {
                        showToast(R.string.home_inquiry_no_physician)
                    }
                }
            })
    }

    override fun requestPharmacyStateInfo() {
        val pharmacy = CacheUtil.pharmacy ?: return
        val pharmacyId = pharmacy.pharmacyId
        // A pharmacy id of 0 is treated like a missing pharmacy.
        if (pharmacyId == 0) return
        val clerk = CacheUtil.clerk

        val clerkId = if (clerk == null) {
            0
        } else {
            clerk.clerkId
        }
        subscribe(
            createApi(ApiService::class.java).requestPharmacyStateInfo(pharmacyId, clerkId),
            object : BaseObserver<PharmacyState>() {
                override fun onError(e: Throwable) {
                }

                override fun onSuccess(data: PharmacyState?) {
                    // Copies the server's settings onto the cached pharmacy and writes it back
                    // through CacheUtil. If the cache was cleared meanwhile, nothing is copied and
                    // null is written back.
                    data?.let { it ->
                        mAutoPrescriptions = it.autoPrescriptions

                        // 重新读取缓存中的药店信息
                        val pharmacy = CacheUtil.pharmacy
                        if (pharmacy != null) {
                            pharmacy.pharmacyName = it.pharmacyName
                            pharmacy.provinceCode = it.provinceCode
                            pharmacy.pharmacyChannel = it.pharmacyChannel
                            pharmacy.auditProcessToggle = it.auditProcessToggle
                            pharmacy.inquiryTimeFormat = it.inquiryTimeFormat
                            pharmacy.queueTimeFlag = it.queueTimeFlag
                            pharmacy.queueTime = it.queueTime
                            pharmacy.imageToVideo = it.imageToVideo
                            pharmacy.chainId = it.chainId
                            pharmacy.payFlag = it.payFlag
                            pharmacy.isCancelAgeLimit = it.isCancelAgeLimit
                            pharmacy.minAge = it.minAge
                            pharmacy.maxAge = it.maxAge
                            pharmacy.modifyRxFlag = it.modifyRxFlag
                            pharmacy.hkmtFlag = it.hkmtFlag
                            pharmacy.guardianLimitFlag = it.guardianLimitFlag
                            pharmacy.guardianLimitAge = it.guardianLimitAge
                            pharmacy.facialComparisonFlag= it.facialComparisonFlag
                            pharmacy.scanCode = it.scanCode
                        }

                        CacheUtil.pharmacy = pharmacy

                        view?.showExcellentInquiry(it.excellentInquiry)
                        view?.showChronicDiseaseInquiry(it.chronicDiseaseFlag)

                        // This payFlag and mAutoPrescriptions are the values the inquiry and
                        // upload flows read later, so this request should finish before those
                        // flows start.
                        payFlag = it.payFlag

                        // When the agreement is not yet accepted the agreement prompt is shown;
                        // agreeAgreement records acceptance.
                        if (!it.agreement) {
                            view?.showAgreement()
                        }

                        CacheUtil.specialistShown = it.specialist

                        view?.updateSpecialist()
                    }
                }

                override fun onFailure(response: BaseResponse<PharmacyState>) {
                }
            })
    }

    /**
     * Same refresh as the override above, but it also reports to the caller. A missing pharmacy,
     * or id 0, fails with -1 before any request is made. Errors and failures report offline flag
     * 0, prescription flag 0 and no chronic disease. A non-null state reports its own three values
     * after the cache and view are updated.
     */
    fun requestPharmacyStateInfo(callback: TelemedicinePermissionsStub.TPCallback) {
        val pharmacy = CacheUtil.pharmacy
        if (pharmacy == null) {
            callback.onFail(-1, "药店信息为空")
            return
        }
        val pharmacyId = pharmacy.pharmacyId
        if (pharmacyId == 0) {
            callback.onFail(-1, "药店信息为空")
            return
        }
        val clerk = CacheUtil.clerk

        val clerkId = if (clerk == null) {
            0
        } else {
            clerk.clerkId
        }
        subscribe(
            createApi(ApiService::class.java).requestPharmacyStateInfo(pharmacyId, clerkId),
            object : BaseObserver<PharmacyState>() {
                override fun onError(e: Throwable) {
                    callback.onSuccess(
                        0,
                        0,
                        false
                    )
                }

                override fun onSuccess(data: PharmacyState?) {
                    data?.let { it ->
                        mAutoPrescriptions = it.autoPrescriptions

                        // 重新读取缓存中的药店信息
                        val pharmacy = CacheUtil.pharmacy
                        if (pharmacy != null) {
                            pharmacy.pharmacyName = it.pharmacyName
                            pharmacy.provinceCode = it.provinceCode
                            pharmacy.pharmacyChannel = it.pharmacyChannel
                            pharmacy.auditProcessToggle = it.auditProcessToggle
                            pharmacy.inquiryTimeFormat = it.inquiryTimeFormat
                            pharmacy.queueTimeFlag = it.queueTimeFlag
                            pharmacy.queueTime = it.queueTime
                            pharmacy.imageToVideo = it.imageToVideo
                            pharmacy.chainId = it.chainId
                            pharmacy.payFlag = it.payFlag
                            pharmacy.isCancelAgeLimit = it.isCancelAgeLimit
                            pharmacy.minAge = it.minAge
                            pharmacy.maxAge = it.maxAge
                            pharmacy.modifyRxFlag = it.modifyRxFlag
                            pharmacy.hkmtFlag = it.hkmtFlag
                            pharmacy.guardianLimitFlag = it.guardianLimitFlag
                            pharmacy.guardianLimitAge = it.guardianLimitAge
                            pharmacy.facialComparisonFlag= it.facialComparisonFlag
                            pharmacy.scanCode = it.scanCode
                        }

                        CacheUtil.pharmacy = pharmacy

                        view?.showExcellentInquiry(it.excellentInquiry)
                        view?.showChronicDiseaseInquiry(it.chronicDiseaseFlag)

                        payFlag = it.payFlag

                        if (!it.agreement) {
                            view?.showAgreement()
                        }

                        CacheUtil.specialistShown = it.specialist
                        view?.updateSpecialist()
                        callback.onSuccess(
                            it.offlineFlag,
                            it.erpPrescription,
                            it.chronicDiseaseFlag
                        )
                    }
                }

                override fun onFailure(response: BaseResponse<PharmacyState>) {
                    callback.onSuccess(
                        0,
                        0,
                        false
                    )
                }
            }
        )
    }

    /**
     * Records acceptance for the pharmacy and the clerk (0 when none). The empty observer adds no
     * handling of its own to the outcome.
     */
    override fun agreeAgreement() {
        val pharmacyId = CacheUtil.pharmacy?.pharmacyId ?: return
        val clerk = CacheUtil.clerk
        val clerkId = if (clerk == null) 0 else clerk.clerkId
        subscribe(createApi(ApiService::class.java).agreeAgreement(pharmacyId, clerkId)
            , object : BaseObserver<Any>() {})
    }
}
