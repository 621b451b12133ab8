/*
 * Loads a shop's merchandise 10 items per page, filtered by keyword, merchant id, status and
 * column type, and publishes each outcome as a BasePageUiState. Paging works as in the shop
 * search: a refresh resets the counter to 1, and the counter moves forward only after a successful
 * page that pagination shows is not the last. The whole MerchandiseList is published, not just its
 * items.
 */
package com.garneno.mdt.ui.merchandise.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.MerchandiseBean
import com.garneno.mdt.common.bean.MerchandiseList
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.ui.merchandise.manager.MerchandiseBaseViewModel

class ShopMerchandiseViewModel : MerchandiseBaseViewModel() {

    private val _uiState = MutableLiveData<BasePageUiState<MerchandiseList>>()
    val uiState: LiveData<BasePageUiState<MerchandiseList>>
        get() = _uiState

    private var currentPage = 0

    /**
     * 获取分页商品列表
     */
    fun getMerchandiseList(
        isRefresh: Boolean = false,
        keyword: String?,
        merchantId: String?,
        status: Int?,
        columnType: Int,
        isShowLoading: Boolean
    ) {
        // Unlike the shop search, here the caller decides what flag this pre-request state
        // carries.
        _uiState.value = BasePageUiState(isShowLoading)
        if (isRefresh) {
            currentPage = 1
        }

        HttpNetwork.getShopMerchandiseList(
            keyword,
            merchantId,
            status,
            columnType,
            currentPage, 10,
            OnRequestSuccess<MerchandiseBean> { (data) ->
                if (data.list.isNullOrEmpty()) {
                    // A null or empty list publishes an end state and leaves the counter
                    // unchanged.
                    _uiState.value = BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh)
                    return@OnRequestSuccess
                }
                if (data.pagination.current < data.pagination.pages) {
                    currentPage += 1
                    _uiState.value = BasePageUiState(
                        isSuccess = data,
                        isRefresh = isRefresh
                    )
                } else {
                    _uiState.value = BasePageUiState(
                        isSuccess = data,
                        isRefresh = isRefresh,
                        isEnd = true
                    )
                }
            },
            OnRequestException { failMsg, _ ->
                _uiState.value = BasePageUiState(
                    isError = failMsg ?: "",
                    isEnd = true,
                    isRefresh = isRefresh
                )
            })
    }
}
