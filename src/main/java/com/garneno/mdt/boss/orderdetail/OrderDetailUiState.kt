/*
 * A typed UI state for the order screens that passes its four fields straight to UiState.
 */
package com.garneno.mdt.boss.orderdetail

class OrderDetailUiState<T>(
    isLoading: Boolean = false,
    isSuccess: T? = null,
    isEmpty: String? = null,
    isError: String? = null
) : UiState<T>(
    isLoading = isLoading,
    isSuccess = isSuccess,
    isEmpty = isEmpty,
    isError = isError
)
