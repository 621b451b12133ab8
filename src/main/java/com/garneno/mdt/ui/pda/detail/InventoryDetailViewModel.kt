/*
 * Loads and holds the data for an inventory bill's detail screen: a paged list of goods, the
 * bill's detail record and its stat counts, each pushed into its own LiveData as a UI state
 * object. A batch save of goods' counts reports back through caller-supplied callbacks instead of
 * LiveData. getList keeps currentPage between calls, so a refresh should come before any load-more
 * to start the counter at page one. Results are written with LiveData.setValue, which Android
 * allows only on the main thread.
 */
package com.garneno.mdt.ui.pda.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryDetailBean
import com.garneno.mdt.common.bean.InventoryDetailModel
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.bean.InventoryGoodBatchSaveParams
import com.garneno.mdt.common.bean.InventoryGoodListModel
import com.garneno.mdt.common.bean.InventoryGoodPatchParams
import com.garneno.mdt.common.bean.InventoryGoodSaveParams
import com.garneno.mdt.common.bean.InventoryStat
import com.garneno.mdt.common.bean.InventoryStatModel
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class InventoryDetailViewModel : BaseViewModel() {
    /**
     * Last page loaded successfully; it moves forward only when a load-more succeeds, so a failed
     * load-more retries the same page.
     */
    private var currentPage = 1

    private val _uiState: MutableLiveData<BasePageUiState<List<InventoryGood>>> =
        MutableLiveData()
    val uiState: LiveData<BasePageUiState<List<InventoryGood>>> = _uiState

    private val _uiDetailState: MutableLiveData<BaseUiState<InventoryDetailBean>> =
        MutableLiveData()
    val uiDetailState: LiveData<BaseUiState<InventoryDetailBean>> = _uiDetailState

    private val _countUiState: MutableLiveData<BaseUiState<InventoryStat>> =
        MutableLiveData()
    val countUiState: LiveData<BaseUiState<InventoryStat>> = _countUiState

    /**
     * Writes the page number into the caller's params object before sending it.
     */
    fun getList(isRefresh: Boolean = true, params: InventoryCommonParams) {
        if (isRefresh) {
            // Only a refresh emits a loading state; a load-more gives no loading signal.
            _uiState.value = BasePageUiState(isLoading = true)
            currentPage = 1
            params.pageindex = 1
        } else {
            // Example: with pages 1 and 2 loaded, currentPage is 2 and this requests page 3.
            params.pageindex = currentPage + 1
        }
        WdlmHttpNetwork.getInventoryGoodList(params,
            OnRequestSuccess<InventoryGoodListModel> {
                val data = it.data
                // A refresh already set the counter to 1, so only load-more advances it here.
                if (!isRefresh) {
                    currentPage++
                }
                _uiState.value = BasePageUiState(
                    isSuccess = data.records,
                    isEnd = currentPage >= data.pages,
                    isRefresh = isRefresh
                )
            },
            OnRequestException { message, _ ->
                _uiState.value = BasePageUiState(
                    isError = message,
                    isRefresh = isRefresh
                )
            }
        )
    }

    /**
     * A null billno is sent as an empty string, and a failure emits an error state with an empty
     * message.
     */
    fun getCount(billno: String?) {
        WdlmHttpNetwork.inventoryStat(billno ?: "", OnRequestSuccess<InventoryStatModel> {
            _countUiState.value = BaseUiState(isSuccess = it.data)
        }, OnRequestException { _, _ ->
            _countUiState.value = BaseUiState(isError = "")
        })
    }

    /**
     * Builds one save entry per good, each holding a single patch with the good's angleid, the
     * literal "0" and a count chosen by status, then sends them all in one request.
     */
    fun batchInventoryUseZero(
        status: Int, goodsList: MutableList<InventoryGood>, billno: String?,
        successBlock: () -> Unit,
        errorBlock: (String) -> Unit
    ) {
        val goodList = mutableListOf<InventoryGoodSaveParams>()
        goodsList.forEach {
            // Status 1 or 2 takes placenum; status 3, 4 or any other value takes stock.
            val stock = when (status) {
                1, 2 -> {
                    it.placenum
                }
                3, 4 -> {
                    it.stock
                }
                else -> {
                    it.stock
                }
            }
            val spacedetails = mutableListOf<InventoryGoodPatchParams>()
            spacedetails.add(InventoryGoodPatchParams(it.angleid, "0", stock))
            goodList.add(InventoryGoodSaveParams(goodsid = it.goodsid, list = spacedetails))
        }
        val params = InventoryGoodBatchSaveParams(billno = billno, goodsList = goodList)
        WdlmHttpNetwork.saveInventoryGoodBatchUseZero(
            params,
            OnRequestSuccess<BaseModel> {
                successBlock.invoke()
            },
            OnRequestException { msg, _ ->
                errorBlock.invoke(msg)
            }
        )
    }

    /**
     * Both arguments are optional and are passed on unchanged, including null.
     */
    fun getDetail(billno: String? = null, kk_source: String? = null) {
        WdlmHttpNetwork.getInventoryDetail(
            billno,
            kk_source,
            OnRequestSuccess<InventoryDetailModel> {
                _uiDetailState.value = BaseUiState(isSuccess = it.data)
            },
            OnRequestException { message, _ ->
                _uiDetailState.value = BaseUiState(isError = message ?: "")
            }
        )
    }

    /**
     * Sends the same stat request as getCount but hands the result to the callback; on failure the
     * callback is never called and nothing is reported.
     */
    fun getInventoryStat(inventoryId: String?, successBlock: (InventoryStat) -> Unit) {
        WdlmHttpNetwork.inventoryStat(
            inventoryId ?: "",
            OnRequestSuccess<InventoryStatModel> {
                successBlock.invoke(it.data)
            },
            OnRequestException { _, _ ->

            }
        )
    }
}
