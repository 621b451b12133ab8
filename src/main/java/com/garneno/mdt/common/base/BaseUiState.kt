/*
 * Immutable screen state holding a loading flag, result, error message, error-dialog flag and an
 * untyped extra.
 */
package com.garneno.mdt.common.base

data class BaseUiState<out T>(
    val isLoading: Boolean = false,

    val isSuccess: T? = null,

    val isError: String? = null,

    val isErrorDialog: Boolean = false,

    val extra: Any? = null,
)
