/*
 * Pairs a view that shows one page of physicians, or an error for it, with a presenter that
 * fetches a page by service type and department.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.PhysicianPage
import com.syvolio.telemedicine.mvp.IView

interface PhysicianHomeListContract {

    interface View : IView {
        fun updatePhysicianPage(physicianPage: PhysicianPage)

        fun loadMoreError()
    }

    interface Presenter {

        fun requestPhysiciansByDepartment(serviceType: Int?, department: Department?, page: Int)
    }
}
