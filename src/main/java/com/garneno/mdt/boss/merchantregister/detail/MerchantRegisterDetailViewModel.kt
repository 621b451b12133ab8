/*
 * Fetches the merchant-registration cache and publishes an initial state, then the success or
 * error result, as BaseUiState through uiState.
 */
package com.garneno.mdt.boss.merchantregister.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.MerchantInfoBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

/**
 * Extends ViewModel directly rather than BaseViewModel, but repeats the getRegisterCache flow of
 * MerchantChooseTypeViewModel.
 */
class MerchantRegisterDetailViewModel: ViewModel() {

    private val _uiState = MutableLiveData<BaseUiState<MerchantInfoBean>>()

    val uiState: LiveData<BaseUiState<MerchantInfoBean>>
        get() = _uiState

    fun getRegisterCache(){
        // Set before the request so observers get the state built with true first; the callbacks
        // then replace it.
        _uiState.value = BaseUiState(true)
        HttpNetwork.getUnityRegisterCache(
            OnRequestSuccess<MerchantInfoBean> {
                _uiState.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { errorMsg, _ ->
                _uiState.value = BaseUiState(isError = errorMsg)
            }
        )
    }
}
