/*
 * Backs the finance screens with one LiveData stream per request, each exposed read-only. Network
 * methods set isLoading, then in the callback set isSuccess with the data, isEmpty with an empty
 * string when the body or its data is missing, or isError with the message. getRechargePriceList
 * and getRechargePayList build local lists and emit only isSuccess, and updateApk emits no loading
 * state. Calling a method again overwrites that stream's current state.
 */
package com.garneno.mdt.finance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.VersionBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.finance.bean.AliPay
import com.garneno.mdt.finance.bean.AliPayBean
import com.garneno.mdt.finance.bean.FinanceData
import com.garneno.mdt.finance.bean.FinanceInfo
import com.garneno.mdt.finance.bean.FinanceInfoBean
import com.garneno.mdt.finance.bean.FinanceRechargeAvailAmount
import com.garneno.mdt.finance.bean.FinanceRechargeAvailAmountBean
import com.garneno.mdt.finance.bean.FinanceRechargeInfo
import com.garneno.mdt.finance.bean.FinanceRechargeInfoBean
import com.garneno.mdt.finance.bean.FinanceShopBean
import com.garneno.mdt.finance.bean.FinanceShopInfo
import com.garneno.mdt.finance.bean.RechargePay
import com.garneno.mdt.finance.bean.RechargePrice

/**
 * 金融：首页、我的金融、开通与充值（网商贷）、版本检查。每个请求先发出 isLoading，再发出
 * isSuccess、isEmpty（无数据）或 isError（失败信息）之一。
 */
class FinanceMineViewModel : ViewModel() {

    /**
     * Private mutable holders behind public LiveData getters keep state writes inside the view
     * model; callbacks assign value, which LiveData allows only on the main thread.
     */
    private val _homeUiState = MutableLiveData<UiState<FinanceInfo>>()
    val homeUiState: LiveData<UiState<FinanceInfo>> get() = _homeUiState

    private val _financeUiState = MutableLiveData<UiState<List<FinanceInfo>>>()
    val financeUiState: LiveData<UiState<List<FinanceInfo>>> get() = _financeUiState

    private val _openFinanceAliPayUiState = MutableLiveData<UiState<AliPay>>()
    val openFinanceAliPayUiState: LiveData<UiState<AliPay>> get() = _openFinanceAliPayUiState

    private val _shopUiState = MutableLiveData<UiState<FinanceShopInfo>>()
    val shopUiState: LiveData<UiState<FinanceShopInfo>> get() = _shopUiState

    private val _rechargePriceListUiState = MutableLiveData<UiState<List<RechargePrice>>>()
    val rechargePriceListUiState: LiveData<UiState<List<RechargePrice>>> get() = _rechargePriceListUiState

    private val _rechargePayListUiState = MutableLiveData<UiState<List<RechargePay>>>()
    val rechargePayListUiState: LiveData<UiState<List<RechargePay>>> get() = _rechargePayListUiState

    private val _rechargeAccountUiState = MutableLiveData<UiState<FinanceRechargeInfo>>()
    val rechargeAccountUiState: LiveData<UiState<FinanceRechargeInfo>> get() = _rechargeAccountUiState

    private val _rechargeAvailAmountUiState = MutableLiveData<UiState<FinanceRechargeAvailAmount>>()
    val rechargeAvailAmountUiState: LiveData<UiState<FinanceRechargeAvailAmount>> get() = _rechargeAvailAmountUiState

    private val _rechargeFinanceAliPayUiState = MutableLiveData<UiState<AliPay>>()
    val rechargeFinanceAliPayUiState: LiveData<UiState<AliPay>> get() = _rechargeFinanceAliPayUiState

    private val _updateApkUiState = MutableLiveData<UiState<VersionBean.Data>>()
    val updateApkUiState: LiveData<UiState<VersionBean.Data>> get() = _updateApkUiState

    /**
     * 金融首页：开通状态与已开通的贷款产品
     */
    fun getHome() {
        _homeUiState.value = UiState(isLoading = true)
        // A null response and a response with null data both end as isEmpty, and a null failure
        // message becomes an empty isError string here.
        HttpNetwork.getHomeFinanceAccount(OnRequestSuccess<FinanceInfoBean> {
            _homeUiState.value = if (it?.data != null) UiState(isSuccess = it.data) else UiState(isEmpty = "")
        }, OnRequestException { msg, _ ->
            _homeUiState.value = UiState(isError = msg ?: "")
        })
    }

    /**
     * 我的金融产品列表，空列表为 isEmpty
     */
    fun getMineFinance() {
        _financeUiState.value = UiState(isLoading = true)
        HttpNetwork.getMineFinanceList(OnRequestSuccess<FinanceData> {
            val list = it?.data
            // isNullOrEmpty folds a missing list and an empty one into isEmpty, so only a
            // non-empty list is a success.
            _financeUiState.value = if (list.isNullOrEmpty()) UiState(isEmpty = "") else UiState(isSuccess = list)
        }, OnRequestException { msg, _ ->
            _financeUiState.value = UiState(isError = msg ?: "")
        })
    }

    /**
     * 开通网商贷：取得开通页面的链接
     */
    fun openFinanceAliPay() {
        _openFinanceAliPayUiState.value = UiState(isLoading = true)
        HttpNetwork.getOpenFinanceAliPay(OnRequestSuccess<AliPayBean> {
            _openFinanceAliPayUiState.value = if (it?.data != null) UiState(isSuccess = it.data) else UiState(isEmpty = "")
        }, OnRequestException { msg, _ ->
            _openFinanceAliPayUiState.value = UiState(isError = msg ?: "")
        })
    }

