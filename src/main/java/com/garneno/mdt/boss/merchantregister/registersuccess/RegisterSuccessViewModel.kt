/*
 * Holds two separate request states for the registration success screen: the account login and the
 * app menu switches. Each method sets a loading state, calls HttpNetwork, and replaces it with the
 * result or the error message. The screen calls getMenuSwitchInfo only after a login from
 * getAccount has been saved.
 */
package com.garneno.mdt.boss.merchantregister.registersuccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.LoginBean
import com.garneno.mdt.common.bean.MenuSwitchInfoData
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class RegisterSuccessViewModel : BaseViewModel() {

    private val _uiState = MutableLiveData<BaseUiState<LoginBean>>()
    val uiState: LiveData<BaseUiState<LoginBean>> get() = _uiState

    /**
     * This state is separate from uiState, so each observer reacts only to its own request.
     */
    private val _menuUiState = MutableLiveData<BaseUiState<MenuSwitchInfoData>>()
    val menuUiState: LiveData<BaseUiState<MenuSwitchInfoData>> get() = _menuUiState

    /**
     * 获取账户登录
     */
    fun getAccount() {
        _uiState.value = BaseUiState(true)
        HttpNetwork.getAccount(
            OnRequestSuccess<LoginBean> {
                _uiState.value = BaseUiState(isSuccess = it)
            }, OnRequestException { msg, _ ->
                _uiState.value = BaseUiState(isError = msg)
            }
        )
    }

    /**
     * 获取当前app配置信息
     */
    fun getMenuSwitchInfo() {
        // Nothing here stops overlapping calls; each call simply resets the state to loading.
        _menuUiState.value = BaseUiState(true)
        HttpNetwork.getAppMenuSwitchInfo(OnRequestSuccess<MenuSwitchInfoData> {
            _menuUiState.value = BaseUiState(isSuccess = it)
        }, OnRequestException { msg, _ ->
            _menuUiState.value = BaseUiState(isError = msg)
        })
    }
}
