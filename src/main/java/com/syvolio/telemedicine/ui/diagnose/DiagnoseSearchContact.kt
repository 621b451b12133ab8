/*
 * Contract between the diagnosis search screen and its presenter: the presenter runs the two
 * lookups, and the view switches panels and receives both result lists.
 */
package com.syvolio.telemedicine.ui.diagnose

import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.mvp.IView

interface DiagnoseSearchContact {
    interface View : IView {
        fun showSelect()

        fun hideSelect()

        fun showUsual()

        fun showSearch()

        fun setUsualDiagnosis(data: List<MedicineDiagnosis>?)

        fun setDiagnosis(data: List<MedicineDiagnosis>?)
    }

    interface Presenter {
        fun getUsualDiagnosis()

        fun getDiagnosis(key: String)
    }
}
