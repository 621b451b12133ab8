/*
 * Declares the HTTP contract between the app and its backend as a Retrofit interface: each method
 * maps to one endpoint, and Retrofit builds the request from the method's annotations. Each method
 * returns an RxJava Observable, and the call is made when that Observable is subscribed. Most
 * replies are decoded into BaseResponse around a bean type. A few return a raw Response, a bare
 * bean or Void, so the caller can read headers, status codes or streamed bytes. Arguments travel
 * as query keys, form fields, path segments, multipart parts, headers or a JSON body, and Retrofit
 * leaves null query, field, part and header values out of the request.
 */
package com.syvolio.telemedicine.data.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvolio.telemedicine.data.bean.ArchivedYearsInfo
import com.syvolio.telemedicine.data.bean.AuditProcessConfig
import com.syvolio.telemedicine.data.bean.AutoSubmitAuditHintModel
import com.syvolio.telemedicine.data.bean.AutoSubmitAuditOptionModel
import com.syvolio.telemedicine.data.bean.BaiduFaceToken
import com.syvolio.telemedicine.data.bean.Banner
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ChannelDrugMaxReason
import com.syvolio.telemedicine.data.bean.ChatCancelReason
import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionFilter
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescriptionPage
import com.syvolio.telemedicine.data.bean.CollectAddressHint
import com.syvolio.telemedicine.data.bean.ConsultQueue
import com.syvolio.telemedicine.data.bean.Contract
import com.syvolio.telemedicine.data.bean.Contract2
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.DrugLimitInfo
import com.syvolio.telemedicine.data.bean.ErpInquiry
import com.syvolio.telemedicine.data.bean.HomeIndexCount
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.InquiryCheckResult
import com.syvolio.telemedicine.data.bean.InquiryConditions
import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.bean.InquiryRecordTopHint
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.InquiryUnableState
import com.syvolio.telemedicine.data.bean.IntelligentSuggestion
import com.syvolio.telemedicine.data.bean.JobTitleRows
import com.syvolio.telemedicine.data.bean.JoinChannel
import com.syvolio.telemedicine.data.bean.Login
import com.syvolio.telemedicine.data.bean.MedicineChinesePage
import com.syvolio.telemedicine.data.bean.MedicineCommonName
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.MedicineLabelList
import com.syvolio.telemedicine.data.bean.MedicineMatch
import com.syvolio.telemedicine.data.bean.MedicineRegisterRecordFilter
import com.syvolio.telemedicine.data.bean.MedicineSearchResult
import com.syvolio.telemedicine.data.bean.MedicineSimple
import com.syvolio.telemedicine.data.bean.MedicineWesternPage
import com.syvolio.telemedicine.data.bean.Notice
import com.syvolio.telemedicine.data.bean.OAuth
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.PharmacistPage
import com.syvolio.telemedicine.data.bean.PharmacyExpire2
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.data.bean.PharmacyState
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.PhysicianPage
import com.syvolio.telemedicine.data.bean.PreOpenOrderPage
import com.syvolio.telemedicine.data.bean.PreOpenOrderStateTabData
import com.syvolio.telemedicine.data.bean.PrintPrescription
import com.syvolio.telemedicine.data.bean.ProvinceModel
import com.syvolio.telemedicine.data.bean.Purchase
import com.syvolio.telemedicine.data.bean.Queue
import com.syvolio.telemedicine.data.bean.QueueSchedule
import com.syvolio.telemedicine.data.bean.RetrievePasswordAccountInfo
import com.syvolio.telemedicine.data.bean.ReturnVisitVoucherCheck
import com.syvolio.telemedicine.data.bean.ReviewPartyPage
import com.syvolio.telemedicine.data.bean.RxAbandon
import com.syvolio.telemedicine.data.bean.RxModifyInfo
import com.syvolio.telemedicine.data.bean.RxRecordFilter
import com.syvolio.telemedicine.data.bean.RxRecordPage
import com.syvolio.telemedicine.data.bean.SmartInquiryInfo
import com.syvolio.telemedicine.data.bean.SmartInquiryQueue
import com.syvolio.telemedicine.data.bean.Snapshot
import com.syvolio.telemedicine.data.bean.Splash
import com.syvolio.telemedicine.data.bean.StaffPage
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.data.http.annotation.UncheckLogin

import io.reactivex.Observable

import java.util.HashMap

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, so these methods have no bodies, and every
 * annotation string goes onto the wire as written. Paths that begin with a slash resolve from the
 * host root of the base URL, while paths that begin with api/ resolve relative to the base URL's
 * own path. The two forms name the same address only when the base URL has no path of its own.
 */
interface ApiService {

    /**
     * Takes no arguments, and the Splash bean arrives as the data of the BaseResponse wrapper.
     */
    @UncheckLogin
    @GET("/splash")
    fun requestSplash(): Observable<BaseResponse<Splash>>

    /**
     * The server's current time arrives as a Long. Its unit and epoch are set by the server, not
     * by this declaration.
     */
    @UncheckLogin
    @GET("/api/getCurrentDate")
    fun requestDate(): Observable<BaseResponse<Long>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/getSystemVersion")
    fun checkUpdate(@Field("packageName") packageName: String): Observable<BaseResponse<Update>>

    /**
     * Takes no input and decodes the whole region tree into a list of ProvinceModel items.
     */
    @UncheckLogin
    @GET("/api/getAreaJson")
    fun getAreaJson(): Observable<BaseResponse<List<ProvinceModel>>>

    /**
     * All six values go as form fields. Retrofit writes them with toString, so needCaptcha becomes
     * the text true or false and deviceType becomes its decimal digits. Unlike most calls around
     * it, this one carries no UncheckLogin mark.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/login/pharmacyLogin")
    fun login(
        @Field("loginid") account: String,
        @Field("password") password: String,
        @Field("code") captcha: String,
        @Field("need_code") needCaptcha: Boolean,
        @Field("loginsource") deviceType: Int,
        @Field("device_id") deviceId: String
    ): Observable<BaseResponse<Login>>

    /**
     * Returns the undecoded Response, so the caller gets the status, the headers and the image
     * bytes together. The ResponseBody must be read and closed by the caller.
     */
    @UncheckLogin
    @GET("/api/validateCodeForApp")
    fun getImgVerificationCode(): Observable<Response<ResponseBody>>

    /**
     * The data type is Unit, so the outcome is carried only by the BaseResponse wrapper itself.
     * The pharmacy name and image captcha go as form fields.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/verifyPharmacyNameForResetPassword")
    fun verifyPharmacyNameForResetPassword(
        @Field("pharmacyName") pharmacyName: String,
        @Field("imageCaptcha") imageCaptcha: String
    ): Observable<BaseResponse<Unit>>

    /**
     * Sends the same three form keys as verifySmsCaptcha: account, telephone and code. Only the
     * path differs, so mixing up the two calls still compiles.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/seedSmscode")
    fun requestSmsCaptcha(
        @Field("account") account: String, @Field("telephone") phone: String, @Field("code") captcha: String
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/applyUpdatePassword")
    fun verifySmsCaptcha(
        @Field("account") account: String, @Field("telephone") phone: String, @Field("code") captcha: String
    ): Observable<BaseResponse<Unit>>

    /**
     * Retrofit URL-encodes pharmacyName into the query, so spaces and non-ASCII text arrive
     * intact. The reply is a mutable list of matching accounts and may be empty.
     */
    @UncheckLogin
    @GET("/api/app/account/selectPharmacyByPharmacyName")
    fun getPharmacyNameAssociationAccount(@Query("pharmacyName") pharmacyName: String): Observable<BaseResponse<MutableList<RetrievePasswordAccountInfo>>>

    /**
     * Same shape as the name lookup above, but keyed by phone. It also decodes into
     * RetrievePasswordAccountInfo items.
     */
    @UncheckLogin
    @GET("/api/app/account/selectPharmacyByPhone")
    fun getPhoneAssociationAccount(@Query("phone") phone: String): Observable<BaseResponse<MutableList<RetrievePasswordAccountInfo>>>

