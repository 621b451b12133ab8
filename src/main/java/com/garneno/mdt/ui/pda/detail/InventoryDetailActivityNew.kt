/*
 * Shows the detail screen for one stock-count bill passed in the intent. The screen holds a
 * ViewPager2 of InventoryDetailFragment pages, one per tab, plus a search bar with 1D barcode
 * scanning, a loss/gain filter popup and a bottom dialog of bill statistics. The bill's status
 * chooses the tabs: status 1 or 2 gives keys 2 and 1, status 3 gives keys 4 and 3, and any other
 * status gives none. A search or a scan result stores mKeywords and asks every fragment to reload.
 * onResume fetches counts through WdlmHttpNetwork.inventoryStat and writes them into the tab
 * titles and filter labels, and the public switchEdit and requestCountAndCurrentList let other
 * code change the screen's mode and refresh it.
 */
package com.garneno.mdt.ui.pda.detail

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.zxing.integration.android.IntentIntegrator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.bindingFragment
import com.garneno.mdt.common.bean.BaseTabBean
import com.garneno.mdt.common.bean.Inventory
import com.garneno.mdt.common.bean.InventoryStat
import com.garneno.mdt.common.bean.InventoryStatModel
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityInventoryDetailNewBinding
import com.garneno.mdt.ui.pda.camera.InventoryCameraActivity
import com.garneno.rzui.bottomdialog.showBottomPopup
import com.garneno.rzui.popupover.MdtPopupOver
import com.garneno.rzui.popupover.MdtPopupOverData
import com.garneno.rzui.searchbar.SearchBar
import com.garneno.rzui.searchbar.SearchBarParam

class InventoryDetailActivityNew : BaseBindingActivity<ActivityInventoryDetailNewBinding>() {
    /**
     * The bill read from the "inventory" extra in initView. If the extra is missing it stays null,
     * and then inventoryId is null and mStatus becomes 0.
     */
    var inventory: Inventory? = null
    /**
     * Holds the latest statistics received by getCount. This class only writes it.
     */
    var mCount: InventoryStat? = null
    private var mDetailDialog: MaterialDialog? = null
    private var mDetailDialogView: View? = null
    private var mDetailDialogViewTv1: TextView? = null
    private var mDetailDialogViewTv2: TextView? = null
    private var mDetailDialogViewTv3: TextView? = null
    private var mDetailDialogViewTv4: TextView? = null
    /**
     * The selected filter type: 0 for all, 1 for loss, 2 for gain, matching the types in filters.
     * getCount overwrites the second tab's title only while this is 0.
     */
    var mFiltersType = 0
    /**
     * Mirrors the last value passed to switchEdit.
     */
    var mIsEdit = false
    var inventoryId: String? = ""
    /**
     * Status parsed from the bill. It selects the tabs here, and the count fields getCount uses.
     */
    var mStatus: Int? = 0
    /**
     * Latest search text, set from the search bar or a scan result just before getData reloads the
     * pages.
     */
    var mKeywords: String? = ""
    private var mDetailDialogTitle = ""
    /**
     * Cached counted title of the second tab, for example a label followed by "(12)". Choosing the
     * all filter restores it.
     */
    var mDoneTabTitle = ""

    /**
     * The when is evaluated on first access, which is in initTab after initView has set mStatus.
     * Reading it earlier would fix the list using status 0, leaving it empty for good.
     */
    private val tabs: ArrayList<BaseTabBean> by lazy {
        when (mStatus) {
            1, 2 -> arrayListOf(
                BaseTabBean(2, "未盘点"),
                BaseTabBean(1, "已盘点")
            )
            3 -> arrayListOf(
                BaseTabBean(4, "待复盘"),
                BaseTabBean(3, "已复盘")
            )
            else -> ArrayList<BaseTabBean>()
        }
    }

    /**
     * The order matters: getCount rewrites the text at indexes 1 and 2 with counts, and each type
     * is copied into mFiltersType when picked.
     */
    private val filters: List<MdtPopupOverData> by lazy<List<MdtPopupOverData>> {
        arrayListOf(
            MdtPopupOverData(text = "全部", type = 0),
            MdtPopupOverData(text = "报损", type = 1),
            MdtPopupOverData(text = "报溢", type = 2)
        )
    }

    val mViewModel: InventoryDetailViewModel by viewModels()

    override fun setBindingView(): Int {
        return R.layout.activity_inventory_detail_new
    }

