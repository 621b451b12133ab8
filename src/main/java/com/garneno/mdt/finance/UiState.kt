/*
 * Bundles one state value: a loading flag, an optional success payload of type T, and optional
 * empty and error messages.
 */
package com.garneno.mdt.finance

open class UiState<T>(
    val isLoading: Boolean = false,
    val isSuccess: T? = null,
    val isEmpty: String? = null,
    val isError: String? = null
)
