/*
 * Builds a profile screen for a pharmacy account: a header with merchant, login and role text and
 * a service expiry line, a grid of service shortcuts, a promotional banner, and links to settings,
 * messages, contact pages and ERP account binding. Data takes two routes. getData runs from
 * initData, pull-to-refresh and each onResume; it decides from the cached account services whether
 * the remote service section is shown and asks the view model for profile and expiry data.
 * initObserve receives those results and hands a successful profile to initMine, which fills the
 * header, writes fields back into the cached login info and rebuilds the shortcut list that
 * inquiryServiceClick routes to activities. AccountManager and CacheUtil supply role type and
 * pharmacy state throughout.
 */
package com.garneno.mdt.employee.mine

import android.content.Intent
import android.text.Layout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.activity.SettingActivity
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.bean.EmployeeMineBean
import com.garneno.mdt.common.bean.ErpType
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.copy
import com.garneno.mdt.databinding.NewMineFragmentBinding
import com.garneno.mdt.employee.H5Activity
import com.garneno.mdt.employee.mine.contactus.ContactUsActivity
import com.garneno.mdt.erpInfo.bean.ErpAccDate
import com.garneno.mdt.erpInfo.bean.ErpAccInfo
import com.garneno.rzui.badge.DisplayUtil
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.bottomdialog.showBottomPopup
import com.garneno.rzui.toast.ToastUtils
import com.garneno.rzui.uidemo.banner.RectIndicator
import com.syvolio.telemedicine.ui.pharmacy.PharmacyInfoActivity
import com.syvolio.telemedicine.ui.review.ReviewPartyActivity
import com.syvolio.telemedicine.ui.user.chronicdisease.ChronicDiseasePrescriptionActivity
import com.syvolio.telemedicine.ui.user.contract.ContractInfoActivity
import com.syvolio.telemedicine.ui.user.pharmacist.PharmacistManagerActivity
import com.syvolio.telemedicine.ui.user.record.InquiryRecordFiltersActivity2
import com.syvolio.telemedicine.ui.user.record.NewRegisterRecordFilterActivity
import com.syvolio.telemedicine.ui.user.record.RxRecordFiltersActivity
import com.syvolio.telemedicine.ui.user.record.preopenorder.PreOpenOrderActivity
import com.syvolio.telemedicine.ui.user.rxprint.PrintRxActivity
import com.syvolio.telemedicine.ui.user.staff.StaffInfoActivity
import com.syvolio.telemedicine.ui.user.staff.StaffManagerActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.youth.banner.adapter.BannerAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.garneno.mdt.common.bean.MsgIsUnReadModel
import com.garneno.mdt.erpInfo.bean.ErpBindListFromMdt

/**
 * Inflates new_mine_fragment through the binding base class; the base class supplies mBinding,
 * mContext, the loading dialog and the initView/initData hooks overridden here.
 */
class NewMineFragment : BaseBindingImmersionFragment<NewMineFragmentBinding>(R.layout.new_mine_fragment) {


    companion object {

        fun newInstance(): NewMineFragment {
            return NewMineFragment()
        }
    }

    /**
     * Fragment-scoped view model. Its uiState and expireTimeState LiveData are observed in
     * initObserve, and getMine/requestExpireTime are triggered from getData.
     */
    private val viewModel by viewModels<NewMineViewModel>()

