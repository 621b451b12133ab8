/*
 * Sends the change-password request for the current account and exposes its progress as LiveData.
 * Loading is posted first, then either a success state holding the response model or an error
 * state holding the message. The activity observes this to drive its dialog and result handling.
 */
package com.garneno.mdt.adminOperation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager

class ChangePasswordViewModel : ViewModel() {

    private val _changePasewordState = MutableLiveData<BaseUiState<BaseModel>>()
    val changePasewordState: LiveData<BaseUiState<BaseModel>>
        get() = _changePasewordState

    fun changePwd(oldPwd: String, newPwd: String) {
        // Posted before the request, so observers show loading until a callback replaces it.
        _changePasewordState.value = BaseUiState(isLoading = true)
        // The account is identified by AccountManager's linked id. In the failure callback
        // errorCode is dropped and only the message reaches the UI.
        HttpNetwork.changePassword(AccountManager.getInstance().getLinkedId(), oldPwd, newPwd, OnRequestSuccess<BaseModel> {
            _changePasewordState.value = BaseUiState(isSuccess = it)

        } ,
            OnRequestException { message, errorCode ->
                _changePasewordState.value = BaseUiState(isError = message)
            })
    }


}
