/*
 * Asks the user to confirm an ERP account bind, change-bind or unbind in a popup, then runs the
 * matching HttpNetwork request. All three operations post to the one erpBindState stream, so an
 * observer sees the same loading, success and error states whichever operation produced them.
 * Nothing is posted until the popup's positive button runs doPositive; then a loading state is
 * posted, followed by a success or error state from the request callback.
 */
package com.garneno.mdt.erpInfo.bind

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.erpInfo.bean.ErpBindReq
import com.garneno.rzui.basic.showBasicPopup

/**
 *     desc   : ERP 账号绑定/解绑 ViewModel
 */
class ErpBindViewModel : ViewModel() {
    //ERP 账号绑定/解绑结果
    private val _erpBindState = MutableLiveData<BaseUiState<BaseModel>>()
    /**
     * Read-only view of _erpBindState, so only this ViewModel can post states.
     */
    val erpBindState: LiveData<BaseUiState<BaseModel>> get() = _erpBindState

    /**
     * ERP 账号绑定
     * [isChangBind] 是否换绑，true: 是 ；false : 否
     */
    fun bind(
        mContext: Context,
        erpType: Int,
        loginName: String,
        pwd: String,
        isChangBind: Boolean = false
    ) {
        // Only exceptions thrown while this call runs are caught; the doPositive lambda runs later
        // and is outside this try.
        try {
            // true uses erpAccountChangeBind behind a "换绑" button; false uses erpAccountBind
            // behind a "确定" button with a title.
            if (isChangBind) {
                showBasicPopup(mContext,
                    primaryContent = "请确定是否修改绑定账号",
                    negativeText = "取消",
                    positiveText = "换绑",
                    doPositive = {
                        _erpBindState.value = BaseUiState(isLoading = true)
                        val req = ErpBindReq(erpType, loginName, pwd)
                        HttpNetwork.erpAccountChangeBind(req,
                            OnRequestSuccess<BaseModel> {
                                // Unlike the plain bind path, this success state sets isLoading =
                                // false explicitly.
                                _erpBindState.value = BaseUiState(isLoading = false, isSuccess = it)
                            },
                            OnRequestException { msg, code ->
                                _erpBindState.value = BaseUiState(isLoading = false, isError = msg)
                            })
                    })
            } else {
                showBasicPopup(mContext,
                    title = "提示",
                    primaryContent = "请确定是否绑定账号",
                    negativeText = "取消",
                    positiveText = "确定",
                    doPositive = {
                        _erpBindState.value = BaseUiState(isLoading = true)
                        val req = ErpBindReq(erpType, loginName, pwd)
                        HttpNetwork.erpAccountBind(req,
                            OnRequestSuccess<BaseModel> {
                                _erpBindState.value = BaseUiState(isSuccess = it)
                            },
                            OnRequestException { msg, code ->
                                _erpBindState.value = BaseUiState(isError = msg)
                            })
                    })
            }
        } catch (e: Exception) {
            // A fixed message is posted instead of the exception text.
            _erpBindState.value = BaseUiState(isError = "程序异常")
        }
    }

    /**
     * ERP 账号解绑
     * [erpUserId] ERP 账号
     * [source] 账户来源
     */
    fun unBind(mContext: Context, erpUserId: String, source: Int) {
        // The request sends only erpUserId and source; this method clears no local data itself,
        // whatever the popup text says.
        showBasicPopup(mContext,
            title = "提示",
            primaryContent = "解绑后将清理APP所有审批数据，\n请确定是否解除账号关系",
            negativeText = "取消",
            positiveText = "确定",
            doPositive = {
                _erpBindState.value = BaseUiState(isLoading = true)
                HttpNetwork.erpAccountUnbind(erpUserId, source,
                    OnRequestSuccess<BaseModel> {
                        _erpBindState.value = BaseUiState(isSuccess = it)
                    },
                    OnRequestException { msg, code ->
                        _erpBindState.value = BaseUiState(isError = msg)
                    })
            })
    }
}
