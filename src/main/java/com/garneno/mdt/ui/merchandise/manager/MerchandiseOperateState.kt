/*
 * Holds a merchandise operation's state: its type, loading and success flags, error text and
 * success message.
 */
package com.garneno.mdt.ui.merchandise.manager

data class MerchandiseOperateState(
    val operateType: OperateType? = null,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: String? = null,
    val successMessage: String? = null // 成功消息
)
