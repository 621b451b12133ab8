/*
 * Pairs a view that builds department tabs or shows a load error with a presenter that fetches the
 * departments.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.mvp.IView

interface PhysicianFiltersContract {

    interface View : IView {
        fun initPhysicianListFragments(departments: List<Department>)

        fun loadPhysicianDepartmentsError()
    }

    interface Presenter {

        fun requestPhysicianDepartments()
    }
}
