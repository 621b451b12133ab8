/*
 * Shows the installed app version and, when the server reports an update, lets the user tap a row
 * to get it. initData fetches version data and sets versionType: a needUpdate of "1" selects
 * in-app download, an HTTP 404 selects opening the download page in a browser, and anything else
 * leaves it at 0. fetchVersion then shows or hides the tip and arrow to match. Tapping the row on
 * the in-app path runs upgrade, which asks for storage permission. doUpgrade then either installs
 * a matching APK already on disk or starts an okdownload task whose listener drives a progress
 * dialog and installs on completion. task and progressDialog are shared across these steps and
 * released in onDestroy.
 */
package com.garneno.mdt.boss.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.garneno.flavor.Constant
import com.garneno.mdt.R
import com.syvolio.telemedicine.util.ToastUtil
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.VersionBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnPermissionsCallBack
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.Utils
import com.garneno.mdt.databinding.ActivityVersionInfoBinding
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File

/**
 * 版本信息
 *
 */
class VersionInfoActivity : BaseBindingActivity<ActivityVersionInfoBinding>() {
    /**
     * Scale of the dialog's progress bar; onProgress multiplies the 0..1 fraction by it, so a
     * fraction of 0.42 is shown as 42.
     */
    private val PROGRESS_MAX = 100

    /**
     * 应用内下载更新
     */
    private val INCREMENTAL_VERSION_UPDATE_CODE = 1
    /**
     * 打开下载页面更新
     */
    private val NORMAL_UPDATE_CODE = 2

    /**
     * 版本信息
     */
    private var version: VersionBean.Data? = null

    /**
     * 0 means no update is offered; only initData's callbacks change it, and both the click
     * handler and fetchVersion read it.
     */
    private var versionType: Int = 0

