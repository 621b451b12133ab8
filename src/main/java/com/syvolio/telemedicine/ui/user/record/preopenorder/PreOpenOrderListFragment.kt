/*
 * Shows one page-by-page list of pre-opened orders for a single prescription-state filter, and
 * starts a video or text inquiry from an order's action buttons. Order pages come from the
 * presenter using the date range held in the activity-scoped view model and the filter's status.
 * They arrive through updateInquiryRecordPage, and mPageIndex decides whether to replace or
 * append. An inquiry passes through several steps, each step's callback starting the next: a
 * button click stores the order number, type and department, then asks the presenter to verify the
 * service. The presenter answers through the View callbacks below, which may request location,
 * show blocking dialogs or open patient input.
 */
package com.syvolio.telemedicine.ui.user.record.preopenorder

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.PreOpenOrder
import com.syvolio.telemedicine.data.bean.PreOpenOrderPage
import com.syvolio.telemedicine.data.bean.PreOpenOrderStateFilter
import com.syvolio.telemedicine.data.event.RefreshPreOpenOrderEvent
import com.syvolio.telemedicine.manager.KickOutMgr
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.dialog.CheckLocationDialog
import com.syvolio.telemedicine.ui.dialog.InquiryPayRemindDialog
import com.syvolio.telemedicine.ui.dialog.MdtBottomDialog
import com.syvolio.telemedicine.ui.dialog.PackageRenewDialog
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputErpActivity
import com.syvolio.telemedicine.ui.user.record.InquiryDetailNewActivity
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.CacheUtil
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class PreOpenOrderListFragment
    : BaseMvpFragment<PreOpenOrderListContract.View, PreOpenOrderListPresenter>(), PreOpenOrderListContract.View {

    // Set by the action-button handler just before verification, and read again later by the
    // location callback and gotoPatientInputActivity, so both fields must hold the clicked order's
    // values until the flow ends.
    var mSelectedInquiryType = InquiryType.Scene.VIDEO
    var mSelectedDepartmentId = 1
    // Scoped to the host activity, so the date range read in load is the one the activity and its
    // sibling fragments share.
    private val mViewModel: PreOpenOrderViewModel by activityViewModels()
    private var mFilter: PreOpenOrderStateFilter? = null
    private var mAdapter: BaseQuickAdapter<PreOpenOrder, BaseViewHolder>? = null
    private var mLoadSir: LoadService<Any>? = null
    private var mRecordRefreshLayout: SmartRefreshLayout? = null
    private var mRecordSwipeRecyclerView: SwipeRecyclerView? = null
    // One-based index of the next page to request; reset to 1 on refresh and advanced only after a
    // page loads that still leaves more to fetch.
    private var mPageIndex = 1
    private lateinit var mRxPermissions: RxPermissions
    private var mPermissionsDisposable: Disposable? = null
    private var mLocationClient: AMapLocationClient? = null

    // Assigned in the initializer so the base fragment sees the flag before any of its lifecycle
    // callbacks run.
    init {
        mIsLazyLoad = true
    }

    private fun initViewIds() {
        mRecordRefreshLayout = view?.findViewById(R.id.v_refresh)
        mRecordSwipeRecyclerView = view?.findViewById(R.id.v_record_list)
    }

    override fun createPresenter(): PreOpenOrderListPresenter {
        return PreOpenOrderListPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_pre_open_order_list
    }

    override fun parseArgument() {
        // Reads the value stored under EXTRA_FILTER by newInstance; without a filter the list has
        // no status to query, so the host activity is closed.
        mFilter = arguments?.getSerializable(EXTRA_FILTER) as PreOpenOrderStateFilter?
        if (mFilter == null) {
            activity?.finish()
        }
    }

    // Releases the location client, any pending permission request and the EventBus registration
    // made in onStart.
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
        mPermissionsDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }


    // Order number of the last clicked action button; gotoPatientInputActivity passes it to the
    // ERP detail request together with the selected inquiry type.
    var currOrderNum = ""
    override fun gotoPatientInputActivity() {
        mPresenter.requestErpInquiryDetail(currOrderNum, mSelectedInquiryType)
    }

    override fun checkLocationPermission() {
        // Asks for coarse and fine location with a shown rationale; the first callback starts a
        // location fix, the second only hides the loading dialog so the flow stops quietly.
        checkPermissions(arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ), "位置信息", "需要您的位置信息授权，用于提供符合地区政策的问诊咨询服务。", {
            startLocation()
        }) {
            dismissLoading()
        }
    }

    override fun showSelectAddressDialog() {
        dismissLoading()
        // A user with a cached clerk gets an information-only dialog, because the message tells
        // them to sign in with the pharmacy account; other users are offered a route to the
        // address selection screen or a cancel.
        if (CacheUtil.getClerk() != null) {
            XPopup.Builder(mContext)
                .asCustom(MdtBottomDialog.Builder(mContext)
                    .setTitle("无法问诊")
                    .setMessage("请使用【药店账号】登录并完善药店地址才能问诊哦")
                    .setPositiveButton("好的，我知道了", null)
                    .build()
                ).show()
        } else {
            XPopup.Builder(mContext)
                .asCustom(MdtBottomDialog.Builder(mContext)
                    .setTitle("无法问诊")
                    .setMessage("请您先完善药店地址才能问诊哦～")
                    .setPositiveButton("去完善") {
                        ARouter.getInstance().build("/jhjk/activity/select_address")
                            .navigation()
                    }
                    .setNegativeButton("取消问诊", null)
                    .build()
                ).show()
        }
    }

    override fun showLocationOutsideDialog(isClerk: Boolean, canEdit: Boolean, address: String?) {
        // The loading dialog shown by load or the verification steps is hidden first so it does
        // not stay above the location dialog.
        dismissLoading()
        val checkLocationDialog = CheckLocationDialog(
            mContext,
            isClerk,
            canEdit,
            address
        )
        XPopup.Builder(mContext).asCustom(checkLocationDialog).show()
    }

    // Which button leads where depends on isExcellentInquiry: when false, left opens the renewal
    // dialog and right goes on to patient input; when true, right opens the renewal dialog and
    // left does nothing here.
    override fun showInquiryPayDialog(isExcellentInquiry: Boolean) {
        val dialog = InquiryPayRemindDialog(mContext, isExcellentInquiry)
        dialog.setOnLeftListener {
            if (!isExcellentInquiry) {
                PackageRenewDialog(mContext).apply {
                    setOnListener {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data: Uri = Uri.parse("tel:4000000000")
                        intent.data = data
                        startActivity(intent)
                    }
                }.let {
                    XPopup.Builder(mContext).asCustom(it).show()
                }
            }
        }
        dialog.setOnRightListener {
            if (isExcellentInquiry) {
                PackageRenewDialog(mContext).apply {
                    setOnListener {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data: Uri = Uri.parse("tel:4000000000")
                        intent.data = data
                        startActivity(intent)
                    }
                }.let {
                    XPopup.Builder(mContext).asCustom(it).show()
                }
            } else {
                gotoPatientInputActivity()
            }
        }
        XPopup.Builder(mContext).asCustom(dialog).show()
    }

    private fun startLocation() {
        mLocationClient?.startLocation()
    }

    private fun showLocationErrorDialog() {
        dismissLoading()
        XPopup.Builder(mContext)
            .asCustom(MdtBottomDialog.Builder(mContext)
                .setTitle("无法问诊")
                .setMessage("定位异常，请前往手机设置功能中检查定位服务是否正常开启。")
                .setPositiveButton("好的", null)
                .build()
            ).show()
    }

    fun initHomePresenterView() {
        mRxPermissions = RxPermissions(this)
        // Created once per view; the listener turns a location fix into the presenter's condition
        // check, using the type and department stored by the button handler.
        mLocationClient = AMapLocationClient(mContext).apply {
            setLocationListener(AMapLocationListener {
                // An errorCode of 0 marks a successful fix. Location is stopped in both branches,
                // so one fix or one error leads to only one verification or one error dialog.
                if (it != null && it.errorCode == 0) {
                    Timber.i("定位成功")
                    mLocationClient?.stopLocation()
                    mPresenter.verifyInquiryConditions(
                        mSelectedDepartmentId,
                        mSelectedInquiryType,
                        it.longitude,
                        it.latitude
                    )
                } else {
                    mLocationClient?.stopLocation()
                    showLocationErrorDialog()
                }
            })
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initViewIds()
        initHomePresenterView()
        // Pull-to-refresh takes the isLoad path, which resets paging and leaves the new query to
        // the host activity's filterQuery rather than requesting a page here.
        mRecordRefreshLayout?.setOnRefreshListener {
            load(true, true)
        }
        // LoadSir wraps the list so it can switch between error, empty and loading screens; it
        // stays null if the list view was not found.
        mLoadSir = mRecordSwipeRecyclerView?.let {
            LoadSir.beginBuilder()
                .addCallback(ErrorCallbackView())
                .addCallback(EmptyCallbackViewNew())
                .addCallback(LoadingCallbackView())
                .build()
                .register(it)
        }
        // Binds one order per row. Missing order number, time or patient name appear as "-", and
        // an unknown orderStatus appears as "--".
        mAdapter = object : BaseQuickAdapter<PreOpenOrder, BaseViewHolder>(R.layout.item_pre_open_order) {
            override fun convert(helper: BaseViewHolder, item: PreOpenOrder?) {
                if (item != null) {
                    helper.apply {
                        setText(
                            R.id.tv_order_id,
                            mContext.getString(R.string.pre_open_order_id, item.orderNum ?: "-")
                        )
                        setText(
                            R.id.tv_create_time,
                            mContext.getString(R.string.pre_open_order_create_time, item.datetime ?: "-")
                        )
                        setText(
                            R.id.tv_patient_name,
                            mContext.getString(R.string.pre_open_order_patient_name, item.patientName ?: "-")
                        )
                        // The prescription-state label comes from the fragment's filter, so every
                        // row in this list shows the same text.
                        setText(R.id.tv_rx_state, "处方状态  ${mFilter?.text}")
                        setText(R.id.tv_order_drug_state, "订单开方状态  ${when (item.orderStatus) {
                            0 -> "未开处方"
                            1 -> "全部开方"
                            2 -> "部分开方"
                            else -> "--"
                        }}")
                        // Rows become clickable only when the filter status is not 1; the click
                        // handler below checks the same condition again.
                        if (mFilter?.status != 1) {
                            addOnClickListener(R.id.cl_root)
                        }

                        // Action buttons only for orders not yet (fully) prescribed
                        if (item.orderStatus != 0
                            && item.orderStatus != 2
                        ) {
                            // With the buttons hidden, the row keeps 13dp bottom padding; in the
                            // other branch the bottom padding drops to 0 so the visible button bar
                            // sits flush with the row's lower edge.
                            getView<View>(R.id.cl_root).setPadding(SizeUtils.dp2px(13f), SizeUtils.dp2px(13f), SizeUtils.dp2px(13f), SizeUtils.dp2px(13f))
                            setGone(R.id.divider_bottom, false)
                            setGone(R.id.divider_bottom_middle, false)
                            setGone(R.id.tv_button_left, false)
                            setGone(R.id.tv_button_right, false)
                        } else {
                            getView<View>(R.id.cl_root).setPadding(SizeUtils.dp2px(13f), SizeUtils.dp2px(13f), SizeUtils.dp2px(13f), SizeUtils.dp2px(0f))
                            setGone(R.id.divider_bottom, true)
                            setGone(R.id.divider_bottom_middle, true)
                            setGone(R.id.tv_button_left, true)
                            setGone(R.id.tv_button_right, true)
                            helper.addOnClickListener(R.id.tv_button_left, R.id.tv_button_right)
                        }

                    }
                }
            }
        }
        // Both buttons run the same kick-out checks before verification, and differ only in the
        // inquiry scene they select.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val order = adapter!!.getItem(position) as PreOpenOrder
            when (view?.id) {
                R.id.tv_button_left -> {
                    currOrderNum = order.orderNum
                    KickOutMgr.requestPharmacistCallbackState(this) {
                        KickOutMgr.verifyKickOut {
                            mSelectedInquiryType = InquiryType.Scene.VIDEO
                            // Department 3 is used when the order's drugType is 2; every other
                            // drugType, for example 1, selects department 1.
                            mSelectedDepartmentId = if (order.drugType == 2) 3 else 1
                            mPresenter.verifyInquiryService(mSelectedInquiryType)
                        }
                    }
                }
                R.id.tv_button_right -> {
                    currOrderNum = order.orderNum
                    KickOutMgr.requestPharmacistCallbackState(this) {
                        KickOutMgr.verifyKickOut {
                            mSelectedInquiryType = InquiryType.Scene.TEXT
                            mSelectedDepartmentId = if (order.drugType == 2) 3 else 1
                            mPresenter.verifyInquiryService(mSelectedInquiryType)
                        }
                    }
                }
                // Opens inquiry detail for the order's interviewId with mode 2, again only when
                // the filter status is not 1.
                R.id.cl_root -> {
                    if (mFilter?.status != 1) {
                        InquiryDetailNewActivity.launch(
                            mContext,
                            order.interviewId,
                            2
                        )
                    }
                }
            }

        }
        // Scrolling to the end requests the next page with load(false), which keeps mPageIndex as
        // set by the last successful page.
        mRecordSwipeRecyclerView?.apply {
            setAdapter(mAdapter)
            useDefaultLoadMore()
            setLoadMoreListener {
                load(false)
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first load resets to page 1 and asks the presenter directly.
        load(true)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment starts, and EventBus rejects a second registration
        // of the same subscriber, so the check prevents a crash after returning to the screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun showLoading() {
        (activity as? BaseActivity)?.showDialog()
    }

    override fun dismissLoading() {
        (activity as? BaseActivity)?.dismissDialog()
    }

    override fun updateInquiryRecordPage(page: PreOpenOrderPage) {
        mRecordRefreshLayout?.finishRefresh()
        dismissLoading()
        // A total of 0 shows the empty screen and returns early, leaving the adapter's old rows
        // and the paging state as they were.
        if (page.total == 0) {
            mLoadSir?.showCallback(EmptyCallbackViewNew::class.java)
            return
        }
        // Page 1 replaces the rows and scrolls to the top; later pages are appended.
        if (mPageIndex == 1) {
            mLoadSir?.showSuccess()
            mAdapter?.setNewData(page.list)
            mRecordSwipeRecyclerView?.scrollToPosition(0)
        } else {
            mLoadSir?.showSuccess()
            mAdapter?.addData(page.list)
        }
        // Example: total 25 with pages of 10 items. After page 1 there are 10 rows, fewer than 25,
        // so mPageIndex becomes 2. After page 3 there are 25 rows, so load-more stops.
        if ((this.mAdapter?.itemCount ?: 0) >= page.total) {
            // Load finish, and not has next page
            mRecordSwipeRecyclerView?.loadMoreFinish(false, false)
        } else {
            mPageIndex++
            // Load finish, and has next page.
            mRecordSwipeRecyclerView?.loadMoreFinish(false, true)
        }
    }

    // A failure while mPageIndex is 1 replaces the list with the error screen. A failure on a
    // later page shows the inline load-more error and leaves the index unchanged, so the retry
    // asks for the same page.
    override fun loadMoreError() {
        mRecordRefreshLayout?.finishRefresh()
        dismissLoading()
        if (mPageIndex == 1) {
            mLoadSir?.showCallback(ErrorCallbackView::class.java)
        } else {
            mRecordSwipeRecyclerView?.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    override fun goToInquiry() {
        // Clears any loading or error screen before the patient input screen opens on top.
        mLoadSir?.showSuccess()
        activity?.let {
            PatientInfoInputErpActivity.launch(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPreOpenOrderEvent) {
        // Shows the loading screen, asks the host to re-run its filter query, then reloads page 1
        // with the view model's current dates.
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        filterQuery()
        load(true)
    }

    private fun filterQuery() {
        (activity as? PreOpenOrderActivity)?.filterQuery()
    }

    fun load(isRefresh: Boolean) {
        load(isRefresh, false)
    }

    // isLoad hands the query to the host activity; otherwise the fragment requests the page
    // itself, after resetting to page 1 when isRefresh is true.
    fun load(isRefresh: Boolean, isLoad: Boolean) {
        showLoading()

        if (isLoad) {
            // Let the host activity re-run its filter query
            mPageIndex = 1
            (activity as PreOpenOrderActivity).filterQuery()
        } else {
            if (isRefresh) {
                mPageIndex = 1
            }
            // Missing dates become empty strings, so the request is still sent without a date
            // range.
            val start: String = mViewModel.dateStart.value ?: ""
            val end: String = mViewModel.dateEnd.value ?: ""
            // With no filter the status sent falls back to 1.
            mPresenter.requestPreOpenOrderRecordByFilter(start, end, mFilter?.status ?: 1, mPageIndex)
        }
    }

    companion object {
        const val EXTRA_FILTER = "filter"

        /**
         * Creates the fragment with its filter stored in the arguments, where parseArgument reads
         * it back.
         */
        fun newInstance(filter: PreOpenOrderStateFilter): PreOpenOrderListFragment {
            val args = Bundle()
            args.putSerializable(EXTRA_FILTER, filter)
            val fragment = PreOpenOrderListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
