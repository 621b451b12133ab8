/*
 * Shows a delivery-choice dialog page for one order, letting the user hand it to a third-party
 * rider or have the pharmacy deliver it with a named courier. It reads the order and a callback
 * from its arguments, then asks the view model which delivery modes the merchant allows. Three
 * LiveData states from the view model drive the page. The delivery-mode result builds the radio
 * buttons and the confirm button. Each submit result either swaps the page through updatePage with
 * a follow-up dialog bean, or closes it and raises the shared refresh flag. initData relies on
 * orderDialog, which initView fills from the arguments.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.OrderDistributionBinding

/**
 * 订单配送弹窗
 */
class OrderDistributionFragment :
    BaseBindingFragment<OrderDistributionBinding>(R.layout.order_distribution) {

    /**
     * Scoped to this fragment by viewModels(), so each dialog page holds its own request states.
     */
    private val mViewModel: OrderDialogViewModel by viewModels()
    var orderDialog: OrderDialogBean? = null
    var iOrderDialogParams: IOrderDialogParams? = null

    override fun initView() {
        // Both values are written by newInstance under the keys "data" and "param", so these reads
        // depend on that factory.
        orderDialog = arguments?.getSerializable("data") as OrderDialogBean
        iOrderDialogParams = arguments?.getSerializable("param") as IOrderDialogParams
        //提交到第三方配送
        mViewModel.uisubmitOrderToExpressState.observe(this) {
            it.apply {
                if (isLoading) {
                    (activity as BaseActivity).showDialog()
                }
                isSuccess?.let { data ->
                    (activity as BaseActivity).dismissDialog()
                    if (data.form != null) {
                        // Builds the next dialog from this order's id, the returned form code and
                        // the merchant id, which is asserted non-null.
                        val orderDialogBean = OrderDataTransformation.getOrderDialog(
                            orderDialog?.orderId,
                            data.form.code,
                            orderDialog?.merchantId!!
                        )
                        iOrderDialogParams?.updatePage(orderDialogBean)
                    } else {
                        toast(activity as BaseActivity, "操作成功")
                        // Here the refresh flag is raised only on the closing path.
                        OrderDataTransformation.isRefresh.value = true
                        iOrderDialogParams?.close()
                    }
                }
                isError?.let { data ->
                    (activity as BaseActivity).dismissDialog()
                    toast(activity as BaseActivity, data)
                }
            }
        }
        //提交到药店配送
        mViewModel.uisubmitNSDTSState.observe(this) {
            it.apply {
                if (isLoading) {
                    (activity as BaseActivity).showDialog()
                }
                isSuccess?.let { data ->
                    (activity as BaseActivity).dismissDialog()
                    // The refresh flag is set before branching, so the order list refreshes even
                    // when a follow-up dialog replaces this page.
                    OrderDataTransformation.isRefresh.value = true
                    if (data.form != null) {
                        val orderDialogBean = OrderDataTransformation.getOrderDialog(
                            orderDialog?.orderId,
                            data.form.code,
                            orderDialog?.merchantId!!
                        )
                        iOrderDialogParams?.updatePage(orderDialogBean)
                    } else {
                        toast(activity as BaseActivity, "操作成功")
                        iOrderDialogParams?.close()
                    }
                }
                isError?.let { data ->
                    (activity as BaseActivity).dismissDialog()
                    toast(activity as BaseActivity, data)
                }
            }
        }
        //获取可配送类型
        mViewModel.uiGetDeliveryModeState.observe(this) {
            it.apply {
                if (isLoading) {
                    (activity as BaseActivity).showDialog()
                }
                isSuccess?.let { data ->
                    (activity as BaseActivity).dismissDialog()
                    // Each radio button is shown only when the server allows that mode.
                    if (data.thirdDelivery) {
                        mBinding.rbRider.visibility = View.VISIBLE
                    } else {
                        mBinding.rbRider.visibility = View.GONE
                    }
                    if (data.merchantDelivery) {
                        mBinding.rbHarmacy.visibility = View.VISIBLE
                    } else {
                        mBinding.rbHarmacy.visibility = View.GONE
                    }

                    // Rider wins when both modes are allowed; with one mode, that one is
                    // preselected; with none, nothing is checked.
                    if (data.merchantDelivery && data.thirdDelivery) {
                        mBinding.rbRider.isChecked = true
                    } else if (data.thirdDelivery) {
                        mBinding.rbRider.isChecked = true
                    } else if (data.merchantDelivery) {
                        mBinding.rbHarmacy.isChecked = true
                    }

                    // With no allowed mode, the confirm button is relabelled and only closes the
                    // dialog.
                    if (!data.merchantDelivery && !data.thirdDelivery) {
                        mBinding.tvTemporary.visibility = View.GONE
                        mBinding.tvImmediately.visibility = View.VISIBLE
                        mBinding.tvImmediately.text = "暂不配送"
                        mBinding.tvImmediately.setOnClickListener {
                            iOrderDialogParams?.close()
                        }
                    } else {
                        mBinding.tvTemporary.visibility = View.VISIBLE
                        mBinding.tvImmediately.visibility = View.VISIBLE
                        // The listener is set again on each success, replacing the earlier one,
                        // and reads the radio state at click time.
                        mBinding.tvImmediately.setOnClickListener {
                            // "1" stands for rider, "2" for pharmacy; the value stays empty when
                            // neither button is checked.
                            var type = ""
                            if (mBinding.rbRider.isChecked) {
                                type = "1"
                            } else if (mBinding.rbHarmacy.isChecked) {
                                type = "2"
                            }
                            if (mBinding.rbHarmacy.isChecked) {
                                if (type.isEmpty()) {
                                    toast(activity as BaseActivity, "请选择配送方式")
                                    return@setOnClickListener
                                }
                                // Pharmacy delivery needs a courier name and a phone of exactly 11
                                // characters. For example, a 10-digit number stops with a
                                // format-error toast and sends nothing. Only the length is
                                // checked.
                                if (mBinding.etName.text.isNotEmpty() && mBinding.etTel.text.isNotEmpty()) {
                                    if (mBinding.etTel.text.length != 11) {
                                        toast(activity as BaseActivity, "手机号码格式错误")
                                        return@setOnClickListener
                                    }
                                    mViewModel.submitNotifySelfDeliveryThirdStatus(
                                        orderDialog?.orderId!!,
                                        mBinding.etName.text.toString(),
                                        mBinding.etTel.text.toString()
                                    )
                                } else {
                                    toast(activity as BaseActivity, "请填写配送员信息")
                                    return@setOnClickListener
                                }
                            } else {
                                // Every case where the pharmacy button is not checked goes to the
                                // third-party submit with the computed type.
                                mViewModel.submitOrderToExpress(orderDialog?.orderId!!, type)
                            }
                        }
                    }
                }
                // An empty mode result is treated like no allowed mode: both radios are hidden and
                // the confirm button only closes.
                isEmpty?.let {
                    (activity as BaseActivity).dismissDialog()

                    mBinding.tvTemporary.visibility = View.GONE
                    mBinding.tvImmediately.visibility = View.VISIBLE
                    mBinding.tvImmediately.setOnClickListener {
                        iOrderDialogParams?.close()
                    }
                    mBinding.rbRider.visibility = View.GONE
                    mBinding.rbHarmacy.visibility = View.GONE
                }
                isError?.let { data ->
                    (activity as BaseActivity).dismissDialog()
                    toast(activity as BaseActivity, data)
                }
            }
        }
        //暂不配送
        mBinding.tvTemporary.setOnClickListener {
            iOrderDialogParams?.close()
        }
        mBinding.tvMsg.text = orderDialog?.msg
        // The courier input block is visible only while the pharmacy radio is checked. The group
        // and checkedId arguments are not used.
        mBinding.rgDistribution.setOnCheckedChangeListener { group, checkedId ->
            if (mBinding.rbHarmacy.isChecked) {
                mBinding.clHarmacyDistribution.visibility = View.VISIBLE
            } else {
                mBinding.clHarmacyDistribution.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        // Starts the delivery-mode request whose result drives uiGetDeliveryModeState above.
        orderDialog?.let { mViewModel.getDeliveryMode(it.merchantId, it.orderId) }
    }

    companion object {
        /**
         * Both objects go into the arguments bundle as Serializable, so the callback travels with
         * the order and is read back in initView.
         */
        fun newInstance(
            orderDialog: OrderDialogBean,
            iOrderDialogParams: IOrderDialogParams
        ): OrderDistributionFragment {
            val fragment = OrderDistributionFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", orderDialog)
            bundle.putSerializable("param", iOrderDialogParams)
            fragment.arguments = bundle
            return fragment
        }
    }
}
