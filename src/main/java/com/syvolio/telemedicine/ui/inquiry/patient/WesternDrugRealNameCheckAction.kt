/*
 * Callback built from a drug limit result. It rewrites the shared medicine list in
 * InquiryRepository in place, then has the activity redraw the medicines and refresh the ID card
 * hint.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.syvolio.telemedicine.data.bean.DrugLimitInfo
import com.syvolio.telemedicine.data.source.InquiryRepository

/**
 * Caps each limited drug's amount at its remaining quota and drops medicines left without any amount.
 */
class WesternDrugRealNameCheckAction(private val info: DrugLimitInfo, private val activity: PatientInfoInputActivity) :
    () -> Unit {


    override fun invoke() {
        // Only entries with a nonzero state are capped. For example, limitNum 5 with
        // alreadyUsedNum 3 sets the amount to 2, while 5 used out of 5 gives 0, which the next
        // loop removes.
        info.drugList.filter { item -> item.state != 0 }.forEach {
            InquiryRepository.getMedicine(it.drugId)?.western?.run {
                amount = it.limitNum - it.alreadyUsedNum
            }
        }
        // The loop runs from the last index down, so a removal never shifts an entry that has not
        // been checked yet.
        for (i in InquiryRepository.getMedicines().size - 1 downTo 0) {
            if (InquiryRepository.getMedicines()[i].western.amount <= 0) {
                InquiryRepository.getMedicines().removeAt(i)
            }
        }
        activity.setMedicineData()
        activity.updateIdCardHint()
    }

}