    override fun initView() {
        mBinding.toolBar.setOnBackClickListener { finish() }
        mBinding.toolBar.setTitle("")

        // getPackageInfo throws if the package is not found; the version text then keeps whatever
        // the layout gave it.
        try {
            val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
            mBinding.tvAppVersion.text = packageInfo.versionName.toString()
        } catch (ignored: Exception) {

        }

        // With versionType 0 a tap does nothing; the in-app path also needs version to be
        // non-null.
        mBinding.clUpdate.setOnClickListener {
            when (versionType) {
                INCREMENTAL_VERSION_UPDATE_CODE -> {
                    version?.run {
                        upgrade(this)
                    }
                }
                NORMAL_UPDATE_CODE -> {
                    // 使用默认浏览器打开下载页面
                    val uri = Uri.parse(Constant.getDownPageUrl())

                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }

    override fun initData() {
        // Both callbacks end in fetchVersion, so the views follow versionType whether or not the
        // request succeeded. A response whose needUpdate is not "1" still stores version but
        // leaves versionType at 0.
        HttpNetwork.getVersion(OnRequestSuccess { response: VersionBean? ->
            response?.run {
                if (this.data != null) {
                    version = this.data
                    // 是否需要更新版本
                    val needUpdate = "1" == this.data.needUpdate
                    if (needUpdate) {
                        versionType = INCREMENTAL_VERSION_UPDATE_CODE
                    }
                }
            }
            fetchVersion()
        }, OnRequestException { _: String?, httpCode: Int ->
            if (httpCode == 404) {
                versionType = NORMAL_UPDATE_CODE
            }
            fetchVersion()
        })
    }

    /**
     * 版本显示
     */
    private fun fetchVersion() {
        // Either update code hides the tip and shows the arrow marking the row as tappable; 0 does
        // the reverse.
        when(versionType) {
            NORMAL_UPDATE_CODE, INCREMENTAL_VERSION_UPDATE_CODE -> {
                mBinding.tvVersionTip.visibility = View.GONE
                mBinding.ivArr.visibility = View.VISIBLE
            }
            else -> {
                mBinding.tvVersionTip.visibility = View.VISIBLE
                mBinding.ivArr.visibility = View.GONE
            }
        }
    }

    /**
     * Permission is requested on every tap; on refusal nothing happens and the user can tap again.
     */
    private fun upgrade(version: VersionBean.Data) {
        checkPermissions(arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ), "存储", "需要您的存储授权，用于提供下载更新包的功能服务。", object : OnPermissionsCallBack {
            override fun OnPermissionsSuccessListener() {
                doUpgrade(version)
            }

            override fun OnPermissionsFailureListener() {
            }
        })
    }

    /**
     * When the file at the expected name yields package info whose versionName equals the server's
     * version string, it is installed without downloading. Otherwise any running task is cancelled
     * before a new one replaces it in task.
     */
    private fun doUpgrade(version: VersionBean.Data) {
        val context: Context = this@VersionInfoActivity
        val destDir = Utils.getUpgradeDir(context)
        val destFileName = Utils.getUpgradeApkFileName(version.version)
        val destFile = File(destDir, destFileName)
        val packageInfo = Utils.getPackageInfo(context, destFile)
        if (packageInfo != null && packageInfo.versionName == version.version) {
            Utils.installApk(context, destFile, this)
        } else {
            cancelDownload()
            downloadApk(version)
        }
    }

    private var task: DownloadTask? = null

    private fun cancelDownload() {
        task?.cancel()
    }

    private fun downloadApk(version: VersionBean.Data) {
        // Progress callbacks come at most every 16 ms over one connection.
        // setPassIfAlreadyCompleted(false) downloads a completed file again instead of skipping
        // it. The file name matches the one doUpgrade checks.
        task = DownloadTask.Builder(version.url, Utils.getUpgradeDir(this))
                .setFilename(Utils.getUpgradeApkFileName(version.version))
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)
                .build()
        task!!.enqueue(object : DownloadListener4WithSpeed() {
            private var totalLength: Long = 0
            override fun taskStart(task: DownloadTask) {
                showProgressDialog(true)
            }

            // Only COMPLETED installs and only ERROR shows a toast; any other cause just closes
            // the dialog.
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                showProgressDialog(false)
                if (cause === EndCause.COMPLETED) {
                    Utils.installApk(this@VersionInfoActivity, task.file, this@VersionInfoActivity)
                } else if (cause === EndCause.ERROR) {
                    ToastUtil.showToast(this@VersionInfoActivity, "下载失败", 0)
                }
            }

            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
                // infoReady supplies totalLength before the progress callbacks, which divide by
                // it.
                totalLength = info.totalLength
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaders: Map<String, List<String>>) {}

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaders: Map<String, List<String>>) {}

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {}

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                // For example, 3,000,000 of 6,000,000 bytes gives 0.5, shown as 50.
                val progress = currentOffset.toFloat() / totalLength
                onProgress(progress)
            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo, blockSpeed: SpeedCalculator) {}
        })
    }

    private var progressDialog: ProgressDialog? = null
    private fun showProgressDialog(show: Boolean) {
        if (show) {
            // A new dialog is built each time a task starts; being non-cancelable, it stays until
            // taskEnd or onDestroy dismisses it.
            progressDialog = ProgressDialog(this)
            progressDialog!!.setTitle("正在下载...")
            progressDialog!!.max = PROGRESS_MAX
            progressDialog!!.setCancelable(false)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.show()
        } else {
            // Dismissal is skipped while the activity is finishing, because onDestroy dismisses
            // the dialog then.
            if (progressDialog != null && !this.isFinishing) {
                progressDialog!!.dismiss()
            }
        }
    }

    private fun onProgress(percent: Float) {
        // Progress arriving while no dialog is showing is dropped.
        if (progressDialog != null && progressDialog!!.isShowing) {
            val progress = (percent * PROGRESS_MAX).toInt()
            progressDialog!!.progress = progress
        }
    }

    /**
     * Returning from the request coded Utils.INSTALL_PERMISS_CODE restarts the whole upgrade path,
     * which goes straight to install if the saved file's version matches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 返回后重新尝试升级
        if (requestCode == Utils.INSTALL_PERMISS_CODE && version != null) {
            upgrade(version!!)
        }
    }

    /**
     * Cancelling the task and dismissing the dialog before super.onDestroy keeps neither running
     * past the activity.
     */
    override fun onDestroy() {
        cancelDownload()
        progressDialog?.dismiss()

        super.onDestroy()
    }

    override fun setBindingView(): Int = R.layout.activity_version_info
}
