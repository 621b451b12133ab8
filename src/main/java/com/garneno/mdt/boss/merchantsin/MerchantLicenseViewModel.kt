/*
 * Drives a merchant licence screen: init stores the binding, host activity and flow type, then
 * fetches a cached registration. Each licence entry in that registration fills one slot per
 * licence type and switches that section from upload to fill state. Each goSel method opens the
 * shared upload screen for one type, passing its current licence. submit checks that required
 * sections have a licence and, for flow type 2, that the agreement is ticked. doSubmit then merges
 * the slots into the cached registration, posts it and routes on through afterSubmit; other flow
 * types route on without a request. All methods use binding and activity with !!, so init must run
 * first.
 */
package com.garneno.mdt.boss.merchantsin

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.common.bean.MerchantInfoBean
import com.garneno.mdt.common.bean.MerchantLicense
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.showAlertDialog
import com.garneno.mdt.databinding.ActivityMerchantLicenseBinding

class MerchantLicenseViewModel : ViewModel() {

    /**
     * Set by init; every method that reads binding or activity uses !!, so calling one before init
     * throws.
     */
    var binding: ActivityMerchantLicenseBinding? = null
    var activity: BaseActivity? = null

    /**
     * Flow selector: 2 posts the registration and requires the agreement, and 1 skips the request
     * and opens the legal person screen. Any other value, including the default 0, skips the
     * request and navigates nowhere.
     */
    var nextType: Int = 0
    /**
     * Passed on unchanged to the legal person screen when nextType is 1; not read anywhere else
     * here.
     */
    var merchantInfo: MerchantInfo? = null

    // 营业执照
    private var license2: MerchantLicense? = null

    // 药品经营许可
    private var license1: MerchantLicense? = null

    // 医疗器械经营许可
    private var license4: MerchantLicense? = null
    // 医疗器械经营许可（类型 10）
    private var license10: MerchantLicense? = null

    // 质量管理
    private var license3: MerchantLicense? = null

    // 食品经营许可
    private var license9: MerchantLicense? = null

    /**
     * Registration loaded by getInfo and later posted by doSubmit; doSubmit creates an empty one
     * if the fetch left it null.
     */
    var submitMerchant: MerchantInfo? = null

    /**
     * Agreement tick, starting ticked; submit reads it only when nextType is 2.
     */
    var isCheck: Boolean = true

    // 初始化
    fun init(
        binding: ActivityMerchantLicenseBinding, activity: BaseActivity,
        nextType: Int, merchantInfo: MerchantInfo?) {

        this.binding = binding
        this.activity = activity
        this.nextType = nextType
        this.merchantInfo = merchantInfo

        // The fetch is asynchronous, so the licence slots stay null until its success callback
        // runs.
        getInfo()
    }

    // 获取资质列表
    private fun getInfo() {
        // The loading dialog is dismissed in both callbacks; with a null body or data the dialog
        // still closes but no slot is filled.
        activity!!.showDialog()
        HttpNetwork.getUnityRegisterCache(
            OnRequestSuccess { t: MerchantInfoBean? ->
                t?.let {
                    it.data?.let {
                        // Replaces any previous registration with the server copy, even when its
                        // licence list is null.
                        submitMerchant = it
                        it.licenceList?.let {
                            handResultList(it)
                        }
                    }
                }
                activity!!.dismissDialog()
            },
            OnRequestException { msg: String?, code: Int ->
                msg?.let { ToastUtils.showShort(it) }
                activity!!.dismissDialog()
            }
        )
    }

    // 返回
    fun back() {
        activity?.finish()
    }

