/*
 * Binds BasePresenter to the manager view; declares no members of its own.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.mvp.BasePresenter

class PharmacistManagerPresenter
    : BasePresenter<PharmacistManagerContract.View>(), PharmacistManagerContract.Presenter
