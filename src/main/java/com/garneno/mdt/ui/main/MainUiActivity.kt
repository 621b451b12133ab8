/*
 * Runs the main screen: a tab bar paired with a view pager, account notices, an in-app upgrade
 * flow, and the order filter and print interfaces. initView binds push, prepares the print view
 * model, links tab selection to pager pages and attaches the filter fragment; initData then sends
 * notice, order source and logo requests and builds the tabs. Each onResume checks the server
 * version and may show an update dialog; upgrade, which onActivityResult calls after the
 * install-permission request, downloads the APK under a progress dialog and installs it. The
 * fields version, task, progressDialog and updateVersionDialogIsShowing carry that flow's state
 * between callbacks.
 */
package com.garneno.mdt.ui.main

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.FragmentUtils
import com.google.android.material.tabs.TabLayout
import com.garneno.flavor.Constant
import com.garneno.mdt.R
import com.garneno.mdt.boss.adapter.MainPagerAdapter
import com.garneno.mdt.boss.order.IOrderFilterParams
import com.garneno.mdt.boss.order.IOrderPrint
import com.garneno.mdt.boss.orderfilter.OrderFiltersFragment
import com.garneno.mdt.boss.orderprint.BaseOrderPrintViewModel
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Order
import com.garneno.mdt.common.bean.OrderFilterParams
import com.garneno.mdt.common.bean.OrderSourceBean
import com.garneno.mdt.common.bean.OrderStoreBean
import com.garneno.mdt.common.bean.VersionBean
import com.garneno.mdt.common.boardcast.JPushManager
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.Utils
import com.garneno.mdt.common.view.CheckImageView
import com.garneno.mdt.databinding.ActivityMainNewBinding
import com.garneno.mdt.employee.mine.NewMineFragment
import com.garneno.mdt.ui.order.MainOrderFragment
import com.garneno.mdt.ui.order.OrderSourceLogoCache
import com.garneno.mdt.ui.order.OrderSourceLogoEvent
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.picture.buildSelfViewPictureDialog
import com.garneno.rzui.picture.showBasicPictureDialog
import com.garneno.rzui.picture.showBasicPictureDialogShortButton
import com.syvolio.telemedicine.ui.home.HomeFragment
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale
import com.garneno.mdt.common.bean.CheckMiDianTongAccountBean
import com.garneno.mdt.common.bean.MigrateTipsBean
import com.garneno.mdt.common.bean.OrderSource
import com.garneno.mdt.common.bean.OrderSourceLogo
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.syvolio.telemedicine.util.ToastUtil

/**
 * Intent extra key; onNewIntent reads the same "mainPath" value to decide whether to switch to
 * after-sales.
 */
const val MAIN_PATH_EXTRA = "mainPath"

