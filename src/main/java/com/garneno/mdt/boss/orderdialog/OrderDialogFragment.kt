/*
 * A bottom-anchored dialog that walks through an order operation one page at a time inside a view
 * pager. The first page is built from the order's form when the view is created. Each later step
 * calls updatePage, which appends a new page and jumps to it, or holds the page in pendingPage if
 * the view does not exist yet. createPage maps a dialog type to its page fragment and passes this
 * fragment in as the IOrderDialogParams callback. close dismisses the dialog and finishes the host
 * activity.
 */
package com.garneno.mdt.boss.orderdialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.garneno.mdt.R
import com.garneno.mdt.common.base.ImmersionDialogFragment
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderDialogBean
import com.garneno.mdt.common.view.NoScrollViewPager

/**
 * 订单操作弹窗（OrderDialogActivity 通过路由 /mdt/boss/OrderDialogFragment 取得，参数 order）。
 * 每一步是一页：首页由订单当前的 form 生成，之后各步骤页通过 updatePage 追加并切换到新页，
 * close 关闭弹窗并结束中转页。
 */
class OrderDialogFragment : ImmersionDialogFragment(), IOrderDialogParams {

    @Transient
    @JvmField
    @BindView(R.id.tv_title)
    var tvTitle: TextView? = null

    @Transient
    @BindView(R.id.closeBtn)
    lateinit var closeBtn: ImageView

    @Transient
    @JvmField
    @BindView(R.id.viewpager)
    var viewpager: NoScrollViewPager? = null

    @Transient
    private var unbinder: Unbinder? = null

    @Transient
    private var pageAdapter: OrderDialogPageAdapter? = null

    private var order: Order? = null

    /**
     * 视图建好之前收到的页，建好后再显示。
     */
    private var pendingPage: OrderDialogBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An order supplied through updateOrderData before onCreate is kept; the order is read
        // from the arguments only when none was supplied.
        if (order == null) {
            order = arguments?.getSerializable("order") as? Order
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_order, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageAdapter = OrderDialogPageAdapter(childFragmentManager, mutableListOf())
        viewpager?.adapter = pageAdapter
        // A held page takes priority over the order's own first page. When there is neither a held
        // page nor an order form, nothing is shown.
        val first = pendingPage ?: order?.takeIf { it.form != null }?.let {
            OrderDataTransformation.getOrderDialog(it)
        }
        // Cleared so that the held page is shown only once.
        pendingPage = null
        first?.let { showPage(it) }
    }

    override fun onStart() {
        super.onStart()
        // When a window exists, it is anchored to the bottom at full width and content height.
        mWindow?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 宿主可能多次调用 show；已显示时不再重复添加。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Returning early when the fragment is already added prevents the same fragment from being
        // added twice.
        if (isAdded) return
        super.show(manager, tag)
    }

    fun updateOrderData(order: Order) {
        this.order = order
    }

    /**
     * Before onViewCreated, or after onDestroyView, the adapter is null, so the page waits in
     * pendingPage. A second call during that time replaces the first page.
     */
    override fun updatePage(orderDialog: OrderDialogBean) {
        if (pageAdapter == null) {
            pendingPage = orderDialog
        } else {
            showPage(orderDialog)
        }
    }

    private fun showPage(orderDialog: OrderDialogBean) {
        // An unknown type, or the express-delivery type without an order, produces no page and
        // leaves the title and pager unchanged.
        val page = createPage(orderDialog) ?: return
        tvTitle?.text = orderDialog.title
        pageAdapter?.add(page)
        // Jumps to the page just added; for example, with three pages the index is 2.
        viewpager?.currentItem = (pageAdapter?.count ?: 1) - 1
    }

    private fun createPage(orderDialog: OrderDialogBean): Fragment? {
        return when (orderDialog.type) {
            OrderDataTransformation.dialogTips -> OrderTipsFragment.newInstance(orderDialog, this)
            OrderDataTransformation.dialogJD -> OrderReceivingReminderFragment.newInstance(orderDialog, this)
            OrderDataTransformation.dialogPS -> OrderDistributionFragment.newInstance(orderDialog, this)
            // The express-delivery page needs the full order, so it is built only when an order is
            // set.
            OrderDataTransformation.dialogKDPS -> order?.let {
                OrderExpressDeliveryFragment.newInstance(it, orderDialog, this)
            }
            OrderDataTransformation.dialogTZDH -> OrderNoticeOfArrivalFragment.newInstance(orderDialog, this)
            OrderDataTransformation.dialogJHTX -> OrderPickingReminderFragment.newInstance(orderDialog, this)
            OrderDataTransformation.dialogJHWC -> OrderSuccessfulPickingFragment.newInstance(orderDialog, this)
            OrderDataTransformation.dialogYZTHM -> OrderVerifyPickupCodeFragment.newInstance(orderDialog, this)
            OrderDataTransformation.dialogTXZTWC -> OrderPickupCompleteFragment.newInstance(orderDialog, this)
            else -> null
        }
    }

    override fun close() {
        // Dismissing only while the fragment is added avoids a failure when it is already gone.
        // The host activity is finished in either case.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
        activity?.finish()
    }

    @OnClick(R.id.closeBtn)
    fun cancelClick(view: View) {
        close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
        // Once the adapter is cleared, pages that arrive before the view is rebuilt are held in
        // pendingPage.
        pageAdapter = null
    }
}
