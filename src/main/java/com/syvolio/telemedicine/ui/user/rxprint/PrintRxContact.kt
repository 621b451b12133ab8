/*
 * Contract between the print list screen and its presenter: one page request, answered by data,
 * error or page rollback.
 */
package com.syvolio.telemedicine.ui.user.rxprint

import com.syvolio.telemedicine.data.bean.PrintPrescription
import com.syvolio.telemedicine.mvp.IView

interface PrintRxContact {
    interface Presenter {
        fun getPrintPrescription(page: Int, date: String?)
    }

    interface View : IView {
        fun loadData(data: PrintPrescription)

        fun loadError()

        fun pageRollback()
    }
}
