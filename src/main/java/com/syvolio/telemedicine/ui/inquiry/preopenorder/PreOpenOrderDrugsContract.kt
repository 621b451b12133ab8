/*
 * Declares the pre-open-order drug screen's view and presenter; the presenter hands back
 * medicines, labels and checked labels through callbacks, and the label lists may be null.
 */
package com.syvolio.telemedicine.ui.inquiry.preopenorder

import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineLabel
import com.syvolio.telemedicine.mvp.IView

interface PreOpenOrderDrugsContract {

    interface View : IView

    interface Presenter {

        fun loadMedicines(medicine: (List<Medicine>) -> Unit, medicineLabels: (List<MedicineLabel>?) ->Unit)

        fun checkMedicineLabel(drugIds:List<Int>,black: (List<MedicineLabel>?) ->Unit)

    }
}
