/*
 * Loads the cancel reasons for an order and submits a cancel request, exposing each request's
 * progress as LiveData. The screen calls getOrderRejectReason to fill uiState, then
 * postOrderCancelReason to fill cancelState. Each call first emits a loading state, then the HTTP
 * callback replaces it with success or error. Types 3 and 4 use the refund cancel endpoint; all
 * other types use the plain order cancel endpoint.
 */
package com.garneno.mdt.boss.ordercancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.bean.OrderCancelReason
import com.garneno.mdt.common.bean.OrderStatus
import com.garneno.mdt.common.bean.Reason
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class OrderCancelViewModel : ViewModel() {
    /**
     * Holds the reason list request. A null list type is allowed, but success is only ever emitted
     * with a non-empty list.
     */
    private val _uiState = MutableLiveData<OrderDetailUiState<List<Reason>?>>()
    /**
     * Holds the cancel submission result. Only postOrderCancelReason writes it.
     */
    private val _cancelState = MutableLiveData<OrderDetailUiState<OrderStatus>>()

    val uiState: LiveData<OrderDetailUiState<List<Reason>?>>
        get() = _uiState


    val cancelState: LiveData<OrderDetailUiState<OrderStatus>>
        get() = _cancelState

    /**
     * Type 4 shares type 3's reason set on the server, so 4 is sent as 3. A null result or an
     * empty reason list is reported as an error with an empty message, not as an empty success.
     */
    fun getOrderRejectReason(type: Int) {
        _uiState.value = OrderDetailUiState(isLoading = true)
        HttpNetwork.getOrderRejectReason(
            if (type == 4) 3 else type,
            OnRequestSuccess<OrderCancelReason> { baseResult ->
                if (baseResult == null || baseResult.data.reasonList.isEmpty()) {
                    // An empty message tells observers there is no server text to show for this
                    // failure.
                    _uiState.value = OrderDetailUiState(isError = "")
                } else {
                    _uiState.value = OrderDetailUiState(isSuccess = baseResult.data.reasonList)
                }
            },
            OnRequestException { message: String, code: Int ->
                _uiState.value = OrderDetailUiState(isError = message)
            }
        )
    }

    /**
     * For types 3 and 4, only afterSalesId and cancelReason are sent; orderId, status and reasonId
     * are unused on that path. For other types afterSalesId is unused.
     */
    fun postOrderCancelReason(
        orderId: String?, status: Int, cancelReason: String?,
        reasonId: String?, type: Int, afterSalesId: String?
    ) {
        _cancelState.value = OrderDetailUiState(isLoading = true)
        // The refund endpoint gets a flag derived from type. Type 4 sends 2 and type 3 sends 1.
        if (type == 3 || type == 4) {
            HttpNetwork.postOrderRefundCancelReason(
                afterSalesId,
                cancelReason,
                if (type == 4) 2 else 1,
                OnRequestSuccess<OrderStatus> { baseResult ->
                    if (baseResult == null || !baseResult.isSuccess) {
                        // A response with isSuccess false is treated like a missing response,
                        // giving an error with no message.
                        _cancelState.value = OrderDetailUiState(isError = "")
                    } else {
                        _cancelState.value = OrderDetailUiState(isSuccess = baseResult)
                    }
                },
                OnRequestException { message, code ->
                    _cancelState.value = OrderDetailUiState(isError = message)
                }
            )

        } else {
            // Setting LiveData value requires the main thread, so these callbacks must be
            // delivered on it.
            HttpNetwork.postOrderCancelReason(
                orderId, status, cancelReason, reasonId,
                OnRequestSuccess<OrderStatus> { baseResult ->
                    if (baseResult == null || !baseResult.isSuccess) {
                        _cancelState.value = OrderDetailUiState(isError = "")
                    } else {
                        _cancelState.value = OrderDetailUiState(isSuccess = baseResult)
                    }
                },
                OnRequestException { message, code ->
                    _cancelState.value = OrderDetailUiState(isError = message)
                }
            )
        }
    }
}
