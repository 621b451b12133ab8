/*
 * Keeps two independent LiveData streams for an after-sale order screen: a paged order list and
 * the outcome of a merchant refund approval. getOrderAfterSaleList requests page currentPage with
 * a page size of 10. It advances currentPage only when the server reports more pages, so the next
 * call without refresh fetches the following page. postOrderAgreeRefund reports the server outcome
 * both to its LiveData and to the caller's callbacks. Every path sets .value, which LiveData
 * accepts only on the main thread, so the HttpNetwork callbacks must run there.
 */
package com.garneno.mdt.boss.orderaftersale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.OrderAfterSaleBean
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class OrderAfterSaleViewModel : ViewModel() {
    private val _uiState = MutableLiveData<BasePageUiState<List<Order>?>>()
    val uiState: LiveData<BasePageUiState<List<Order>?>> = _uiState

    /**
     * Starts at 1, so a first call without refresh requests page 1; a refresh restarts from 1.
     */
    private var currentPage = 1

    // 记录商家同意退款的数据
    private val _orderAgreeRefundState = MutableLiveData<BaseUiState<String>>()
    val orderAgreeRefundState: LiveData<BaseUiState<String>> = _orderAgreeRefundState

    /**
     * 商家同意退款
     */
    fun postOrderAgreeRefund(
        afterSalesId: String?,
        type: Int,
        successBlock:(msg: String)->Unit = {},
        errorBlock:(msg: String)->Unit = {}
    ) {
        // Loading is posted before the request starts, so observers see it ahead of any result.
        _orderAgreeRefundState.value = BaseUiState(isLoading = true)

        HttpNetwork.postOrderAgreeRefund(
            afterSalesId,
            type,
            OnRequestSuccess<BaseModel> { baseModel ->

                if (baseModel.isSuccess()) {
                    // A null msg becomes an empty string in both the state and the callback, so
                    // success with no message still reports isSuccess as "".
                    _orderAgreeRefundState.value = BaseUiState(isSuccess = baseModel.msg ?: "")
                    successBlock.invoke(baseModel.msg?: "")
                }else {
                    _orderAgreeRefundState.value = BaseUiState(isError = baseModel.msg ?: "")
                    errorBlock.invoke(baseModel.msg?: "")
                }
            },
            OnRequestException { msg, code ->
                _orderAgreeRefundState.value = BaseUiState(isError = msg ?: "")
                // Both a non-success response and a request exception end in isError plus
                // errorBlock; the error code is ignored.
                errorBlock.invoke(msg?:"")
            }
        )
    }

    fun getOrderAfterSaleList(isRefresh: Boolean = false) {
        // Each call, including a load-more call, posts a fresh loading state that replaces
        // whatever the previous state held.
        _uiState.value = BasePageUiState(isLoading = true)
        if (isRefresh) {
            // The reset happens before the request, so a refresh always asks for page 1.
            this.currentPage = 1
        }
        HttpNetwork.getOrderAfterSaleList(
            currentPage, 10,
            OnRequestSuccess<OrderAfterSaleBean> { result ->
                if (result.data.afterSaleOrderList.isNullOrEmpty()) {
                    // For an empty or null list, currentPage is left unchanged, so another
                    // non-refresh call asks for the same page again.
                    _uiState.value = BasePageUiState(false, null, "", isEnd = true, isRefresh = isRefresh)
                } else {
                    // For example, current 2 of pages 3 increments currentPage to 3 and leaves
                    // paging open, while current 3 of 3 falls through to the end state without
                    // incrementing.
                    if (result.data.pagination.current < result.data.pagination.pages) {
                        currentPage++
                        _uiState.value = BasePageUiState(
                            isSuccess = result.data.afterSaleOrderList,
                            isRefresh = isRefresh
                        )
                    } else {
                        _uiState.value = BasePageUiState(
                            isSuccess = result.data.afterSaleOrderList,
                            isEnd = true,
                            isRefresh = isRefresh
                        )
                    }
                }
            },
            OnRequestException { errMsg, code ->
                _uiState.value = BasePageUiState(
                    isEnd = true,
                    isRefresh = isRefresh,
                    isError = errMsg
                )
            })
    }
}
