/*
 * Collects per-status counts for pre-opened orders, each of which may be null, and turns them into
 * PreOpenOrderStateFilter entries.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

data class PreOpenOrderStateTabData(
    val nonPrescribed: PreOpenOrderStateTab? = null,
    val tbAudit: PreOpenOrderStateTab? = null,
    val tbUpdate: PreOpenOrderStateTab? = null,
    val prescribed: PreOpenOrderStateTab? = null
) : Serializable {
    /**
     * Always returns four filters in the fixed order of status 1 to 4, each pairing a label with
     * its count, and a missing tab gives amount 0: for example, a null tbAudit yields status 2
     * with amount 0. A new list is built on each call, so changing amounts in it leaves this
     * object unchanged.
     */
    fun getPreOpenOrderStateFilterList(): MutableList<PreOpenOrderStateFilter> {
        val preOpenOrderStateFilterList = mutableListOf<PreOpenOrderStateFilter>()
        preOpenOrderStateFilterList.add(
            PreOpenOrderStateFilter(
                status = PreOpenOrderState.RX_STATE_NOT_PRESCRIPTION,
                text = "未开处方",
                amount = nonPrescribed?.num ?: 0
            )
        )
        preOpenOrderStateFilterList.add(
            PreOpenOrderStateFilter(
                status = PreOpenOrderState.RX_STATE_PENDING_REVIEW,
                text = "待审核",
                amount = tbAudit?.num ?: 0
            )
        )
        preOpenOrderStateFilterList.add(
            PreOpenOrderStateFilter(
                status = PreOpenOrderState.RX_STATE_WAIT_MODIFY,
                text = "待修改",
                amount = tbUpdate?.num ?: 0
            )
        )
        preOpenOrderStateFilterList.add(
            PreOpenOrderStateFilter(
                status = PreOpenOrderState.RX_STATE_PRESCRIPTION,
                text = "已开处方",
                amount = prescribed?.num ?: 0
            )
        )
        return preOpenOrderStateFilterList
    }
}
