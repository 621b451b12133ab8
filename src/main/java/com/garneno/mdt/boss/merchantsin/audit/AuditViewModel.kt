/*
 * Holds the audit status and the acknowledge request for AuditActivity. checkAuditStatus publishes
 * loading, success or error on uiState. It also mirrors each result into auditResult for data
 * binding and click handling. While the returned status is 0, it re-queries every 20 seconds
 * without the loading dialog. readRegister reports its outcome on readState but signals loading
 * through uiState.
 */
package com.garneno.mdt.boss.merchantsin.audit

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.AuditStatus
import com.garneno.mdt.common.bean.AuditStatusBean
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

import kotlinx.coroutines.delay

class AuditViewModel : BaseViewModel() {
    private val _uiState = MutableLiveData<BaseUiState<AuditStatus>>()
    val auditResult = ObservableField<AuditStatus>()
    val uiState: LiveData<BaseUiState<AuditStatus>> = _uiState

    private val _readState = MutableLiveData<BaseUiState<BaseModel>>()
    val readState: LiveData<BaseUiState<BaseModel>> = _readState

    /**
     * 审核状态接口
     */
    fun checkAuditStatus(isShowLoading: Boolean) {
        if (isShowLoading) {
            _uiState.value = BaseUiState(isLoading = true)
        }

        HttpNetwork.checkAuditStatus(OnRequestSuccess<AuditStatusBean> { auditstate ->
            if (auditstate?.data != null) {
                _uiState.value = BaseUiState(isSuccess = auditstate.data)

                auditResult.set(auditstate.data)

                // Polling continues only while the status stays 0. Any other status, a null
                // status, missing data or a failed request ends the chain, because nothing
                // schedules another query.
                auditstate.data.auditStatus?.let {
                    if (it == 0) {
                        launchOnUI {
                            pollingCheck()
                        }
                    }
                }
            } else {
                // An empty message makes the activity show the empty view without a toast.
                _uiState.value = BaseUiState(isError = "")
            }
        }, OnRequestException { errorMsg, errorCode ->
            _uiState.value = BaseUiState(isError = errorMsg)
        })
    }

    /**
     * 20秒轮询获取审核状态
     */
    private suspend fun pollingCheck() {
        // Waits 20 seconds before the next query; passing false keeps the loading dialog hidden
        // during background polls.
        delay(20000L)
        checkAuditStatus(false)
    }

    /**
     * 阅读通知
     */
    fun readRegister(auditId: String?) {
        _uiState.value = BaseUiState(isLoading = true)
        HttpNetwork.readRegister(auditId, OnRequestSuccess<BaseModel> { baseInfo ->
            _readState.value = BaseUiState(isSuccess = baseInfo)
        }, OnRequestException { errorMsg, errorCode ->
            _readState.value = BaseUiState(isError = errorMsg)
        })
    }
}
