/*
 * Holds the archived-record filter choices as LiveData, each starting at a default value.
 * changed() reports whether channel, state or rxState has moved off its default.
 */
package com.syvolio.telemedicine.ui.user.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ArchivedInquiryRecordFiltersViewModel : ViewModel() {

    var year: MutableLiveData<Int> = MutableLiveData(0)
    var dateStart: MutableLiveData<String> = MutableLiveData("")
    var dateEnd: MutableLiveData<String> = MutableLiveData("")
    var name: MutableLiveData<String> = MutableLiveData("")
    var channel: MutableLiveData<Int> = MutableLiveData(0)
    var state: MutableLiveData<Int> = MutableLiveData(-1)
    var rxState: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * year, the dates and name are not checked, so changing only those still returns false.
     */
    fun changed(): Boolean {
        return channel.value != 0 || state.value != -1 || rxState.value != 0
    }
}
