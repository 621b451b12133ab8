/*
 * Shows a short physician list for one department, for the "all" mode or for the text-chat mode.
 * The mode and department come from the fragment arguments, and the presenter is asked for page
 * mPageIndex. Results are trimmed to three entries and bound by a quick adapter, with LoadSir
 * supplying the error and retry state. Tapping a row opens the physician detail screen.
 */
package com.syvolio.telemedicine.ui.home.physician

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.PhysicianPage
import com.syvolio.telemedicine.ext.loadCircleImage
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class PhysicianHomeListFragment : BaseMvpFragment<PhysicianHomeListContract.View, PhysicianHomeListPresenter>(),
    PhysicianHomeListContract.View {

    companion object {
        const val EXTRA_SPECIAL = "special"
        const val EXTRA_DEPARTMENT = "department"

        const val SPECIAL_NONE = 0
        const val SPECIAL_ALL = 1
        const val SPECIAL_TEXT_CHAT = 2

        /**
         * The department may be null only with a special mode; SPECIAL_NONE with no department
         * makes parseArgument finish the host activity.
         */
        fun newInstance(special: Int, department: Department?): PhysicianHomeListFragment {
            return PhysicianHomeListFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_SPECIAL, special)
                    putSerializable(EXTRA_DEPARTMENT, department)
                }
            }
        }
    }

    private var mSpecial = SPECIAL_NONE
    private var mDepartment: Department? = null
    private var mPageIndex = 1

    private var mLoadSir: LoadService<Any?>? = null
    private var mPhysicianAdapter: HomePhysicianAdapter? = null

    override fun createPresenter(): PhysicianHomeListPresenter {
        return PhysicianHomeListPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_home_physician
    }

    override fun parseArgument() {
        // Missing arguments fall back to SPECIAL_NONE.
        mSpecial = arguments?.getInt(EXTRA_SPECIAL, SPECIAL_NONE) ?: SPECIAL_NONE
        mDepartment = arguments?.getSerializable(EXTRA_DEPARTMENT) as Department?

        if (mSpecial == SPECIAL_NONE && mDepartment == null) {
            // This finishes the whole hosting activity, not only this fragment.
            activity?.finish()
            return
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)


        //列表
        mPhysicianAdapter = HomePhysicianAdapter(ArrayList())
        // The empty view appears whenever the bound list is empty, for example when a page returns
        // no physicians.
        mPhysicianAdapter?.setEmptyView(
            LayoutInflater.from(requireActivity()).inflate(R.layout.empty_view, null)
        )
        this.view?.findViewById<RecyclerView>(R.id.v_physician_list)!!.adapter = mPhysicianAdapter
        // Retry requests the same mode, department and page again.
        mLoadSir = LoadSir.getDefault().register(view.findViewById<RecyclerView>(R.id.v_physician_list)) {
            requestPhysicians(mSpecial, mDepartment, mPageIndex)
        }
    }

    override fun initData() {
        super.initData()
        requestPhysicians(mSpecial, mDepartment, mPageIndex)
    }

    override fun updatePhysicianPage(physicianPage: PhysicianPage) {
        mLoadSir?.showSuccess()
        // Only the first three physicians are shown, so a page of 10 binds 3 and a page of 2 binds
        // both.
        if (physicianPage.physicians.size > 3) {
            Log.i("TAG", "updatePhysicianPage: ${physicianPage.physicians.subList(0, 3)}")
            mPhysicianAdapter?.setNewData(physicianPage.physicians.subList(0, 3))
        } else {
            mPhysicianAdapter?.setNewData(physicianPage.physicians)
        }
    }

    // The list shows its own loading and error states (refresh layout and LoadSir), as in
    // PhysicianListFragment.
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun loadMoreError() {
        // The error callback is shown only on page 1. mPageIndex is never changed in this class,
        // so this holds for every request made here.
        if (mPageIndex == 1) {
            mLoadSir?.showCallback(ErrorCallbackView::class.java)
        }
    }

    private fun requestPhysicians(special: Int, department: Department?, pageIndex: Int) {
        // Text-chat mode sends service type 2; the other modes send null, and the department is
        // passed through unchanged.
        var serviceType: Int? = null
        if (special == SPECIAL_TEXT_CHAT) {
            serviceType = 2
        }
        mPresenter?.requestPhysiciansByDepartment(serviceType, department, pageIndex)
    }

    private class HomePhysicianAdapter constructor(data: MutableList<Physician>) :
        BaseQuickAdapter<Physician, BaseViewHolder>(R.layout.item_fragment_home_physician, data) {

        override fun convert(helper: BaseViewHolder, item: Physician?) {
            // Null items leave the recycled row as it was.
            item ?: return

            helper.getView<ImageView>(R.id.avatar).loadCircleImage(item.avatar, R.drawable.img_home_avatar_placeholder)
            helper.setText(R.id.name, item.name)
            helper.setText(R.id.title, item.title)
            // A work year of 0 hides the label, while 5 shows "5年经验".
            if (item.workYear == 0) {
                helper.setVisible(R.id.tv_department,false)
            } else {
                helper.setVisible(R.id.tv_department,true)
                helper.setText(R.id.tv_department, "${item.workYear}年经验")
            }
            // The listener is reset on every bind so that a recycled row opens the physician
            // currently bound to it.
            helper.itemView.setOnClickListener {
                PhysicianDetailActivity.launch(mContext, item)
            }
        }
    }
}
