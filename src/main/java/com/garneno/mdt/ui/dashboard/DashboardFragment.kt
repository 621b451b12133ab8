/*
 * Builds the dashboard (工作台) screen, and what it shows depends on the account type reported by
 * AccountManager. The first onResume loads the dashboard data once. The uiState observer then
 * rebuilds the grid of entry tiles from server menu switches, fills the return-visit, task and
 * lesson cards, and may show a one-time guide. Tile and button clicks either start H5Activity with
 * a url or call a view model or HttpNetwork; results come back through the observers in
 * initObserve, which choose the ARouter route. mBadges links the approval tile built in
 * handleGridEntrance to the untreated-count callback, and isLoaded separates the first load from
 * later resumes.
 */
package com.garneno.mdt.ui.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.MedicalSchoolH5Activity
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.bean.ApprovalNotTreatedNum
import com.garneno.mdt.common.bean.ErpType
import com.garneno.mdt.common.bean.InventoryTokenModel
import com.garneno.mdt.common.bean.Lesson
import com.garneno.mdt.common.bean.MedicalSchoolLoginBean
import com.garneno.mdt.common.bean.MenuSwitchInfoData
import com.garneno.mdt.common.bean.TaskListData
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.common.utils.singleClick
import com.garneno.mdt.databinding.FragmentDashboardBinding
import com.garneno.mdt.employee.H5Activity
import com.garneno.mdt.employee.task.statistics.TaskStatisticsActivity
import com.garneno.mdt.employee.task.upload.TaskUploadActivity
import com.garneno.mdt.erpInfo.approval.ErpApprovalListViewModel
import com.garneno.mdt.erpInfo.bind.ErpBindListModel
import com.garneno.mdt.ui.dataanalysis.DataAnalysisViewModel
import com.garneno.mdt.ui.salon.SalonMainViewModel
import com.garneno.rzui.badge.Badge
import com.garneno.rzui.badge.QBadgeView
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.toast.ToastUtils
import com.syvolio.telemedicine.util.DimenUtil
import com.syvolio.telemedicine.util.SPUtil
import java.util.LinkedList

/**
 * 工作台
 */
