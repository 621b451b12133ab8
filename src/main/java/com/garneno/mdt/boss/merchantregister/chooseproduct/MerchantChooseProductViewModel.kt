/*
 * Loads the cached merchant registration and saves the chosen products, reporting each request
 * through its own LiveData. Each call first posts a loading state, then a success or error state
 * from the HttpNetwork callbacks. The activity observes these to toggle its dialog and its
 * content.
 */
package com.garneno.mdt.boss.merchantregister.chooseproduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.bean.MerchantInfoBean
import com.garneno.mdt.common.bean.MerchantIntentionalProducts
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class MerchantChooseProductViewModel : ViewModel() {

    private val _uiState = MutableLiveData<BaseUiState<MerchantInfoBean>>()
    val uiState: LiveData<BaseUiState<MerchantInfoBean>>
        get() = _uiState

    /**
     * Kept apart from uiState so a save result triggers navigation without redrawing the product
     * icons.
     */
    private val _saveState = MutableLiveData<BaseUiState<BaseModel>>()
    val saveState: LiveData<BaseUiState<BaseModel>>
        get() = _saveState

    /**
     * Called on every resume of the activity, so a reload replaces any unsaved selection shown on
     * screen.
     */
    fun getRegisterCache() {
        _uiState.value = BaseUiState(true)
        HttpNetwork.getUnityRegisterCache(
            OnRequestSuccess<MerchantInfoBean> {
                _uiState.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { msg, _ ->
                _uiState.value = BaseUiState(isError = msg)
            }
        )
    }


    fun saveMerchantProduct(chooseProduct: List<MerchantIntentionalProducts>) {
        _saveState.value = BaseUiState(true)

        // Only the product list is filled in; every other merchant field is left to the
        // MerchantInfo defaults.
        val merchantInfo =
            MerchantInfo(intentionalProducts = chooseProduct)

        HttpNetwork.saveUnityRegisterCache(
            merchantInfo,
            OnRequestSuccess<BaseModel> {
                _saveState.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { msg, _ ->
                _saveState.value = BaseUiState(isError = msg)
            }
        )
    }
}
