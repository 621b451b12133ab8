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
     * Read-only view of the shared result state; bind, change-bind and unbind all publish here, so
     * observers cannot tell which action produced a result.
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
        // This catch only covers showing the dialog; the request and its callbacks run later
        // inside rightAction, so anything thrown there is not caught here.
        try {
            if (isChangBind) {
                // Nothing is sent unless the user taps the right button; cancelling leaves the
                // state untouched.
                mContext.showBasicPopup(
                    content = "请确定是否修改绑定账号",
                    leftBtn = "取消",
                    rightBtn = "换绑",
                    rightAction = {
                        _erpBindState.value = BaseUiState(showProgress = true)
                        val req = ErpBindReq(erpType, loginName, pwd)
                        HttpNetwork.erpAccountChangeBind(req,
                            OnRequestSuccess {
                                // Success and failure both clear the progress flag here; on
                                // failure only msg is forwarded and the code is dropped.
                                _erpBindState.value = BaseUiState(showProgress = false, successModel = it)
                            },
                            OnRequestException { msg, code ->
                                _erpBindState.value = BaseUiState(showProgress = false, errorMsg = msg)
                            })
                    })
            } else {
                mContext.showBasicPopup(
                    title = "提示",
                    content = "请确定是否绑定账号",
                    leftBtn = "取消",
                    rightBtn = "确定",
                    rightAction = {
                        _erpBindState.value = BaseUiState(showProgress = true)
                        val req = ErpBindReq(erpType, loginName, pwd)
                        HttpNetwork.erpAccountBind(req,
                            OnRequestSuccess {
                                // Same flow as change-bind but a plain bind request; on failure
                                // only msg is kept.
                                _erpBindState.value = BaseUiState(successModel = it)
                            },
                            OnRequestException { msg, code ->
                                _erpBindState.value = BaseUiState(errorMsg = msg)
                            })
                    })
            }
        } catch (e: Exception) {
            _erpBindState.value = BaseUiState(errorMsg = "程序异常")
        }
    }

    /**
     * ERP 账号解绑
     * [erpUserId] ERP 账号
     * [source] 账户来源
     */
    fun unBind(mContext: Context, erpUserId: String, source: Int) {
        mContext.showBasicPopup(
            title = "提示",
            content = "解绑后将清理APP所有审批数据，\n请确定是否解除账号关系",
            leftBtn = "取消",
            rightBtn = "确定",
            rightAction = {
                _erpBindState.value = BaseUiState(showProgress = true)
                HttpNetwork.erpAccountUnbind(erpUserId, source,
                    OnRequestSuccess {
                        // On failure only msg is forwarded; the code is dropped, as in bind.
                        _erpBindState.value = BaseUiState(successModel = it)
                    },
                    OnRequestException { msg, code ->
                        _erpBindState.value = BaseUiState(errorMsg = msg)
                    })
            })
    }
}
