/*
 * Loads one good's inventory detail and a bill's statistics, and saves counted batches through the
 * network layer. Each request writes a private mutable live data that views read through a
 * read-only property. getDetail publishes loading before its result, getCount publishes only on
 * success, and doSubmit builds one entry per batch before saving.
 */
package com.garneno.mdt.ui.pda.good

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.bean.InventoryGoodBatch
import com.garneno.mdt.common.bean.InventoryGoodDetailModel
import com.garneno.mdt.common.bean.InventoryGoodPatchParams
import com.garneno.mdt.common.bean.InventoryGoodSaveParams
import com.garneno.mdt.common.bean.InventoryStat
import com.garneno.mdt.common.bean.InventoryStatModel
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class InventoryGoodViewModel : BaseViewModel() {
    private val _uiState = MutableLiveData<BaseUiState<InventoryGood>>()
    private val _countUiState = MutableLiveData<BaseUiState<InventoryStat>>()
    private val _submitUiState = MutableLiveData<BaseUiState<Boolean>>()

    val uiState: LiveData<BaseUiState<InventoryGood>>
        get() = _uiState

    val countUiState: LiveData<BaseUiState<InventoryStat>>
        get() = _countUiState

    val submitUiState: LiveData<BaseUiState<Boolean>>
        get() = _submitUiState

    fun getDetail(params: InventoryCommonParams) {
        _uiState.value = BaseUiState(isLoading = true)
        // Assigning value directly needs these callbacks on the main thread; success carries the
        // model's first component.
        WdlmHttpNetwork.getInventoryGoodDetail(params, OnRequestSuccess<InventoryGoodDetailModel> { (model) ->
            _uiState.value = BaseUiState(isSuccess = model)
        }, OnRequestException { tag, _ -> _uiState.value = BaseUiState(isError = tag) })
    }

    fun getCount(billno: String?) {
        // A null bill number is sent as an empty string; failures are dropped, leaving the
        // previous statistics shown.
        WdlmHttpNetwork.inventoryStat(billno ?: "", OnRequestSuccess<InventoryStatModel> { (stat) ->
            run {
                _countUiState.value = BaseUiState(isSuccess = stat)
            }
        }, OnRequestException { _, _ ->
            run {}
        })
    }

    fun doSubmit(
        data: List<InventoryGoodBatch>,
        inventory: Inventory?,
        inventoryGood: InventoryGood?
    ) {
        val params =
            InventoryGoodSaveParams(inventory?.billno, inventoryGood?.goodsid)

        val list = mutableListOf<InventoryGoodPatchParams>()
        data.forEach {
            // The count is placenum for statuses "1" and "2" and stock for any other status,
            // including a missing inventory.
            val count = when (inventory?.status) {
                "1", "2" -> {
                    it.placenum
                }
                "3" -> {
                    it.stock
                }
                else -> {
                    it.stock
                }
            }
            // One entry per batch in list order with angleid, getAddNum and the chosen count; no
            // batches sends an empty list.
            list.add(InventoryGoodPatchParams(it.angleid, it.getAddNum(), count))
        }
        params.list = list

        WdlmHttpNetwork.saveInventoryGood(params, OnRequestSuccess<BaseModel> {
            // Success publishes true without reading the response, and no loading state precedes
            // the save.
            run { _submitUiState.value = BaseUiState(isSuccess = true) }
        }, OnRequestException { tag, _ -> _submitUiState.value = BaseUiState(isError = tag) })
    }


}
