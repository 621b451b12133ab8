/*
 * Chains two home-screen guide overlays. When the overlay using OnResumeGuideAction2 is dismissed,
 * it builds a guide around v_btn_upload with OnResumeGuideAction as the listener. That listener's
 * dismissal then highlights iv_qr_code and sets no further listener, which ends the chain. Each
 * step builds a fresh GuideBuilder with alpha 190, the same 5dp paddings and corner 20, and shows
 * it on the fragment's activity.
 */
package com.syvolio.telemedicine.ui.home

import android.view.View
import com.binioter.guideview.GuideBuilder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.util.DimenUtil

/**
 * onResume内
 */
class OnResumeGuideAction(private val fragment: HomeFragment) : GuideBuilder.OnVisibilityChangedListener {

    override fun onShown() {

    }

    override fun onDismiss() {
        val builder = GuideBuilder()
        // fragment.view is null after the fragment's view is destroyed, so targetView may be null
        // here and is passed on as it is.
        val targetView = fragment.view?.findViewById<View>(R.id.iv_qr_code)
        builder.setTargetView(targetView)
        builder.setAlpha(190)
        // The negative left and right padding pulls the highlight 5dp inward on each side, while
        // the positive top padding extends it 5dp upward.
        builder
            .setHighTargetPaddingLeft(-DimenUtil.dip2px(fragment.mContext, 5f))
            .setHighTargetPaddingRight(-DimenUtil.dip2px(fragment.mContext, 5f))
            .setHighTargetPaddingTop(DimenUtil.dip2px(fragment.mContext, 5f))
        builder.setHighTargetCorner(20)
        builder.addComponent(HomeComponent3())
        builder.createGuide().show(fragment.activity)
    }

}

class OnResumeGuideAction2(private val fragment: HomeFragment) : GuideBuilder.OnVisibilityChangedListener {

    override fun onShown() {

    }

    override fun onDismiss() {
        val builder = GuideBuilder()
        val targetView = fragment.view?.findViewById<View>(R.id.v_btn_upload)
        builder.setTargetView(targetView)
        builder.setAlpha(190)
        builder
            .setHighTargetPaddingLeft(-DimenUtil.dip2px(fragment.mContext, 5f))
            .setHighTargetPaddingRight(-DimenUtil.dip2px(fragment.mContext, 5f))
            .setHighTargetPaddingTop(DimenUtil.dip2px(fragment.mContext, 5f))
        builder.setHighTargetCorner(20)
        // 关闭后显示下一个引导
        builder.setOnVisibilityChangedListener(OnResumeGuideAction(fragment))
        builder.addComponent(HomeComponent2())
        builder.createGuide().show(fragment.activity)
    }

}
