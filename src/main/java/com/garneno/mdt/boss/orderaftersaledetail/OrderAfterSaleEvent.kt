/*
 * Shares one process-wide refresh flag, starting false, with synchronized accessors.
 */
package com.garneno.mdt.boss.orderaftersaledetail

import androidx.lifecycle.MutableLiveData

object OrderAfterSaleEvent {

    var isRefresh: MutableLiveData<Boolean> = MutableLiveData(false)
        @Synchronized get
        @Synchronized set
}
