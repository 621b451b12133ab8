package com.syvolio.telemedicine.ui.user

import com.syvolio.telemedicine.data.bean.Pharmacy
import com.syvolio.telemedicine.data.bean.PharmacyExpire2
import com.syvolio.telemedicine.mvp.IView

interface UserContract {
    interface View : IView {
        //跳转登录界面
        fun gotoLoginActivity()
        //更新药店信息
        fun updatePharmacyInfo(pharmacy: Pharmacy)
        //更新药店到期时间信息
        fun updatePharmacyExpire(expire: PharmacyExpire2)
        //更新未读通知数量
        fun updateUnreadNoticesCount(count: Int?)
    }

    interface Presenter {
        //获取药店信息
        fun loadPharmacyInfo()
        //请求药店到期时间
        fun requestPharmacyExpire()
        //获取未读通知数量
        fun requestUnreadNoticesCount()
    }
}
