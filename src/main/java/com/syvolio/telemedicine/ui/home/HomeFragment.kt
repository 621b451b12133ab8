/*
 * Runs the home screen: it shows banners, a short pharmacist list, department-tabbed physician
 * lists and a reminder bar, all filled from presenter callbacks, and it routes taps into the
 * inquiry flows. Almost every tap first passes the fragment and a callback to
 * KickOutMgr.requestPharmacistCallbackState, and the real action runs inside that callback.
 * Presenter requests are sent from initData, onResume, pull-to-refresh and RefreshHomeEvent, and
 * the results come back through the HomeContract.View overrides. Prescription inquiry follows a
 * fixed chain: a chronic-disease button sets mSelectedInquiryType, checkLocationPermission asks
 * for location, startLocation takes one fix, and the listener sends the coordinates and the three
 * mSelected fields to verifyInquiryConditions. EventBus is registered in onStart and released in
 * onDestroy, together with the location client.
 */
package com.syvolio.telemedicine.ui.home

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.toast.ToastUtils
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Banner
import com.syvolio.telemedicine.data.bean.Home
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.event.RefreshHomeEvent
import com.syvolio.telemedicine.ext.loadCircleImage
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.loadRoundImageRes
import com.syvolio.telemedicine.util.NetworkUtil
import com.syvolio.telemedicine.util.singleClick
import com.syvolio.telemedicine.manager.KickOutMgr
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.dialog.AgreementDialog
import com.syvolio.telemedicine.ui.dialog.CheckLocationDialog
import com.syvolio.telemedicine.ui.dialog.CollectAddressHintDialog
import com.syvolio.telemedicine.ui.dialog.InquiryPayRemindDialog
import com.syvolio.telemedicine.ui.dialog.MdtBottomDialog
import com.syvolio.telemedicine.ui.home.pharmacist.PharmacistsActivity
import com.syvolio.telemedicine.ui.home.physician.PhysicianFiltersActivity
import com.syvolio.telemedicine.ui.home.physician.PhysicianHomeListFragment
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputActivity
import com.syvolio.telemedicine.ui.upload.SelectOrganActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.DimenUtil
import com.syvolio.telemedicine.util.SPUtil
import com.syvolio.telemedicine.util.SpanUtil
import com.syvolio.telemedicine.widget.LazyFragmentPagerAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import kotlinx.android.synthetic.main.fragment_home_new.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * 首页
 */
@SuppressLint("CheckResult")
class HomeFragment : BaseMvpFragment<HomeContract.View, HomePresenter>(), HomeContract.View {
    /**
     * Reminder bar container, resolved in initView. It is nullable, so showRxAbandonTip and
     * hideRxAbandonTip do nothing when it is absent.
     */
    private var vAbandonTipP: ConstraintLayout? = null

    /**
     * Built in initView over mFragments. updateHomeInfo refills that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    private var mPagerAdapter: FragmentStatePagerAdapter? = null

    /**
     * Inquiry parameters read by the location listener when it calls verifyInquiryConditions. They
     * are internal so action classes in this module can set them before the location check starts.
     */
    internal var mSelectedInquiryType = InquiryType.Scene.VIDEO
    internal var mSelectedDepartmentId = 1
    internal var mSelectedMedicineType = 1
    /**
     * Physician pages. Index 0 is always the all-specialties list, and each later index matches
     * one entry of home.physicianTitle, in the same order as the tab titles built in
     * updateHomeInfo.
     */
    private val mFragments = mutableListOf<PhysicianHomeListFragment>()

    /**
     * Created in initView. The listener stops it after every result, so each startLocation call
     * leads to exactly one verification request or one error dialog.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mRxPermissions: RxPermissions? = null
    private var mPermissionsDisposable: Disposable? = null
    /**
     * The last popup shown is kept so the matching show method can return early while it is still
     * on screen, which stops identical dialogs from stacking.
     */
    private var mCollectAddressHintDialog: BasePopupView? = null
    private var mAgreementDialog: BasePopupView? = null

