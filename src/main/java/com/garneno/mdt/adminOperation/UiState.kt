/*
 * Generic holder for one outcome: loading, success payload, empty or error.
 */
package com.garneno.mdt.adminOperation

open class UiState<T>(
    val isLoading: Boolean = false,
    val isSuccess: T? = null,
    val isEmpty: String? = null,
    val isError: String? = null,
)
