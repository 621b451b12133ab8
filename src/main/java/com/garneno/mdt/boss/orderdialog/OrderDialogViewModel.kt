/*
 * Handles the actions of an order dialog. Each public method starts one HttpNetwork request for an
 * order and records the outcome in its own private MutableLiveData, and the view observes that
 * outcome through the read-only LiveData exposed beside it. Each outcome is wrapped in an
 * OrderDetailUiState that marks loading, carries a success payload or carries an error message.
 * Only some actions publish a loading state before their request starts. The actions share no
 * state, so they may be called in any order, but repeated calls to one action write to the same
 * holder, so whichever callback arrives last decides what observers see.
 */
package com.garneno.mdt.boss.orderdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.boss.orderdetail.OrderDetailUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.CheckPharmacistBean
import com.garneno.mdt.common.bean.DeliveryModeBean
import com.garneno.mdt.common.bean.DeliveryModeData
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderBatchFlagModel
import com.garneno.mdt.common.bean.OrderBtn
import com.garneno.mdt.common.bean.OrderInterceptModel
import com.garneno.mdt.common.bean.OrderStatus
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

import java.io.Serializable

/**
 * Each action has its own state holder. A LiveData keeps its last value, so an observer that
 * attaches later, for example after the view is recreated, is handed the most recent outcome
 * again. Results are assigned with value rather than posted, so the success and failure callbacks
 * must run on the main thread.
 */
class OrderDialogViewModel : ViewModel() {

    /**
     * 审方接单
     */
    private val _uiCPEState = MutableLiveData<OrderDetailUiState<CheckPharmacistBean?>>()
    val uiCPEState: LiveData<OrderDetailUiState<CheckPharmacistBean?>> = _uiCPEState

    fun checkPharmacistEntry(orderId: String) {
        // Loading is published synchronously before the request, so the view can show progress at
        // once; the callback later replaces it with success or error.
        _uiCPEState.value = OrderDetailUiState(isLoading = true)
        HttpNetwork.checkPharmacistEntry(orderId, object : OnRequestSuccess<CheckPharmacistBean> {
            override fun onSuccess(checkPharmacistBean: CheckPharmacistBean?) {
                // Success requires the bean's isSuccess flag to be exactly true; a null bean and a
                // false flag both take the error branch.
                if (checkPharmacistBean?.isSuccess == true) {
                    _uiCPEState.value = OrderDetailUiState(isSuccess = checkPharmacistBean)
                } else {
                    // A response the server rejected becomes an error with an empty message, so no
                    // server text reaches the view in this case.
                    _uiCPEState.value = OrderDetailUiState(isError = "")
                }
            }
        }, object : OnRequestException {
            override fun onFailed(msg: String, code: Int) {
                // Request failures forward the message supplied by HttpNetwork; the numeric code
                // is dropped and is not visible to observers.
                _uiCPEState.value = OrderDetailUiState(isError = msg)
            }
        })
    }

    /**
     * 修改订单未接单原因
     */
    private val _uiUpdateOrderReasonState = MutableLiveData<OrderDetailUiState<OrderStatus?>>()
    val uiUpdateOrderReasonState: LiveData<OrderDetailUiState<OrderStatus?>> =
        _uiUpdateOrderReasonState

    /**
     * orderId, cancelReason and reasonId may be null and are handed to the request unchanged,
     * together with status.
     */
    fun postUpdateOrderReason(
        orderId: String?,
        status: Int,
        cancelReason: String?,
        reasonId: String?
    ) {
        _uiUpdateOrderReasonState.value = OrderDetailUiState(isLoading = true)
        HttpNetwork.postOrderCancelReason(
            orderId,
            status,
            cancelReason,
            reasonId,
            object : OnRequestSuccess<OrderStatus> {
                override fun onSuccess(orderStatus: OrderStatus?) {
                    // This uses the same rule as the pharmacist check above, written as an
                    // explicit null test: a response counts only if it exists and reports
                    // isSuccess.
                    if (orderStatus != null && orderStatus.isSuccess) {
                        _uiUpdateOrderReasonState.value = OrderDetailUiState(isSuccess = orderStatus)
                    } else {
                        _uiUpdateOrderReasonState.value = OrderDetailUiState(isError = "")
                    }
                }
            },
            object : OnRequestException {
                override fun onFailed(msg: String, code: Int) {
                    _uiUpdateOrderReasonState.value = OrderDetailUiState(isError = msg)
                }
            })
    }

    /**
     * 预计到店时间（处方）
     */
    private val _uisubmitNoticeOfArrivalState = MutableLiveData<OrderDetailUiState<OrderStatus?>>()
    val uisubmitNoticeOfArrivalState: LiveData<OrderDetailUiState<OrderStatus?>> =
        _uisubmitNoticeOfArrivalState

