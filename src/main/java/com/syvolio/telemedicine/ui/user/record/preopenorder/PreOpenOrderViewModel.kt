/*
 * Holds the pre-open order filter as LiveData: start and end dates begin empty and the state
 * filter starts at 1.
 */
package com.syvolio.telemedicine.ui.user.record.preopenorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PreOpenOrderViewModel : ViewModel() {

    var dateStart: MutableLiveData<String> = MutableLiveData("")
    var dateEnd: MutableLiveData<String> = MutableLiveData("")
    var state: MutableLiveData<Int> = MutableLiveData(1)
}