    override fun initView() {
        // A missing extra yields null here, not an exception.
        inventory = intent.getSerializableExtra("inventory") as Inventory?
        inventoryId = inventory?.billno
        // A status of "3" gives 3, while a non-numeric or missing status gives 0, and status 0
        // produces no tabs.
        mStatus = inventory?.status?.toIntOrNull() ?: 0

        mBinding.toolBar.setOnBackClickListener {
            finish()
        }

        // Stays hidden until switchEdit(true) shows it.
        mBinding.toolBar.mFirstRightTextView?.isVisible = false
        mBinding.toolBar.mFirstRightTextView?.setOnClickListener {
            // fragments is filled in tab order, so the pager's current item indexes the matching
            // fragment.
            fragments[mBinding.vp2.currentItem].switchEdit(false)
        }

        mBinding.searchBar.setParam(
            SearchBarParam(
                supportScan = true,
                hint = "请输入商品名称、助记码、条码",
                searchBtnStyle = 3,
                searchText = "查询"
            )
        )
        mBinding.tvInventoryStatus.text = inventory?.getDetailTypeText()
        // Each tap fetches fresh statistics. The loading dialog is dismissed on both success and
        // failure before the result is shown.
        mBinding.tvInventoryDetail.setOnClickListener {
            showDialog()
            // A null inventoryId is sent as an empty string.
            WdlmHttpNetwork.inventoryStat(inventoryId ?: "", OnRequestSuccess<InventoryStatModel> {
                dismissDialog()
                showDetailDialog(it.data)
            }, OnRequestException { s, _ ->
                dismissDialog()
                toast(this@InventoryDetailActivityNew, s)
            })

        }
        mBinding.searchBar.setOnclickListener(object : SearchBar.OnClickListener {
            override fun onBackClick() {

            }

            override fun onSearchClick(keywords: String) {
                mKeywords = keywords
                getData()
            }

            override fun onScanClick() {
                // The scan runs in InventoryCameraActivity, limited to 1D formats, and its result
                // returns through onActivityResult.
                val integrator = IntentIntegrator(this@InventoryDetailActivityNew)
                integrator.captureActivity = InventoryCameraActivity::class.java
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                integrator.setBeepEnabled(false)
                integrator.addExtra("isDetail", true)
                integrator.initiateScan()
            }

            override fun onClearClick() {

            }

            override fun onBgClick() {

            }
        })
        // initTab has to run before anything reads fragments or the tab custom views that getCount
        // and the popup change.
        initTab()
        initObserve()
        initDetailDialog()
    }

    override fun initData() {
    }

    /**
     * Filled by initTab in the same order as tabs, so list index, pager position and tab position
     * all agree.
     */
    private val fragments = arrayListOf<InventoryDetailFragment>()