class MainUiActivity : BaseBindingActivity<ActivityMainNewBinding>(), IOrderFilterParams,
    IOrderPrint {
    override fun setBindingView(): Int {
        return R.layout.activity_main_new
    }

    private var orderFragment: MainOrderFragment? = null
    override fun initView() {
        // Registers this device's JPush registration ID with the push manager once the screen is
        // built.
        JPushManager.getInstance().bindJPush(JPushInterface.getRegistrationID(this))
        mViewModel.initPrint(this)
        mBinding.apply {
            // Selecting a tab moves the pager to the same position and swaps the tab icon, so tabs
            // and pager pages must be added in the same order, as initTab does.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewPager.currentItem = tab.position
                    tab.customView?.findViewById<CheckImageView>(R.id.checkImageView)?.setChecked(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<CheckImageView>(R.id.checkImageView)?.setChecked(false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
        FragmentUtils.replace(supportFragmentManager, filterFragment, R.id.filter_container)
    }

    override fun initData() {
        if ("mdt" == "mdt") {
            // Sends the notice request at most once because of the break. Since && binds tighter
            // than ||, it fires on the first service that is ycyl with enableStatus 0, or on the
            // first service of any kind when the jhjk login failed; a null or empty service list
            // sends nothing.
            for (service in AccountManager.getInstance().accountService ?: listOf()) {
                if (service?.serviceCode?.lowercase(Locale.getDefault()) == "ycyl" && service?.enableStatus == 0
                    || !AccountManager.getInstance().isLoginJhjkSuccess
                ) {
                    HttpNetwork.getMigrateTip("app_guide_service", OnRequestSuccess<MigrateTipsBean> {
                        // The popup appears only when the response reports success and its data is
                        // true; request failures are ignored.
                        if (it.isSuccess && it?.data == true) {
                            showBasicPopup(
                                this@MainUiActivity,
                                title = "品牌升级通知",
                                primaryContent = "为了聚焦于药店经营解决方案，助力药店生意增长，我们特推出全新门店通app。\n\n本app将只聚焦于门店问诊服务。如需药店经营服务，请尽快去下载最新的门店通app。",
                                negativeText = "取消",
                                positiveText = "去下载",
                                doPositive = {
                                    gotoMdtAppDownPage()
                                },
                            )
                        }
                    }, OnRequestException { _, _ ->
                    })
                    break
                }
            }
        }

        // Tabs are built last, after the notice, account check, order source and logo requests
        // have been sent.
        initMiDianTongTips()
        HttpNetwork.getOrderSource(OnRequestSuccess<OrderSource> {
            orderSourceList = it?.data?.toMutableList()
        }, OnRequestException { _, _ ->
            ToastUtil.showToast(this@MainUiActivity, "订单来源获取失败", 0)
        })
        // Unlike the order screen, logos are fetched here on every initData, even if the shared
        // cache already holds them.
        initOrderSourceLogo(5)
        initTab()
    }

    private fun initMiDianTongTips() {
        HttpNetwork.getMiDianTongAccountCheck(OnRequestSuccess<CheckMiDianTongAccountBean> {
            if (it != null) {
                // The account dialog is shown only when data equals 1; a null response, null data,
                // any other value or a failure shows nothing.
                it.data?.also { data ->
                    if (data == 1) {
                        showMiDianTongAccountCheckDialog()
                    }
                }
            }
        }, OnRequestException { _, _ ->
        })
    }

    private fun showMiDianTongAccountCheckDialog() {
        // API 24 and above use the flags overload of Html.fromHtml; older versions use the
        // single-argument form with the same markup.
        val content: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color=\"#666666\">为规范账号统一管理，</font><strong color=\"#666666\" >避免后期开通远程医疗无法正常使用</strong><font color=\"#666666\" >，请尽快登录PC端修改登录账号</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml("<font color=\"#666666\">为规范账号统一管理，</font><strong color=\"#666666\" >避免后期开通远程医疗无法正常使用</strong><font color=\"#666666\" >，请尽快登录PC端修改登录账号</font>")
        }
        showBasicPictureDialogShortButton(
            this,
            R.drawable.bg_update_account_top,
            content,
            "我知道了"
        )
    }

    override fun onResume() {
        super.onResume()
        // The version is checked on every resume, so returning from settings or an installer
        // checks again.
        getVersion()
    }

    /**
     * Guards against stacking update dialogs across repeated resumes: set just before the dialog
     * is shown and cleared by the first callback passed to it.
     */
    internal var updateVersionDialogIsShowing = false
    internal var version: VersionBean.Data? = null
    private fun getVersion() {
        HttpNetwork.getVersion(OnRequestSuccess<VersionBean> {
            if (it == null || it.data == null) {
                return@OnRequestSuccess
            }
            // Stored even when no update is needed, so onActivityResult can later pass it to
            // upgrade.
            version = it.data
            // Only a needUpdate of exactly "1" goes on to the dialog; any other value, including
            // null, stops here.
            if ("1" != it.data.needUpdate) {
                return@OnRequestSuccess
            }
            //弹窗
            val inflater = LayoutInflater.from(this)
            val contentView = inflater.inflate(R.layout.top_update_dialog, null, false)
            val tvVersion = contentView.findViewById<TextView>(R.id.tvUpdateVersion)
            tvVersion.text = "V${version!!.version}"

            // Returns before building a second dialog while one is already showing.
            if (updateVersionDialogIsShowing) return@OnRequestSuccess
            // The dialog shows the server message with the version label from the inflated view;
            // its fifth argument is true only when isUpdate is "0", and its second callback opens
            // the download page.
            val dialog = buildSelfViewPictureDialog(
                this,
                contentView,
                version!!.msg,
                "立即升级",
                "0" == version!!.isUpdate,
                {
                    updateVersionDialogIsShowing = false
                },
                {
                    gotoDownPage()
                },
                false,
            )
            // A forced update ("1") is always offered, while any other is skipped when its version
            // equals ignoreVersionName. In both cases nothing is shown while the download progress
            // dialog is visible.
            if ("1" == version!!.isUpdate || ignoreVersionName != version!!.version) {
                if (progressDialog == null || !progressDialog!!.isShowing) {
                    updateVersionDialogIsShowing = true
                    dialog.show(supportFragmentManager, "BasicPictureDialog")
                }
            }


        }, OnRequestException { msg, code ->
            if (code == 404) {
                // Only a 404 failure shows this too-old-version dialog, whose action opens the
                // other app's download page; other failures are ignored.
                showBasicPictureDialog(
                    this@MainUiActivity,
                    R.drawable.update_dialog_img2,
                    "您使用的版本太低请更新到最新版本",
                    "立即升级",
                    false,
                    {},
                    {
                        gotoMdtAppDownPage()
                    },
                    false
                )
            }
        })
    }

    /**
     * 拉取订单来源专属logo
     */
    private fun initOrderSourceLogo(retryTime: Int) {
        // Each failure retries with one less count, so a start of 5 allows up to six requests. A
        // success with null or empty data neither fills the cache nor retries; otherwise the list
        // is cached and an OrderSourceLogoEvent is posted.
        if (retryTime < 0) return
        HttpNetwork.getOrderSourceLogo(OnRequestSuccess<OrderSourceLogo> {
            if (it != null && it.data != null && it.data.isNotEmpty()) {
                OrderSourceLogoCache.get().orderSourceLogoList = it.data
                EventBus.getDefault().post(OrderSourceLogoEvent())
            }
        }, OnRequestException { msg, code ->
            initOrderSourceLogo(retryTime - 1)
        })
    }

    private fun initTab() {
        // Clears existing tabs and builds a fresh adapter, so calling this again rebuilds the bar;
        // hasOrder is reset to false because no order tab is added here.
        mBinding.tabLayout.removeAllTabs()
        val adapter = MainPagerAdapter(supportFragmentManager)
        hasOrder = false

        val accountService = AccountManager.getInstance().accountService
        var useTelemedicine = false
        // Telemedicine is used when any service is ycyl with enableStatus 1 and the jhjk login
        // succeeded; one match is enough, since later services cannot turn it back off.
        for (service in accountService ?: listOf()) {
            if (service?.serviceCode?.lowercase(Locale.getDefault()) == "ycyl"
                && service?.enableStatus == 1
                && AccountManager.getInstance().isLoginJhjkSuccess
            ) {
                useTelemedicine = true
            }
        }
        if (!useTelemedicine) {
            //结果未使用
            getSharedPreferences("sp_api", Context.MODE_PRIVATE).getInt("check_id", 3)
        } else {
            // When present, the telemedicine tab is added first and so sits at position 0, before
            // the mine tab.
            val tabItem = mBinding.tabLayout.newTab()
            tabItem.tag = TAG_TAB_TELEMEDICINE
            tabItem.customView = getTabItemView(
                false,
                R.drawable.f_tab_main_telemedicine_anim_check,
                R.drawable.tab_main_telemedicine_uncheck
            )
            mBinding.tabLayout.addTab(tabItem)
            adapter.addFragment(HomeFragment())
        }

        val itemMine = mBinding.tabLayout.newTab()
        itemMine.tag = TAG_TAB_MINE
        itemMine.customView = getTabItemView(
            false,
            R.drawable.f_tab_main_mine_anim_check,
            R.drawable.tab_main_mine_uncheck
        )
        mBinding.tabLayout.addTab(itemMine)
        adapter.addFragment(NewMineFragment.newInstance())
        // The off-screen limit equals the page count (one or two here), so every page stays alive
        // while switching tabs.
        mBinding.viewPager.offscreenPageLimit = adapter.count
        mBinding.viewPager.adapter = adapter
    }

    /**
     * Builds a tab view whose CheckImageView holds both icons; note setDrawables takes the
     * unchecked drawable first and the checked one second.
     */
    private fun getTabItemView(
        checked: Boolean,
        @DrawableRes checkedResId: Int,
        @DrawableRes uncheckResId: Int,
    ): View {

        val view = View.inflate(this, R.layout.item_activity_main_tab, null)
        val imageView = view.findViewById<CheckImageView>(R.id.checkImageView)
        imageView.setDrawables(uncheckResId, checkedResId)
        imageView.setChecked(checked)
        return view
    }


    /**
     * 下载了前往下载页面更新
     */
    internal fun gotoDownPage() {
        // Opens the download page from Constant with an ACTION_VIEW intent, leaving the choice of
        // handler to the system.
        val action = "android.intent.action.VIEW"
        val uri = Uri.parse(Constant.getDownPageUrl())
        startActivity(Intent(action, uri))
    }

    /**
     * 直接跳转到门店通下载地址
     */
    internal fun gotoMdtAppDownPage() {
        // Opens a fixed download page with an ACTION_VIEW intent.
        val action = "android.intent.action.VIEW"
        val uri =
            Uri.parse("https://download.example/pages/other/appDownload/appDownload.html")
        startActivity(Intent(action, uri))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the install-permission request retries the upgrade with the version saved
        // by getVersion; nothing happens if no version has arrived yet.
        if (requestCode == Utils.INSTALL_PERMISS_CODE) {
            if (version != null) {
                upgrade(version!!)
            }
        }
    }

    override fun onDestroy() {
        // Any running download is cancelled and the progress dialog dismissed before
        // super.onDestroy, and the print view model is released after it.
        cancelDownload()
        progressDialog?.dismiss()
        super.onDestroy()
        mViewModel.onDestroy()
    }

    /**
     * Not calling super means no view or fragment state is saved, so on recreation the screen is
     * rebuilt by initView and initData rather than restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存实例状态
    }
    /////////////////////////升级相关逻辑////////////////////////////
    private var progressDialog: ProgressDialog? = null
    /**
     * The current download, kept so cancelDownload and onDestroy can stop it.
     */
    private var task: DownloadTask? = null
    /**
     * Looks for an APK already saved under the upgrade directory with this version's file name. If
     * its versionName matches, it installs that file directly; otherwise it cancels any earlier
     * download and starts a new one.
     */
    internal fun upgrade(data: VersionBean.Data) {
        val dir = Utils.getUpgradeDir(this)
        val fileName = Utils.getUpgradeApkFileName(data.version)
        val destFile = File(dir, fileName)
        val info = Utils.getPackageInfo(this, destFile)
        if (info != null && info.versionName == data.version) {//已经下载了最新版本，但由于某些原因未更新
            Utils.installApk(this, destFile, this)
        } else {
            cancelDownload()
            downloadApk(data)
        }
    }

    private fun cancelDownload() {
        // Cancels only when a task exists; the field is left pointing at the cancelled task.
        if (task != null) {
            //取消下载
            task!!.cancel()
        }
    }

    private var isFirst2JHJK = true
    private fun downloadApk(data: VersionBean.Data) {
        // Progress is reported at most every 16 ms, an already completed file is downloaded again,
        // and one connection is used.
        task = DownloadTask.Builder(data.url, Utils.getUpgradeDir(this))
            .setFilename(Utils.getUpgradeApkFileName(data.version))
            .setMinIntervalMillisCallbackProcess(16)
            .setPassIfAlreadyCompleted(false)
            .setConnectionCount(1)
            .build()
        task!!.enqueue(object : DownloadListener4WithSpeed() {
            // Filled in infoReady before progress callbacks arrive, and used as the denominator
            // for the progress fraction.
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
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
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
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun progress(
                task: DownloadTask,
                currentOffset: Long,
                taskSpeed: SpeedCalculator
            ) {
                // Gives a fraction of the whole file; for example 5,242,880 of 20,971,520 bytes is
                // 0.25, which onProgress turns into 25.
                val process = currentOffset.toFloat() / totalLength
                onProgress(process)
            }

            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                info: BlockInfo,
                blockSpeed: SpeedCalculator
            ) {
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                // The progress dialog is closed for every end cause; only COMPLETED installs and
                // only ERROR shows a toast, so other causes such as a cancel end silently.
                showProgressDialog(false)
                if (cause == EndCause.COMPLETED) {
                    //安装
                    Utils.installApk(this@MainUiActivity, task.file, this@MainUiActivity)
                } else if (cause == EndCause.ERROR) {
                    ToastUtil.showToast(this@MainUiActivity, "下载失败", 0)
                }
            }
        })
    }

    private fun showProgressDialog(show: Boolean) {
        // Each show builds a new non-cancelable horizontal dialog with a 0..PROGRESS_MAX range and
        // replaces the previous reference.
        if (show) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setTitle("正在下载...")
            progressDialog!!.max = PROGRESS_MAX
            progressDialog!!.setCancelable(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.show()
        } else {
            // The dismiss is skipped while the activity is finishing; onDestroy dismisses the
            // dialog in that case.
            if (progressDialog != null && !isFinishing) {
                progressDialog!!.dismiss()
            }
        }
    }

    private fun onProgress(p: Float) {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                // Scales the 0..1 fraction to the dialog range; updates are dropped unless the
                // dialog is showing.
                progressDialog!!.progress = (p * PROGRESS_MAX).toInt()
            }
        }
    }

    //同版本不弹出升级提示
    internal var ignoreVersionName = ""


    /**
     * Shared print view model; initView sets it up and printOrder feeds it one order at a time.
     */
    private val mViewModel by viewModels<BaseOrderPrintViewModel>()

    @JvmField
    var loginName: String? = null
    @JvmField
    var loginType: String? = null

    /**
     * Only when true does an after-sales request from onNewIntent switch tabs; initTab sets it to
     * false.
     */
    var hasOrder = false

    private val filterParams = OrderFilterParams()
    /**
     * Returns the single shared filter object, so readers see later updates without fetching it
     * again.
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
        // All nine fields are overwritten, so a null argument clears that filter; orderFragment is
        // refreshed afterwards only if it is set.
        filterParams.createTimeIndex = createTimeIndex
        filterParams.sourceType = sourceType
        filterParams.payType = payType
        filterParams.prescriptionCategory = prescriptionCategory
        filterParams.distributionType = distributionType
        filterParams.abnormalType = abnormalType
        filterParams.payStatus = payStatus
        filterParams.chainId = chainId
        filterParams.merchantIds = merchantIds
        if (orderFragment != null) {
            orderFragment!!.refresh()
        }
    }

    private var businessType = 0

    private var orderSourceList: MutableList<OrderSourceBean>? = mutableListOf()
    /**
     * 订单来源
     */
    override fun getOrderSource(): MutableList<OrderSourceBean> {
        // Falls back to a new empty list when the order source response carried no data.
        return if (orderSourceList == null) mutableListOf() else orderSourceList!!
    }

    /**
     * 订单门店
     */
    override fun getOrderStore(): MutableList<OrderStoreBean> {
        // No stores are offered here; each call returns a new empty list.
        return mutableListOf()
    }

    /**
     * 打印订单
     */
    override fun printOrder(order: Order) {
        // The order is stored on the view model before printOrder is called, since printing reads
        // it from there.
        mViewModel.printOrderBean = order
        mViewModel.printOrder()
    }

    /**
     * Created on first access, which happens in initView when it is placed into filter_container.
     */
    private val filterFragment by lazy { OrderFiltersFragment() }
    fun showFilter() {
        filterFragment?.show()
    }

    private fun toggleTabToOrderAfterSales() {
        if (hasOrder) {
            // Selects the first tab, then asks the order fragment, if set, to switch to
            // after-sales.
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
            orderFragment?.toggleTabToAfterSales()
        }
    }

    /**
     * Calls from the H5 page's bridge (H5Fragment): the dot on the workbench tab, a jump to the
     * telemedicine tab, and the tab bar shown only on the H5 dashboard.
     */
    fun setDashboardDotVisibility(visibility: Int) {
        // getOrCreateBadge adds a badge when none exists; only View.VISIBLE shows it, and
        // INVISIBLE or GONE both hide it. initTab adds no workbench tab, so with its tabs this
        // finds nothing and does nothing.
        findTab(TAG_TAB_WORKBENCH)?.orCreateBadge?.isVisible = visibility == View.VISIBLE
    }

    fun go2YcylTab() {
        // Selecting the telemedicine tab triggers the tab listener, which moves the pager; nothing
        // happens when that tab was not added.
        findTab(TAG_TAB_TELEMEDICINE)?.let { mBinding.tabLayout.selectTab(it) }
    }

    fun showTab() {
        // These change only the tab bar's visibility; the pager and the selected page stay as they
        // are.
        mBinding.tabLayout.visibility = View.VISIBLE
    }

    fun hideTab() {
        mBinding.tabLayout.visibility = View.GONE
    }

    /**
     * Linear search comparing each tab's tag with the given one; returns the first match, or null
     * when no tab carries that tag.
     */
    private fun findTab(tag: String): TabLayout.Tab? {
        for (i in 0 until mBinding.tabLayout.tabCount) {
            val tab = mBinding.tabLayout.getTabAt(i)
            if (tab?.tag == tag) return tab
        }
        return null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reads the same key as MAIN_PATH_EXTRA; any other value, or no extra, leaves the tabs
        // unchanged.
        val mainPath = intent?.getStringExtra("mainPath")
        if (mainPath == "toggleTabToOrderAfterSales") {
            toggleTabToOrderAfterSales()
        }
    }

    companion object {
        /**
         * Upper bound of the progress dialog; onProgress multiplies the download fraction by this
         * value.
         */
        const val PROGRESS_MAX = 100
        const val TAG_TAB_ORDER = "tag_tab_order"

        /**
         * Tags are stored on tabs so findTab can locate a tab whatever its position.
         */
        const val TAG_TAB_WORKBENCH = "tag_tab_workbench"
        const val TAG_TAB_MINE = "tag_tab_mine"
        const val TAG_TAB_TELEMEDICINE = "tag_tab_telemedicine"
    }

}
