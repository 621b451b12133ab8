/*
 * Submits a merchant-registration form through HttpNetwork.merchantRegisterCreate and reports the
 * outcome through one LiveData of BaseUiState. The caller passes every field as a String, and the
 * view model packs the fields into a MerchantInfoCreateBean. It then publishes a state built with
 * true before the request, followed by a success or error state from the callbacks.
 */
package com.garneno.mdt.boss.merchantregister.completemerchantinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.MerchantInfoCreateBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

/**
 *   @desc   : 填写商户资料
 */
class CompleteMerchantInfoViewModel: BaseViewModel(){
    private val _uiState = MutableLiveData<BaseUiState<BaseModel>>()

    val uiState: LiveData<BaseUiState<BaseModel>>
        get() = _uiState

    fun merchantRegisterCreate(userAgentId:String,
                               pharmacyType:String,
                               name:String,
                               unifiedCreditCode:String,
                               provinceName:String,
                               provinceCode:String,
                               cityName:String,
                               cityCode:String,
                               divisionName:String,
                               divisionCode:String,
                               address:String,
                               managerName:String,
                               contactMobile:String,
                               merchantTel:String,
                               recommendedSource:String,
                               pharmaceuticalBusinessLicense:String){
        // Arguments are passed by position, so this order must match the MerchantInfoCreateBean
        // constructor. Because every field is a String, swapping two fields would still compile.
        val bean = MerchantInfoCreateBean(userAgentId, pharmacyType, name, unifiedCreditCode, provinceName, provinceCode, cityName, cityCode, divisionName, divisionCode,
        address, managerName, contactMobile, merchantTel, recommendedSource, pharmaceuticalBusinessLicense)
        _uiState.value = BaseUiState(true)
        // Repeated calls start separate requests, and whichever callback runs last sets the final
        // state. The error callback's second argument is dropped, so only the message reaches
        // observers.
        HttpNetwork.merchantRegisterCreate(bean,
            OnRequestSuccess<BaseModel> {
                _uiState.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { errorMsg, _ ->
                _uiState.value = BaseUiState(isError = errorMsg)
            }
        )
    }
}
