/*
 * Serializable callback that refreshes a dialog page with new OrderDialogBean data or closes it.
 */
package com.garneno.mdt.boss.orderdialog

import com.garneno.mdt.common.bean.OrderDialogBean

import java.io.Serializable

interface IOrderDialogParams : Serializable {
    fun updatePage(orderDialog: OrderDialogBean)
    fun close()
}
