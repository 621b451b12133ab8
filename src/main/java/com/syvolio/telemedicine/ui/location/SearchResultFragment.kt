/*
 * Shows POI keyword search results in a list wrapped by LoadSir, which switches between loading,
 * empty, error and content states. searchAddress stores the query and city, shows loading, gives
 * the query to the adapter for highlighting and asks the presenter. The presenter answers through
 * updateResult, loadResultEmpty or loadResultError. The stored query and city let the reload
 * listener repeat the last search.
 */
package com.syvolio.telemedicine.ui.location

import android.os.Bundle
import android.view.View
import com.amap.api.services.core.PoiItem
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.view.EmptyCallbackView
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.garneno.rzui.utils.BorderDecoration
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.fragment_location_search_result.*

class SearchResultFragment: BaseMvpFragment<SearchResultContract.View, SearchResultPresenter>(), SearchResultContract.View {

    // Null until initView registers the list, and state changes are skipped while it is null.
    private var mLoadSir: LoadService<*>? = null

    private val mResultAdapter = SearchResultAdapter(null)

    private var mQuery: String = ""
    private var mCity: String = ""

    override fun createPresenter(): SearchResultPresenter = SearchResultPresenter()

    override fun getContentViewResId(): Int = R.layout.fragment_location_search_result

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        val loadSir = LoadSir.Builder()
                .addCallback(LoadingCallbackView())
                .addCallback(EmptyCallbackView())
                .addCallback(ErrorCallbackView())
                .build()
        mLoadSir = loadSir.register(
                v_result_list,
                object : Callback.OnReloadListener {

                    override fun onReload(v: View?) {
                        searchAddress(mQuery, mCity)
                    }
                }
        )
        // The list itself shows until the first search switches to loading.
        mLoadSir?.showSuccess()

        v_result_list.run {
            adapter = mResultAdapter
            addItemDecoration(BorderDecoration(mContext.resColor(R.color.divider), 0, 1))
        }
    }

    override fun searchAddress(query: String, city: String) {
        mQuery = query
        mCity = city
        // Values are saved before this check, so a blank query changes what reload repeats but
        // leaves the current results and state as they are.
        if (query.isBlank()) {
            return
        }

        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        mResultAdapter.setQuery(query)

        mPresenter.searchAddress(query, city)
    }

    override fun clearResult() {
        // Empties the list without changing the LoadSir state.
        mResultAdapter.setNewData(null)
    }

    override fun updateResult(result: List<PoiItem>) {
        mLoadSir?.showSuccess()
        mResultAdapter.setNewData(result)
    }

    override fun loadResultEmpty() {
        mLoadSir?.showCallback(EmptyCallbackView::class.java)
    }

    override fun loadResultError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    // Loading is shown through LoadSir instead, so these hooks do nothing.
    override fun showLoading() {}

    override fun dismissLoading() {}
}
