/*
 * Pairs the staff info screen with a presenter that loads staff records, reporting results, load
 * errors or a message that closes the screen.
 */
package com.syvolio.telemedicine.ui.user.staff

import com.syvolio.telemedicine.data.bean.Staff
import com.syvolio.telemedicine.mvp.IView

interface StaffInfoContract {

    interface View : IView {

        fun updateStaffs(staffs: List<Staff>)

        fun loadStaffsError()

        fun goBack(hint: String)
    }

    interface Presenter {

        fun requestStaffs()
    }
}
