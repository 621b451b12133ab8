/*
 * Applies a drug suggestion to the only unused ERP medicine and then submits through the activity.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.syvolio.telemedicine.data.bean.IntelligentSuggestion
import com.syvolio.telemedicine.data.source.InquiryRepository

class WesternSuggestionApply(
    private val info: IntelligentSuggestion,
    private val activity: PatientInfoInputErpActivity
) : () -> Unit {
    override fun invoke() {
        // This applies only when the list has exactly one entry of type 1; a list with two entries
        // skips both the update and the submit. The amount becomes the first suggestion's number,
        // or 1 when there is none.
        if (InquiryRepository.getErpUnusedMedicines().size == 1 && InquiryRepository.getErpUnusedMedicines()[0].type == 1) {
            InquiryRepository.getErpUnusedMedicines()[0].western.amount =
                info.drugSuggestion?.firstOrNull()?.suggestionNum ?: 1
            activity.submit()
        }
    }
}
