/*
 * Hosts a RecyclerView of CheckData rows drawn by CustCheckBoxAdapter. setData attaches the
 * adapter, sets a tap handler and loads the list. A tap on a row that is both enabled and
 * checkable flips its isChecked, redraws that row and reports the position and new state.
 */
package com.garneno.rzui.checkcomponent

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.garneno.rzui.R

class CustCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root = inflate(context, R.layout.cust_check_box, this)
    /**
     * Must be set through setOnCheckClickListener before the first toggling tap, or reading this
     * lateinit throws.
     */
    private lateinit var onCheckClickListener: (Int, Boolean) -> Unit

    var adapter = CustCheckBoxAdapter()

    fun setData(data: MutableList<CheckData>) {
        root.findViewById<RecyclerView>(R.id.rv_box).apply {
            // The label is needed because inside apply a bare adapter means the RecyclerView's own
            // property.
            adapter = this@CustCheckBox.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The lambda's adapter parameter shadows the field. Each setData call installs a fresh
        // handler, replacing the previous one.
        adapter.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as CheckData).apply {
                // Example: enable=true, checkable=false ignores the tap, so nothing changes and
                // the listener is not called.
                if (enable and checkable) {
                    isChecked = !isChecked
                    // Change animations are turned off above, so this redraws the row without a
                    // crossfade.
                    adapter.notifyItemChanged(position)
                    onCheckClickListener(position, isChecked)
                }
            }
        }
        adapter.setNewData(data)
    }

    fun setOnCheckClickListener(onCheckClickListener: (Int, Boolean) -> Unit) {
        this.onCheckClickListener = onCheckClickListener
    }

}
