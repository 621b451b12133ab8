/*
 * Loads goods lists in pages for two independent searches. getList uses currentPage and uiState,
 * while getAnyList uses anyInventoryCurrentPage and anyUiState. Each writes the page number into
 * the caller's params before sending, so the same params object can serve both refresh and load
 * more.
 */
package com.garneno.mdt.ui.pda.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.bean.InventoryGoodListModel
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.http.WdlmHttpNetwork

class InventorySearchViewModel : BaseViewModel() {

    private var currentPage = 1
    private val _uiState = MutableLiveData<BasePageUiState<List<InventoryGood>>>()

    val uiState: LiveData<BasePageUiState<List<InventoryGood>>>
        get() = _uiState

    private var anyInventoryCurrentPage = 1
    private val _anyUiState = MutableLiveData<BasePageUiState<List<InventoryGood>>>()

    val anyUiState: LiveData<BasePageUiState<List<InventoryGood>>>
        get() = _anyUiState


    /**
     * Only a refresh publishes a loading state. Load more asks for currentPage + 1 but advances
     * currentPage only on success, so a failed page is asked for again. Example with pages = 3:
     * refresh gives page 1, then two load-mores reach page 3 and isEnd becomes true.
     */
    fun getList(isRefresh: Boolean = true, params: InventoryCommonParams) {
        if (isRefresh) {
            _uiState.value = BasePageUiState(isLoading = true)
            currentPage = 1
            params.pageindex = currentPage
        } else {
            params.pageindex = currentPage + 1
        }

        WdlmHttpNetwork.getInventoryGoodList(params,
            OnRequestSuccess<InventoryGoodListModel> { (inventoryGoodListBean) ->
                if (!isRefresh) {
                    currentPage += 1
                }
                _uiState.value = BasePageUiState(
                    isSuccess = inventoryGoodListBean.records,
                    isRefresh = isRefresh,
                    isEnd = currentPage >= inventoryGoodListBean.pages,
                )
            },
            OnRequestException { msg, _ ->
                _uiState.value = BasePageUiState(isRefresh = isRefresh, isError = msg)
            })

    }

    /**
     * Follows the same paging rules as getList, but with its own counter and LiveData, so the two
     * searches don't move each other's page.
     */
    fun getAnyList(isRefresh: Boolean = true, params: InventoryCommonParams) {
        if (isRefresh) {
            _anyUiState.value = BasePageUiState(isLoading = true)
            anyInventoryCurrentPage = 1
            params.pageindex = anyInventoryCurrentPage
        } else {
            params.pageindex = anyInventoryCurrentPage + 1
        }

        WdlmHttpNetwork.getInventoryAnyGoodList(params,
            OnRequestSuccess<InventoryGoodListModel> { (inventoryGoodListBean) ->
                if (!isRefresh) {
                    anyInventoryCurrentPage += 1
                }
                // After a refresh anyInventoryCurrentPage is 1, so a single-page result is marked
                // as the end at once.
                _anyUiState.value = BasePageUiState(
                    isSuccess = inventoryGoodListBean.records,
                    isRefresh = isRefresh,
                    isEnd = anyInventoryCurrentPage >= inventoryGoodListBean.pages
                )
            },
            OnRequestException { msg, _ ->
                _anyUiState.value = BasePageUiState(isRefresh = isRefresh, isError = msg)
            })

    }
}
