/*
 * Shows salon posts in a list, each bound to item_salon_content through data binding, with the
 * page source handed to the layout along with the post. A full bind in convert registers the
 * delete, comments and praise views for child clicks and opens a preview of the post's images when
 * one is tapped. Partial refreshes arrive as string payloads in convertPayloads, which redraw only
 * the praise icon and the counts through updatePraise and updateComment, without rebinding the
 * whole row.
 */
package com.garneno.mdt.ui.salon

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.SalonContent
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.common.utils.NumberUtils
import com.garneno.mdt.databinding.ItemSalonContentBinding
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.uploadimage.UploadImageAdapter
import com.garneno.rzui.uploadimage.UploadImageBean
import com.garneno.rzui.uploadimage.UploadImageListener

/**
 * Salon content Adapter
 */
class SalonContentAdapter constructor(
    val mActivity: FragmentActivity,
    private val mPageSource: Int = 0
) :
    BaseQuickAdapter<SalonContent, BaseViewHolder>(R.layout.item_salon_content) {

    /**
     * Picks the filled or empty praise icon from isLiked; with flag true, a liked post plays the
     * praise GIF once and ends on the static filled icon.
     */
    private fun updatePraise(helper: BaseViewHolder, item: SalonContent?, flag: Boolean = false) {
        if (item != null) {
            if (item.isLiked) {
                // 是否触发动画效果
                if (flag) {
                    GlideUtils.loadGifOnce(
                        mContext,
                        R.drawable.gif_ic_salon_praise,
                        helper.getView<ImageView>(R.id.iv_praise),
                        R.drawable.ic_salon_praise
                    )
                } else {
                    helper.setImageResource(R.id.iv_praise, R.drawable.ic_salon_praise)
                }
            } else {
                helper.setImageResource(R.id.iv_praise, R.drawable.ic_salon_praise_not)
            }
            // A count of zero or less shows the salon_praise label instead of a number: likeNum 0
            // shows the label, and likeNum 12 shows NumberUtils' text for 12.
            if (item.likeNum > 0) {
                helper.setText(R.id.tv_praise, NumberUtils.toString(item.likeNum))
            } else {
                helper.setText(R.id.tv_praise, mContext.getString(R.string.salon_praise))
            }
        }
    }

    private fun updateComment(helper: BaseViewHolder, item: SalonContent?) {
        if (item != null) {
            // Same rule as the praise count: a commentNum of 0 shows the salon_comments label
            // instead of a number.
            if (item.commentNum > 0) {
                helper.setText(R.id.tv_comments, NumberUtils.toString(item.commentNum))
            } else {
                helper.setText(R.id.tv_comments, mContext.getString(R.string.salon_comments))
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: SalonContent?) {
        // Child clicks are registered before the null check, so the delete, comments and praise
        // views get them even when the item is null.
        helper.addOnClickListener(R.id.iv_delete, R.id.tv_comments, R.id.cl_praise)
        if (item == null) {
            return
        }

        val binding: ItemSalonContentBinding? = DataBindingUtil.bind(helper.itemView)
        if (binding != null) {
            binding.pageSource = mPageSource
            binding.data = item
            (binding.vUploadImage.adapter as UploadImageAdapter).setUploadImageListener(object : UploadImageListener {
                override fun onAddListener(view: View, position: Int, data: MutableList<UploadImageBean>) {

                }

                override fun onItemDeleteListener(view: View, position: Int, data: MutableList<UploadImageBean>) {

                }

                override fun onItemResetListener(view: View, position: Int, data: MutableList<UploadImageBean>) {

                }

                override fun onItemClickListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                    // Builds the preview list from every image in the nested adapter, so position
                    // picks the tapped image among all of them.
                    val urls = ArrayList<Uri>()
                    for (item in (binding.vUploadImage.adapter as UploadImageAdapter).data) {
                        urls.add(Uri.parse(item.path))
                    }
                    MdtImagePreviewActivity.start(mActivity, urls, position, false)
                }

                override fun onItemLongClickListener(view: View, position: Int, data: MutableList<UploadImageBean>) {

                }

            })
        }

    }

    override fun convertPayloads(helper: BaseViewHolder, item: SalonContent?, payloads: List<Any>) {
        super.convertPayloads(helper, item, payloads)
        // 局部刷新
        for (payload in payloads as List<String>) {
            // 点赞动画
            if ("updatePraise" == payload) {
                // Plays the praise animation; continue skips the bottom check for this payload.
                updatePraise(helper, item, true)
                continue
            }
            // The bottom payload redraws the praise icon without animation and both counts.
            if ("bottom" == payload) {
                updatePraise(helper, item)
                updateComment(helper, item)
            }
        }
    }
}
