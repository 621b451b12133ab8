/*
 * Hosts a two-page tab screen and runs an in-app upgrade driven by server version data. At startup
 * it requests runtime permissions, fills the pager with a dashboard and a finance fragment, gives
 * each tab a custom icon view, and observes the view model's version state, which initData
 * triggers. A success whose needUpdate is "1" shows a non-cancelable upgrade dialog, while an
 * error of "404" opens the download page instead. Upgrading installs an APK already in the upgrade
 * directory only if its version name matches and its signatures equal this app's; otherwise it
 * cancels any running task, downloads afresh with a progress dialog, and installs only if the
 * finished file passes the same signature check. The fields version, task and progressDialog are
 * shared by these callbacks, onActivityResult and onDestroy.
 */
package com.garneno.mdt.adminOperation

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.garneno.flavor.Constant
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.VersionBean
import com.garneno.mdt.common.utils.Utils
import com.garneno.mdt.databinding.ActivityOperationTabBinding
import com.garneno.mdt.finance.FinanceMineFragment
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

class OperationTabActivity : BaseBindingActivity<ActivityOperationTabBinding>() {
    /**
     * Created on first use in initView and bound to supportFragmentManager.
     */
    private val mPagerAdapter by lazy {
        OperationPagerAdapter(supportFragmentManager)
    }
    /**
     * The viewModels() delegate scopes the view model to this activity, so it survives
     * configuration changes.
     */
    private val mViewModel: OperationViewModel by viewModels()
    override fun initView() {
        // requestEach emits one result per permission, so each denied permission shows its own
        // toast; denying three of them shows three toasts.
        RxPermissions(this).requestEach(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
        ).subscribe {
            if (!it.granted) {
                ToastUtil.showToast(this, getString(R.string.sys_open_permissions), 0)
            }
        }
        mBinding.apply {

            // The order sets the tab positions: index 0 is the dashboard and index 1 is the
            // finance page, and bindLayoutTabs picks icons by these indices.
            mPagerAdapter.setItemsFragments(
                DashboardFragment(),
                FinanceMineFragment(),
            )
            viewPager.adapter = mPagerAdapter
            // Creates the tabs from the adapter's pages, so it must run before bindLayoutTabs,
            // which reads tabCount and replaces each tab's view.
            tabLayout.setupWithViewPager(viewPager)
            bindLayoutTabs()
        }
        initObserve()

    }

    override fun initData() {
        // The result arrives later through updateApkUiState, which initObserve observes.
        mViewModel.updateApk()
    }

    /**
     * The item view is inflated without a parent, so layout params from its root element are not
     * applied.
     */
    @SuppressLint("InflateParams")
    private fun bindLayoutTabs() {
        mBinding.apply {
            val tabCount = tabLayout.tabCount
            if (tabCount > 0) {
                var index = 0
                // Works as a do-while over 0 until tabCount; with two tabs it handles index 0 and
                // 1, then breaks.
                while (true) {
                    val tab = tabLayout.getTabAt(index)
                    // The tag stores the tab's position.
                    tab?.tag = index
                    val tabView = View.inflate(this@OperationTabActivity, R.layout.activity_tab_item, null)
                    val tabViewIcon: ImageView = tabView.findViewById(R.id.tabIcon)
                    // Any index above 1 keeps the icon set in the item layout.
                    when (index) {
                        0 -> {
                            tabViewIcon.setImageResource(R.drawable.finance_tab_home)
                        }
                        1 -> {
                            tabViewIcon.setImageResource(R.drawable.finance_tab_mine)
                        }
                    }
                    // getTabAt returns null for a missing index, and in that case the inflated
                    // view is dropped.
                    tab?.customView = tabView
                    index++
                    if (index >= tabCount) {
                        break
                    }
                }
            }
        }
    }

    /**
     * 初始化接口
     */
    private fun initObserve() {
        //升级
        mViewModel.updateApkUiState.observe(this) {
            // The data is stored in the version field so that onActivityResult can resume the same
            // upgrade later.
            it.isSuccess?.let { versionData ->
                version = versionData
                // The dialog appears only when needUpdate is "1"; only isUpdate "0" shows the close
                // button, so otherwise the user cannot dismiss it without upgrading.
                if ("1" == version?.needUpdate) {
                    val view = LayoutInflater.from(this).inflate(R.layout.top_update_dialog, null, false)
                    val tv: TextView = view.findViewById(R.id.tvUpdateVersion)
                    // Prefixes the server version; for example "2.3.1" is shown as "V2.3.1".
                    tv.text = "V" + version?.version
                    showSelfViewPictureDialog(
                        this,
                        view,
                        version?.msg ?: "",
                        "\u7acb\u5373\u5347\u7ea7",
                        showClose = "0" == version?.isUpdate,
                        doPositive = {
                            upgrade(version)
                        },
                        cancelable = false,
                    )

                }
            }
            // Only the "404" marker, which the view model sets for error code 404, is handled;
            // other error texts and the isEmpty state show nothing here.
            it.isError?.let { error ->
                if ("404" == error) {
                    // The dialog cannot be cancelled and its only action opens the external
                    // download page.
                    showBasicPictureDialog(
                        this,
                        R.drawable.update_dialog_img2,
                        "\u60a8\u4f7f\u7528\u7684\u7248\u672c\u592a\u4f4e\u8bf7\u66f4\u65b0\u5230\u6700\u65b0\u7248\u672c",
                        "\u7acb\u5373\u5347\u7ea7",
                        false,
                        doPositive = {
                            gotoDownPage()
                        },
                        cancelable = false,
                    )
                }
            }

        }

    }

    /**
     * Written by the version observer and read by onActivityResult to retry the upgrade.
     */
    var version: VersionBean.Data? = null

