/*
 * Fetches the department list and hands it to the view. Both failure paths first run the base
 * observer handling and then tell the view to show its error state.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter

class PhysicianFiltersPresenter : BasePresenter<PhysicianFiltersContract.View>(), PhysicianFiltersContract.Presenter {

    override fun requestPhysicianDepartments() {
        subscribe(
            createApi(ApiService::class.java).requestPhysicianDepartments(),
            object : BaseObserver<List<Department>>(view) {
                override fun onSuccess(data: List<Department>?) {
                    // A null body calls neither view method, so the screen keeps its current
                    // LoadSir state.
                    data?.let { view?.initPhysicianListFragments(it) }
                }

                override fun onFailure(response: BaseResponse<List<Department>>) {
                    super.onFailure(response)
                    view?.loadPhysicianDepartmentsError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.loadPhysicianDepartmentsError()
                }
            }
        )
    }
}