    /**
     * The new password travels in the form body together with account and telephone, not in the
     * URL.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/updateAppPassword")
    fun resetPasswordByManagerPhone(
        @Field("account") account: String, @Field("password") password: String, @Field("telephone") phone: String
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/resetPasswordByPharmacyName")
    fun resetPasswordByPharmacyName(
        @Field("account") account: String, @Field("password") password: String, @Field("pharmacyName") phone: String
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/firstPageConfig")
    fun requestHomeDocIndexCount(): Observable<BaseResponse<HomeIndexCount>>

    /**
     * The two Int arguments are sent as decimal text under source and loginClient, next to the two
     * string fields.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/saveLoginLog")
    fun reportUseInfo(
        @Field("loginId") loginId: String,
        @Field("loginIp") deviceId: String,
        @Field("source") deviceType: Int,
        @Field("loginClient") pharmacyType: Int
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryrecords/queryInstitutionsForApp")
    fun requestOrganizations(@Field("pharmacyId") pharmacyId: Int): Observable<BaseResponse<List<Organization>>>

    /**
     * The query keys here are lower case, pharmacyid and doctorid. The reply is decoded as a list
     * even though only one doctor id is given.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/finddoctorlinfo")
    fun requestPhysicianInfo(
        @Query("pharmacyid") pharmacyId: Int, @Query("doctorid") physicianId: Int
    ): Observable<BaseResponse<List<Physician>>>

    /**
     * departmentId and serviceType are nullable, and each null one drops its key. For example, (7,
     * null, null, 1) sends pharmacyid=7&page=1&patienttype=2. Kotlin callers that omit fixedValue
     * send patienttype=2.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/doctorinfo/selectDoctorListForApp")
    fun requestPhysiciansByDepartment(
        @Query("pharmacyid") pharmacyId: Int,
        @Query("departmenttype") departmentId: Int?,
        @Query("diagnosisType") serviceType: Int?,
        @Query("page") page: Int,
        @Query("patienttype") fixedValue: Int = 2
    ): Observable<BaseResponse<PhysicianPage>>

    /**
     * Deprecated but still mapped. Kotlin callers that leave out the last two arguments send
     * patienttype=2 and resourceType=3. It returns the same Queue type as queueAndSubmit.
     */
    @kotlin.Deprecated("作废接口")
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/sort")
    fun queue(
        @Field("pharmacyid") pharmacyId: Int,
        @Field("clerkId") clerkId: Int,
        @Field("departmentType") departmentId: Int,
        @Field("patienttype") fixedValue: Int = 2,
        @Field("resourceType") source: Int = 3
    ): Observable<BaseResponse<Queue>>

    /**
     * The JsonObject becomes the request body through the configured converter. Its keys are the
     * wire keys, and nothing in this declaration checks them.
     */
    @POST("/api/app/authenticated/general/sortAndEnterInfo")
    fun queueAndSubmit(@Body params: JsonObject): Observable<BaseResponse<Queue>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/doctorinfo/selectProvideServiceCountByDoctorId")
    fun requestPhysicianServiceCount(@Field("doctorId") physicianId: Int): Observable<BaseResponse<Int>>

    /**
     * All four arguments are non-null Ints, so unlike requestPhysiciansByDepartment every key is
     * always present. patienttype defaults to 2.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/findDoctorQueueCount")
    fun requestOnlinePhysicianCount(
        @Query("pharmacyid") pharmacyId: Int,
        @Query("departmentType") departmentId: Int,
        @Query("inquiryType") inquiryType: Int,
        @Query("patienttype") fixedValue: Int = 2
    ): Observable<BaseResponse<Int>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/doctorinfo/homeSelectDoctorListForApp")
    @kotlin.Deprecated("作废接口")
    fun requestHomePhysicians(
        @Query("pharmacyid") pharmacyId: Int,
        @Query("patienttype") fixedValue: Int = 2
    ): Observable<BaseResponse<List<Physician>>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/pharmacist/homeSelectPharmacistListForApp")
    fun requestHomePharmacists(@Query("pharmacyid") pharmacyId: Int): Observable<BaseResponse<List<Pharmacist>>>

    /**
     * The pharmacist type is sent as paperApplicationType, the same key used by
     * requestSortedOrganizations and sumbitRx.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/prescriptionupload/getOnlinePharmacist")
    fun requestOnlinePharmacistByOrganization(
        @Query("institutionid") organizationId: Int,
        @Query("paperApplicationType") pharmacistType: Int
    ): Observable<BaseResponse<Pharmacist>>

    /**
     * Overloaded by argument count. This one-argument form posts pharmacistId as a form field and
     * decodes Pharmacist. The two-argument GET further down decodes PharmacistBean from a
     * different path.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacist/selectPharmacistInfoForAPP")
    fun requestPharmacistInfo(@Field("pharmacistId") pharmacistId: Int): Observable<BaseResponse<Pharmacist>>

    /**
     * Posts the pharmacist id as a form field and receives the audit count as a plain Int.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacist/selectAuditCountForApp")
    fun requestPharmacistAuditCount(@Field("pharmacistId") pharmacistId: Int): Observable<BaseResponse<Int>>

    /**
     * A null organizationId drops institutionid, leaving only pharmacyid and page in the query.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/pharmacist/selectPharmacistListForApp")
    fun requestPharmacistsByOrganization(
        @Query("institutionid") organizationId: Int?,
        @Query("pharmacyid") pharmacyId: Int,
        @Query("page") page: Int
    ): Observable<BaseResponse<PharmacistPage>>

    /**
     * Sends both the pharmacy id and the clerk id as query keys and decodes one StaffPage.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/clerk/queryClerkByPharmacyidByApp")
    fun requestStaffs(
        @Query("pharmacyid") pharmacyId: Int, @Query("clerkId") clerkId: Int
    ): Observable<BaseResponse<StaffPage>>

    /**
     * Every argument is a prebuilt MultipartBody.Part, so the caller sets each part's name and
     * content. A null file is left out of the body, while handwriting is always sent.
     */
    @UncheckLogin
    @Multipart
    @POST("/api/app/authenticated/general/clerk/insertClerkByApp")
    fun addStaff(
        @Part pharmacyId: MultipartBody.Part,
        @Part name: MultipartBody.Part,
        @Part phone: MultipartBody.Part,
        @Part type: MultipartBody.Part,
        @Part flagDeploy: MultipartBody.Part,
        @Part flagApprove: MultipartBody.Part,
        @Part file: MultipartBody.Part?,
        @Part handwriting: MultipartBody.Part
    ): Observable<BaseResponse<Any>>

    /**
     * Uses the same part layout as addStaff, adding id, mdtId and deleteSignature. Parts are
     * written in argument order, and a null file is skipped.
     */
    @UncheckLogin
    @Multipart
    @POST("/api/app/authenticated/general/clerk/updateClerkByApp")
    fun editStaff(
        @Part pharmacyId: MultipartBody.Part,
        @Part id: MultipartBody.Part,
        @Part name: MultipartBody.Part,
        @Part phone: MultipartBody.Part,
        @Part type: MultipartBody.Part,
        @Part flagDeploy: MultipartBody.Part,
        @Part flagApprove: MultipartBody.Part,
        @Part mdtId: MultipartBody.Part,
        @Part deleteSignature: MultipartBody.Part,
        @Part file: MultipartBody.Part?,
        @Part handwriting: MultipartBody.Part
    ): Observable<BaseResponse<Any>>

    @UncheckLogin
    @kotlin.Deprecated("作废接口")
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/clerk/updateflagByApp")
    fun setStaffDefault(
        @Field("pharmacyid") pharmacyId: Int, @Field("clerkid") id: Int, @Field("flag") flag: Int
    ): Observable<BaseResponse<Any>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/getPharmacyBaseInfo")
    fun requestPharmacyInfo(@Query("pharmacyid") pharmacyId: Int): Observable<BaseResponse<PharmacyInfo>>

