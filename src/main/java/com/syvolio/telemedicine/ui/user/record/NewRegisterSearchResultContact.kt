/*
 * Pairs the search screen's two result callbacks with the presenter's single request method that
 * reports to them.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.MedicineSearchResult
import com.syvolio.telemedicine.mvp.IView

interface NewRegisterSearchResultContact {
	interface View : IView {
		fun onSearchSuccess(data: MedicineSearchResult)
		fun onSearchError()
	}
	interface Presenter {
		fun getSearchResult(drugName: String, page: Int)
	}
}
