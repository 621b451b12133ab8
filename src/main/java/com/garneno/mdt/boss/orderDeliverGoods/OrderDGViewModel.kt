/*
 * Loads the express company list and submits an express shipment, each reporting through its own
 * LiveData of OrderDetailUiState. Each call first posts a state built with true, then replaces it
 * from the HttpNetwork callback with success, error or, for the list only, empty.
 */
package com.garneno.mdt.boss.orderDeliverGoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.ExpressCompanyBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class OrderDGViewModel : ViewModel() {
    private val _uiState = MutableLiveData<OrderDetailUiState<ExpressCompanyBean>>()
    val uiState: LiveData<OrderDetailUiState<ExpressCompanyBean>> get() = _uiState
    private val _uiSubmitState = MutableLiveData<OrderDetailUiState<BaseModel>>()
    val uiSubmitState: LiveData<OrderDetailUiState<BaseModel>> get() = _uiSubmitState

    /**
     * Values are set with setValue, so these callbacks must arrive on the main thread.
     */
    fun getExpressCompany() {
        _uiState.value = OrderDetailUiState(true)
        HttpNetwork.getExpressCompany(OnRequestSuccess<ExpressCompanyBean> {
            if (it != null) {
                // A response with an empty data list becomes the empty state with its message, not
                // success.
                if (it.data.isNotEmpty())
                    _uiState.value = OrderDetailUiState(isSuccess = it)
                else
                    _uiState.value = OrderDetailUiState(isEmpty = "没有查询到快递公司哦~")
            } else {
                // A null response is an error with an empty message. The exception callback
                // forwards msg and ignores code.
                _uiState.value = OrderDetailUiState(isError = "")
            }
        }, OnRequestException { msg: String?, code: Int ->
            _uiState.value =
                OrderDetailUiState(isError = msg)
        })
    }

    fun submit(orderId: String, logisticsNo: String, expressName: String) {
        _uiSubmitState.value = OrderDetailUiState(true)
        HttpNetwork.SubmitExpressDeliveryShip(orderId, logisticsNo, expressName,
            OnRequestSuccess<BaseModel> {
                // Success needs a non-null response with isSuccess true. Anything else is an error
                // with an empty message.
                if (it != null && it.isSuccess) {
                    _uiSubmitState.value = OrderDetailUiState(isSuccess = it)
                } else {
                    _uiSubmitState.value = OrderDetailUiState(isError = "")
                }
            }, OnRequestException { msg: String?, code: Int ->
                _uiSubmitState.value = OrderDetailUiState(isError = msg)
            })

    }


}
