/*
 * Fetches the organizations a pharmacy's pharmacists belong to, and pages of those pharmacists
 * filtered by organization, for the contract's view. Both requests first read the cached pharmacy
 * from CacheUtil, then run an ApiService call through subscribe with a BaseObserver. Results go to
 * view update methods. Failures and errors call the base handling first, then a view error method.
 */
package com.syvolio.telemedicine.ui.home.pharmacist

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.OrganizationSelect
import com.syvolio.telemedicine.data.bean.PharmacistPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PharmacistsPresenter : BasePresenter<PharmacistsContract.View>(),
    PharmacistsContract.Presenter {

    override fun requestPharmacistOrganizations() {
        // With no cached pharmacy the method returns before any request, so the view gets neither
        // an update nor an error callback.
        val pharmacy = CacheUtil.getPharmacy() ?: return

        subscribe(
            createApi(ApiService::class.java).requestPharmacistOrganizations(pharmacy.pharmacyId),
            object : BaseObserver<List<Organization>>(view) {
                override fun onSuccess(data: List<Organization>?) {
                    // A null payload produces no view call, while an empty list still sends an
                    // empty selection list.
                    data?.run {
                        val list = ArrayList<OrganizationSelect>()
                        // The list map returns is discarded; each entry reaches list through also,
                        // starting unselected.
                        map { organization ->
                            OrganizationSelect().apply {
                                name = organization.name
                                id = organization.id
                                isSelected = false
                            }.also { list.add(it) }
                        }
                        // The view is read when the callback runs, and the safe call skips the
                        // update if it is null by then.
                        this@PharmacistsPresenter.view?.updatePharmacistOrganizations(list)
                    }
                }

                override fun onFailure(response: BaseResponse<List<Organization>>) {
                    super.onFailure(response)
                    this@PharmacistsPresenter.view?.loadPharmacistOrganizationsError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@PharmacistsPresenter.view?.loadPharmacistOrganizationsError()
                }
            }
        )
    }

    override fun requestPharmacistsByOrganization(
        organizationSelect: OrganizationSelect,
        page: Int
    ) {
        val pharmacy = CacheUtil.getPharmacy() ?: return

        subscribe(
            createApi(ApiService::class.java).requestPharmacistsByOrganization(
                if (organizationSelect.id == 0) null else organizationSelect.id,
                pharmacy.pharmacyId,
                page
            ),
            object : BaseObserver<PharmacistPage>(view) {
                override fun onSuccess(data: PharmacistPage?) {
                    data?.run {
                        this@PharmacistsPresenter.view?.updatePharmacistPage(this)
                    }
                }

                override fun onFailure(response: BaseResponse<PharmacistPage>) {
                    super.onFailure(response)
                    // Both failure paths call loadMoreError, whatever page was requested.
                    this@PharmacistsPresenter.view?.loadMoreError()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@PharmacistsPresenter.view?.loadMoreError()
                }
            }
        )
    }
}
