/*
 * Drives the inquiry record list: it loads the filter options and a page of records together,
 * reloads record pages, and starts the staff signature, order and WeChat pay steps for a chosen
 * record. Each request builds its API through createApi and hands an Observable to subscribe with
 * a BaseObserver whose callbacks forward results to the view or show a toast. The two list-loading
 * methods first clear mCompositeDisposable. initRequest, requestInquiryRecordsByFilter and
 * requestStaffSignatures do nothing when CacheUtil.pharmacy is null, while the order and pay
 * requests need only an inquiry id.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordInit
import com.syvolio.telemedicine.data.bean.InquiryRecordPage
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.data.event.UpdateInquiryRecordPayResultEvent
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class InquiryRecordFiltersPresenter : BasePresenter<InquiryRecordFiltersContract.View>(), InquiryRecordFiltersContract.Presenter {
    /**
     * Initial load that merges the filter-list request and the first record-page request, so the
     * view gets either one InquiryRecordInit or one error call. Unlike
     * requestInquiryRecordsByFilter, it shows no loading indicator.
     */
    override fun initRequest(filter: Int, date: String, name: String, rxState: Int, page: Int, channel: Int) {
        // Clearing runs before the pharmacy check, so subscriptions held in mCompositeDisposable
        // are disposed even when the method then returns early.
        mCompositeDisposable.clear()
        val pharmacy = CacheUtil.pharmacy ?: return

        val service = createApi(ApiService::class.java)
        // The single date is sent as all three date arguments of the filter-list request.
        val filters = service
                .requestInquiryRecordFilters(pharmacy.pharmacyId, date, date, date, name, channel)

        // Placeholder inputs are sent as null: a blank name, a filter of -1 and an rxState of 0.
        // For example, filter=2, rxState=0 and name=" " send filter 2 with a null rxState and a
        // null name.
        val records = service
                .requestInquiryRecordsByFilter(pharmacy.pharmacyId,
                        date, date,
                        if (name.isBlank()) null else name,
                        if (filter == -1) null else filter,
                        if (rxState == 0) null else rxState,
                        page, channel)
        // 合并筛选条件与记录分页的结果
        val result = Observable.zip(filters, records, object : BiFunction<BaseResponse<List<InquiryRecordFilter>>, BaseResponse<InquiryRecordPage>, BaseResponse<InquiryRecordInit>> {
            // zip calls this only after both requests have emitted, and if either Observable
            // errors, the zipped stream errors and onError runs. Only a failure of the records
            // response is copied over, so a failed filter response on its own is not reported and
            // its missing data becomes an empty list.
            override fun apply(items: BaseResponse<List<InquiryRecordFilter>>, records: BaseResponse<InquiryRecordPage>): BaseResponse<InquiryRecordInit> {
                val initResponse = BaseResponse<InquiryRecordInit>()
                if (!records.success) {
                    initResponse.success = records.success
                    initResponse.code = records.code
                    initResponse.message = records.message
                }
                val data = InquiryRecordInit()
                data.inquiryRecordFilter = items.data?.toMutableList() ?: ArrayList()
                // A null page is replaced by an empty InquiryRecordPage, so the merged response
                // always carries data.
                data.recordPage = records.data ?: InquiryRecordPage()
                initResponse.data = data
                return initResponse
            }
        })
        // Each path that delivers no usable data ends in loadInquiryRecordFiltersError; onFailure
        // and onError run the base handling first.
        subscribe(result, object : BaseObserver<InquiryRecordInit>(view) {
            override fun onSuccess(data: InquiryRecordInit?) {
                if (data != null) {
                    view?.initInquiryRecord(data)
                } else {
                    view?.loadInquiryRecordFiltersError()
                }
            }

            override fun onFailure(response: BaseResponse<InquiryRecordInit>) {
                super.onFailure(response)
                view?.loadInquiryRecordFiltersError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadInquiryRecordFiltersError()
            }
        })
    }

    /**
     * Fetches one record page with the same argument mapping as initRequest. Here the pharmacy
     * check comes before clearing, so a missing pharmacy leaves existing subscriptions untouched.
     */
    override fun requestInquiryRecordsByFilter(filter: Int, date: String, name: String, rxState: Int, page: Int, channel: Int) {
        val pharmacy = CacheUtil.pharmacy ?: return
        mCompositeDisposable.clear()
        view?.showLoading()
        subscribe(createApi(ApiService::class.java)
                .requestInquiryRecordsByFilter(pharmacy.pharmacyId,
                        date, date,
                        if (name.isBlank()) null else name,
                        if (filter == -1) null else filter,
                        if (rxState == 0) null else rxState,
                        page, channel),
                object : BaseObserver<InquiryRecordPage>() {
                    // A null page is ignored without telling the view.
                    override fun onSuccess(data: InquiryRecordPage?) {
                        if (data != null) {
                            view?.updateInquiryRecordPage(data)
                        }
                    }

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

    /**
     * The record itself is not sent to the server; it is passed through to
     * gotoSelectStaffSignature together with the fetched signatures.
     */
    override fun requestStaffSignatures(record: InquiryRecord) {
        val pharmacy = CacheUtil.pharmacy ?: return

        subscribe(createApi(ApiService::class.java)
                .requestStaffSignatures(pharmacy.pharmacyId),
                object : BaseObserver<StaffSignatures>() {
                    override fun onSuccess(data: StaffSignatures?) {
                        if (data != null) {
                            view?.gotoSelectStaffSignature(record, data)
                        } else {
                            showToast(R.string.inquiry_detail_select_staffs_error)
                        }
                    }

                    // This override does not call super, so only the toast appears; onError is
                    // left to BaseObserver.
                    override fun onFailure(response: BaseResponse<StaffSignatures>) {
                        showToast(R.string.inquiry_detail_select_staffs_error)
                    }
                })
    }

    /**
     * Needs no cached pharmacy, and the inquiryId is echoed to showOrderDialog alongside the
     * fetched order.
     */
    override fun requestOrderInfo(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java)
                .requestOrderInfo(inquiryId),
                object : BaseObserver<OrderInfo>(view) {
                    override fun onSuccess(data: OrderInfo?) {
                        if (data != null) {
                            view?.showOrderDialog(inquiryId, data)
                        } else {
                            showToast(R.string.pay_order_request_failed)
                        }
                    }
                })
    }

    override fun requestWeChatPayOrder(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java)
                .requestWeChatPayOrder(inquiryId),
                object : BaseObserver<WeChatPayOrder>(view) {
                    override fun onSuccess(data: WeChatPayOrder?) {
                        if (data != null) {
                            view?.pay(inquiryId, data)
                        } else {
                            showToast(R.string.pay_order_create_failed)
                        }
                    }

                    override fun onFailure(response: BaseResponse<WeChatPayOrder>) {
                        super.onFailure(response)
                        // 返回码 3 时通知刷新该记录的支付结果
                        if (response.code == 3) {
                            // The event goes to EventBus's default bus, so every subscriber
                            // registered for UpdateInquiryRecordPayResultEvent receives it, not
                            // only this view.
                            EventBus.getDefault().post(UpdateInquiryRecordPayResultEvent(inquiryId))
                        }
                    }
                })
    }

    override fun requestWeChatPayResult(inquiryId: Int) {
        view?.showLoading()
        subscribe(createApi(ApiService::class.java)
                .requestWeChatPayResult(inquiryId),
                object : BaseObserver<String>(view) {
                    // The returned String is passed to payResult unchanged; only a null value
                    // triggers the toast.
                    override fun onSuccess(data: String?) {
                        if (data != null) {
                            view?.payResult(data)
                        } else {
                            showToast(R.string.pay_result_request_failed)
                        }
                    }
                })
    }
}