    // 资质列表处理
    fun handResultList(licenseList: MutableList<MerchantLicense>) {
        // Entries whose type matches no branch are ignored; if two entries share a type, the later
        // one takes the slot.
        licenseList.onEach {
            when(it.licenceType) {
                // 营业执照
                2 -> {
                    license2 = it

                    binding!!.tvYyzzFill.visibility = View.VISIBLE
                    binding!!.tvYyzzUpload.visibility = View.GONE
                }
                // 药品经营许可
                1 -> {
                    license1 = it

                    binding!!.tvYpjyFill.visibility = View.VISIBLE
                    binding!!.tvYpjyUpload.visibility = View.GONE
                }
                // 医疗器械经营许可
                4 -> {
                    license4 = it

                    binding!!.tvYlqxFill.visibility = View.VISIBLE
                    binding!!.tvYlqxUpload.visibility = View.GONE
                }
                // 医疗器械经营许可（类型 10）
                10 -> {
                    // Types 4 and 10 share the same fill and upload views, so either one marks
                    // that section as filled.
                    license10 = it

                    binding!!.tvYlqxFill.visibility = View.VISIBLE
                    binding!!.tvYlqxUpload.visibility = View.GONE
                }

                // 质量管理
                3 -> {
                    license3 = it

                    binding!!.tvZlglFill.visibility = View.VISIBLE
                    binding!!.tvZlglUpload.visibility = View.GONE
                }
                // 食品经营许可
                9 -> {
                    license9 = it

                    binding!!.tvSpjyFill.visibility = View.VISIBLE
                    binding!!.tvSpjyUpload.visibility = View.GONE
                }
            }
        }
    }

    // 营业资质
    fun goSelYyzz() {
        // The request code is the same number as the type extra, here 2; each goSel method follows
        // this pattern.
        ARouter.getInstance().build("/mdt/boss/MerchantLicenseUploadActivity")
            .withInt("type", 2)
            .withSerializable("license", license2)
            .navigation(activity!!, 2)
    }

    // 药品经营许可
    fun goSelYpjy() {
        ARouter.getInstance().build("/mdt/boss/MerchantLicenseUploadActivity")
            .withInt("type", 1)
            .withSerializable("license", license1)
            .navigation(activity!!, 1)
    }

    // 医疗器械经营许可
    fun goSelYlqx() {
        // This section carries both the type 4 and type 10 licences, and tells the upload screen
        // it is required when its star view is shown.
        ARouter.getInstance().build("/mdt/boss/MerchantLicenseUploadActivity")
            .withInt("type", 4)
            .withSerializable("license", license4)
            .withSerializable("license2", license10)
            .withBoolean("must", binding!!.tvYlqxStar.visibility == View.VISIBLE)
            .navigation(activity!!, 4)
    }

    // 质量管理
    fun goSelZlgl() {
        ARouter.getInstance().build("/mdt/boss/MerchantLicenseUploadActivity")
            .withInt("type", 3)
            .withSerializable("license", license3)
            .navigation(activity!!, 3)
    }

    // 食品经营许可
    fun goSelSpjy() {
        ARouter.getInstance().build("/mdt/boss/MerchantLicenseUploadActivity")
            .withInt("type", 9)
            .withSerializable("license", license9)
            .navigation(activity!!, 9)
    }

    fun toggleAgreement() {
        // Only the icon and the flag change; nothing else happens until submit reads isCheck.
        isCheck = !isCheck
        binding!!.ivAgreement.setImageResource(if (isCheck) R.drawable.icon_check_38x38 else R.drawable.icon_uncheck_38x38)
    }

    // 提交
    fun submit() {
        var flag = false

        // A section is required only while both its container and its star are visible. Only three
        // sections are checked here, so missing Zlgl or Spjy licences never block submission.
        if (binding!!.clLicenseYyzz.visibility == View.VISIBLE && binding!!.tvYyzzStar.visibility == View.VISIBLE) {
            if (license2 == null) {
                flag = true
            }
        }
        if (binding!!.clLicenseYpjy.visibility == View.VISIBLE && binding!!.tvYpjyStar.visibility == View.VISIBLE) {
            if (license1 == null) {
                flag = true
            }
        }
        if (binding!!.clLicenseYlqx.visibility == View.VISIBLE && binding!!.tvYlqxStar.visibility == View.VISIBLE) {
            // For this section either licence type passes, e.g. license4 null with license10 set
            // is accepted.
            if (license4 == null && license10 == null) {
                flag = true
            }
        }

        if (flag) {
            ToastUtils.showShort("您有必填信息未上传")
            return
        }

        // Required licences are checked before the agreement, so a missing licence shows its own
        // message first.
        if (nextType == 2 && !isCheck) {
            ToastUtils.showShort("请勾选注册协议")
            return
        }

        doSubmit()
    }

