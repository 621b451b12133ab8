/*
 * Binds a list of UploadImageBean items to grid cells, with an optional trailing add tile. Each
 * position is either a picture, drawn by the method matching its status, or the add tile at index
 * data.size; getItemCount decides whether that tile exists. Click handlers capture the position at
 * bind time and pass it, with the live list, to the registered UploadImageListener. Callers change
 * the list through setData, addAllData, addData and updateState, each of which notifies the grid.
 */
package com.garneno.rzui.uploadimage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garneno.rzui.R
import com.garneno.rzui.utils.SizeUtils

/**
 * 功能描述：图片上传
 */
class UploadImageAdapter(
    private val context: Context,
    val data: MutableList<UploadImageBean> = mutableListOf(),
    var maxCount: Int,
    var addDrawable: Int,
    val isShowOnly: Boolean = false
) : RecyclerView.Adapter<UploadImageAdapter.ViewHolder>() {

    /**
     * Read only at bind time; a bind done while it is null sets no add, close, image or retry
     * handlers.
     */
    private var listener: UploadImageListener? = null

    /**
     * Both view types inflate the same layout; the type only chooses which show method toggles its
     * parts.
     */
    companion object {
        // 添加
        const val TYPE_ADD = 1

        // 图片
        const val TYPE_PICTURE = 2
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every inflated cell must contain all seven ids, since each lookup goes into a non-null
         * property.
         */
        val clContent: ScaleConstraintLayout = view.findViewById(R.id.content)

        val ivImage: ImageView = view.findViewById(R.id.iv_image)

        val clStatus: ConstraintLayout = view.findViewById(R.id.cl_status)

        val llReset: LinearLayout = view.findViewById(R.id.ll_reset)

        val llUploading: LinearLayout = view.findViewById(R.id.ll_uploading)

        val ivAdd: ImageView = view.findViewById(R.id.iv_add)

        val ivClose: ImageView = view.findViewById(R.id.iv_close)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_upload_image, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) showAdd(holder, position)
        else {
            val bean = data[position]
            // In show-only mode the status is ignored and every picture is drawn plainly, without
            // a close button.
            if (isShowOnly) showImage(holder, position, bean.path)
            else when (bean.status) {
                UploadStatus.UPLOAD_NORMAL -> showImage(holder, position, bean.path)
                UploadStatus.UPLOAD_UPLOADING -> showLoading(holder, position, bean.path)
                UploadStatus.UPLOAD_FAIL -> showReset(holder, position, bean.path)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_ADD else TYPE_PICTURE
    }

    private fun isShowAddItem(position: Int): Boolean {
        if (isShowOnly) return false
        // The add tile sits just after the last picture; getItemCount only includes that position
        // while data.size is below maxCount.
        return position == data.size
    }

    private fun showAdd(holder: ViewHolder, position: Int) {
        holder.ivAdd.visibility = View.VISIBLE
        holder.clStatus.visibility = View.GONE
        holder.ivImage.visibility = View.GONE
        holder.ivClose.visibility = View.GONE

        holder.ivAdd.setImageDrawable(ContextCompat.getDrawable(context, addDrawable))
        listener?.let { listener ->
            holder.ivAdd.setOnClickListener { listener.onAddListener(holder.clContent, position, data) }
        }
    }

    private fun showImage(holder: ViewHolder, position: Int, path: String?) {
        holder.ivAdd.visibility = View.GONE
        holder.clStatus.visibility = View.GONE
        holder.ivImage.visibility = View.VISIBLE
        holder.ivClose.visibility = if (isShowOnly) View.GONE else View.VISIBLE

        loadImg(path, holder)

        listener?.let { listener ->
            holder.ivClose.setOnClickListener {
                // The listener is told before removal, so it still sees the item at this position.
                listener.onItemDeleteListener(holder.clContent, position, data)
                data.removeAt(position)
                notifyItemRemoved(position)
                // Handlers hold the position from bind time, so all later cells are rebound to
                // refresh it; with five pictures plus the add tile, deleting position 1 leaves
                // four and rebinds positions 1 to 4.
                notifyItemRangeChanged(position, data.size)
            }
            // Consuming the long press keeps the release after it from also firing the delete
            // click.
            holder.ivClose.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            holder.ivImage.setOnClickListener { listener.onItemClickListener(holder.clContent, position, data) }

            holder.ivImage.setOnLongClickListener {
                listener.onItemLongClickListener(holder.clContent, position, data)
                // Returning false leaves the long press unconsumed, so the click listener can also
                // fire on release.
                return@setOnLongClickListener false
            }
        }
    }

    private fun showLoading(holder: ViewHolder, position: Int, path: String?) {
        holder.ivAdd.visibility = View.GONE
        holder.clStatus.visibility = View.VISIBLE
        holder.ivImage.visibility = View.VISIBLE
        holder.ivClose.visibility = View.GONE

        holder.llUploading.visibility = View.VISIBLE
        holder.llReset.visibility = View.GONE

        loadImg(path, holder)

        // Empty handlers replace any left on a recycled holder from an earlier binding, so taps do
        // nothing while uploading.
        holder.ivImage.setOnLongClickListener { false }
        holder.ivImage.setOnClickListener { }
        holder.ivClose.setOnClickListener { }
        holder.llReset.setOnClickListener { }
        holder.ivAdd.setOnClickListener { }
    }

    private fun showReset(holder: ViewHolder, position: Int, path: String?) {
        holder.ivAdd.visibility = View.GONE
        holder.clStatus.visibility = View.VISIBLE
        holder.ivImage.visibility = View.VISIBLE
        holder.ivClose.visibility = View.VISIBLE

        holder.llReset.visibility = View.VISIBLE
        holder.llUploading.visibility = View.GONE

        loadImg(path, holder)

        listener?.let { listener ->
            holder.ivClose.setOnClickListener {
                listener.onItemDeleteListener(holder.clContent, position, data)
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, data.size)
            }
            holder.ivClose.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            // Retry only notifies the listener; the status stays FAIL until updateState is called.
            holder.llReset.setOnClickListener { listener.onItemResetListener(holder.clContent, position, data) }
        }
    }

    /**
     * One drawable serves as placeholder and error, so a null or failing path shows it too;
     * cropping runs before rounding so the corners apply to the final bitmap.
     */
    private fun loadImg(path: String?, holder: ViewHolder) {
        Glide.with(context)
            .load(path)
            .placeholder(R.drawable.ic_upload_placeholer)
            .error(R.drawable.ic_upload_placeholer)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(context, 2f))
                )
            )
            .into(holder.ivImage)
    }

    override fun getItemCount(): Int {
        // With maxCount 12: five pictures give six items, the last being the add tile; at twelve
        // or more the count stays 12, so the add tile and any extra pictures are not shown.
        return if (data.size < maxCount) {
            if (isShowOnly) data.size else data.size + 1
        } else {
            maxCount
        }
    }

    fun setData(list: MutableList<UploadImageBean>?) {
        // When the caller passes the adapter's own list, clearing first would also empty the
        // source, so that case copies it before refilling.
        if (list !== data) {
            data.clear()
            if (!list.isNullOrEmpty()) data.addAll(list)
        } else {
            if (!list.isNullOrEmpty()) {
                val temp = ArrayList(list)
                data.clear()
                data.addAll(temp)
            } else data.clear()
        }
        notifyDataSetChanged()
    }

    fun addAllData(list: MutableList<UploadImageBean>?) {
        if (!list.isNullOrEmpty()) {
            // The copy is taken before appending, so passing data itself appends a fixed snapshot.
            data.addAll(ArrayList(list))
        }
        notifyDataSetChanged()
    }

    fun addData(imageBean: UploadImageBean) {
        // Nothing checks maxCount here; items past it stay in data but getItemCount hides them.
        data.add(imageBean)
        notifyDataSetChanged()
    }

    fun setUploadImageListener(uploadImageListener: UploadImageListener) {
        listener = uploadImageListener
    }

    fun updateState(position: Int, state: UploadStatus) {
        // The position must index an existing picture; only that cell is rebound, picking the view
        // for the new status.
        data[position].status = state
        notifyItemChanged(position)
    }
}
