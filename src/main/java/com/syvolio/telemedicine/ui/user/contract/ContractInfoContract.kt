/*
 * Pairs the view callbacks for the three load outcomes with the single request the presenter
 * exposes.
 */
package com.syvolio.telemedicine.ui.user.contract

import com.syvolio.telemedicine.data.bean.Contract2
import com.syvolio.telemedicine.mvp.IView

interface ContractInfoContract {
    interface View : IView {
        fun updateContracts(contracts: List<Contract2>)
        fun loadContractsEmpty()
        fun loadContractsError()
    }

    interface Presenter {
        fun requestContracts()
    }
}