    /**
     * Last type applied by showRxAbandonTip. It is written only when the slide-in animation ends,
     * and the tv_view click reads it to pick a destination. The initial -1 leads to the
     * prescription-history branch.
     */
    var mTipType = -1


    override fun createPresenter() = HomePresenter()

    /**
     * Layout whose views are reached through the synthetic properties imported above, such as
     * v_refresh, v_banners and v_pager.
     */
    override fun getContentViewResId() = R.layout.fragment_home_new
    //小程序的路由地址
    val WECHAT_MINI_PROGRAM_ROUTE = "https://test.host.example/miniProgram?path=/subPage/scanCodeInquiry/pages/index/index?pharmacyId="

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Tries findViewById on the inflated view first and falls back to the synthetic property.
        vAbandonTipP = view.findViewById<ConstraintLayout>(R.id.v_abandon_tip_p) ?: v_abandon_tip_p
        initLayout()

        iv_qr_code.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
            })
        }
        // Pull-to-refresh reloads home info, the reminder and the pharmacy state. Inquiry states
        // load only when CacheUtil.lastKickOut is 0, which is the same guard noPharmacistCallback
        // uses.
        v_refresh.setOnRefreshListener {//it 是RefreshLayout 类型
            mPresenter.requestHomeInfo()
            mPresenter.requestRxAbandonTip()
            mPresenter.requestPharmacyStateInfo()
            if (CacheUtil.lastKickOut == 0L) {
                mPresenter.requestInquiryState()
                mPresenter.requestTextInquiryState()
            }
        }
        //banner
        v_banners.setData(null, null, R.drawable.bg_home_banner_def)
        //banner item
        v_banners.setAdapter { _, itemView, model, _ ->
            val imageView = itemView as ImageView
            // Models are either the Int placeholder drawable passed to setData above, whose click
            // does nothing, or a Banner loaded from its img URL with 8-unit rounded corners.
            when (model) {
                //默认图片
                is Int -> {
                    imageView.loadRoundImageRes(model, 8F)
                    imageView.setOnClickListener { }
                }
                //广告图片
                is Banner -> {
                    imageView.loadRoundImage(model.img, 8F)
                    imageView.setOnClickListener {
                        KickOutMgr.requestPharmacistCallbackState(this, callback = {
                            if (!NetworkUtil.isNetworkConnected(requireContext())) {
                                ToastUtils.show(requireContext(), "网络不给力,请稍后重试~")
                                // Returns only from the callback lambda. The toast is shown and
                                // the banner route is not opened while offline.
                                return@requestPharmacistCallbackState
                            }
                            if (!model.cmd.isBlank()) {
                                ARouter.getInstance().build("/jhjk/activity/banner")
                                        .withString("banner_url", model.cmd)
                                        .navigation()
                            }
                        })
                    }
                }
            }
        }
        //图文咨询
        v_inquiry_text.setOnClickListener {
            // Each action object is built with this fragment and invoked at once as a function.
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                VerifyKickOutShowMedicineAction(this)()
            })
        }
        //视频咨询
        v_inquiry_video.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {

                KickOutVideoInquiryDept1Action(this)()
            })
        }
        //妇科
        v_inquiry_gynaecology.setOnClickListener {
            // The four department tiles all go through goToDepart, which picks the matching
            // video-inquiry action.
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                goToDepart(DepartCate.GYNAECOLOGY)
            })
        }
        //儿科
        v_inquiry_pediatric.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                goToDepart(DepartCate.PEDIATRICS)
            })
        }
        //中医科
        v_inquiry_chinese.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                goToDepart(DepartCate.HBTCM)
            })
        }
        //外科
        v_inquiry_surgery.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                goToDepart(DepartCate.UROLOGICAL_ANDROLOGY)
            })
        }
        //上传处方
        v_btn_upload.setOnClickListener {

            // The global isMDtShow flag is set before the patient input screen opens, so that
            // screen can read it.
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                GlobalParamsMgr.instance.isMDtShow=true//全局控制变量
                gotoPatientInputActivity()
            })
        }

        //问诊医生模块点击区域
        v_physician_layout.setOnClickListener {
            // The whole physician block and its "more" button do the same thing: open the filters
            // screen on PhysicianListMgr.getDefaultTab().
            KickOutMgr.requestPharmacistCallbackState(this, callback = {

                gotoPhysicianFiltersActivity(PhysicianListMgr.getDefaultTab())
            })
        }
        v_physician_btn_more.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                gotoPhysicianFiltersActivity(PhysicianListMgr.getDefaultTab())
            })
        }

        //用药指导模块点击区域
        v_pharmacist_layout.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                gotoPharmacistsActivity()
            })
        }
        v_pharmacist_btn_more.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                gotoPharmacistsActivity()
            })
        }
        //已读停方提醒
        v_btn_read_abandon_tip.setOnClickListener {
            // Marks the reminder read through the presenter, which later answers with
            // showRxAbandonTip or hideRxAbandonTip.
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                mPresenter.readRxAbandonTip()
            })
        }
        //查看提醒
        tv_view.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                when(mTipType){
                    0,2->{
                        ARouter.getInstance().build("/jhjk/activity/rxHistory")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation()
                    }
                    3 -> {
                        GlobalParamsMgr.backFlag=2
                        OpenMiniProgramUtils.openMiniProgram("充值入驻", entrust = false)
                    }
                    5 -> {
                        GlobalParamsMgr.backFlag=2
                        OpenMiniProgramUtils.openMiniProgram("离职转绑", entrust = false)
                    }
                    else->{
                        ARouter.getInstance().build("/jhjk/activity/rxHistory")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation()
                    }
                }
            })
        }
        // Pager pages come from mFragments. The list is empty until updateHomeInfo fills it.
        mPagerAdapter = LazyFragmentPagerAdapter(childFragmentManager, mFragments)
        // Keeps one neighbouring page on each side alive.
        v_pager.setOffscreenPageLimit(1)
        v_pager.adapter = mPagerAdapter


        // Created here, at view setup, rather than lazily inside a click handler.
        mRxPermissions = RxPermissions(this)
        mLocationClient = AMapLocationClient(mContext)
        // errorCode 0 counts as success. A null location or any other code stops the client and
        // shows the location error dialog instead of verifying.
        mLocationClient!!.setLocationListener {
            if (it != null && it.errorCode == 0) {
                Timber.i("定位成功")
                mLocationClient?.stopLocation()
                //校验处方问诊条件
                mPresenter.verifyInquiryConditions(mSelectedDepartmentId, mSelectedMedicineType, mSelectedInquiryType, it.longitude, it.latitude)
            } else {
                mLocationClient?.stopLocation()
                showLocationErrorDialog()
            }
        }
        // Sets the title text once at setup. The presenter can call it again later through the
        // view contract.
        updateSpecialist()
        //版权信息
        tv_copyright.text =
                getString(R.string.home_copyright, DateUtil.formatDate("yyyy"))
        
    }

    /**
     * Pushes the header below the status bar. Example: a 72px status bar at density 3 gives a
     * toolbar of 72 + 44×3 = 204px, title and QR margins of 72 and 72 + 51 = 123px, and a
     * feature-card margin of 72 + 162 = 234px. The casts need tv_title, tv_title_measure and
     * iv_qr_code to sit directly in a CoordinatorLayout and cl_inquiry_feature in a
     * ConstraintLayout; otherwise they throw ClassCastException.
     */
    private fun initLayout() {
        toolbar.layoutParams.height = DimenUtil.getStatusBarHeight(mContext) + DimenUtil.dip2px(mContext, 44F)
        val paramsTitle = tv_title.layoutParams as CoordinatorLayout.LayoutParams
        paramsTitle.topMargin = DimenUtil.getStatusBarHeight(mContext)
        tv_title.layoutParams = paramsTitle
        val paramTitleM = tv_title_measure.layoutParams as CoordinatorLayout.LayoutParams
        paramTitleM.topMargin = DimenUtil.getStatusBarHeight(mContext) + DimenUtil.dip2px(mContext, 17F)
        tv_title_measure.layoutParams = paramTitleM
        val paramQrCode = iv_qr_code.layoutParams as CoordinatorLayout.LayoutParams
        paramQrCode.topMargin = DimenUtil.getStatusBarHeight(mContext) + DimenUtil.dip2px(mContext, 17F)
        iv_qr_code.layoutParams = paramQrCode
        val paramFeatures = cl_inquiry_feature.layoutParams as ConstraintLayout.LayoutParams
        paramFeatures.topMargin = DimenUtil.getStatusBarHeight(mContext) + DimenUtil.dip2px(mContext, 54F)
        cl_inquiry_feature.layoutParams = paramFeatures
    }

    override fun initData() {
        super.initData()
        // Only home info is loaded here. The reminder, address hint and pharmacy state are
        // requested in onResume every time the screen comes back.
        mPresenter.requestHomeInfo()
    
    }
    
    
    /**
     * Presenter callback after the pharmacist-state check. Inquiry states load only when no
     * kick-out time is cached.
     */
    override fun noPharmacistCallback() {
        if (CacheUtil.lastKickOut == 0L) {
            mPresenter.requestInquiryState()
            mPresenter.requestTextInquiryState()
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Runs every time the fragment resumes, so returning from another screen refreshes the
        // pharmacist state, reminder, address hint, pharmacy state and drug limit.
        mPresenter.requestPharmacistCallbackState()
        mPresenter.requestRxAbandonTip()
        mPresenter.requestCollectAddressHint()
        mPresenter.requestPharmacyStateInfo()
        mPresenter.requestChannelDrugMax()
        // The guide is a one-time overlay. Its flag is saved before the guide is shown, so it
        // never reappears, even if it is closed at once.
        val wzkf = SPUtil.get("wzkf_guide_2", false) as Boolean
        if (!wzkf) {//首次进入显示引导
            SPUtil.put("wzkf_guide_2", true)
            // Posting waits until layout has run, so cl_inquiry_feature has real bounds when the
            // guide measures its target.
            tv_title_measure.post {//View加载到窗口完成
                // The highlight is the feature card shrunk by 5dp on each side, raised 40dp and
                // extended 260dp down when the reminder bar is visible, or 181dp down when it
                // isn't, so that it also covers the content below.
                GuideBuilder()
                        .setTargetView(cl_inquiry_feature)
                        .setAlpha(190)
                        .setHighTargetPaddingLeft(-DimenUtil.dip2px(mContext, 5F))
                        .setHighTargetPaddingRight(-DimenUtil.dip2px(mContext, 5F))
                        .setHighTargetPaddingTop(DimenUtil.dip2px(mContext, 40F))
                        .setHighTargetPaddingBottom(DimenUtil.dip2px(mContext,
                                if (vAbandonTipP?.visibility == View.VISIBLE) 260F else 181F))
                        .setHighTargetCorner(20)
                        .setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                            override fun onShown() {
                            }

                            override fun onDismiss() {
                            }
                        })
                        .addComponent(HomeComponent1())
                        .createGuide()
                        .show(activity)
            }
        }
    }

    

    override fun showLoading() {
        showDialog()
    }

    override fun showRefreshing() {
    }

    override fun showCover(){
        showCoverDialog()
    }
    override fun dismissCover(){
        dismissCoverDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    /**
     * Ends the pull-to-refresh animation and closes any loading dialog left open by the same
     * request.
     */
    override fun dismissRefreshing() {
        v_refresh.finishRefresh()
        dismissDialog()
    }

    override fun showInquiryPayDialog(isExcellentInquiry: Boolean) {
        // Both buttons get action objects that carry isExcellentInquiry and this fragment; the
        // left one uses the non-excellent action and the right one the excellent action.
        XPopup.Builder(mContext).asCustom(InquiryPayRemindDialog(mContext, isExcellentInquiry).apply {
            setOnLeftListener(InquiryPayDialogNonExcellentAction(isExcellentInquiry, this@HomeFragment))
            setOnRightListener(InquiryPayDialogExcellentAction(isExcellentInquiry, this@HomeFragment))
        }).show()
    }
    
    override fun gotoPhysicianFiltersActivity(defaultTab: Int) {
        // activity?.let skips the launch when the fragment is detached, instead of crashing.
        activity?.let {
            PhysicianFiltersActivity.launch(it, defaultTab)
        }
    }
    
    override fun gotoPharmacistsActivity() {
        activity?.let {
            PharmacistsActivity.launch(it)
        }
    }

    /**
     * 科室问诊入口：妇科(5)、儿科(6)为视频西药问诊，中医科为中药(科室3)，泌尿男科为外科(科室2)
     */
    private fun goToDepart(depart: DepartCate) {
        when (depart) {
            // Each branch builds the department's action with this fragment and invokes it right
            // away.
            DepartCate.GYNAECOLOGY -> KickOutVideoInquiryDept5Action(this)()
            DepartCate.PEDIATRICS -> KickOutVideoInquiryDept6Action(this)()
            DepartCate.HBTCM -> KickOutVideoInquiryDept3Action(this)()
            DepartCate.UROLOGICAL_ANDROLOGY -> KickOutVideoInquiryDept2Action(this)()
        }
    }

    override fun gotoPatientInputActivity() {
        activity?.let {
            PatientInfoInputActivity.launch(it)
        }
    }
    
    override fun gotoSelectOrganActivity(mAutoPrescriptions: Boolean) {
        activity?.let {
            SelectOrganActivity.launch(it, mAutoPrescriptions)
        }
    }
    
    override fun gotoChatActivity(inquiryState: InquiryState) {
        // The three chat routes share NEW_TASK | CLEAR_TOP | SINGLE_TOP, which reuses an existing
        // chat screen. The text route stores its state under "text_inquiry_state" instead of
        // "inquiry_state", so the receiving screen must read the matching key.
        ARouter.getInstance().build("/jhjk/activity/chat")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withSerializable("inquiry_state", inquiryState)
                .navigation()
    }
    
    override fun gotoConsultChatActivity(inquiryState: InquiryState) {
        ARouter.getInstance().build("/jhjk/activity/consult/chat")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withSerializable("inquiry_state", inquiryState)
                .navigation()
    }
    
    override fun gotoTextChatActivity(inquiryState: TextInquiryState) {
        ARouter.getInstance().build("/jhjk/activity/text/chat")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withSerializable("text_inquiry_state", inquiryState)
                .navigation()
    }
    
    /**
     * 刷新首页信息
     */
    override fun updateHomeInfo(home: Home) {
        // An empty banner list hides the carousel entirely instead of showing the placeholder set
        // in initView.
        if (home.banners.isEmpty()) {
            v_banners.visibility = View.GONE
        } else {
            v_banners.visibility = View.VISIBLE
            v_banners.setData(home.banners, null)
        }

        if (home.pharmacists.isEmpty()) {
            v_pharmacist_layout.visibility = View.GONE
        } else {
            v_pharmacist_layout.visibility = View.VISIBLE
            // At most three pharmacists are shown: five from the server give 3 rows, two give 2.
            v_pharmacist_list.adapter = HomePharmacistAdapter(this, home.pharmacists.take(3))
        }

        // The physician block is shown on every refresh, even when physicianTitle is empty, which
        // leaves only the all-specialties tab.
        v_physician_layout.visibility = View.VISIBLE
        // Pages and tab titles are rebuilt in the same order. For physicianTitle [A, B] this gives
        // 3 pages (all, A, B) and the titles ["全部", "A", "B"], so tab index i shows page i.
        mFragments.clear()
        mFragments.add(PhysicianHomeListFragment.newInstance(PhysicianHomeListFragment.SPECIAL_ALL, null))
        for (department in home.physicianTitle) {
            mFragments.add(PhysicianHomeListFragment.newInstance(
                    PhysicianHomeListFragment.SPECIAL_NONE, department))
        }
        mPagerAdapter?.notifyDataSetChanged()
        val departments = arrayListOf<String>()
        departments.add("全部")
        for (department in home.physicianTitle) {
            departments.add(department.name)
        }
        // The titles array must be exactly as long as mFragments, or the tabs and pages drift
        // apart.
        v_filters.setViewPager(v_pager, departments.toTypedArray())
        // Every refresh returns the pager to the all-specialties tab.
        v_pager.setCurrentItem(0)
            //首页底部
            var prescriptionNum = home.homeIndexCount.prescriptionNum
            // A null or blank count from the server is replaced by a fixed display string, so the
            // footer never shows an empty number.
            prescriptionNum = if (prescriptionNum.isNullOrBlank()) "29,657,054" else prescriptionNum
            var patient = home.homeIndexCount.patient
            patient = if (patient.isNullOrBlank()) "30,549,713" else patient
            // The two counts are rendered as HTML in a highlight colour on two lines, split by the
            // br tag.
            tv_bottom_tips.text =
                SpanUtil.fromHtml("累计开具<font color='#1E9FFF'> ${prescriptionNum}</font>张处方<br>"+
                        "总共服务<font color='#1E9FFF'> ${patient}</font>位患者")
    }

    //检查定位权限
    override fun checkLocationPermission() {
        // Asks for coarse and fine location together. If granted, one location fix starts; if
        // refused, the loading dialog closes and the flow stops.
        checkPermissions(
                arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ),
                "位置信息",
                "需要您的位置信息授权，用于提供符合地区政策的问诊咨询服务。",
                {
                    startLocation()
                }, {
                    dismissLoading()
                })
    }

    private fun startLocation() {
        mLocationClient?.startLocation()
    }

    /**
     * 定位失败
     */
    private fun showLocationErrorDialog() {
        // Closes the progress dialog first so the error dialog isn't left underneath it.
        dismissLoading()//消除局部进度条
        XPopup.Builder(mContext)
                .asCustom(MdtBottomDialog.Builder(mContext)
                        .setTitle("无法问诊")
                        .setMessage("定位异常，请前往手机设置功能中检查定位服务是否正常开启。")
                        .setPositiveButton("好的", null as MdtBottomDialog.OnClickListener?)
                        .build()
                ).show()
    }

    /**
     * 提示完善药店地址
     */
    override fun showSelectAddressDialog() {
        dismissLoading()
        // A logged-in clerk only gets an explanation, because the address can't be completed from
        // that account. Otherwise the dialog offers a button to the address selection route, and
        // "cancel" just closes it.
        if (CacheUtil.getClerk() != null) {
            XPopup.Builder(mContext)
                    .asCustom(MdtBottomDialog.Builder(mContext)
                            .setTitle("无法问诊")
                            .setMessage("请使用【药店账号】登录并完善药店地址才能问诊哦")
                            .setPositiveButton("好的，我知道了", null as MdtBottomDialog.OnClickListener?)
                            .build()
                    ).show()
        } else {//未完善地址
            XPopup.Builder(mContext)
                    .asCustom(MdtBottomDialog.Builder(mContext)
                            .setTitle("无法问诊")
                            .setMessage("请您先完善药店地址才能问诊哦～")
                            .setPositiveButton("去完善") {
                                //跳转到选择地址页面
                                ARouter.getInstance().build("/jhjk/activity/address/select")
                                        .navigation()
                            }
                            .setNegativeButton("取消问诊", null as MdtBottomDialog.OnClickListener?)
                            .build()
                    ).show()
        }
    }

    /**
     * The clerk flag, the edit permission and the stored address go to CheckLocationDialog, which
     * decides what to show.
     */
    override fun showLocationOutsideDialog(isClerk: Boolean, canEdit: Boolean, address: String?) {
        dismissLoading()
        XPopup.Builder(mContext)
                .asCustom(CheckLocationDialog(mContext, isClerk, canEdit, address))
                .show()
    }
    
    /**
     * 显示是否开通慢病问诊
     */
    override fun showChronicDiseaseInquiry(visible: Boolean) {
        // Listeners are attached on every call, whatever the visibility. Each button sets the
        // inquiry scene and then starts the permission, location and verification chain.
        dismissLoading()
        v_img_chronic_disease.visibility = if (visible) View.VISIBLE else View.GONE
        //视频问诊慢病普通处方
        text_video_disease.singleClick {
            mSelectedInquiryType = InquiryType.Scene.VIDEO
            checkLocationPermission()
        }
    
        text_text_disease.singleClick {
            mSelectedInquiryType = InquiryType.Scene.TEXT
            checkLocationPermission()
        }
    }
    
    /**
     * 卓越问诊
     */
    override fun showExcellentInquiry(visible: Boolean) {
        // The click listener is attached even when the slogan is hidden. When tapped, it checks
        // the network and opens chat with the state from InquiryManager.getChatInquiryState().
        v_img_slogan.visibility = if (visible) View.VISIBLE else View.GONE
        v_img_slogan.setOnClickListener {
            KickOutMgr.requestPharmacistCallbackState(this, callback = {
                if (!NetworkUtil.isNetworkConnected(requireContext())) {
                    ToastUtils.show(requireContext(), "网络不给力,请稍后重试~")
                    return@requestPharmacistCallbackState
                }
                gotoChatActivity(InquiryManager.getChatInquiryState())
            })
        }
    }

    /**
     * 服务协议
     */
    override fun showAgreement() {
        // Only one agreement dialog can exist at a time. Back and outside taps are disabled, so it
        // closes only through submit, which reports agreement to the presenter.
        if (mAgreementDialog?.isShow == true) {
            return
        }
        mAgreementDialog = XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(AgreementDialog(mContext)
                        .setOnSubmitListener {
                            mPresenter.agreeAgreement()
                        })
                .show()
    }

    /**
     * 快问快答或便捷问药
     */
    override fun updateSpecialist() {
        // Both title views get the same text, so the measuring view stays the same size as the
        // visible title.
        if (CacheUtil.specialistShown) {
            tv_title.text = getString(R.string.home_inquiry_quick)
            tv_title_measure.text = getString(R.string.home_inquiry_quick)
        } else {
            tv_title.text = getString(R.string.home_inquiry_convenience)
            tv_title_measure.text = getString(R.string.home_inquiry_convenience)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible. EventBus throws on a second
        // register of the same subscriber, so the check is needed. Unregistering happens only in
        // onDestroy, so events still arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
        mPermissionsDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshHomeEvent) {
        // Delivered on the main thread, since updateHomeInfo touches views.
        mPresenter.requestHomeInfo()
    }

    /**
     * 未处理处方单
     */
    override fun showRxAbandonTip(type: Int) {
        // Slides the bar from its current translationX back to 0 over 100ms, and only then applies
        // the type. Example: type 0 shows the bar with home_rx_abandon_tip and hides tv_view. Type
        // 7, or any unknown type, hides the bar and clears the text.
        vAbandonTipP?.let {
            val animator = ObjectAnimator.ofFloat(it, "translationX",
                    it.translationX, 0F)
            animator.duration = 100L
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The update is skipped if any of these views resolves to null when the
                    // animation ends, for example when the view is no longer present.
                    if (v_abandon_tip_message != null && tv_view != null && vAbandonTipP != null) {
                        // Recorded only here, so a tv_view tap always acts on the type the bar is
                        // currently showing.
                        mTipType = type
                        val message = when (type) {
                            -1 -> {//首页显示待开方的订单
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.VISIBLE
                                "您有待开方的订单，请前往处理"
                            }
                            0 -> {
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.GONE
                                getString(R.string.home_rx_abandon_tip)
                            }
                            1 -> {
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.GONE
                                getString(R.string.home_rx_modify_tip)
                            }
                            2 -> {
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.VISIBLE
                                getString(R.string.home_rx_rejected_tip )
                            }
                            3 -> {
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.VISIBLE
                                "您有药师入驻审核通过"
                            }
                            4 -> {
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.VISIBLE
                                "您有药师入驻审核驳回"
                            }
                            5 -> {
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.VISIBLE
                                "您有药师换绑审核通过"
                            }
                            6 -> {
                                vAbandonTipP?.visibility = View.VISIBLE
                                tv_view.visibility = View.VISIBLE
                                "您有药师换绑审核驳回"
                            }
                            else->{
                                vAbandonTipP?.visibility = View.GONE
                                ""
                            }
                        }
                        v_abandon_tip_message.text = message
                    }
                }
                override fun onAnimationCancel(animator: Animator) {
                }
                override fun onAnimationStart(animator: Animator) {
                }
            })
            animator.start()
        }
    }

    /**
     * 显示采集地址提醒
     */
    override fun showCollectAddressHint(message: String) {
        if (mCollectAddressHintDialog?.isShow == true) {
            return
        }
        val collectAddressHintDialog = CollectAddressHintDialog(mContext)
        collectAddressHintDialog.isClerkLogin(CacheUtil.getClerk() != null)
        collectAddressHintDialog.setHintMessage(message)
        mCollectAddressHintDialog = XPopup.Builder(mContext)
                .asCustom(collectAddressHintDialog)
                .show()
    }



    /**
     * Slides the bar right by its own width, for example to translationX 1000 for a 1000px bar,
     * then sets it to GONE. showRxAbandonTip animates from that offset back to 0.
     */
    override fun hideRxAbandonTip() {
        vAbandonTipP?.let {
            val animator = ObjectAnimator.ofFloat(it, "translationX",
                    it.translationX, it.width.toFloat())
            animator.duration = 100L
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    vAbandonTipP?.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            animator.start()
        }
    }

    /**
     * 保存药店二维码到相册
     */
    fun saveQrCode(bitmap: Bitmap?) {
        // A null bitmap returns without a toast or a file.
        if (bitmap == null) {
            return
        }
        // The timestamp in the name keeps each save from overwriting the last one.
        val file = File(getFilePath("pharmacy_qrcode_" + System.currentTimeMillis() + ".png"))
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(file)
            // The quality value 100 is ignored for lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            // Success is reported after the flush, before the media scan finishes.
            ToastUtils.show(mContext, "保存成功")
            // After the scan, the file is also inserted into MediaStore. A scan broadcast is sent
            // only when the insert returns a URI.
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null) { path, _ ->
                val uriString: String? = MediaStore.Images.Media.insertImage(mContext.contentResolver, path,
                        "pharmacy_qrcode_" + System.currentTimeMillis(),
                        "星禾药店二维码")
                if (uriString != null) {
                    mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uriString)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(mContext, "图片保存失败，请重试")
        } finally {
            // Errors during close are logged only, so they don't replace the earlier success or
            // failure toast.
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getFilePath(filename: String): String {
        // Uses external cache when available and falls back to internal cache. requireActivity
        // throws if the fragment is detached.
        val cacheDir = requireActivity().externalCacheDir ?: requireActivity().cacheDir
        val dir = File(cacheDir.path + "/image/pharmacy_qrcode/")
        if (!dir.exists()) {
            // Creates the whole directory chain on first use.
            dir.mkdirs()
        }
        return File(dir, filename).path
    }



    /**
     * A nested class, not an inner one, so it gets the fragment explicitly and uses it only for
     * the kick-out check. It reuses the physician item layout for pharmacist rows.
     */
    class HomePharmacistAdapter(homeFragment: HomeFragment, data: List<Pharmacist>) : BaseQuickAdapter<Pharmacist, BaseViewHolder>(R.layout.item_fragment_home_physician, data) {
        /**
         * Holds the fragment, not an Android Context.
         */
        var context: HomeFragment? = homeFragment

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: Pharmacist?) {
            // Null items are left unbound, and their rows keep whatever the recycled view showed
            // before.
            if (item == null) {
                return
            }

            val view = helper.getView<ImageView>(R.id.avatar)
            view.loadCircleImage(item.avatar, R.drawable.img_home_avatar_placeholder)
            helper.setText(R.id.name, item.name)
            helper.setText(R.id.title, item.title)

            // A tap sends the pharmacist's department, inquirer, specialist id, name and private
            // price as route extras to the consult screen.
            helper.itemView.setOnClickListener {
                KickOutMgr.requestPharmacistCallbackState(context!!, callback = {
                    ARouter.getInstance().build("/jhjk/activity/pharmacists/consult")
                            .withInt("departmentId", item.depId)
                            .withString("inquirer", item.inquirer)
                            .withLong("specialistId", item.specialist)
                            .withString("inquirerName", item.name)
                            .withDouble("appointmentPrivatePrice", item.appointmentPrivatePrice)
                            .navigation()
                })
            }
        }
    }
}
