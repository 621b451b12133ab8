/*
 * Defines both directions between the staff screen and its presenter: fetch and delete requests
 * one way, and list, error and exit callbacks the other.
 */
package com.syvolio.telemedicine.ui.user.staff

import com.syvolio.telemedicine.data.bean.StaffPage
import com.syvolio.telemedicine.mvp.IView

interface StaffManagerContract {

    interface View : IView {
        fun updateStaffs(staffPage: StaffPage?)
        fun loadStaffsError()
        fun goBack(hint: String)
    }

    interface Presenter {
        fun requestStaffs()
        fun deleteStaff(staffId: Int)
    }

}
