/*
 * Ships an order by express. initView reads the order extra, prefills the tracking number and
 * courier name from it, and builds the list rows through OrderDataTransformation; this activity
 * receives the edited text through saveEditData. The courier list is fetched in initData and
 * fetched again if the picker is opened while it is empty. submit sends the order id, tracking
 * number and courier name once both are filled. On success it sets the shared refresh flag and
 * closes the screen.
 */
package com.garneno.mdt.boss.orderDeliverGoods

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.garneno.mdt.R
import com.garneno.mdt.boss.orderdialog.IEditdata
import com.garneno.mdt.boss.orderdialog.OrderDataTransformation
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.ExpressCompanyData
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderDeliverGoodsItemBean
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.ActivityOrderDeliverGoodsBinding

/**
 * 快递发货：选择快递公司、填写快递单号后提交。路由参数 order（Serializable 的 Order）。
 */
class OrderDGActivity : BaseBindingActivity<ActivityOrderDeliverGoodsBinding>(), IEditdata {

    private val mViewModel by viewModels<OrderDGViewModel>()

    private var order: Order? = null
    private var companies: List<ExpressCompanyData> = listOf()
    /**
     * Starts from the order's stored value, so an existing number is kept unless the row is
     * edited.
     */
    private var logisticsNo: String = ""
    private var expressName: String = ""

    /**
     * The same list object is given to the adapter, so clearing and refilling it in buildItems
     * changes the adapter's rows directly.
     */
    private val items = mutableListOf<OrderDeliverGoodsItemBean>()
    private val mAdapter by lazy { OrderDGAdapter(items) }
    private var selectItem: OrderDeliverGoodsItemBean? = null

    override fun setBindingView() = R.layout.activity_order_deliver_goods

    override fun initView() {
        order = intent.getSerializableExtra("order") as? Order
        logisticsNo = order?.logisticsNo ?: ""
        expressName = order?.expressName ?: ""
        mBinding.apply {
            ibBack.setOnClickListener { finish() }
            list.layoutManager = LinearLayoutManager(this@OrderDGActivity)
            list.adapter = mAdapter
            tvFh.setOnClickListener { submit() }
        }
        buildItems()
        mAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.ll_select) showCompanyPicker()
        }
        initObserve()
    }

    override fun initData() {
        mViewModel.getExpressCompany()
    }

    private fun buildItems() {
        items.clear()
        items.addAll(OrderDataTransformation.getOrderDeliverGoodsItem(order, this))
        // The picker writes into the first row of the selectable type. When no such row exists
        // this is null, and a pick then only updates expressName.
        selectItem = items.firstOrNull { it.itemType == OrderDeliverGoodsItemBean.TYPE_KESELECT }
        mAdapter.setNewData(items)
    }

    /**
     * 快递单号输入行的回调。
     */
    override fun saveEditData(txt: String?, type: Int) {
        // type is ignored, so any row reporting here sets the tracking number. Null becomes an
        // empty string.
        logisticsNo = txt?.trim() ?: ""
    }

    private fun showCompanyPicker() {
        if (companies.isEmpty()) {
            // Opening the picker with no couriers only starts a new request; the user has to tap
            // again after it loads.
            mViewModel.getExpressCompany()
            return
        }
        val names = companies.map { it.name }
        val picker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            expressName = names[options1]
            selectItem?.value?.value = expressName
            // Adapter positions count the header rows, so the header count is added. For example,
            // list index 1 with one header is adapter position 2.
            mAdapter.notifyItemChanged(items.indexOf(selectItem) + mAdapter.headerLayoutCount)
        }).setTitleText("快递公司")
            .setSubmitText("确定")
            .setCancelText("取消")
            .build<String>()
        picker.setPicker(names)
        picker.show()
    }

    private fun submit() {
        val orderId = order?.order_id
        when {
            // Without an order id nothing is sent and no message is shown.
            orderId.isNullOrEmpty() -> return
            expressName.isEmpty() -> toast("请选择快递公司")
            logisticsNo.isEmpty() -> toast("请输入快递单号")
            else -> mViewModel.submit(orderId, logisticsNo, expressName)
        }
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                companies = it.data
                mBinding.noDataLayout.setShowNodata(false)
            }
            // An empty result only shows a toast; the current courier list is kept.
            state.isEmpty?.let { toast(it) }
            state.isError?.let {
                if (it.isNotEmpty()) toast(it)
                // The no-network page covers the screen only when there is no order. With an
                // order, a failed courier load just shows the toast.
                if (order == null) {
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                    mBinding.noDataLayout.setShowNodata(true)
                }
            }
        }
        mViewModel.uiSubmitState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                toast("发货成功")
                // The shared refresh flag is set before this screen finishes.
                OrderDataTransformation.isRefresh.value = true
                finish()
            }
            state.isError?.let {
                toast(if (it.isNotEmpty()) it else "发货失败")
            }
        }
    }
}
