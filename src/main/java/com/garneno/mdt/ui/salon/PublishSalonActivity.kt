/*
 * Lets the user write a salon post, pick exactly one label, attach media and publish it through
 * SalonMainViewModel. Picked gallery items are uploaded one by one. The results come back through
 * uiMediaState, which adds each upload to the image grid or to the video view and to mMedias, the
 * list that is later sent with the post. The publish button is enabled only when the text is not
 * blank and a label is chosen. The publish result either closes the screen with RESULT_OK or shows
 * the error, with a popup that lists the sensitive words found.
 */
package com.garneno.mdt.ui.salon

import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.MediaData
import com.garneno.mdt.common.bean.SalonLabel
import com.garneno.mdt.common.bean.SalonMedia
import com.garneno.mdt.common.bean.SensitiveWordsBean
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityPublishSalonBinding
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.uidemo.uploadImage.GlideEngine
import com.garneno.rzui.uploadimage.UploadImageAdapter
import com.garneno.rzui.uploadimage.UploadImageBean
import com.garneno.rzui.uploadimage.UploadImageListener
import com.syvolio.telemedicine.util.FileUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class PublishSalonActivity : BaseBindingActivity<ActivityPublishSalonBinding>() {

    /**
     * Attachments sent with the post, in the same order as the image grid. onItemDeleteListener
     * removes entries by grid position, so the two must stay aligned. An image upload result
     * replaces this list with a new one, so code should not keep a reference to it.
     */
    var mMedias = mutableListOf<SalonMedia>()
    private val mViewModel: SalonMainViewModel by viewModels()

    override fun setBindingView(): Int {
        return R.layout.activity_publish_salon
    }

    override fun initView() {
        initRv()
        initObserve()
    }

    override fun initData() {
    }

    /**
     * dataKey of the selected label. It stays null until a label is tapped, and checkPublishBtn
     * keeps publishing disabled while it is null.
     */
    private var mLabelKey: String? = null
    /**
     * Number of images sent for upload from the latest gallery batch, together with how many of
     * their results have arrived. Both are reset to zero at the start of each batch.
     */
    private var mUploadImageNum = 0
    private var mUploadImageCompleteNum = 0

    private fun initRv() {
        mBinding.apply {
            // Ignore repeated clicks within 800 ms
            ivBack.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Clicks on a view that implements Checkable pass every time, with no throttling.
                if (currentTimeMillis - ivBack.lastClickTime > 800L || ivBack is Checkable) {
                    ivBack.lastClickTime = currentTimeMillis
                    finish()
                }
            }

            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    checkPublishBtn()
                }

            })

            val manager = FlexboxLayoutManager(this@PublishSalonActivity)
            manager.flexDirection = FlexDirection.ROW
            manager.flexWrap = FlexWrap.WRAP
            rv.layoutManager = manager

            // Label chips laid out by the Flexbox manager above, in rows that wrap. The selected
            // state comes from each SalonLabel's isSelected flag.
            val adapter = object :
                BaseQuickAdapter<SalonLabel, BaseViewHolder>(R.layout.item_publish_salon_type) {
                override fun convert(helper: BaseViewHolder, item: SalonLabel) {
                    val tvType = helper.getView<TextView>(R.id.v_type)
                    tvType.text = item.dataVal
                    tvType.isSelected = item.isSelected
                }
            }

            // Single selection: every label is cleared, then the tapped one is marked and its key
            // stored. The whole list is redrawn, and the publish button state is checked again.
            adapter.setOnItemClickListener { itemAdapter, view, position ->
                for (item in itemAdapter.data) {
                    if(item is SalonLabel){
                        item.isSelected = false
                    }
                }
                (itemAdapter.data[position] as SalonLabel).isSelected = true
                mLabelKey = (itemAdapter.data[position] as SalonLabel).dataKey
                adapter.notifyDataSetChanged()
                checkPublishBtn()
            }
            // Every label starts unselected, which matches mLabelKey being null at first.
            val mData = SalonLabelStorage.getSalonLabels(SalonLabelStorage.SALON_TYPE_FOUND)
            for (item in mData) {
                item.isSelected = false
            }
            adapter.setNewData(mData)
            rv.adapter = adapter

            val imageAdapter = uploadView.adapter as UploadImageAdapter

            imageAdapter.setUploadImageListener(object : UploadImageListener {
                override fun onAddListener(
                    view: View,
                    position: Int,
                    data: MutableList<UploadImageBean>
                ) {
                    // 打开多选相册
                    var type = SelectMimeType.ofAll()
                    // Once anything is attached, the gallery opens with type 1 instead of ofAll().
                    if (mMedias.size != 0) {
                        type = 1
                    }
                    // Only the free slots can be picked. For example, a maxCount of 9 with 4 items
                    // shown allows 5.
                    PictureSelector.create(this@PublishSalonActivity)
                        .openGallery(type)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(uploadView.maxCount - data.size)
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>?) {
                                // Items are uploaded in the order they were picked, and each
                                // result arrives later through onUiMedia.
                                mUploadImageCompleteNum = 0
                                mUploadImageNum = 0
                                result?.forEach {
                                    if (PictureMimeType.getMimeType(it?.mimeType) == 2) {
                                        // Durations are in milliseconds, so a 16000 ms clip goes
                                        // over the 15000 limit. The bare return leaves onResult
                                        // completely, because forEach is inline. The rest of the
                                        // batch is skipped, but uploads already started carry on.
                                        if ((it?.duration ?: 0L) > 1000 * 15) {
                                            toast("视频时长请小于15S")
                                            return
                                        }
                                        mViewModel.uploadMedia(
                                            File(FileUtil.getFilePath(this@PublishSalonActivity,
                                                it?.availablePath?.toUri())), SalonLabelStorage.SALON_MEDIA_TYPE_VIDEO
                                        )
                                    } else if (PictureMimeType.getMimeType(it?.mimeType) == 1) {
                                        // Counts the images sent from this batch, so the loading
                                        // dialog closes only after that many image results have
                                        // come back.
                                        mUploadImageNum++
                                        mViewModel.uploadMedia(
                                            File(FileUtil.getFilePath(this@PublishSalonActivity,
                                                it?.availablePath?.toUri())), SalonLabelStorage.SALON_MEDIA_TYPE_IMAGE
                                        )
                                    }
                                }
                            }

                            override fun onCancel() {

                            }
                        })
                }

                override fun onItemClickListener(
                    view: View,
                    position: Int,
                    data: MutableList<UploadImageBean>
                ) {
                    // The preview gets the path of every item in the grid and opens at the tapped
                    // position.
                    val pics = arrayListOf<Uri>()
                    val uploadAdapter = uploadView.adapter as UploadImageAdapter
                    uploadAdapter.data.forEach {
                        pics.add(Uri.parse(it.path))
                    }
                    MdtImagePreviewActivity.start(this@PublishSalonActivity,
                        pics,
                        position, false)
                }

                override fun onItemLongClickListener(
                    view: View,
                    position: Int,
                    data: MutableList<UploadImageBean>
                ) {
                }

                override fun onItemDeleteListener(
                    view: View,
                    position: Int,
                    data: MutableList<UploadImageBean>
                ) {
                    // Removes by the grid position, which relies on mMedias being in grid order.
                    mMedias.removeAt(position)
                }

                override fun onItemResetListener(
                    view: View,
                    position: Int,
                    data: MutableList<UploadImageBean>
                ) {
                }

            })
            // Ignore repeated clicks within 800 ms
            tvPublish.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - tvPublish.lastClickTime > 800L || tvPublish is Checkable) {
                    tvPublish.lastClickTime = currentTimeMillis
                    // mLabelKey is asserted non-null here. This relies on checkPublishBtn leaving
                    // the button disabled until a label is chosen.
                    mViewModel.publishSalon(
                        etContent.text.toString().trim(),
                        mLabelKey!!,
                        mMedias)
                }
            }
        }
    }

    private fun initObserve() {
        mViewModel.apply {
            uiPublishSalon.observe(this@PublishSalonActivity, ::onUiPublishSalon)
            uiMediaState.observe(this@PublishSalonActivity, ::onUiMedia)
        }
    }

    /**
     * Runs after each text change and each label tap. Whitespace-only text counts as empty.
     */
    private fun checkPublishBtn() {
        mBinding.apply {
            tvPublish.isEnabled =
                !(etContent.text.isNullOrBlank() || mLabelKey == null)
        }
    }

    /**
     * Handles each state of one media upload. extra carries the media type the upload was started
     * with.
     */
    private fun onUiMedia(state: BaseUiState<MediaData>) {
        state.run {
            if(isLoading){
                showDialog()
            }else{
                // For image uploads, every finished state (success or error) counts toward the
                // batch. With 3 images picked, the dialog is dismissed on the third result. Any
                // other type dismisses it at once.
                if(extra==SalonLabelStorage.SALON_MEDIA_TYPE_IMAGE){
                    mUploadImageCompleteNum++
                    if(mUploadImageNum==mUploadImageCompleteNum){
                        dismissDialog()
                    }
                }else{
                    dismissDialog()
                }
            }
            isSuccess?.let { mediaData ->
                when(extra){
                    SalonLabelStorage.SALON_MEDIA_TYPE_IMAGE->{
                        // Adds the uploaded image to the grid.
                        val mAdapter = mBinding.uploadView.adapter as UploadImageAdapter
                        mAdapter.addData(UploadImageBean(mediaData.url))
                        // Rebuilds mMedias from its image entries only, then appends the new
                        // image, with its size given as "width*height".
                        val newList = mMedias.filter{
                            it.attachmentType==SalonLabelStorage.SALON_MEDIA_TYPE_IMAGE
                        }.toMutableList()
                        newList.add(SalonMedia(SalonLabelStorage.SALON_MEDIA_TYPE_IMAGE,mediaData.url,"${mediaData.width}*${mediaData.height}"))
                        mMedias = newList
                    }
                    SalonLabelStorage.SALON_MEDIA_TYPE_VIDEO->{
                        mBinding.apply {
                            uploadView.visibility = View.GONE
                            vSalonVideo.visibility = View.VISIBLE
                            // A video replaces every attached item. The images are kept aside for
                            // when the video is removed.
                            val images = mMedias.filter { it.attachmentType == SalonLabelStorage.SALON_MEDIA_TYPE_IMAGE }
                            mMedias.clear()
                            mMedias.add(SalonMedia(SalonLabelStorage.SALON_MEDIA_TYPE_VIDEO,mediaData.url,"${mediaData.width}*${mediaData.height}"))
                            // When the video is removed, its entry is dropped, the kept images are
                            // restored and the image grid is shown again.
                            vSalonVideo.setVideo(mediaData.url,"${mediaData.width}*${mediaData.height}"){
                                mMedias.removeAll { it.attachmentType == SalonLabelStorage.SALON_MEDIA_TYPE_VIDEO }
                                mMedias.addAll(0, images)
                                uploadView.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {}
                }
            }
            isError?.let {
                toast(it)
            }
        }
    }

    /**
     * Handles the states of the publish request.
     */
    private fun onUiPublishSalon(state: BaseUiState<SensitiveWordsBean?>) {
        state.run {
            if (isLoading) {
                showDialog()
            } else {
                dismissDialog()
            }
            isSuccess?.let { bean ->
                if (bean.isSuccess) {
                    // If the server sends no message, a default success toast is shown. Either way
                    // the screen closes and returns RESULT_OK to the caller.
                    if (TextUtils.isEmpty(bean.msg)) {
                        toast("发布成功")
                    } else {
                        toast(bean.msg)
                    }
                    setResult(RESULT_OK)
                    finish()
                }
            }
            isError?.let {
                if (!TextUtils.isEmpty(it)) {
                    // If isErrorDialog is set, extra must be a SensitiveWordsBean. Otherwise the
                    // cast throws.
                    if (isErrorDialog) {
                        var errorWords = ""
                        // Joins the words with "/" and no slash after the last one. For example,
                        // words a, b and c become "a/b/c". If the list is empty, the result is an
                        // empty string.
                        for (index in (extra as SensitiveWordsBean).data.indices) {
                            errorWords = if (index != (extra as SensitiveWordsBean).data.size - 1) {
                                errorWords + (extra as SensitiveWordsBean).data[index].word + "/"
                            } else {
                                errorWords + (extra as SensitiveWordsBean).data[index].word
                            }
                        }
                        val text = SpannableString("您发布的内容涉及敏感词汇：$errorWords")
                        // Colors only the joined words. The span starts right after the fixed
                        // prefix and runs to the end of the text.
                        text.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF312F")),
                            "您发布的内容涉及敏感词汇：".length,
                            text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        showBasicPopup(
                            this@PublishSalonActivity,
                            0,
                            "请重新修改发布内容", text , "","","","去修改", {},{}, false,false)
                    } else {
                        // Errors that are not about sensitive words are shown as a plain toast,
                        // and empty error messages are ignored.
                        toast(it)
                    }
                }
            }
        }
    }
}
