/*
 * Publishes the ERP binding list to observers as a BaseUiState stream. getBindList first posts a
 * loading state, then replaces it with either the response or the error message. Only the
 * read-only erpBindList is exposed, so every state change goes through this class.
 */
package com.garneno.mdt.erpInfo.bind

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.erpInfo.bean.ErpBindListFromMdt

class ErpBindListModel : ViewModel(){
    private val _erpBindList = MutableLiveData<BaseUiState<ErpBindListFromMdt>>()
    val erpBindList : LiveData<BaseUiState<ErpBindListFromMdt>>
        get() = _erpBindList

    fun getBindList(){
        // Because value is set directly rather than posted, this call and both callbacks must run
        // on the main thread.
        _erpBindList.value = BaseUiState(isLoading = true)
        HttpNetwork.getErpBindList(
            OnRequestSuccess<ErpBindListFromMdt> {
                _erpBindList.value = BaseUiState(isLoading = false, isSuccess = it)
            }, OnRequestException { message, code ->
                _erpBindList.value = BaseUiState(isLoading = false, isError = message)
            }
        )
    }
}
