/*
 * Shows a paged list of pharmacists, filtered by an organization chosen from a dropdown. At start
 * the presenter loads the organizations. updatePharmacistOrganizations then puts an extra 全部 entry
 * first, wires up the dropdown and requests page 1, whose results come back through
 * updatePharmacistPage. Pull-to-refresh, the retry callbacks and load-more all read
 * mOrganizationSelect and mPageIndex, so none of them sends a request until the organizations have
 * arrived. Two LoadSir services keep the states apart: one covers the whole screen for the
 * organization request, and the other wraps the refresh area for the pharmacist list.
 */
package com.syvolio.telemedicine.ui.home.pharmacist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.OrganizationSelect
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.PharmacistPage
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.manager.KickOutMgr
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.CommonLoadMoreView
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.widget.decoration.SimpleDecoration
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.activity_pharmacists.*

class PharmacistsActivity : BaseMvpActivity<PharmacistsContract.View, PharmacistsPresenter>(), PharmacistsContract.View {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PharmacistsActivity::class.java)
            // With SINGLE_TOP, launching while this screen is already on top reuses that instance
            // instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    // Page number of the next request. It is reset to 1 on refresh, retry or a new organization,
    // and increased only when the adapter still holds fewer items than the server total.
    private var mPageIndex = 1

    // Covers the whole activity and reflects only the organization request.
    private var mLoadSir: LoadService<Any>? = null
    // Wraps v_refresh and reflects only the pharmacist list request, so a list error or empty
    // result leaves the organization dropdown usable.
    private var mLoadSirList: LoadService<Any>? = null

    // Null until the organizations load; refresh, retry and load-more do nothing while it is null.
    private var mOrganizationSelect: OrganizationSelect? = null
    private var mPharmacistAdapter: PharmacistAdapter? = null

    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): PharmacistsPresenter {
        return PharmacistsPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pharmacists
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener {
            finish()
        }

        // Starts again from page 1 for the current organization; updatePharmacistPage replaces the
        // data because mPageIndex is 1.
        v_refresh.setOnRefreshListener {
            mOrganizationSelect?.run {
                mPageIndex = 1
                mPresenter.requestPharmacistsByOrganization(this, mPageIndex)
            }
        }

        // The retry callback runs when the user taps the error or empty view over the list, and
        // reloads page 1 of the selected organization.
        mLoadSirList = LoadSir.getDefault().register(v_refresh, {
            mOrganizationSelect?.run {
                mPageIndex = 1
                mPresenter.requestPharmacistsByOrganization(this, mPageIndex)
                mLoadSirList?.showCallback(LoadingCallbackView::class.java)
            }
        })

        // The screen-wide retry shows the loading view again and re-requests the organization
        // list. A success repeats the whole setup in updatePharmacistOrganizations.
        mLoadSir = LoadSir.getDefault().register(this, {
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
            mPresenter.requestPharmacistOrganizations()
        })

        mPharmacistAdapter = PharmacistAdapter(mutableListOf())
        v_pharmacist_list.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mPharmacistAdapter

            addItemDecoration(
                SimpleDecoration(
                    12f.dp(),
                    8f.dp(),
                    12f.dp(),
                    0
                )
            )

            val footer = CommonLoadMoreView(mContext)
            addFooterView(footer)
            setLoadMoreView(footer)
            // Load-more does not reset mPageIndex: it asks for the page that updatePharmacistPage
            // last moved to.
            setLoadMoreListener {
                mOrganizationSelect?.run {
                    mPresenter.requestPharmacistsByOrganization(this, mPageIndex)
                }
            }
        }

        // A tap on the toolbar background closes the dropdown and turns the arrow back to point
        // down, the same as a tap on the cover.
        v_toolbar_bg.setOnClickListener {
            v_organization_list.visibility = View.GONE
            v_organization_cover.visibility = View.GONE
            v_list_bottom.visibility = View.GONE
            v_organization.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(R.drawable.ic_choose_organization_down),
                null
            )
        }

        v_organization_cover.setOnClickListener {
            v_organization_list.visibility = View.GONE
            v_organization_cover.visibility = View.GONE
            v_list_bottom.visibility = View.GONE
            v_organization.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(R.drawable.ic_choose_organization_down),
                null
            )
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.requestPharmacistOrganizations()
    }

    // Loading states are shown through the LoadSir callbacks, so the base loading hooks do nothing
    // here.
    override fun showLoading() {
        //empty
    }

    override fun dismissLoading() {
        //empty
    }

    // Success path of requestPharmacistOrganizations. It builds the dropdown and selects the all
    // entry at once, so the first page is requested without any user action.
    override fun updatePharmacistOrganizations(organizationSelects: MutableList<OrganizationSelect>) {
        mLoadSir?.showSuccess()
        val all = OrganizationSelect()
        all.name = "全部"
        all.isSelected = true
        // The entry is put into the list the presenter passed in, and the adapter uses that same
        // list, so the entry lives at position 0.
        organizationSelects.add(0, all)
        val adapter = OrganizationAdapter(organizationSelects)
        v_organization_list.adapter = adapter

        // Fired through the child click registered in OrganizationAdapter.convert. Tapping the
        // entry that is already selected does nothing, and the dropdown stays open.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            if (view.id == R.id.organization) {
                val organization = quickAdapter.getItem(position) as OrganizationSelect
                if (!organization.isSelected) {
                    // map is used only for its side effect of clearing every flag, so that exactly
                    // one entry is selected after the next line.
                    adapter.data.map {
                        it.isSelected = false
                    }
                    organization.isSelected = true
                    adapter.notifyDataSetChanged()

                    v_organization_list.visibility = View.GONE
                    v_organization_cover.visibility = View.GONE
                    v_list_bottom.visibility = View.GONE

                    // The synthetic all entry is labelled 所有机构 in the header, and every other
                    // entry shows its own name.
                    v_organization.text = if (organization.name == "全部") "所有机构" else organization.name
                    v_organization.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getDrawable(R.drawable.ic_choose_organization_down),
                        null
                    )

                    // The list area shows loading while the old rows stay in the adapter;
                    // setNewData replaces them when page 1 arrives.
                    mLoadSirList?.showCallback(LoadingCallbackView::class.java)
                    mOrganizationSelect = organization
                    mPageIndex = 1
                    mPresenter.requestPharmacistsByOrganization(organization, mPageIndex)
                }
            }
        }

        v_organization.setOnClickListener {
            v_organization.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                getDrawable(R.drawable.ic_choose_organization_up),
                null
            )
            // The arrow always turns up on a tap, but the dropdown only opens. Closing is done by
            // the cover, the toolbar background or a selection.
            if (v_organization_list.visibility != View.VISIBLE) {
                v_organization_list.visibility = View.VISIBLE
                v_organization_cover.visibility = View.VISIBLE
                v_list_bottom.visibility = View.VISIBLE
            }
        }


        // Same steps as choosing an entry, done for the default all entry.
        mLoadSirList?.showCallback(LoadingCallbackView::class.java)
        mOrganizationSelect = all
        mPageIndex = 1
        mPresenter.requestPharmacistsByOrganization(all, mPageIndex)
    }

    override fun loadPharmacistOrganizationsError() {
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    // Handles a result for either page 1 or a later page; mPageIndex tells the two apart.
    override fun updatePharmacistPage(pharmacistPage: PharmacistPage) {
        v_refresh.finishRefresh()

        // An empty result shows the empty view and returns at once, so loadMoreFinish and the page
        // counter are not touched.
        if (pharmacistPage.total == 0) {
            mLoadSirList?.showCallback(EmptyCallbackViewNew::class.java)
            return
        }

        if (mPageIndex == 1) {
            mLoadSirList?.showSuccess()
            mPharmacistAdapter?.setNewData(pharmacistPage.pharmacists)
        } else {
            mLoadSirList?.showSuccess()
            mPharmacistAdapter?.addData(pharmacistPage.pharmacists)
        }

        // Example: if the adapter reports 10 items and total is 25, mPageIndex becomes 2 and true
        // is passed, so load-more stays available. Once the count reaches 25, false is passed and
        // the counter stops.
        if ((mPharmacistAdapter?.itemCount ?: 0) >= pharmacistPage.total) {
            v_pharmacist_list.loadMoreFinish(false, false)
        } else {
            mPageIndex++
            v_pharmacist_list.loadMoreFinish(false, true)
        }
    }

    // Used for failures on page 1 and on later pages alike. A page-1 failure covers the list with
    // the error view, and a later failure only marks the footer as failed.
    override fun loadMoreError() {
        v_refresh.finishRefresh()

        // mPageIndex is increased only after a success, so on a later-page failure it still names
        // the failed page, and the next load-more asks for that page again.
        if (mPageIndex == 1) {
            mLoadSirList?.showCallback(ErrorCallbackView::class.java)
        } else {
            v_pharmacist_list.loadMoreError(0, getString(R.string.base_loading_fail))
        }
    }

    // Binds one row per pharmacist. It also decides from state and type how the consult button
    // looks, and wires the tap actions of each row.
    private class PharmacistAdapter(data: MutableList<Pharmacist>?) :
        BaseQuickAdapter<Pharmacist, BaseViewHolder>(R.layout.item_pharmacist, data) {
        override fun convert(helper: BaseViewHolder, item: Pharmacist?) {
            item?.let { pharmacist ->
                helper.getView<ImageView>(R.id.avatar)?.run {
                    loadRoundImage(pharmacist.avatar, 22.5f, R.drawable.img_home_avatar_placeholder)
                }
                helper.getView<TextView>(R.id.name)?.run {
                    text = pharmacist.name
                }
                helper.getView<TextView>(R.id.title)?.run {
                    text = pharmacist.title
                }
                helper.getView<TextView>(R.id.hospital)?.run {
                    text = pharmacist.organization
                }
                helper.getView<TextView>(R.id.description)?.run {
                    text = pharmacist.adept
                }
                helper.getView<TextView>(R.id.state)?.run {
                    // A state of 1 is shown as 在线 in the green style, and any other value as 离线 in
                    // the gray style.
                    if (pharmacist.state == 1) {
                        setBackgroundResource(R.drawable.bg_physician_state_online)
                        setTextColor(resColor(mContext, R.color.accent_green))
                        text = "在线"
                    } else {
                        setBackgroundResource(R.drawable.bg_physician_state_offline)
                        setTextColor(resColor(mContext, R.color.accent_gray))
                        text = "离线"
                    }
                }

                helper.getView<TextView>(R.id.consult)?.run {
                    // The consult button appears only for type 2, and it can be tapped only when
                    // state is 1.
                    visibility = if (pharmacist.type == 2) View.VISIBLE else View.GONE
                    isEnabled = pharmacist.state == 1
                    if (pharmacist.state == 1) {
                        setTextColor(resources.getColor(R.color.accent_video_enable))
                    } else {
                        setTextColor(resources.getColor(R.color.accent_video_disable))
                    }
                    setCompoundDrawablesWithIntrinsicBounds(
                        if (pharmacist.state == 1) {
                            resources.getDrawable(R.drawable.ic_video_enable)
                        } else {
                            resources.getDrawable(R.drawable.ic_video_disable)
                        }, null, null, null
                    )

                    // The route to the consult queue is built inside the block given to
                    // KickOutMgr.verifyKickOut. It passes the id and the whole Pharmacist object,
                    // which is Serializable as withSerializable requires.
                    setOnClickListener {
                        // 视频咨询
                        KickOutMgr.verifyKickOut {
                            ARouter.getInstance().build("/jhjk/activity/consult/queue")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .withInt("pharmacist_id", pharmacist.id)
                                    .withSerializable("pharmacist", pharmacist)
                                    .navigation()
                        }
                    }
                }

                // A tap anywhere else on the row opens the detail screen for this pharmacist.
                helper.itemView.setOnClickListener {
                    PharmacistDetailActivity.launch(mContext, pharmacist)
                }
            }
        }
    }

    private class OrganizationAdapter(data: MutableList<OrganizationSelect>?) :
        BaseQuickAdapter<OrganizationSelect, BaseViewHolder>(R.layout.item_pharmacist_organization, data) {
        override fun convert(helper: BaseViewHolder, item: OrganizationSelect?) {
            item?.let { organization ->
                helper.getView<TextView>(R.id.organization)?.run {
                    text = organization.name

                    // The selected entry uses the same highlight colour as an enabled consult
                    // button.
                    if (organization.isSelected) {
                        setTextColor(resources.getColor(R.color.accent_video_enable))
                    } else {
                        setTextColor(resources.getColor(R.color.mdt_text_body_weak_1))
                    }
                }
                // Registers the label as a child click target. Without this, the activity's
                // setOnItemChildClickListener would never fire.
                helper.addOnClickListener(R.id.organization)
            }
        }

    }

}
