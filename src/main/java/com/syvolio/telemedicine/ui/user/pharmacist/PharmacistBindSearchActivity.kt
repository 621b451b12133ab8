/*
 * Lets the user find a pharmacist to bind, by name or phone number or by a scanned code, and lists
 * the matches. Every trigger (search key, search button, scan result, LoadSir reload) goes through
 * handleSearch, which reads the text box and calls search. search shows the loading state and asks
 * the presenter. The presenter answers through updateResultList or loadResultError, which switch
 * the LoadSir states. initView must run initResultList before any search, because mLoadSir stays
 * null until then and its safe calls would do nothing. Tapping a row's button opens
 * PharmacistBindEditActivity for that pharmacist's id.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.zxing.integration.android.IntentIntegrator
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.CommonLoadMoreView
import com.syvolio.telemedicine.ui.view.EmptyTextCallbackView
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.ToastUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.activity_pharmacist_bind_search.*

class PharmacistBindSearchActivity : BaseMvpActivity<PharmacistBindSearchContract.View,
        PharmacistBindSearchPresenter>(), PharmacistBindSearchContract.View {

    // Wraps v_result_list once initResultList registers it, and switches it between the loading,
    // empty, error and success views.
    private var mLoadSir: LoadService<Any>? = null

    // Built with an empty list when the activity is constructed; updateResultList replaces its
    // data through setNewData.
    private var mAdapter = BindResultAdapter(this, ArrayList())

    private var mQuery = ""

    // True only until the first onResume, so the keyboard opens once per activity instance and not
    // on every return to the screen.
    private var mCreateToResume = true

    override fun createPresenter(): PharmacistBindSearchPresenter {
        return PharmacistBindSearchPresenter()
    }

    init {
        mLightStatusBar = true
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pharmacist_bind_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener {
            onBackPressed()
        }
        initSearchLayout()
        initResultList()
    }

    override fun onResume() {
        super.onResume()
        if (mCreateToResume) {
            mCreateToResume = false
            // Posting with a 200 ms delay runs the focus and keyboard request later on the view's
            // queue, after onResume has returned.
            v_toolbar_search.postDelayed({
                v_toolbar_search.run { this@PharmacistBindSearchActivity.showSoftInputGetFocus(this) }
            }, 200)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult gives null for results that are not the scanner's. A cancelled scan
        // has null contents, so only real scanned text fills the box and starts a search.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result?.contents != null) {
            v_toolbar_search.clearFocus()
            v_toolbar_search.setText(result.contents)
            v_toolbar_search_clear.visibility = View.VISIBLE
            handleSearch()
        }
    }

    private fun initSearchLayout() {
        // The clear icon is set only when the box gains focus: INVISIBLE for blank text (it keeps
        // its layout space) and VISIBLE otherwise.
        v_toolbar_search.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (v_toolbar_search.text.toString().isBlank()) {
                    v_toolbar_search_clear.visibility = View.INVISIBLE
                } else {
                    v_toolbar_search_clear.visibility = View.VISIBLE
                }
            }
        }

        // Returns true only for the keyboard's search action, which consumes it. Any other action
        // returns false and gets default handling.
        v_toolbar_search.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    this@PharmacistBindSearchActivity.hideSoftInputClearFocus()
                    handleSearch()
                    true
                }
                else -> false
            }
        }

        v_toolbar_search_clear.setOnClickListener {
            v_toolbar_search.setText("")
            v_toolbar_search.run { this@PharmacistBindSearchActivity.showSoftInputGetFocus(this) }
        }

        v_toolbar_btn_search.setOnClickListener {
            handleSearch()
        }
    }

    private fun initResultList() {
        // The reload listener reruns handleSearch, which reads the current box text rather than
        // the last query.
        mLoadSir = LoadSir.Builder()
            .addCallback(LoadingCallbackView())
            .addCallback(EmptyTextCallbackView("未找到您要绑定的药师\n药师如未注册，请新增药师账号；\n药师如前期已注册，请药师与当前绑定的药店联系并沟通解除绑定"))
            .addCallback(ErrorCallbackView())
            .build()
            .register(v_result_list, object : Callback.OnReloadListener {
                override fun onReload(v: View?) {
                    handleSearch()
                }
            })
        v_result_list.adapter = mAdapter
        // The same view serves as the list footer and as the load-more indicator.
        val loadMoreView = CommonLoadMoreView(mContext)
        v_result_list.addFooterView(loadMoreView)
        v_result_list.setLoadMoreView(loadMoreView)
    }

    override fun updateResultList(bean: List<PharmacistBean>?) {
        // A null or empty result shows the empty view but leaves the old adapter data in place
        // behind it.
        if (bean.isNullOrEmpty()) {
            mLoadSir?.showCallback(EmptyTextCallbackView::class.java)
        } else {
            mLoadSir?.showSuccess()
            mAdapter.setNewData(bean)
        }
        // Ends the load-more state on both branches.
        v_result_list.loadMoreFinish(false, false)
    }

    override fun loadResultError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    private fun handleSearch() {
        mQuery = v_toolbar_search.text.toString()
        // Blank input, for example "   ", only shows a toast and sends no request.
        if (mQuery.isBlank()) {
            ToastUtil.showToast(this, "请输入药师全名或手机号")
        } else {
            search(mQuery)
        }
    }


    private fun search(query: String) {
        if (query.isBlank()) return
        v_toolbar_search.clearFocus()
        // Scrolls to the top and shows the loading view before the request, so old rows are
        // covered until the answer arrives.
        v_result_list.scrollToPosition(0)
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        mPresenter.searchPharmacistList(query)
    }

    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, PharmacistBindSearchActivity::class.java)
            // With SINGLE_TOP, a launch while this screen is already on top reuses that instance
            // instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

    }


    private class BindResultAdapter(
        activity: Activity,
        dataList: MutableList<PharmacistBean>?
    ) :
        BaseQuickAdapter<PharmacistBean, BaseViewHolder>(
            R.layout.item_pharmacist_bind,
            dataList
        ) {

        /**
         * The row button does nothing if this is null.
         */
        var activity: Activity? = activity

        override fun convert(helper: BaseViewHolder, item: PharmacistBean?) {
            // The listener is attached before the null check, so a null item still gets a button,
            // and it launches with a null pharmacistId.
            helper.setVisible(R.id.btn_apply_bind, true)
            helper.getView<View>(R.id.btn_apply_bind).setOnClickListener {
                activity?.run {
                    PharmacistBindEditActivity.launch(
                        this,
                        false,
                        item?.pharmacistId,
                        null
                    )
                }
            }
            item ?: return
            helper.getView<ImageView>(R.id.iv_avatar)
                ?.loadRoundImage(
                    item.head,
                    45f,
                    R.drawable.img_home_avatar_placeholder
                )
            helper
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_name_sub, item.jobTitleDesc.run {
                    // Titles longer than five characters are cut. For example, "Chief Pharmacist"
                    // becomes "Chief...". A title of exactly five characters is kept, and a null
                    // title shows "".
                    if (this != null && this.length > 5) {
                        "${subSequence(0, 5)}..."
                    } else {
                        this
                    }
                } ?: "")
                .setText(R.id.tv_phone, item.phone)
        }
    }

}
