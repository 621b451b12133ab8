/*
 * Defines the MVP contract for the pharmacist list. The presenter sends each request, and the view
 * gets either a success call or an error call back.
 */
package com.syvolio.telemedicine.ui.home.pharmacist

import com.syvolio.telemedicine.data.bean.OrganizationSelect
import com.syvolio.telemedicine.data.bean.PharmacistPage
import com.syvolio.telemedicine.mvp.IView

interface PharmacistsContract {
    interface View : IView {
        fun updatePharmacistOrganizations(organizationSelects: MutableList<OrganizationSelect>)

        fun loadPharmacistOrganizationsError()

        fun updatePharmacistPage(pharmacistPage: PharmacistPage)

        fun loadMoreError()
    }

    interface Presenter {
        fun requestPharmacistOrganizations()

        /**
         * page starts at 1. Results come back through updatePharmacistPage, and failures through
         * loadMoreError.
         */
        fun requestPharmacistsByOrganization(organizationSelect: OrganizationSelect, page: Int)
    }
}
