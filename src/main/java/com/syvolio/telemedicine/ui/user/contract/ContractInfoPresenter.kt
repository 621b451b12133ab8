/*
 * Loads the cached pharmacy's contracts and routes the result to the view. States "6" and "7" are
 * dropped. A filtered list that ends up empty, a null or empty response and a server-side failure
 * all lead to the empty state; only a thrown error reaches the error state.
 */
package com.syvolio.telemedicine.ui.user.contract

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Contract2
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class ContractInfoPresenter : BasePresenter<ContractInfoContract.View>(), ContractInfoContract.Presenter {
    override fun requestContracts() {
        val pharmacy = CacheUtil.getPharmacy()
        // With no cached pharmacy nothing is requested and no view callback fires.
        if (pharmacy == null) return
        val observable = createApi(ApiService::class.java).requestContracts2(pharmacy.pharmacyId)
        // getView() can return null, so every callback reaches the view through a safe call.
        subscribe(observable, object : BaseObserver<List<Contract2>>(getView()) {
            override fun onSuccess(data: List<Contract2>?) {
                if (data != null && data.isNotEmpty()) {
                    // States "6" and "7" are not shown
                    val accessContracts = mutableListOf<Contract2>()
                    for (contract in data) {
                        if (contract.state != "6" && contract.state != "7") {
                            accessContracts.add(contract)
                        }
                    }

                    // For example, data holding states "1" and "6" shows one row, while data
                    // holding only "6" and "7" shows the empty view.
                    if (accessContracts.isEmpty()) getView()?.loadContractsEmpty() else getView()?.updateContracts(accessContracts)
                } else {
                    getView()?.loadContractsEmpty()
                }
            }

            override fun onFailure(response: BaseResponse<List<Contract2>>) {
                getView()?.loadContractsEmpty()
            }

            override fun onError(e: Throwable) {
                // The base error handling runs first, then the error overlay is shown.
                super.onError(e)
                getView()?.loadContractsError()
            }
        })
    }
}