    private fun initTab() {
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Each tab key creates one fragment. The same instance is given to the pager and recorded
        // in fragments.
        mBinding.vp2.bindingFragment(
            supportFragmentManager,
            lifecycle,
            tabs.map {
                InventoryDetailFragment.newInstance(
                    it.key
                ).also { fragment ->
                    fragments.add(fragment)
                }
            })
        // Every tab gets a custom view, and its tv_tab TextView is what getCount and the filter
        // popup later relabel.
        TabLayoutMediator(mBinding.tab, mBinding.vp2) { tab, position ->
            tab.setCustomView(R.layout.item_salon_mine_tab_text)
            (tab.customView as ConstraintLayout).findViewById<TextView>(R.id.tv_tab).text =
                tabs[position].value
            tab.view.setPadding(0, 0, 0, 0)
        }.attach()
        // lastClickTime belongs to this listener instance. With taps at 1000, 1500 and 1900 ms,
        // the 1500 tap is ignored (500 ≤ 800) and the 1900 tap opens the popup (900 > 800).
        mBinding.tvArrow.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Ignore repeated taps within 800 ms
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 800L) {
                    lastClickTime = now
                    // Anchored under the tab strip, 10dp to the right, then shifted up by the
                    // arrow's measured height less 2dp.
                    mPopupWindow.showAsDropDown(
                        mBinding.tab,
                        SizeUtils.dp2px(10f),
                        -mBinding.tvArrow.measuredHeight + SizeUtils.dp2px(2f)
                    )
                }
            }
        })
    }

    /**
     * Built lazily, either on the first arrow tap or when the first successful getCount calls
     * setNewData.
     */
    private val mPopupWindow: MdtPopupOver by lazy {
        MdtPopupOver(this, filters, R.drawable.bg_popup_window, true, 110f) { adapter, view, position ->
            mFiltersType = (adapter.data[position] as MdtPopupOverData).type
            // Filters only ever apply to the second (done) tab, which exists for status 1, 2 or 3;
            // with no tabs there is nothing to filter.
            fragments.getOrNull(1)?.mFilter = mFiltersType
            // Only the second page reloads, and this call passes no argument, unlike the
            // requestData(true) used elsewhere.
            fragments.getOrNull(1)?.requestData()
            (mBinding.tab.getTabAt(1)?.customView?.findViewById(R.id.tv_tab) as? TextView)?.text =
                when (mFiltersType) {
                    // A loss or gain filter puts its own label, with its count, on the done tab.
                    // "All" restores the cached mDoneTabTitle, which getCount keeps current, or the
                    // plain tab title while no count has arrived.
                    1, 2 -> {
                        ((adapter.data[position] as MdtPopupOverData).text)
                    }
                    else -> {
                        mDoneTabTitle.ifEmpty { tabs.getOrNull(1)?.value ?: "" }
                    }
                }
            // Moves to the last page, which is the filtered second tab when two tabs exist.
            mBinding.vp2.setCurrentItem(tabs.size - 1)
        }
    }

    /**
     * Inflated once with no parent. Every showDetailDialog fills and reuses this same view.
     */
    private fun initDetailDialog() {
        mDetailDialogView =
            layoutInflater.inflate(R.layout.dialog_item_inventory_detail, null)
    }

    /**
     * Fills the shared dialog view from the bill and the given statistics, then shows the dialog,
     * building it on first use.
     */
    private fun showDetailDialog(stat: InventoryStat) {
        mDetailDialogView?.also { dialogView ->
            inventory?.also {
                dialogView.findViewById<TextView>(R.id.tv_id)?.text = it.billcode
                dialogView.findViewById<TextView>(R.id.tv_type)?.text = it.pdtype
                dialogView.findViewById<TextView>(R.id.tv_warehouse)?.text = it.whname
                dialogView.findViewById<TextView>(R.id.tv_location)?.text = it.locatname
                dialogView.findViewById<TextView>(R.id.tv_person)?.text = it.caozy
                dialogView.findViewById<TextView>(R.id.tv_organ)?.text = it.orgname
                dialogView.findViewById<TextView>(R.id.tv_time)?.text = it.dates
                val tv1Label = dialogView.findViewById<TextView>(R.id.tv_1_label)
                val tv2Label = dialogView.findViewById<TextView>(R.id.tv_2_label)
                val tv3Label = dialogView.findViewById<TextView>(R.id.tv_3_label)
                val tv4Label = dialogView.findViewById<TextView>(R.id.tv_4_label)
                // These fields are looked up again on every call and point into the single reused
                // dialog view.
                mDetailDialogViewTv1 = dialogView.findViewById(R.id.tv_1) as? TextView
                mDetailDialogViewTv2 = dialogView.findViewById(R.id.tv_2) as? TextView
                mDetailDialogViewTv3 = dialogView.findViewById(R.id.tv_3) as? TextView
                mDetailDialogViewTv4 = dialogView.findViewById(R.id.tv_4) as? TextView
                // The status string picks the labels and counts. "3", "4" and "5" show the
                // difference total with loss and gain counts; "1" and "2" show all, uncounted and
                // counted. Any other status leaves the view as it was, and the fourth pair is
                // hidden in every listed branch.
                when (it.status) {
                    "3" -> {
                        tv4Label.isVisible = false
                        mDetailDialogViewTv4?.isVisible = false
                        tv1Label.text = "全部差异"
                        tv2Label.text = "报损商品"
                        tv3Label.text = "报溢商品"
                        mDetailDialogViewTv1?.text = stat.fpcycnt
                        mDetailDialogViewTv2?.text = stat.losscnt
                        mDetailDialogViewTv3?.text = stat.gaincnt
                        mDetailDialogTitle = "复盘信息"
                    }
                    "1", "2" -> {
                        tv4Label?.isVisible = false
                        mDetailDialogViewTv4?.isVisible = false
                        tv1Label?.text = "全部"
                        tv2Label?.text = "未盘点"
                        tv3Label?.text = "已盘点"
                        mDetailDialogViewTv1?.text = stat.allcnt
                        mDetailDialogViewTv2?.text = stat.cpwpcnt
                        mDetailDialogViewTv3?.text = stat.cpypcnt
                        mDetailDialogTitle = "初盘信息"
                    }
                    "4" -> {
                        tv4Label.isVisible = false
                        mDetailDialogViewTv4?.isVisible = false
                        tv1Label.text = "全部差异"
                        tv2Label.text = "报损商品"
                        tv3Label.text = "报溢商品"
                        mDetailDialogViewTv1?.text = stat.fpcycnt
                        mDetailDialogViewTv2?.text = stat.losscnt
                        mDetailDialogViewTv3?.text = stat.gaincnt
                        mDetailDialogTitle = "待执行信息"
                    }
                    "5" -> {
                        tv4Label.isVisible = false
                        mDetailDialogViewTv4?.isVisible = false
                        tv1Label.text = "全部差异"
                        tv2Label.text = "报损商品"
                        tv3Label.text = "报溢商品"
                        mDetailDialogViewTv1?.text = stat.fpcycnt
                        mDetailDialogViewTv2?.text = stat.losscnt
                        mDetailDialogViewTv3?.text = stat.gaincnt
                        mDetailDialogTitle = "盘点单信息"
                    }
                }
            }
        }
        // After the first call the existing dialog is shown again if hidden. The title is only
        // passed to showBottomPopup when the dialog is first built, from the branch chosen above.
        if (mDetailDialog != null) {
            if (!mDetailDialog!!.isShowing) {
                mDetailDialog?.show()
            }
        } else {
            mDetailDialog = showBottomPopup(
                this,
                mDetailDialogTitle,
                positiveText = "",
                content = "",
                selfView = mDetailDialogView
            )
        }
    }

    /**
     * Counts refresh every time the screen returns to the foreground, including after the scanner
     * closes.
     */
    override fun onResume() {
        super.onResume()
        getCount()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent carrying "focus" = true focuses the search field. The keyboard is
        // requested 500 ms later on the main looper.
        if (intent?.getBooleanExtra("focus", false) == true) {
            val editText = mBinding.searchBar.getEditText()
            editText.requestFocus()
            Handler(mainLooper).postDelayed(Runnable {
                KeyboardUtils.showSoftInput(editText)
            }, 500)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for request codes other than the scanner's, and
        // contents is null when the scan was cancelled, so neither case triggers a search.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result?.contents != null) {
            // The scanned code is also shown in the search bar, so the visible text matches
            // mKeywords.
            mBinding.searchBar.setText(result.contents)
            mKeywords = result.contents
            getData()
        }
    }

    private fun getData() {
        // Every page reloads, not only the visible one, so the tabs stay consistent with the new
        // keywords.
        fragments.forEach {
            it.requestData(true)
        }
    }

    /**
     * Failures are ignored, so tab titles and filter labels keep their previous text.
     */
    private fun getCount() {
        WdlmHttpNetwork.inventoryStat(
            inventoryId ?: "",
            object : OnRequestSuccess<InventoryStatModel> {
                override fun onSuccess(response: InventoryStatModel) {
                    response.data.also {
                        mCount = it
                        // Statuses 1 and 2 use the first-count fields, and status 3 uses the
                        // recount fields. With cpwpcnt "5", cpypcnt "12" and the loss filter
                        // active, the first tab shows its label with "(5)", the second keeps "报损",
                        // and mDoneTabTitle caches the counted title with "(12)".
                        if (mStatus == 1 || mStatus == 2) {
                            (mBinding.tab.getTabAt(0)?.customView?.findViewById(R.id.tv_tab) as? TextView)?.text =
                                "未盘点(${it.cpwpcnt})"
                            if (mFiltersType == 0) {
                                (mBinding.tab.getTabAt(1)?.customView?.findViewById(R.id.tv_tab) as? TextView)?.text =
                                    "已盘点(${it.cpypcnt})"
                            }
                            mDoneTabTitle = "已盘点(${it.cpypcnt})"
                        } else if (mStatus == 3) {
                            (mBinding.tab.getTabAt(0)?.customView?.findViewById(R.id.tv_tab) as? TextView)?.text =
                                "待复盘(${it.fpwpcnt})"
                            if (mFiltersType == 0) {
                                (mBinding.tab.getTabAt(1)?.customView?.findViewById(R.id.tv_tab) as? TextView)?.text =
                                    "已复盘(${it.fpypcnt})"
                            }
                            mDoneTabTitle = "已复盘(${it.fpypcnt})"
                        }
                        // The shared filter items are changed in place, and setNewData pushes them
                        // into the popup. This is also where the popup is first built if the arrow
                        // was never tapped.
                        filters[1].text = "报损(${it.losscnt})"
                        filters[2].text = "报溢(${it.gaincnt})"
                        mPopupWindow.setNewData(filters)
                    }
                }
            }, OnRequestException { _, _ -> })

    }

    /**
     * Refreshes the counts and only the visible page, unlike getData.
     */
    fun requestCountAndCurrentList() {
        getCount()
        fragments[mBinding.vp2.currentItem].requestData(true)
    }

    /**
     * Edit mode shows the toolbar's right text, hides groupEdit and the filter arrow, and stops
     * swiping between pages. Leaving edit mode reverses each of these.
     */
    fun switchEdit(isEdit: Boolean) {
        mIsEdit = isEdit
        if (mIsEdit) {
            mBinding.toolBar.mFirstRightTextView?.isVisible = true
            mBinding.groupEdit.isVisible = false
            mBinding.vp2.isUserInputEnabled = false
            mBinding.tvArrow.isVisible = false
        } else {
            mBinding.toolBar.mFirstRightTextView?.isVisible = false
            mBinding.groupEdit.isVisible = true
            mBinding.vp2.isUserInputEnabled = true
            mBinding.tvArrow.isVisible = true
        }
    }

    private fun initObserve() {

    }

}
