/*
 * Shows one stock-count bill, passed in the "inventory" intent extra, as a searchable, filterable,
 * paged list of its goods, with a summary popup and two action buttons whose labels and effects
 * depend on the bill's status string "1" to "5". InventoryDetailViewModel supplies the list and
 * the count totals: getData asks for both, and initObserve pushes the results into the adapter,
 * refresh layout and bottom tips. Search, barcode scan results, the filter picker, pull-to-refresh
 * and onResume all call getData, and they share mKeywords and mStatus as the query state. The
 * buttons call WdlmHttpNetwork directly to lock, submit, audit or execute the bill, then open the
 * search screen or finish. initView must run first, because it sets inventory, inventoryId,
 * mStatus, the adapter and the popup's view.
 */
package com.garneno.mdt.ui.pda.detail

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.common.bean.InventoryAuditModel
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryDetailFilter
import com.garneno.mdt.common.bean.InventoryExecModel
import com.garneno.mdt.common.bean.InventoryStat
import com.garneno.mdt.common.bean.InventoryStatModel
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.MLSPUtil
import com.garneno.mdt.common.utils.showAlertDialog
import com.garneno.mdt.common.utils.showBasisDialog
import com.garneno.mdt.databinding.ActivityInventoryDetailBinding
import com.garneno.mdt.ui.pda.camera.InventoryCameraActivity
import com.garneno.mdt.ui.pda.inventoryDialog
import com.garneno.mdt.ui.pda.search.InventoryGoodsAdapter
import com.garneno.rzui.bottomdialog.showBottomPopup
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam
import com.garneno.rzui.toast.ToastUtils
import com.garneno.rzui.empty.CommonEmptyView

class InventoryDetailActivity : BaseBindingActivity<ActivityInventoryDetailBinding>() {

    /**
     * Goods list adapter, built in initView; the observers replace or append its data and switch
     * its empty and footer views.
     */
    lateinit var mAdapter: InventoryGoodsAdapter

    /**
     * The bill this screen shows, read once from the intent; its status string chooses the
     * filters, button texts, popup labels and submit type.
     */
    var inventory: Inventory? = null

    /**
     * The summary popup is created on the first showDetailDialog call and reused afterwards, so
     * its title is fixed at creation time.
     */
    private var mDetailDialog: MaterialDialog? = null
    private var mDetailDialogView: View? = null
    /**
     * Set by showDetailDialog from the bill status; it stays empty for statuses outside "1" to
     * "5".
     */
    private var mDetailDialogTitle: String = ""
    /**
     * The value views of the popup, looked up again on each showDetailDialog call from the single
     * inflated mDetailDialogView.
     */
    private var mDetailDialogViewTv1: TextView? = null
    private var mDetailDialogViewTv2: TextView? = null
    private var mDetailDialogViewTv3: TextView? = null
    private var mDetailDialogViewTv4: TextView? = null

    /**
     * Filter picker, built lazily on the first filter tap and re-shown on later taps, so its
     * choice survives between openings.
     */
    private var mOptionDialog: OptionsPickerView<LinkageBean<InventoryDetailFilter>>? = null

    /**
     * The bill number; it is sent as billno for list, count, stat and submit requests.
     */
    var inventoryId: String? = ""
    /**
     * Status filter sent with each list request. initView sets it from the bill, and the picker
     * overwrites it with the chosen entry's key.
     */
    private var mStatus: Int? = 0
    /**
     * Search keyword, set by the search button or a scan result; it is never cleared here, so it
     * stays in effect until replaced.
     */
    private var mKeywords: String? = ""

    /**
     * Filters for statuses "1" and "2". Field initializers run in declaration order, so the "全部"
     * entry captures mStatus while it is still 0. Later changes to mStatus do not alter that key.
     */
    private val mFilterList1 =
        arrayListOf(
            LinkageBean(InventoryDetailFilter("已盘点", 1), "已盘点"),
            LinkageBean(InventoryDetailFilter("全部", mStatus), "全部"),
            LinkageBean(InventoryDetailFilter("未盘点", 2), "未盘点")
        )


