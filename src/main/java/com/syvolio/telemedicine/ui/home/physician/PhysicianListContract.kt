/*
 * Pairs the physician list view and presenter: the presenter takes an optional service-type code,
 * an optional department and a page number, and answers through updatePhysicianPage or
 * loadMoreError.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.PhysicianPage
import com.syvolio.telemedicine.mvp.IView

interface PhysicianListContract {
    interface View : IView {
        fun updatePhysicianPage(physicianPage: PhysicianPage)
        fun loadMoreError()
    }

    interface Presenter {
        fun requestPhysiciansByDepartment(
            serviceType: Int?,
            department: Department?,
            page: Int
        )
    }
}
