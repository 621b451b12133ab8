/*
 * Loads the to-visit member list ten at a time and keeps the next page number in currentPage. Each
 * request's loading, success or error state is published through uiState. Each getList call first
 * posts a loading state and resets the page to 1 when refreshing. It then converts the response
 * into adapter rows with VisitBaseAdapter.genVisitMemberData.
 */
package com.garneno.mdt.boss.employeevisit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.VisitMemberBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class VisitMemberViewModel : ViewModel() {
    /**
     * The page to request next; it moves forward only when the response reports another page.
     */
    private var currentPage = 1
    private val _uiState =
        MutableLiveData<BasePageUiState<List<MultiItemEntity>>>()
    val uiState: LiveData<BasePageUiState<List<MultiItemEntity>>>
        get() = _uiState

    fun getList(isRefresh: Boolean = false) {
        _uiState.value =
            BasePageUiState(isLoading = true)
        if (isRefresh) {
            currentPage = 1
        }
        // Example: a refresh asks for page 1; if existsNextPage is true, currentPage becomes 2 and
        // the next load-more asks for page 2. If that page is the last, currentPage stays 2.
        HttpNetwork.getToVisitMember(currentPage, 10, OnRequestSuccess<VisitMemberBean> { (member) ->
            if (member.existsNextPage) {
                currentPage++
                _uiState.value =
                    BasePageUiState(isSuccess = VisitBaseAdapter.genVisitMemberData(member), isRefresh = isRefresh)
            } else {
                _uiState.value = BasePageUiState(
                    isSuccess = VisitBaseAdapter.genVisitMemberData(member),
                    isEnd = true,
                    isRefresh = isRefresh
                )
            }
        }, OnRequestException { errorMsg, _ ->
            _uiState.value = BasePageUiState(
                isError = errorMsg,
                isEnd = true,
                isRefresh = isRefresh
            )
        })
    }
}
