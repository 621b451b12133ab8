/*
 * Slide-in order filter panel that collects choices from rows of tags and two optional pickers,
 * then hands them to the host activity. Each tag row's adapter writes a pending index plus one
 * field of orderFilter when a tag is selected. Confirm copies the pending indices into the
 * committed ones and sends orderFilter's fields through IOrderFilterParams. Tapping the backdrop
 * puts the committed selection back on screen and hides the panel. initView must run before
 * show(). The first show() pulls the time index, sources and stores from the host and builds the
 * source row.
 */
package com.garneno.mdt.boss.orderfilter

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.SizeUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderFilterParams
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderMechanism
import com.garneno.mdt.common.bean.OrderMechanismBean
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.databinding.FragmentOrderFilterBinding
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.util.DimenUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class OrderFiltersFragment : BaseBindingFragment<FragmentOrderFilterBinding>(R.layout.fragment_order_filter) {
    /**
     * Committed indices, each the position confirmed last in its tag row; the default 3 is the
     * last entry of time.
     */
    private var timeIndex = 3 //筛选项
    private var payTypeIndex = 0
    private var prescriptionIndex = 0
    private var orderTypeIndex = 0
    private var sourceIndex = 0
    private var abnormalTypeIndex = 0
    private var payStatusIndex = 0
    /**
     * Pending indices, updated on every tag selection and copied into the committed ones only by
     * confirm.
     */
    private var curTimeIndex = 3 //当前包含选项和输入框内容的选项
    private var curPayTypeIndex = 0
    private var curPrescriptionIndex = 0
    private var curOrderTypeIndex = 0
    private var curSourceIndex = 0
    private var curAbnormalTypeIndex = 0
    private var curPayStatusIndex = 0
    /**
     * Label text as of the last confirm, written back to the picker rows when the backdrop is
     * tapped.
     */
    private var mStoreName: String = "全部"
    private var mMechanism: String = "全部"
    /**
     * A tag's position in this list is used unchanged as createTimeIndex.
     */
    private val time = listOf("今天", "近7日", "近30日", "近3月")
    private val payType = listOf("全部", "到店支付", "在线支付", "暂无")
    private val prescription = listOf("全部", "处方单", "非处方单")
    private val orderType = listOf("全部", "普通订单", "预定订单", "部分退款")
    private val abnormalType = listOf("全部", "是", "否")
    private val payStatus = listOf("全部", "未支付", "已支付")
    /**
     * Pending filter values, changed by tag callbacks, pickers and reset, and read only when
     * confirm is clicked.
     */
    var orderFilter: OrderFilterParams = OrderFilterParams()
    /**
     * Filled on the first show() from the host; the source tag row is built from it.
     */
    private var mOrderSource: List<OrderSourceBean> = mutableListOf()
    /**
     * Picker dialogs are created lazily on first click and reused afterwards.
     */
    var mOrderMechanismDialog: OptionsPickerView<LinkageBean<OrderMechanismBean>>? = null
    var mOrderStoreDialog: OptionsPickerView<LinkageBean<OrderStoreBean>>? = null
    private var mOrderStore: List<OrderStoreBean>? = mutableListOf()
    var mOrderMechanism: List<OrderMechanismBean>? = mutableListOf()
    /**
     * Gates the one-time setup in show(), so host data is read only once per fragment instance.
     */
    private var isFirstLoad = true
    private var isFiltered = false
    /**
     * Comes from the arguments written by newInstance; 1 shows the store and mechanism rows, any
     * other value hides them.
     */
    private var mPageSource = 0
    private val mViewModel by viewModels<OrderFilterViewModel>()

    override fun initView() {
        arguments?.let { it ->
            mPageSource = it.getInt("pageSource", 0)
        }
        // A hard cast: a host activity that does not implement IOrderFilterParams makes initView
        // throw.
        val caller = activity as IOrderFilterParams
        // The backdrop discards unconfirmed choices by putting every tag row back to its committed
        // index before hiding.
        mBinding.llRoot.setOnClickListener {
            //取消选中之前设置的（点击屏幕其它区域）
            mBinding.tagPayType.adapter.setSelectedList(payTypeIndex)
            mBinding.tagOrderType.adapter.setSelectedList(orderTypeIndex)
            mBinding.tagSource.adapter.setSelectedList(sourceIndex)
            mBinding.tagPrescription.adapter.setSelectedList(prescriptionIndex)
            mBinding.tagTime.adapter.setSelectedList(timeIndex)
            mBinding.tagAbnormalType.adapter.setSelectedList(abnormalTypeIndex)
            mBinding.tagPayStatus.adapter.setSelectedList(payStatusIndex)
            //重置为确认后的内容
            mBinding.tvStoreName.text = mStoreName
            mBinding.tvMechanism.text = mMechanism
            it.visibility = View.INVISIBLE
        }
        // Reset touches only pending state and a fresh OrderFilterParams; nothing reaches the host
        // until confirm is clicked.
        mBinding.tvReset.setOnClickListener {
            curTimeIndex = 3
            curPayTypeIndex = 0
            curPrescriptionIndex = 0
            curOrderTypeIndex = 0
            curSourceIndex = 0
            curPayStatusIndex = 0
            mBinding.tagPayType.adapter.setSelectedList(0)
            mBinding.tagOrderType.adapter.setSelectedList(0)
            mBinding.tagSource.adapter.setSelectedList(0)
            mBinding.tagPrescription.adapter.setSelectedList(0)
            mBinding.tagTime.adapter.setSelectedList(3)
            mBinding.tagAbnormalType.adapter.setSelectedList(0)
            mBinding.tagPayStatus.adapter.setSelectedList(0)
            mBinding.tvStoreName.text = "全部"
            mBinding.tvMechanism.text = "全部"
            orderFilter = OrderFilterParams()
        }
        // Confirm snapshots pending indices and trimmed label text as the new committed state,
        // then passes nine orderFilter fields to the host in the order its setter declares.
        mBinding.tvConfirm.setOnClickListener {
            isFiltered = true
            timeIndex = curTimeIndex
            payTypeIndex = curPayTypeIndex
            prescriptionIndex = curPrescriptionIndex
            orderTypeIndex = curOrderTypeIndex
            sourceIndex = curSourceIndex
            abnormalTypeIndex = curAbnormalTypeIndex
            payStatusIndex = curPayStatusIndex
            mStoreName = mBinding.tvStoreName.text.toString().trim()
            mMechanism = mBinding.tvMechanism.text.toString().trim()
            caller.setOrderFilterParams(
                orderFilter.createTimeIndex,
                orderFilter.sourceType,
                orderFilter.payType,
                orderFilter.prescriptionCategory,
                orderFilter.distributionType,
                orderFilter.abnormalType,
                orderFilter.payStatus,
                orderFilter.chainId,
                orderFilter.merchantIds
            )
            mBinding.llRoot.visibility = View.INVISIBLE
        }
        mBinding.slideMultiChoices.setOnClickListener {

        }
        // Pay type tags map to request values: position 1 gives "0", 2 gives "1", 3 gives "-1",
        // and 0 ("全部") or anything else gives null.
        mBinding.tagPayType.adapter = object : TagAdapter<String>(payType) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (layoutInflater.inflate(
                    R.layout.item_filter_button,
                    mBinding.tagPayType,
                    false
                ) as TextView).apply { text = t }
            }

            override fun onSelected(position: Int, view: View) {
                super.onSelected(position, view)
                curPayTypeIndex = position
                orderFilter.payType = when (position) {
                    0 -> null
                    1 -> {
                        "0"
                    }
                    2 -> {
                        "1"
                    }
                    3 -> {
                        "-1"
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        // Each initial selection matches that row's default pending index.
        mBinding.tagPayType.adapter.setSelectedList(0)
        // Time tags map positions 0 to 3 to themselves; any other position falls back to 3.
        mBinding.tagTime.adapter = object : TagAdapter<String>(time) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (layoutInflater.inflate(
                    R.layout.item_filter_button,
                    mBinding.tagTime,
                    false
                ) as TextView).apply { text = t }
            }

            override fun onSelected(position: Int, view: View) {
                super.onSelected(position, view)
                curTimeIndex = position
                orderFilter.createTimeIndex = when (position) {
                    0 -> 0
                    1 -> {
                        1
                    }
                    2 -> {
                        2
                    }
                    3 -> {
                        3
                    }
                    else -> {
                        3
                    }
                }
            }
        }
        mBinding.tagTime.adapter.setSelectedList(3)
        // Prescription tags map position 1 to "1" and position 2 to "0", the reverse of their list
        // order; 0 gives null.
        mBinding.tagPrescription.adapter = object : TagAdapter<String>(prescription) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (layoutInflater.inflate(
                    R.layout.item_filter_button,
                    mBinding.tagPrescription,
                    false
                ) as TextView).apply { text = t }
            }

            override fun onSelected(position: Int, view: View) {
                super.onSelected(position, view)
                curPrescriptionIndex = position
                orderFilter.prescriptionCategory = when (position) {
                    0 -> null
                    1 -> {
                        "1"
                    }
                    2 -> {
                        "0"
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        mBinding.tagPrescription.adapter.setSelectedList(0)
        // Order type tags: position 1 gives "1", 2 gives "0", 3 gives "2", and 0 gives null.
        mBinding.tagOrderType.adapter = object : TagAdapter<String>(orderType) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (layoutInflater.inflate(
                    R.layout.item_filter_button,
                    mBinding.tagOrderType,
                    false
                ) as TextView).apply { text = t }
            }

            override fun onSelected(position: Int, view: View) {
                super.onSelected(position, view)
                curOrderTypeIndex = position
                orderFilter.distributionType = when (position) {
                    0 -> null
                    1 -> {
                        "1"
                    }
                    2 -> {
                        "0"
                    }
                    3 -> {
                        "2"
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        mBinding.tagOrderType.adapter.setSelectedList(0)
        // Abnormal type tags follow the prescription mapping: 1 gives "1", 2 gives "0", 0 gives
        // null.
        mBinding.tagAbnormalType.adapter = object : TagAdapter<String>(abnormalType) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (layoutInflater.inflate(
                    R.layout.item_filter_button,
                    mBinding.tagAbnormalType,
                    false
                ) as TextView).apply { text = t }
            }

            override fun onSelected(position: Int, view: View) {
                super.onSelected(position, view)
                curAbnormalTypeIndex = position
                orderFilter.abnormalType = when (position) {
                    0 -> null
                    1 -> {
                        "1"
                    }
                    2 -> {
                        "0"
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        mBinding.tagAbnormalType.adapter.setSelectedList(0)
        // Pay status tags: 1 gives "0", 2 gives "1", 0 gives null.
        mBinding.tagPayStatus.adapter = object : TagAdapter<String>(payStatus) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                return (layoutInflater.inflate(
                    R.layout.item_filter_button,
                    mBinding.tagPayStatus,
                    false
                ) as TextView).apply { text = t }
            }

            override fun onSelected(position: Int, view: View) {
                super.onSelected(position, view)
                curPayStatusIndex = position
                orderFilter.payStatus = when (position) {
                    0 -> null
                    1 -> {
                        "0"
                    }
                    2 -> {
                        "1"
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        mBinding.tagPayStatus.adapter.setSelectedList(0)
        // The store and mechanism rows exist only for page source 1; roleType decides which of
        // them sits at the top.
        if (mPageSource == 1) {
            mBinding.llStoreName.visibility = View.VISIBLE
            // With roleType 1 the mechanism row is shown and gets the top margin; otherwise the
            // store row gets it, so whichever row is first clears the status bar.
            if (AccountManager.getInstance().roleType == 1) {
                mBinding.llMechanism.visibility = View.VISIBLE
                // Top margin is the status bar height plus 20dp.
                val params = mBinding.llMechanism.layoutParams
                (params as? LinearLayout.LayoutParams)?.setMargins(
                    0,
                    DimenUtil.getStatusBarHeight(requireActivity()) + SizeUtils.dp2px(20f),
                    0,
                    0
                )
                val tvMechanism = mBinding.tvMechanism
                tvMechanism.setOnClickListener {
                    //800毫秒内的重复点击不处理
                    val currentTimeMillis = System.currentTimeMillis()
                    // A click counts only if more than 800 ms have passed since the last accepted
                    // one, e.g. clicks at 1000 and 1500 ms: the second is dropped because 500 is
                    // not more than 800. Views that are Checkable skip this check.
                    if (currentTimeMillis - tvMechanism.lastClickTime > 800L || tvMechanism is Checkable) {
                        tvMechanism.lastClickTime = currentTimeMillis
                        // The list comes from mOrderStore as captured by the first show(); once
                        // built, the dialog is reopened as it is and its list is not refreshed.
                        if (mOrderStoreDialog != null) {
                            if (!mOrderStoreDialog!!.isShowing) mOrderStoreDialog!!.show()
                        } else {
                            // Picking an entry updates only the label and orderFilter.chainId; it
                            // is committed when confirm is clicked.
                            mOrderStoreDialog =
                                showOptionDialog(
                                    mContext, "选择机构名称",
                                    getLinkageOrderStoreBean()
                                ) { option1, option2, option3 ->
                                    tvMechanism.text = option1?.showName
                                    orderFilter.chainId = option1?.t?.chainOrgId
                                }
                        }
                    }
                }
            } else {
                val params = mBinding.llStoreName.layoutParams
                (params as? LinearLayout.LayoutParams)?.setMargins(
                    0,
                    DimenUtil.getStatusBarHeight(requireActivity()) + SizeUtils.dp2px(20f),
                    0,
                    0
                )
            }
            val tvStoreName = mBinding.tvStoreName
            // Unlike the mechanism picker, each accepted click fetches the list again from the
            // network, with a loading dialog that is dismissed on both success and failure.
            tvStoreName.setOnClickListener {
                //800毫秒内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - tvStoreName.lastClickTime > 800L || tvStoreName is Checkable) {
                    tvStoreName.lastClickTime = currentTimeMillis
                    (requireActivity() as BaseActivity).showDialog()
                    HttpNetwork.getEnterpriseOrOrgMerchantListV2(OnRequestSuccess { data: OrderMechanism? ->
                        (activity as? BaseActivity)?.dismissDialog()
                        // The request can finish after the fragment is detached, so the result is
                        // dropped rather than used with a gone context.
                        if (!isAdded) return@OnRequestSuccess
                        mOrderMechanism = data?.data
                        if (mOrderMechanismDialog != null) {
                            // The existing dialog is given the fresh list before it is shown
                            // again.
                            mOrderMechanismDialog!!.setPicker(getLinkageOrderMechanismBean())
                            if (!mOrderMechanismDialog!!.isShowing) mOrderMechanismDialog!!.show()
                        } else {
                            mOrderMechanismDialog =
                                showOptionDialog(
                                    mContext, "选择门店名称",
                                    getLinkageOrderMechanismBean()
                                ) { option1, option2, option3 ->
                                    tvStoreName.text = option1?.showName
                                    // Selection stores the chosen entry's merchantId in the
                                    // pending filter; the label text becomes mStoreName on
                                    // confirm.
                                    orderFilter.merchantIds = option1?.t?.merchantId
                                }
                        }
                    }, OnRequestException { msg: String?, code: Int -> (activity as? BaseActivity)?.dismissDialog() })
                }
            }
        } else {
            // Other page sources hide both picker rows, so only the tag rows are shown.
            mBinding.llMechanism.visibility = View.GONE
            mBinding.llStoreName.visibility = View.GONE
        }
    }

    override fun initData() {

    }

    /**
     * The first call does one-time setup from host data; every call makes the panel visible.
     */
    fun show() {
        if (isFirstLoad) {
            isFirstLoad = false
            val caller = activity as IOrderFilterParams
            val orderArguments = caller.getOrderFilterParams()
            // A preset time index from the host becomes both the committed index and the time
            // row's selection.
            orderArguments.createTimeIndex?.let {
                timeIndex = it
                mBinding.tagTime.adapter.setSelectedList(
                    it
                )
            }
            mOrderSource = caller.getOrderSource()
            mOrderStore = caller.getOrderStore()
            // Parallel lists whose index 0 is "全部" with a null type, so tag position i reads
            // sourceType[i]; e.g. two sources give three entries, and position 2 selects the
            // second source's type.
            val sourceName = mutableListOf("全部")
            val sourceType = mutableListOf<String?>(null)
            mOrderSource.forEach {
                // A missing source name is shown as an empty tag, so positions still line up with
                // sourceType.
                sourceName.add(it.sourceName ?: "")
                sourceType.add(it.sourceType)
            }
            mBinding.tagSource.adapter = object : TagAdapter<String>(sourceName) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    return (layoutInflater.inflate(
                        R.layout.item_filter_button,
                        mBinding.tagSource, false
                    ) as TextView).apply { text = t }
                }

                override fun onSelected(position: Int, view: View) {
                    super.onSelected(position, view)
                    curSourceIndex = position
                    orderFilter.sourceType = sourceType[position]
                }
            }
            mBinding.tagSource.adapter.setSelectedList(0)
        }
        mBinding.llRoot.visibility = View.VISIBLE
    }

    /**
     * The first entry is always a synthetic "全部" row; a null or empty store list leaves it as the
     * only choice, and null names show as empty text.
     */
    fun getLinkageOrderStoreBean(): MutableList<LinkageBean<OrderStoreBean>> {
        val options1Items: MutableList<LinkageBean<OrderStoreBean>> =
            arrayListOf(LinkageBean(OrderStoreBean("全部", ""), "全部"))
        mOrderStore?.forEach { options1Items.add(LinkageBean(it, it.chainOrgName ?: "")) }
        return options1Items
    }

    /**
     * Builds the store picker list the same way from mOrderMechanism, with merchantName as the
     * label.
     */
    fun getLinkageOrderMechanismBean(): MutableList<LinkageBean<OrderMechanismBean>> {
        val options1Items: MutableList<LinkageBean<OrderMechanismBean>> =
            arrayListOf(LinkageBean(OrderMechanismBean("全部", ""), "全部"))
        mOrderMechanism?.forEach { options1Items.add(LinkageBean(it, it.merchantName ?: "")) }
        return options1Items
    }

    companion object {
        /**
         * pageSource is kept in the arguments Bundle so it is still there when the fragment is
         * recreated; initView reads it back with 0 as the default.
         */
        fun newInstance(pageSource: Int = 0): OrderFiltersFragment {
            val fragment = OrderFiltersFragment()
            val bundle = Bundle()
            bundle.putInt("pageSource", pageSource)
            fragment.arguments = bundle
            return fragment
        }
    }
}
