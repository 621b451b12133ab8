/*
 * Defines the MVP pair for medicine search. Presenter methods take the user actions: paged search,
 * history, suggestions, label checks, and cart inserts and removals. Apart from
 * canInsertChineseMedicine and departmentType they return nothing, so results reach the screen
 * through View calls. The View side covers showing and removing medicines, history, suggestions,
 * labels, insert outcomes and paged results.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.data.bean.MedicineChinesePage
import com.syvolio.telemedicine.data.bean.MedicineCommonName
import com.syvolio.telemedicine.data.bean.MedicineLabel
import com.syvolio.telemedicine.data.bean.MedicineWestern
import com.syvolio.telemedicine.data.bean.MedicineWesternPage
import com.syvolio.telemedicine.mvp.IView

interface MedicineSearchContract {

    interface View : IView {
        fun showMedicines(medicines: List<Medicine>)
        fun updateSearchSuggest(suggest: List<MedicineCommonName>)
        fun updateSearchHistory(history: List<String>?)
        fun removeMedicine(position: Int)
        fun removeMultipleMedicine()
        fun clearMedicines()
        fun clearSearchHistory()
        fun updateMedicineLabel(data: List<MedicineLabel>?)
        fun insertMedicineSuccess()
        fun insertMedicineFailed()
        fun loadMoreError()
        fun updateWesternMedicinePage(medicinePage: MedicineWesternPage)
        fun updateChineseMedicinePage(medicinePage: MedicineChinesePage)
    }

    interface Presenter {

        fun resetInfo()
        fun loadSearchHistory(type: Int)
        fun requestSearchSuggest(query: String)
        fun checkMedicineLabel(drugIds: List<Int>)
        fun insertSearchHistory(query: String, type: Int)
        /**
         * Reports its outcome through the callback, and AddResultAction fits this (Boolean) ->
         * Unit shape.
         */
        fun insertWesternMedicine(western: MedicineWestern, erpMerPosition: Int, erpMerNum: Float, callback: (isSucceed: Boolean) -> Unit)
        /**
         * Takes no callback, so InsertChineseAction animates without waiting for an outcome.
         */
        fun insertChineseMedicine(chinese: MedicineChinese, erpMerPosition: Int)
        /**
         * Answers synchronously with a Boolean instead of going through the View.
         */
        fun canInsertChineseMedicine(chinese: MedicineChinese): Boolean
        fun clearSearchHistory(type: Int)
        fun loadMedicines()
        fun removeMedicine(position: Int)
        fun clearMedicines()
        val departmentType: Int
        fun searchWesternMedicine(query: String, pageIndex: Int)
        fun searchChineseMedicine(query: String, pageIndex: Int)
    }

}
