/*
 * Fetches the notices for the pharmacy held in CacheUtil and reports one of the three view
 * outcomes.
 */
package com.syvolio.telemedicine.ui.user.notice

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Notice
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

/**
 *
 * @Description:    消息列表
 */

class NoticesPresenter : BasePresenter<NoticesContract.View>(), NoticesContract.Presenter {

    override fun requestNotices() {
        // Without a cached pharmacy the method returns before any request is made, so the view
        // gets no outcome at all.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
                createApi(ApiService::class.java).requestNotices(pharmacy.pharmacyId),
                object : BaseObserver<MutableList<Notice>>(getView()) {
                    // A failure reported by the server is shown as an empty list, not as an error;
                    // only onError leads to the error view.
                    override fun onFailure(response: BaseResponse<MutableList<Notice>>) {
                        getView()?.loadNoticesEmpty()
                    }

                    override fun onSuccess(data: MutableList<Notice>?) {
                        // A null or zero-length list goes to the empty view instead of clearing
                        // the adapter, so with size 0 the old rows stay under the empty view.
                        if (data != null && data.size > 0) {
                            getView()?.updateNotices(data)
                        } else {
                            getView()?.loadNoticesEmpty()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        getView()?.loadNoticesError()
                    }
                }
        )
    }
}
