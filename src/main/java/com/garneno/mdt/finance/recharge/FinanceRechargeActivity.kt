/*
 * Lets the user pick a recharge amount, a payment option and an account, then asks
 * FinanceMineViewModel for a payment URL and opens it. initData starts three loads, and a
 * successful account load calls getAvailAmount. When that succeeds, the pay list is reloaded with
 * the available amount. Click listeners, the LiveData observers and setPrice all write the shared
 * fields curRechargePrice, curRechargePay and curAccount, and enabledSubmit turns the submit
 * button on only when all three are set. Activity results bring back either a newly chosen account
 * or the return from the payment screen.
 */
package com.garneno.mdt.finance.recharge

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.common.utils.SpaceItemDecoration
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityFinanceRechargeBinding
import com.garneno.mdt.finance.FinanceMineViewModel
import com.garneno.mdt.finance.bean.FinanceAccount
import com.garneno.mdt.finance.bean.RechargePay
import com.garneno.mdt.finance.bean.RechargePrice
import java.net.URLDecoder
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Implements DialogInputFragment.CallBack, so a custom amount typed into the dialog arrives
 * through setPrice.
 */
class FinanceRechargeActivity : BaseBindingActivity<ActivityFinanceRechargeBinding>(), DialogInputFragment.CallBack {

    private var curAccount: FinanceAccount? = null
    private var curRechargePay: RechargePay? = null
    private var curRechargePrice: RechargePrice? = null
    /**
     * Holds the tapped non-type-1 price item while the input dialog is open, so setPrice knows
     * which item to fill in.
     */
    private var otherRechargePrice: RechargePrice? = null
    private val mViewModel: FinanceMineViewModel by viewModels()
    private val dialogInputFragment = DialogInputFragment()
    /**
     * Saved from the payment response and passed to the result screen when request 1234 returns.
     */
    private var curLoanStreamNo = ""
    private val mPriceAdapter: FinanceRechargePriceAdapter by lazy { FinanceRechargePriceAdapter() }
    private val mPayAdapter: FinanceRechargePayAdapter by lazy { FinanceRechargePayAdapter() }

    override fun setBindingView(): Int = R.layout.activity_finance_recharge