    /**
     * All seven form fields are non-null, so every call sends the full set, including values that
     * did not change.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/updatePharmacyBaseInfo")
    fun editPharmacyInfo(
        @Field("pharmacyid") pharmacyId: Int,
        @Field("phone") pharmacyPhone: String,
        @Field("address") pharmacyAddress: String,
        @Field("manager") managerName: String,
        @Field("managerphone") managerPhone: String,
        @Field("pharmacist") pharmacistName: String,
        @Field("pharmacistphone") pharmacistPhone: String
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/queryPharmacyOrder")
    @kotlin.Deprecated("作废接口")
    fun requestPurchases(@Query("pharmacyid") pharmacyId: Int): Observable<BaseResponse<List<Purchase>>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/queryContractByPharmacyByid")
    @kotlin.Deprecated("作废接口")
    fun requestContracts(@Query("pharmacyid") pharmacyId: Int): Observable<BaseResponse<List<Contract>>>

    /**
     * A form POST that returns Contract2 items, unlike the deprecated requestContracts GET, which
     * decodes Contract.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/queryPharmacyContractInfo")
    fun requestContracts2(@Field("pharmacyId") pharmacyId: Int): Observable<BaseResponse<List<Contract2>>>

    /**
     * Decodes a structured PharmacyExpire2. The deprecated requestPharmacyExpire below returns
     * only a bare String.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/queryPharmacyStatus")
    fun requestPharmacyExpire2(@Field("pharmacyId") pharmacyId: Int): Observable<BaseResponse<PharmacyExpire2>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacy/selectPharmacyContractDays")
    @kotlin.Deprecated("作废接口")
    fun requestPharmacyExpire(@Field("pharmacyId") pharmacyId: Int): Observable<BaseResponse<String>>

    /**
     * The province code is a String and the screen type an Int, both sent as query keys. The reply
     * is a list of Banner.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/pharmacy/selectCarousel")
    fun requestBanners(
        @Query("provinceCode") provinceCode: String, @Query("screenType") screenType: Int
    ): Observable<BaseResponse<List<Banner>>>

    /**
     * Sends pharmacyId and clerkId as query keys. The data is Any, so the caller reads only the
     * wrapper.
     */
    @GET("/api/app/authenticated/updateAgreementFlag")
    fun agreeAgreement(
        @Query("pharmacyId") pharmacyId: Int,
        @Query("clerkId") clerkId: Int
    ): Observable<BaseResponse<Any>>

    /**
     * A GET keyed by pharmacyId and clerkId that decodes one PharmacyState.
     */
    @GET("/api/app/authenticated/selectPharmacyRealInquiryInfo")
    fun requestPharmacyStateInfo(
        @Query("pharmacyId") pharmacyId: Int,
        @Query("clerkId") clerkId: Int
    ): Observable<BaseResponse<PharmacyState>>

    /**
     * Both notice calls post the pharmacy id under the lower-case key pharmacyid. One returns the
     * mutable list, the other only the unread count.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/announcement/selectMessageForApp")
    fun requestNotices(@Field("pharmacyid") pharmacyId: Int): Observable<BaseResponse<MutableList<Notice>>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/announcement/selectMessageCountForApp")
    fun requestUnreadNoticesCount(@Field("pharmacyid") pharmacyId: Int): Observable<BaseResponse<Int>>

    /**
     * The class code goes as classCode next to pharmacyId, and the reply decodes as a single
     * CollectAddressHint.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/selectIfHasLatitudeAndLongitude")
    fun verifyPharmacyLatLng(
        @Query("pharmacyId") pharmacyId: Int, @Query("classCode") code: String
    ): Observable<BaseResponse<CollectAddressHint>>

    /**
     * locationInfo is one string, so the caller must format the coordinates before the call. The
     * area code goes under areaCode.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/insert")
    fun submitPharmacyLatLng(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("locationInfo") locationInfo: String,
        @Field("address") address: String,
        @Field("areaCode") adCode: String
    ): Observable<BaseResponse<Any>>

    /**
     * pharmacyId fills the {pharmacyid} path segment; for example, 15 gives
     * .../selectInstitutionsByPharmacyid/15. The skip argument defaults to 1 and is sent as the
     * header skipCheckLogin: 1.
     */
    @GET("/api/app/authenticated/general/prescriptionupload/selectInstitutionsByPharmacyid/{pharmacyid}")
    fun requestSortedOrganizations(
        @Path("pharmacyid") pharmacyId: Int,
        @Query("paperApplicationType") pharmacistType: Int,
        @Header("skipCheckLogin") skip: Int = 1
    ): Observable<BaseResponse<MutableList<Organization>>>

    /**
     * Uses the same path-segment and header pattern as requestSortedOrganizations, but under
     * institutions and without paperApplicationType.
     */
    @GET("/api/app/authenticated/general/institutions/selectInstitutionsByPharmacyid/{pharmacyid}")
    fun requestPharmacistOrganizations(
        @Path("pharmacyid") pharmacyId: Int,
        @Header("skipCheckLogin") skip: Int = 1
    ): Observable<BaseResponse<List<Organization>>>

    /**
     * The class code DEPARTMENTTYPE is fixed in the path, as CHANNEL_DRUG_MAX,
     * PHARMACYCANCELREASON and PJOBTITLE are below. Their prefixes differ, so changing only the
     * last segment of one path does not give another.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/basicdata/selectBasicDataListForClasscode/DEPARTMENTTYPE")
    fun requestPhysicianDepartments(): Observable<BaseResponse<List<Department>>>

    @GET("/api/realInquiry/selectCanInquiryOrNot")
    fun checkExcellentInquiry(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<Any>>

    /**
     * Retrofit ignores the order of annotations. All seven fields are required, and the reply
     * decodes as InquiryConditions.
     */
    @POST("/api/app/authenticated/general/queryCanInqueryOrNot")
    @FormUrlEncoded
    fun checkContractValid(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("clerkId") clerkId: Int,
        @Field("type") serviceType: Int,
        @Field("accountType") accountType: Int,
        @Field("loginType") loginType: Int,
        @Field("loginId") loginId: String,
        @Field("locationInfo") locationInfo: String
    ): Observable<BaseResponse<InquiryConditions>>

