/*
 * Lets the user pick a pharmacist type and then an online organization before going on to choose
 * prescription pictures. Checking a type clears the current choice and asks the presenter for that
 * type's organizations. The presenter answers through updatePharmacistOrganizations, which
 * preselects the first online entry. submit checks the type first. In auto-prescription mode it
 * then saves only the type and moves on. Otherwise it needs an organization and asks the presenter
 * for an online pharmacist there. The presenter's upload info is reset when the screen starts and
 * when the user backs out.
 */
package com.syvolio.telemedicine.ui.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_upload_rx_select_organ.*

/**
 * 选择接诊机构和处方类型
 */
class SelectOrganActivity : BaseMvpActivity<SelectOrganContract.View, SelectOrganPresenter>(), SelectOrganContract.View {

    // When true, the organization section is hidden and submit skips the organization and
    // pharmacist lookup.
    private var mAutoPrescriptions: Boolean = false

    // Stays TYPE_NONE until a type radio is checked. refreshOrganizations and submit do nothing
    // useful until it holds TYPE_CHINESE or TYPE_WESTERN.
    private var mPharmacistType: Int = TYPE_NONE

    // Only ever set to an organization whose online value is above zero. It is cleared whenever
    // the type changes.
    private var mOrganization: Organization? = null

    private val mOrganizationAdapter: OrganizationAdapter = OrganizationAdapter(null)

