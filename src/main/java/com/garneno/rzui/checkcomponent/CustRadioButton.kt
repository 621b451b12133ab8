/*
 * Shows a single check row with the same cust_check_button layout as the adapter. setData fills
 * the text and divider and picks an icon. For rows that are enabled and checkable it also installs
 * a tap handler that flips the view's own isChecked, swaps the icon and reports the new state.
 * Taps never write back into the CheckData.
 */
package com.garneno.rzui.checkcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garneno.rzui.R

class CustRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With this as the root, inflate returns this view, so listeners set on root go on the whole
     * row.
     */
    private var root: View = inflate(context, R.layout.cust_check_button, this)

    /**
     * Must be set before the first tap on an enabled, checkable row, or reading this lateinit
     * throws.
     */
    private lateinit var onCheckClickListener: (Boolean) -> Unit

    /**
     * Seeded from data.isChecked only in the enabled, checkable branch; the disabled branches
     * leave the earlier value.
     */
    var isChecked = false

    fun setData(data: CheckData) {
        root.apply {
            findViewById<TextView>(R.id.tv_text).text = data.text
            val checkIv = findViewById<ImageView>(R.id.iv_status)
            findViewById<View>(R.id.v_divider).visibility =
                if (data.dividerVisibility) View.VISIBLE else View.GONE
            // Drops any handler from an earlier setData, so a row re-bound as disabled or
            // uncheckable stops toggling.
            setOnClickListener(null)
            if (data.enable and data.checkable) { // 可用并可勾选在变化
                if (data.isChecked) {
                    checkIv.setImageResource(R.drawable.m_ic_radio_selected_blue)
                    isChecked = true
                } else {
                    checkIv.setImageResource(R.drawable.m_ic_uncheck)
                    isChecked = false
                }
                // Example: the row starts unchecked; a tap shows the selected icon and reports
                // true, and a second tap reports false.
                setOnClickListener {
                    if (isChecked) {
                        checkIv.visibility
                        checkIv.setImageResource(R.drawable.m_ic_uncheck)
                        // The listener runs before isChecked is updated, so reading isChecked
                        // inside the callback gives the old state.
                        onCheckClickListener(false)
                        isChecked = false
                    } else {
                        checkIv.setImageResource(R.drawable.m_ic_radio_selected_blue)
                        onCheckClickListener(true)
                        isChecked = true
                    }
                }
            } else if (!data.enable) { // 不可用状态
                // enable=false takes priority over checkable, and the same icon is shown whether
                // or not data.isChecked is set.
                checkIv.setImageResource(R.drawable.m_ic_radio_selected_disabie)
            } else if (!data.checkable) { // 不可选，图标不可用
                checkIv.setImageResource(R.drawable.m_ic_uncheck_disable)
            }
        }
    }

    fun setOnCheckClickListener(onCheckClickListener: (Boolean) -> Unit) {
        this.onCheckClickListener = onCheckClickListener
    }
}