    /**
     * Built on first access only, so the tip layout is inflated once and the same popup is reused
     * on every banner click. customView is force-unwrapped because tipView is passed as the
     * popup's custom view just above.
     */
    val ycylDialog by lazy {

        val tipView =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_service_tip, null, false)
        showBottomPopup(
            requireContext(),
            "开通远程医疗",
            "确定",
            "",
            "",
            {},
            {},
            false, true, tipView
        ).apply {
            val customView = this.view.contentLayout.customView!!
            customView.findViewById<ImageView>(R.id.iv_service_tip1)
                .setImageResource(R.drawable.icon_ycyl_tip1)
            customView.findViewById<ImageView>(R.id.iv_service_tip2)
                .setImageResource(R.drawable.icon_ycyl_tip2)
            customView.findViewById<ImageView>(R.id.iv_service_tip3)
                .setImageResource(R.drawable.icon_ycyl_tip3)
            customView.findViewById<TextView>(R.id.tv_service_tip1).text =
                "400+医生极速问诊开方，规范药店处方药销售环节"
            customView.findViewById<TextView>(R.id.tv_service_tip2).text =
                "专业药师在线审方，改善执业药师资源紧张的现状"
            customView.findViewById<TextView>(R.id.tv_service_tip3).text =
                "用药指导、咨询让患者快速便捷得到专业性的建议，提升药品销量"
            // The copy button copies the text of the tv_service_addr view from the same tip
            // layout.
            customView.findViewById<TextView>(R.id.tv_service_addr_copy).setOnClickListener {
                customView.findViewById<TextView>(R.id.tv_service_addr).copy()
            }
        }
    }

    /**
     * Holds the last shortcut list built by initMine; it starts empty until a profile arrives.
     */
    private var mInquiryServiceData: List<InquiryService> = ArrayList()
    /**
     * Clicks read the item back from the adapter's own data by position and cast it, so the
     * adapter must only ever be filled with InquiryService items.
     */
    private val mInquiryServiceAdapter = InquiryServiceAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            inquiryServiceClick(adapter.data[position] as InquiryService)
        }
    }

    /**
     * Wires every static click listener once. initObserve is called after the try block, so
     * observers are registered even if wiring a listener throws.
     */
    override fun initView() {
        try {
            mBinding.rvInquiryService.adapter = mInquiryServiceAdapter
            mBinding.banner.addBannerLifecycleObserver(this)
            mBinding.ivSetting.setOnClickListener {
                startActivity(Intent(mContext, SettingActivity::class.java))
            }

            // Opens the message centre as a relative H5 path inside H5Activity with its header
            // hidden.
            mBinding.ivMsg.setOnClickListener {
                val intent = Intent(requireContext(), H5Activity::class.java)
                val url = "/dist/hybridApp/orderReminder/index?hideHead=1"
                intent.putExtra("url", url)
                intent.putExtra("title", "消息中心")
                intent.putExtra("hideHead", true)
                startActivity(intent)
            }

            // Starts by intent action rather than by class, so the target is whatever activity
            // declares that action; the contactUs extra is the only data passed.
            mBinding.ivContactUs.setOnClickListener {
                val intent = Intent()
                intent.setAction("com.garneno.action.H5ACTIVITY")
                intent.putExtra("contactUs", true)
                mContext.startActivity(intent)
            }

            mBinding.tvPrintRx.setOnClickListener {
                PrintRxActivity.launch(mContext)
            }

            mBinding.tvNewRegisterRecord.setOnClickListener {
                NewRegisterRecordFilterActivity.launch(mContext)
            }

            mBinding.tvRxDrugRecord.setOnClickListener {
                ToastUtil.showToast(requireActivity(), "功能完善中，请用电脑端进行处方药登记")
            }

            // Navigates by ARouter path, so this compiles without a direct reference to the target
            // activity class.
            mBinding.tvReviewers.setOnClickListener {
                ARouter.getInstance().build("/mdt/boss/ReviewersSettingActivity").navigation()
            }
            mBinding.tvService.setOnClickListener { ContactUsActivity.launch(mContext) }
            mBinding.tvYcylProcess.setOnClickListener { jumpYcylProcess() }
            // Fetches the ERP bindings before deciding where to go, showing the loading dialog
            // until either callback hides it.
            mBinding.tvErpAccBind.setOnClickListener {
                showLoadingDialog()
                HttpNetwork.getErpBindList(OnRequestSuccess<ErpBindListFromMdt> {
                    hideLoadingDialog()
                    // Only fully bound LS/WD ERP accounts count as opened
                    if (it.data.isNullOrEmpty()
                        || it.data?.filter { bind ->
                            (bind.source == ErpType.LSERP.mdtKey || bind.source == ErpType.WDERP.mdtKey)
                                    && !TextUtils.isEmpty(bind.erpAgentId)
                                    && !TextUtils.isEmpty(bind.erpAgentName)
                                    && !TextUtils.isEmpty(bind.erpLoginName)
                        }.isNullOrEmpty()
                    ) {
                        // No fully bound LS or WD account was found. The popup is shown and the
                        // bind list page is not opened.
                        showBasicPopup(
                            context = mContext,
                            title = "开通后，即可查看审批ERP等工作事项",
                            negativeText = "取消",
                            positiveText = "去开通",
                            doNegative = {
                            }
                        )
                        return@OnRequestSuccess
                    }
                    // Both ERP slots start null. The loop skips entries missing fields, so only
                    // fully bound ones are saved. If a source appears more than once, the last
                    // entry wins.
                    val erpAccDate = ErpAccDate(null, null)
                    for (bindInfo in it.data!!) {
                        if (TextUtils.isEmpty(bindInfo.erpAgentId) || TextUtils.isEmpty(bindInfo.erpAgentName)
                            || TextUtils.isEmpty(bindInfo.erpLoginName)) continue
                        when (bindInfo.source) {
                            ErpType.LSERP.mdtKey -> {
                                AccountManager.getInstance()
                                    .savaErpBindInfo(bindInfo, ErpType.LSERP)
                                erpAccDate.LsErpUserInfo = ErpAccInfo(
                                    1,
                                    bindInfo.erpAgentName,
                                    bindInfo.erpLoginName,
                                )
                            }

                            ErpType.WDERP.mdtKey -> {
                                AccountManager.getInstance()
                                    .savaErpBindInfo(bindInfo, ErpType.WDERP)
                                erpAccDate.WdErpUserInfo = ErpAccInfo(
                                    1,
                                    bindInfo.erpAgentName,
                                    bindInfo.erpLoginName,
                                )
                            }
                        }
                    }
                    // The bind list page receives the collected slots as a Parcelable; a slot
                    // stays null when no complete entry for that source exists.
                    ARouter.getInstance().build("/mdt/erpInfo/bind/ErpBindListActivity")
                        .withParcelable("erpAccData", erpAccDate)
                        .navigation()
                }, OnRequestException { msg, _ ->
                    hideLoadingDialog()
                    // Failure only toasts when the message is non-empty; either way the loading
                    // dialog is already hidden.
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.show(requireActivity(), msg)
                    }
                })
            }
            // Pull-to-refresh reloads without asking for the loading flag; the refresh indicator
            // is stopped in initObserve once uiState stops loading.
            mBinding.refreshLayout.setOnRefreshListener {
                getData(false)
            }
        } catch (e: Exception) {
        }
        initObserve()
    }

    /**
     * Maps a shortcut type to its screen. Types with no branch fall through to the empty else and
     * do nothing.
     */
    private fun inquiryServiceClick(data: InquiryService) {
        when (data.type) {
            InquiryServiceEnum.WZJL -> {
                // The record screen is opened filtered to today's date, formatted as
                // year-month-day in the device locale.
                val str = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                InquiryRecordFiltersActivity2.launch(mContext, str, "")
            }

            InquiryServiceEnum.CFJL -> {
                val str = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                // Today's date is passed as both ends of the range, so the list opens on a single
                // day.
                RxRecordFiltersActivity.launch(mContext, str, str, false)
            }

            InquiryServiceEnum.DYGL,
            InquiryServiceEnum.QMWH -> {
                // roleType 2 gets its own staff info page; every other role gets the staff
                // manager. This matches initMine showing QMWH for role 2 and DYGL otherwise.
                if (AccountManager.getInstance().roleType == 2) {
                    StaffInfoActivity.launch(mContext)
                } else {
                    StaffManagerActivity.launch(mContext)
                }
            }

            InquiryServiceEnum.FWXX -> {
                ContractInfoActivity.launch(mContext)
            }

            InquiryServiceEnum.YDXX -> {
                // Here the boss check reads roleId from the stored login info, while initMine's
                // equivalent checks use roleType; both treat 0 and 3 as the privileged values.
                val isBoss = AccountManager.getInstance().loginInfo.data.roleId == 0 ||
                        AccountManager.getInstance().loginInfo.data.roleId == 3
                PharmacyInfoActivity.launch(requireActivity(), isBoss)
            }

            InquiryServiceEnum.SFTZ -> {
                ReviewPartyActivity.launch(mContext)
            }

            InquiryServiceEnum.YKFDD -> {
                PreOpenOrderActivity.launch(mContext)
            }

            InquiryServiceEnum.MBCF -> {
                ChronicDiseasePrescriptionActivity.launch(mContext)
            }

            InquiryServiceEnum.YSGL->{
                PharmacistManagerActivity.launch(mContext)
            }

            else -> {}
        }
    }

    private fun jumpYcylProcess() {
        val intent = Intent(requireContext(), H5Activity::class.java)
        // Unlike the message-centre entry, which passes a path, this passes a full address and
        // sets isNotSplicedHost.
        intent.putExtra("url",  "https://service.example/h5inquiry/view/introduce.html?hideHead=1")
        intent.putExtra("isNotSplicedHost", true)
        intent.putExtra("hideHead", true)
        startActivity(intent)
    }

    /**
     * The first load passes the default isShow = true, so the loading dialog may appear; refreshes
     * and resumes pass false.
     */
    override fun initData() {
        getData()
    }

    /**
     * Starts the profile request and the unread check, then sets visibility from local account
     * state without waiting for either response.
     */
    private fun getData(isShow: Boolean = true) {
        viewModel.getMine(isShow)
        updateMsgCount()
        var flag = false
        // flag becomes true when any account service has code "ycyl" (case-insensitive),
        // enableStatus 1, and the Jhjk login succeeded. Duplicate entries cannot turn it back off.
        AccountManager.getInstance().accountService?.forEach {
            if (it?.serviceCode?.lowercase(Locale.getDefault()) == "ycyl") {
                if (it.enableStatus == 1 && AccountManager.getInstance().isLoginJhjkSuccess) {
                    flag = true
                }
            }
        }
        // Only here is the expiry requested. The else branch also hides the merchant name and both
        // role rows, and initMine later reads clWzfw's visibility to decide the role row.
        if (flag && AccountManager.getInstance().isLoginJhjkSuccess) {
            viewModel.requestExpireTime()
            mBinding.clWzfw.visibility = View.VISIBLE
        } else {
            mBinding.clWzfw.visibility = View.GONE
            mBinding.tvMerchantName.visibility = View.INVISIBLE
            mBinding.llRole.visibility = View.GONE
            mBinding.llRoleBottom.visibility = View.GONE
        }
        // Banner images collect here. The promotion image is added only when the service is not
        // enabled, so an enabled account gets an empty list.
        val data = ArrayList<Int>()
        if (flag) {
            mBinding.tvYcylProcess.visibility = View.VISIBLE
            mBinding.tvNewRegisterRecord.visibility = View.VISIBLE
            mBinding.tvPrintRx.visibility = View.VISIBLE
        } else {
            mBinding.tvYcylProcess.visibility = View.GONE
            data.add(R.drawable.img_banner_ycyl)
            mBinding.tvNewRegisterRecord.visibility = View.GONE
            mBinding.tvPrintRx.visibility = View.GONE
        }
        mBinding.tvPrint.visibility = View.GONE
        // A new adapter and indicator are installed on every getData call, replacing the previous
        // ones.
        mBinding.banner.setAdapter(ImageAdapter(data))
            .setIndicator(RectIndicator(requireContext()))
        // For example, an enabled service leaves data empty and the banner is GONE; otherwise it
        // shows the single promotion image.
        mBinding.banner.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Inner class so its click handler can reach the fragment's ycylDialog.
     */
    inner class ImageAdapter(dataList: List<Int>) :
        BannerAdapter<Int, ImageHolder>(dataList) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
            // Each page is a plain full-size ImageView stretched with FIT_XY; no layout is
            // inflated.
            val imageView = ImageView(parent!!.context)

            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_XY

            return ImageHolder(imageView)
        }

        override fun onBindView(holder: ImageHolder?, data: Int?, position: Int, size: Int) {
            // data is the drawable id itself, so binding and click dispatch both key on the
            // resource id. Only the promotion image has a click action.
            holder?.imageView?.setImageResource(data!!)
            holder?.imageView?.setOnClickListener {
                when (data) {
                    R.drawable.img_banner_ycyl -> {
                        ycylDialog.show()
                    }

                }
            }
        }


    }

    /**
     * The cast assumes the holder's view is the bare ImageView created in onCreateHolder.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view as ImageView
    }

    /**
     * Observers use the fragment itself as lifecycle owner.
     */
    private fun initObserve() {
        viewModel.uiState.observe(this, {
            // When loading ends, the dialog is hidden and any pull-to-refresh spinner is stopped,
            // whether the request succeeded or failed.
            if (it.isLoading) showLoadingDialog() else {
                hideLoadingDialog();
                mBinding.refreshLayout.finishRefresh();
            }
            it.isSuccess?.let { d ->
                initMine(d)
            }
            it.isError?.let { msg ->
                ToastUtils.show(requireActivity(), msg)
            }
        })
        // A success value is the text shown as the expiry line; any error hides the line instead
        // of showing the message.
        viewModel.expireTimeState.observe(this, {
            it.isSuccess?.let { msg ->
                mBinding.tvExpire.visibility = View.VISIBLE
                mBinding.tvExpire.text = msg
            }
            if (it.isError != null) {
                mBinding.tvExpire.visibility = View.GONE
            }
        })
    }

    /**
     * Returns early without touching the UI or cache when there is no stored login info to update.
     */
    private fun initMine(data: EmployeeMineBean.Data) {
        val loginInfo = AccountManager.getInstance().loginInfo
        if (loginInfo == null || loginInfo.data == null) {
            return
        }
        // Names longer than 12 characters are cut to the first 12 plus "..." (a 15-character name
        // shows as 12 characters and the dots). An empty name becomes an empty string.
        mBinding.tvUserName.text =
            (if (TextUtils.isEmpty(data.merchantName)) "" else data.merchantName)?.let {
                if (it.length > 12) String.format("%s...", it.subSequence(0, 12)) else it
            }

        // The role row shows only while the service section is visible and a role name exists.
        // Names containing the admin or store-manager words are relabelled with the main-account
        // text.
        if (mBinding.clWzfw.visibility != View.GONE && !TextUtils.isEmpty(data.roleName)) {
            mBinding.llRole.visibility = View.VISIBLE
            mBinding.tvRole.text = if (data.roleName.contains("管理员") || data.roleName.contains("店长")) {
                "主账号"
            } else {
                data.roleName
            }
        } else {
            mBinding.llRole.visibility = View.INVISIBLE
        }


        // roleType 0 and 3 see the login account from the cached pharmacy; other roles see the
        // clerk name.
        if (AccountManager.getInstance().roleType == 3 || AccountManager.getInstance().roleType == 0) {
            mBinding.tvMerchantName.text =
                "登陆账号：" + CacheUtil.getPharmacy()?.account
            val paint = mBinding.tvMerchantName.paint
            val width = Layout.getDesiredWidth(
                mBinding.tvMerchantName.text.toString(),
                0,
                mBinding.tvMerchantName.text.length,
                paint
            )

            // The threshold sums to 224 dp. For example, a login label measuring 250 dp moves the
            // role from the side row to the bottom row and caps the name at 300 dp, while a 200 dp
            // label keeps the layout set above.
            if (DisplayUtil.px2dp(context, width) > 16 + 100 + 32 + 50 + 16 + 10) {
                if (TextUtils.isEmpty(data.roleName)) {
                    mBinding.llRoleBottom.visibility = View.INVISIBLE
                } else {
                    mBinding.llRole.visibility = View.INVISIBLE
                    mBinding.llRoleBottom.visibility = View.VISIBLE
                    mBinding.tvRoleBottom.text =
                        if (data.roleName.contains("管理员") || data.roleName.contains("店长")) {
                            "主账号"
                        } else {
                            data.roleName
                        }
                }

                mBinding.tvMerchantName.maxWidth =
                    DisplayUtil.dp2px(context, 300f)
            }

        } else {
            // Clerk names longer than 10 characters are cut to 10 plus "...".
            mBinding.tvMerchantName.text =
                if (data.clerkName.length > 10) String.format(
                    "%s...",
                    data.clerkName.subSequence(0, 10)
                ) else data.clerkName
        }

        // Fields fetched here are written back into the cached login info and persisted.
        // tvUserName above was filled from the fetched merchantName, which is saved here as
        // pharmacyName.
        loginInfo.data.orgId = data.orgId
        loginInfo.data.switchStatus = data.switchStatus
        loginInfo.data.clerkName = data.clerkName
        loginInfo.data.roleName = data.roleName
        loginInfo.data.pharmacyName = data.merchantName
        AccountManager.getInstance().saveLoginInfo(loginInfo)
        // Nullable entries are conditional shortcuts: MBCF needs isChronicDisease, YSGL needs
        // roleType 0 or 3, and YKFDD needs isPrePrescriptionSwitch == 1. filterNotNull drops the
        // ones that do not apply, so the grid order is fixed apart from gaps.
        val list: List<InquiryService> = arrayListOf(
            InquiryService(InquiryServiceEnum.WZJL, R.drawable.ic_new_mine_wzjl),
            InquiryService(InquiryServiceEnum.CFJL, R.drawable.ic_new_mine_cfjl),
            if (AccountManager.getInstance().roleType == 2) {
                InquiryService(InquiryServiceEnum.QMWH, R.drawable.ic_new_mine_qmwh)
            } else {
                InquiryService(InquiryServiceEnum.DYGL, R.drawable.ic_new_mine_dygl)
            },
            InquiryService(InquiryServiceEnum.FWXX, R.drawable.ic_new_mine_fwxx),
            if (data.isChronicDisease) {
                InquiryService(InquiryServiceEnum.MBCF, R.drawable.ic_new_mine_mbcf)
            } else null,
            InquiryService(InquiryServiceEnum.YDXX, R.drawable.ic_new_mine_ydxx),
            InquiryService(InquiryServiceEnum.SFTZ, R.drawable.ic_new_mine_sftz),
            if (AccountManager.getInstance().roleType == 3 || AccountManager.getInstance().roleType == 0) {
                InquiryService(InquiryServiceEnum.YSGL, R.drawable.ic_new_mine_ysgl)
            } else null,
            if (data.isPrePrescriptionSwitch == 1) {
                InquiryService(InquiryServiceEnum.YKFDD, R.drawable.ic_new_mine_ykfdd)
            } else null
        ).filterNotNull()
        // The field and the adapter are replaced together, so clicks always resolve against the
        // list currently shown.
        mInquiryServiceData = list
        mInquiryServiceAdapter.setNewData(mInquiryServiceData)

        // The drug registration entry is visible only when the cached pharmacy has scanCode 1; a
        // missing pharmacy hides it.
        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy?.scanCode == 1) {
            mBinding.tvRxDrugRecord.visibility = View.VISIBLE
        } else {
            mBinding.tvRxDrugRecord.visibility = View.GONE
        }
    }

    /**
     * Refreshes the unread dot on its own request. Errors are ignored, so the dot keeps its last
     * state.
     */
    private fun updateMsgCount() {
        HttpNetwork.msgIsUnRead(OnRequestSuccess<MsgIsUnReadModel> { msgIsUnReadModel ->
            if (msgIsUnReadModel == null) return@OnRequestSuccess
            // Only a data value of true shows the dot; false or null hides it.
            mBinding.ivMsgDot.visibility =
                if (msgIsUnReadModel!!.data == true) View.VISIBLE else View.GONE
        }, OnRequestException { _, _ ->
        })
    }

    /**
     * Each return to the screen refreshes the unread dot and reloads the profile quietly, so
     * changes made on pushed screens are picked up.
     */
    override fun onResume() {
        super.onResume()
        updateMsgCount()
        getData(false)
    }
}
