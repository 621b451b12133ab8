/*
 * Loads organizations for the cached pharmacy and the given pharmacist type. It resolves an online
 * pharmacist for a chosen organization and writes organization, type and pharmacist id into
 * UploadRepository before telling the view to continue. resetUploadInfo zeroes those values and
 * clears pictures.
 */
package com.syvolio.telemedicine.ui.upload

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.UploadRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

import java.util.concurrent.TimeUnit

class SelectOrganPresenter : BasePresenter<SelectOrganContract.View>(), SelectOrganContract.Presenter {

    private val mUploadRepository: UploadRepository = UploadRepository

    override fun requestPharmacistOrganizations(pharmacistType: Int) {
        // With no cached pharmacy it returns before showing the spinner, so nothing loads.
        val pharmacy = CacheUtil.getPharmacy() ?: return

        // Clearing earlier subscriptions stops a list request for a previous type from delivering
        // after the newer one. It also cancels any pending pharmacist lookup.
        mCompositeDisposable.clear()
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java)
                .requestSortedOrganizations(pharmacy.pharmacyId, pharmacistType)
                .delay(700, TimeUnit.MILLISECONDS),
            object : BaseObserver<MutableList<Organization>>(view) {
                override fun onSuccess(data: MutableList<Organization>?) {
                    // A null body leaves the displayed list as it was.
                    data?.apply {
                        view?.updatePharmacistOrganizations(this)
                    }
                }
            }
        )
    }

    override fun requestOnlinePharmacistByOrganization(organization: Organization, pharmacistType: Int) {
        subscribe(
            createApi(ApiService::class.java)
                .requestOnlinePharmacistByOrganization(organization.id, pharmacistType),
            object: BaseObserver<Pharmacist>() {
                override fun onSuccess(data: Pharmacist?) {
                    // The three values are saved only when a non-null pharmacist arrives. On
                    // failure the repository keeps its reset values.
                    data?.apply {
                        mUploadRepository.saveOrganizationId(organization.id)
                        mUploadRepository.savePharmacistType(pharmacistType)
                        mUploadRepository.savePharmacistId(id)
                        view?.gotoSelectPicturesActivity()
                    }
                }
            }
        )
    }

    override fun savePharmacistType(pharmacistType: Int) {
        mUploadRepository.savePharmacistType(pharmacistType)
    }

    /**
     * Zero stands for unset here, matching the screen's TYPE_NONE code.
     */
    override fun resetUploadInfo() {
        mUploadRepository.saveOrganizationId(0)
        mUploadRepository.savePharmacistType(0)
        mUploadRepository.savePharmacistId(0)
        mUploadRepository.clearPictures()
    }
}
