/*
 * Holds a process-wide MutableLiveData<Int>, starting at 0, behind a synchronized getter and
 * setter, so screens can observe or replace a shared refresh value.
 */
package com.garneno.mdt.ui.merchandise.search

import androidx.lifecycle.MutableLiveData

object MerchandiseGlobal {
    //商品集点清点商品刷新关键值
    private var mG_merchandiseRefresh = MutableLiveData(0)

    @get:Synchronized
    @set:Synchronized
    var merchandiseRefresh: MutableLiveData<Int>
        get() = mG_merchandiseRefresh
        set(merchandiseRefresh) {
            mG_merchandiseRefresh = merchandiseRefresh
        }


}