    /**
     * No loading state is published here, so observers keep the previous outcome, or nothing,
     * until the response arrives; time is sent as the given string without parsing.
     */
    fun submitNoticeOfArrival(orderId: String, time: String) {
        HttpNetwork.SubmitOrderMsgNotice(orderId, time, object : OnRequestSuccess<OrderStatus> {
            override fun onSuccess(orderStatus: OrderStatus?) {
                if (orderStatus?.isSuccess == true) {
                    _uisubmitNoticeOfArrivalState.value = OrderDetailUiState(isSuccess = orderStatus)
                } else {
                    _uisubmitNoticeOfArrivalState.value = OrderDetailUiState(isError = "")
                }
            }
        }, object : OnRequestException {
            override fun onFailed(msg: String, code: Int) {
                _uisubmitNoticeOfArrivalState.value = OrderDetailUiState(isError = msg)
            }
        })
    }

    /**
     * 获取配送方式
     */
    private val _uiGetDeliveryModeState =
        MutableLiveData<OrderDetailUiState<DeliveryModeData?>>()
    val uiGetDeliveryModeState: LiveData<OrderDetailUiState<DeliveryModeData?>> =
        _uiGetDeliveryModeState

    /**
     * Both ids go into the request. Only the data payload of the response is published, and the
     * wrapping bean is discarded.
     */
    fun getDeliveryMode(merchantId: String, orderId: String) {
        HttpNetwork.getDeliveryMode(
            merchantId,
            orderId,
            object : OnRequestSuccess<DeliveryModeBean> {
                override fun onSuccess(deliveryModeBean: DeliveryModeBean?) {
                    // A null bean and a bean without data both fall through to the empty-message
                    // error state below.
                    if (deliveryModeBean?.data != null) {
                        _uiGetDeliveryModeState.value =
                            OrderDetailUiState(isSuccess = deliveryModeBean.data)
                    } else {
                        _uiGetDeliveryModeState.value = OrderDetailUiState(false, null, "")
                    }
                }
            },
            object : OnRequestException {
                override fun onFailed(msg: String, code: Int) {
                    _uiGetDeliveryModeState.value = OrderDetailUiState(isError = msg)
                }
            })
    }


    /**
     * 订单下药品转寄
     */
    private val _uisubmitOrderToExpressState =
        MutableLiveData<OrderDetailUiState<OrderStatus?>>()
    val uisubmitOrderToExpressState: LiveData<OrderDetailUiState<OrderStatus?>> =
        _uisubmitOrderToExpressState

    /**
     * Only a non-null response is required for success. The isSuccess flag is not examined, so a
     * response that reports failure still reaches observers through the success field, and they
     * must inspect it themselves.
     */
    fun submitOrderToExpress(orderId: String, type: String) {
        HttpNetwork.SubmitOrderToExpress(orderId, type, object : OnRequestSuccess<OrderStatus> {
            override fun onSuccess(orderStatus: OrderStatus?) {
                if (orderStatus != null) {
                    _uisubmitOrderToExpressState.value = OrderDetailUiState(isSuccess = orderStatus)
                } else {
                    _uisubmitOrderToExpressState.value = OrderDetailUiState(false, null, "")
                }
            }
        }, object : OnRequestException {
            override fun onFailed(msg: String, code: Int) {
                _uisubmitOrderToExpressState.value = OrderDetailUiState(isError = msg)
            }

        })
    }

    /**
     * 通知自配送三方状态
     */
    private val _uisubmitNSDTSState = MutableLiveData<OrderDetailUiState<OrderStatus?>>()
    val uisubmitNSDTSState: LiveData<OrderDetailUiState<OrderStatus?>> = _uisubmitNSDTSState

    /**
     * name and tel are sent with the order id; as with forwarding above, any non-null OrderStatus
     * is published as success.
     */
    fun submitNotifySelfDeliveryThirdStatus(orderId: String, name: String, tel: String) {
        HttpNetwork.SubmitNotifySelfDeliveryThirdStatus(
            orderId,
            name,
            tel,
            object : OnRequestSuccess<OrderStatus> {
                override fun onSuccess(orderStatus: OrderStatus?) {
                    if (orderStatus != null) {
                        _uisubmitNSDTSState.value = OrderDetailUiState(isSuccess = orderStatus)
                    } else {
                        _uisubmitNSDTSState.value = OrderDetailUiState(false, null, "")
                    }
                }
            },
            object : OnRequestException {
                override fun onFailed(msg: String, code: Int) {
                    _uisubmitNSDTSState.value = OrderDetailUiState(isError = msg)
                }

            })
    }

    /**
     * 提醒就诊人取药
     */
    private val _uisubmitPickingReminderState =
        MutableLiveData<OrderDetailUiState<OrderStatus?>>()
    val uisubmitPickingReminderState: LiveData<OrderDetailUiState<OrderStatus?>> =
        _uisubmitPickingReminderState

    /**
     * Only the order id is sent. Success again means only a non-null response, without checking
     * isSuccess.
     */
    fun submitPickingReminder(orderId: String) {
        HttpNetwork.SubmitPickedOrder(orderId, object : OnRequestSuccess<OrderStatus> {
            override fun onSuccess(orderStatus: OrderStatus?) {
                if (orderStatus != null) {
                    _uisubmitPickingReminderState.value = OrderDetailUiState(isSuccess = orderStatus)
                } else {
                    _uisubmitPickingReminderState.value = OrderDetailUiState(false, null, "")
                }
            }
        }, object : OnRequestException {
            override fun onFailed(msg: String, code: Int) {
                _uisubmitPickingReminderState.value = OrderDetailUiState(isError = msg)
            }

        })
    }

