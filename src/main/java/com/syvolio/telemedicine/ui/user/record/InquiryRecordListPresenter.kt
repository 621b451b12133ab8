/*
 * Turns inquiry-record screen actions into ApiService calls and hands each result back to the
 * attached view. Every request goes through subscribe with a BaseObserver; onSuccess forwards
 * non-null data to the matching View callback and shows a toast when data is null, except the
 * invalidate check, which ignores its Unit payload. The page, count and signature requests return
 * quietly when no pharmacy is cached, while the single-inquiry requests call showLoading first and
 * pass the view into their observer. All callbacks go through view?, so a detached view simply
 * drops results.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.RxModifyInfo
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.data.event.UpdateInquiryRecordPayResultEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

import org.greenrobot.eventbus.EventBus

class InquiryRecordListPresenter : BasePresenter<InquiryRecordListContract.View>(), InquiryRecordListContract.Presenter {

    override fun requestInquiryRecordsByFilter(
        filter: InquiryRecordFilter,
        dateStart: String,
        dateEnd: String,
        name: String,
        rxState: Int,
        page: Int,
        channel: Int
    ) {
        // Without a cached pharmacy there is no pharmacyId to query, so nothing is sent and the
        // view gets no callback, not even loadMoreError.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        // Default values become null: a blank name, filter id -1 and rxState 0 each send null; for
        // example rxState 2 with name " " sends rxState 2 and name null.
        subscribe(createApi(ApiService::class.java).requestInquiryRecordsByFilter(
            pharmacy.pharmacyId,
            dateStart,
            dateEnd,
            name.takeIf { !it.isBlank() },
            filter.id.takeIf { it != -1 },
            rxState.takeIf { it != 0 },
            page,
            channel
        ), object : BaseObserver<InquiryRecordPage>() {
            override fun onSuccess(data: InquiryRecordPage?) {
                data?.let {
                    view?.updateInquiryRecordPage(it)
                }
            }

            // Both failure paths keep the base handling and then tell the view through
            // loadMoreError.
            override fun onFailure(response: BaseResponse<InquiryRecordPage>) {
                super.onFailure(response)
                view?.loadMoreError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadMoreError()
            }
        })
    }

    override fun requestInquiryRecordsTabsCount(
        filter: InquiryRecordFilter,
        dateStart: String,
        dateEnd: String,
        name: String,
        channel: Int
    ) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        // CompositeDisposable.clear disposes everything the composite holds at this point, before
        // the count request is subscribed.
        mCompositeDisposable.clear()
        subscribe(createApi(ApiService::class.java).requestInquiryRecordTabsCount(
            pharmacy.pharmacyId,
            dateStart,
            dateStart,
            dateEnd,
            name.takeIf { !it.isBlank() },
            channel
        ), object : BaseObserver<InquiryRecordPage.RxStateCount>() {
            override fun onSuccess(data: InquiryRecordPage.RxStateCount?) {
                data?.let { view?.updateRxStateCount(it) }
            }
        })
    }

    override fun requestStaffSignatures(record: InquiryRecord) {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        // This observer gets no view and no showLoading comes before it; a null body and a failed
        // response both end in the same select-staffs error toast.
        subscribe(createApi(ApiService::class.java).requestStaffSignatures(pharmacy.pharmacyId), object : BaseObserver<StaffSignatures>() {
            override fun onSuccess(data: StaffSignatures?) {
                data?.let {
                    view?.gotoSelectStaffSignature(record, it)
                } ?: run {
                    showToast(R.string.inquiry_detail_select_staffs_error)
                }
            }

            // Overrides without calling super, so this toast is the only handling for a failed
            // response.
            override fun onFailure(response: BaseResponse<StaffSignatures>) {
                showToast(R.string.inquiry_detail_select_staffs_error)
            }
        })
    }

    override fun requestAgainInquiryInfo(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java).requestAgainInquiryInfo(inquiryId),
            object : BaseObserver<InquiryAgainModel>(view) {
                override fun onSuccess(data: InquiryAgainModel?) {
                    data?.let {
                        view?.showAgainInquiryInfo(inquiryId, it)
                    } ?: run { showToast(R.string.pay_order_request_failed) }
                }
            })
    }

    override fun requestOrderInfo(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java).requestOrderInfo(inquiryId),
            object : BaseObserver<OrderInfo>(view) {
            override fun onSuccess(data: OrderInfo?) {
                data?.let {
                    view?.showOrderDialog(inquiryId, it)
                } ?: run { showToast(R.string.pay_order_request_failed) }
            }
        })
    }

    override fun requestWeChatPayOrder(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java).requestWeChatPayOrder(inquiryId),
            object : BaseObserver<WeChatPayOrder>(view) {
                override fun onSuccess(data: WeChatPayOrder?) {
                    data?.let {
                        view?.pay(inquiryId, it)
                    } ?: run { showToast(R.string.pay_order_create_failed) }
                }

                override fun onFailure(response: BaseResponse<WeChatPayOrder>) {
                    super.onFailure(response)
                    // Response code 3 also posts UpdateInquiryRecordPayResultEvent for this
                    // inquiry on the default EventBus, after the base failure handling.
                    if (response.code == 3) {
                        EventBus.getDefault().post(UpdateInquiryRecordPayResultEvent(inquiryId))
                    }
                }
            })
    }

    override fun requestWeChatPayResult(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java).requestWeChatPayResult(inquiryId),
            object : BaseObserver<String>(view) {
                // The pay result is passed on as the raw string the API returns; null data shows
                // the pay-result toast instead.
                override fun onSuccess(data: String?) {
                    data?.let {
                        view?.payResult(it)
                    } ?: run { showToast(R.string.pay_result_request_failed) }
                }
            })
    }

    override fun requestCanRxModify(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java).requestCanRxModify(inquiryId),
            object : BaseObserver<RxModifyInfo>(view) {
                override fun onSuccess(data: RxModifyInfo?) {
                    data?.let {
                        view?.showRxModifyDialog(inquiryId, it)
                    } ?: run { showToast(R.string.pay_order_request_failed) }
                }
            })
    }

    override fun requestCanRxInvalidate(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java).requestCanRxInvalidate(inquiryId),
            object : BaseObserver<Unit>(view) {

                // The Unit body carries nothing, so any successful response, even with null data,
                // opens the invalidate dialog.
                override fun onSuccess(data: Unit?) {
                    view?.showRxInvalidateDialog(inquiryId)
                }
            })
    }
}
