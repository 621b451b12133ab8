/*
 * Fetches the staff page for the cached pharmacy and deletes staff by id, reporting the results to
 * the attached view. Server failure codes are handled separately. Code 1 renders an empty,
 * non-addible list, and code 2 shows the message and closes the screen. Other codes get the base
 * handling and then the error view, as do transport errors.
 */
package com.syvolio.telemedicine.ui.user.staff

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.StaffPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class StaffManagerPresenter : BasePresenter<StaffManagerContract.View>(), StaffManagerContract.Presenter {
    override fun requestStaffs() {
        // Returns without making a request when no pharmacy is cached; a missing clerk sends
        // clerkId 0.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        val clerkId = CacheUtil.getClerk()?.clerkId ?: 0
        val observable = createApi(ApiService::class.java).requestStaffs(pharmacyId, clerkId)
        subscribe(observable, object : BaseObserver<StaffPage>(view) {
            override fun onSuccess(data: StaffPage?) {
                view?.updateStaffs(data)
            }

            override fun onFailure(response: BaseResponse<StaffPage>) {
                when (response.code) {
                    1 -> {
                        view?.updateStaffs(null)
                    }

                    2 -> {
                        view?.goBack("${response.message}")
                    }

                    else -> {
                        super.onFailure(response)
                        view?.loadStaffsError()
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadStaffsError()
            }
        })
    }

    override fun deleteStaff(staffId: Int) {
        val observable = createApi(ApiService::class.java).deleteStaff(staffId)
        subscribe(observable, object : BaseObserver<Any>(view) {
            override fun onSuccess(data: Any?) {
                // A successful delete triggers a full refetch instead of removing the row locally;
                // failures get only the base observer's handling.
                requestStaffs()
            }
        })
    }

}
