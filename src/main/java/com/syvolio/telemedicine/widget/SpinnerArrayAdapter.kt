package com.syvolio.telemedicine.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.Nullable

/**
 * 说明：在下拉列表最上方带有提示性Item 列表中没有header footer
 *      1. 显示或Spinner时 索引0的位置显示[selectText]的文本
 *      2. [getDropDownView]方法中索引0位置 会让高度为0
 *      3. [getCount]会增加1个
 *      4. [getItem] position传递
 */
class SpinnerArrayAdapter<T> : ArrayAdapter<T> {

    /** 在没有选择的情况下的文字 */
    private val selectText: String
    /** item 布局资源 */
    private val resource: Int
    /** item 布局中 TextView 的 id, 为0时整个布局就是 TextView */
    private val fieldId: Int

    private val inflater: LayoutInflater

    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, @LayoutRes resource: Int, vararg objects: T, @Nullable selectText: String? = null)
            : super(context, resource, objects) {
        // A null hint is stored as an empty string, so the hint TextView always receives non-null
        // text.
        this.selectText = selectText ?: ""
        this.resource = resource
        // Zero means the whole inflated item layout is cast to TextView in createViewFromResource.
        fieldId = 0
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, @LayoutRes resource: Int, objects: List<T>, selectText: String? = null)
            : super(context, resource, objects) {
        this.selectText = selectText ?: ""
        this.resource = resource
        fieldId = 0
        inflater = LayoutInflater.from(context)
    }

    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, @LayoutRes resource: Int, @IdRes textViewResourceId: Int, vararg objects: T, @Nullable selectText: String? = null)
            : super(context, resource, textViewResourceId, objects) {
        this.selectText = selectText ?: ""
        this.resource = resource
        fieldId = textViewResourceId
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, @LayoutRes resource: Int, @IdRes textViewResourceId: Int, objects: List<T>, selectText: String? = null)
            : super(context, resource, textViewResourceId, objects) {
        this.selectText = selectText ?: ""
        this.resource = resource
        fieldId = textViewResourceId
        inflater = LayoutInflater.from(context)
    }

    /** position=0时,文字高度为0   position != 0 呈现文字高度为[ViewGroup.LayoutParams.WRAP_CONTENT] */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Position 0 is the hint row and every data index is shifted by one: position 3 shows
        // getItem(2).
        return if (position == 0) { initialSelection(true)
        } else { createViewFromResource(inflater, position - 1, convertView, parent, resource) }
    }

    /** position=0时,文字高度为[ViewGroup.LayoutParams.WRAP_CONTENT]   position != 0 呈现文字高度为[ViewGroup.LayoutParams.WRAP_CONTENT] */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) { initialSelection(false)
        } else { createViewFromResource(inflater, position - 1, convertView, parent, resource) }
    }

    override fun getCount(): Int {
        // The extra slot is the hint row, so an empty data list still reports a count of 1.
        return super.getCount() + 1
    }

    /**
     * 动态创建View
     * @param inDropDown 是否被包装在 [android.widget.Spinner.DropdownPopup]中
     */
    private fun initialSelection(inDropDown: Boolean): View {
        return TextView(context).apply {
            text = selectText
            // Padding is in raw pixels, not dp.
            setPadding(8,0,8,0)
            // Zero height hides the hint in the popup while it still occupies position 0, keeping
            // the indices aligned with getView.
            if (inDropDown) { height = 0 }
        }
    }

    /**
     * Creates a new ArrayAdapter from external resources. The content of the array is obtained
     * through [android.content.res.Resources.getTextArray].
     *
     * @param context The application's environment.
     * @param textArrayResId The identifier of the array to use as the data source.
     * @param textViewResId The identifier of the layout used to create views.
     *
     * @return A SpinnerArrayAdapter<CharSequence>.
     */
    companion object {
        fun createFromResource(context: Context, @ArrayRes textArrayResId: Int,
                               @LayoutRes textViewResId: Int): SpinnerArrayAdapter<CharSequence> {
            // Spreading the array into a List selects the List constructor, and the hint text
            // stays unset.
            return SpinnerArrayAdapter(context, textViewResId, listOf(*context.resources.getTextArray(textArrayResId)), null)
        }
    }

    /** 数据源中的 position 已经往前挪了一格, 提示性 TextView 不会被复用 */
    private fun createViewFromResource(inflater: LayoutInflater,
                                       position: Int, convertView: View?, parent: ViewGroup?, resource: Int): View {
        // Any TextView convertView is discarded, including the hint row, so the hint view never
        // shows data. When the item layout itself is a TextView, this means every call inflates a
        // new view.
        val itemView: View = if (convertView == null || convertView is TextView) {
            inflater.inflate(resource, parent, false)
        } else {
            convertView
        }

        val view: TextView = try {
            if (fieldId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView
                itemView as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                itemView.findViewById<TextView>(fieldId)
                    ?: throw RuntimeException("Failed to find view with ID "
                            + context.resources.getResourceName(fieldId) + " in item layout")
            }
        } catch (e: ClassCastException) {
            // Reached only when fieldId is 0 and the layout root is not a TextView.
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }

        // The position was already shifted by the caller, so it indexes the data directly.
        val item = getItem(position)
        if (item is CharSequence) {
            view.text = item
        } else {
            // A null item sets null text on the view.
            view.text = item?.toString()
        }

        return itemView
    }

}
