/*
 * Immutable screen state for paged lists, carrying loading, result, empty message, error,
 * end-of-data and refresh values.
 */
package com.garneno.mdt.common.base

data class BasePageUiState<out T>(
    val isLoading: Boolean = false,

    val isSuccess: T? = null,

    val isEmpty: String? = null,

    val isError: String? = null,

    val isEnd: Boolean = false,

    val isRefresh: Boolean = false

)
