/*
 * Shows one pharmacist's profile: launch passes the Pharmacist as an intent extra, parseIntent
 * reads it into mPharmacist, and initData binds the views from it and asks the presenter for the
 * audit count. The count comes back later through updateAuditCount. updatePharmacist fills in the
 * avatar, name, organization, code, experience, certificate images and online state. It also adds
 * a scroll listener that fades in the top background and switches the toolbar colors. The bottom
 * inquiry bar appears only for types 2 and 3, and it routes to the consult queue unless the
 * pharmacist is offline.
 */
package com.syvolio.telemedicine.ui.home.pharmacist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.KickOutMgr
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_pharmacist_detail2.*

import java.text.DecimalFormat

/**
 * 药师详情页面
 */
class PharmacistDetailActivity : BaseMvpActivity<PharmacistDetailContract.View, PharmacistDetailPresenter>(),PharmacistDetailContract.View {

    companion object {
        private const val EXTRA_PHARMACIST = "pharmacist"

        fun launch(context: Context, pharmacist: Pharmacist) {
            val intent = Intent(context, PharmacistDetailActivity::class.java)
            // SINGLE_TOP reuses this activity when it is already at the top of the task instead of
            // stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Read back in parseIntent with getSerializableExtra under the same key.
            intent.putExtra(EXTRA_PHARMACIST, pharmacist)
            context.startActivity(intent)
        }
    }

    /**
     * Set in parseIntent; initData binds views only when it is non-null.
     */
    private var mPharmacist: Pharmacist? = null

    override fun createPresenter(): PharmacistDetailPresenter = PharmacistDetailPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_pharmacist_detail2

    /**
     * 解析意图
     */
    override fun parseIntent() {
        mPharmacist = intent.getSerializableExtra(EXTRA_PHARMACIST) as Pharmacist
        if (mPharmacist == null) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener {
            finish()
        }
    }

    /**
     * 加载数据
     */
    override fun initData() {
        super.initData()
        with(mPharmacist) {
            if (this != null) {
                updatePharmacist(this)
                // The count arrives asynchronously through updateAuditCount.
                mPresenter.requestAuditCount(this)
            }
        }
    }

    override fun updateAuditCount(count: Int) {
        val format = DecimalFormat()
        // Groups digits by three: 1234567 is shown as 1,234,567 and 0 as 0.
        format.applyPattern("#,###,##0")
        v_audit_count.text=format.format(count)

    }

    /*
     * update parts of text size or colors
     */
    fun setName(name: String, title: String, textView: TextView) {
        // Any exception while building spans is caught and printed, so the TextView keeps its
        // previous text.
        try {
            // Name and title are joined by a full-width space, so the title occupies the last
            // title.length chars: name "Li" and title "Chief" give length 8 and a title range of
            // [3, 8).
            val builder = SpannableStringBuilder(name+"　"+title)
            // Bold covers only the name characters [0, name.length).
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                name.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#4E4E4E")),
                builder.length - title.length,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // With dip set to true, 13 is a density-independent size for the title.
            builder.setSpan(
                AbsoluteSizeSpan(13, true),
                builder.length - title.length,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.NORMAL),
                builder.length - title.length,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.setText(builder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 更新药师信息
     */
    private fun updatePharmacist(author: Pharmacist) {

        v_info_avatar.loadRoundImage(
            url = author.avatar,
            defaultId = R.drawable.img_home_avatar_placeholder,
            radius = 37.5f
        )
        setName(author.name,author.title, v_info_name)

        v_info_organization.text=author.organization
        v_info_code.text= getString(R.string.pharmacist_detail_code,author.qualificationCode)
        // 滚动时渐显顶部背景并切换状态栏与标题栏配色
        nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val progress = (scrollY / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, resources.displayMetrics)).coerceAtLeast(0f).coerceAtMost(1f)
            // progress is scrollY divided by 70dp in pixels, clamped to [0, 1]; at density 3, 70dp
            // is 210px, so scrollY 105 gives alpha 0.5 and anything past 210 gives 1.
            v_top_bg.alpha = progress
            // Any scroll above zero switches to a black icon and title; only scrollY 0 restores
            // white. mLightStatusBar is updated before setFitsSystemWindowsColor is called in both
            // branches.
            if (progress > 0) {
                mLightStatusBar = true
                setFitsSystemWindowsColor()
                v_toolbar_back.setColorFilter(Color.BLACK)
                v_toolbar_title.setTextColor(Color.BLACK)
            } else {
                mLightStatusBar = false
                setFitsSystemWindowsColor()
                v_toolbar_back.setColorFilter(Color.WHITE)
                v_toolbar_title.setTextColor(Color.WHITE)
            }
        })
        // An empty experience string hides the whole section.
        if( author.experience.length>0){
            v_experience_layout.visibility= View.VISIBLE
            v_experience_content.text=author.experience
        }else{
            v_experience_layout.visibility=View.GONE
        }
        // The placeholder appears only when both certificate URLs are empty; otherwise each image
        // view gets setData with a one-element list holding its URL.
        if( author.qualificationPic.length<=0&&
            author.registerCert.length<=0){
            cl_empty_picture.visibility= View.VISIBLE
            iv_registration_picture.visibility= View.GONE
            iv_qualification_picture.visibility= View.GONE
        }else{
            cl_empty_picture.visibility= View.GONE
            iv_registration_picture.setData("执业药师注册证", "示例医药执业药师展示",
                arrayListOf(author.registerCert),R.drawable.zz_wjz,this)

            iv_qualification_picture.setData("执业药师资格证", "示例医药执业药师展示",
                arrayListOf(author.qualificationPic),R.drawable.zz_wjz,this)
        }


        // state 3 is shown as offline for the background, text color and label; every other value
        // is shown as online.
        v_state.setBackgroundResource(if (author.state == 3) R.drawable.bg_physician_state_offline46
        else R.drawable.bg_physician_state_online46)
        v_state.setTextColor(mContext.resColor(if (author.state == 3) R.color.on_surface_weak_1 else R.color.accent_online))
        v_state.text = if (author.state == 3) "离线" else "在线"

        // 仅类型为 2 或 3 时显示底部栏
        if (author.type == 2 || author.type == 3) {
            v_bottom_layout.visibility=View.VISIBLE
            v_bottom_layout.setOnClickListener {  } // 阻断事件
            // Offline pharmacists (state 3) only get a toast; otherwise navigation runs inside the
            // callback given to KickOutMgr.verifyKickOut, passing both the id and the whole
            // Pharmacist.
            v_btn_inquiry_text.setOnClickListener {
                if (author.state == 3) {
                    showToast("该药师不在线，请选择其他药师")
                } else {
                    KickOutMgr.verifyKickOut {
                        // NEW_TASK lets the route start from any context, and CLEAR_TOP clears
                        // activities above an existing instance of the target.
                        ARouter.getInstance().build("/jhjk/activity/consult/queue")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withInt("pharmacist_id", author.id)
                            .withSerializable("pharmacist", author).navigation()
                    }
                }
            }
        }else{
            v_bottom_layout.visibility=View.GONE
        }

    }

    /**
     * Loading indicators do nothing on this screen.
     */
    override fun dismissLoading() {}

    override fun showLoading() {}
}