    override fun setBindingView(): Int {
        return R.layout.activity_operation_tab
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a result with this request code returns, the upgrade runs again with the stored
        // version, and that run re-checks the cached file before any download.
        if (requestCode == Utils.INSTALL_PERMISS_CODE) {
            version?.let {
                upgrade(it)
            }
        }
    }

    /**
     * Chooses between installing a cached APK and downloading a new one; the file path is built
     * from the server version, the same way downloadApk names its output.
     */
    fun upgrade(version: VersionBean.Data?) {
        val upgradeDir = Utils.getUpgradeDir(this)
        val apkName = Utils.getUpgradeApkFileName(version?.version)
        val apkFile = File(upgradeDir, apkName)
        val packageInfo = Utils.getPackageInfo(this, apkFile)

        // All three checks must pass: the archive parses, its versionName equals the server
        // version, and its signatures match. A cached file reporting "2.3.0" when the server says
        // "2.3.1" fails and leads to a new download.
        val installApp = packageInfo != null && packageInfo.versionName == version?.version && isSignedLikeThisApp(apkFile)
        if (installApp) {
            Utils.installApk(this, apkFile, this)
        } else {
            // Any earlier task is cancelled before the task field is replaced.
            cancelDownload()
            downloadApk(version)
        }

    }

    private fun cancelDownload() {
        task?.cancel()
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(apkFile: File?): Boolean {
        if (apkFile == null || !apkFile.exists()) return false
        return try {
            // Parses the APK without installing it; the result is null when the file cannot be
            // parsed as a package.
            val archive = packageManager.getPackageArchiveInfo(apkFile.path, PackageManager.GET_SIGNATURES) ?: return false
            if (archive.packageName != packageName) return false
            val apkSignatures = archive.signatures ?: return false
            val ownSignatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: return false
            // Compares signatures as sets, so order does not matter; an empty array is rejected so
            // that two empty sets never count as a match.
            apkSignatures.isNotEmpty() && apkSignatures.toSet() == ownSignatures.toSet()
        } catch (e: Exception) {
            false
        }
    }

    private var progressDialog: ProgressDialog? = null
    private var task: DownloadTask? = null

    /**
     * The task is cancelled and the dialog dismissed before super, so neither stays tied to the
     * finishing activity.
     */
    override fun onDestroy() {
        cancelDownload()
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    private fun downloadApk(version: VersionBean.Data?) {
        val url: String = version!!.url
        val upgradeDir: File = Utils.getUpgradeDir(this)
        val apkName: String = Utils.getUpgradeApkFileName(version.version)

        // The file name matches the one upgrade() checks, so a completed download can be found
        // there later. Progress callbacks come at most every 16 ms over one connection, and
        // setPassIfAlreadyCompleted(false) downloads again even when the file is already complete.
        task = DownloadTask.Builder(url, upgradeDir)
            .setFilename(apkName)
            .setMinIntervalMillisCallbackProcess(16)
            .setConnectionCount(1)
            .setPassIfAlreadyCompleted(false)
            .build()
        task?.enqueue(object : DownloadListener4WithSpeed() {
            // Set in infoReady and used as the denominator for progress.
            private var totalLength: Long = 0
            override fun taskStart(task: DownloadTask) {
                // Each start builds a new dialog that replaces the previous reference.
                showProgressDialog(true)
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaders: MutableMap<String, MutableList<String>>) {
            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaders: MutableMap<String, MutableList<String>>) {
            }

            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                totalLength = info.totalLength
            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
            }

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                // For example, 5,242,880 of 10,485,760 bytes gives 0.5, which onProgress turns
                // into 50.
                val percent = currentOffset.toFloat() / totalLength
                onProgress(percent)
            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo, blockSpeed: SpeedCalculator) {
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                // The dialog is hidden before the outcome is handled, whatever the cause.
                showProgressDialog(false)

                Log.e("TAG", "taskEnd: ${cause.name}")
                Log.e("TAG", "taskEnd: ${realCause?.message}")

                // A completed file is checked again before installing. A mismatched file is
                // deleted, so the next upgrade downloads again. ERROR shows a toast, and other
                // causes, such as the cancel from cancelDownload, end silently.
                if (cause == EndCause.COMPLETED) {
                    val file = task.file
                    if (isSignedLikeThisApp(file)) {
                        Utils.installApk(this@OperationTabActivity, file, this@OperationTabActivity)
                    } else {
                        Log.e("TAG", "taskEnd: package signature mismatch")
                        file?.delete()
                    }
                } else if (cause == EndCause.ERROR) {
                    ToastUtil.showToast(this@OperationTabActivity, "下载失败", 0)
                }
            }


        })
    }

    private fun showProgressDialog(show: Boolean) {
        if (show) {
            progressDialog = ProgressDialog(this)
            progressDialog?.setTitle("\u6b63\u5728\u4e0b\u8f7d...")
            // A maximum of 100 matches the percent scale used by onProgress.
            progressDialog?.max = 100
            progressDialog?.setCancelable(false)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog?.show()
        } else {
            // Only dismisses the dialog; the reference stays until onDestroy clears it.
            progressDialog?.dismiss()
        }
    }

    /**
     * Opens the URL from Constant in whichever app handles ACTION_VIEW.
     */
    fun gotoDownPage() {
        val url: String = Constant.getDownPageUrl()
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))

    }

    private fun onProgress(percent: Float) {
        progressDialog?.let {
            // Progress that arrives after the dialog is dismissed is ignored.
            if (it.isShowing) {
                // 注意：percent其实是一个(0.0, 1.0]的数字。
                val progress = (percent * 100).toInt()
                // toInt truncates, so 0.999 shows as 99 and only 1.0 reaches 100.
                it.progress = progress
            }
        }

    }
}
