/*
 * Holds the record filters as observable values: date and name start empty, and reviewId starts at
 * -1.
 */
package com.syvolio.telemedicine.ui.user.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NewRegisterRecordViewModel : ViewModel() {
    var date = MutableLiveData("")
    var medicineName = MutableLiveData("")
    var reviewId = MutableLiveData(-1)
}
