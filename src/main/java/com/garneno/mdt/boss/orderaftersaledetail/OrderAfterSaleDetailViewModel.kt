/*
 * Loads one after-sale order by id into a data-binding field and a LiveData UI state, and posts an
 * agree-refund action reported through a second LiveData. On a successful load, the first entry of
 * afterSaleOrderList is published and a once-per-second countdown starts. The countdown decrements
 * auditDeadline on that same stored order.
 */
package com.garneno.mdt.boss.orderaftersaledetail

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderAfterSaleBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OrderAfterSaleDetailViewModel:ViewModel() {

    private val _orderAgreeRefundState = MutableLiveData<BaseUiState<String>>()

    val orderAgreeRefundState: LiveData<BaseUiState<String>>
        get() = _orderAgreeRefundState

    /**
     * Holds the order shown by bindings; the countdown edits this object in place rather than
     * replacing it.
     */
    val mOrder: ObservableField<Order> = ObservableField()

    private val _uiState = MutableLiveData<OrderDetailUiState<Order>>()
    val uiState: LiveData<OrderDetailUiState<Order>>
        get() = _uiState


    fun getOrderAfterSaleDetail(afterSalesId: String?) {
        _uiState.value = OrderDetailUiState(isLoading = true)
        HttpNetwork.getOrderAfterSaleDetail(afterSalesId,
            OnRequestSuccess<OrderAfterSaleBean> {
                if (it?.data!=null){
                    // Only element 0 is used; a null or empty list counts as no order found even
                    // though data arrived.
                    if (it.data.afterSaleOrderList!=null && it.data.afterSaleOrderList.isNotEmpty()){
                        mOrder.set(it.data.afterSaleOrderList!![0])
                        _uiState.value = OrderDetailUiState(isSuccess = it.data.afterSaleOrderList[0])
                        doCountdown()
                    }else{
                        _uiState.value =
                            OrderDetailUiState(isError = "没有搜索到订单哦~")
                    }
                }else{
                    // A null response or null data gives an error state with an empty message.
                    _uiState.value =
                        OrderDetailUiState(isError = "")
                }
            },
            OnRequestException { msg, _ ->
                _uiState.value = OrderDetailUiState(isError = msg)
            })
    }

    private fun doCountdown(){
        doCountdownJob.start()
    }

    // Ticks once per second while the scope is active, counting the audit deadline down by one second
    private val doCountdownJob by lazy {
        // The lazy delegate creates this job on first access only, so repeated doCountdown calls
        // reuse one ticker per ViewModel.
        viewModelScope.launch {
            flow {
                while (isActive) {
                    emit(1)
                    delay(1000)
                }
            }.collect {
                mOrder.get()?.let {
                    // A null deadline stays null; otherwise each tick subtracts 1000, so 5000
                    // becomes 4000.
                    it.auditDeadline = mOrder.get()?.auditDeadline?.minus(1000)
                }
                // Editing a field of the held object does not go through set(), so observers are
                // notified explicitly on each tick.
                mOrder.notifyChange()
            }
        }
    }

    fun postOrderAgreeRefund(afterSalesId:String?, type:Int) {
        _orderAgreeRefundState.value = BaseUiState(true)
        HttpNetwork.postOrderAgreeRefund(afterSalesId,type,
            OnRequestSuccess<BaseModel> {
                // The success, failure and exception states here all map a null msg to an empty
                // string.
                if (it.isSuccess()){
                    _orderAgreeRefundState.value = BaseUiState(isSuccess = it.msg?:"")
                }else{
                    _orderAgreeRefundState.value = BaseUiState(isError = it.msg?:"")
                }
            }, OnRequestException { msg, _ ->
                _orderAgreeRefundState.value = BaseUiState(isError = msg?:"")
            } )
    }


}
