/*
 * Fetches members with no return visit ten per page from HttpNetwork.getNoVisit and reports each
 * request on uiState: first a loading state, then one success or error state. currentPage holds
 * the next page to fetch; a refresh resets it to 1, and it advances only when the response reports
 * another page.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager.noreturnvisit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.boss.employeevisit.VisitBaseAdapter
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.VisitMember
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.bean.VisitMemberBean

class NoReturnVisitViewModel : ViewModel() {
    private var currentPage = 0
    private val _uiState = MutableLiveData<BasePageUiState<MutableList<MultiItemEntity>>>()
    val uiState: LiveData<BasePageUiState<MutableList<MultiItemEntity>>> = _uiState

    fun getMemberStatistics(isRefresh: Boolean = false) {
        _uiState.value = BasePageUiState(isLoading = true)
        if (isRefresh) currentPage = 1
        HttpNetwork.getNoVisit(currentPage, 10, OnRequestSuccess<VisitMemberBean> { (visitMember: VisitMember) ->
            handleData(visitMember).let {
                // handleData has already used the page just fetched. Example: refresh fetches page
                // 1; with a next page currentPage becomes 2; if page 2 has none, it stays 2 and
                // isEnd is set.
                if (visitMember.existsNextPage) {
                    currentPage++
                    _uiState.value = BasePageUiState(
                        isSuccess = it,
                        isRefresh = isRefresh,
                        isEmpty = if (visitMember.memberInfoList.isNullOrEmpty()) "" else null
                    )
                } else {
                    _uiState.value = BasePageUiState(
                        isSuccess = it,
                        isEnd = true,
                        isRefresh = isRefresh,
                        isEmpty = if (currentPage <= 1 && visitMember.memberInfoList.isNullOrEmpty()) "" else null
                    )
                }
            }
        }, OnRequestException { errorMsg, code ->
            _uiState.value = BasePageUiState(isError = errorMsg.toString(), isRefresh = isRefresh)
        })
    }

    private fun handleData(data: VisitMember): MutableList<MultiItemEntity> {
        return ArrayList<MultiItemEntity>().also {
            // Passes 1 for the first page and 2 for every later page.
            if (currentPage == 1) {
                it.addAll(VisitBaseAdapter.genVisitMemberData(data, 1))
            } else {
                it.addAll(VisitBaseAdapter.genVisitMemberData(data, 2))
            }
        }
    }
}
