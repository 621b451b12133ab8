/*
 * Runs a demo of an image-upload grid. The activity loads fixed remote image beans into the
 * adapter of an MdtUploadImageView and handles its add, click, long-click, delete and retry
 * callbacks. Adding opens a gallery picker capped at the free slots, then simulates upload results
 * after two seconds. Results with request code 998 remove the returned images. onCreate must set
 * mAdapter before any callback or result arrives, because those paths force-unwrap it.
 */
package com.garneno.rzui.uidemo.uploadImage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import com.blankj.utilcode.util.ToastUtils
import com.garneno.rzui.R
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.navigationbar.MdtToolBar
import com.garneno.rzui.uploadimage.MdtUploadImageView
import com.garneno.rzui.uploadimage.UploadImageAdapter
import com.garneno.rzui.uploadimage.UploadImageBean
import com.garneno.rzui.uploadimage.UploadImageListener
import com.garneno.rzui.uploadimage.UploadStatus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class UploadImageActivity : AppCompatActivity() {


    /**
     * Holds the view's own adapter, set once in onCreate. Every callback and onActivityResult read
     * and change its data through this field.
     */
    var mAdapter: UploadImageAdapter? = null
    var mItemTouchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_image)
        val uploadImageView: MdtUploadImageView = findViewById(R.id.upload)
        findViewById<MdtToolBar>(R.id.tool_bar).setOnBackClickListener {
           finish()
        }

        // The view's adapter must be an UploadImageAdapter. Any other type, or a null adapter,
        // makes this cast throw before any listener is set.
        mAdapter=uploadImageView.adapter as UploadImageAdapter
        mAdapter!!.setData(testData())
        mAdapter?.setUploadImageListener(object : UploadImageListener{
            override fun onAddListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
                PictureSelector.create(this@UploadImageActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(uploadImageView.maxCount-data.size)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.forEach {
                                // Each picked file is added as failed before any simulated result.
                                // A null entry still adds a bean, with a null path.
                                mAdapter?.addData(UploadImageBean(it?.path, UploadStatus.UPLOAD_FAIL))
                            }
                            //模拟网络上传成功或者失败的回调
                            Handler().postDelayed({
                                // After the delay, only the last two items change, whatever was
                                // picked: the last becomes failed and the one before it normal.
                                // With 10 items, index 9 fails and index 8 turns normal. The size
                                // checks keep both indices from going negative.
                                if (mAdapter!!.data.size > 0) mAdapter?.updateState(mAdapter!!.data.size-1,UploadStatus.UPLOAD_FAIL)
                                if (mAdapter!!.data.size > 1) mAdapter?.updateState(mAdapter!!.data.size-2,UploadStatus.UPLOAD_NORMAL)
                            },2000)
                        }

                        // Cancelling the picker leaves the list unchanged.
                        override fun onCancel() {

                        }

                    })
            }

            override fun onItemClickListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
                // Every item's path becomes a Uri in list order, so the clicked position still
                // points at the same image in the preview.
                var listUri = mutableListOf<Uri>()
                mAdapter?.data?.forEach{
                    listUri.add(Uri.parse(it.path))
                }
                MdtImagePreviewActivity.start(
                    this@UploadImageActivity,
                    ArrayList(listUri), position, true
                )
            }

            override fun onItemLongClickListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
              // Position indexes the list passed with the callback, which is where the path is
              // read.
              ToastUtils.showShort("长按了图片，下标:${position},数据:${data[position].path}")
            }

            override fun onItemDeleteListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
               ToastUtils.showShort("点击了删除，下标:${position},数据:${data[position].path}")

            }

            override fun onItemResetListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
                mAdapter?.updateState(position,UploadStatus.UPLOAD_UPLOADING)
                // Shows uploading, then after 2 seconds the same image, wherever it now is, is set to normal,
                // simulating a successful retry.
                val bean = data[position]
                Handler().postDelayed({
                    // A null adapter, or a bean removed during the delay, gives -1, so no state is
                    // updated.
                    val index = mAdapter?.data?.indexOfFirst { it === bean } ?: -1
                    if (index >= 0) mAdapter?.updateState(index,UploadStatus.UPLOAD_NORMAL)
                },2000)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored.
        if (requestCode == 998 && resultCode == RESULT_OK) {
            val uriArrayList = data?.getParcelableArrayListExtra<Uri>("DELIMAGES")
            if (!uriArrayList.isNullOrEmpty() && mAdapter != null) {
                // Each returned Uri removes every item whose path parses to an equal Uri, so
                // duplicate paths all go.
                uriArrayList.forEach { uri ->
                    for (i in mAdapter!!.data.size - 1 downTo 0) {
                        if (uri == Uri.parse(mAdapter!!.data.get(i).path)) {
                            mAdapter!!.data.removeAt(i)
                        }
                    }
                }
                // Items are removed straight from the data list, so the whole adapter is refreshed
                // once after all removals.
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds eight sample beans, two with explicit failed or uploading states. The rest use
     * whatever default status UploadImageBean gives.
     */
    private fun testData(): MutableList<UploadImageBean> {
        val fakeData: MutableList<UploadImageBean> = ArrayList()
        fakeData.add(UploadImageBean("https://img0.baidu.com/it/u=2553286490,4083349499&fm=26&fmt=auto&gp=0.jpg",))
        fakeData.add(UploadImageBean("https://img0.baidu.com/it/u=2106812161,4073558625&fm=26&fmt=auto&gp=0.jpg",))
        fakeData.add(UploadImageBean("https://img0.baidu.com/it/u=1479730842,3659312707&fm=26&fmt=auto&gp=0.jpg",))
        fakeData.add(UploadImageBean("https://img2.baidu.com/it/u=2620259240,61158849&fm=26&fmt=auto&gp=0.jpg",))
        fakeData.add(UploadImageBean("https://img1.baidu.com/it/u=1062839744,1636403180&fm=26&fmt=auto&gp=0.jpg",UploadStatus.UPLOAD_FAIL))
        fakeData.add(UploadImageBean("https://img2.baidu.com/it/u=4256122405,2860011407&fm=26&fmt=auto&gp=0.jpg"))
        fakeData.add(UploadImageBean("https://img2.baidu.com/it/u=1507393566,1137982256&fm=26&fmt=auto&gp=0.jpg",UploadStatus.UPLOAD_UPLOADING))
        fakeData.add(UploadImageBean("https://img0.baidu.com/it/u=1727772859,2909513781&fm=26&fmt=auto&gp=0.jpg"))

        return fakeData
    }

}
