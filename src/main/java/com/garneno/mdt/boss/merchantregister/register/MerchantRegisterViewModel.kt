/*
 * Runs the two network requests of merchant sign-up: sending the SMS code and submitting the
 * registration. Each method first sets a loading state on its own LiveData, then calls
 * HttpNetwork, whose success or exception callback replaces that state with the result or the
 * message; observers see only the read-only views.
 */
package com.garneno.mdt.boss.merchantregister.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.LoginBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

/**
 * @Description 商家入驻提交信息
 */
class MerchantRegisterViewModel : ViewModel() {

    private val _codeState = MutableLiveData<BaseUiState<BaseModel>>()
    val codeState: LiveData<BaseUiState<BaseModel>> get() = _codeState

    private val _registerState = MutableLiveData<BaseUiState<LoginBean>>()
    val registerState: LiveData<BaseUiState<LoginBean>> get() = _registerState

    fun sendCode(mobile: String) {
        // The loading state is set before the request, so observers can show progress until a
        // callback overwrites it.
        _codeState.value = BaseUiState(true)
        HttpNetwork.merchantRegisterSms(
            mobile,
            OnRequestSuccess<BaseModel> {
                // Each callback sets a new state that carries only the result or only the error.
                _codeState.value = BaseUiState(isSuccess = it)
            }, OnRequestException { msg, _ ->
                _codeState.value = BaseUiState(isError = msg)
            })
    }

    /**
     * 注册接口
     */
    fun register(mobile: String, code: String, loginName: String, pwd: String) {
        _registerState.value = BaseUiState(true)
        HttpNetwork.merchantRegister(mobile, code, loginName, pwd,
            OnRequestSuccess<LoginBean> {
                _registerState.value = BaseUiState(isSuccess = it)
            }, OnRequestException { msg, _ ->
                _registerState.value = BaseUiState(isError = msg)
            })
    }

}
