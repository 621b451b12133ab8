/*
 * Holds one list-screen state, where isSuccess carries page data and isError the message, each
 * null when absent.
 */
package com.garneno.mdt.boss.employeevisit

data class VisitRecordUiState<T>(
    val isLoading: Boolean = false,
    val isSuccess: T? = null,
    val isEmpty: String? = null,
    val isError: String? = null,
    val isEnd: Boolean = false,
    val isRefresh: Boolean = false,
    val name: String? = null,
    val count: String? = null
)