    /**
     * Filters for statuses "3" to "5". Key 3 matches the mStatus value that initView gives those
     * statuses, so the default query and the first entry agree.
     */
    private val mFilterList2 =
        arrayListOf(
            LinkageBean(InventoryDetailFilter("全部差异", 3), "全部差异"),
            LinkageBean(InventoryDetailFilter("报损商品", 5), "报损商品"),
            LinkageBean(InventoryDetailFilter("报溢商品", 6), "报溢商品"),
        )


    val mViewModel: InventoryDetailViewModel by viewModels()

    override fun setBindingView() = R.layout.activity_inventory_detail

    /**
     * Sets up every view and listener from the intent's bill. Data is loaded by onResume, not
     * here.
     */
    override fun initView() {
        inventory = intent.getSerializableExtra("inventory") as Inventory?
        inventoryId = inventory?.billno
        // Maps bill status to the first list filter. For "1" or "2" it uses 1 if the bill is
        // arbitrary, else 0. For "3", "4" and "5" it uses 3. Any other status keeps 0.
        when (inventory?.status) {
            "1", "2" -> {
                mStatus = if (inventory?.isArbitrary() == true) 1 else 0
            }

            "3", "4", "5" -> {
                mStatus = 3
            }
        }

        mBinding.searchBar.setParam(
            SearchBarParam(
                supportBack = false,
                supportScan = true,
                hint = "请输入商品名称、助记码、条码",
                keywords = "",
                onlyRead = false,
                searchBtnStyle = 3,
                searchText = "查询"
            )
        )

        mBinding.tvInventoryStatus.text = inventory?.getDetailTypeText()

        // The difference column is shown only for statuses "4" and "5".
        mAdapter = InventoryGoodsAdapter(
            0,
            showBtn = false,
            showDiff = inventory?.status == "4" || inventory?.status == "5" ,
            isEdit = false
        )

        // Fetches fresh stats on each tap before the popup opens. A failed request only closes the
        // loading dialog.
        mBinding.tvInventoryDetail.setOnClickListener {
            showDialog()
            WdlmHttpNetwork.inventoryStat(inventoryId.orEmpty(), OnRequestSuccess<InventoryStatModel>() {
                dismissDialog()
                showDetailDialog(it.data)
            }, OnRequestException() { msg, _ ->
                dismissDialog()
            })

        }

        mBinding.tvInventoryFilter.setOnClickListener {
            if (mOptionDialog != null) {
                mOptionDialog!!.dialog.show()
            } else {
                // The first-level options depend on status. Any other status gets an empty list,
                // which leaves the picker with nothing to choose.
                mOptionDialog = showOptionDialog(
                    this,
                    firstOptions = when (inventory?.status) {
                        "1", "2" -> {
                            mFilterList1
                        }

                        "3", "4", "5" -> {
                            mFilterList2
                        }

                        else -> {
                            arrayListOf()
                        }
                    },
                    onOptionSel = { t, _, _ ->
                        mStatus = t?.t?.key
                        mBinding.tvInventoryFilter.text = t?.showName
                        getData()
                    })

                // For a non-arbitrary bill in status "1" or "2", selecting index 1 ("全部", key 0)
                // matches the mStatus of 0 set in initView.
                if (inventory?.status == "1" || inventory?.status == "2") {
                    if (inventory?.isArbitrary() != true) {
                        mOptionDialog?.setSelectOptions(1)
                    }
                }
            }
        }

        // Turns off item animations for the list, which is replaced on every refresh.
        mBinding.rvInventory.itemAnimator = null
        mBinding.rvInventory.adapter = mAdapter

        mBinding.refreshLayout.setOnRefreshListener {
            getData()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load more keeps the current keyword and filter but passes isRefresh = false, so the
            // observer appends instead of replacing.
            mViewModel.getList(
                isRefresh = false, InventoryCommonParams(
                    billno = inventoryId,
                    key = mKeywords,
                    status = mStatus
                )
            )
        }

        mBinding.searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onBackClick() {
            }

            override fun onScanClick() {
                // Opens the custom scan screen for one-dimensional barcodes; the result comes back
                // through onActivityResult.
                IntentIntegrator(this@InventoryDetailActivity)
                    .setCaptureActivity(InventoryCameraActivity::class.java) // 使用自定义扫码界面
                    .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES) // 设置条形码格式
                    .setBeepEnabled(false) // 设置是否有响声
                    .addExtra("isDetail", true) //自定义参数
                    .initiateScan()
            }