    override fun initView() {
        mBinding.run {
            // The submit button starts disabled until enabledSubmit finds an amount, a pay option
            // and an account.
            isEnabled = false
            ibBack.setOnClickListener { finish() }
            rvPrice.adapter = mPriceAdapter
            rvPrice.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(9F), 1))
            rvPay.adapter = mPayAdapter
            tvAgreement.text = Html.fromHtml("<font color=\"#666666\">点击去充值，即表示已阅读并同意</font><font color=\"#1e9fff\" ><u>充值协议</u></font>")
            noDataLayout.setShowNodata(false)
            tvSubmit.setOnClickListener {
                // Compares the selected amount with the selected pay option's availablePrice as
                // doubles. For example, 500 against 300 shows a toast and stops the submit.
                if (curRechargePrice?.price?.toDouble()!! > curRechargePay?.availablePrice?.toDouble()!!){
                    toast("充值金额大于可用额度，请修改充值金额")
                    return@setOnClickListener
                }
                mViewModel.rechargeFinanceAliPay(curRechargePrice?.price, curAccount?.merchantId, curAccount?.danwNm,
                        curAccount?.branchId, curAccount?.danwBh, curAccount?.companyName)
            }
            tvAgreement.setOnClickListener {
                ARouter.getInstance().build("/mdt/finance/FinanceRechargeAgreementActivity").navigation()
            }
            tvChangeAccount.setOnClickListener {
                // Request code 123 is matched, together with result code 123, in onActivityResult.
                ARouter.getInstance().build("/mdt/finance/FinanceRechargeAccountActivity")
                        .navigation(this@FinanceRechargeActivity, 123)
            }
            mPriceAdapter.run {
                setNewData(ArrayList())
                setOnItemChildClickListener { adapter, view, position ->
                    val data = adapter.data[position] as RechargePrice
                    // Tapping the already-selected fixed amount does nothing. A custom item still
                    // reopens the dialog, so its amount can be changed.
                    if (curRechargePrice == data && curRechargePrice?.type == 1) {
                        return@setOnItemChildClickListener
                    }
                    // Type 1 items are fixed amounts, so they are selected at once and shown in
                    // tvPrice.
                    if (data.type == 1) {
                        tvPrice.text = "¥" + data.priceDouble
                        curRechargePrice?.isSelect = false
                        data.isSelect = true
                        adapter.notifyDataSetChanged()
                        curRechargePrice = data
                    } else {
                        // Selection is deferred: curRechargePrice keeps its old value until
                        // setPrice receives input.
                        dialogInputFragment.show(supportFragmentManager, "dialogInputFragment")
                        otherRechargePrice = data
                    }
                    enabledSubmit()
                }
            }
            mPayAdapter.run {
                setNewData(ArrayList())
                setOnItemChildClickListener { adapter, view, position ->
                    val data = adapter.data[position] as RechargePay
                    // Clears the previous flag before marking the new one, so only one pay option
                    // stays selected.
                    curRechargePay?.isSelect = false
                    data.isSelect = true
                    curRechargePay = data
                    adapter.notifyDataSetChanged()
                    enabledSubmit()
                }
            }
        }
        initObserve()
    }

    override fun initData() {
        mViewModel.getRechargePriceList()
        // This first load passes "--". The list is requested again with the real available amount
        // once getAvailAmount succeeds.
        mViewModel.getRechargePayList("--")
        mViewModel.getRechargeAccount()
    }

    private fun enabledSubmit() {
        // Submit stays disabled unless all three selections exist, whatever the order in which
        // they arrive.
        mBinding.isEnabled = curRechargePay!=null && curRechargePrice!=null && curAccount!=null
    }

    private fun initObserve() {
        mViewModel.run {
            rechargePriceListUiState.observe(this@FinanceRechargeActivity, Observer {
                it.isSuccess?.run {
                    mPriceAdapter.setNewData(this)
                }
            })
            rechargePayListUiState.observe(this@FinanceRechargeActivity, Observer {
                it.isSuccess?.run {
                    mPayAdapter.setNewData(this)
                    // Adopts the pay option the server marks as selected. If several are flagged,
                    // the last one wins. If none are flagged, the earlier choice is kept.
                    forEach { pay ->
                        if(pay.isSelect){
                            curRechargePay = pay
                        }
                    }
                }
            })
            rechargeAccountUiState.observe(this@FinanceRechargeActivity, Observer {
                // On success the loading dialog stays up, because getAvailAmount follows and its
                // observer dismisses it. Error and empty results dismiss it here.
                if(it.isLoading){
                    showDialog()
                }
                it.isSuccess?.run {
                    curAccount = this.scfAccountInfo
                    mBinding.data = curAccount
                    // The change-account link is shown only when the response's showSwitchFlag
                    // allows switching.
                    mBinding.tvChangeAccount.visibility = if(this.showSwitchFlag) View.VISIBLE else View.GONE
                    getAvailAmount(this.scfAccountInfo.merchantId)
                }
                it.isError?.run {
                    dismissDialog()
                    enabledSubmit()
                    if (!TextUtils.isEmpty(this)) {
                        toast(this)
                    }
                }
                it.isEmpty?.run {
                    dismissDialog()
                    enabledSubmit()
                    if (!TextUtils.isEmpty(this)) {
                        toast(this)
                    }
                }
            })
            rechargeAvailAmountUiState.observe(this@FinanceRechargeActivity, Observer {
                if(it.isLoading){
                    showDialog()
                }
                it.isSuccess?.run {
                    dismissDialog()
                    // Reloads the pay options with the fetched available amount, which refreshes
                    // availablePrice for the check before submitting.
                    getRechargePayList(this.availAmount)
                    enabledSubmit()
                }
                it.isError?.run {
                    dismissDialog()
                    enabledSubmit()
                    if (!TextUtils.isEmpty(this)) {
                        toast(this)
                    }
                }
                it.isEmpty?.run {
                    dismissDialog()
                    enabledSubmit()
                    if (!TextUtils.isEmpty(this)) {
                        toast(this)
                    }
                }
            })
            rechargeFinanceAliPayUiState.observe(this@FinanceRechargeActivity, Observer {
                if(it.isLoading){
                    showDialog()
                }
                it.isSuccess?.run {
                    dismissDialog()
                    goToAliPay(this.applyLoanUrl)
                    // Stored so the result screen can be opened with this stream number after the
                    // payment activity returns.
                    curLoanStreamNo = this.loanStreamNo
                }
                it.isError?.run {
                    dismissDialog()
                    if (!TextUtils.isEmpty(this)) {
                        toast(this)
                    }
                }
                it.isEmpty?.run {
                    dismissDialog()
                    if (!TextUtils.isEmpty(this)) {
                        toast(this)
                    }
                }
            })
        }
    }

    private fun goToAliPay(url: String){
        // The URL arrives encoded, so it is decoded before Uri.parse and then opened through
        // ACTION_VIEW.
        val uri = Uri.parse(URLDecoder.decode(url))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivityForResult(intent, 1234)
    }

    /**
     * Called by the input dialog. An empty string is ignored and leaves the current selection
     * unchanged.
     */
    override fun setPrice(price: String) {
        if(price.isNotEmpty()){
            val df = DecimalFormat()
            // Uses no grouping and at most two decimals. For example, "100" becomes "100" and
            // "3.456" becomes "3.46".
            df.applyPattern("##################0.##")
            curRechargePrice?.isSelect = false
            // Writes the formatted amount into the adapter's own item, so notifyDataSetChanged
            // shows it in the list.
            otherRechargePrice?.price = df.format(price.toDouble())
            otherRechargePrice?.isSelect = true
            curRechargePrice = otherRechargePrice
            mPriceAdapter.notifyDataSetChanged()
            mBinding.tvPrice.text = "¥" + otherRechargePrice?.priceDouble
            enabledSubmit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from the account picker replaces the bound account and reloads the available
        // amount, which in turn reloads the pay list.
        if(requestCode == 123 && resultCode == 123){
            data?.apply {
                val account = this.getSerializableExtra("financeAccount") as FinanceAccount
                mBinding.data = account
                curAccount = account
                mViewModel.getAvailAmount(account.merchantId)
            }
        }else if (requestCode == 1234){
            ARouter.getInstance().build("/mdt/finance/FinanceRechargeResultActivity").withString("loanStreamNo", curLoanStreamNo).navigation()
        }
    }
}
