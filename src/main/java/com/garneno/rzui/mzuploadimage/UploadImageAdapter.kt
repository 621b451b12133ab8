/*
 * Binds a list of UploadImageBean to grid cells and, unless in show-only mode, adds an "add" cell
 * after the last picture. Each cell uses the same layout, and binding only toggles which of its
 * views are visible: the add panel, the status overlay, the image and the close button. A
 * picture's status decides whether it shows plain, uploading or failed. Clicks go to
 * UploadImageListener, and a delete also removes the item from data. The listener must be set
 * before cells bind, because click handlers are only attached when it is non-null at bind time.
 */
package com.garneno.rzui.mzuploadimage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garneno.rzui.R
import com.garneno.rzui.uploadimage.ScaleConstraintLayout
import com.garneno.rzui.utils.SizeUtils

class UploadImageAdapter(
    private val context: Context,
    val data: MutableList<UploadImageBean> = mutableListOf(),
    var maxCount: Int,
    private val isShowOnly: Boolean = false
) : RecyclerView.Adapter<UploadImageAdapter.ViewHolder>() {

    companion object {
        /**
         * Returned only for the position right after the last picture, and never in show-only
         * mode.
         */
        const val TYPE_ADD = 1// 添加按钮
        const val TYPE_PICTURE = 2// 图
    }

    /**
     * When this is null, showAdd, showImage and showReset attach no click handlers.
     */
    private var listener: UploadImageListener? = null

    /**
     * 是否展示模式（不可进行操作）
     */
    fun isShowOnly(): Boolean = isShowOnly

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both view types inflate this layout. The type only affects which children are shown
        // during binding.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_upload_image_mz, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 主要判断多状态的view
        if (getItemViewType(position) == TYPE_ADD) {
            showAdd(holder, position)
        } else {
            // The index is valid here because getItemCount never reaches past data.size, except
            // for the add cell.
            val bean = data[position]
            // In show-only mode the status is ignored, and every picture shows as a plain image
            // without a close button.
            if (isShowOnly) {
                showImage(holder, position, bean.path)
            } else {
                when (bean.status) {
                    UploadStatus.UPLOAD_UPLOADING -> {
                        showLoading(holder, position, bean.path)
                    }
                    UploadStatus.UPLOAD_FAIL -> {
                        showReset(holder, position, bean.path)
                    }
                    else -> {
                        showImage(holder, position, bean.path)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_ADD
        } else {
            TYPE_PICTURE
        }
    }

    /**
     * 判断是否是添加按钮
     */
    private fun isShowAddItem(position: Int): Boolean {
        if (isShowOnly) return false
        // For example, with 3 pictures and maxCount 5 the count is 4, so position 3 is the add
        // cell. Once data.size reaches maxCount, the count equals maxCount and position data.size
        // is never bound.
        return position == data.size
    }

    /**
     * 展示只有添加按钮状态
     */
    private fun showAdd(holder: ViewHolder, position: Int) {
        holder.clAdd.visibility = View.VISIBLE
        holder.clStatus.visibility = View.GONE
        holder.ivImage.visibility = View.GONE
        holder.ivClose.visibility = View.GONE
        listener?.run {
            // 点击添加回调
            holder.clAdd.setOnClickListener {
                // The position is the one captured when the cell was bound.
                this.onAddListener(holder.clContent, position, data)
            }
        }
    }

    /**
     * 展示图模式
     */
    private fun showImage(holder: ViewHolder, position: Int, path: String?) {
        holder.clAdd.visibility = View.GONE
        holder.clStatus.visibility = View.GONE
        holder.ivImage.visibility = View.VISIBLE
        holder.ivClose.visibility = if (isShowOnly) View.GONE else View.VISIBLE
        loadImg(path, holder)
        listener?.run {
            // 删除点击回调
            holder.ivClose.setOnClickListener {
                // The listener is called before removal, so it still sees the item at this
                // position. notifyItemRangeChanged then rebinds the following cells so their
                // captured positions move down. For example, deleting index 1 of 4 rebinds cells 1
                // to 3.
                this.onItemDeleteListener(holder.clContent, position, data)// 回调给外面,点了哪个删除
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, data.size)
            }
            // The long click is consumed, so it does nothing further.
            holder.ivClose.setOnLongClickListener { true }
            // 图片点击回调
            holder.ivImage.setOnClickListener {
                this.onItemClickListener(holder.clContent, position, data)
            }
        }
    }

    /**
     * 上传中状态
     */
    private fun showLoading(holder: ViewHolder, position: Int, path: String?) {
        holder.clAdd.visibility = View.GONE
        holder.clStatus.visibility = View.VISIBLE
        holder.ivImage.visibility = View.VISIBLE
        holder.ivClose.visibility = View.GONE
        holder.llUploading.visibility = View.VISIBLE
        holder.llReset.visibility = View.GONE
        loadImg(path, holder)
        // 所有事件都不响应
        holder.ivImage.setOnLongClickListener { false }
        holder.ivImage.setOnClickListener { }
        holder.ivClose.setOnClickListener { }
        holder.llReset.setOnClickListener { }
        holder.clAdd.setOnClickListener { }
    }

    /**
     * 展示重新加载状态
     */
    private fun showReset(holder: ViewHolder, position: Int, path: String?) {
        holder.clAdd.visibility = View.GONE
        holder.clStatus.visibility = View.VISIBLE
        holder.ivImage.visibility = View.VISIBLE
        // A failed picture shows the retry overlay and can still be deleted.
        holder.ivClose.visibility = View.VISIBLE
        holder.llReset.visibility = View.VISIBLE
        holder.llUploading.visibility = View.GONE
        loadImg(path, holder)
        listener?.run {
            // 删除点击回调
            holder.ivClose.setOnClickListener {
                this.onItemDeleteListener(holder.clContent, position, data)
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, data.size)
            }
            holder.ivClose.setOnLongClickListener { true }
        }
    }

    /**
     * Images are center-cropped and given corners rounded by 2dp.
     */
    private fun loadImg(path: String?, holder: ViewHolder) {
        // 加载图片
        Glide.with(context).load(path).apply(RequestOptions().transform(
            CenterCrop(), RoundedCorners(SizeUtils.dp2px(context, 2f))
        ))
            .into(holder.ivImage)
    }

    /**
     * For example, with maxCount 5: 3 pictures give 4 cells (3 in show-only), 5 pictures give 5,
     * and 7 give 5, so the extra pictures are not shown.
     */
    override fun getItemCount(): Int = when {
        data.size < maxCount -> if (isShowOnly) data.size else data.size + 1
        else -> maxCount
    }

    /**
     * 设置数据
     */
    fun setData(list: MutableList<UploadImageBean>?) {
        // This compares references. Passing data itself takes the second branch.
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) {
                data.addAll(list)
            }
        } else {
            if (!list.isNullOrEmpty()) {
                // list与data是同一个对象,先复制再清空
                val collection = ArrayList(list)
                data.clear()
                data.addAll(collection)
            } else {
                data.clear()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 增加数据
     */
    fun addAllData(list: MutableList<UploadImageBean>?) {
        if (!list.isNullOrEmpty()) {
            // The copy keeps the addAll correct even when list is data itself.
            data.addAll(ArrayList(list))
        }
        notifyDataSetChanged()
    }

    fun addData(imageBean: UploadImageBean) {
        // The limit is not checked here. getItemCount only caps how many cells are shown.
        data.add(imageBean)
        notifyDataSetChanged()
    }

    /**
     * 值变回调
     */
    fun setUploadImageListener(uploadImageListener: UploadImageListener) {
        this.listener = uploadImageListener
    }

    /**
     * 更新状态
     */
    fun updateState(position: Int, state: UploadStatus) {
        // 更新status
        data[position].status = state
        // Only this cell is rebound. position must be a valid index into data.
        notifyItemChanged(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder and reused on every rebind.
         */
        val clContent: ScaleConstraintLayout = view.findViewById(R.id.content)// 根
        val clAdd: ScaleConstraintLayout = view.findViewById(R.id.cl_add)// 添加按钮
        val ivImage: ImageView = view.findViewById(R.id.iv_image)// 图片
        val clStatus: ConstraintLayout = view.findViewById(R.id.cl_status)// 状态层
        val llReset: LinearLayout = view.findViewById(R.id.ll_reset)// 重新加载按钮
        val llUploading: LinearLayout = view.findViewById(R.id.ll_uploading) // 上传中
        val ivClose: ImageView = view.findViewById(R.id.iv_close)// 关闭按钮
    }
}
