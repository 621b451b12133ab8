/*
 * EmptyView inflates the given layout when it is constructed and looks up its iv_empty, tv_tips
 * and iv_call views. Every setter returns this for chaining and is a no-op if the layout lacks
 * that id. build() returns the inflated root.
 */
package com.garneno.mdt.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garneno.mdt.R

class EmptyView(private var context: Context, private var resourceId: Int) {

    private var mIvBtn: ImageView? = null

    private var mIvEmpty: ImageView? = null

    private var mTvTips: TextView? = null

    private var view: View? = null

    init {
        initView()
    }

    fun build(): View? {
        return view
    }

    /**
     * Already run from init; calling it again inflates a fresh view and drops earlier tips, images
     * and listeners.
     */
    fun initView(): EmptyView {
        // With a null parent, the root's layout_* attributes are not applied.
        view = LayoutInflater.from(context)
            .inflate(resourceId, null)
        mIvEmpty = view?.findViewById(R.id.iv_empty)
        mTvTips = view?.findViewById(R.id.tv_tips)
        mIvBtn = view?.findViewById(R.id.iv_call)
        return this
    }

    fun setIvBtnOnClickListener(mIvBtnOnClickListener: View.OnClickListener?): EmptyView {
        mIvBtn?.setOnClickListener(mIvBtnOnClickListener)
        return this
    }

    fun setTips(title: String?): EmptyView {
        mTvTips?.text = title
        return this
    }

    fun setImageResource(res: Int): EmptyView {
        mIvEmpty?.setImageResource(res)
        return this
    }

    fun setImageBtnResource(res: Int): EmptyView {
        mIvBtn?.setImageResource(res)
        return this
    }
}
