/*
 * Fetches version data and turns the request callbacks into one observable state per response.
 * Each callback outcome sets exactly one field of the state: success, empty or error.
 */
package com.garneno.mdt.adminOperation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.bean.VersionBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class OperationViewModel : ViewModel(){
    /**
     * updateApk
     */
    private val _updateApkUiState: MutableLiveData<FinanceUiState<VersionBean.Data>> = MutableLiveData()
    /**
     * Exposed read-only, so only this class can publish states.
     */
    val updateApkUiState: LiveData<FinanceUiState<VersionBean.Data>>
        get() = _updateApkUiState

    fun updateApk(){
        // A response with data gives isSuccess, a response with null data gives isEmpty "", and a
        // null response gives isError "". Error code 404 becomes the marker "404", which the
        // activity treats as a version too old to use; other codes pass their message through.
        HttpNetwork.getVersion(OnRequestSuccess<VersionBean> {
            if (it!=null){
                if (it.data!=null){
                    _updateApkUiState.value = FinanceUiState(isSuccess = it.data)
                }else{
                    _updateApkUiState.value = FinanceUiState(isEmpty = "")
                }
            }else{
                _updateApkUiState.value = FinanceUiState(isError = "")
            }
        }, OnRequestException { errorMsg, errorCode ->
            if (errorCode == 404) {
                _updateApkUiState.value = FinanceUiState(isError = "404")
            } else {
                _updateApkUiState.value = FinanceUiState(isError = errorMsg)
            }
        })
    }
}
