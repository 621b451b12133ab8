/*
 * Loads one page of physicians for the cached pharmacy, filtered by an optional department and
 * service type, and reports the outcome to the attached view. Success with data goes to
 * updatePhysicianPage, while a server failure, a thrown error or a missing pharmacy all go to
 * loadMoreError.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.PhysicianPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PhysicianHomeListPresenter : BasePresenter<PhysicianHomeListContract.View>(),
    PhysicianHomeListContract.Presenter {
    /**
     * Without a cached pharmacy no request is sent and the view gets loadMoreError.
     */
    override fun requestPhysiciansByDepartment(serviceType: Int?, department: Department?, page: Int) {
        val pharmacy = CacheUtil.getPharmacy() ?: run {
            view?.loadMoreError()
            return
        }
        val observable = createApi(ApiService::class.java)
            .requestPhysiciansByDepartment(
                pharmacy.pharmacyId,
                department?.id,
                serviceType,
                page
            )
        subscribe(observable, object : BaseObserver<PhysicianPage>() {
            override fun onSuccess(data: PhysicianPage?) {
                // A success with null data calls neither view method.
                data ?. let {
                    view ?. updatePhysicianPage(it)
                }
            }

            override fun onFailure(response: BaseResponse<PhysicianPage>) {
                // The base observer's own failure handling runs first, and only then is the view
                // told.
                super.onFailure(response)
                view?.loadMoreError()
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadMoreError()
            }
        })
    }

}
