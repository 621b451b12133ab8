/*
 * Links the bind-search screen and its presenter: the presenter takes a keyword, and the screen
 * gets back either the list or an error signal.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.mvp.IView

interface PharmacistBindSearchContract {
    interface View : IView {
        /**
         * 更新查询列表
         */
        fun updateResultList(bean: List<PharmacistBean>?)

        /**
         * 加载列表出错
         */
        fun loadResultError()
    }

    interface Presenter {
        /**
         * 查询药师列表
         */
        fun searchPharmacistList(keyWords: String)
    }
}
