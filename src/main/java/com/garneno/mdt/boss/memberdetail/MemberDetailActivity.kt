/*
 * Shows one member's details. initView reads the memberId extra, wires the clicks and observes the
 * view model's uiState, and initData asks the view model to load the detail for that id. On
 * success the scroll view replaces the error panel, and show fills the text fields, both tag flow
 * layouts and the frequent-medicine list. On error the error panel replaces the content, and
 * tapping it loads again. The last loaded detail and the expanded flag are kept so the medicine
 * toggle can redraw the list without another request.
 */
package com.garneno.mdt.boss.memberdetail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MemberDetail
import com.garneno.mdt.common.utils.GlideUtils
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityMemberDetailBinding
import com.zhy.view.flowlayout.FlowLayout

/**
 * 会员详情：基本信息、标签、消费统计、积分与优惠券、常用药品。路由参数 memberId。
 */
class MemberDetailActivity : BaseBindingActivity<ActivityMemberDetailBinding>() {

    private val mViewModel by viewModels<MemberDetailViewModel>()

    private val medicineAdapter by lazy { MedicineAdapter() }

    /**
     * Becomes empty when the extra is absent, and that empty id is still passed to the load call.
     */
    private var memberId = ""

    /**
     * 常用药品默认只显示前几条，点“展开”显示全部。
     */
    private var medicineExpanded = false
    /**
     * Last successful detail. It is null until the first load succeeds, so tapping the toggle
     * before then only flips the flag.
     */
    private var detail: MemberDetail? = null

    override fun setBindingView() = R.layout.activity_member_detail

    override fun initView() {
        memberId = intent.getStringExtra("memberId") ?: ""
        mBinding.apply {
            ibBack.setOnClickListener { finish() }
            rvMedicine.layoutManager = LinearLayoutManager(this@MemberDetailActivity)
            rvMedicine.isNestedScrollingEnabled = false
            rvMedicine.adapter = medicineAdapter
            tvMedicineToggle.setOnClickListener {
                medicineExpanded = !medicineExpanded
                // Redraws from the cached detail instead of requesting it again.
                detail?.let { showMedicine(it) }
            }
            clError.setOnClickListener { mViewModel.getMemberDetail(memberId) }
        }
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                mBinding.clError.visibility = View.GONE
                mBinding.nsv.visibility = View.VISIBLE
                show(it)
            }
            state.isError?.let {
                mBinding.nsv.visibility = View.GONE
                mBinding.clError.visibility = View.VISIBLE
                // An empty message skips the toast, but the error panel is still shown.
                if (it.isNotEmpty()) toast(it)
            }
        }
    }

    override fun initData() {
        mViewModel.getMemberDetail(memberId)
    }

    private fun show(data: MemberDetail) {
        detail = data
        mBinding.apply {
            GlideUtils.loadMemberHead(this@MemberDetailActivity, data.avatar, ivAvatar)
            tvName.text = data.memberName
            ivVip.visibility = if (data.isVip) View.VISIBLE else View.GONE
            // Null or empty parts are dropped before joining. For example, gender and birthday set
            // with an empty age give those two values separated by two spaces, with no extra gap.
            tvMemberInfo.text = listOf(data.gender, data.age, data.birthday)
                .filter { !it.isNullOrEmpty() }.joinToString("  ")
            tvPhone.text = data.phone
            tvCardNum.text = data.memberCardNo
            tvAddress.text = data.address
            tvShop.text = data.registMerchantName
            tvFrom.text = data.fromChannel
            tvRegisterTime.text = data.registTime
            tvEnterTime.text = data.enrollmentTime
            tvMark.text = data.remark
            showTags(flMb, data.illnessTagList)
            showTags(flFq, data.customerSegmentation)
            tvTotalOrderCount.text = data.totalConsumptionOrderCount
            tvTotalBuy.text = safeAmount { data.totalAmount }
            tvTotalPaybackOrderCount.text = data.totalRefundOrderCount
            tvTotalPayback.text = data.totalRefundAmount
            tvPrice.text = safeAmount { data.perPrice }
            tvLastBuyTime.text = data.lastConsumptionTime
            tvJf.text = data.memberPoints
            tvCoupon.text = data.couponCount
        }
        showMedicine(data)
    }

    /**
     * 金额为空或不是数字时原样显示空。
     */
    private fun safeAmount(amount: () -> String): String = try {
        amount()
    } catch (e: NumberFormatException) {
        ""
    }

    private fun showTags(layout: FlowLayout, tags: List<String>?) {
        // Old chips are removed first so a reload does not append to the previous tags; a null
        // list leaves the layout empty.
        layout.removeAllViews()
        tags?.forEach { tag ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_visit_cust_disease, layout, false) as TextView
            view.text = tag
            layout.addView(view)
        }
    }

    private fun showMedicine(data: MemberDetail) {
        val drugs = data.regularPurchaseDrugs
        mBinding.apply {
            clMedicine.visibility = if (drugs.isEmpty()) View.GONE else View.VISIBLE
            // The toggle and its divider appear only when the count exceeds FOLDED_COUNT. For
            // example, 4 drugs show the toggle and 3 drugs do not.
            tvMedicineToggle.visibility = if (drugs.size > FOLDED_COUNT) View.VISIBLE else View.GONE
            vToggleDivider.visibility = tvMedicineToggle.visibility
            tvMedicineToggle.text = if (medicineExpanded) "收起" else "展开"
        }
        medicineAdapter.setNewData(
            if (medicineExpanded) drugs.toMutableList() else drugs.take(FOLDED_COUNT).toMutableList()
        )
    }

    companion object {
        private const val FOLDED_COUNT = 3
    }
}
