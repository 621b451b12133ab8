/*
 * Supplies the pre-open-order drug screen with the medicines held in InquiryRepository and,
 * outside the Chinese-medicine department, asks the server which of their western drugs carry
 * labels. loadMedicines hands the list straight to the caller, then builds a drug id list and
 * passes it to checkMedicineLabel. That method posts the cached pharmacy id and the ids through
 * ApiService and reports the label list, or null, to its callback. removeMedicine edits the same
 * repository.
 */
package com.syvolio.telemedicine.ui.inquiry.preopenorder

import com.google.gson.Gson
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineLabel
import com.syvolio.telemedicine.data.bean.MedicineLabelList
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil

class PreOpenOrderDrugsPresenter : BasePresenter<PreOpenOrderDrugsContract.View>(), PreOpenOrderDrugsContract.Presenter {

    /**
     * The same repository object is read by loadMedicines and edited by removeMedicine.
     */
    private val mInquiryRepository = InquiryRepository

    /**
     * 加载用药信息
     */
    override fun loadMedicines(
        medicine: (List<Medicine>) -> Unit,
        medicineLabels: (List<MedicineLabel>?) -> Unit
    ) {
        val medicines = mInquiryRepository.getMedicines()
        medicine(medicines)

        // 检查用药标签：非中医科室时，取erpIsUsed不为1且id有效的西药
        if (!mInquiryRepository.isChineseDepartment() && medicines.isNotEmpty()) {
            // Example: western ids 12 (erpIsUsed 0), 0 and 7 (erpIsUsed 1) give [12]. The labels
            // callback is not called at all when the department is Chinese or the list is empty.
            val drugIds = mutableListOf<Int>()
            medicines.forEach {
                if (it.western.erpIsUsed != 1 && it.western.id > 0) {
                    drugIds.add(it.western.id)
                }
            }

            checkMedicineLabel(drugIds, medicineLabels)
        }
    }

    override fun checkMedicineLabel(
        drugIds: List<Int>,
        black: (List<MedicineLabel>?) -> Unit
    ) {
        if (drugIds.isEmpty()) {
            // With no ids to check, no labels are reported and no network call is made.
            black(null)
            return
        }
        val pharmacy = CacheUtil.getPharmacy() ?: return
        view?.showLoading()

        val params = HashMap<String, Any>()
        params["pharmacyId"] = pharmacy.pharmacyId
        params["drugIdList"] = drugIds

        val observable = createApi(ApiService::class.java)
            .checkMedicineLabel(Gson().toJsonTree(params).asJsonObject)
        subscribe(observable, object : BaseObserver<MedicineLabelList>(view) {
            override fun onSuccess(data: MedicineLabelList?) {
                super.onSuccess(data)
                // A null body reaches the callback as null, the same value a failure reports.
                black(data?.list)
            }

            override fun onFailure(response: BaseResponse<MedicineLabelList>) {
                super.onFailure(response)
                black(null)
            }
        })
    }

    /**
     * 移除指定位置的药品
     */
    fun removeMedicine(position: Int, black: () -> Unit) {
        mInquiryRepository.removeMedicineAt(position)
        black()
    }

}
