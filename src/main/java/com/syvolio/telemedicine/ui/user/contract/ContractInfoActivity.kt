/*
 * Shows the cached pharmacy's service contracts in a pull-to-refresh list, and offers a popup for
 * dialing customer service when there are none. The presenter requests contracts on first data
 * load, on pull-to-refresh and on a LoadSir reload, and answers through updateContracts,
 * loadContractsEmpty or loadContractsError. LoadSir lays loading and error states over the refresh
 * layout. The adapter holds the rows plus either one reused footer or an empty view. Each dial
 * target in the popup opens the dialer with its own text as the number and then closes the popup.
 */
package com.syvolio.telemedicine.ui.user.contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.bottomdialog.showBottomPopup
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Contract2
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.activity_contract_info.*

class ContractInfoActivity : BaseMvpActivity<ContractInfoContract.View, ContractInfoPresenter>(), ContractInfoContract.View {

    // Assigned in initView and null until then, so every use goes through a safe call.
    private var mLoadSir: LoadService<Any>? = null

    init {
        // Set at construction, so it is in place before any lifecycle callback of this activity
        // runs.
        mLightStatusBar = true
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, ContractInfoActivity::class.java)
            // SINGLE_TOP keeps a second launch from stacking another copy when this screen is
            // already on top.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    // Inflated once on first use and then reused on every successful load.
    private val footerView: View by lazy {
        layoutInflater.inflate(R.layout.item_no_more, null)
    }

