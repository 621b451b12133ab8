package com.garneno.mdt.boss.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.bean.InvoiceBean
import com.garneno.mdt.common.http.HttpNetwork

/**
 * 发票 ViewModel
 */
class InvoiceViewModel: ViewModel() {

    private val _uiState = MutableLiveData<OrderDetailUiState<InvoiceBean>>()
    val uiState: LiveData<OrderDetailUiState<InvoiceBean>> = _uiState

    /**
     * 获取发票详情
     *
     * @param orderCode 订单号
     */
    fun getInvoice(orderCode: String) {
        // Loading is published before the request, replacing any earlier invoice or error.
        _uiState.value = OrderDetailUiState(loading = true)
        HttpNetwork.getOrderInvoice(orderCode, success = { data ->
            data?.takeIf { it.isSuccess }?.let {
                _uiState.value = OrderDetailUiState(invoiceInfo = it.data)
            } ?: run {
                // This error carries no server message.
                _uiState.value = OrderDetailUiState(errorMessage = "")
            }
        }, error = { errorMessage, _ ->
            _uiState.value = OrderDetailUiState(errorMessage = errorMessage)
        })
    }
}