    /**
     * 可充值的商家账户，按 searchKey 搜索、分页；第一页没有结果时为 isEmpty
     */
    fun getShopAccount(pageNo: String, pageSize: String, searchKey: String) {
        // isLoading is set for every page, not only the first.
        _shopUiState.value = UiState(isLoading = true)
        HttpNetwork.getOpenScfMerchantList(pageNo, pageSize, searchKey, OnRequestSuccess<FinanceShopBean> {
            val data = it?.data
            // isEmpty needs missing data, or an empty merchantScfList on page "1". An empty later
            // page, say pageNo "3", is still isSuccess, so the caller can stop loading more
            // without blanking the list. pageNo is compared as text, so "01" does not count as the
            // first page.
            _shopUiState.value = if (data == null || (data.merchantScfList.isEmpty() && pageNo == "1")) {
                UiState(isEmpty = "")
            } else {
                UiState(isSuccess = data)
            }
        }, OnRequestException { msg, _ ->
            _shopUiState.value = UiState(isError = msg ?: "")
        })
    }

    /**
     * 充值金额选项：固定金额与“其他金额”（点选后输入）
     */
    fun getRechargePriceList() {
        // Yields six entries: the five fixed amounts in order, each of type 1, then the
        // other-amount entry of type 2, with none selected. The value is set at once, with no
        // loading state.
        val list = RECHARGE_PRICES.map { RechargePrice(it, false, PRICE_TYPE_FIXED) } +
                RechargePrice(PRICE_OTHER, false, PRICE_TYPE_OTHER)
        _rechargePriceListUiState.value = UiState(isSuccess = list)
    }

    /**
     * 充值方式：网商贷，额度为 availAmount（"--" 表示尚未取得），默认选中
     */
    fun getRechargePayList(availAmount: String) {
        // The list always has one entry, built from the given availAmount text without checking
        // it, and no request is made.
        val list = listOf(RechargePay(R.mipmap.ic_recharge_pay_mybank, PAY_NAME, availAmount, true))
        _rechargePayListUiState.value = UiState(isSuccess = list)
    }

    /**
     * 默认充值账户
     */
    fun getRechargeAccount() {
        _rechargeAccountUiState.value = UiState(isLoading = true)
        HttpNetwork.getRechargeAccount(OnRequestSuccess<FinanceRechargeInfoBean> {
            _rechargeAccountUiState.value = if (it?.data != null) UiState(isSuccess = it.data) else UiState(isEmpty = "")
        }, OnRequestException { msg, _ ->
            _rechargeAccountUiState.value = UiState(isError = msg ?: "")
        })
    }

    /**
     * 商家账户的可用额度
     */
    fun getAvailAmount(merchantId: String) {
        _rechargeAvailAmountUiState.value = UiState(isLoading = true)
        HttpNetwork.getAvailAmount(merchantId, OnRequestSuccess<FinanceRechargeAvailAmountBean> {
            _rechargeAvailAmountUiState.value = if (it?.data != null) UiState(isSuccess = it.data) else UiState(isEmpty = "")
        }, OnRequestException { msg, _ ->
            _rechargeAvailAmountUiState.value = UiState(isError = msg ?: "")
        })
    }

    /**
     * 用网商贷充值：取得申请贷款的链接与贷款流水号
     */
    fun rechargeFinanceAliPay(
        price: String?, merchantId: String?, danwNm: String?,
        branchId: String?, danwBh: String?, companyName: String?
    ) {
        _rechargeFinanceAliPayUiState.value = UiState(isLoading = true)
        // All six arguments are nullable and go to the request unchanged.
        HttpNetwork.getRechargeFinanceAliPay(price, merchantId, danwNm, branchId, danwBh, companyName,
            OnRequestSuccess<AliPayBean> {
                _rechargeFinanceAliPayUiState.value = if (it?.data != null) UiState(isSuccess = it.data) else UiState(isEmpty = "")
            }, OnRequestException { msg, _ ->
                _rechargeFinanceAliPayUiState.value = UiState(isError = msg ?: "")
            })
    }

    /**
     * 版本检查；404 表示版本过低须升级，以 isError = "404" 发出
     */
    fun updateApk() {
        // Unlike the other requests, this one sets no isLoading first. On failure, error code 404
        // replaces the message with "404" so observers can tell it apart, and any other code
        // passes errorMsg as it is.
        HttpNetwork.getVersion(OnRequestSuccess<VersionBean> {
            // A null response is treated as an error with an empty message, not as empty.
            if (it != null) {
                _updateApkUiState.value = if (it.data != null) UiState(isSuccess = it.data) else UiState(isEmpty = "")
            } else {
                _updateApkUiState.value = UiState(isError = "")
            }
        }, OnRequestException { errorMsg, errorCode ->
            _updateApkUiState.value = UiState(isError = if (errorCode == 404) "404" else errorMsg)
        })
    }

    /**
     * Price types 1 and 2 mark fixed and other amounts in RechargePrice; the text constants are
     * the other-amount label and the payment name.
     */
    private companion object {
        const val PRICE_TYPE_FIXED = 1
        const val PRICE_TYPE_OTHER = 2
        const val PRICE_OTHER = "其他金额"
        const val PAY_NAME = "网商贷"
        val RECHARGE_PRICES = listOf("1000", "2000", "5000", "10000", "20000")
    }
}
