package com.syvolio.telemedicine.ui.user

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Pharmacy
import com.syvolio.telemedicine.data.bean.PharmacyExpire2
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.user.contract.ContractInfoActivity
import com.syvolio.telemedicine.ui.user.notice.NoticesActivity
import com.syvolio.telemedicine.ui.user.pharmacy.PharmacyInfoActivity
import com.syvolio.telemedicine.ui.user.record.InquiryRecordFiltersActivity2
import com.syvolio.telemedicine.ui.user.record.RxRecordFiltersActivity
import com.syvolio.telemedicine.ui.user.setting.SettingActivity
import com.syvolio.telemedicine.ui.user.staff.StaffManagerActivity
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.SpanUtil
import com.syvolio.telemedicine.widget.VpSwipeRefreshLayout

class UserFragment : BaseMvpFragment<UserContract.View, UserPresenter>(), UserContract.View {

    override fun createPresenter() = UserPresenter()

    override fun getContentViewResId() = R.layout.fragment_user

    override fun initView(view: android.view.View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        this.view?.findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh)!!.setColorSchemeColors(mContext.resColor(R.color.accent))
        this.view?.findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh)!!.setOnRefreshListener {
            mPresenter.requestPharmacyExpire()
        }
        this.view?.findViewById<ImageButton>(R.id.v_btn_setting)!!.setOnClickListener {
            activity?.let {
                SettingActivity.launch(it)
            }
        }
        this.view?.findViewById<android.view.View>(R.id.v_user_bg)!!.setOnClickListener {
            activity?.let {
                PharmacyInfoActivity.launch(it)
            }
        }
        this.view?.findViewById<Button>(R.id.v_record_inquiry)!!.setOnClickListener {
            val today = DateUtil.formatDate("yyyy-MM-dd")
            activity?.let {
                InquiryRecordFiltersActivity2.launch(it, today, "")
            }
        }
        this.view?.findViewById<Button>(R.id.v_record_rx)!!.setOnClickListener {
            val today = DateUtil.formatDate("yyyy-MM-dd")
            activity?.let {
                RxRecordFiltersActivity.launch(it, today, today)
            }
        }
        this.view?.findViewById<Button>(R.id.v_account_contract)!!.setOnClickListener {
            activity?.let {
                ContractInfoActivity.launch(it)
            }
        }
        this.view?.findViewById<Button>(R.id.v_other_staff)!!.setOnClickListener {
            activity?.let {
                StaffManagerActivity.launch(it)
            }
        }
        this.view?.findViewById<Button>(R.id.v_other_notice)!!.setOnClickListener {
            activity?.let {
                NoticesActivity.launch(it)
            }
        }
        this.view?.findViewById<Button>(R.id.v_other_about)!!.setOnClickListener {
            activity?.let {
                AboutActivity.launch(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.requestPharmacyExpire()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.loadPharmacyInfo()
        mPresenter.requestUnreadNoticesCount()
    }

    override fun showLoading() {
        view?.findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh)!!.isRefreshing = true
    }

    override fun dismissLoading() {
        view?.findViewById<VpSwipeRefreshLayout>(R.id.v_swipe_refresh)!!.isRefreshing = false
    }

    override fun gotoLoginActivity() {
        activity?.let {
            ARouter.getInstance().build("/jhjk/activity/account/login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            it.finish()
        }
    }

    override fun updatePharmacyInfo(pharmacy: Pharmacy) {
        view?.findViewById<TextView>(R.id.v_user_name)!!.text = pharmacy.pharmacyName
        view?.findViewById<TextView>(R.id.v_user_account)!!.text = getString(R.string.user_account, pharmacy.account)
    }

    override fun updatePharmacyExpire(expire: PharmacyExpire2) {
        var state: String
        when (expire.state) {
            1 -> {
                state = getString(R.string.user_state_normal)
            }
            2 -> {
                state = getString(R.string.user_state_expire)
            }
            3 -> {
                state = getString(R.string.user_state_trail)
            }
            else -> {
                state = ""
            }
        }
        val date = DateUtil.formatDate(expire.expire, "yyyy年MM月dd日")
        view?.findViewById<TextView>(R.id.v_user_state)!!.text = SpanUtil.fromHtml(state)
        view?.findViewById<TextView>(R.id.v_user_expire)!!.text = getString(R.string.user_expire, date)
    }

    override fun updateUnreadNoticesCount(count: Int?) {
        if (null != count && count != 0) {
            view?.findViewById<TextView>(R.id.v_other_notice_count)!!.visibility = android.view.View.VISIBLE
            view?.findViewById<TextView>(R.id.v_other_notice_count)!!.text = count.toString()
        } else {
            view?.findViewById<TextView>(R.id.v_other_notice_count)!!.visibility = android.view.View.GONE
        }
    }

}
