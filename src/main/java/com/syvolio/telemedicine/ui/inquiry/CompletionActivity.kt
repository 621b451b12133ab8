/*
 * Shows the end of an inquiry and, when its prescription order still needs paying, the
 * prescription count, the amount and a pay button. The inquiry id from the intent drives both
 * presenter requests: the order info on start and a WeChat pay order on tap. WeChat reports the
 * result as an EventBus event. The screen registers for it in initView and unregisters in
 * onDestroy. The event triggers a server check whose answer reaches payResult.
 */
package com.syvolio.telemedicine.ui.inquiry

import android.os.Bundle
import android.view.View
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.OrderInfo
import com.syvolio.telemedicine.data.bean.WeChatPayOrder
import com.syvolio.telemedicine.data.event.WeChatPayResultEvent
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.WeChatMgr
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.ui.user.record.InquiryRecordFiltersActivity2
import com.syvolio.telemedicine.util.DateUtil
import kotlinx.android.synthetic.main.activity_inquiry_completion.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

/**
 * 问诊完成（路由 /jhjk/activity/completion，参数 inquiry_id）：问诊的处方订单，需支付时经微信支付
 */
class CompletionActivity : BaseMvpActivity<CompletionContract.View, CompletionPresenter>(),
    CompletionContract.View {

    companion object {
        const val EXTRA_INQUIRY_ID = "inquiry_id"
    }

    override var mFitSystemWindows = true

    /**
     * Stays 0 when the intent carries no id, and then initData requests no order.
     */
    private var mInquiryId = 0

    override fun createPresenter(): CompletionPresenter = CompletionPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_inquiry_completion

    override fun parseIntent() {
        mInquiryId = intent.getIntExtra(EXTRA_INQUIRY_ID, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBus.getDefault().register(this)
        // Hidden until showOrderInfo learns that payment is needed.
        v_order_layout.visibility = View.GONE
        v_toolbar_back.setOnClickListener { onBackPressed() }
        v_btn_pay.setOnClickListener { mPresenter.requestWeChatPayOrder(mInquiryId) }
        v_btn_go_home.setOnClickListener { onBackPressed() }
        // Finishes, relaunches the main screen, then opens the records list on top of it for
        // today's date formatted as yyyy-MM-dd.
        v_btn_view_records.setOnClickListener {
            finish()
            MainActivity.launch(this)
            InquiryRecordFiltersActivity2.launch(this, DateUtil.formatDate("yyyy-MM-dd"), "")
        }
    }

    override fun initData() {
        super.initData()
        if (mInquiryId > 0) mPresenter.requestOrderInfo(mInquiryId)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // The inquiry is over, so back always returns to the main screen.
    override fun onBackPressed() {
        finish()
        MainActivity.launch(this)
    }

    /**
     * An order that needs no payment hides the block; otherwise the prescription count and amount
     * are filled in.
     */
    override fun showOrderInfo(inquiryId: Int, orderInfo: OrderInfo) {
        if (!orderInfo.needPay) {
            hideOrderInfo()
            return
        }
        // The amount is in fen: 1999 shows 19.99.
        val decimalFormat = DecimalFormat()
        // Dividing by 100f keeps the cents, and the 0.00 pattern pads them, so 500 shows 5.00.
        decimalFormat.applyPattern("0.00")
        v_rx_count.text = "处方数量：${orderInfo.rxCount}"
        v_amount.text = "¥${decimalFormat.format(orderInfo.amount / 100f)}"
        v_order_layout.visibility = View.VISIBLE
    }

    override fun hideOrderInfo() {
        v_order_layout.visibility = View.GONE
    }

    override fun pay(inquiryId: Int, payOrder: WeChatPayOrder) {
        // Without WeChat installed, only a toast is shown and no payment starts.
        if (WeChatMgr.isWeChatInstalled()) {
            WeChatMgr.startPay(payOrder)
        } else {
            showToast(R.string.uninstall_wechat)
        }
    }

    override fun payResult(result: String) {
        // Only the exact string SUCCESS counts. Hiding the order block also removes the pay
        // button.
        if (result == "SUCCESS") {
            showToast(R.string.pay_result_success)
            hideOrderInfo()
        } else {
            showToast(R.string.pay_result_failed)
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. The query uses mInquiryId and no data
     * from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WeChatPayResultEvent) {
        // A cancelled payment needs no query; any other result is confirmed with the server.
        if (event.resultCode != WeChatPayResultEvent.CODE_CANCEL) {
            mPresenter.requestWeChatPayResult(mInquiryId)
        }
    }

    /**
     * Unlike the queue and chat screens, this one shows a progress dialog during requests.
     */
    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }
}
