/*
 * Defines the upload screen's view and presenter: the view shows the list, upload progress and
 * navigation; the presenter loads pictures and submits them.
 */
package com.syvolio.telemedicine.ui.upload

import com.syvolio.telemedicine.mvp.IView

interface SelectPicturesContract {

    interface View : IView {

        fun goBackSelectOrganActivity()

        fun gotoCompletionActivity()

        fun showPictures(pictures: MutableList<String>)

        fun showUploadRxProgress(total: Int)

        fun updateUploadRxProgress(count: Int, total: Int)

        fun dismissUploadRxProgress()

    }

    interface Presenter {

        fun loadPictures()

        fun requestOnlinePharmacist(autoPrescriptions: Boolean)

    }

}
