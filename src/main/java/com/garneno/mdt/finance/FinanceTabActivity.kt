/*
 * Hosts a three-tab finance screen (dashboard, order manager, mine) in a view pager, requests
 * runtime permissions, and loads order sources and, for role type 1, stores for the filter panel.
 * It also drives an in-app APK upgrade: initObserve watches the view model's update state and
 * shows a dialog, and confirming it calls upgrade. upgrade either installs an already downloaded
 * matching APK or starts an okdownload task whose listener feeds a progress dialog and installs on
 * completion. As IOrderFilterParams, the activity lets the filter fragment read sources and stores
 * and write into the shared filterParams, after which the order manager fragment is refreshed.
 */
package com.garneno.mdt.finance

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.garneno.flavor.Constant
import com.garneno.mdt.R
import com.garneno.mdt.boss.order.IOrderFilterParams
import com.garneno.mdt.boss.orderfilter.OrderFiltersFragment
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.bean.VersionBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.Utils
import com.garneno.mdt.databinding.ActivityFinanceTabBinding
import com.garneno.mdt.finance.ordermanager.OrderManagerFragment
import com.garneno.mdt.ui.dashboard.DashboardFragment
import com.garneno.rzui.picture.showBasicPictureDialog
import com.garneno.rzui.picture.showSelfViewPictureDialog
import com.syvolio.telemedicine.util.ToastUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import com.garneno.mdt.common.bean.OrderSource
import com.garneno.mdt.common.bean.OrderStore
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class FinanceTabActivity : BaseBindingActivity<ActivityFinanceTabBinding>() ,IOrderFilterParams{

    companion object {
        private const val PARAM_NAV_INDEX = "nav_index"
    }

    /**
     * Supplies updateApk and the updateApkUiState observed in initObserve.
     */
    private val mViewModel: FinanceMineViewModel by viewModels()
    /**
     * A single instance shared by reference, so every reader of getOrderFilterParams sees later
     * writes from setOrderFilterParams.
     */
    private val filterParams = OrderFilterParams()
    /**
     * Nullable because the success callback assigns null when the response carries no data; the
     * getters substitute an empty list.
     */
    private var orderSourceList: MutableList<OrderSourceBean>? = mutableListOf()
    private var orderStoreList: MutableList<OrderStoreBean>? = mutableListOf()
    /**
     * Kept in a field so setOrderFilterParams refreshes the same instance that was placed in the
     * pager.
     */
    private val orderManagerFragment = OrderManagerFragment()

    override fun initView() {
        // requestEach emits one result per permission, so a toast can appear once for each denied
        // permission.
        RxPermissions(this).requestEach(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
        ).subscribe {
            if (!it.granted) {
                ToastUtil.showToast(this, getString(R.string.sys_open_permissions), 0)
            }
        }
        // The fragment order fixes tab indices 0 to 2, which bindLayoutTabs and the nav_index
        // extra in onNewIntent rely on.
        with(mBinding) {
            mPagerAdapter.setItemsFragments(
                DashboardFragment(), orderManagerFragment, FinanceMineFragment()
            )
            viewPager.adapter = mPagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            // Must run after setupWithViewPager, because the tabs are created from the adapter
            // there; called earlier, tabCount would be 0 and no icons would be set.
            bindLayoutTabs()
        }
        // First access to the lazy filterFragment, so it is created here.
        FragmentUtils.replace(supportFragmentManager,filterFragment, R.id.filter_container)
        initObserve()
    }

    override fun initData() {
        mViewModel.updateApk()
        // The lists arrive asynchronously; until then getOrderSource and getOrderStore return the
        // empty initial lists.
        HttpNetwork.getOrderSource(OnRequestSuccess<OrderSource> {
            orderSourceList = it?.data?.toMutableList()

        }, OnRequestException { _, _ ->
            ToastUtil.showToast(this@FinanceTabActivity, "订单来源获取失败", 0)
        })
        // Stores are fetched only for role type 1; other roles keep the empty list, and a failed
        // request is ignored without feedback.
        if(AccountManager.getInstance().roleType == 1){
            HttpNetwork.getEnterpriseOrgList(AccountManager.getInstance().linkedId,OnRequestSuccess<OrderStore> {
                orderStoreList = it?.data?.toMutableList()

            }, OnRequestException { _, _ ->

            })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra defaults to 0 and selects the first tab; an index outside 0 to 2 yields
        // a null tab, so nothing is selected.
        val index = intent.getIntExtra(PARAM_NAV_INDEX, 0)
        mBinding.tabLayout.getTabAt(index)?.select()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately does not call super, so no state is saved
    }

    /**
     * Created lazily on its first access in initView.
     */
    private val mPagerAdapter: FinancePagerAdapter by lazy {
        FinancePagerAdapter(supportFragmentManager)
    }

    override fun setBindingView(): Int {
        return R.layout.activity_finance_tab
    }

    private fun bindLayoutTabs() {
        val tabCount = mBinding.tabLayout.tabCount
        if (tabCount > 0) {
            for (index in 0 until tabCount) {
                val tab = mBinding.tabLayout.getTabAt(index)
                tab?.tag = index
                val content = View.inflate(this, R.layout.activity_tab_item, null)
                val tabIcon = content.findViewById<ImageView>(R.id.tabIcon)
                // Any index above 2 keeps whatever icon the item layout defines.
                when (index) {
                    0 -> {
                        tabIcon.setImageResource(R.drawable.finance_tab_home)
                    }
                    1 -> {
                        tabIcon.setImageResource(R.drawable.finance_tab_order_manager)
                    }
                    2 -> {
                        tabIcon.setImageResource(R.drawable.finance_tab_mine)
                    }
                }
                tab?.customView = content
            }
        }
    }

    /**
     * Remembered so onActivityResult can resume the upgrade after the user returns from the
     * install-permission screen.
     */
    var version: VersionBean.Data? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so returning from that request always retries the upgrade
        // with the remembered version.
        if (requestCode == Utils.INSTALL_PERMISS_CODE) {
            version?.let { upgrade(it) }
        }
    }
    /**
     * Looks in the upgrade directory for a file named from the version string; if that APK parses
     * and its versionName equals the version, it is installed directly. Example: version "2.1.0"
     * with a complete "2.1.0" APK on disk installs at once, while a missing or partial file gives
     * null info and leads to a fresh download. The download branch needs a non-null version.
     */
    internal fun upgrade(version: VersionBean.Data?) {
        val upgradeDir = Utils.getUpgradeDir(this)
        val apkName = Utils.getUpgradeApkFileName(version?.version)
        val file = File(upgradeDir, apkName)
        val info = Utils.getPackageInfo(this@FinanceTabActivity, file)
        if (info != null && info.versionName == version?.version) {
            Utils.installApk(this@FinanceTabActivity, file, this@FinanceTabActivity)
        } else {
            cancelDownload()
            downloadApk(version!!)
        }
    }


    /**
     * The current download task, replaced by each downloadApk call and cancelled by
     * cancelDownload.
     */
    private var task: DownloadTask? = null

    /**
     * Cancels any running download and drops the dialog reference before the activity is torn
     * down.
     */
    override fun onDestroy() {
        cancelDownload()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    private fun cancelDownload() {
        task?.apply {
            cancel()
        }
    }

    private fun downloadApk(version: VersionBean.Data) {
        val url = version.url
        val upgradeDir = Utils.getUpgradeDir(this)
        // The file name is the one upgrade looks for, so a finished download is found and
        // installed directly the next time.
        task = DownloadTask.Builder(url, upgradeDir)
            .setFilename(Utils.getUpgradeApkFileName(version.version))
            // the minimal interval millisecond for callback progress
            .setMinIntervalMillisCallbackProcess(16)
            .setConnectionCount(1)
            // do re-download even if the task has already been completed in the past.
            .setPassIfAlreadyCompleted(false)
            .build()
        task?.enqueue(object : DownloadListener4WithSpeed() {

            // Set in infoReady before any progress callback, and used as the divisor for the
            // percentage.
            private var totalLength: Long = 0

            override fun taskStart(task: DownloadTask) {
                showProgressDialog(true)
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaders: Map<String, List<String>>
            ) {

            }


            override fun connectEnd(
                task: DownloadTask, blockIndex: Int, responseCode: Int,
                responseHeaders: Map<String, List<String>>
            ) {

            }


            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                totalLength = info.totalLength
            }


            override fun progressBlock(
                task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator
            ) {

            }


            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                // Example: 5,242,880 of 10,485,760 bytes gives 0.5, which onProgress turns into
                // 50.
                val percent = currentOffset.toFloat() / totalLength
                onProgress(percent)
            }

            override fun blockEnd(
                task: DownloadTask, blockIndex: Int,
                info: BlockInfo, blockSpeed: SpeedCalculator
            ) {
            }


            override fun taskEnd(
                task: DownloadTask, cause: EndCause, realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                // The dialog is dismissed for every end cause; only COMPLETED installs and ERROR
                // shows a toast, so other causes such as a cancel end silently.
                showProgressDialog(false)
                if(cause == EndCause.COMPLETED){
                    Utils.installApk(this@FinanceTabActivity,task.file, this@FinanceTabActivity)
                } else if (cause == EndCause.ERROR) {
                    ToastUtil.showToast(this@FinanceTabActivity, "下载失败", 0)
                }
            }
        })
    }

    private var progressDialog: ProgressDialog? = null
    /**
     * Each show creates a new dialog; max of 100 matches the percent-times-100 value set in
     * onProgress.
     */
    private fun showProgressDialog(show: Boolean) {
        if (show) {
            progressDialog = ProgressDialog(this).apply {
                setTitle("正在下载...")
                max = 100
                setCancelable(false)
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                show()
            }
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun onProgress(percent: Float) {
        progressDialog?.apply {
            if (isShowing) {
                // The isShowing guard ignores progress that arrives after the dialog has been
                // dismissed.
                progress = (percent * 100).toInt()
            }
        }
    }

    internal fun gotoDownPage() {
        // Hands the download page URL to any activity that handles ACTION_VIEW.
        val uri = Uri.parse(Constant.getDownPageUrl())
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun initObserve() {
        // The success and error fields are checked independently, so one state can trigger both
        // branches.
        mViewModel.updateApkUiState.observe(this) {
            it.isSuccess?.let { body ->
                version = body
                // Only needUpdate "1" shows the dialog; the boolean passed is whether isUpdate
                // equals "0", and the confirm action runs upgrade with the stored version.
                if ("1" == version?.needUpdate) {
                    // 应用更新
                    val view = LayoutInflater.from(this).inflate(R.layout.top_update_dialog, null, false)
                    view.findViewById<TextView>(R.id.tvUpdateVersion).text = "V${version?.version}"
                    showSelfViewPictureDialog(
                        this,
                        view,
                        version?.msg ?: "",
                        "立即升级",
                        "0" == (version?.isUpdate ?: null),
                        {},
                        {
                            upgrade(version)
                        }, false
                    )
                }
            }
            // Only code "404" is handled, with a dialog that opens the download page; any other
            // code is ignored.
            it.isError?.let { code ->
                when (code) {
                    "404" -> {
                        // 404
                        showBasicPictureDialog(
                            this, R.drawable.update_dialog_img2,
                            "您使用的版本太低请更新到最新版本",
                            "立即升级",
                            false,
                            {},
                            {
                                gotoDownPage()
                            }, false
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns the shared instance itself, not a copy.
     */
    override fun getOrderFilterParams(): OrderFilterParams {
        return filterParams
    }

    override fun setOrderFilterParams(
        createTimeIndex: Int?,
        sourceType: String?,
        payType: String?,
        prescriptionCategory: String?,
        distributionType: String?,
        abnormalType: String?,
        payStatus: String?,
        chainId: String?,
        merchantIds: String?
    ) {
        // Every field is overwritten, so a null argument clears the previous value of that filter.
        filterParams.createTimeIndex = createTimeIndex
        filterParams.sourceType = sourceType
        filterParams.payType = payType
        filterParams.prescriptionCategory= prescriptionCategory
        filterParams.distributionType = distributionType
        filterParams.abnormalType = abnormalType
        filterParams.payStatus = payStatus
        filterParams.chainId = chainId
        filterParams.merchantIds = merchantIds
        // Runs after all fields are set, so the fragment reads the complete new filter.
        orderManagerFragment.refresh()
    }

    private val filterFragment: OrderFiltersFragment by lazy {
        OrderFiltersFragment.newInstance(1)
    }

    override fun getOrderSource(): MutableList<OrderSourceBean> {
        // The fallback list is not stored, so changes made to it are lost.
        return orderSourceList ?: mutableListOf()
    }

    override fun getOrderStore(): MutableList<OrderStoreBean> {
        return orderStoreList ?: mutableListOf()
    }

    /**
     * Requires filterFragment to have been added in initView before it is shown.
     */
    fun showFilter() {
        filterFragment.show()
    }
}
