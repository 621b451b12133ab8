/*
 * Defines the calls between the organization screen and its presenter. It covers loading
 * organizations, resolving an online pharmacist, moving on to pictures, and saving or resetting
 * upload choices.
 */
package com.syvolio.telemedicine.ui.upload

import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.mvp.IView

interface SelectOrganContract {

    interface View : IView {

        fun updatePharmacistOrganizations(organizations: MutableList<Organization>)

        fun gotoSelectPicturesActivity()
    }

    interface Presenter {

        fun requestPharmacistOrganizations(pharmacistType: Int)

        fun requestOnlinePharmacistByOrganization(organization: Organization, pharmacistType: Int)

        fun savePharmacistType(pharmacistType: Int)

        fun resetUploadInfo()
    }
}