    // 注册请求
    private fun doSubmit() {
        // Only flow 2 sends a request; any other nextType goes straight to afterSubmit.
        if (nextType == 2) {
            if (submitMerchant == null) {
                submitMerchant = MerchantInfo()
            }

            if (submitMerchant!!.licenceList == null) {
                submitMerchant!!.licenceList = mutableListOf()
            }

            // Entries are collected first and removed after the loop, since removing from the list
            // while forEach iterates it would throw a ConcurrentModificationException. A server
            // entry is dropped only when a local slot of its type is set. For example, with server
            // types 2 and 3 and only license2 set, the type 2 entry is replaced and the type 3
            // entry stays.
            val deleteList = mutableListOf<MerchantLicense>()
            submitMerchant!!.licenceList!!.forEach {
                when(it.licenceType) {
                    2 -> {
                        if (license2 != null) {
                            deleteList.add(it)
                        }
                    }
                    1 -> {
                        if (license1 != null) {
                            deleteList.add(it)
                        }
                    }
                    4 -> {
                        if (license4 != null) {
                            deleteList.add(it)
                        }
                    }
                    10 -> {
                        if (license10 != null) {
                            deleteList.add(it)
                        }
                    }
                    3 -> {
                        if (license3 != null) {
                            deleteList.add(it)
                        }
                    }
                    9 -> {
                        if (license9 != null) {
                            deleteList.add(it)
                        }
                    }
                }
            }
            submitMerchant!!.licenceList!!.removeAll(deleteList)

            // Appended in the fixed order 2, 1, 4, 10, 3, 9 after any kept server entries.
            license2?.let {
                submitMerchant!!.licenceList!!.add(it)
            }
            license1?.let {
                submitMerchant!!.licenceList!!.add(it)
            }
            license4?.let {
                submitMerchant!!.licenceList!!.add(it)
            }
            license10?.let {
                submitMerchant!!.licenceList!!.add(it)
            }
            license3?.let {
                submitMerchant!!.licenceList!!.add(it)
            }
            license9?.let {
                submitMerchant!!.licenceList!!.add(it)
            }

            activity!!.showDialog()
            HttpNetwork.unityRegister(
                submitMerchant,
                OnRequestSuccess<BaseModel> {
                    // A null response only dismisses the dialog; an unsuccessful one neither
                    // navigates nor shows a message.
                    it?.let {
                        if (it.isSuccess) {
                            md(StringUtils.isEmpty(it.msg))
                            // With an empty message the flow moves on at once. Otherwise the
                            // dialog cannot be cancelled, and it moves on only through the doPositive
                            // callback.
                            if (StringUtils.isEmpty(it.msg)) {
                                afterSubmit()
                            } else {
                                showAlertDialog(activity!!,
                                    positiveText = "前往查看",
                                    content = it.msg,
                                    doPositive = {
                                        afterSubmit()
                                    },
                                    isCancelable = false
                                )
                            }
                        } else {
                            md(false)
                        }
                    }
                    // Runs right after the alert is shown, so the loading dialog closes while the
                    // alert still waits for doPositive.
                    activity!!.dismissDialog()
                },
                OnRequestException { msg: String?, errorCode: Int ->
                    msg?.let { ToastUtils.showShort(it) }

                    md(false)
                    activity!!.dismissDialog()
                }
            )
        } else {
            afterSubmit()
        }
    }

    /**
     * Routes on after a submit. For nextType 1 it passes the merchantInfo given to init, not
     * submitMerchant; values other than 1 and 2 do nothing.
     */
    fun afterSubmit() {
        when(nextType) {
            1 -> {
                ARouter.getInstance().build("/mdt/boss/MerchantLegalPersonActivity")
                    .withSerializable("merchantInfo", merchantInfo)
                    .navigation()
            }
            2 -> {
                // NEW_TASK with CLEAR_TASK clears the existing task, so back cannot return to this
                // screen after registration.
                ARouter.getInstance().build("/mdt/boss/AuditActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }
        }
    }

    private fun md(success: Boolean) {}
}
