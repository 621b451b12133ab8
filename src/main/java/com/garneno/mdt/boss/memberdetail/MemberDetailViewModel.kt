/*
 * Loads one member's detail and publishes loading, success or error as BaseUiState through
 * LiveData. getMemberDetail sets the loading state synchronously, and then the callbacks of
 * HttpNetwork.getMemberDetail replace it.
 */
package com.garneno.mdt.boss.memberdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.MemberDetail
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.bean.MemberDetailBean
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class MemberDetailViewModel: ViewModel() {

    private val _uiState = MutableLiveData<BaseUiState<MemberDetail>>()
    val uiState: LiveData<BaseUiState<MemberDetail>> = _uiState

    /**
     * 获取会员信息
     *
     * @param memberId 会员ID
     */
    fun getMemberDetail(memberId: String) {
        // Each state is a fresh BaseUiState, so a later success or error fully replaces this
        // loading flag for observers.
        _uiState.value = BaseUiState(isLoading = true)
        HttpNetwork.getMemberDetail(memberId, OnRequestSuccess<MemberDetailBean> {
            // The bean's data payload is published as is, with no further check made here.
            _uiState.value = BaseUiState(isSuccess = it.data)
        }, OnRequestException { message, _ ->
            _uiState.value = BaseUiState(isError = message)
        })
    }
}
