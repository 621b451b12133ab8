/*
 * Pairs two interfaces for the home screen. View lists what can be shown or opened there: home
 * data, dialogs, the cover overlay, the refresh indicator and navigation to other activities.
 * Presenter lists the requests and checks that the screen can trigger. Every Presenter method
 * returns Unit, so results reach the screen through separate calls, such as those on View.
 */
package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.Home
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.mvp.IView

/**
 *  首页
 */
interface HomeContract {

    /**
     * Extends IView, so an implementation also takes on whatever IView declares.
     */
    interface View : IView {
        //更新首页数据
        fun updateHomeInfo(home: Home)

        fun updateSpecialist()

        /**显示覆盖层**/
        fun showCover()

        /**
         * Counterpart of showCover.
         */
        fun dismissCover()

        /**
         * Takes two Boolean flags and a nullable address, so callers must pass both flags
         * explicitly.
         */
        fun showLocationOutsideDialog(isClerk: Boolean, canEdit: Boolean, address: String?)

        fun showSelectAddressDialog()

        fun gotoPatientInputActivity()

        /**跳转电话咨询页面**/
        fun gotoPhysicianFiltersActivity(defaultTab: Int = 0)

        /**跳转选择机构页面**/
        fun gotoSelectOrganActivity(mAutoPrescriptions: Boolean)


        fun gotoPharmacistsActivity()

        /**
         * Takes an InquiryState, while gotoTextChatActivity needs a TextInquiryState; callers must
         * hold the right state type for each chat route.
         */
        fun gotoChatActivity(inquiryState: InquiryState)

        /**
         * 跳转IM文字咨询页面
         */
        fun gotoTextChatActivity(inquiryState: TextInquiryState)

        /**
         * 跳转IM咨询页面
         */
        fun gotoConsultChatActivity(inquiryState: InquiryState)

        /**
         * 检查是否打开定位权限
         */
        fun checkLocationPermission()

        fun showInquiryPayDialog(isExcellentInquiry: Boolean)

        /**
         * 放弃取药提示
         */
        fun showRxAbandonTip(type: Int)

        /**
         * Counterpart of showRxAbandonTip; it takes no type.
         */
        fun hideRxAbandonTip()

        /**
         * 收货地址提示
         */
        fun showCollectAddressHint(message: String)

        /**
         * 电话通知药剂师失败提示
         */
        fun noPharmacistCallback()

        /**
         *  显示特惠问诊
         */
        fun showExcellentInquiry(visible: Boolean)

        /**
         *  显示慢病问诊
         */
        fun showChronicDiseaseInquiry(visible: Boolean)

        /**
         *  显示协议
         */
        fun showAgreement()

        /**
         * 显示刷新进度条
         */
        fun showRefreshing()

        /**
         * Counterpart of showRefreshing.
         */
        fun dismissRefreshing()
    }

    /**
     * Declares no base interface, unlike View, which extends IView.
     */
    interface Presenter {
        /**请求首页数据**/
        fun requestHomeInfo()

        /**请求问诊状态**/
        fun requestInquiryState()

        /**请求文字问诊状态**/
        fun requestTextInquiryState()

        /**验证当前配送服务范围**/
        fun verifyInquiryService(inquiryType: InquiryType.Scene)

        /**验证电话问诊服务情况**/
        fun verifyInquiryConditions(
            departmentId: Int,
            medicineType: Int,
            inquiryType: InquiryType.Scene,
            lng: Double,
            lat: Double
        )

        /**验证当前在线电话医生数量**/
        fun verifyOnlinePhysicianCount(departmentId: Int, medicineType: Int, inquiryType: InquiryType.Scene)

        /**验证上传处方时间**/
        fun verifyRxUpload()

        /**请求渠道最多可发放药物数量**/
        fun requestChannelDrugMax()

        //请求还有几种药放弃取药
        fun requestRxAbandonTip()

        //已读放弃取药提示
        fun readRxAbandonTip()

        /**
         * 请求是否有取药地址配置
         */
        fun requestCollectAddressHint()

        /**
         * 请求电话通知药剂师
         */
        fun requestPharmacistCallbackState()

        /**
         * Paired with notExcellentInquiry; neither takes arguments, so the choice rests on which
         * one is called.
         */
        fun setIsExcellentInquiry()

        fun notExcellentInquiry()

        /**
         * Follows the same pattern as the excellent-inquiry pair.
         */
        fun setChronicDiseaseInquiry()

        fun notChronicDiseaseInquiry()

        fun agreeAgreement()

        fun requestPharmacyStateInfo()


    }
}
