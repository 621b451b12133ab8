/*
 * Loads and saves the merchant-registration cache through HttpNetwork, and reports each request's
 * progress as BaseUiState through two read-only LiveData streams. getRegisterCache drives uiState
 * and saveMerchantType drives saveState. Each method first posts a state built with true, then
 * replaces it with the success or error state from its callbacks, so observers see two states per
 * call.
 */
package com.garneno.mdt.boss.merchantregister.choosetype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.bean.MerchantInfoBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

/**
 *   @desc   : 商户注册选择类型
 */
class MerchantChooseTypeViewModel : BaseViewModel() {

    /**
     * Written only inside this class with setValue, so the request callbacks must run on the main
     * thread.
     */
    private val _uiState = MutableLiveData<BaseUiState<MerchantInfoBean>>()

    val uiState: LiveData<BaseUiState<MerchantInfoBean>>
        get() = _uiState

    fun getRegisterCache() {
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

    /**
     * Kept apart from _uiState so that a save result does not replace the loaded MerchantInfoBean.
     */
    private val _saveState = MutableLiveData<BaseUiState<BaseModel>>()
    val saveState: LiveData<BaseUiState<BaseModel>>
        get() = _saveState

    fun saveMerchantType(type: Int) {
        _saveState.value = BaseUiState(true)
        // Only pharmacyType is set; the other MerchantInfo fields keep their constructor defaults.
        val merchantInfo = MerchantInfo(pharmacyType = type)
        HttpNetwork.saveUnityRegisterCache(
            merchantInfo,
            OnRequestSuccess<BaseModel> {
                _saveState.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { errorMsg, _ ->
                _saveState.value = BaseUiState(isError = errorMsg)
            }
        )
    }
}
