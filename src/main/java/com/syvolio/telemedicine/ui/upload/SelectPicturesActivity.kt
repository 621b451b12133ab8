/*
 * Lets the user build a list of prescription pictures and start their upload. The list's adapter
 * appends a trailing "add" slot. Tapping that slot asks for camera and storage permission, opens a
 * Matisse picker limited to the room left, and inserts the returned paths just before the slot.
 * Tapping a picture opens a full-screen preview, and its delete button removes it.
 * SelectPicturesPresenter supplies the starting list through showPictures, runs the upload when
 * the button is pressed, and calls back to toggle the button, show progress and navigate.
 */
package com.syvolio.telemedicine.ui.upload

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CustomProgressDialog
import com.lxj.xpopup.XPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.activity_upload_rx_select_pictures.*

class SelectPicturesActivity :
    BaseMvpActivity<SelectPicturesContract.View, SelectPicturesPresenter>(),
    SelectPicturesContract.View {

    companion object {
        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        const val REQUEST_CODE_CHOOSE = 24

        /**
         * The flag is read back in initView and decides which upload path the presenter takes;
         * SINGLE_TOP reuses this activity if it is already on top.
         */
        fun launch(context: Context, autoPrescriptions: Boolean) {
            val intent = Intent(context, SelectPicturesActivity::class.java)
            intent.putExtra("autoPrescriptions", autoPrescriptions)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    // Upload progress dialog, replaced on each showUploadRxProgress and dismissed in onDestroy.
    private var mDialog: CustomProgressDialog? = null

    // Starts empty; initData fills it through the presenter's loadPictures and showPictures.
    private var mPictureAdapter = PictureAdapter(null)
    private var mAutoPrescriptions = false

    override fun createPresenter() = SelectPicturesPresenter()

    override fun getContentViewResId() = R.layout.activity_upload_rx_select_pictures

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAutoPrescriptions = intent.getBooleanExtra("autoPrescriptions", false)
        v_toolbar_back.setOnClickListener { finish() }
        // Pictures occupy positions 0 to n-1 and the add slot is always position n, so a picture's
        // position is also its index in the adapter data.
        mPictureAdapter.setOnItemChildClickListener { _, view, position ->
            when (view?.id) {
                R.id.btn_add -> choosePictureWithPermissions()
                R.id.btn_delete -> {
                    mPictureAdapter.remove(position)
                    // After removal the add slot moves up one position; rebinding it makes it
                    // visible again if it had been hidden at position 9.
                    mPictureAdapter.notifyItemChanged(mPictureAdapter.itemCount - 1)
                }
                R.id.picture -> {
                    // The preview list is the adapter data without the add slot, so the tapped
                    // position is the right starting index.
                    ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(position) // 从第几张开始查看大图
                        .setImageList(mPictureAdapter.data)
                        .setShowCloseButton(true) // 设置是否显示关闭按钮
                        .setShowDownButton(false)
                        .setEnableClickClose(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start() // 启动面板
                }
            }
        }
        v_picture_list.adapter = mPictureAdapter
        v_btn_upload.setOnClickListener {
            // An item count of 1 means only the add slot is present and no picture has been
            // chosen.
            if (mPictureAdapter.itemCount == 1) {
                showToast(R.string.upload_rx_select_pic_empty)
                return@setOnClickListener
            }
            mPresenter.requestOnlinePharmacist(mAutoPrescriptions)
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.loadPictures()
    }

    override fun onDestroy() {
        mDialog?.dismiss()
        super.onDestroy()
    }

    // The button stays disabled while a request runs, which blocks repeated submissions.
    override fun showLoading() {
        v_btn_upload.isEnabled = false
    }

    override fun dismissLoading() {
        v_btn_upload.isEnabled = true
    }

    override fun goBackSelectOrganActivity() {
        finish()
    }

    override fun gotoCompletionActivity() {
        CompletionActivity.launch(this)
    }

    override fun showPictures(pictures: MutableList<String>) {
        mPictureAdapter.setNewData(pictures)
    }

    override fun showUploadRxProgress(total: Int) {
        // Closes any earlier dialog before mDialog is replaced, so no dialog is left open without
        // a reference.
        dismissUploadRxProgress()
        val context = this@SelectPicturesActivity
        mDialog = CustomProgressDialog(this@SelectPicturesActivity).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setMessage(getString(R.string.upload_rx_upload_progress))
            // The maximum is the picture count, so updateUploadRxProgress's count of finished
            // uploads fills the bar.
            setMax(total)
        }
        // Back and outside touches cannot close it; only dismissUploadRxProgress or onDestroy do.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(mDialog)
            .show()
    }

    override fun updateUploadRxProgress(count: Int, total: Int) {
        mDialog?.setProgress(count)
    }

    override fun dismissUploadRxProgress() {
        mDialog?.delayDismiss(300)
    }

    private fun choosePictureWithPermissions() {
        // The gallery opens only after all three permissions are granted.
        checkPermissions(
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            name = "相机、存储",
            desc = "需要您的相机、存储授权，用于提供拍摄、上传纸质处方图片的功能服务。",
            onGranted = {
                callGallery()
            }
        )
    }

    private fun callGallery() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(10 - mPictureAdapter.itemCount)
            .gridExpectedSize(dp(120))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .theme(R.style.AppPictureSelector)
            .imageEngine(GlideEngine())
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "${packageName}.fileprovider"))
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val paths = Matisse.obtainPathResult(data)
            if (paths.size > 0) {
                // itemCount - 1 equals the number of pictures, so new paths go after the existing
                // pictures and before the add slot; the add slot is then rebound so it hides if it
                // now sits at position 9.
                mPictureAdapter.addData(mPictureAdapter.itemCount - 1, paths)
                mPictureAdapter.notifyItemChanged(mPictureAdapter.itemCount - 1)
            }
        }
    }

    private class PictureAdapter(data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_selected, data) {

        // One extra trailing item serves as the "add picture" slot
        override fun getItemCount(): Int = super.getItemCount() + 1

        /**
         * The position one past the last picture is the add slot; all others are pictures.
         */
        override fun getItemViewType(position: Int): Int =
            if (position == super.getItemCount()) TYPE_ADD else TYPE_PIC

        override fun convert(helper: BaseViewHolder, uri: String?) {
            // Every row registers all three child clicks; which child is visible decides what a
            // tap can reach.
            helper.addOnClickListener(R.id.btn_delete)
            helper.addOnClickListener(R.id.btn_add)
            helper.addOnClickListener(R.id.picture)
            // Sizes are reset on each bind because a recycled holder may still carry the zero size
            // of a hidden add slot.
            helper.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            helper.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            when (helper.itemViewType) {
                TYPE_ADD -> {
                    // At position 9 there are already nine pictures, so the slot is collapsed to
                    // zero size and hidden.
                    if (helper.adapterPosition >= 9) {
                        helper.itemView.layoutParams.width = 0
                        helper.itemView.layoutParams.height = 0
                        helper.itemView.visibility = View.GONE
                        return
                    } else {
                        helper.itemView.visibility = View.VISIBLE
                        helper.setVisible(R.id.btn_delete, false)
                            .setVisible(R.id.btn_add, true)
                            .setVisible(R.id.picture, false)
                    }
                }
                // Picture rows show their delete button and load the path as a local file.
                TYPE_PIC -> helper.setVisible(R.id.btn_delete, true)
                    .setVisible(R.id.btn_add, false)
                    .setVisible(R.id.picture, true)
                    .getView<ImageView>(R.id.picture)
                    .loadImage(uri, isNetImage = false)

            }
        }

        companion object {
            const val TYPE_ADD = 0
            const val TYPE_PIC = 1
        }
    }
}
