/*
 * Holds the inquiry-record filter inputs as observable values; changed() reports true once
 * channel, state or rxState leaves its default of 0, -1 or 0, whatever the dates and name hold.
 */
package com.syvolio.telemedicine.ui.user.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InquiryRecordFiltersViewModel : ViewModel() {
    var dateStart = MutableLiveData("")
    var dateEnd = MutableLiveData("")
    var name = MutableLiveData("")
    var channel = MutableLiveData(0)
    var state = MutableLiveData(-1)
    var rxState = MutableLiveData(0)

    fun changed(): Boolean {
        if (channel.value ==  0 && state.value ==  -1 && rxState.value ==  0) {
            return false
        }
        return true
    }
}
