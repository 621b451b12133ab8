/*
 * Supplies the any-inventory screens with two LiveData streams. getList posts a bill to uiState:
 * the bill held in InventoryAnyLocalStore when no bill number is given, or a bill fetched through
 * WdlmHttpNetwork when one is. doSubmitAny sends the locally stored bill and reports loading,
 * success or error on submitUiState. InventoryAnyLocalStore is the shared state:
 * removeInventoryAnyGood changes it, while getList without a bill number and doSubmitAny read it.
 * Both streams are written with setValue, so the callbacks must arrive on the main thread.
 */
package com.garneno.mdt.ui.pda.any

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.InventoryAnyBean
import com.garneno.mdt.common.bean.InventoryAnyModel
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.ui.pda.InventoryAnyLocalStore

class InventoryAnyViewModel : BaseViewModel() {

    private val _uiState = MutableLiveData<BaseUiState<InventoryAnyBean>>()
    val uiState: LiveData<BaseUiState<InventoryAnyBean>>
        get() = _uiState

    private val _submitUiState = MutableLiveData<BaseUiState<String>>()
    val submitUiState: LiveData<BaseUiState<String>>
        get() = _submitUiState

    fun getList(billno: String? = null, kk_source: String? = null) {
        when {
            // A null or empty billno skips the network and shows the local bill, so getList() with
            // no arguments always reads InventoryAnyLocalStore.
            TextUtils.isEmpty(billno) -> {
                _uiState.value = BaseUiState(isSuccess = getInventoryAnyBean())
            }
            else -> {
                // On failure the error is posted as isError, with an empty string when err is
                // null.
                WdlmHttpNetwork.getInventoryAny(billno, kk_source, OnRequestSuccess<InventoryAnyModel> {
                    // Destructuring takes the first component of the response model and posts it
                    // as the bill.
                    val (bean) = it
                    _uiState.value = BaseUiState(isSuccess = bean)
                }, OnRequestException { err, _ ->
                    _uiState.value = BaseUiState(isError = err ?: "")
                })
            }
        }
    }

    fun doSubmitAny() {
        // Every callback below posts a state with isLoading false, which ends this loading state.
        _submitUiState.value = BaseUiState(isLoading = true)

        // The local bill is read at call time, so goods removed or added before the submit are
        // reflected in what is sent.
        WdlmHttpNetwork.saveInventoryAny(
            getInventoryAnyBean(),
            OnRequestSuccess<BaseModel> {
                // A delivered response is only a success with code 200. Other codes toast their
                // message, while transport errors are shown in a dialog (isErrorDialog).
                if (it.code == 200) {
                    _submitUiState.value = BaseUiState(isLoading = false, isSuccess = it.msg)
                } else {
                    _submitUiState.value = BaseUiState(isLoading = false, isError = it.msg ?: "", isErrorDialog = false)
                }

            },
            OnRequestException { err, _ ->
                _submitUiState.value = BaseUiState(isLoading = false, isError = err ?: "", isErrorDialog = true)
            }

        )
    }

    fun removeInventoryAnyGood(goodsId: String?) {
        InventoryAnyLocalStore.removeInventoryAnyGood(goodsId)
    }

    fun getInventoryAnyBean(): InventoryAnyBean {
        return InventoryAnyLocalStore.getInventoryAny()
    }
}
