/*
 * Defines the MVP pair for the add/edit staff screen: the presenter submits staff details with an
 * optional signature image, and the view only needs a way to close itself once the server accepts
 * them.
 */
package com.syvolio.telemedicine.ui.user.staff

import com.syvolio.telemedicine.mvp.IView

interface StaffAddContract {

    interface View : IView {
        fun goBack()
    }

    interface Presenter {

        fun addStaff(
            name: String,
            phone: String,
            type: Int,
            flagDeploy: Int,
            flagApprove: Int,
            signature: String?,
            handwriting: Boolean
        )

        fun editStaff(
            id: Int,
            name: String,
            phone: String,
            type: Int,
            flagDeploy: Int,
            flagApprove: Int,
            mdtId: String,
            deleteSignature: Boolean,
            signature: String?,
            handwriting: Boolean
        )
    }
}
