/*
 * Hosts one employee's visit record list. initView binds the view model to the layout and places a
 * VisitRecordFragment built from the employeeId extra into the fragment container. The header's
 * name and count are not loaded here; they change only when setHeaderData is called from outside
 * this activity.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager.statisticsreturnvisit

import androidx.activity.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.garneno.mdt.R
import com.garneno.mdt.boss.employeevisit.VisitRecordFragment
import com.garneno.mdt.boss.memberreturnvisitbymanager.MemberReturnVisitByManagerViewModel
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.databinding.ActivityStatisticsReturnVisitBinding

/**
 * 某个店员的回访统计：头部显示店员名与回访数，下面是该店员的回访记录（VisitRecordFragment）。
 * 路由参数 employeeId。
 */
class StatisticsReturnVisitActivity : BaseBindingActivity<ActivityStatisticsReturnVisitBinding>() {

    private val mViewModel by viewModels<MemberReturnVisitByManagerViewModel>()

    override fun setBindingView() = R.layout.activity_statistics_return_visit

    override fun initView() {
        mBinding.viewmodel = mViewModel
        mBinding.ib.setOnClickListener { finish() }
        // replace swaps out whatever the container held, so only one record list is shown. When
        // the extra is absent, null is passed to newInstance.
        FragmentUtils.replace(
            supportFragmentManager,
            VisitRecordFragment.newInstance(intent.getStringExtra("employeeId")),
            R.id.fragment
        )
    }

    /**
     * Left empty because the hosted fragment does its own loading.
     */
    override fun initData() {
    }

    /**
     * VisitRecordFragment 在刷新得到店员名与回访数后调用。
     */
    fun setHeaderData(name: String, count: String) {
        // Overwrites both header texts on each call, so the latest caller's values win.
        mBinding.textView.text = name
        mBinding.tvCount.text = count
    }
}
