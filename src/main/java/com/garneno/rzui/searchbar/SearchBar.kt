/*
 * Provides a search bar view that inflates search_bar into itself and is configured by one
 * setParam call. setParam sets the back, scan, hint, keyword, read-only and search-button state
 * from a SearchBarParam and wires every click to the listener. Each click lambda reads the
 * listener when it runs, so the listener may be set before or after setParam, and clicks before it
 * is set do nothing. The remaining methods look up the EditText or button texts again on each
 * call.
 */
package com.garneno.rzui.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.garneno.rzui.R

class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val root = FrameLayout.inflate(context, R.layout.search_bar, this)

    /**
     * Each branch only sets the state it names, so calling this again with other values can leave
     * earlier visibility or listeners in place.
     */
    fun setParam(param: SearchBarParam) {
        val ibBack = root.findViewById<ImageButton>(R.id.ib_back)
        val tvBg = root.findViewById<TextView>(R.id.tv_bg)
        val ivLeft = root.findViewById<ImageView>(R.id.iv_left)
        val scanDivider = root.findViewById<View>(R.id.scan_divider)
        val etSearch = root.findViewById<EditText>(R.id.et_search)
        val ibClear = root.findViewById<ImageButton>(R.id.ib_clear)

        val clSearchBtn = root.findViewById<ConstraintLayout>(R.id.cl_search_btn)
        val tvSearchStyle_1 = root.findViewById<TextView>(R.id.tv_search_style_1)
        val tvSearchStyle_2 = root.findViewById<TextView>(R.id.tv_search_style_2)
        val tvSearchStyle_3 = root.findViewById<TextView>(R.id.tv_search_style_3)
        ibBack.visibility = if (param.supportBack) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (param.supportScan) {
            ivLeft.setImageResource(R.drawable.m_ic_sweep_blue)
            scanDivider.visibility = View.VISIBLE
            // The scan click listener is only attached in scan mode.
            ivLeft.setOnClickListener { listener?.onScanClick() }
        } else {
            ivLeft.setImageResource(R.drawable.m_ic_search_gray)
            scanDivider.visibility = View.GONE
        }

        // An empty hint keeps the hint from the layout.
        if (param.hint.isNotEmpty()) {
            etSearch.hint = param.hint
        }
        etSearch.setText(param.keywords)
        ibClear.visibility = if (param.keywords.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Read-only hides the input and routes background and style-text taps to onBgClick; the
        // when below then replaces the chosen style's listener with onSearchClick.
        if (param.onlyRead) {
            etSearch.visibility = View.GONE

            tvBg.setOnClickListener { listener?.onBgClick() }
            tvSearchStyle_1.setOnClickListener { listener?.onBgClick() }
            tvSearchStyle_2.setOnClickListener { listener?.onBgClick() }
            tvSearchStyle_3.setOnClickListener { listener?.onBgClick() }
        }



        // Values other than 0 to 3 leave the button container as the layout defines it.
        when (param.searchBtnStyle) {
            1 -> {
                tvSearchStyle_1.text = param.searchText
                tvSearchStyle_1.visibility = View.VISIBLE
                // Sends the trimmed text, so "  tea " becomes "tea".
                tvSearchStyle_1.setOnClickListener { listener?.onSearchClick(etSearch.text.toString().trim()) }
            }
            2 -> {
                tvSearchStyle_2.text = param.searchText
                tvSearchStyle_2.visibility = View.VISIBLE
                tvSearchStyle_2.setOnClickListener { listener?.onSearchClick(etSearch.text.toString().trim()) }
            }
            3 -> {
                tvSearchStyle_3.text = param.searchText
                tvSearchStyle_3.visibility = View.VISIBLE
                tvSearchStyle_3.setOnClickListener { listener?.onSearchClick(etSearch.text.toString().trim()) }
            }
            0 -> clSearchBtn.visibility = View.GONE
        }


        ibBack.setOnClickListener { listener?.onBackClick() }
        // Clearing the text also fires the watcher below, which hides this button.
        ibClear.setOnClickListener {
            etSearch.setText("")
            listener?.onClearClick() }

        // Because the text is trimmed, whitespace-only input hides the clear button.
        etSearch.textChanged {
            ibClear.visibility = if (it.toString().trim().isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                listener?.onSearchClick(etSearch.text.toString().trim())
            }
            false
        }
        etSearch.inputType = param.inputType

    }

    fun setText(text: String) {
        val editText = root.findViewById<EditText>(R.id.et_search)
        editText.setText(text)
        // Puts the cursor after the new text.
        editText.setSelection(text.length)
    }

    /**
     * All three are updated because setParam shows only the chosen style.
     */
    fun setSearchBtnText(text: String) {
        root.findViewById<TextView>(R.id.tv_search_style_1).text = text
        root.findViewById<TextView>(R.id.tv_search_style_2).text = text
        root.findViewById<TextView>(R.id.tv_search_style_3).text = text
    }

    fun getText(): String {
        return root.findViewById<EditText>(R.id.et_search).text.toString().trim()
    }

    fun setOnclickListener(listener: OnClickListener){
        this.listener = listener
    }

    fun getEditText():EditText{
        return root.findViewById(R.id.et_search)
    }

    /**
     * Stays null until setOnclickListener is called.
     */
    private var listener:OnClickListener? = null

    interface OnClickListener{
        fun onBackClick()
        fun onScanClick()
        fun onClearClick()
        fun onSearchClick(keywords:String)
        fun onBgClick()
    }
}
