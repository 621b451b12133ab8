/*
 * Loads members page by page for a keyword and publishes each step through uiState: a loading
 * state first, then either the page's list with refresh, end and empty flags, or the error
 * message. currentPage is the only state kept between calls.
 */
package com.garneno.mdt.boss.memberlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.MemberInfo
import com.garneno.mdt.common.bean.MemberListBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

/**
 * @Description 会员列表
 */
class MemberListViewModel : ViewModel() {

    private val _uiState = MutableLiveData<BasePageUiState<List<MemberInfo>>>()
    val uiState : LiveData<BasePageUiState<List<MemberInfo>>> get() = _uiState

    /**
     * Page sent with the next request; it changes only on refresh or after a page that reports a
     * next page.
     */
    private var currentPage = 0

    /**
     * 获取会员列表
     */
    fun getMemberList(keyword: String, isRefresh: Boolean){
        if (isRefresh){
            currentPage = 1
        }

        _uiState.value = BasePageUiState(isLoading = true)

        // Page size is 10; a refresh asks for page 1, and if existsNextPage is true currentPage
        // becomes 2 for the next load-more.
        HttpNetwork.getMemberList(keyword, currentPage, 10, OnRequestSuccess<MemberListBean> {
            val isEnd = !it.data.existsNextPage
            if (!isEnd) {
                currentPage++
                _uiState.value = BasePageUiState(isSuccess = it.data.memberInfoList,
                    isRefresh = isRefresh,
                    isEmpty = if (it.data.memberInfoList.isEmpty()) (if (keyword.isEmpty()) "您目前还没有会员，请加油哦～" else "没有搜到该会员") else null
                )
            } else {
                // On the last page currentPage is left as is and isEnd is set; the empty message
                // depends on the keyword: a blank keyword means no members at all, otherwise the
                // search found none.
                _uiState.value = BasePageUiState(isSuccess = it.data.memberInfoList,
                    isEnd = isEnd,
                    isRefresh = isRefresh,
                    isEmpty = if (it.data.memberInfoList.isEmpty()) (if (keyword.isEmpty()) "您目前还没有会员，请加油哦～" else "没有搜到该会员") else null
                )
            }
        }, OnRequestException { msg, _ ->
            _uiState.value = BasePageUiState(isError = msg, isRefresh = isRefresh)
        })
    }
}
