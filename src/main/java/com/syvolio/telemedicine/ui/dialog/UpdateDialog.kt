/*
 * Shows an app update in a centred popup with its title, scrollable notes, an exit button and a
 * download button, then downloads the package and installs it. onCreate fills in the text and
 * calls downloadPrepare to set the idle state. Tapping download shows the progress views and
 * enqueues the task. The listener sends progress to downloadProgress, sends warning, cancel and
 * error back to downloadPrepare for another try, and sends completion to downloadFinish. The
 * visibility of the views is the only state.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.Update
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.util.FileUtil
import com.syvolio.telemedicine.util.SysUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.io.File
import timber.log.Timber

/**
 *  APP更新对话窗
 */
class UpdateDialog(
    val mContext: Context,
    private val mUpdate: Update
) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.view_xpopup_update_dialog

    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAlphaAnimator(
            popupContentView,
            PopupAnimation.TranslateAlphaFromBottom
        )
    }

    override fun onCreate() {
        super.onCreate()
        this.findViewById<TextView>(R.id.v_title).text = mUpdate.title
        this.findViewById<TextView>(R.id.v_message).text = mUpdate.content
        this.findViewById<TextView>(R.id.v_message).movementMethod =
            ScrollingMovementMethod.getInstance()

        // Exit ends the app through App.exit() rather than just closing this popup.
        this.findViewById<Button>(R.id.v_btn_exit).setOnClickListener {
            App.exit()
        }
        // This needs the inflated views, so it runs after super.onCreate(); it also installs the
        // download button's click handler.
        this.downloadPrepare()
    }

    ////////////////////////////////////////////////////////////////////////////////////

    private fun downloadUpdateApk() {
        // Each version gets its own file: vcode 12 gives a name ending in "_12.apk".
        val filename = "jhjk_" + mUpdate.vcode + ".apk"
        val path = getUpdateFilePath(filename)
        val file = File(path)
        // The builder takes the folder and the file name separately, so the path is split again.
        DownloadTask.Builder(mUpdate.url, file.parentFile.path, file.name)
            .build()
            .enqueue(object : DownloadListener3() {
                // This is handled like an error: a toast, then the idle state, so the user can tap
                // download again.
                override fun warn(task: DownloadTask) {
                    showToast(mContext, "更新下载失败")
                    downloadPrepare()
                }

                // Connection, start and retry events change nothing on screen.
                override fun connected(
                    task: DownloadTask,
                    blockCount: Int,
                    currentOffset: Long,
                    totalLength: Long
                ) {
                }

                override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                    downloadProgress(currentOffset, totalLength)
                }

                override fun started(task: DownloadTask) {}

                override fun canceled(task: DownloadTask) {
                    showToast(mContext, "更新下载已取消")
                    downloadPrepare()
                }

                override fun error(task: DownloadTask, e: Exception) {
                    Timber.e(e)
                    showToast(mContext, "更新下载失败")
                    downloadPrepare()
                }

                override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

                // If task.file is null nothing happens, and the progress view stays shown.
                override fun completed(task: DownloadTask) {
                    task.file?.let {
                        downloadFinish(it)
                    }
                }
            })
    }

    /**
     * Uses externalCacheDir, or cacheDir when that is null, and returns <cache>/update/<filename>;
     * mkdir creates just the update folder.
     */
    private fun getUpdateFilePath(filename: String): String {
        val dir = App.getApp().externalCacheDir ?: App.getApp().cacheDir
        val path = dir.path + "/update/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdir()
        }
        return File(file, filename).path
    }

    /**
     * Runs at creation and after each failed or cancelled download; each call replaces the
     * button's click listener.
     */
    private fun downloadPrepare() {
        this.findViewById<ConstraintLayout>(R.id.v_progress_layout).visibility = View.GONE
        this.findViewById<TextView>(R.id.v_waiting_hint).visibility = View.GONE

        this.findViewById<Button>(R.id.v_btn_download).visibility = View.VISIBLE
        this.findViewById<Button>(R.id.v_btn_download).text =
            mContext.getString(R.string.update_dialog_btn_update)
        this.findViewById<Button>(R.id.v_btn_download).setOnClickListener {
            // INVISIBLE keeps the button's space in the layout, and a second tap can no longer
            // enqueue another download.
            this.findViewById<Button>(R.id.v_btn_download).visibility = View.INVISIBLE
            this.findViewById<TextView>(R.id.v_waiting_hint).visibility = View.VISIBLE
            this.findViewById<ConstraintLayout>(R.id.v_progress_layout).visibility = View.VISIBLE
            downloadUpdateApk()
        }
    }

    private fun downloadProgress(offset: Long, total: Long) {
        val downloadedSize = FileUtil.formatFileSize(offset)
        val totalSize = FileUtil.formatFileSize(total)

        // Multiplying before dividing, in Long, gives a whole percent from integer division:
        // 5,242,880 of 20,971,520 bytes gives 524,288,000 / 20,971,520 = 25, so the bar shows 25
        // and the label shows "25%".
        this.findViewById<ProgressBar>(R.id.v_progress).progress =
            (offset * 100 / total).toInt()
        this.findViewById<TextView>(R.id.v_progress_percent).text =
            (offset * 100 / total).toString() + "%"
        this.findViewById<TextView>(R.id.v_progress_size)
            .text = "$downloadedSize / $totalSize"
    }

    private fun downloadFinish(file: File) {
        val path = file.path
        SysUtil.installApk(mContext, path)
        dismiss()
    }
}