    /**
     * Posts pharmacyId with the service type under diagnosisType. The data is Any, so only the
     * wrapper tells the result.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/homepage/queryDiagnosisType")
    fun checkServiceEnabled(
        @Field("pharmacyId") pharmacyId: Int, @Field("diagnosisType") serviceType: Int
    ): Observable<BaseResponse<Any>>

    @UncheckLogin
    @GET("/api/app/authenticated/basicdata/selectBasicDataListForClasscode/CHANNEL_DRUG_MAX")
    fun getChannelDrugMax(): Observable<BaseResponse<List<ChannelDrugMaxReason>>>

    @UncheckLogin
    @GET("/api/app/authenticated/basicdata/selectBasicDataListForClasscode/PHARMACYCANCELREASON")
    fun getChatCancelReason(): Observable<BaseResponse<List<ChatCancelReason>>>

    /**
     * A GET keyed by pharmacyId that decodes one AuditProcessConfig and carries no UncheckLogin
     * mark.
     */
    @GET("/api/app/authenticated/general/selectPharmacyAuditProcessConfig")
    fun getPharmacyAuditProcessConfig(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<AuditProcessConfig>>

    /**
     * Paired with readRxAbandonTip, which posts the same pharmacyId together with a type value to
     * the update path.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/selectRejectNotice")
    fun requestRxAbandonTip(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<RxAbandon>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/updateRejectNotice")
    fun readRxAbandonTip(@Field("pharmacyId") pharmacyId: Int, @Field("type") type: Int): Observable<BaseResponse<Unit>>

    /**
     * The queue id goes as newQueueId. requestEnterNotification decodes the same QueueSchedule
     * type but sends the id as incrementid to a different path.
     */
    @GET("/api/app/authenticated/general/selectQueueInfo")
    fun requestAssignPhysician(@Query("newQueueId") queueId: Int): Observable<BaseResponse<QueueSchedule>>

    /**
     * A PUT whose values ride in the query string, with no body. The pharmacy id goes under
     * patientid and the queue id under id.
     */
    @PUT("/api/app/authenticated/general/queuestate/updateQueueStateByCancel")
    fun cancelQueue(@Query("patientid") pharmacyId: Int, @Query("id") queueId: Int): Observable<BaseResponse<Any>>

    @GET("/api/app/authenticated/general/selectQueueStateByQueueCountIdBefore")
    fun requestEnterNotification(@Query("incrementid") queueId: Int): Observable<BaseResponse<QueueSchedule>>

    /**
     * Posts the inquiry id as interviewId and returns RxModifyInfo. requestCanRxInvalidate posts
     * the same key to the abandon path and returns Unit data.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/prescription/canRequestModifyByPharmacy")
    fun requestCanRxModify(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<RxModifyInfo>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/prescription/canRequestAbandonByPharmacy")
    fun requestCanRxInvalidate(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<Unit>>

    /**
     * The modify and invalidate requests both send a caller-built JsonObject as the body, and
     * neither returns data beyond the wrapper.
     */
    @UncheckLogin
    @POST("/api/app/authenticated/general/requestModifyByPharmacy")
    fun requestRxModify(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @POST("/api/app/authenticated/general/requestAbandonByPharmacy")
    fun requestRxInvalidate(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    /**
     * Takes an inquiry id and lists its Snapshot items. The detail call below takes one snapshot
     * id and decodes into the same InquiryDetail type as requestInquiryDetail.
     */
    @GET("/api/app/authenticated/general/prescription/snapshotList")
    fun requestSnapshotList(@Query("interviewId") inquiryId: Int): Observable<BaseResponse<List<Snapshot>>>

    @GET("/api/app/authenticated/general/prescription/snapshotDetail")
    fun requestSnapshotDetail(@Query("snapshotId") snapshotId: Int): Observable<BaseResponse<InquiryDetail>>

    /**
     * The data type argument is nullable, so a null data value is a legal result that the caller
     * must handle. Paging uses pageNo and pageSize instead of the page key used elsewhere.
     */
    @GET("/api/app/authenticated/general/selectRejectNoticeList")
    fun getSelectRejectNoticeList(
        @Query("pharmacyId") pharmacyId: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse<ReviewPartyPage?>>

    /**
     * A null id drops the id key, so the GET goes to the bare path.
     */
    @GET("/api/app/authenticated/general/readRejectNotice")
    fun readRejectNotice(@Query("id") id: Long?): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/medication/strategy/selectRemark")
    fun getRemark(@Field("pharmacyId") pharmacyId: Int): Observable<BaseResponse<String>>

    /**
     * The JsonObject body is checked by the server, and the decision comes back as Boolean data.
     */
    @POST("/api/app/authenticated/general/intelligent/linePatientInfo/canIntellectInterview")
    fun verifySmartInquiry(@Body params: JsonObject): Observable<BaseResponse<Boolean>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/inquiryRecords/isOnlinePayInquiry")
    fun requestOrderInfo(@Query("interviewId") inquiryId: Int): Observable<BaseResponse<OrderInfo>>

    /**
     * The two payment calls both post only interviewId. The first returns a WeChatPayOrder, the
     * second a String result.
     */
    @POST("/api/app/authenticated/WXPay/prepay")
    @UncheckLogin
    @FormUrlEncoded
    fun requestWeChatPayOrder(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<WeChatPayOrder>>

    @POST("/api/app/authenticated/WXPay/getPayResult")
    @UncheckLogin
    @FormUrlEncoded
    fun requestWeChatPayResult(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<String>>

    /**
     * All three arguments are nullable, and each null one is dropped. With only phone set, the
     * query carries just phone=....
     */
    @UncheckLogin
    @GET("/api/pharmacistSettled/client/checkPharmacistSettledPhone")
    fun checkPharmacistSettledPhone(@Query("idCard") cardId: String?, @Query("phone") phone: String?,
                                    @Query("auditId") auditId: Int?): Observable<BaseResponse<Boolean>>

    /**
     * The add and edit pharmacist calls take whole JsonObject bodies, so the field set is decided
     * by the caller.
     */
    @UncheckLogin
    @POST("/api/pharmacistSettled/client/addPharmacistSettled")
    fun addPharmacist(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @POST("/api/pharmacistSettled/client/setPharmacistSettled")
    fun editPharmacist(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/pharmacistSettled/client/delPharmacistSettled")
    fun delPharmacist(
        @Field("auditId") auditId: Int
    ): Observable<BaseResponse<Any>>

    /**
     * Looks up by auditId, while the two-argument requestPharmacistInfo looks up by pharmacy and
     * pharmacist. Both decode PharmacistBean.
     */
    @UncheckLogin
    @GET("/api/pharmacistSettled/client/getPharmacistSettledDetail")
    fun requestAuditPharmacistInfo(
        @Query("auditId") auditId: Int
    ): Observable<BaseResponse<PharmacistBean>>

    @UncheckLogin
    @GET("/api/pharmacistSettled/client/getPharmacistSettledAndPharmacistList")
    fun requestPharmacistList(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<List<PharmacistBean>>>

    /**
     * Overload of requestPharmacistInfo. Two Int query keys select this GET path and the
     * PharmacistBean type instead of the form POST version.
     */
    @UncheckLogin
    @GET("/api/pharmacistSettled/client/getPharmacistDetail")
    fun requestPharmacistInfo(
        @Query("pharmacyId") pharmacyId: Int,
        @Query("pharmacistId") pharmacistId: Int
    ): Observable<BaseResponse<PharmacistBean>>

    @UncheckLogin
    @FormUrlEncoded
    @POST(" /api/pharmacistSettled/client/unbindPharmacist")
    fun unbindPharmacist(@Field("pharmacyId") pharmacyId: Int, @Field("pharmacistId") pharmacistId: Int): Observable<BaseResponse<Any>>

    /**
     * The search text is URL-encoded under search. An empty string still sends search= with no
     * value.
     */
    @UncheckLogin
    @GET("/api/pharmacistSettled/client/getUnbindPharmacistList")
    fun searchPharmacistList(@Query("search") search: String): Observable<BaseResponse<List<PharmacistBean>>>

    @UncheckLogin
    @POST("/api/pharmacistSettled/client/submitBindPharmacist")
    fun bindPharmacist(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @GET("/api/pharmacistSettled/client/getUnbindPharmacistInfo")
    fun requestPharmacistBindInfo(
        @Query("pharmacistId") pharmacistId: Int
    ): Observable<BaseResponse<PharmacistBean>>

    @UncheckLogin
    @POST("/api/pharmacistSettled/client/modifyBindPharmacist")
    fun editBindPharmacist(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    /**
     * Posts only pharmacyId and decodes InquiryUnableState.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/pharmacistReview/pollingReviewStatusByPharmacy")
    fun requestPharmacistCallbackState(
        @Field("pharmacyId") pharmacyId: Int
    ): Observable<BaseResponse<InquiryUnableState>>

    /**
     * The signature travels as text in the form body, not as a multipart file, so its full length
     * lands in the encoded form.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/pharmacistSettled/client/eSignAndEnablePharmacist")
    fun uplaodPharmacistSign(
        @Field("pharmacistId") pharmacistId: Int,
        @Field("pharmacistSign") pharmacistSign: String
    ): Observable<BaseResponse<Any>>

    /**
     * Unlike uploadPic, the reply is decoded straight into UploadPatientRecord with no
     * BaseResponse wrapper.
     */
    @UncheckLogin
    @Multipart
    @POST("/api/app/authenticated/general/uploadPic")
    fun uploadPharmacistPic(
        @Part module: MultipartBody.Part, @Part picName: MultipartBody.Part, @Part file: MultipartBody.Part
    ): Observable<UploadPatientRecord>

    /**
     * Deprecated. The path has no leading slash, so it resolves relative to the base URL's path,
     * not from the host root.
     */
    @UncheckLogin
    @POST("api/app/authenticated/general/intelligent/diseaseRelation/intelligentSuggestion")
    @kotlin.Deprecated("接口作废，交由/api/inquiry/check接口统一检查")
    fun checkIntelligentSuggestion(@Body params: JsonObject): Observable<BaseResponse<IntelligentSuggestion>>

    /**
     * Single and multiple selections travel side by side. diagnosisId and medicineId are nullable
     * Ints, diagnosisIds and medicineIds are nullable strings, and each null one is left out of
     * the form. resourceType defaults to 3.
     */
    @POST("/api/app/authenticated/general/intelligent/diseaseRelation/startFastInterrogation")
    @UncheckLogin
    @FormUrlEncoded
    fun queueSmartInquiry(
        @Field("imageTextToVideo") imageTextToVideo: Int,
        @Field("pharmacyId") pharmacyId: Int,
        @Field("pharmacyType") fixedValue: Int,
        @Field("pharmacyName") pharmacyName: String,
        @Field("clerkId") clerkId: Int,
        @Field("patientAge") age: Int,
        @Field("patientGender") gender: Int,
        @Field("departmentType") departmentId: Int,
        @Field("diseaseRelationId") diagnosisId: Int?,
        @Field("drugId") medicineId: Int?,
        @Field("diseaseRelationIds") diagnosisIds: String?,
        @Field("drugIds") medicineIds: String?,
        @Field("resourceType") source: Int = 3
    ): Observable<BaseResponse<SmartInquiryQueue>>

    @UncheckLogin
    @POST("/api/app/authenticated/general/intelligent/linePatientInfo/add")
    fun submitSmartInquiryInfo(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    /**
     * Uses a relative path. It posts interviewId, doctorId and urlId, and decodes
     * SmartInquiryInfo.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("api/app/authenticated/general/intelligent/diseaseRelation/selectDoctorVideoUrl")
    fun requestSmartInquiryInfo(
        @Field("interviewId") inquiryId: Int,
        @Field("doctorId") physicianId: Int,
        @Field("urlId") videoId: Int
    ): Observable<BaseResponse<SmartInquiryInfo>>

    @UncheckLogin
    @POST("/api/app/authenticated/general/intelligent/linePatientInfo/checkLineDrugLimitInfo")
    @kotlin.Deprecated("接口作废，交由/api/inquiry/check接口统一检查")
    fun checkDrugLimit(@Body params: JsonObject): Observable<BaseResponse<DrugLimitInfo>>

    /**
     * Archived queries add a year field. Every field here is non-null, so patientName must be
     * passed even when empty, while the archived list call accepts null.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/archived/inquiryrecords/queryInquiryRecoresCountByApp")
    fun requestArchivedInquiryRecordFilters(
        @Field("year") year: Int, @Field("pharmacyId") pharmacyId: Int, @Field("startTime") dateStart: String,
        @Field("endTime") dateEnd: String, @Field("patientName") patientName: String, @Field("channel") channel: Int
    ): Observable<BaseResponse<List<InquiryRecordFilter>>>

    /**
     * inquiryState and rxState are nullable. Passing null for both omits interviewStatus and
     * status. The channel argument is sent as resourceType here, but as channel in the count
     * calls.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/archived/inquiryRecords/selectInquiryByPharmacyIdForApp")
    fun requestArchivedInquiryRecordsByFilter(
        @Field("pharmacyId") pharmacyId: Int, @Field("year") year: Int, @Field("startTime") startDate: String,
        @Field("endTime") endDate: String, @Field("patientName") patientName: String?,
        @Field("interviewStatus") inquiryState: Int?, @Field("status") rxState: Int?,
        @Field("page") page: Int, @Field("resourceType") channel: Int
    ): Observable<BaseResponse<InquiryRecordPage>>

    /**
     * Takes the same date and name inputs as the list call, but sends the channel under channel.
     * The reply is the nested InquiryRecordPage.RxStateCount.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/archived/inquiryrecords/queryInquiryRecoresDetailCountByApp")
    @UncheckLogin
    fun requestArchivedInquiryRecordTabsCount(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("year") year: Int,
        @Field("startTime") startDate: String,
        @Field("endTime") endDate: String,
        @Field("patientName") patientName: String?,
        @Field("channel") channel: Int
    ): Observable<BaseResponse<InquiryRecordPage.RxStateCount>>

    /**
     * Needs the year alongside the id, unlike requestInquiryDetail, which posts only interviewId.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/archived/inquiryrecords/queryInquiryRecoresDetailByApp")
    @UncheckLogin
    fun requestArchivedInquiryDetail(
        @Field("interviewId") inquiryId: Int, @Field("year") year: Int
    ): Observable<BaseResponse<InquiryDetail>>

    @UncheckLogin
    @GET("/api/archived/yearsInfo")
    fun requestArchivedYearsInfo(): Observable<BaseResponse<ArchivedYearsInfo>>

    @UncheckLogin
    @GET("/api/app/authenticated/exportRealNameInquiryRecords")
    @Streaming
    fun requestRealNameFile(
        @Query("pharmacyId") pharmacyId: Int?,
        @Query("status") status: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Observable<Response<ResponseBody>>

    @UncheckLogin
    @POST("/api/app/authenticated/general/videoInquiry/startInquiryForNcd")
    fun startInquiryForNcd(@Body params: JsonObject): Observable<BaseResponse<SmartInquiryQueue>>

    /**
     * Only type and message are required. The four nullable ids are each omitted when null, and
     * resourceType defaults to 3.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/startInquiry/errorVideoMessage")
    fun reportSmartVideoErrorInfo(
        @Field("type") type: Int,
        @Field("message") message: String,
        @Field("pharmacyId") pharmacyId: Int?,
        @Field("doctorId") physicianId: Int?,
        @Field("interviewId") inquiryId: Int?,
        @Field("videoId") videoId: Int?,
        @Field("resourceType") source: Int = 3
    ): Observable<BaseResponse<Unit>>

    /**
     * Posts interviewId and doctorId. ncdCompleteInquiry below posts only interviewId to a
     * videoInquiry path.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/intelligent/diseaseRelation/completeInquery")
    fun completeInquiry(
        @Field("interviewId") inquiryId: Int, @Field("doctorId") physicianId: Int
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/videoInquiry/completeInquiryForNcd")
    fun ncdCompleteInquiry(
        @Field("interviewId") inquiryId: Int
    ): Observable<BaseResponse<Unit>>

    /**
     * This path carries v2 under imageInquiry, while cancelInquiryForNcd and completeInquiryForNcd
     * use imageInquiry without a version.
     */
    @POST("/api/app/authenticated/general/imageInquiry/v2/startInquiryForNcd")
    fun chronicDiseaseInquiry(@Body params: JsonObject): Observable<BaseResponse<ChronicDiseaseInquiry>>

    @kotlin.Deprecated("作废接口")
    @POST("/api/app/authenticated/general/imageInquiry/queryIfImageIntelInquiry")
    fun verifySmartTextInquiry(@Body params: JsonObject): Observable<BaseResponse<Boolean>>

    @POST("/api/app/authenticated/general/imageInquiry/startInquiry")
    fun createTextInquiry(@Body params: JsonObject): Observable<BaseResponse<TextInquiryState>>

    /**
     * Deprecated. It posts the same five fields as startTextInquiry to a different path, and both
     * default resourceType to 3.
     */
    @kotlin.Deprecated("作废接口")
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/imageInquiry/insertImageInqueryInfo")
    fun startSmartTextInquiry(
        @Field("pharmacyId") pharmacyId: Int, @Field("pharmacyName") pharmacyName: String,
        @Field("pharmacyType") fixedValue: Int, @Field("doctorId") physicianId: Int,
        @Field("resourceType") source: Int = 3
    ): Observable<BaseResponse<TextInquiryState>>

    @kotlin.Deprecated("作废接口")
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/imageInquiry/start")
    fun startTextInquiry(
        @Field("pharmacyId") pharmacyId: Int, @Field("pharmacyName") pharmacyName: String,
        @Field("pharmacyType") fixedValue: Int, @Field("doctorId") physicianId: Int,
        @Field("resourceType") source: Int = 3
    ): Observable<BaseResponse<TextInquiryState>>

    @kotlin.Deprecated("作废接口")
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/imageInquiry/completeImageInquery")
    fun completeSmartTextInquiry(
        @Field("interviewId") inquiryId: Int, @Field("doctorId") physicianId: Int
    ): Observable<BaseResponse<Unit>>

    /**
     * Looks up by pharmacyId and clerkId, while requestTextInquiryStateById looks up by
     * interviewId. Both decode TextInquiryState.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/imageInquiry/selectPharmacyInqueryInfo")
    fun requestTextInquiryState(
        @Field("pharmacyId") pharmacyId: Int, @Field("clerkId") clerkId: Int
    ): Observable<BaseResponse<TextInquiryState>>

    @FormUrlEncoded
    @POST("/api/app/authenticated/general/imageInquiry/selectPharmacyIsInquiry")
    fun requestTextInquiryStateById(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<TextInquiryState>>

    @FormUrlEncoded
    @POST("/api/app/authenticated/general/imageInquiry/cancelInquery")
    fun cancelTextInquiry(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<Unit>>

    @FormUrlEncoded
    @POST("/api/app/authenticated/general/imageInquiry/cancelInquiryForNcd")
    fun cancelInquiryForNcd(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<Unit>>

    /**
     * urls is a List, so Retrofit writes one urls field per element. Two entries give
     * urls=a&urls=b, and an empty list sends no urls field.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/prescriptionupload/prescriptionInsert")
    fun sumbitRx(
        @Field("pharmacistid") pharmacistId: Int, @Field("pharmacyid") pharmacyId: Int,
        @Field("pharmacyname") pharmacyName: String, @Field("urls") urls: List<String>,
        @Field("paperApplicationType") pharmacistType: Int
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @Multipart
    @POST("/api/app/authenticated/general/prescriptionupload/prescription/upload")
    fun uploadRxPicture(
        @Part pharmacyId: MultipartBody.Part, @Part file: MultipartBody.Part
    ): Observable<BaseResponse<String>>

    /**
     * Four non-null parts built by the caller, including the inquiry id and the file description.
     */
    @Multipart
    @POST("/api/app/authenticated/general/uploadfile/insert")
    fun uploadInquiryPicture(
        @Part inquiryId: MultipartBody.Part, @Part pharmacyId: MultipartBody.Part,
        @Part fileDesc: MultipartBody.Part, @Part file: MultipartBody.Part
    ): Observable<BaseResponse<Unit>>

    /**
     * The Map body is written by the configured converter as one object with string values.
     */
    @POST("/api/app/authenticated/general/imageInquiry/uploadByUrl")
    fun uploadByUrl(@Body map: Map<String, String>): Observable<BaseResponse<Any>>

    @UncheckLogin
    @Multipart
    @POST("/api/uploadPic")
    fun uploadPic(
        @Part module: MultipartBody.Part, @Part file: MultipartBody.Part
    ): Observable<BaseResponse<UploadPatientRecord>>

    // HEAD request; If-Modified-Since carries the cached signature
    @HEAD
    fun getImage(@Url url: String, @Header("If-Modified-Since") signature: String?): Observable<Response<Void>>

    /**
     * The pharmacy id fills the {patientid} path segment, and clerkId goes in the query.
     */
    @GET("/api/app/authenticated/general/selectInquiryRecordsByPatientIsInquiry/{patientid}")
    fun requestInquiryState(
        @Path("patientid") pharmacyId: Int, @Query("clerkId") clerkId: Int
    ): Observable<BaseResponse<InquiryState>>

    @UncheckLogin
    @POST("/api/app/authenticated/inquiryrecords/cancelInquiryByPaient")
    fun cancelChat(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    /**
     * A null accId drops that key, leaving only interviewId in the query.
     */
    @UncheckLogin
    @GET("/api/inquiryrecords/queryRoomInfo")
    fun getJoinChannelInfo(@Query("accId") accId: String?, @Query("interviewId") interviewId: Int): Observable<BaseResponse<JoinChannel>>

    /**
     * type defaults to 2 and is sent as inquirytype. The pharmacy id goes under patientid.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacistqueuestate/insert")
    fun consultQueue(
        @Field("pharmacistid") pharmacistId: Int, @Field("patientid") pharmacyId: Int,
        @Field("clerkId") clerkId: Int, @Field("inquirytype") type: Int = 2
    ): Observable<BaseResponse<ConsultQueue>>

    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacistqueuestate/selectQueueStateByQueueCountIdBeforeForAPP")
    fun requestConsultEnterNotification(
        @Field("id") queueId: Int, @Field("pharmacistid") pharmacistId: Int
    ): Observable<BaseResponse<ConsultQueue>>

    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacistqueuestate/updatePharmacistQueueStateByCancelForAPP")
    fun cancelConsultQueue(@Field("id") queueId: Int, @Field("pharmacistid") pharmacistId: Int): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacistinquiryrecords/cancelSocketByPharmacyForAPP")
    fun cancelConsult(@Field("interviewId") inquiryId: Int): Observable<BaseResponse<Any>>

    /**
     * The message is form-encoded, so line breaks and non-ASCII text are sent as percent escapes.
     * The Int data is the server's reply value.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/writtenrecords/insert")
    fun saveInquiryMessage(
        @Field("interviewid") inquiryId: Int, @Field("doctorid") physicianId: Int,
        @Field("patientid") pharmacyId: Int, @Field("sender") sender: Int,
        @Field("sendcontent") message: String, @Field("operatorid") operatorId: Int
    ): Observable<BaseResponse<Int>>

    /**
     * Decodes the same Login type as login, but sends only a pharmacy id and a clerk id, with no
     * password or captcha field.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/login/appPharmacyShopLogin")
    fun loginWithoutVerify(@Field("pharmacyId") pharmacyId: Int, @Field("clerkId") staffId: Int): Observable<BaseResponse<Login>>

    /**
     * Deprecated form overload with two signature strings. The multipart overload below covers
     * three roles, each as text plus file.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryrecords/updateEmployeeSignsForApp")
    @kotlin.Deprecated("作废接口")
    fun submitStaffSignatures(
        @Field("interviewId") inquiryId: Int, @Field("deployeeSign") deploySignature: String,
        @Field("employeeSign") approveSignature: String
    ): Observable<BaseResponse<Any>>

    /**
     * Every part except inquiryId is nullable, so any role that is not signed is left out of the
     * multipart body.
     */
    @UncheckLogin
    @Multipart
    @POST("/api/app/authenticated/general/inquiryrecords/updateEmployeeSignsForAppNew")
    fun submitStaffSignatures(
        @Part inquiryId: MultipartBody.Part,
        @Part auditSign: MultipartBody.Part?,
        @Part auditSignFile: MultipartBody.Part?,
        @Part deploySign: MultipartBody.Part?,
        @Part deploySignFile: MultipartBody.Part?,
        @Part approveSign: MultipartBody.Part?,
        @Part approveSignFile: MultipartBody.Part?
    ): Observable<BaseResponse<Any>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryrecords/queryEmployeeSignsForApp")
    fun requestStaffSignatures(@Field("pharmacyId") pharmacyId: Int): Observable<BaseResponse<StaffSignatures>>

    /**
     * patientName, drugsName and diagnosisName are dropped when null. status and page are always
     * sent.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/prescriptionupload/selectfindAuditapplicationRecordsForNcd")
    fun requestChronicDiseaseByFilter(
        @Query("pharmacyid") pharmacyId: Int, @Query("status") status: Int,
        @Query("startTime") startDate: String, @Query("endTime") endDate: String,
        @Query("patientName") patientName: String?, @Query("drugName") drugsName: String?,
        @Query("diseaseName") diagnosisName: String?, @Query("page") page: Int
    ): Observable<BaseResponse<ChronicDiseasePrescriptionPage>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/prescriptionupload/selectCountAuditapplicationRecordsForNcd")
    fun requestChronicDiseaseFilters(
        @Query("pharmacyid") pharmacyId: Int, @Query("startTime") startDate: String,
        @Query("endTime") endDate: String, @Query("patientName") patientName: String?,
        @Query("drugName") drugsName: String?, @Query("diseaseName") diagnosisName: String?
    ): Observable<BaseResponse<MutableList<ChronicDiseasePrescriptionFilter>>>

    /**
     * Takes an untyped HashMap body, so any keys and value types go straight to the converter.
     * ncdCompleteInquiry instead posts a single form field.
     */
    @POST("/api/app/authenticated/general/imageInquiry/completeInquiryForNcd")
    fun completeInquiryForNcd(@Body map: HashMap<Any, Any>): Observable<BaseResponse<Unit>>

    /**
     * The inquiry id is sent as prescriptionid and the organization id as institutionid.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryrecords/insertByFastForApp")
    fun applyAudit(
        @Field("pharmacyid") pharmacyId: Int,
        @Field("pharmacyname") pharmacyName: String,
        @Field("applicationtype") fixedValue: Int,
        @Field("institutionid") organId: Int,
        @Field("prescriptionid") inquiryId: Int
    ): Observable<BaseResponse<Any>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/prescriptionupload/selectCountAuditapplicationRecords")
    fun requestRxRecordFilters(
        @Query("pharmacyid") pharmacyId: Int, @Query("type") type: Int,
        @Query("startTime") dateStart: String, @Query("endTime") dateEnd: String
    ): Observable<BaseResponse<List<RxRecordFilter>>>

    /**
     * All six query values are required Ints and strings, so no filter can be left out, unlike the
     * nullable inquiry filters.
     */
    @UncheckLogin
    @GET("/api/app/authenticated/general/prescriptionupload/selectfindAuditapplicationRecords")
    fun requestRxRecordsByFilter(
        @Query("pharmacyid") pharmacyId: Int, @Query("type") rxType: Int,
        @Query("status") rxState: Int, @Query("startTime") dateStart: String,
        @Query("endTime") dateEnd: String, @Query("page") page: Int
    ): Observable<BaseResponse<RxRecordPage>>

    /**
     * A null prescriptionDate omits that field, leaving pharmacyId and page.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/getPrintPrescriptionListForApp")
    fun getPrintPrescription(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("prescriptionDate") prescriptionDate: String?,
        @Field("page") page: Int
    ): Observable<BaseResponse<PrintPrescription>>

    /**
     * The only JsonArray body in this interface. The array is sent as the top-level JSON value.
     */
    @UncheckLogin
    @POST("/api/PrescriptionEx/savePrescriptAmount")
    fun saveRxAmount(@Body params: JsonArray): Observable<BaseResponse<Unit>>

    /**
     * Sends interviewDate where the archived version sends year. patientName is non-null here.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryrecords/queryInquiryRecoresCountByAppES")
    fun requestInquiryRecordFilters(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("interviewDate") inquiryDate: String,
        @Field("startTime") startDate: String,
        @Field("endTime") endDate: String,
        @Field("patientName") patientName: String,
        @Field("channel") channel: Int
    ): Observable<BaseResponse<List<InquiryRecordFilter>>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryrecords/queryInquiryRecoresDetailCountByAppES")
    fun requestInquiryRecordTabsCount(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("interviewDate") inquiryDate: String,
        @Field("startTime") startDate: String,
        @Field("endTime") endDate: String,
        @Field("patientName") patientName: String?,
        @Field("channel") channel: Int
    ): Observable<BaseResponse<InquiryRecordPage.RxStateCount>>

    /**
     * Same fields as requestArchivedInquiryRecordsByFilter minus year. A null inquiryState or
     * rxState removes interviewStatus or status.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryRecords/selectInquiryByPharmacyIdForAppES")
    fun requestInquiryRecordsByFilter(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("startTime") startDate: String,
        @Field("endTime") endDate: String,
        @Field("patientName") patientName: String?,
        @Field("interviewStatus") inquiryState: Int?,
        @Field("status") rxState: Int?,
        @Field("page") page: Int,
        @Field("resourceType") channel: Int
    ): Observable<BaseResponse<InquiryRecordPage>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/inquiryrecords/queryInquiryRecoresDetailByApp")
    fun requestInquiryDetail(
        @Field("interviewId") inquiryId: Int
    ): Observable<BaseResponse<InquiryDetail>>

    /**
     * This call and autoSubmitAuditHint GET the same path with the same query, but decode into
     * different types. Any change to that reply affects both.
     */
    @GET("/api/app/authenticated/general/pharmacy/autoSubmitAuditHint")
    fun requestInquiryRecordTopHint(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<InquiryRecordTopHint>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/pharmacy/autoSubmitAuditHint")
    fun autoSubmitAuditHint(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<AutoSubmitAuditHintModel>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/pharmacy/autoSubmitAuditOption")
    fun autoSubmitAuditOption(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<AutoSubmitAuditOptionModel>>

    /**
     * The two Booleans are sent as true or false text, and a null organId drops the organId field.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/pharmacy/updateAutoSubmitAuditOption")
    fun updateAutoSubmitAuditOption(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("autoSubmit") autoSubmit: Boolean,
        @Field("offlineFlag") offlineFlag: Boolean,
        @Field("organId") organId: Int?
    ): Observable<BaseResponse<Any>>

    /**
     * A DELETE with the clerk id in the path and no body. The skipCheckLogin header defaults to 1.
     */
    @DELETE("/api/app/authenticated/general/clerk/delete/{clerkid}")
    fun deleteStaff(
            @Path("clerkid") id: Int,
            @Header("skipCheckLogin") skip: Int = 1
    ): Observable<BaseResponse<Any>>

    @UncheckLogin
    @GET("/api/app/authenticated/baidu/getVerifyToken")
    fun getBaiduVerifyToken(@Query("pharmacyId") pharmacyId: Int): Observable<BaseResponse<BaiduFaceToken>>

    /**
     * The name, card number and verify token are all required form fields. The token is taken from
     * getBaiduVerifyToken's reply by the caller.
     */
    @FormUrlEncoded
    @POST("/api/app/authenticated/baidu/submitIdCardInfo")
    fun submitBaiduIdCardInfo(
        @Field("idName") idName: String,
        @Field("idCardNo") idCardNo: String,
        @Field("verifyToken") verifyToken: String
    ): Observable<BaseResponse<Unit>>

    /**
     * Takes no pharmacyId, unlike the two western searches. Those share fields and
     * MedicineWesternPage, but post to different paths.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/chineseDrugs/queryDrugsForApp")
    fun searchChineseMedicine(
        @Field("drugName") query: String, @Field("page") page: Int
    ): Observable<BaseResponse<MedicineChinesePage>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/linePatientInfo/selectDrugForChoose")
    fun searchWesternMedicine(
        @Field("pharmacyId") pharmacyId: Int, @Field("drugName") query: String,
        @Field("page") page: Int
    ): Observable<BaseResponse<MedicineWesternPage>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/linePatientInfo/selectDrugForNcdApp")
    fun searchWesternChronicDiseaseMedicine(
        @Field("pharmacyId") pharmacyId: Int, @Field("drugName") query: String,
        @Field("page") page: Int
    ): Observable<BaseResponse<MedicineWesternPage>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/intelligent/linePatientInfo/queryDrugDiseaseList")
    @kotlin.Deprecated("作废接口")
    fun requestMedicineDiagnosis(@Field("drugId") medicineId: Int): Observable<BaseResponse<List<MedicineDiagnosis>>>

    /**
     * Deprecated and relative. It resolves against the base URL's path, as the two
     * checkDiagnosisMatch calls do.
     */
    @UncheckLogin
    @kotlin.Deprecated("作废接口")
    @POST("api/app/authenticated/chineseDrug/selectDiagnose")
    fun requestMedicinesChineseDiagnosis(
        @Body params: JsonObject
    ): Observable<BaseResponse<List<MedicineDiagnosis>>>

    @UncheckLogin
    @kotlin.Deprecated("作废接口")
    @POST("/api/app/authenticated/general/intelligent/linePatientInfo/queryProtoDrugDiseaseList")
    fun requestMedicinesDiagnosis(@Body params: JsonObject): Observable<BaseResponse<List<MedicineDiagnosis>>>

    @UncheckLogin
    @POST("api/app/authenticated/chineseDrug/checkDiagnosisMatchDrug")
    @kotlin.Deprecated("接口作废，交由/api/inquiry/check接口统一检查")
    fun checkDiagnosisMatchChinese(@Body params: JsonObject): Observable<BaseResponse<MedicineMatch>>

    @UncheckLogin
    @kotlin.Deprecated("接口作废，交由/api/inquiry/check接口统一检查")
    @POST("api/app/authenticated/linePatientInfo/v2/checkDiagnosisMatchDrug")
    fun checkDiagnosisMatchWestern(@Body params: JsonObject): Observable<BaseResponse<MedicineMatch>>

    /**
     * An absolute path under chineseDrug that returns Boolean data for the JsonObject body.
     */
    @POST("/api/app/authenticated/chineseDrug/canIntellectInquiry")
    fun verifyChineseSmartInquiry(@Body params: JsonObject): Observable<BaseResponse<Boolean>>

    /**
     * drugNames is one String, so several names must already be joined by the caller.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/intelligent/linePatientInfo/ifNameDiagnoseCorrect")
    @kotlin.Deprecated("接口作废，交由/api/inquiry/check接口统一检查")
    fun verifyPatientName(@Field("name") patientName: String, @Field("drugNameArr") drugNames: String): Observable<BaseResponse<Unit>>

    @kotlin.Deprecated("作废接口")
    @POST("/api/app/authenticated/general/linePatientInfo/insertLinePatientInfoByApp")
    fun submitInquiryInfo(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    /**
     * Both video references are strings, sent as doctorUrl and pharmacyKey next to the three ids.
     */
    @UncheckLogin
    @POST("/api/app/authenticated/general/intelligent/intelligence/insertPharmacyVideo")
    @FormUrlEncoded
    fun submitUploadRecordInfo(
        @Field("pharmacyId") pharmacyId: Int, @Field("interviewId") inquiryId: Int,
        @Field("doctorId") physicianId: Int, @Field("doctorUrl") physicianVideo: String,
        @Field("pharmacyKey") recordVideo: String
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("api/app/authenticated/general/linePatientInfo/selectDrugCommonName")
    fun searchMedicineCommonName(
        @Field("pharmacyId") pharmacyId: Int, @Field("drugName") query: String
    ): Observable<BaseResponse<List<MedicineCommonName>>>

    /**
     * Returns an Int, not a Boolean. The meaning of each value is set by the server.
     */
    @GET("/api/app/authenticated/general/linePatientInfo/selectIsViolationDrug")
    fun verifyViolationMedicine(@Query("drugId") medicineId: Int): Observable<BaseResponse<Int>>

    /**
     * The Chinese and western diagnosis lookups mirror each other. The by-name calls send
     * diagnosisName, and the usual-diagnosis calls take no input.
     */
    @UncheckLogin
    @GET("api/app/authenticated/general/diseaseRelation/selectChinesedrugDiagnosisByName")
    fun getChineseDiagnosis(@Query("diagnosisName") diagnosisName: String): Observable<BaseResponse<List<MedicineDiagnosis>>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/diseaseRelation/selectHistoryChinesedrugsDiagnosis")
    fun getChineseUsualDiagnosis(): Observable<BaseResponse<List<MedicineDiagnosis>>>

    @UncheckLogin
    @GET("api/app/authenticated/general/diseaseRelation/selectDiagnosisByName")
    fun getWesternDiagnosis(@Query("diagnosisName") diagnosisName: String): Observable<BaseResponse<List<MedicineDiagnosis>>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/diseaseRelation/selectHistoryDiagnosis")
    fun getWesternUsualDiagnosis(): Observable<BaseResponse<List<MedicineDiagnosis>>>

    /**
     * Relative path. The JsonObject body is checked and decoded into InquiryCheckResult.
     */
    @UncheckLogin
    @POST("api/inquiry/checkLinePatientInfoQuery")
    fun inquiryCheck(@Body params: JsonObject): Observable<BaseResponse<InquiryCheckResult>>

    @UncheckLogin
    @POST("/api/medication/strategy/checkStrategyForOneInquiryOneLabelDrug")
    fun checkMedicineLabel(@Body params: JsonObject): Observable<BaseResponse<MedicineLabelList>>

    @UncheckLogin
    @kotlin.Deprecated("接口作废，交由/api/inquiry/check接口统一检查")
    @POST("/api/medication/strategy/checkMultiDepartmentMedicationForApp")
    fun checkMedicineManySubjects(@Body params: JsonObject): Observable<BaseResponse<List<MedicineSimple>>>

    @UncheckLogin
    @kotlin.Deprecated("接口作废，交由/api/inquiry/check接口统一检查")
    @POST("/api/app/authenticated/general/diseaseRelation/returnVisitVoucherUploadCheck")
    fun checkReturnVisitVoucher(@Body params: JsonObject): Observable<BaseResponse<ReturnVisitVoucherCheck>>

    /**
     * A single text field, nameOrPhone, carries either kind of input next to pharmacyId.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/linePatientInfo/getPatientInfoByNameOrPhone")
    fun getPatientInfoByNameOrPhone(
        @Field("pharmacyId") pharmacyId: Int, @Field("nameOrPhone") nameOrPhone: String
    ): Observable<BaseResponse<List<PatientInfo>>>

    @UncheckLogin
    @GET("/api/app/authenticated/general/linePatientInfo/reInterview")
    fun requestAgainInquiryInfo(@Query("interviewId") inquiryId: Int): Observable<BaseResponse<InquiryAgainModel>>

    @POST("api/app/selectDrugInfoForPharmacy")
    @UncheckLogin
    @FormUrlEncoded
    fun selectDrugInfoForPharmacy(
            @Field("drugName") drugName: String,
            @Field("page") page: Int
    ): Observable<BaseResponse<MedicineSearchResult>>

    /**
     * Six required text parts and two nullable file parts, and a null file part is left out. The
     * reply data is an Int.
     */
    @POST("api/app/insertPharmacyDrug")
    @Multipart
    @UncheckLogin
    fun insertPharmacyDrug(
        @Part pharmacyId: MultipartBody.Part,
        @Part pharmacyName: MultipartBody.Part,
        @Part drugName: MultipartBody.Part,
        @Part manufacturer: MultipartBody.Part,
        @Part specification: MultipartBody.Part,
        @Part approvalNumber: MultipartBody.Part,
        @Part pharmacyFile: MultipartBody.Part?,
        @Part explainFile: MultipartBody.Part?
    ): Observable<BaseResponse<Int>>

    /**
     * Uses the same parts as insertPharmacyDrug, with tempId first.
     */
    @POST("api/app/updatePharmacyDrug")
    @Multipart
    @UncheckLogin
    fun updatePharmacyDrug(
        @Part tempId: MultipartBody.Part,
        @Part pharmacyId: MultipartBody.Part,
        @Part pharmacyName: MultipartBody.Part,
        @Part drugName: MultipartBody.Part,
        @Part manufacturer: MultipartBody.Part,
        @Part specification: MultipartBody.Part,
        @Part approvalNumber: MultipartBody.Part,
        @Part pharmacyFile: MultipartBody.Part?,
        @Part explainFile: MultipartBody.Part?
    ): Observable<BaseResponse<Int>>

    /**
     * All five query values are required, so commonName and time are sent even when empty, for
     * example as commonName=.
     */
    @GET("api/app/drug/pharmacySelectDrug")
    @UncheckLogin
    fun getPharmacySelectDrug(
            @Query("pharmacyId") pharmacyId: Int,
            @Query("commonName") commonName: String,
            @Query("time") time: String,
            @Query("reviewid") reviewid: Int,
            @Query("page") page: Int
    ): Observable<BaseResponse<MedicineRegisterRecordFilter>>

    @POST("/api/erpPreInquiry/bindErpDrugAndDrug")
    @UncheckLogin
    fun bindErpDrugAndDrug(@Body params: JsonObject): Observable<BaseResponse<Unit>>

    /**
     * A GET that removes a drug identified by drugId in the query.
     */
    @GET("api/app/delDrug")
    @UncheckLogin
    fun delDrug(
        @Query("drugId") drugId: Int
    ): Observable<BaseResponse<Unit>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/erpPreInquiry/selectErpInquiryDetail")
    fun requestErpInquiryDetail(@Field("orderNum") orderNum: String): Observable<BaseResponse<ErpInquiry>>

    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/erpPreInquiry/selectErpInquiryCountForApp")
    fun requestPreOpenOrderFilters(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String
    ): Observable<BaseResponse<PreOpenOrderStateTabData>>

    /**
     * A null rxState drops status. The other four fields are always sent.
     */
    @UncheckLogin
    @FormUrlEncoded
    @POST("/api/app/authenticated/general/erpPreInquiry/selectErpInquiryListForApp")
    fun requestPreOpenOrderRecordByFilter(
        @Field("pharmacyId") pharmacyId: Int,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("status") rxState: Int?,
        @Field("page") page: Int
    ): Observable<BaseResponse<PreOpenOrderPage>>

    /**
     * The reply is decoded straight into JobTitleRows, with no BaseResponse wrapper.
     */
    @UncheckLogin
    @GET("/api/basicdata/selectBasicDataListForClasscode/PJOBTITLE")
    fun getJobTitle(): Observable<JobTitleRows>

    @GET
    fun requestOAuth(
        @Url path: String,
        @Query("grant_type") type: String,
        @Query("scope") scope: String,
        @Query("client_id") id: String,
        @Query("client_secret") secret: String
    ): Observable<OAuth>
}
