/*
 * Loads one merchandise item's details and lets the detail screen run operations on it.
 * getMerchandiseDetailInfo stores the merchant and channel arguments and keeps the returned item
 * in merInfo. operateMer does nothing until a load has succeeded; after that it passes the item's
 * ztSkuCode and those stored values to operateMerUi.
 */
package com.garneno.mdt.ui.merchandise.detail

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.MerchandiseDetailBean
import com.garneno.mdt.common.bean.MerchandiseInfo
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.ui.merchandise.manager.MerchandiseBaseViewModel
import com.garneno.mdt.ui.merchandise.manager.OperateType

class MerchandiseDetailViewModel : MerchandiseBaseViewModel() {
    private val _uiState = MutableLiveData<BaseUiState<MerchandiseInfo>>()
    val uiState: MutableLiveData<BaseUiState<MerchandiseInfo>> get() = _uiState
    private var merInfo: MerchandiseInfo? = null
    private var mType = -1
    private var mMerchantId: String? = null
    private var mChannelServiceCode: String? = null

    /**
     * Publishes a loading state, then replaces it with the fetched item or with the error message.
     */
    fun getMerchandiseDetailInfo(type: Int, id: String, merchantId: String?, channelServiceCode: String?) {
        mMerchantId = merchantId
        mChannelServiceCode = channelServiceCode
        mType = type
        _uiState.value = BaseUiState(isLoading = true)
        HttpNetwork.getMerchandiseDetailInfo(
            type,
            id,
            merchantId,
            channelServiceCode,
            OnRequestSuccess<MerchandiseDetailBean> {
                // The item is cached so that later operations act on the last successful load; if
                // data is null, operations are skipped.
                merInfo = it.data
                _uiState.value = BaseUiState(isSuccess = it.data)
            },
            OnRequestException { msg, _ ->
                _uiState.value = BaseUiState(isError = msg)
            })
    }

    /**
     * 对当前商品执行操作
     */
    fun operateMer(context: View, operateType: OperateType) {
        merInfo?.let {
            // Operations always use ztSkuCode, even when the item was loaded by ztMerchantItemId
            // (type 0); a null ztSkuCode skips the operation, and only the View's context is used.
            it.ztSkuCode?.let { merchandiseId ->
                operateMerUi(context.context, operateType, merchandiseId, mMerchantId, mChannelServiceCode)
            }
        }
    }
}
