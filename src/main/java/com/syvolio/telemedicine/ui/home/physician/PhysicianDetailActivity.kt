/*
 * Shows one physician's profile, passed in as a serializable intent extra, and runs the location
 * check before a text inquiry can start. initData fills avatar, name, hospital, expertise,
 * certificates and online state, then asks the presenter for the service count, which comes back
 * through updateServiceCount. For an inquiry, checkLocationPermission requests location permission
 * and starts a one-shot AMap fix, and the listener set in initView passes the coordinates to the
 * presenter's verifyInquiryConditions. The contract's view callbacks then either open patient info
 * input or show an address or location dialog.
 */
package com.syvolio.telemedicine.ui.home.physician

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.fdp
import com.syvolio.telemedicine.ext.loadCircleImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CheckLocationDialog
import com.syvolio.telemedicine.ui.dialog.MdtBottomDialog
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputActivity
import com.lxj.xpopup.XPopup

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_physician_detail2.*

import timber.log.Timber

class PhysicianDetailActivity : BaseMvpActivity<PhysicianDetailContract.View, PhysicianDetailPresenter>(),
    PhysicianDetailContract.View {

    /**
     * Created in initView and released in onDestroy; its listener is the only place coordinates
     * are handed to the presenter.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mPhysician: Physician? = null

    private var mPermissionsDisposable: Disposable? = null

    override fun createPresenter(): PhysicianDetailPresenter {
        return PhysicianDetailPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_physician_detail2
    }

    override fun parseIntent() {
        mPhysician = intent.getSerializableExtra(EXTRA_PHYSICIAN) as Physician
        if (mPhysician == null) finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }

        // Location is one-shot: each callback stops the client, on success or failure, so a later
        // inquiry attempt must start it again through startLocation.
        mLocationClient = AMapLocationClient(mContext).apply {
            setLocationListener { location ->
                dismissProgressDialog()
                // An errorCode of 0 marks a successful AMap fix; a null location or any other code
                // goes to the error dialog.
                if (location != null && location.errorCode == 0) {
                    Timber.i("定位成功")
                    mLocationClient?.stopLocation()
                    // The scene is fixed to TEXT, the same scene gotoMedicineSearchActivity saves
                    // to the repository.
                    mPresenter.verifyInquiryConditions(InquiryType.Scene.TEXT, location.longitude, location.latitude)
                } else {
                    mLocationClient?.stopLocation()
                    showLocationErrorDialog()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mPhysician?.let {
            updatePhysician(it)
            // The count is requested only after the profile fields are filled, and only when a
            // physician was parsed.
            mPresenter.requestServiceCount(it)
        }
    }

    override fun onDestroy() {
        // Releases the location client and the permission subscription before the base class tears
        // the activity down.
        mLocationClient?.onDestroy()
        mPermissionsDisposable?.dispose()
        super.onDestroy()
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    override fun updateServiceCount(count: Int) {
        v_service_count.text = count.toString()
    }

    /**
     * Builds one spannable from the name, a full-width space and the title: bold over the name,
     * and gray, normal weight and 13dp over the title. Example: a 2-char name and a 5-char title
     * give length 8, bold on 0..2, title spans on 3..8.
     */
    private fun setName(name: String, title: String, textView: TextView): Unit {
        val spannableString = SpannableStringBuilder(name + "　" + title)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            name.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Title spans start at total length minus title length, so they leave the separator space
        // unstyled.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#4E4E4E")),
            spannableString.length - title.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            spannableString.length - title.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(13, true),
            spannableString.length - title.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    @SuppressLint("SetTextI18n")
    private fun updatePhysician(p: Physician) {
        // 头像
        v_info_avatar.loadCircleImage(p.avatar, R.drawable.img_home_avatar_placeholder)
        val name: String = p.name
        var title: String = p.title
        setName(name, title, v_info_name)
        // 医院与科室
        v_info_hospital.text =
            getString(R.string.physician_detail_hospital, p.hospital, p.departmentName)

        v_adept_content.text = p.adept

        //自身（最外层）滑动监听
        nsv.setOnScrollChangeListener { _: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //要改变状态栏、顶部图片、标题栏图标和文字颜色的临界距离
            val dis = 70.fdp()
            // Alpha is scroll offset divided by the threshold distance, then clamped to 0..1; if
            // scrollY is half of dis the top background is half opaque, and at or past dis it is
            // fully opaque.
            var alpha = scrollY / dis
            //透明值界限
            if (alpha < 0) alpha = 0f
            if (alpha > 1) alpha = 1f

            v_top_bg.alpha = alpha
            // Any offset above zero switches to a light status bar with a black back icon and
            // title; only an offset of zero or less restores white.
            if (alpha > 0) {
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

        }
        //工作经验
        if (p.experience.isNotEmpty()) {
            v_experience_layout.visibility = View.VISIBLE
            v_experience_content.text = p.experience
        } else {
            v_experience_layout.visibility = View.GONE
        }
        //证书
        if (p.practisingCerts.isNullOrEmpty() && p.qualificationCerts.isNullOrEmpty()) {
            v_qualification_empty.visibility = View.VISIBLE
            tv_qualification_empty.visibility = View.VISIBLE
            v_qualification_empty.setImageResource(com.garneno.rzui.R.drawable.empty_nocontent)
            tv_qualification_empty.text = "该医生暂未上传证书"
        } else {
            iv_practice_picture.setData(
                "执业证书",
                "云杉医疗执业医师展示",
                p.practisingCerts,
                R.drawable.zz_wjz,
                this
            )
            iv_qualification_picture.setData(
                "资格证书",
                "云杉医疗执业医师展示",
                p.qualificationCerts,
                R.drawable.zz_wjz,
                this
            )

        }
        // The badge background, text color and label all follow isOnline together.
        if (p.isOnline) {
            v_state.setBackgroundResource(R.drawable.bg_physician_state_online46)
            v_state.setTextColor(resColor(mContext, R.color.accent_online))
            v_state.text = "在线"
        } else {
            v_state.setBackgroundResource(R.drawable.bg_physician_state_offline46)
            v_state.setTextColor(resColor(mContext, R.color.on_surface_weak_1))
            v_state.text = "离线"
        }
        // The bottom layout is hidden for every physician, whatever the online state.
        v_bottom_layout.visibility = View.GONE
    }

    companion object {
        const val EXTRA_PHYSICIAN = "physician"

        fun launch(context: Context, physician: Physician) {
            val intent = Intent(context, PhysicianDetailActivity::class.java)
            // SINGLE_TOP reuses this activity when it is already on top of the task instead of
            // stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The physician goes in as a Serializable, which parseIntent reads back with
            // getSerializableExtra under the same key.
            intent.putExtra(EXTRA_PHYSICIAN, physician)
            context.startActivity(intent)
        }
    }

    override fun gotoMedicineSearchActivity() {
        // Clears earlier inquiry state first, then saves this physician's department (1 when no
        // physician is held) and the TEXT scene before opening patient info input.
        InquiryRepository.resetAll()
        InquiryRepository.saveDepartmentId(mPhysician?.departmentId ?: 1)
        InquiryRepository.saveInquirySceneType(InquiryType.Scene.TEXT)
        PatientInfoInputActivity.launch(PhysicianDetailActivity@ this)
    }

    override fun checkLocationPermission() {
        // Both location permissions are requested together; the first callback starts location,
        // the second closes the loading dialog.
        checkPermissions(
            arrayOf(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ),
            "位置信息",
            "需要您的位置信息授权，用于提供符合地区政策的问诊咨询服务。",
            { startLocation() },
            { dismissLoading() }
        )
    }

    /**
     * Only reached from the permission callback, so the missing-permission lint check is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun startLocation() {
        mLocationClient?.startLocation()
    }

    private fun showLocationErrorDialog() {
        // Closes the loading dialog first, as the other dialog methods below do, so the progress
        // indicator does not stay under the popup.
        dismissLoading()
        XPopup.Builder(mContext)
            .asCustom(MdtBottomDialog.Builder(mContext)
                .setTitle("无法问诊")
                .setMessage("定位异常，请前往手机设置功能中检查定位服务是否正常开启。")
                .setPositiveButton("好的", null as MdtBottomDialog.OnClickListener?)
                .build())
            .show()
    }

    override fun showSelectAddressDialog() {
        dismissLoading()
        XPopup.Builder(mContext)
            .asCustom(MdtBottomDialog.Builder(mContext)
                .setTitle("无法问诊")
                .setMessage("请您先完善药店地址才能问诊哦～")
                .setPositiveButton("去完善") {
                    // Navigates by route path to address selection; no result is awaited, so the
                    // inquiry must be started again afterwards.
                    ARouter.getInstance().build("/jhjk/activity/select_address").navigation()
                }
                .setNegativeButton("取消问诊", null as MdtBottomDialog.OnClickListener?)
                .build())
            .show()
    }

    /**
     * The flags and address are passed unchanged to the dialog, which decides what to show from
     * them.
     */
    override fun showLocationOutsideDialog(isClerk: Boolean, canEdit: Boolean, address: String?) {
        dismissLoading()
        XPopup.Builder(mContext)
            .asCustom(CheckLocationDialog(mContext, isClerk, canEdit, address))
            .show()
    }

}