    override fun createPresenter(): SelectOrganPresenter {
        return SelectOrganPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_upload_rx_select_organ
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAutoPrescriptions = intent.getBooleanExtra(EXTRA_AUTO_PRESCRIPTIONS, false)

        v_toolbar_back.setOnClickListener {
            onBackPressed()
        }
        v_btn_next.setOnClickListener {
            submit()
        }
        cl_organization.visibility = if (mAutoPrescriptions) View.GONE else View.VISIBLE
        // A checked id matching neither radio leaves the type unchanged but still clears the
        // organization and reloads.
        v_type_group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.v_type_chinese -> {
                    mPharmacistType = TYPE_CHINESE
                }
                R.id.v_type_western -> {
                    mPharmacistType = TYPE_WESTERN
                }
            }
            mOrganization = null
            // This turns pull-to-refresh back on, because it was disabled while no type was
            // chosen.
            v_swipe_refresh.isEnabled = true
            refreshOrganizations()
        }

        v_swipe_refresh.isEnabled = false
        v_swipe_refresh.setColorSchemeColors(resColor(this, R.color.accent))
        v_swipe_refresh.setOnRefreshListener {
            refreshOrganizations()
        }

        v_organ_list.adapter = mOrganizationAdapter
        // Organizations with online <= 0 cannot be selected. The toast wording depends on the
        // chosen type, with a generic message for TYPE_NONE.
        mOrganizationAdapter.setOnItemClickListener { adapter, _, position ->
            val organization = adapter?.getItem(position) as Organization? ?: return@setOnItemClickListener
            if (organization.online > 0) {
                mOrganization = organization
                selectOrganization(organization)
            } else {
                when (mPharmacistType) {
                    TYPE_WESTERN -> showToast(this, R.string.upload_rx_select_organ_offline_western)
                    TYPE_CHINESE -> showToast(this, R.string.upload_rx_select_organ_offline_chinese)
                    else -> showToast(this, R.string.upload_rx_select_organ_offline)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Clears organization, type, pharmacist and pictures saved by an earlier upload so they do
        // not leak into this one.
        mPresenter.resetUploadInfo()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the list. The reload reselects the first online organization,
        // replacing a choice the user made earlier.
        refreshOrganizations()
    }

    override fun onBackPressed() {
        // Back discards this flow's saved upload choices before closing.
        mPresenter.resetUploadInfo()
        finish()
    }

    override fun showLoading() {
        v_swipe_refresh.isRefreshing = true
    }

    override fun dismissLoading() {
        v_swipe_refresh.isRefreshing = false
    }

    override fun gotoSelectPicturesActivity() {
        SelectPicturesActivity.launch(this, mAutoPrescriptions)
    }

    // Example: with [A offline, B online, C online], B becomes selected. If none is online,
    // nothing is reselected. An empty list shows the hint instead.
    override fun updatePharmacistOrganizations(organizations: MutableList<Organization>) {
        mOrganizationAdapter.setNewData(organizations)

        if (mOrganizationAdapter.data.isNotEmpty()) {
            v_unselcet_type_hint.visibility = View.GONE
            for (organ in mOrganizationAdapter.data) {
                if (organ.online > 0) {
                    selectOrganization(organ)
                    break
                }
            }
        } else {
            v_unselcet_type_hint.visibility = View.VISIBLE
        }
    }

    private fun refreshOrganizations() {
        // Without a type, the spinner is stopped so a pending pull does not keep spinning, and the
        // hint asks for a type.
        if (mPharmacistType == TYPE_CHINESE || mPharmacistType == TYPE_WESTERN) {
            v_unselcet_type_hint.visibility = View.GONE
            mPresenter.requestPharmacistOrganizations(mPharmacistType)
        } else {
            dismissLoading()
            v_unselcet_type_hint.visibility = View.VISIBLE
        }
    }

    // The selection is kept both here and in the adapter. Every row is rebound so the previously
    // checked row clears.
    private fun selectOrganization(organization: Organization) {
        mOrganization = organization
        mOrganizationAdapter.setSelected(organization)
        mOrganizationAdapter.notifyItemRangeChanged(0, mOrganizationAdapter.itemCount)
    }

    private fun submit() {
        // Validation order: the type is checked first, then, outside auto mode, the organization.
        if (mPharmacistType == TYPE_CHINESE || mPharmacistType == TYPE_WESTERN) {
            if (mAutoPrescriptions) {
                mPresenter.savePharmacistType(mPharmacistType)
                gotoSelectPicturesActivity()
            } else {
                // A null organization falls through to the toast. Otherwise the presenter
                // navigates only after it finds a pharmacist.
                mOrganization?.apply {
                    mPresenter.requestOnlinePharmacistByOrganization(this, mPharmacistType)
                } ?: showToast(this, R.string.upload_rx_select_organ_empty)
            }
        } else {
            showToast(this, R.string.upload_rx_select_pharmacist_type_empty)
        }
    }

    companion object {

        /**
         * These codes are what the presenter sends to the server and stores in the repository.
         */
        private const val TYPE_NONE = 0

        private const val TYPE_WESTERN = 1

        private const val TYPE_CHINESE = 2

        const val EXTRA_AUTO_PRESCRIPTIONS = "autoPrescriptions"

        fun launch(context: Context, autoPrescriptions: Boolean) {
            val intent = Intent(context, SelectOrganActivity::class.java)
            intent.putExtra(EXTRA_AUTO_PRESCRIPTIONS, autoPrescriptions)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    // Renders organizations as checkable rows. Offline rows are disabled and drawn in the weaker
    // color.
    private class OrganizationAdapter(data: MutableList<Organization>?) :
        BaseQuickAdapter<Organization, BaseViewHolder>(R.layout.item_organization, data) {

        private var mSelected: Organization? = null

        fun setSelected(organ: Organization) {
            mSelected = organ
        }

        override fun convert(helper: BaseViewHolder, item: Organization?) {
            item?.apply {
                // The row is checked by matching id rather than object identity, so the selection
                // still matches after a reload returns new objects.
                helper.setText(R.id.name, name)
                    .setChecked(R.id.name, id == mSelected?.id)
                    .setEnabled(R.id.name, online > 0)
                    .setTextColor(
                        R.id.name,
                        if (item.online > 0) {
                            resColor(mContext, R.color.on_surface_weak_1)
                        } else {
                            resColor(mContext, R.color.on_surface_weak_3)
                        }
                    )
            }
        }
    }
}
