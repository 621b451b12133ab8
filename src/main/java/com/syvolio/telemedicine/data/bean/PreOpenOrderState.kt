/*
 * Prescription status codes 1 to 4, used as status values in PreOpenOrderStateFilter.
 */
package com.syvolio.telemedicine.data.bean

object PreOpenOrderState {
    const val RX_STATE_NOT_PRESCRIPTION = 1 // 未开处方
    const val RX_STATE_PENDING_REVIEW = 2 // 待审核
    const val RX_STATE_WAIT_MODIFY = 3 // 待修改
    const val RX_STATE_PRESCRIPTION = 4 // 已开处方
}