class DashboardFragment :
    BaseBindingImmersionFragment<FragmentDashboardBinding>(R.layout.fragment_dashboard) {


    /**
     * Stays false until the first onResume. That resume runs the full load, and every later resume
     * only refreshes the approval badge count.
     */
    private var isLoaded = false
    /**
     * Every view model is scoped to this fragment by viewModels(). mViewModel and
     * mSalonMainViewModel are internal so code in this package can reach them.
     */
    internal val mViewModel: DashboardViewModel by viewModels()
    private val mErpApprovalViewModel: ErpApprovalListViewModel by viewModels()
    private val mDataAnalysisViewModel: DataAnalysisViewModel by viewModels()
    internal val mSalonMainViewModel: SalonMainViewModel by viewModels()

    /**
     * The three adapters are created lazily and attached to their RecyclerViews in initView, only
     * for accounts that are not operate accounts.
     */
    private val visitMedicineAdapter: DashboardVisitMedicineAdapter by lazy {
        DashboardVisitMedicineAdapter()
    }
    private val taskAdapter: DashboardTaskAdapter by lazy { DashboardTaskAdapter() }
    private val storeGrowAdapter: DashboardStoreGrowAdapter by lazy {
        DashboardStoreGrowAdapter()
    }


    /**
     * The full catalogue of grid tiles, in display order. handleGridEntrance keeps a tile only
     * when its titel exactly matches one of the titles it tests and that tile's switch is true, so
     * renaming a titel here hides the tile. The list is lazy because the click lambdas capture
     * this fragment and its view models.
     */
    val gridMenuList: LinkedList<GridMenuItemInfo?> by lazy {
        LinkedList(
            listOf(
                GridMenuItemInfo(
                    "经营分析",
                    "门店经营数据",
                    R.drawable.ic_work_gl_data_analysis,
                    onClick = {
                        mDataAnalysisViewModel.getDataAnalysisOpenState()
                    },
                    accResId = R.drawable.ic_arr_orange
                ).apply {
                    // The default gradientDrawable is built fresh for each GridMenuItemInfo, so
                    // setting its colour here affects only this tile's background.
                    gradientDrawable?.setColor(Color.parseColor("#FFFBF3"))
                },
                GridMenuItemInfo(
                    "移动审批",
                    "ERP业务审批",
                    R.drawable.ic_work_approval,
                    onClick = ErpBindClick(this),
                    accResId = R.drawable.ic_arr_green
                ).apply {
                    // The click is handed to ErpBindClick, which is built with this fragment; the
                    // ERP binding list it may trigger is handled by the erpBindList observer.
                    gradientDrawable?.setColor(Color.parseColor("#F1FDF9"))
                },
                GridMenuItemInfo(
                    "库存盘点",
                    "连锁移动盘点",
                    R.drawable.ic_work_gl_inventory_check,
                    onClick = {
                        getInventoryToken()
                    },
                ).apply {
                    // Tapping the tile fetches the PDA token first; getInventoryToken opens the
                    // inventory screen only after that call succeeds.
                    gradientDrawable?.setColor(Color.parseColor("#FCF8FF"))
                },
                GridMenuItemInfo(
                    "移动请货",
                    "一键请货",
                    R.drawable.ic_work_apply_goods,
                    onClick = {
                        DeliverGoodsClick(this).invoke(it)
                    },
                ).apply {
                    // A new DeliverGoodsClick is built on every tap and called with the tapped
                    // view.
                    gradientDrawable?.setColor(Color.parseColor("#F5F6FD"))
                },
                GridMenuItemInfo(
                    "药店沙龙",
                    "发现新鲜事",
                    R.drawable.ic_work_salon,
                    onClick = {
                        mSalonMainViewModel.getFindUnreadTips(true)
                        OnlineFeedbackClick(this).invoke(it)
                    }
                ).apply {
                    // The unread-tips request goes out before the click is handed to
                    // OnlineFeedbackClick. This tile is shown when onLineFeedBackSwitch is on.
                    gradientDrawable?.setColor(Color.parseColor("#F5F6FD"))
                },
                GridMenuItemInfo(
                    "移动入库",
                    "移动快速入库",
                    R.drawable.ic_work_storage
                ).apply {
                    gradientDrawable?.setColor(Color.parseColor("#FFFBF3"))
                },
                GridMenuItemInfo(
                    "金融小助手",
                    "个人/商户随心贷",
                    R.drawable.ic_work_financial_assistant,
                    onClick = {
                        FinancialAssistantClick(this).invoke(it)

                    }
                ).apply {
                    gradientDrawable?.setColor(Color.parseColor("#FCF8FF"))
                },
                GridMenuItemInfo(
                    "在线直播",
                    "随时随地直播",
                    R.drawable.ic_work_live_broadcast,
                    onClick = {
                        ARouter.getInstance()
                            .build("/mdt/livelist/LiveModuleActivity")
                            .navigation()
                    }
                ).apply {
                    // This is the only tile that navigates straight to a route with no request
                    // first.
                    gradientDrawable?.setColor(Color.parseColor("#FCF8FF"))
                },
            )
        )
    }

    /**
     * The screen's top views are offset by the status bar height plus a fixed dp amount. For
     * example, with a 72px status bar at 3x density, the toolbar becomes 72 + 132 = 204px tall.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {

        // The height is changed on the existing params object and not reassigned, so it only takes
        // effect because it is set before the first layout pass.
        mBinding.toolbar.apply {
            val params = layoutParams
            params.height =
                DimenUtil.getStatusBarHeight(mContext) + DensityUtil.dip2px(44f)
        }

        // These casts assume the parents stay a CoordinatorLayout and a ConstraintLayout; if the
        // parent in the layout file changes, they throw ClassCastException.
        mBinding.tvTitle.apply {
            val params = layoutParams
            (params as CoordinatorLayout.LayoutParams).topMargin =
                DimenUtil.getStatusBarHeight(mContext)
            layoutParams = params
        }

        // The measure title sits 17dp below the status bar, 17dp lower than tvTitle.
        mBinding.tvTitleMeasure.apply {
            val params = layoutParams
            (params as CoordinatorLayout.LayoutParams).topMargin =
                DimenUtil.getStatusBarHeight(mContext) + DensityUtil.dip2px(17f)
            layoutParams = params
        }

        // This first setting of the entrance margin is repeated with reassignment in the
        // non-operate branch below.
        mBinding.clEntrance.apply {
            val params = layoutParams
            (params as ConstraintLayout.LayoutParams).topMargin =
                DimenUtil.getStatusBarHeight(mContext) + DensityUtil.dip2px(66f)
        }




        // Operate accounts get no entrance block, no member management button and no cards. The
        // grid takes the entrance's place, 66dp below the status bar. No adapters or card
        // listeners are set up in this branch.
        if (AccountManager.getInstance().isOperateAnAccount()) {
            mBinding.clEntrance.visibility = View.GONE
            mBinding.llEntrance.apply {
                val params = layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin =
                    DimenUtil.getStatusBarHeight(mContext) + DensityUtil.dip2px(66f)
                layoutParams = params
            }
            mBinding.ivMemberManagement.visibility = View.GONE
        } else {
            mBinding.clEntrance.apply {
                val params = layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin =
                    DimenUtil.getStatusBarHeight(mContext) + DensityUtil.dip2px(66f)
                layoutParams = params
            }


            // The uiState observer re-applies member management visibility from the server switch,
            // but only for accounts that pass both checks, so the hiding done here for other
            // accounts is kept.
            if (AccountManager.getInstance().isNotBusinesses()) {
                mBinding.ivMemberManagement.visibility = View.GONE
            }

            mBinding.rvVisit.adapter = visitMedicineAdapter
            mBinding.rvTask.adapter = taskAdapter
            mBinding.rvStoreGrow.adapter = storeGrowAdapter

            // Only taskType 1 (upload) and 2 (statistics) open a screen; any other type does
            // nothing. Both send the same three extras. The cast fails if the adapter holds a
            // different item type.
            taskAdapter.setOnItemClickListener { adapter, view, position ->
                val taskBean = adapter.getItem(position) as TaskListData.ListBean
                val intent = Intent()
                if (1 == taskBean.taskType) {
                    intent.setClass(mContext, TaskUploadActivity::class.java)
                    intent.putExtra("taskId", taskBean.id)
                    intent.putExtra("taskName", taskBean.taskName)
                    intent.putExtra("channel_source", "1-工作台首页")
                    startActivity(intent)
                } else if (2 == taskBean.taskType) {
                    intent.setClass(mContext, TaskStatisticsActivity::class.java)
                    intent.putExtra("taskId", taskBean.id)
                    intent.putExtra("taskName", taskBean.taskName)
                    intent.putExtra("channel_source", "1-工作台首页")
                    startActivity(intent)
                }
            }
            // Opens the lesson's course detail page in H5Activity with a relative url that carries
            // lessonId.
            storeGrowAdapter.setOnItemClickListener { adapter, view, position ->
                val itemBean = adapter.getItem(position) as Lesson
                val intent = Intent(mContext, H5Activity::class.java)
                intent.putExtra(
                    "url",
                    "/dist/hybridApp/knowledgeStudy/courseDetails/index?lessonId=${itemBean.lessonId}"
                )
                startActivity(intent)
            }

            // Only starts the contract check; the memberContractState observer decides which
            // member screen to open.
            mBinding.ivMemberManagement.setOnClickListener {
                mViewModel.checkMemberContract()
            }



            // The instance is captured once, but the click lambdas below read pharmacyId, clerkId
            // and sign at click time, so they see the current values.
            var accountManager = AccountManager.getInstance()
            mBinding.ivKnowledgeLearning.setOnClickListener {
                gotoKnowledgeLearning()
            }


            mBinding.tvReturnVisitAll.setOnClickListener {
                ARouter.getInstance().build("/mdt/member/MemberReturnVisitByManagerActivity")
                    .navigation()
            }
            // Role types 2 and 3 open the native task list; every other role opens the H5 clerk
            // task page.
            mBinding.tvTaskAll.setOnClickListener {
                if (accountManager.getRoleType() == 2 || accountManager.getRoleType() == 3) {
                    ARouter.getInstance().build("/activity/TaskListActivity").navigation()
                } else {
                    val intent = Intent(mContext, H5Activity::class.java)
                    intent.putExtra("url", "/dist/hybridApp/clerk/task/index")
                    startActivity(intent)
                }
            }
            // The pharmacyId is passed as merchandiseId, together with clerkId.
            mBinding.tvStoreGrowAll.setOnClickListener {
                val intent = Intent(mContext, H5Activity::class.java)
                intent.putExtra(
                    "url",
                    "/dist/hybridApp/knowledgeStudy/index?merchandiseId=" + accountManager.pharmacyId + "&clerkId=" + accountManager.clerkId
                )
                startActivity(intent)
            }

            // Both merchandise pages get clerkId, the account sign as token and the device's
            // unique id as clientId. Only the path and title differ between them.
            mBinding.clStoreMerchandise.singleClick {
                val intent = Intent(mContext, H5Activity::class.java)
                intent.putExtra(
                    "url",
                    "/h5TaskManage/merchandise/index?clerkId=${accountManager.clerkId}&token=${accountManager.sign}&clientId=${DeviceUtils.getUniqueDeviceId()}"
                )
                intent.putExtra("title", "门店商品")
                startActivity(intent)
            }
            mBinding.clOnlineMerchandise.singleClick {
                val intent = Intent(mContext, H5Activity::class.java)
                intent.putExtra(
                    "url",
                    "/sellService/merchandiseManagement/index?clerkId=${accountManager.clerkId}&token=${accountManager.sign}&clientId=${DeviceUtils.getUniqueDeviceId()}"
                )
                intent.putExtra("title", "上线商品")
                startActivity(intent)
            }

        }
        // A pull refresh reloads with false, while the first load passes true. Every uiState
        // emission calls finishRefresh, so the spinner stops on success or error.
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.getDashboardData(false)
        }

        // The observers are registered at the end of initView, before any of the requests they
        // listen for are sent.
        initObserve()
    }


    /**
     * Joins the login fields into a query string in a fixed order, with values placed as they are.
     * A null field appears as the text null. For example, userGuid a and realName b start the
     * string as "UserGuid=a&RealName=b&Mobile=...".
     */
    private fun getParam(data: MedicalSchoolLoginBean.DataDTO): String {
        return "UserGuid=" + data.userGuid + "&RealName=" + data.realName + "&Mobile=" + data.mobile +
                "&IDCard=" + data.iDCard + "&JobNumber=" + data.jobNumber + "&Sex=" + data.sex +
                "&AccessKey=" + data.accessKey + "&DepartmentID=" + data.departmentID +
                "&TimeStamp=" + data.timestamp + "&Signature=" + data.signature
    }

    /**
     * Logs in to the medical school with the current role type, then opens the returned bsLoginUrl
     * with getParam's query appended. No loading dialog or error callback is used, so a null
     * response or null data does nothing.
     */
    private fun gotoKnowledgeLearning() {
        HttpNetwork.medicalSchoolLogin(
            AccountManager.getInstance().roleType,OnRequestSuccess<MedicalSchoolLoginBean> {
                if (it != null && it.data!=null){
                    val bsLoginUrl = it.data.bsLoginUrl
                    val param = getParam(it.data)
                    val intent = Intent(mContext,MedicalSchoolH5Activity::class.java)
                    intent.putExtra("url",bsLoginUrl+"?"+param)
                    startActivity(intent)
                }
            }
        )
    }

    /**
     * Holds at most one badge: the one on the 移动审批 tile. It is cleared and refilled every time
     * handleGridEntrance inflates that tile.
     */
    private val mBadges: MutableList<Badge> = ArrayList()
    @SuppressLint("SetTextI18n")
    private fun initObserve() {
        // Each emission either shows or hides the loading dialog. It then handles at most one of
        // success or error, depending on which field is non-null.
        mViewModel.uiState.observe(this) { uiState ->
            mBinding.refreshLayout.finishRefresh()
            if (uiState.isLoading) showLoadingDialog()
            else hideLoadingDialog()
            uiState.isSuccess?.apply {
                menuSwitchInfoData?.let {
                    // The grid is rebuilt first so that getNotTreatedNum's callback writes its
                    // count into the badge on the new approval tile.
                    handleGridEntrance(it.data)
                    getNotTreatedNum()
                    // Server switches for member management and knowledge learning apply only to
                    // non-operate business accounts, the same accounts that initView leaves those
                    // buttons available to.
                    if (!AccountManager.getInstance().isOperateAnAccount() && !AccountManager.getInstance().isNotBusinesses()) {
                        mBinding.ivMemberManagement.visibility =
                            if (it.data.memberManageSwitch) View.VISIBLE else View.GONE

                        mBinding.ivKnowledgeLearning.visibility =
                            if (it.data.konwledgeLearningSwitch) View.VISIBLE else View.GONE
                    }

                }

                if (!AccountManager.getInstance()
                        .isOperateAnAccount() && !AccountManager.getInstance().isNotBusinesses()
                ) {
                    // Only the first member in memberInfoList is shown. The red count is
                    // unVisitTaskCount, not the list size. A null bean or an empty list hides the
                    // whole card.
                    visitMemberBean?.let { visitBean ->
                        if (!visitBean.data.memberInfoList.isNullOrEmpty()) {
                            mBinding.clReturnVisit.visibility = View.VISIBLE
                            mBinding.tvReturnVisit.text = "${visitBean.data.unVisitTaskCount}"
                            val item = visitBean.data.memberInfoList!![0]
                            mBinding.tvCustName.text = item.showMemberName
                            GlideUtils.loadMemberHead(
                                mContext,
                                item.avatar,
                                mBinding.rivHeader
                            )
                            // A gender other than the two matched strings leaves the previous icon
                            // in place.
                            when (item.gender) {
                                "男" -> {
                                    mBinding.ivGender.setImageResource(R.drawable.icon_visit_male)
                                }
                                "女" -> {
                                    mBinding.ivGender.setImageResource(R.drawable.icon_visit_female)
                                }
                            }
                            // isVip is compared with true, so a null value hides the VIP icon.
                            mBinding.ivVip.visibility =
                                if (true == item.isVip) View.VISIBLE else View.GONE
                            // totalConsumption is used unless it is empty; then
                            // currentConsumptionAmount is used. For example, an empty total with a
                            // current amount of 12.5 shows "消费金额 ¥12.5".
                            mBinding.tvCost.text =
                                "消费金额 ¥" + if (StringUtils.isEmpty(item.totalConsumption)) item.currentConsumptionAmount else item.totalConsumption

                            // Old tags are removed before adding, so a refresh does not duplicate
                            // them. Each tag is inflated against llFlags to get its layout params,
                            // but not attached until addView. A null or empty flagList hides the
                            // strip.
                            item.flagList?.apply {
                                if (isNotEmpty()) {
                                    mBinding.hsFlags.visibility = View.VISIBLE
                                    mBinding.llFlags.removeAllViews()
                                    item.flagList?.forEach {
                                        val tagTextView =
                                            layoutInflater.inflate(
                                                R.layout.item_visit_cust_disease,
                                                mBinding.llFlags,
                                                false
                                            ) as TextView
                                        tagTextView.text = it
                                        mBinding.llFlags.addView(tagTextView)
                                    }
                                } else {
                                    mBinding.hsFlags.visibility = View.GONE
                                }
                            } ?: run {
                                mBinding.hsFlags.visibility = View.GONE
                            }

                            // The drug list for the shown member replaces whatever the adapter
                            // held before.
                            visitMedicineAdapter.setNewData(item.visitDrugRecords)

                            // The name, avatar, VIP icon and tag strip all open the same member
                            // detail page for this item's memberId.
                            mBinding.tvCustName.setOnClickListener {
                                ARouter.getInstance().build("/mdt/member/MemberInfoActivity")
                                    .withString("memberId", item.memberId).navigation()
                            }
                            mBinding.rivHeader.setOnClickListener {
                                ARouter.getInstance().build("/mdt/member/MemberInfoActivity")
                                    .withString("memberId", item.memberId).navigation()
                            }
                            mBinding.ivVip.setOnClickListener {
                                ARouter.getInstance().build("/mdt/member/MemberInfoActivity")
                                    .withString("memberId", item.memberId).navigation()
                            }
                            mBinding.llFlags.setOnClickListener {
                                ARouter.getInstance().build("/mdt/member/MemberInfoActivity")
                                    .withString("memberId", item.memberId).navigation()
                            }
                            mBinding.ivReturnVisitMore.setOnClickListener {
                                ARouter.getInstance().build("/mdt/member/MemberReturnVisitByManagerActivity")
                                    .navigation()
                            }
                            // Nothing happens without at least one drug record; the record id sent
                            // is always the first record's.
                            mBinding.tvWriteRecord.setOnClickListener {
                                if (item.visitDrugRecords == null || item.visitDrugRecords.isEmpty()) return@setOnClickListener
                                val intent =
                                    Intent(
                                        this@DashboardFragment.mContext,
                                        H5Activity::class.java
                                    )
                                intent.putExtra(
                                    "url",
                                    "/dist/document/patientexpress/index?memberId=" + item.memberId + "&textId=" + item.visitDrugRecords[0].id
                                )
                                startActivity(intent)
                            }
                            // The visit page gets memberId, taskId, the patient express template
                            // id and a fixed type of 1.
                            mBinding.tvBeginReturnVisit.setOnClickListener {
                                val intent = Intent(
                                    this@DashboardFragment.mContext,
                                    H5Activity::class.java
                                )
                                intent.putExtra(
                                    "url",
                                    "/dist/uelseh5/details/index?memberId=" + item.memberId + "&taskId=" + item.taskId + "&seedTemplateId=" + item.patientExpressTemplateId + "&type=1"
                                )
                                startActivity(intent)
                            }
                        } else {
                            mBinding.clReturnVisit.visibility = View.GONE
                        }
                    } ?: run {
                        mBinding.clReturnVisit.visibility = View.GONE
                    }
                    // The count shown is pagination.total, which can be larger than the number of
                    // items the adapter displays.
                    taskListData?.let { task ->
                        if (task.list.isNotEmpty()) {
                            mBinding.clTask.visibility = View.VISIBLE
                            mBinding.tvTask.text = "${task.pagination.total}"
                            taskAdapter.setNewData(task.list)
                        } else {
                            mBinding.clTask.visibility = View.GONE
                        }
                    } ?: run {
                        mBinding.clTask.visibility = View.GONE
                    }

                    lessonBean?.let { bean ->
                        if (bean.data.isNotEmpty()) {
                            mBinding.clStoreGrow.visibility = View.VISIBLE
                            storeGrowAdapter.setNewData(bean.data)
                        } else {
                            mBinding.clStoreGrow.visibility = View.GONE
                        }
                    } ?: run {
                        mBinding.clStoreGrow.visibility = View.GONE
                    }


                    // The guide is only considered after a successful load for non-operate
                    // business accounts, or after any error.
                    initTitle()
                }
            }

            // On error, isError is the message text shown in the toast.
            uiState.isError?.apply {
                initTitle()
                ToastUtils.show(mContext, this)
            }
        }

        // A contract status of 1 opens the member list. Any other status opens the member manager
        // screen and passes isClick through.
        mViewModel.memberContractState.observe(this) { uiState ->
            if (uiState.isLoading) showLoadingDialog()
            else hideLoadingDialog()
            uiState.isSuccess?.apply {
                if (data.status == 1) {
                    ARouter.getInstance().build("/mdt/member/MemberListActivity").navigation()
                } else {
                    ARouter.getInstance().build("/mdt/member/MemberManagerActivity")
                        .withInt("isClick", data.isClick).navigation()
                }
            }
            uiState.isError?.apply {
                ToastUtils.show(mContext, this)
            }
        }


        // Only the string status "3" opens the analysis screen. Every other status, including
        // null, goes to the not-open screen, which receives the status value.
        mDataAnalysisViewModel.uiOpenState.observe(this) { uiState ->
            if (uiState.isLoading) showLoadingDialog()
            else hideLoadingDialog()
            uiState.isSuccess?.apply {
                if ("3" == status) {
                    ARouter.getInstance().build("/mdt/boss/DataAnalysisActivity").navigation()
                } else {
                    ARouter.getInstance().build("/mdt/boss/DataAnalysisNoOpenActivity")
                        .withString("status", status).navigation()
                }
            }
            uiState.isError?.apply {
                ToastUtils.show(mContext, this)
            }
        }

        // The bind dialog appears when the list is null or empty, or when no LSERP or WDERP entry
        // has all three of agent id, agent name and login name. For example, a single LSERP entry
        // with an empty erpLoginName filters down to nothing, so the dialog is shown.
        mErpBindListModel.erpBindList.observe(this) { uiState ->
            if (uiState.isLoading) showLoadingDialog()
            else hideLoadingDialog()
            uiState.isSuccess?.apply {
                data?.apply {
                    if (this.isNullOrEmpty()) {
                        showNotBindErpDialog()
                    } else if (this.filter { it.source == ErpType.LSERP.mdtKey || it.source == ErpType.WDERP.mdtKey }
                            .filterNot { TextUtils.isEmpty(it.erpAgentId) || TextUtils.isEmpty(it.erpAgentName) || TextUtils.isEmpty(
                                it.erpLoginName
                            ) }.isNullOrEmpty()) {
                        showNotBindErpDialog()
                    } else {
                        // Both stored bindings are cleared before saving, so a type missing from
                        // this list does not keep an old binding.
                        AccountManager.getInstance().clearErpBindInfo(ErpType.LSERP)
                        AccountManager.getInstance().clearErpBindInfo(ErpType.WDERP)
                        // Incomplete entries and entries from any other source are skipped; each
                        // complete entry is saved under its own ERP type.
                        for (erpBindInfoFromMdte in this) {
                            if (TextUtils.isEmpty(erpBindInfoFromMdte.erpAgentId) || TextUtils.isEmpty(erpBindInfoFromMdte.erpAgentName)
                                || TextUtils.isEmpty(erpBindInfoFromMdte.erpLoginName)) continue
                            when (erpBindInfoFromMdte.source) {
                                ErpType.LSERP.mdtKey -> {
                                    AccountManager.getInstance()
                                        .savaErpBindInfo(erpBindInfoFromMdte, ErpType.LSERP)
                                }
                                ErpType.WDERP.mdtKey -> {
                                    AccountManager.getInstance()
                                        .savaErpBindInfo(erpBindInfoFromMdte, ErpType.WDERP)
                                }
                            }
                        }
                        // With the stored bindings, the approvals open with each ERP's untreated count.
                        mErpApprovalViewModel.getNotTreatedNum(ApprovalNotTreatedNumNavigator)
                    }
                } ?: showNotBindErpDialog()

            }
        }

        // This observer only toggles the loading dialog and shows errors. It does nothing on
        // success.
        mViewModel.menuPermissionCheck.observe(this) { uiState ->
            if (uiState.isLoading) showLoadingDialog()
            else hideLoadingDialog()
            uiState.isError?.apply {
                ToastUtils.show(mContext, this)
            }
        }
    }


    //处理九宫格入口
    private fun handleGridEntrance(menuSwitchInfo: MenuSwitchInfoData.MenuSwitchInfo) {


        // Collects the tile views to show, in gridMenuList order. The layout step below arranges
        // them differently for operate accounts and for other accounts.
        val showEntranceList = LinkedList<View?>()
        //库存盘点
        val inventoryCheckSwitch = menuSwitchInfo.inventoryCheckSwitch
        //经营分析
        val dataAnalysisSwitch = menuSwitchInfo.dataAnalysisSwitch
        //移动审批
        val mobileApprovalSwitch = menuSwitchInfo.mobileApprovalSwitch
        //控制经营分析入口
        val mobileReportSwitch = menuSwitchInfo.mobileReportSwitch
        //移动请货
        val mobileDeliverGoodsSwitch = menuSwitchInfo.mobileDeliverGoodsSwitch
        //在线反馈
        val onLineFeedBackSwitch = menuSwitchInfo.onLineFeedBackSwitch
        //在线直播
        val liveStreamingSwitch = menuSwitchInfo.liveStreamingSwitch
        //金融小助手
        val financialAssistantSwitch = menuSwitchInfo.financialAssistantSwitch

        //根据开关添加展示的九宫格入口
        for (item in gridMenuList) {
            // Each switch is compared with true, so a null switch counts as off. The 经营分析 tile is
            // controlled by mobileReportSwitch.
            if ((("库存盘点" == item?.titel && true == inventoryCheckSwitch)
                        || ("移动审批" == item?.titel && true == mobileApprovalSwitch)
                        || ("经营分析" == item?.titel && true == mobileReportSwitch)
                        || ("移动请货" == item?.titel && true == mobileDeliverGoodsSwitch)
                        || ("药店沙龙" == item?.titel && true == onLineFeedBackSwitch)
                        || ("在线直播" == item?.titel && true == liveStreamingSwitch)
                        || ("金融小助手" == item?.titel && true == financialAssistantSwitch))
            ) {
                // Operate accounts show at most the 经营分析 and 移动审批 tiles. They use the big layout,
                // which shows the accent arrow from accResId and does not use the gradient
                // background.
                if (AccountManager.getInstance().isOperateAnAccount()) {
                    if ("经营分析" == item?.titel || "移动审批" == item?.titel) {

                        val itemView = item?.let {
                            layoutInflater.inflate(
                                R.layout.item_grid_work_big,
                                mBinding.llEntrance,
                                false
                            ).apply {
                                item.titel?.let {
                                    if ("移动审批" == item.titel) {
                                        // The badge is attached to the tile's v_badge view at its
                                        // top-start corner. It replaces whatever badge mBadges
                                        // held before.
                                        val badge = QBadgeView(requireActivity())
                                            .bindTarget(findViewById(R.id.v_badge))
                                            .setBadgeGravity(Gravity.START or Gravity.TOP)
                                            .setGravityOffset(0f, 0f, true)
                                        mBadges.clear()
                                        mBadges.add(badge)
                                    }
                                    findViewById<TextView>(R.id.tv_gl_item_title).text = it
                                }
                                item.subheading?.let {
                                    findViewById<TextView>(R.id.tv_gl_item_subheading).text = it
                                }
                                item.resId?.let {
                                    findViewById<ImageView>(R.id.iv_arr).setImageResource(it)
                                }
                                item.accResId?.let {
                                    findViewById<ImageView>(R.id.iv_arrow_left).setImageResource(it)
                                }
                                item.onClick?.let {
                                    singleClick { v ->
                                        it.invoke(v)
                                    }
                                }

                            }
                        }
                        showEntranceList.add(itemView)
                    }
                } else {
                    // Other accounts use the small tile layout with the item's gradient
                    // background; accResId is not used here.
                    val itemView = item?.let {
                        layoutInflater.inflate(R.layout.item_grid_work, mBinding.llEntrance, false)
                            .apply {
                                item.titel?.let {
                                    findViewById<TextView>(R.id.tv_gl_item_title).text = it
                                    if ("移动审批" == item.titel) {
                                        val badge = QBadgeView(requireActivity())
                                            .bindTarget(findViewById(R.id.v_badge))
                                            .setBadgeGravity(Gravity.START or Gravity.TOP)
                                            .setGravityOffset(0f, 0f, true)
                                        mBadges.clear()
                                        mBadges.add(badge)
                                    }
                                }
                                item.subheading?.let {
                                    findViewById<TextView>(R.id.tv_gl_item_subheading).text = it
                                }
                                item.resId?.let {
                                    findViewById<ImageView>(R.id.iv_arr).setImageResource(it)
                                }

                                // Each rebuild reuses the same drawable instance from gridMenuList
                                // as the tile background.
                                item.gradientDrawable?.let {
                                    this.background = it
                                }

                                item.onClick?.let {
                                    singleClick { v ->
                                        it.invoke(v)
                                    }
                                }


                            }
                    }
                    showEntranceList.add(itemView)
                }
            }
        }
        //判断是否需要展示第二行九宫格入口
        if (!showEntranceList.isNullOrEmpty()) {
            mBinding.llEntrance.visibility = View.VISIBLE
            // Previous tiles, and for non-operate accounts the row containers, are removed before
            // the new set is added.
            mBinding.llEntrance.removeAllViewsInLayout()
            // Operate accounts get a full-width vertical stack with no padding or background, and
            // an 11dp gap above every tile except the first.
            if (AccountManager.getInstance().isOperateAnAccount()) {
                mBinding.llEntrance.setPadding(0, 0, 0, 0)
                mBinding.llEntrance.setBackgroundResource(0)
                for ((index, v) in showEntranceList.withIndex()) {
                    v?.apply {
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        if (index != 0) params.topMargin = SizeUtils.dp2px(11f)
                        layoutParams = params
                        mBinding.llEntrance.addView(v)
                    }
                }
            } else {
                // Tiles are laid out two per row. A tile whose index+1 is odd starts a new
                // horizontal row with weightSum 2, and every tile takes weight 1 with 4dp margins.
                // For example, five tiles make rows from indices 0, 2 and 4, and the last row's
                // single tile fills half the width.
                var linearLayout: LinearLayout? = null
                for ((index, v) in showEntranceList.withIndex()) {
                    v?.apply {
                        if (index.plus(1) % 2 == 1) {
                            linearLayout = LinearLayout(this@DashboardFragment.context)
                            linearLayout?.apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                orientation = LinearLayout.HORIZONTAL
                                weightSum = 2f
                            }
                            mBinding.llEntrance.addView(linearLayout!!)
                        }
                        val layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1.0f
                            )
                        layoutParams.setMargins(
                            SizeUtils.dp2px(4F),
                            SizeUtils.dp2px(4F),
                            SizeUtils.dp2px(4F),
                            SizeUtils.dp2px(4F)
                        )
                        this.layoutParams = layoutParams
                        linearLayout?.addView(v)
                    }
                }
            }
        } else {
            // With no tiles, llEntrance becomes INVISIBLE when the entrance block is gone, so it
            // still takes up space, and GONE otherwise.
            if (mBinding.clEntrance.visibility == View.GONE) {
                mBinding.llEntrance.visibility = View.INVISIBLE
            } else {
                mBinding.llEntrance.visibility = View.GONE
            }
        }
    }

    /**
     * Describes one grid tile. titel is the key handleGridEntrance matches against, resId is the
     * icon, and accResId is the arrow used only in the big layout. The default background is a new
     * rectangle with a 10px corner radius for each instance.
     */
    data class GridMenuItemInfo(
        val titel: String? = null,
        val subheading: String? = null,
        val resId: Int? = null,
        val gradientDrawable: GradientDrawable? = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 10f
        },
        val onClick: ((View) -> Unit)? = null,
        val accResId: Int? = null,
        val msgNum: Int = 0
    )

    /**
     * Shows the loading dialog, then fetches the PDA token. On success it stores the token as
     * pdaToken and erpOrgId as orgId in the saved login info, then opens the inventory list. A
     * null response only hides the dialog. An error hides the dialog and shows a toast when the
     * message is not empty.
     */
    internal fun getInventoryToken() {
        showLoadingDialog()
        HttpNetwork.getPdaToken(OnRequestSuccess<InventoryTokenModel?> {
            hideLoadingDialog()
            it?.apply {
                val loginInfo = AccountManager.getInstance().loginInfo
                loginInfo.data.pdaToken = data
                loginInfo.data.orgId = erpOrgId
                AccountManager.getInstance().saveLoginInfo(loginInfo)
                ARouter.getInstance().build("/mdt/pda/InventoryListActivity").navigation()
            }

        }, OnRequestException { error, _ ->
            hideLoadingDialog()
            if (!StringUtils.isEmpty(error)) {
                ToastUtils.show(requireActivity(), error)
            }
        })
    }

    /**
     * The cancel action does nothing; the positive button opens the ERP bind list.
     */
    internal fun showNotBindErpDialog() {
        showBasicPopup(
            mContext, 0,
            "",
            "请绑定ERP账号使用此功能~",
            "", "",
            "取消", "去绑定", {},
            doPositive = {
                ARouter.getInstance().build("/mdt/erpInfo/BindListActivity").navigation()
            }
        )
    }

    /**
     * The LSERP and WDERP source keys are replaced by their short codes; any other source number
     * is passed through unchanged. This url is absolute and isNotSplicedHost is set, unlike the
     * relative urls used elsewhere in this fragment.
     */
    internal fun goToDeliverGoods(encryptKey: String?, source: Int) {
        val sourceName: Any = when (source) {
            ErpType.LSERP.mdtKey -> "HYS"
            ErpType.WDERP.mdtKey -> "WDLM"
            else -> source
        }
        val intent = Intent(this@DashboardFragment.requireContext(),H5Activity::class.java)
        intent.putExtra(
            "url",
            "https://purchase.example/purchase-h5/login?userId=${encryptKey}&source=${sourceName}"
        )
        intent.putExtra ("isNotSplicedHost",true)
        intent.putExtra(
            "hideHead",
            false
        )
        intent.putExtra(
            "title",
            "请货平台"
        )
        startActivity(intent)
    }

    /**
     * The first resume loads everything with true. Later resumes, such as returning from an
     * approval, only refresh the badge count.
     */
    override fun onResume() {
        super.onResume()
        if (isLoaded) {
            getNotTreatedNum()
        }
        if (!isLoaded) {
            isLoaded = true
            mViewModel.getDashboardData(true)
        }
    }

    /**
     * Declared as a delegated property, so the view model is only created on first access, in
     * initObserve, even though it is declared this late in the class.
     */
    internal val mErpBindListModel: ErpBindListModel by viewModels()

    /**
     * The getter returns a new lambda on each access. The lambda writes totalNum into the first
     * badge and does nothing when no approval tile has been built.
     */
    private val notTreatedNumFun
        get() = { it: ApprovalNotTreatedNum ->
            if (mBadges.isNotEmpty()) {
                mBadges[0].setBadgeNumber(it.totalNum())
            }
        }

    /**
     * The count request uses notTreatedNumFun; the ERP bind flow calls the same view model method
     * with a different callback.
     */
    private fun getNotTreatedNum() {
        mErpApprovalViewModel.getNotTreatedNum(notTreatedNumFun)
    }

    /**
     * Only calls showGuide.
     */
    @SuppressLint("SetTextI18n")
    private fun initTitle() {
        showGuide()
    }

    /**
     * Intentionally empty; loading starts in onResume.
     */
    override fun initData() {

    }

    /**
     * The guide appears only when the entrance block is visible, and only once, because the
     * dashboard_guide flag is saved before the guide is shown. The post call waits until the block
     * has been laid out, so the highlight gets real bounds.
     */
    private fun showGuide() {
        if (mBinding.clEntrance.visibility == View.VISIBLE) {
            val isShow = SPUtil.get("dashboard_guide", false) as Boolean
            if (!isShow) {
                SPUtil.put("dashboard_guide", true)
                mBinding.clEntrance?.post {

                    val builder = GuideBuilder()
                    builder.setTargetView(mBinding.clEntrance)
                        .setAlpha(190)
                        .setHighTargetPaddingLeft(DensityUtil.dip2px(7f))
                        .setHighTargetPaddingRight(DensityUtil.dip2px(7f))
                        .setHighTargetPaddingTop(DensityUtil.dip2px(5f))
                        .setHighTargetPaddingBottom(DensityUtil.dip2px(10f))
                        .setHighTargetCorner(20)
                        .addComponent(DashboardComponent())
                    // 创建引导页并在 Activity 中展示
                    val guide = builder.createGuide()
                    activity.let { guide.show(it) }
                }
            }
        }
    }

}
