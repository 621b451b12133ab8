/*
 * Fetches one order's invoice and exposes loading, success or error through LiveData, using
 * OrderDetailUiState as the state holder. getInvoice emits loading synchronously, then both
 * callbacks of HttpNetwork.getOrderInvoice write into the same LiveData.
 */
package com.garneno.mdt.boss.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.bean.Invoice
import com.garneno.mdt.common.bean.InvoiceBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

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
        _uiState.value = OrderDetailUiState(isLoading = true)
        HttpNetwork.getOrderInvoice(orderCode, OnRequestSuccess<Invoice> { data ->
            data?.takeIf { it.isSuccess }?.let {
                _uiState.value = OrderDetailUiState(isSuccess = it.data)
            } ?: run {
                _uiState.value = OrderDetailUiState(isError = "")
            }
        }, OnRequestException { errorMessage, _ ->
            _uiState.value = OrderDetailUiState(isError = errorMessage)
        })
    }
}
