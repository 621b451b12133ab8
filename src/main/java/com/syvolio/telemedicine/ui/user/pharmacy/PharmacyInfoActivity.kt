/*
 * Shows a read-only page of the current pharmacy's details and reloads it whenever a
 * RefreshPharmacyInfoEvent arrives. initData asks PharmacyInfoPresenter for the record, and the
 * presenter calls back updatePharmacyInfo. That method fills every field, keeps the record in
 * mPharmacyInfo and wires the two license images to a full-screen preview. The edit button passes
 * the kept record to PharmacyEditActivity. The EventBus subscription lasts from onCreate to
 * onDestroy.
 */
package com.syvolio.telemedicine.ui.user.pharmacy

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cc.shinichi.library.ImagePreview

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.data.event.RefreshPharmacyInfoEvent
import com.syvolio.telemedicine.ext.loadImageWithHead
import com.syvolio.telemedicine.mvp.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_pharmacy_info.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PharmacyInfoActivity : BaseMvpActivity<PharmacyInfoContract.View, PharmacyInfoPresenter>(),
    PharmacyInfoContract.View {

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, PharmacyInfoActivity::class.java).apply {
                // SINGLE_TOP reuses an instance already at the top of the task instead of stacking
                // a second copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            })
        }

    }

    /**
     * Last record received from the presenter; it stays null until the first successful load, so
     * the edit button does nothing before then.
     */
    private var mPharmacyInfo: PharmacyInfo? = null

    override fun createPresenter() = PharmacyInfoPresenter()

    override fun getContentViewResId() = R.layout.activity_pharmacy_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must pair with the unregister in onDestroy: without it onMessageEvent is never called,
        // and without the unregister the bus keeps holding the finished activity.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { finish() }
        v_btn_edit.setOnClickListener { gotoPharmacyEditActivity(mPharmacyInfo) }
    }

    override fun initData() {
        super.initData()
        // First load; every later reload comes through onMessageEvent.
        mPresenter.requestPharmacyInfo()
    }

    /**
     * Both loading callbacks are left empty, so no progress indicator appears while the request
     * runs.
     */
    override fun showLoading() {}

    override fun dismissLoading() {}

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives only non-null records; each call overwrites every text field and replaces both
     * image click listeners.
     */
    override fun updatePharmacyInfo(pharmacyInfo: PharmacyInfo) {
        mPharmacyInfo = pharmacyInfo
        v_pharmacy_name.text = pharmacyInfo.name
        v_base_pharmacy_type.text = pharmacyInfo.typeName
        v_base_medicare.text = pharmacyInfo.medicareTypeName
        v_base_province.text = pharmacyInfo.province
        v_base_city.text = pharmacyInfo.city
        v_base_editable_manager.text = pharmacyInfo.managerName
        v_base_editable_manager_phone.text = pharmacyInfo.managerPhone
        v_base_editable_pharmacist.text = pharmacyInfo.pharmacistName
        v_base_editable_pharmacist_phone.text = pharmacyInfo.pharmacistPhone
        v_base_editable_pharmacy_phone.text = pharmacyInfo.phone
        v_base_editable_pharmacy_address.text = pharmacyInfo.address
        v_business_organization_code.text = pharmacyInfo.organizationCode
        v_business_cert_code.text = pharmacyInfo.businessCertCode
        v_business_legal_person.text = pharmacyInfo.legalPersonName
        v_business_legal_person_phone.text = pharmacyInfo.legalPersonPhone
        v_business_license_pic.loadImageWithHead(pharmacyInfo.businessLicensePic)
        v_business_license_pic.setOnClickListener {
            // A blank URL makes the tap do nothing instead of opening an empty preview.
            if (pharmacyInfo.businessLicensePic.isNotBlank())
                // ImagePreview is a shared singleton, so each tap sets the context and image again
                // before start().
                ImagePreview.getInstance().apply {
                    setContext(this@PharmacyInfoActivity)

                    setImage(pharmacyInfo.businessLicensePic)

                    setShowCloseButton(true) // 是否显示关闭页面按钮，也可以自定义关闭按钮的布局文件;

                    setShowDownButton(false) // 是否显示下载按钮，也可以自定义下载按钮的布局文件;

                    setEnableClickClose(false)// 单击关闭

                    setEnableDragClose(true) // 下拉关闭

                    setEnableUpDragClose(true) // 上拉关闭

                    start()
                }
        }
        // The health license picture goes into the view named for the business certificate; its
        // preview follows the same rules as the business license above.
        v_business_cert_pic.loadImageWithHead(pharmacyInfo.healthLicensePic)
        v_business_cert_pic.setOnClickListener {
            if (pharmacyInfo.healthLicensePic.isNotBlank())
                ImagePreview.getInstance().apply {
                    setContext(this@PharmacyInfoActivity)

                    setImage(pharmacyInfo.healthLicensePic)

                    setShowCloseButton(true) // 是否显示关闭页面按钮，也可以自定义关闭按钮的布局文件;

                    setShowDownButton(false) // 是否显示下载按钮，也可以自定义下载按钮的布局文件;

                    setEnableClickClose(false)// 单击关闭

                    setEnableDragClose(true) // 下拉关闭

                    setEnableUpDragClose(true) // 上拉关闭

                    start()
                }
        }
    }

    override fun gotoPharmacyEditActivity(pharmacyInfo: PharmacyInfo?) {
        // Null means no record has loaded yet, and then nothing is launched.
        pharmacyInfo?.let { PharmacyEditActivity.launch(this, pharmacyInfo) }
    }

    /**
     * Runs on the main thread whatever thread posted the event; it repeats the initial request, so
     * the page redraws from fresh server data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshPharmacyInfoEvent) {
        mPresenter.requestPharmacyInfo()
    }

}
