/*
 * Backs the PDA inventory list screen. Each method sends one request through WdlmHttpNetwork and
 * publishes loading, result or error to its own LiveData, which the screen observes through
 * read-only getters. getList pages through the list, addInventory creates a record, and
 * checkClerkName fetches the clerk's configuration and also saves it to InventoryAnyLocalStore.
 * The three streams share no state.
 */
package com.garneno.mdt.ui.pda.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.common.bean.InventoryAnyBean
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryListBean
import com.garneno.mdt.common.bean.InventoryAddModel
import com.garneno.mdt.common.bean.InventoryAnyModel
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.ui.pda.InventoryAnyLocalStore

class InventoryListViewModel : BaseViewModel() {
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when the server reports
     * more pages than this one.
     */
    private var currentPage = 1
    /**
     * Raised on every getList call. A reply whose captured id no longer matches belongs to an
     * older call and is dropped, so a slow earlier page can't overwrite a newer result.
     */
    private var listRequestId = 0
    private val _uiState = MutableLiveData<BasePageUiState<List<Inventory>>>()
    private val _uiAddInventoryState = MutableLiveData<BaseUiState<Inventory?>>()
    private val _uiCheckClerkNameState = MutableLiveData<BaseUiState<InventoryAnyBean?>>()

    val uiState: LiveData<BasePageUiState<List<Inventory>>>
        get() = _uiState

    val uiAddInventoryState: LiveData<BaseUiState<Inventory?>>
        get() = _uiAddInventoryState

    /**
     * 不规则盘点：查询配置
     */
    val uiCheckClerkNameState: LiveData<BaseUiState<InventoryAnyBean?>>
        get() = _uiCheckClerkNameState

    /**
     * Example: with pages = 3 and currentPage = 1, the reply publishes page 1 with isEnd false and
     * sets currentPage to 2. The next call with isRefresh false then asks for page 2.
     */
    fun getList(type: Int, isRefresh: Boolean = true) {
        _uiState.value = BasePageUiState(isLoading = true)
        if (isRefresh) currentPage = 1

        val params = InventoryCommonParams(pageindex = currentPage, type = type)
        val requestId = ++listRequestId

        WdlmHttpNetwork.getPdaMainList(params,
            OnRequestSuccess<InventoryListBean> { (inventoryBean) ->
                if (requestId != listRequestId) return@OnRequestSuccess
                // When pages is not above currentPage, currentPage stays put and the state is
                // marked as the end, e.g. pages = 1 on the first refresh.
                if (inventoryBean.pages > currentPage) {
                    currentPage += 1
                    // The third argument is an empty string when records are null or empty, and
                    // null otherwise.
                    _uiState.value = BasePageUiState(
                        false,
                        inventoryBean.records,
                        if (inventoryBean.records.isNullOrEmpty()) "" else null,
                        isRefresh = isRefresh
                    )
                } else {
                    _uiState.value = BasePageUiState(
                        false,
                        inventoryBean.records,
                        if (inventoryBean.records.isNullOrEmpty()) "" else null,
                        isRefresh = isRefresh,
                        isEnd = true
                    )
                }
            },
            OnRequestException { msg, _ ->
                if (requestId != listRequestId) return@OnRequestException
                // A failure is also marked as the end, and currentPage is left unchanged.
                _uiState.value =
                    BasePageUiState(isRefresh = isRefresh, isEnd = true, isError = msg)
            })
    }

    fun addInventory() {
        _uiAddInventoryState.value = BaseUiState(isLoading = true)
        val params = InventoryCommonParams()
        WdlmHttpNetwork.addInventory(params,
            OnRequestSuccess<InventoryAddModel> { (inventory) ->
                _uiAddInventoryState.value = BaseUiState(false, inventory)
            },
            OnRequestException { msg, _ ->
                _uiAddInventoryState.value = BaseUiState(isError = msg)
            })
    }

    fun checkClerkName() {
        _uiCheckClerkNameState.value = BaseUiState(isLoading = true)
        val params =
            InventoryCommonParams(userName = AccountManager.getInstance().getClerkName())
        WdlmHttpNetwork.checkClerkByName(params,
            OnRequestSuccess<InventoryAnyModel> {
                // Only code 200 counts as success. Any other code shows its msg, or an empty
                // string, with isErrorDialog true, while a transport failure uses isErrorDialog
                // false.
                if (it.code == 200) {
                    // Null fields are stored as empty strings before the state is published.
                    val anyBean = it.data
                    //本地存储
                    InventoryAnyLocalStore.createInventoryAnyData(
                        anyBean.dates ?: "",
                        anyBean.caozy ?: "",
                        anyBean.whname ?: ""
                    )
                    _uiCheckClerkNameState.value = BaseUiState(false, anyBean)
                } else {
                    _uiCheckClerkNameState.value =
                        BaseUiState(isError = it.msg ?: "", isErrorDialog = true)
                }
            },
            OnRequestException { msg, _ ->
                _uiCheckClerkNameState.value = BaseUiState(isError = msg, isErrorDialog = false)
            })
    }

}
