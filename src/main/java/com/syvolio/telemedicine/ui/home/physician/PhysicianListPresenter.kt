/*
 * Requests one page of physicians for the cached pharmacy, optional department and service type,
 * and passes the result to the physician list view. A page goes to updatePhysicianPage, while
 * server failures and thrown errors both go to loadMoreError, which the fragment handles according
 * to its current page index.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.PhysicianPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PhysicianListPresenter : BasePresenter<PhysicianListContract.View>(),
    PhysicianListContract.Presenter 
{
    override fun requestPhysiciansByDepartment(serviceType: Int?, department: Department?, page: Int) {
        // Without a cached pharmacy no request is sent and the view gets loadMoreError, so its
        // refresh indicator stops.
        val pharmacy = CacheUtil.getPharmacy() ?: run {
            view ?. loadMoreError()
            return
        }
        val observable = createApi(ApiService::class.java)
            .requestPhysiciansByDepartment(pharmacy.pharmacyId, department?.id, serviceType, page)
        subscribe(observable, object : BaseObserver<PhysicianPage>() {
            override fun onSuccess(data: PhysicianPage?) {
                // A success without data calls neither view method.
                data ?. let {
                    view ?. updatePhysicianPage(it)
                }
            }

            override fun onFailure(response: BaseResponse<PhysicianPage>) {
                // super runs the base observer's own failure handling before the view is told.
                super.onFailure(response)
                view ?. loadMoreError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view ?. loadMoreError()
            }
        })
    }

}
