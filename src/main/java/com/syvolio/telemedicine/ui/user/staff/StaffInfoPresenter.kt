/*
 * Fetches the staff records for the cached pharmacy and clerk and routes the outcome to the view:
 * records on success, a closing message for response code 2, and an error state for other failures
 * or transport errors.
 */
package com.syvolio.telemedicine.ui.user.staff

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.StaffPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class StaffInfoPresenter : BasePresenter<StaffInfoContract.View>(), StaffInfoContract.Presenter {

    override fun requestStaffs() {
        // No cached pharmacy means no request, so the view keeps whatever state it showed; a
        // missing clerk is sent as id 0.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        val clerkId = CacheUtil.getClerk()?.clerkId ?: 0
        val api = createApi(ApiService::class.java)
        val observable = api.requestStaffs(pharmacyId, clerkId)
        subscribe(observable, object : BaseObserver<StaffPage>() {
            override fun onSuccess(data: StaffPage?) {
                data?.staffs?.let {
                    view?.updateStaffs(it)
                }
            }

            override fun onFailure(response: BaseResponse<StaffPage>) {
                // Code 2 skips the default failure handling and shows only the server message,
                // which closes the screen when dismissed.
                if (response.code == 2) {
                    view?.goBack("${response.message}")
                } else {
                    super.onFailure(response)
                    view?.loadStaffsError()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadStaffsError()
            }
        })
    }
}