            override fun onSearchClick(content: String) {
                mKeywords = content
                getData()
            }

            override fun onClearClick() {
            }

            override fun onBgClick() {
            }
        })


        mBinding.tvBtnRight.setOnClickListener {
            // The right button's action depends on status: "1"/"2" lock then count, "3" recount,
            // "4" execute loss and gain, "5" close.
            when (inventory?.status) {
                "1", "2" -> { //进入初盘

                    showDialog()
                    // The bill is locked on the server before the search screen opens. If locking
                    // fails, the error message is toasted and the screen does not navigate.
                    WdlmHttpNetwork.inventoryLock(inventory?.billno.orEmpty(), OnRequestSuccess<BaseModel>() {
                        dismissDialog()
                        ARouter.getInstance().build("/mdt/pda/InventorySearchActivity")
                            .withSerializable("inventory", inventory).navigation()
                    }, OnRequestException {msg, code ->
                        dismissDialog()
                        msg?.let { message -> ToastUtils.show(this, message) }
                    })



                }

                "3" -> {//复盘
                    // A recount opens the same search screen without a lock request.
                    ARouter.getInstance().build("/mdt/pda/InventorySearchActivity")
                        .withSerializable("inventory", inventory).navigation()

                }

                "4" -> { //执行损溢

                    // Execution changes stock, so it runs only after the user confirms.
                    showBasisDialog(
                        this,
                        content = "执行损溢将改变库存，确定是否执行",
                        doPositive = {


                            val inventoryId = inventory?.billno.orEmpty()
                            val callback = OnRequestSuccess<BaseModel>() {
                                // Success only means the server accepted the request. The button
                                // is disabled and shows the waiting text, and the final outcome is
                                // read through inventoryExec the next time this screen is created.
                                ToastUtils.showL(this, "正在进行损溢执行，请稍等…", R.drawable.ic_toast_wait)
                                mBinding.tvBtnRight.isEnabled = false
                                mBinding.tvBtnRight.text = "正在进行损溢执行，请稍等…"
                            }
                            val exception = OnRequestException() { msg, _ ->
                                msg?.let {
                                    ToastUtils.show(this, it)
                                }
                            }


                            WdlmHttpNetwork.submitInventory(
                                inventoryId,
                                "3",
                                callback,
                                exception
                            )


                        })
                }

                "5" -> { //完成查看
                    finish()
                }
            }
        }

        // Submits the current count. It fetches stats, shows them in a confirmation dialog and
        // submits only when that dialog confirms.
        mBinding.tvBtnLeft.setOnClickListener {

            //提交盘点
            //判断处理盘盈盘亏已处理数量提示
            //获取数量
            showDialog()
            WdlmHttpNetwork.inventoryStat(inventoryId.orEmpty(), OnRequestSuccess<InventoryStatModel>() {
                dismissDialog()

                val data = it.data

                // Status "3" submits as type 2 (recount); every other status submits as type 1.
                // The left button is hidden for "4" and "5", so in practice only "1", "2" and "3"
                // reach here.
                val type = when (inventory?.status) { // 上传参数类型
                    "1" -> "1" // 初盘
                    "2" -> "1" // 初盘
                    "3" -> "2" // 复盘
                    else -> "1"
                }.toInt()

                // The four counts depend on the type. Example: status "3" with losscnt "4",
                // gaincnt "2" and fpcycnt "6" gives type 2, allCount 0, count1 4, count2 2 and
                // count3 6. A missing value counts as 0.
                val allCount = if (type == 1) data.allcnt?.toInt()?: 0 else 0 // 全部
                val count1 = if (type == 1) data.cpypcnt?.toInt() ?: 0 else data.losscnt?.toInt() ?: 0 // 已盘点；报损商品
                val count2 = if (type == 1) data.cpwpcnt?.toInt() ?: 0 else data.gaincnt?.toInt() ?: 0 // 未盘点；报溢商品
                val count3 = if (type == 1) data.cpcycnt?.toInt() ?: 0 else data.fpcycnt?.toInt() ?: 0  // 差异库存；全部差异

                inventoryDialog(this@InventoryDetailActivity, type = type, inventoryNum = allCount, afterInventoryNum = count1, beforeInventoryNum = count2, diffInventoryNum = count3) {
                    showDialog()
                    WdlmHttpNetwork.submitInventory(inventoryId.orEmpty(), type.toString(), OnRequestSuccess<BaseModel>() {
                        dismissDialog()

                        // After a successful submit, "1" and "2" close the screen, while "3" first
                        // asks the audit endpoint whether a follow-up notice is needed.
                        when (inventory?.status) { // 上传参数类型
                            "1" -> finish()

                            "2" -> finish()

                            "3" -> { // 是否提示ERP提交损益申请单
                                showDialog()
                                WdlmHttpNetwork.inventoryAudit(OnRequestSuccess<InventoryAuditModel>() {
                                    dismissDialog()
                                    // Only the value "Y" shows the notice, and the screen closes
                                    // when it is confirmed. Any other value, or a failed audit
                                    // request, closes the screen at once.
                                    if (it.data.value == "Y") {
                                        showAlertDialog(this, content = "复盘完成，请到时空erp中提交商品损溢申请。",
                                            doPositive = {
                                                finish()
                                            })
                                    } else {
                                        finish()
                                    }
                                }, OnRequestException() {msg, code ->
                                    dismissDialog()
                                    finish()
                                })


                            }
                        }

                    }, OnRequestException() { msg, _ ->
                        dismissDialog()
                        msg?.let { message -> ToastUtils.show(this, message) }
                    })
                }
            }, OnRequestException() { msg, _ ->
                dismissDialog()
            })


        }

        // Initial button setup by status. For "1" and "2" the left button stays hidden until the
        // count observer sees at least one counted item.
        when (inventory?.status) {
            "1", "2" -> {
                mBinding.tvBtnLeft.visibility = View.GONE
                mBinding.tvBtnRight.text = "进入初盘"
            }

            "3" -> {
                mBinding.tvBtnLeft.text = "复盘完成"
                mBinding.tvBtnRight.text = "进入复盘"
            }

            "4" -> {
                mBinding.tvBtnLeft.visibility = View.GONE
                mBinding.tvBtnRight.text = "损溢执行"

                // For status "4", this asks whether execution has finished. The comment below
                // gives the meaning of each isdone value; a failed request leaves the screen
                // unchanged.
                WdlmHttpNetwork.inventoryExec(inventory?.billno.orEmpty(), OnRequestSuccess<InventoryExecModel>() {

                    // isdone: Y 已处理，N 异步处理中，Z 处理失败

                    when (it.data.isdone) {
                        "Y" -> {
                            mBinding.tvInventoryStatus.text = "执行完成"
                            mBinding.tvBtnRight.text = "查看盘点单"
                            // Replaces the right button's execute action, so a finished bill can
                            // only be closed from here.
                            mBinding.tvBtnRight.setOnClickListener {
                                finish()
                            }

                            // The success toast is keyed by "Y" plus the bill number. Once the
                            // stored flag is true it is not shown again for that bill.
                            val isToastReadLoss = MLSPUtil.get("Y$inventoryId", false) as Boolean
                            if (!isToastReadLoss) {
                                MLSPUtil.put("Y$inventoryId", true)
                                ToastUtils.showL(this, "损溢执行成功", R.drawable.ic_toast_success)
                            }


                        }

                        "N" -> {
                            // While execution is still running, the button stays disabled; it is
                            // re-enabled only when the screen is created again and gets a
                            // different answer.
                            mBinding.tvBtnRight.isEnabled = false
                            mBinding.tvBtnRight.text = "正在进行损溢执行，请稍等…"
                        }

                        "Z" -> {
                            // The failure toast works the same way, keyed by "Z" plus the bill
                            // number. This code never clears the flag, so the toast shows at most
                            // once per bill.
                            val isToastFailed = MLSPUtil.get("Z$inventoryId", false) as Boolean
                            if (!isToastFailed) {
                                MLSPUtil.put("Z$inventoryId", true)
                                ToastUtils.showL(this, "损溢执行失败，请重新执行", R.drawable.ic_toast_failure)
                            }

                        }

                    }
                }, OnRequestException() { _, _ ->

                })


            }

            "5" -> {
                mBinding.tvBtnLeft.visibility = View.GONE
                mBinding.tvBtnRight.text = "查看盘点单"
            }

        }


        // initDetailDialog must run before any popup is shown; both setup calls come last, after
        // all listeners are in place.
        initObserve()
        initDetailDialog()
    }

    private fun initDetailDialog() {
        mDetailDialogView = layoutInflater.inflate(R.layout.dialog_item_inventory_detail, null)
    }

    /**
     * Fills the shared popup view with the bill's fields and three status-specific counts, then
     * shows the popup. If inventory is null the fields stay as they were, but the popup still
     * opens.
     */
    private fun showDetailDialog(inventoryStat: InventoryStat) {

        mDetailDialogView?.let { detailView ->
            inventory?.let {
                val billCodeView = detailView.findViewById<TextView>(R.id.tv_id)
                billCodeView?.text = it.billcode
                val typeView = detailView.findViewById<TextView>(R.id.tv_type)
                typeView?.text = it.pdtype
                val warehouseView = detailView.findViewById<TextView>(R.id.tv_warehouse)
                warehouseView?.text = it.whname
                val locationView = detailView.findViewById<TextView>(R.id.tv_location)
                locationView?.text = it.locatname
                val personView = detailView.findViewById<TextView>(R.id.tv_person)
                personView?.text = it.caozy
                val organView = detailView.findViewById<TextView>(R.id.tv_organ)
                organView?.text = it.orgname
                val timeView = detailView.findViewById<TextView>(R.id.tv_time)
                timeView?.text = it.dates

                val label1View = detailView.findViewById<TextView>(R.id.tv_1_label)
                val label2View = detailView.findViewById<TextView>(R.id.tv_2_label)
                val label3View = detailView.findViewById<TextView>(R.id.tv_3_label)
                val label4View = detailView.findViewById<TextView>(R.id.tv_4_label)
                mDetailDialogViewTv1 = detailView.findViewById<TextView>(R.id.tv_1)
                mDetailDialogViewTv2 = detailView.findViewById<TextView>(R.id.tv_2)
                mDetailDialogViewTv3 = detailView.findViewById<TextView>(R.id.tv_3)
                mDetailDialogViewTv4 = detailView.findViewById<TextView>(R.id.tv_4)

                // For "1"/"2" the three rows show all, uncounted and counted. For "3" to "5" they
                // show total difference, loss and gain. The fourth row is always hidden in these
                // branches.
                when (inventory?.status) {

                    "1", "2" -> {
                        label4View?.visibility = View.GONE
                        mDetailDialogViewTv4?.visibility = View.GONE

                        label1View?.text = "全部"
                        label2View?.text = "未盘点"
                        label3View?.text = "已盘点"

                        mDetailDialogViewTv1?.text = inventoryStat.allcnt // 全部
                        mDetailDialogViewTv2?.text = inventoryStat.cpwpcnt // 未盘点
                        mDetailDialogViewTv3?.text = inventoryStat.cpypcnt  // 已盘点

                        mDetailDialogTitle = "初盘信息"
                    }

                    "3" -> {
                        label4View.visibility = View.GONE
                        mDetailDialogViewTv4?.visibility = View.GONE

                        label1View.text = "全部差异"
                        label2View.text = "报损商品"
                        label3View.text = "报溢商品"

                        mDetailDialogViewTv1?.text = inventoryStat.fpcycnt // 全部差异
                        mDetailDialogViewTv2?.text = inventoryStat.losscnt // 报损商品
                        mDetailDialogViewTv3?.text = inventoryStat.gaincnt // 报溢商品

                        mDetailDialogTitle = "复盘信息"
                    }

                    "4" -> {
                        label4View.visibility = View.GONE
                        mDetailDialogViewTv4?.visibility = View.GONE

                        label1View.text = "全部差异"
                        label2View.text = "报损商品"
                        label3View.text = "报溢商品"

                        mDetailDialogViewTv1?.text = inventoryStat.fpcycnt // 全部差异
                        mDetailDialogViewTv2?.text = inventoryStat.losscnt // 报损商品
                        mDetailDialogViewTv3?.text = inventoryStat.gaincnt // 报溢商品

                        mDetailDialogTitle = "待执行信息"
                    }

                    "5" -> {
                        label4View.visibility = View.GONE
                        mDetailDialogViewTv4?.visibility = View.GONE

                        label1View.text = "全部差异"
                        label2View.text = "报损商品"
                        label3View.text = "报溢商品"

                        mDetailDialogViewTv1?.text = inventoryStat.fpcycnt // 全部差异
                        mDetailDialogViewTv2?.text = inventoryStat.losscnt // 报损商品
                        mDetailDialogViewTv3?.text = inventoryStat.gaincnt // 报溢商品

                        mDetailDialogTitle = "盘点单信息"
                    }
                }

            }
        }

        // After the first call the existing dialog is reused and only shown if it is not already
        // visible; the view's contents were refreshed above either way.
        mDetailDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        } ?: run {
            // The first call creates the popup with the title chosen above and the shared view as
            // its body.
            mDetailDialog = showBottomPopup(
                this, title = mDetailDialogTitle, negativeText = "", content = "", selfView = mDetailDialogView
            )
        }

    }


    override fun onResume() {
        super.onResume()
        // Reloads list and counts every time the screen returns to the foreground, including the
        // first start and coming back from the search screen.
        getData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent whose "focus" extra is true focuses the search field. The soft keyboard
        // is requested 500 ms later rather than immediately.
        if (intent?.getBooleanExtra("focus", false) == true) {
            val editText = mBinding.searchBar.getEditText()
            editText.requestFocus()
            val handler = Handler(mainLooper)
            handler.postDelayed({
                KeyboardUtils.showSoftInput(editText)
            }, 500)
        }
    }


    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for results that are not from the scanner, and contents
        // is null when the scan was cancelled. In both cases nothing changes.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null && result.contents != null) {
            mBinding.searchBar.setText(result.contents)
            mKeywords = result.contents
            getData()
        }

    }

    /**
     * Restarts the list from the first page with the current keyword and filter, and refreshes the
     * count totals, as two separate view-model requests.
     */
    fun getData() {
        mViewModel.getList(
            isRefresh = true,
            InventoryCommonParams(billno = inventoryId, key = mKeywords, status = mStatus)
        )
        mViewModel.getCount(inventoryId)
    }

    /**
     * Wires both view-model states to the UI. The list state drives the loading dialog, paging and
     * empty views. The count state drives the left button and the bottom tips for statuses "1" and
     * "2".
     */
    private fun initObserve() {
        mViewModel.uiState.observe(this) { resultState ->
            if (resultState.isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            // On success, both refresh and load-more spinners are stopped, whichever one started
            // the request.
            resultState.isSuccess?.let {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (resultState.isRefresh) {
                    //刷新
                    mAdapter.setNewData(it)
                } else {
                    //加载更多
                    mAdapter.addData(it)
                }
                // The empty view depends on whether a keyword is active, so a search with no hits
                // shows a different message than an empty bill.
                if (mKeywords.isNullOrEmpty()) {
                    mAdapter.setEmptyView(emptyView)
                } else {
                    mAdapter.setEmptyView(searchEmptyView)
                }
                // isEnd turns off loading more and adds the no-more footer once; otherwise the
                // footer is removed so paging can continue.
                mBinding.refreshLayout.setEnableLoadMore(!resultState.isEnd)
                mBinding.refreshLayout.setEnableAutoLoadMore(!resultState.isEnd)
                if (resultState.isEnd) {
                    //没有更多数据
                    if (mAdapter.footerLayoutCount == 0) {
                        mAdapter.addFooterView(mFooterView)
                    }
                } else {
                    mAdapter.removeAllFooterView()
                }
            }

            val error = resultState.isError
            if (error != null) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                // Only a failed refresh clears the list and shows the error view; a failed
                // load-more keeps the rows already shown.
                if (resultState.isRefresh) {
                    mAdapter.setNewData(arrayListOf())
                    mAdapter.setEmptyView(errorView)
                    mAdapter.removeAllFooterView()
                }
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.show(this, error)
                }
            }

        }



        // The count result also closes the loading dialog. Only statuses "1" and "2" use it.
        mViewModel.countUiState.observe(this) {

            dismissDialog()

            it.isSuccess?.let {

                when (inventory?.status) {

                    "1", "2" -> {

                        val cpypcnt = it.cpypcnt?.toInt() ?: 0
                        val cpwpcnt = it.cpwpcnt?.toInt() ?: 0
                        val cpcycnt = it.cpcycnt?.toInt() ?: 0

                        // The first counted item reveals the "初盘完成" button. This branch never
                        // hides the button again; with no counted items only the tips view is
                        // hidden.
                        if (cpypcnt > 0) {
                            mBinding.tvBtnLeft.visibility = View.VISIBLE
                            mBinding.tvBtnLeft.text = "初盘完成"

                            this.findViewById<TextView>(R.id.tv_bottom_tips).visibility = View.VISIBLE

                            val string = SpannableString("已盘点${cpypcnt}个，未盘点${cpwpcnt}个，差异库存${cpcycnt}个")
                            // The span starts just after "差异库存" and ends before the final "个".
                            // Example: 3, 5 and 12 give "已盘点3个，未盘点5个，差异库存12个", length 19. The
                            // range 16 to 18 covers only "12".
                            string.setSpan(ForegroundColorSpan(Color.parseColor("#FF5F17")), string.indexOf("差异库存") + 4, string.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // The same range gets an 18 dp font size; the true argument makes the
                            // size density-independent.
                            string.setSpan(AbsoluteSizeSpan(18, true),string.indexOf("差异库存") + 4, string.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            this.findViewById<TextView>(R.id.tv_bottom_tips).text = string
                        } else {
                            this.findViewById<TextView>(R.id.tv_bottom_tips).visibility = View.GONE
                        }


                    }

                }
            }

        }
    }


    /**
     * The empty views are built on first use; the observer chooses between them by whether a
     * keyword is set.
     */
    val emptyView by lazy {
        CommonEmptyView(this, emptyText = "暂无盘点商品", emptyIcon = R.drawable.empty_nosearchlist).apply { setBackgroundColor(-1) }
    }
    val searchEmptyView by lazy {
        CommonEmptyView(this, emptyText = "暂无搜索结果", emptyIcon = R.drawable.empty_nosearchlist).apply { setBackgroundColor(-1) }
    }
    private val errorView by lazy {
        CommonEmptyView(this, emptyText = "抱歉，网络一边凉快去了", emptyIcon = R.drawable.empty_net_error).apply { setBackgroundColor(-1) }
    }

    //底部的footView
    private val mFooterView: View by lazy {
        // Footer shown under the list once the view model reports no further pages; added at most
        // once because footerLayoutCount is checked first.
        layoutInflater.inflate(R.layout.recycle_nodata_item, null)
    }
}
