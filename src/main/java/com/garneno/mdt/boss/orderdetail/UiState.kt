package com.garneno.mdt.boss.orderdetail

/**
 * 基本类
 */
open class UiState<T>(
        val isLoading: Boolean = false,
        val isSuccess: T? = null,
        val isEmpty: String? = null,
        val isError: String? = null
)
