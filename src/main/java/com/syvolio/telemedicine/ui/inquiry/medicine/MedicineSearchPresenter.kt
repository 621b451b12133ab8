/*
 * Drives the medicine search and prescription screen. It queries western, Chinese and common-name
 * medicine endpoints through ApiService, hands each result to the view, and edits the medicine
 * list held by InquiryRepository. Search pages and suggestions share one cancellable slot,
 * mQueryRequest, so each new query drops the pending one. Adding a western medicine runs a
 * violation check first, then either inserts a new entry with a capped amount or raises an
 * existing entry's amount; after a new entry it sends every listed drug id to checkMedicineLabel.
 * Search history is a per-type list of at most 20 queries, newest first, stored through CacheUtil.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.data.bean.MedicineChinesePage
import com.syvolio.telemedicine.data.bean.MedicineCommonName
import com.syvolio.telemedicine.data.bean.MedicineLabelList
import com.syvolio.telemedicine.data.bean.MedicineWestern
import com.syvolio.telemedicine.data.bean.MedicineWesternPage
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import io.reactivex.disposables.Disposable

class MedicineSearchPresenter :
    BasePresenter<MedicineSearchContract.View>(), MedicineSearchContract.Presenter {

    /**
     * Holds the InquiryRepository object itself, so calls through this field and calls on
     * InquiryRepository directly reach the same shared medicine list.
     */
    private val mInquiryRepository = InquiryRepository

    // The pending search page or suggestion. A new search or suggestion cancels only this one, so
    // a pending violation check or label check still answers.
    private var mQueryRequest: Disposable? = null

    /**
     * Read from the repository on every access, so a department change there is seen by the next
     * search.
     */
    override val departmentType: Int
        get() = InquiryRepository.getDepartmentId()

    override fun resetInfo() {
        InquiryRepository.resetAll()
    }

    override fun searchWesternMedicine(query: String, pageIndex: Int) {
        // A blank query sends nothing and leaves any pending search running.
        if (query.isBlank()) return

        // Without a cached pharmacy no request is made and the view gets no callback, not even
        // loadMoreError.
        val pharmacy = CacheUtil.getPharmacy() ?: return

        // Disposes the pending search page or suggestion before the new request, so an earlier
        // query's pending page is dropped instead of being shown after this one.
        mQueryRequest?.let { mCompositeDisposable.remove(it) }
        val service = createApi(ApiService::class.java)
        // Department 16 searches the chronic-disease catalogue
        val api = if (departmentType == Department.ID_CHRONIC_DISEASE) {
            service.searchWesternChronicDiseaseMedicine(pharmacy.pharmacyId, query, pageIndex)
        } else {
            service.searchWesternMedicine(pharmacy.pharmacyId, query, pageIndex)
        }
        // The also block stores the observer in mQueryRequest before subscribe receives it. A null
        // body on success is dropped silently, while a failure or error calls super and then
        // loadMoreError.
        subscribe(api, object : BaseObserver<MedicineWesternPage>() {
            override fun onSuccess(data: MedicineWesternPage?) {
                data?.let {
                    view?.updateWesternMedicinePage(it)
                }
            }

            override fun onFailure(response: BaseResponse<MedicineWesternPage>) {
                super.onFailure(response)
                view?.loadMoreError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadMoreError()
            }
        }.also { mQueryRequest = it })
    }

    override fun searchChineseMedicine(query: String, pageIndex: Int) {
        if (query.isBlank()) return

        // Needs no cached pharmacy and uses one catalogue for every department, but shares
        // mQueryRequest, so a Chinese search also cancels a pending western page or suggestion.
        mQueryRequest?.let { mCompositeDisposable.remove(it) }
        val service = createApi(ApiService::class.java)
        val api = service.searchChineseMedicine(query, pageIndex)
        subscribe(api, object : BaseObserver<MedicineChinesePage>() {
            override fun onSuccess(data: MedicineChinesePage?) {
                data?.let {
                    view?.updateChineseMedicinePage(it)
                }
            }

            override fun onFailure(response: BaseResponse<MedicineChinesePage>) {
                super.onFailure(response)
                view?.loadMoreError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.loadMoreError()
            }
        }.also { mQueryRequest = it })
    }

    override fun requestSearchSuggest(query: String) {
        if (query.isBlank()) return

        val pharmacy = CacheUtil.getPharmacy() ?: return

        // Suggestions share the search slot, so a new suggestion cancels a pending results page as
        // well as an older suggestion.
        mQueryRequest?.let { mCompositeDisposable.remove(it) }
        val service = createApi(ApiService::class.java)
        val api = service.searchMedicineCommonName(pharmacy.pharmacyId, query)
        subscribe(api, object : BaseObserver<List<MedicineCommonName>>() {
            // Failures and errors are swallowed without calling super, so a failed suggestion
            // shows nothing.
            override fun onError(e: Throwable) {
            }

            override fun onFailure(response: BaseResponse<List<MedicineCommonName>>) {
            }

            override fun onSuccess(data: List<MedicineCommonName>?) {
                data?.let { view?.updateSearchSuggest(it) }
            }
        }.also { mQueryRequest = it })
    }

    /**
     * The observer here is not stored in mQueryRequest, so later searches never cancel a pending
     * violation check. The western object passed in is changed in place: its amount and
     * isManySubjects are set before it is stored.
     */
    override fun insertWesternMedicine(western: MedicineWestern, erpMerPosition: Int, erpMerNum: Float, callback: (Boolean) -> Unit) {
        val service = createApi(ApiService::class.java)
        val api = service.verifyViolationMedicine(western.id)
        subscribe(api, object : BaseObserver<Int>() {
            override fun onSuccess(data: Int?) {
                // Only a result of exactly 1 passes; null or any other value refuses the medicine
                // and reports false.
                if (data == null || data != 1) {
                    showToast("该药为违禁药品无法添加")
                    callback(false)
                    return
                }
                var existing = mInquiryRepository.getMedicine(western.id)
                // ERP departments always add a new entry instead of raising an existing one's amount
                if (mInquiryRepository.isErpDepartment()) {
                    existing = null
                }
                if (existing == null) {
                    // The count cap is the cached pharmacy's channelDrugMax, or
                    // Medicine.MAX_WESTERN when no pharmacy is cached; ERP departments skip the
                    // cap.
                    if (InquiryRepository.getMedicinesByFilterUnbound().size >= (CacheUtil.getPharmacy()?.channelDrugMax ?: Medicine.MAX_WESTERN) && !mInquiryRepository.isErpDepartment()) {//限制药数量
                        showToast(R.string.medicine_input_reach_limit)
                        callback(false)
                        return
                    }

                    val medicine = Medicine()

                    // Example: a limit of 0 or 150 becomes 99, and a limit of 5 stays 5.
                    val limit = if (western.limit == 0 || western.limit > 99) 99 else western.limit
                    val limitXinJiang = western.limitXinJiang
                    // erpMerNum is truncated, so 2.7 gives 2, and 0 or below gives 1. Example:
                    // erpMerNum 12 with limit 10 ends as amount 10.
                    if (erpMerNum <= 0) {
                        western.amount = 1
                    } else {
                        western.amount = erpMerNum.toInt()
                    }
                    // With provinceCode "65" and a positive limitXinJiang, the cap is the smaller
                    // of the two: limit 10 and limitXinJiang 3 cap the amount at 3.
                    if (CacheUtil.getPharmacy()?.provinceCode == "65" && limitXinJiang > 0) {
                        if (western.amount > Math.min(limit, limitXinJiang)) {
                            western.amount = Math.min(limit, limitXinJiang)
                        }
                    } else {
                        if (western.amount > limit) {
                            western.amount = limit
                        }
                    }
                    western.isManySubjects = false
                    medicine.type = 1
                    medicine.western = western
                    // -1 appends after the current list; any other value inserts at that index.
                    val insertPosition = if (erpMerPosition == -1) InquiryRepository.getMedicinesByFilterUnbound().size else erpMerPosition
                    InquiryRepository.insertMedicineAt(insertPosition, medicine)
                    view?.insertMedicineSuccess()
                    callback(true)
                    // The label check runs only after a new entry is inserted, not when an
                    // existing amount is raised, and it covers the whole list, not just the new
                    // drug.
                    val drugIds = mutableListOf<Int>()
                    InquiryRepository.getMedicinesByFilterUnbound().forEach {
                        drugIds.add(it.western.id)
                    }
                    checkMedicineLabel(drugIds)
                } else {
                    // The cap follows the same rules as for new entries: a limit of 0 or above 99
                    // is treated as 99, and limitXinJiang lowers it when it applies.
                    val baseLimit = if (existing.western.limit == 0 || existing.western.limit > 99) 99 else existing.western.limit
                    val limit = if (CacheUtil.getPharmacy()?.provinceCode == "65" && existing.western.limitXinJiang > 0) Math.min(baseLimit, existing.western.limitXinJiang) else baseLimit
                    // Example: amount 4 under a cap of 5 becomes 5; at 5 a toast shows the cap,
                    // nothing changes and false is reported.
                    if (existing.western.amount < limit) {
                        existing.western.amount++
                        view?.insertMedicineSuccess()
                        callback(true)
                    } else {
                        showToast(R.string.medicine_input_limit_max, limit)
                        callback(false)
                    }
                }
            }

            // super is not called here, while onError calls it before reporting false.
            override fun onFailure(response: BaseResponse<Int>) {
                showToast("药品添加失败")
                callback(false)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                callback(false)
            }
        })
    }

    /**
     * Chinese entries never repeat: a medicine already listed, or a list already at
     * Medicine.MAX_CHINESE, is refused with a toast and false. No network check is made.
     */
    override fun canInsertChineseMedicine(chinese: MedicineChinese): Boolean {
        if (mInquiryRepository.getMedicine(chinese.id) == null) {
            if (mInquiryRepository.getMedicinesByFilterUnbound().size < Medicine.MAX_CHINESE) {
                return true
            } else {
                showToast(R.string.medicine_input_reach_limit)
            }
        } else {
            showToast(R.string.medicine_input_repeat)
        }
        return false
    }

    /**
     * Performs no duplicate or size check itself; those are in canInsertChineseMedicine. The view
     * is told success or failure from insertMedicineAt's result, and no label check follows.
     */
    override fun insertChineseMedicine(chinese: MedicineChinese, erpMerPosition: Int) {
        val medicine = Medicine()
        medicine.type = 2
        medicine.chinese = chinese
        val insertPosition = if (erpMerPosition == -1) mInquiryRepository.getMedicinesByFilterUnbound().size else erpMerPosition
        if (mInquiryRepository.insertMedicineAt(insertPosition, medicine)) {
            view?.insertMedicineSuccess()
        } else {
            view?.insertMedicineFailed()
        }
    }

    override fun loadMedicines() {
        // Uses getMedicines here, while insertion counts and insert positions use
        // getMedicinesByFilterUnbound.
        val medicines = InquiryRepository.getMedicines()
        view?.showMedicines(medicines)
        // Labels are checked only outside the Chinese department and only for a non-empty list.
        if (!mInquiryRepository.isChineseDepartment() && medicines.isNotEmpty()) {
            val drugIds = mutableListOf<Int>()
            medicines.forEach {
                drugIds.add(it.western.id)
            }
            checkMedicineLabel(drugIds)
        }
    }

    override fun clearMedicines() {
        InquiryRepository.clearMedicines()
        view?.clearMedicines()
    }

    override fun removeMedicine(position: Int) {
        // The repository and the view are changed at the same position, so both must hold the list
        // in the same order.
        InquiryRepository.removeMedicineAt(position)
        view?.removeMedicine(position)
    }

    override fun loadSearchHistory(type: Int) {
        view?.updateSearchHistory(CacheUtil.getSearchHistory(type))
    }

    override fun insertSearchHistory(query: String, type: Int) {
        // Example: history [a, b, c] with query b becomes [b, a, c]; a 21st entry is dropped from
        // the end, so the oldest query goes first.
        val history = CacheUtil.getSearchHistory(type)?.toMutableList() ?: mutableListOf()
        history.removeAll(mutableListOf(query))
        history.add(0, query)
        while (history.size > 20) {
            history.removeAt(history.size - 1)
        }
        CacheUtil.setSearchHistory(history, type)
        view?.updateSearchHistory(history)
    }

    override fun clearSearchHistory(type: Int) {
        // Storing null clears the saved list for this type.
        CacheUtil.setSearchHistory(null, type)
        view?.clearSearchHistory()
    }

    override fun checkMedicineLabel(drugIds: List<Int>) {
        // Without a cached pharmacy nothing is sent and showLoading is not called.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        view?.showLoading()
        val params = HashMap<String, Any?>()
        params["pharmacyId"] = pharmacy.pharmacyId
        params["drugIdList"] = drugIds
        val gson = Gson()
        // Gson turns the map into a JSON object with the fields pharmacyId and drugIdList, which
        // is sent as the request body.
        val jsonObject: JsonObject = gson.toJsonTree(params).getAsJsonObject()
        val service = createApi(ApiService::class.java)
        val api = service.checkMedicineLabel(jsonObject)
        // Unlike the other observers here, this one is given the view, and it is not stored in
        // mQueryRequest, so searches never cancel it. A null body passes null to
        // updateMedicineLabel.
        subscribe(api, object : BaseObserver<MedicineLabelList>(view) {
            override fun onSuccess(data: MedicineLabelList?) {
                super.onSuccess(data)
                view?.updateMedicineLabel(data?.list)
            }
        })
    }
}
