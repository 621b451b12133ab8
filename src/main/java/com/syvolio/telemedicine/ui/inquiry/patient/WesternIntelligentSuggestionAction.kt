/*
 * Callback that acts only when the repository holds exactly one medicine and that medicine has
 * type 1. Otherwise it changes nothing and does not submit.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.syvolio.telemedicine.data.bean.IntelligentSuggestion
import com.syvolio.telemedicine.data.source.InquiryRepository

/**
 * Applies the suggested amount to a single western medicine and submits again.
 */
class WesternIntelligentSuggestionAction(private val info: IntelligentSuggestion, private val activity: PatientInfoInputActivity) :
    () -> Unit {
    override fun invoke() {
        if (InquiryRepository.getMedicines().size == 1 && InquiryRepository.getMedicines()[0].type == 1) {
            // Takes the first suggestion's number, or falls back to 1 when drugSuggestion is null
            // or empty.
            InquiryRepository.getMedicines()[0].western.amount = info.drugSuggestion?.firstOrNull()?.suggestionNum ?: 1
            activity.submit()
        }
    }
}