    /**
     * 查看订单批次状态
     */
    private val _uiCheckBatchState =
        MutableLiveData<OrderDetailUiState<Boolean?>>()
    val uiCheckBatchState: LiveData<OrderDetailUiState<Boolean?>> = _uiCheckBatchState

    fun checkBatchState(orderId: String) {
        HttpNetwork.getOrderBatchFlag(orderId, object : OnRequestSuccess<OrderBatchFlagModel> {
            override fun onSuccess(orderBatchFlagModel: OrderBatchFlagModel?) {
                // The flag is published as it arrives: a null model or null data gives a success
                // state whose payload is null, never an error, so only request failures reach the
                // error branch below.
                _uiCheckBatchState.value = OrderDetailUiState(isSuccess = orderBatchFlagModel?.data)
            }

        }, object : OnRequestException {
            override fun onFailed(msg: String, code: Int) {
                _uiCheckBatchState.value = OrderDetailUiState(isError = msg)
            }

        })
    }

    /**
     * 订单配送
     */
    private val _uisubmitDistributionState =
        MutableLiveData<OrderDetailUiState<List<OrderBtn>?>>()
    val uisubmitDistributionState: LiveData<OrderDetailUiState<List<OrderBtn>?>> =
        _uisubmitDistributionState

    fun submitDistribution(orderId: String, type: String) {
        _uisubmitDistributionState.value = OrderDetailUiState(isLoading = true)
    }

    /**
     * 订单下药品快递
     */
    private val _uisubmitExpressDeliveryState =
        MutableLiveData<OrderDetailUiState<String?>>()
    val uisubmitExpressDeliveryState: LiveData<OrderDetailUiState<String?>> =
        _uisubmitExpressDeliveryState

    /**
     * This action does not touch the state holder above. It opens the routed screen and passes the
     * order under the extra key "order". The cast throws a ClassCastException at runtime if the
     * Order instance is not Serializable.
     */
    fun submitExpressDelivery(order: Order) {
        ARouter.getInstance().build("/mdt/boss/OrderDeliverGoods/OrderDeliverGoodsActivity")
            .withSerializable("order", order as Serializable).navigation()
    }

    /**
     * 处方自取核销取药码
     */
    private val _verifyPickupCodeUiState =
        MutableLiveData<OrderDetailUiState<BaseModel?>>()
    val verifyCodeUiState: LiveData<OrderDetailUiState<BaseModel?>> = _verifyPickupCodeUiState

    /**
     * Any non-null BaseModel counts as success, so whether the pickup code was actually accepted
     * must be read from the model by the observer.
     */
    fun submitVerifyPickupCode(orderId: String, pickupCode: String) {
        HttpNetwork.SubmitVerifyPickupCode(
            orderId,
            pickupCode,
            object : OnRequestSuccess<BaseModel?> {
                override fun onSuccess(baseModel: BaseModel?) {
                    if (baseModel != null) {
                        _verifyPickupCodeUiState.value = OrderDetailUiState(isSuccess = baseModel)
                    } else {
                        _verifyPickupCodeUiState.value = OrderDetailUiState(false, null, "")
                    }
                }
            },
            object : OnRequestException {
                override fun onFailed(msg: String, code: Int) {
                    _verifyPickupCodeUiState.value = OrderDetailUiState(isError = msg)
                }

            })
    }

    /**
     * 拦截售后订单
     */
    private val _interceptUiState =
        MutableLiveData<OrderDetailUiState<Boolean?>>()
    val interceptUiState: LiveData<OrderDetailUiState<Boolean?>> = _interceptUiState

    fun interceptAfterSalesOrder(orderId: String?) {
        // Loading is shown first, as in the pharmacist check, so the view can block repeated taps
        // while the request is pending.
        _interceptUiState.value = OrderDetailUiState(isLoading = true)
        HttpNetwork.interceptAfterSalesOrder(
            orderId,
            object : OnRequestSuccess<OrderInterceptModel> {
                override fun onSuccess(interceptModel: OrderInterceptModel?) {
                    // Present data is published as the intercept result. A null model or null data
                    // is published as a success of false rather than as an error.
                    if (interceptModel?.data != null) {
                        _interceptUiState.value =
                            OrderDetailUiState(isSuccess = interceptModel.data)
                    } else {
                        _interceptUiState.value = OrderDetailUiState(isSuccess = false)
                    }
                }
            },
            object : OnRequestException {
                override fun onFailed(msg: String, code: Int) {
                    // A request failure is published as an error carrying the message, so the view
                    // can tell a failed call from a refused intercept.
                    _interceptUiState.value = OrderDetailUiState(isError = msg)
                }
            })
    }
}
