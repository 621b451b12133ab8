/*
 * Loads and saves the automatic audit-submission option for the cached pharmacy through HttpApi.
 * Each HttpApi callback becomes a BaseUiState posted on one of two LiveData: uiStateOption for the
 * load and uiState for the save. Each call first posts a loading state, then a non-loading state
 * from whichever observer callback fires. When no pharmacy is cached, both methods return without
 * posting anything, so the screen keeps its previous state.
 */
package com.garneno.mdt.employee.mine.reviewers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.syvolio.telemedicine.data.bean.AutoSubmitAuditOptionModel
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Pharmacy
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpApi
import com.syvolio.telemedicine.util.CacheUtil

class ReviewersSettingViewModel : ViewModel() {

    /**
     * Mutable holders stay private; the activity only sees the read-only LiveData below.
     */
    private val _uiStateOption : MutableLiveData<BaseUiState<AutoSubmitAuditOptionModel>> = MutableLiveData()
    private val _uiState : MutableLiveData<BaseUiState<Any>> = MutableLiveData()
    val uiStateOption : LiveData<BaseUiState<AutoSubmitAuditOptionModel>> = _uiStateOption
    val uiState : LiveData<BaseUiState<Any>> = _uiState

    fun autoSubmitAuditOption() {
        val pharmacyModel: Pharmacy = CacheUtil.getPharmacy() ?: return
        _uiStateOption.value = BaseUiState(isLoading = true)
        HttpApi.autoSubmitAuditOption(
            pharmacyModel.pharmacyId,object : BaseObserver<AutoSubmitAuditOptionModel>() {
                override fun onSuccess(data: AutoSubmitAuditOptionModel?) {
                    // A null payload posts an error state without a message.
                    data?.let{
                        // setValue runs active observers synchronously, so an exception thrown
                        // while the activity applies the model lands here and becomes an error
                        // state carrying its message, or an empty one.
                        try {
                            _uiStateOption.value = BaseUiState(isLoading = false, isSuccess = it)
                        }catch (e:Exception){
                            _uiStateOption.value = BaseUiState(isLoading = false, isError = e.message?:"")
                            e.printStackTrace()
                        }
                    } ?: run {
                        _uiStateOption.value = BaseUiState(isLoading = false, isError = "")
                    }
                }

                // A server-reported failure passes the response message through unchanged.
                override fun onFailure(response: BaseResponse<AutoSubmitAuditOptionModel>) {
                    _uiStateOption.value = BaseUiState(
                        isLoading = false,
                        isError = response.message,
                    )
                }

                // Any thrown error maps to one fixed message; the throwable itself is discarded.
                override fun onError(e: Throwable) {
                    _uiStateOption.value = BaseUiState(
                        isLoading = false,
                        isError = "抱歉，网络一边凉快去了",
                    )
                }
            })
    }

    //autoSubmit 是否开启自动派单
    fun updateAutoSubmitAuditOption( autoSubmit:Boolean, offlineFlag:Boolean, organId: Int?) {
        // Same guard as the load: without a cached pharmacy, nothing is sent or posted.
        val pharmacyModel: Pharmacy = CacheUtil.getPharmacy() ?: return
        _uiState.value = BaseUiState(isLoading = true)
        HttpApi.updateAutoSubmitAuditOption(pharmacyModel.pharmacyId, autoSubmit,offlineFlag, organId,
            object : BaseObserver<Any>() {
                // The response body is ignored; isSuccess is set to true so the activity's success
                // branch runs.
                override fun onSuccess(data: Any?) {
                   _uiState.value =
                        BaseUiState(isLoading = false, isSuccess = true)
                }

                override fun onFailure(response: BaseResponse<Any>) {
                   _uiState.value = BaseUiState(
                       isLoading = false,
                       isError = response.message,
                      )
                }

                override fun onError(e: Throwable) {
                   _uiState.value = BaseUiState(
                       isLoading = false,
                       isError = "抱歉，网络一边凉快去了",
                    )
                }
            })
    }
}
