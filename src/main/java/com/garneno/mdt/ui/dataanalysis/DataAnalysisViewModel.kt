/*
 * Runs three separate request flows for the analysis screen: loading the report, querying the open
 * state and sending the apply request. Each call first publishes a loading state. The network
 * callback then replaces it with either the payload or the error message, so observers see loading
 * first and the result second.
 */
package com.garneno.mdt.ui.dataanalysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class DataAnalysisViewModel : BaseViewModel() {

    var date = MutableLiveData<String>()

    private val _uiState = MutableLiveData<BaseUiState<List<DataAnalysisListModel>>>()
    val uiState: LiveData<BaseUiState<List<DataAnalysisListModel>>> = _uiState

    fun getData(date: String, type: Int, isRefresh: Boolean) {
        // isRefresh true posts loading false, so only a first load sets the loading flag.
        _uiState.value = BaseUiState(!isRefresh)
        // The callbacks assign value directly, which LiveData allows only on the main thread.
        DataAnalysisHttpNetwork.getDataAnalysisReport(date, type, OnRequestSuccess<DataAnalysisModel> {
            // Only the group list is forwarded; a missing data field yields a null payload.
            _uiState.value = BaseUiState(false, it.data)
        }, OnRequestException { msg, _ ->
            _uiState.value = BaseUiState(false, isError = msg)
        })

    }

    private val _uiOpenState = MutableLiveData<BaseUiState<DataAnalysisOpenStateModel>>()
    val uiOpenState: LiveData<BaseUiState<DataAnalysisOpenStateModel>> = _uiOpenState

    fun getDataAnalysisOpenState(){
        _uiOpenState.value = BaseUiState(true)
        DataAnalysisHttpNetwork.getDataAnalysisOpenState(OnRequestSuccess<DataAnalysisOpenStateResultModel> {
            _uiOpenState.value = BaseUiState(false, it.data)
        }, OnRequestException { msg, _ ->
            _uiOpenState.value = BaseUiState(false, isError = msg)
        })
    }

    private val _uiApplyState = MutableLiveData<BaseUiState<BaseModel>>()
    val uiApplyState: LiveData<BaseUiState<BaseModel>> = _uiApplyState

    fun setDataAnalysisOpenState(){
        _uiApplyState.value = BaseUiState(true)
        // The whole BaseModel response is published, since this call has no data field to unwrap.
        DataAnalysisHttpNetwork.setDataAnalysisApply(OnRequestSuccess<BaseModel> {
            _uiApplyState.value = BaseUiState(false, it)
        }, OnRequestException { msg, _ ->
            _uiApplyState.value = BaseUiState(false, isError = msg)
        })
    }


}
