/*
 * Shows an empty-state screen: an icon, a message and up to two buttons, set from constructor
 * arguments or XML attributes. The init block reads the styled attributes into the fields, limits
 * heightModel to MATCH_PARENT or WRAP_CONTENT, then calls initView. initView inflates the layout,
 * looks up the child views, places the icon by vertical bias or top margin, and ends with
 * refreshView. Callers who change the public text, icon or colour fields later must call
 * refreshView again to update the views.
 */
package com.garneno.rzui.empty

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.garneno.rzui.R

class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var heightModel: Int? = null,
    private var emptyMarginTop: Int? = null,
    var emptyIcon: Int? = null,
    var emptyText: String? = null,
    var emptyMainBtnText: String? = null,
    var emptyBoardBtnText: String? = null,
    private var emptyBias: Float? = null,
    var emptyTextColor: Int? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var mainView: View? = null
    var ivEmpty: ImageView? = null
    var tvEmpty: TextView? = null
    var clButton: View? = null
    var mainBtn: TextView? = null
    var boardBtn: TextView? = null
    var singleMainBtn: TextView? = null
    var singleBoardBtn: TextView? = null

    init {
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.MdtEmptyView, 0, 0)
        try {
            // An XML string replaces the constructor value only when it is non-empty, so a missing
            // or empty attribute keeps the constructor argument.
            if (!StringUtils.isEmpty(attr.getString(R.styleable.MdtEmptyView_emptyText))) {
                emptyText = attr.getString(R.styleable.MdtEmptyView_emptyText)
            }
            if (!StringUtils.isEmpty(attr.getString(R.styleable.MdtEmptyView_emptyMainBtnText))) {
                emptyMainBtnText = attr.getString(R.styleable.MdtEmptyView_emptyMainBtnText)
            }
            if (!StringUtils.isEmpty(attr.getString(R.styleable.MdtEmptyView_emptyBoardBtnText))) {
                emptyBoardBtnText = attr.getString(R.styleable.MdtEmptyView_emptyBoardBtnText)
            }
            if (attr.getResourceId(R.styleable.MdtEmptyView_emptyIcon, 0) != 0) {
                emptyIcon = attr.getResourceId(R.styleable.MdtEmptyView_emptyIcon, 0)
            }
            // The -1 default marks a missing attribute, so only a bias of 0 or more is kept.
            if (attr.getFloat(R.styleable.MdtEmptyView_emptyBias, -1f) >= 0f) {
                emptyBias = attr.getFloat(R.styleable.MdtEmptyView_emptyBias, -1f)
            }
            //当heightModel为-1的时候优先用emptyBias
            if (attr.getInt(R.styleable.MdtEmptyView_emptyMarginTopDpValue, 0) > 0) {
                // The attribute is given in dp and stored in pixels, for example 20 dp at density
                // 2 becomes about 40 px.
                emptyMarginTop = SizeUtils.dp2px(attr.getInt(R.styleable.MdtEmptyView_emptyMarginTopDpValue, 0).toFloat())
            }
            // A height mode passed to the constructor wins over the XML attribute, whose default
            // is 0.
            if (heightModel == null) {
                heightModel = attr.getInt(R.styleable.MdtEmptyView_heightModel, 0)
            }
            //值只能是MATCH_PARENT("-1"),WRAP_CONTENT("-2")
            if (heightModel != ViewGroup.LayoutParams.MATCH_PARENT && heightModel != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Any other value, including the default 0, becomes null, so initView leaves the
                // layout params alone.
                heightModel = null
            }
        } finally {
            attr.recycle()
        }
        initView()
    }

    /**
     * The listener goes on both the paired and the single button, so the action runs whichever one
     * refreshView shows; calling again replaces the earlier listener.
     */
    fun setMainBtnClick(action: () -> Unit) {
        mainBtn?.setOnClickListener { action() }
        singleMainBtn?.setOnClickListener { action() }
    }

    fun setBoardBtnClick(action: () -> Unit) {
        boardBtn?.setOnClickListener { action() }
        singleBoardBtn?.setOnClickListener { action() }
    }

    /**
     * Because mainView holds this view itself, GONE hides the whole empty view.
     */
    fun setShow(isShow: Boolean){
        mainView?.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    private fun initView() {
        // With a root passed, inflate attaches the layout to this view and returns the root, so
        // view and mainView are this CommonEmptyView, not the inflated child.
        val view = inflate(context, R.layout.mdt_empty_view, this)
        var lp = view.layoutParams
        heightModel?.let {
            // With no params yet, new ones are made with MATCH_PARENT width and the chosen height.
            if (lp == null ) {
                lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    it
                )
            } else {
                lp.height = it
            }
            view.layoutParams = lp
        }
        mainView = view
        ivEmpty = view.findViewById(R.id.ivEmpty)
        tvEmpty = view.findViewById(R.id.tvEmpty)
        clButton = view.findViewById(R.id.clButton)
        mainBtn = view.findViewById(R.id.tvMainBtn)
        boardBtn = view.findViewById(R.id.tvBoardBtn)
        singleMainBtn = view.findViewById(R.id.tvSingleMainBtn)
        singleBoardBtn = view.findViewById(R.id.tvSingleBoardBtn)
        // Bias is used only in MATCH_PARENT mode and margin only otherwise, and each takes effect
        // only if the icon sits in a ConstraintLayout.
        if (heightModel == ViewGroup.LayoutParams.MATCH_PARENT){
            if ((emptyBias?:-1f) >= 0f)
            ivEmpty?.let {imageView->
                (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // emptyBias is non-null here because the check above fails for null, which it
                    // treats as -1.
                    it.verticalBias = emptyBias!!
                    imageView.layoutParams = it
                }
            }
        }else{
            if ((emptyMarginTop?:0) > 0) {
                ivEmpty?.let {imageView->
                    (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.topMargin = emptyMarginTop!!
                        imageView.layoutParams = it
                    }
                }
            }
        }

        refreshView()
    }

    /**
     * 视图数据刷新
     */
    fun refreshView() {
        tvEmpty?.let {
            // Text colour falls back to a fixed grey when emptyTextColor is null.
            it.text = this.emptyText ?: ""
            if (emptyTextColor != null) {
                it.setTextColor(emptyTextColor!!)
            } else {
                it.setTextColor(Color.parseColor("#333333"))
            }
        }
        ivEmpty?.let {
            // A null icon keeps whatever image the layout already has.
            if (this.emptyIcon != null) {
                it.setImageResource(this.emptyIcon!!)
            }
        }
        // Both texts set shows the paired buttons; only the main text shows singleMainBtn; only
        // the board text shows singleBoardBtn. For example, main "Retry" with no board text leaves
        // only singleMainBtn visible.
        mainBtn?.let {
            it.text = emptyMainBtnText
            it.visibility = if (!StringUtils.isEmpty(emptyMainBtnText) && !StringUtils.isEmpty(emptyBoardBtnText)) View.VISIBLE else View.GONE
        }
        boardBtn?.let {
            it.text = emptyBoardBtnText
            it.visibility = if (!StringUtils.isEmpty(emptyMainBtnText) && !StringUtils.isEmpty(emptyBoardBtnText)) View.VISIBLE else View.GONE
        }
        singleMainBtn?.let {
            it.text = emptyMainBtnText
            it.visibility = if (!StringUtils.isEmpty(emptyMainBtnText) && StringUtils.isEmpty(emptyBoardBtnText)) View.VISIBLE else View.GONE
        }
        singleBoardBtn?.let {
            it.text = emptyBoardBtnText
            it.visibility = if (StringUtils.isEmpty(emptyMainBtnText) && !StringUtils.isEmpty(emptyBoardBtnText)) View.VISIBLE else View.GONE
        }
        // The button container is hidden only when both texts are empty.
        clButton?.let {
            it.visibility = if (!StringUtils.isEmpty(emptyMainBtnText) || !StringUtils.isEmpty(emptyBoardBtnText)) View.VISIBLE else View.GONE
        }
    }

}