    // Created once; loadContractsEmpty installs it as the adapter's empty view and wires its
    // customer-service button.
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.layout_service_empty, null)
    }

    // Starts with no data; rows arrive only through setNewData in the view callbacks.
    private var mContractAdapter = ContractAdapter(null)

    // Built lazily on first access and reused afterwards, so the four dial listeners are attached
    // only once; loadContractsEmpty and doCall both reach it through this property.
    val dialog by lazy {
        val customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_service, null, false)
        val dialog = showBottomPopup(this, "联系客服", "我知道了", negativeText = "", hideNegative = true,
            isCancelable = true, content = "", selfView = customView)
        // Listeners go on the custom view as hosted by the dialog
        dialog.view.contentLayout.customView!!.apply {

            // All four targets share doCall, so the dialed number is whatever text each TextView
            // displays.
            findViewById<View>(R.id.tv_zhyd).setOnClickListener {
                doCall(it as TextView)
            }

            findViewById<View>(R.id.tv_ycwz).setOnClickListener {
                doCall(it as TextView)
            }

            findViewById<View>(R.id.tv_hys).setOnClickListener {
                doCall(it as TextView)
            }

            findViewById<View>(R.id.tv_rzhz).setOnClickListener {
                doCall(it as TextView)
            }
        }
        dialog
    }

    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
    private fun doCall(textView: TextView) {
        // A failure, such as no app handling the dial intent, is logged and swallowed.
        try {
            val uri = Uri.parse("tel:${textView.text}")
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Dismissal sits outside the try, so the popup closes whether or not the dialer opened.
        dialog.dismiss()
    }

    override fun createPresenter(): ContractInfoPresenter {
        return ContractInfoPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_contract_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }

        // A swipe triggers a new request; dismissLoading is what ends the refresh animation.
        v_refresh.setOnRefreshListener {
            mPresenter.requestContracts()
        }

        // The listener reads mLoadSir only when it is invoked, which is after register has
        // returned and the field is set; it shows the loading state before requesting again.
        mLoadSir = LoadSir.getDefault().register(v_refresh, object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                mLoadSir?.showCallback(LoadingCallbackView::class.java)
                mPresenter.requestContracts()
            }
        })

        v_contract_list.adapter = mContractAdapter
    }

    override fun initData() {
        super.initData()
        // Initial load; later loads come from pull-to-refresh or the LoadSir reload.
        mPresenter.requestContracts()
    }

    override fun showLoading() {

    }

    // Ends the pull-to-refresh animation started by a swipe.
    override fun dismissLoading() {
        v_refresh.finishRefresh()
    }

    override fun updateContracts(contracts: List<Contract2>) {
        // Clears any loading or error overlay before the rows are shown.
        mLoadSir?.showSuccess()
        mContractAdapter.setNewData(contracts)
        // Removing first keeps exactly one footer across repeated refreshes.
        mContractAdapter.removeAllFooterView()
        mContractAdapter.addFooterView(footerView)
    }

    override fun loadContractsEmpty() {
        mLoadSir?.showSuccess()
        mContractAdapter.removeAllFooterView()
        // Null data empties the list, so the empty view becomes the visible content.
        mContractAdapter.setNewData(null)
        mContractAdapter.setEmptyView(emptyView)

        // setOnClickListener replaces the previous listener, so repeated empty results do not
        // stack handlers.
        emptyView.findViewById<TextView>(R.id.v_custom).setOnClickListener {
           dialog.show()
        }
    }

    override fun loadContractsError() {
        mContractAdapter.removeAllFooterView()
        // Retrying from this overlay goes through the reload listener registered in initView.
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    // Binds one contract per row of item_contract2_info; mContext here is the adapter's own
    // context field.
    private class ContractAdapter(data: List<Contract2>?) : BaseQuickAdapter<Contract2, BaseViewHolder>(R.layout.item_contract2_info, data) {
        override fun convert(helper: BaseViewHolder, item: Contract2?) {
            item?.let { contract ->
                val timeStart = DateUtil.formatDate(contract.timeStart, "yyyy年MM月dd日")
                val timeEnd = DateUtil.formatDate(contract.timeEnd, "yyyy年MM月dd日")
                val createAt = DateUtil.formatDate(contract.createAt, "yyyy年MM月dd日")

                // Each flag equal to the string "1" adds its label in a fixed order; for example,
                // enableRx "1" and enableAudit "1" give the video label, " / ", then the audit
                // label, and with no flag set the text is empty.
                val serviceList = mutableListOf<String>()
                if (contract.enableRx == "1") {
                    serviceList.add(mContext.getString(R.string.contract2_service_rx_video))
                }
                if (contract.enableImageRx == "1") {
                    serviceList.add(mContext.getString(R.string.contract2_service_rx_image))
                }
                if (contract.enableAudit == "1") {
                    serviceList.add(mContext.getString(R.string.contract2_service_audit))
                }
                if (contract.enableDevice == "1") {
                    serviceList.add(mContext.getString(R.string.contract2_service_device))
                }
                val serviceText = serviceList.joinToString(" / ")

                // The four state mappings agree code by code: "2" and "4" share the stop icon,
                // color and background but get different labels, and an unrecognized state falls
                // back to the normal look with an empty label.
                helper.setText(R.id.order, mContext.getString(R.string.contract2_order, contract.order))
                    .setText(R.id.time, mContext.getString(R.string.contract2_time, timeStart, timeEnd))
                    .setImageResource(R.id.iv_state, when (contract.state) {
                        "1" -> R.drawable.ic_service_normal
                        "2" -> R.drawable.ic_service_stop
                        "3" -> R.drawable.ic_service_expire
                        "4" -> R.drawable.ic_service_stop
                        "5" -> R.drawable.ic_service_trial
                        else -> R.drawable.ic_service_normal
                    })
                    .setText(R.id.state, when (contract.state) {
                        "1" -> mContext.getString(R.string.contract2_state_normal)
                        "2" -> mContext.getString(R.string.contract2_state_stop)
                        "3" -> mContext.getString(R.string.contract2_state_expire)
                        "4" -> mContext.getString(R.string.contract2_state_pause)
                        "5" -> mContext.getString(R.string.contract2_state_trail)
                        else -> ""
                    })
                    .setTextColor(R.id.state, when (contract.state) {
                        "1" -> mContext.resColor(R.color.service_normal)
                        "2" -> mContext.resColor(R.color.service_stop)
                        "3" -> mContext.resColor(R.color.service_expire)
                        "4" -> mContext.resColor(R.color.service_stop)
                        "5" -> mContext.resColor(R.color.service_trail)
                        else -> mContext.resColor(R.color.service_normal)
                    })
                    .setBackgroundRes(R.id.state, when (contract.state) {
                        "1" -> R.drawable.bg_service_state_normal
                        "2" -> R.drawable.bg_service_state_stop
                        "3" -> R.drawable.bg_service_state_expire
                        "4" -> R.drawable.bg_service_state_stop
                        "5" -> R.drawable.bg_service_state_trail
                        else -> R.drawable.bg_service_state_normal
                    })
                    .setText(R.id.service, serviceText)
                    .setText(R.id.use_count_video, mContext.getString(R.string.contract2_use_count_video, contract.useCountVideo))
                    .setText(R.id.use_count_image, mContext.getString(R.string.contract2_use_count_image, contract.useCountImage))
                    .setText(R.id.signer, contract.signer)
                    .setText(R.id.create_at, createAt)
            }
        }
    }
}
