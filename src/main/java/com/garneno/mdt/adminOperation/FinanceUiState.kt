/*
 * Passes all four optional state fields unchanged to UiState, adding nothing.
 */
package com.garneno.mdt.adminOperation

class FinanceUiState<T>(
    isLoading: Boolean = false,
    isSuccess: T? = null,
    isEmpty: String? = null,
    isError: String? = null
) :
    UiState<T>(isLoading, isSuccess, isEmpty, isError)
