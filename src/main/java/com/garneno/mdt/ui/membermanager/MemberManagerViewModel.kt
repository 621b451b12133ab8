/*
 * Drives a single trial-application request and reports its progress to observers through one
 * LiveData stream: trialApply first publishes a loading state, then the HttpNetwork callbacks
 * replace it with the returned BaseModel or the error message.
 */
package com.garneno.mdt.ui.membermanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class MemberManagerViewModel : ViewModel() {
    private val _uiState = MutableLiveData<BaseUiState<BaseModel>>()
    val uiState: MutableLiveData<BaseUiState<BaseModel>> get() = _uiState

    fun trialApply() {
        // The loading state is set before the request starts so observers can show progress at
        // once.
        _uiState.value = BaseUiState(isLoading = true)
        HttpNetwork.trialApply(
            OnRequestSuccess<BaseModel> {
                _uiState.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { msg, _ ->
                _uiState.value = BaseUiState(isError = msg)
            })
    }
}
