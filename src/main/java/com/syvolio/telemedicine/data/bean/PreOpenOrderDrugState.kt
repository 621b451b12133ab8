/*
 * Integer codes for an order's drug state: 0 none, 1 all, 2 partial.
 */
package com.syvolio.telemedicine.data.bean

object PreOpenOrderDrugState {
    const val ORDER_DRUG_STATE_NONE = 0
    const val ORDER_DRUG_STATE_ALL = 1
    const val ORDER_DRUG_STATE_PARTIAL = 2
}
