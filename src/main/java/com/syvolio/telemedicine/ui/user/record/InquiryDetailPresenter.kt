/*
 * Presenter for the inquiry detail screen. It loads an inquiry, live or archived, together with
 * its snapshot list and the pharmacy's audit process config, and hands the merged result to the
 * view. It also loads single snapshots, lists organizations for an audit, applies for an audit,
 * fetches staff signatures and saves a prescription amount. Calls that need the cached pharmacy
 * return silently when none is cached. Every request goes through subscribe with a BaseObserver,
 * and the view is always reached through a null-safe call.
 */
package com.syvolio.telemedicine.ui.user.record

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class InquiryDetailPresenter : BasePresenter<InquiryDetailContract.View>(), InquiryDetailContract.Presenter {

    /**
     * A year above zero selects the archived endpoint; zero or a negative value uses the live one.
     */
    override fun requestInquiryDetail(inquiryId: Int, year: Int) {
        val service = createApi(ApiService::class.java)
        val detailObservable: Observable<BaseResponse<InquiryDetail>>
        if (year > 0) {
            detailObservable = service.requestArchivedInquiryDetail(inquiryId, year)
        } else {
            detailObservable = service.requestInquiryDetail(inquiryId)
        }
        // The snapshot list is requested alongside the detail, not after it.
        val snapshotObservable = service.requestSnapshotList(inquiryId)
        // With no pharmacy cached, an empty response stands in, so nothing is requested for the
        // audit config.
        val configObservable = CacheUtil.getPharmacy()?.pharmacyId?.let {
            service
                .getPharmacyAuditProcessConfig(it)
        } ?: Observable.just(BaseResponse())

        // Merge the detail with its snapshots and the pharmacy's audit process config
        val inquiryDetailObservable =
            Observable.zip(
                detailObservable,
                snapshotObservable,
                configObservable
            ) { inquiryDetail, snapshotList, auditProcessConfig ->
                val baseResponse = BaseResponse<InquiryDetail>()
                // The merged response copies success, code and message from the detail response
                // only, so a failed snapshot or config response does not fail the whole. An error
                // thrown by any of the three sources ends the zip and reaches onError instead.
                baseResponse.success = inquiryDetail.success
                baseResponse.code = inquiryDetail.code
                baseResponse.message = inquiryDetail.message
                // When the detail data is null, the snapshots and config are dropped. Otherwise
                // they are set on that same object.
                baseResponse.data = inquiryDetail.data?.also {
                    it.snapshots = snapshotList.data
                    it.auditProcessConfig = auditProcessConfig.data
                }
                return@zip baseResponse
            }

        subscribe(inquiryDetailObservable, object : BaseObserver<InquiryDetail>(view) {
            override fun onSuccess(data: InquiryDetail?) {
                // A successful response with null data leaves the view unchanged and reports no
                // error.
                data?.let { view?.updateInquiryDetail(it) }
            }

            // Both the failure path and the error path run the default handling first, then tell
            // the view that loading failed.
            override fun onFailure(response: BaseResponse<InquiryDetail>) {
                super.onFailure(response)
                view?.loadInquiryDetailError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadInquiryDetailError()
            }
        })
    }

    override fun requestSnapshotDetail(snapshotId: Int) {
        // The loading dialog is shown before the request, and each of the three callbacks
        // dismisses it.
        view?.showLoadingDialog()
        subscribe(createApi(ApiService::class.java).requestSnapshotDetail(snapshotId), object : BaseObserver<InquiryDetail>(view) {
            override fun onSuccess(data: InquiryDetail?) {
                super.onSuccess(data)
                view?.dismissLoadingDialog()
                data?.let { view?.updateSnapshot(it) }
            }

            override fun onFailure(response: BaseResponse<InquiryDetail>) {
                super.onFailure(response)
                view?.dismissLoadingDialog()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun requestOrganizations() {
        val pharmacy = CacheUtil.getPharmacy() ?: return

        subscribe(createApi(ApiService::class.java).requestOrganizations(pharmacy.pharmacyId),
            object : BaseObserver<List<Organization>>() {
                override fun onSuccess(data: List<Organization>?) {
                    // An empty list gets the same toast as a failed request.
                    if (data != null && data.size > 0) {
                        view?.showOrganPicker(data)
                    } else {
                        showToast(R.string.inquiry_detail_select_audit_organ_empty)
                    }
                }

                // No super call here, so the default failure handling is skipped and only this
                // toast is shown.
                override fun onFailure(response: BaseResponse<List<Organization>>) {
                    showToast(R.string.inquiry_detail_select_audit_organ_empty)
                }
            })
    }

    override fun applyAudit(inquiryId: Int, organId: Int) {

        val pharmacy = CacheUtil.getPharmacy() ?: return
        // Progress is shown only after the pharmacy check, so a missing pharmacy leaves no
        // progress to dismiss.
        view?.showApplyAuditProgress()
        subscribe(
            createApi(ApiService::class.java)
                .applyAudit(pharmacy.pharmacyId, pharmacy.pharmacyName, 1, organId, inquiryId),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    showToast(R.string.inquiry_detail_apply_audit_success)
                    view?.dismissApplyAuditProgress()
                    // Year 0 reloads from the live endpoint. The posted event lets other
                    // subscribers of RefreshInquiryRecordEvent refresh as well.
                    requestInquiryDetail(inquiryId, 0)
                    EventBus.getDefault().post(RefreshInquiryRecordEvent())
                }

                override fun onFailure(response: BaseResponse<Any>) {
                    super.onFailure(response)
                    view?.dismissApplyAuditProgress()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissApplyAuditProgress()
                }
            })
    }

    override fun requestStaffSignatures() {
        val pharmacy = CacheUtil.getPharmacy() ?: return

        subscribe(createApi(ApiService::class.java).requestStaffSignatures(pharmacy.pharmacyId),
            object : BaseObserver<StaffSignatures>() {
                override fun onSuccess(data: StaffSignatures?) {
                    if (data != null) {
                        // A null result is treated as an error and gets a toast.
                        view?.gotoSelectStaffSignature(data)
                    } else {
                        showToast(R.string.inquiry_detail_select_staffs_error)
                    }
                }

                override fun onFailure(response: BaseResponse<StaffSignatures>) {
                    showToast(R.string.inquiry_detail_select_staffs_error)
                }
            })
    }

    override fun submitRxAmount(inquiryId: Int, rxId: String, amount: String) {
        // The body is a one-element JSON array holding the inquiry id, prescription id and amount,
        // with the amount kept as the given string.
        val jsonArray = JsonArray()
        val rxAmount = JsonObject()
        rxAmount.addProperty("interviewid", inquiryId)
        rxAmount.addProperty("prescriptionid", rxId)
        rxAmount.addProperty("prescriptionamount", amount)
        jsonArray.add(rxAmount)

        val observable = createApi(ApiService::class.java).saveRxAmount(jsonArray)
        subscribe(observable, object : BaseObserver<Unit>() {
            // The toast uses the server's message and falls back to a fixed success text when the
            // message is null. The view is updated with the submitted rxId and amount, not with
            // values from the response.
            override fun onSuccess(resp: BaseResponse<Unit>?) {
                showToast(resp?.message ?: "处方金额保存成功")
                view?.updateRxAmount(rxId, amount)
            }
        })
    }
}
