/*
 * Loads shops matching a keyword page by page, 20 per request, and publishes each outcome as a
 * BasePageUiState through a LiveData that outside code cannot edit. A refresh call resets the page
 * counter to 1. Later calls without refresh fetch whatever page the counter holds, and the counter
 * moves forward only when the server reports more pages.
 */
package com.garneno.mdt.ui.merchandise.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.ShopBean
import com.garneno.mdt.common.bean.ShopInfo
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class SearchShopViewModel : ViewModel() {

    /*
        这里private val _uiState 声明为私有的可编辑LiveData
        外部拿到的是对应的 不可编辑的 uiState LivaData
     */
    private val _uiState =
        MutableLiveData<BasePageUiState<List<ShopInfo>>>()
    val uiState: LiveData<BasePageUiState<List<ShopInfo>>>
        get() = _uiState

    private var currentPage = 0

    fun getShopList(isRefresh: Boolean = false, keyword: String) {
        // A state built from true is published before the request starts, so observers receive it
        // before any result or error.
        _uiState.value = BasePageUiState(true)
        if (isRefresh) {
            currentPage = 1
        }

        HttpNetwork.getShopList(
            keyword,
            currentPage, 20,
            OnRequestSuccess<ShopBean> { (data) ->
                if (data.list.isNullOrEmpty()) {
                    _uiState.value = BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh)
                    return@OnRequestSuccess
                }
                // Example: current page 1 of 3 moves the counter to 2 for the next call. At page 3
                // of 3 the counter stays where it is and the state is marked as the end.
                if (data.pagination.current < data.pagination.pages) {
                    currentPage += 1
                    _uiState.value =
                        BasePageUiState(isSuccess = data.list as List<ShopInfo>, isRefresh = isRefresh)
                } else {
                    _uiState.value =
                        BasePageUiState(isSuccess = data.list as List<ShopInfo>, isRefresh = isRefresh, isEnd = true)
                }
            },
            OnRequestException { failMsg, _ ->
                _uiState.value = BasePageUiState(
                    isError = failMsg,
                    isEnd = true,
                    isRefresh = isRefresh
                )
            })

    }
}
