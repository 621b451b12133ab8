/*
 * Shows one tab of a pharmacist management list. Each instance is created with a tab index and
 * asks its presenter for the whole pharmacist list, then keeps only the entries that match that
 * tab's audit and signing state. The presenter's callbacks drive the refresh layout, the LoadSir
 * state and the empty view. Pull-to-refresh and reload are handed to the host
 * PharmacistManagerActivity, which this fragment also asks to update tab counts and, on the first
 * load, to choose the default tab. Row clicks open edit, delete-confirm, contact or detail flows,
 * and the nested adapter picks each row's buttons and status text from its audit status and flags.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpFragment
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.ToastUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class PharmacistManagerListFragment :
        BaseMvpFragment<PharmacistManagerListContract.View, PharmacistManagerListPresenter>(),
        PharmacistManagerListContract.View {
    companion object {
        /**
         *分页下标
         * @index 0:未审核通过 1:审核通过未签名 2:审核通过已签名
         * */
        const val EXTRA_INDEX = "index"

        /**
         * The tab index is stored in the arguments and read back by parseArgument, so it survives
         * fragment re-creation; use this factory rather than the constructor.
         */
        fun newInstance(index: Int): PharmacistManagerListFragment {
            val fragment = PharmacistManagerListFragment()
            val bundle = Bundle().apply {
                // The Int is stored boxed as a Serializable, and parseArgument still reads it with
                // getInt under the same key.
                putSerializable(EXTRA_INDEX, index)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mLoadSir: LoadService<Any>? = null

    private var mAdapter = PharmacistAdapter(null)

    /**
     *分页下标
     * @index 0:未审核通过 1:审核通过未签名 2:审核通过已签名
     * */
    private var mIndex: Int? = 0
    /**
     * Cleared after the first successful list update so that the default tab is chosen only once
     * per view creation; initView sets it to true again.
     */
    private var isFirstLoad = true

    /**
     * The footer is inflated once and reused, since updatePharmacist removes and re-adds it on
     * every update.
     */
    private val footerView: View by lazy {
        layoutInflater.inflate(R.layout.item_no_more, null)
    }

    init {
        mIsLazyLoad = true
    }

    override fun createPresenter(): PharmacistManagerListPresenter {
        return PharmacistManagerListPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_pharmacist_manager_list
    }

    override fun parseArgument() {
        // If there are no arguments, mIndex becomes null: the adapter then gets 0, but the filter
        // in updatePharmacist takes its signed-tab branch.
        mIndex = arguments?.getInt(EXTRA_INDEX)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        showTopTips(true)
        isFirstLoad = true

        // A pull-to-refresh reloads every tab through the host activity, not just this one, so the
        // host must be a PharmacistManagerActivity or this cast throws.
        this.view?.findViewById<SmartRefreshLayout>(R.id.v_refresh)!!
                .setOnRefreshListener {
                    (activity as PharmacistManagerActivity).refreshTabList()
                }
        // LoadSir wraps the refresh layout, so the loading and error states replace the list area
        // while the tips header stays visible.
        mLoadSir = LoadSir.getDefault()
                .register(this.view?.findViewById<View>(R.id.v_refresh), object : Callback.OnReloadListener {
                    override fun onReload(v: View?) {
                        // The loading state is shown first so that the error view is replaced
                        // right away while the host reloads the tabs.
                        mLoadSir?.showCallback(LoadingCallbackView::class.java)
                        (activity as PharmacistManagerActivity).refreshTabList()
                    }
                })
        // These ids only reach this listener because convert registers each of them with
        // addOnClickListener.
        mAdapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.btn_edit -> mAdapter.getItem(position)?.let { bean ->
                    activity?.let {
                        // Entries with auditType 2 are bindings of an existing pharmacist, so
                        // their editor also needs pharmacistId; other entries are edited by
                        // auditId alone.
                        if (bean.auditType == 2) {
                            PharmacistBindEditActivity.launch(it, true, bean.pharmacistId, bean.auditId)
                        } else {
                            PharmacistEditActivity.launch(it, true, bean.auditId)
                        }
                    }
                }
                // Deletion runs only after the dialog's positive button is pressed; the presenter
                // then reports back through delPharmacistSuccess.
                R.id.btn_delete -> mAdapter.getItem(position)?.let { bean ->
                    val dialog = XPopup.Builder(mContext)
                            .asCustom(
                                    MdtCenterDialog.Builder(mContext)
                                            .setMessage("确定删除${bean.name}药师吗？")
                                            .setNegativeButton(R.string.dialog_btn_negative, null)
                                            .setPositiveButton(R.string.dialog_btn_positive) {
                                                mPresenter.delPharmacist(bean.auditId)
                                            }
                                            .build()
                            )
                    dialog.show()
                }
                // Opens the contact page through an implicit intent with the contactUs extra set;
                // the row's data is not used.
                R.id.btn_contact_us -> mAdapter.getItem(position)?.let {
                    val intent = Intent()
                    intent.action = "com.garneno.action.H5ACTIVITY"
                    intent.putExtra("contactUs", true)
                    startActivity(intent)
                }
                R.id.item_layout -> mAdapter.getItem(position)?.let { bean ->
                    activity?.let {
                        // The detail screen's boolean flag is true only on the tab for entries
                        // that have not passed audit.
                        PharmacistInfoActivity.launch(it, mIndex == 0, bean.pharmacistId, bean.auditId)
                    }
                }
            }
        }

        mAdapter.setClerkType(mIndex ?: 0)
        this.view?.findViewById<RecyclerView>(R.id.v_list)!!
                .adapter = mAdapter
    }

    fun showTopTips(isShow: Boolean) {
        if (isShow) {
            view?.findViewById<TextView>(R.id.tv_tips)!!.visibility = View.VISIBLE
            // LinkMovementMethod is what lets the ClickableSpan below receive taps inside the
            // TextView.
            view?.findViewById<TextView>(R.id.tv_tips)!!.movementMethod = LinkMovementMethod.getInstance()
            view?.findViewById<TextView>(R.id.tv_tips)!!.setHintTextColor(Color.TRANSPARENT)
            val spanTxt = SpannableString("资质合格的药师请用登录松柏医疗药师App进行CA认证。\n成功设置签名后方可前往PC端或松柏医疗药师App体验审方功能。药师端登录账号：同手机号；初始登录密码：手机号后6位。 复制链接");

            // The span covers the last four characters of the text, the trailing copy-link label,
            // so editing the text must keep that label at the end.
            spanTxt.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("simple text", "https://app.songbai.example/view/doctor.html"))
                    ToastUtil.showToast(mContext, "已复制，可前往浏览器粘贴访问")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super is not called, so neither the underline nor the default link colour is
                    // applied; the colour comes from the ForegroundColorSpan below.
                    ds.isUnderlineText = false
                }
            }, spanTxt.length - 4, spanTxt.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // This uses the same four-character range as the clickable span, so the coloured text
            // and the tappable text match.
            spanTxt.setSpan(ForegroundColorSpan(resColor(mContext, R.color.accent_video_enable)), spanTxt.length - 4, spanTxt.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            view?.findViewById<TextView>(R.id.tv_tips)!!.text = spanTxt
        } else {
            view?.findViewById<TextView>(R.id.tv_tips)!!.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // Every tab asks for the full list, and updatePharmacist does the per-tab filtering.
        mPresenter.requestPharmacistList()
    }

    override fun unbindPharmacistSuccess() {
        ToastUtil.showToast(context, "已解绑此药师")
        // After an unbind, the list is requested again so that this tab reflects the change.
        load(true)
    }

    /**
     *更新药师列表
     */
    override fun updatePharmacist(bean: List<PharmacistBean>?) {
        view?.findViewById<SmartRefreshLayout>(R.id.v_refresh)!!.finishRefresh()
        mLoadSir?.showSuccess()
        // The three predicates split the entries into disjoint sets: tab 0 gets every status other
        // than 2 (pending, rejected and others), tab 1 gets approved but unsigned entries, and tab
        // 2 gets approved and signed ones.
        val beans = bean?.filter {
            when (mIndex) {
                0 -> {
                    //未审核通过
                    it.auditStatus != 2
                }
                1 -> {
                    //审核通过但未签名
                    it.auditStatus == 2 && it.eqbSignFlag != 1
                }
                else -> {
                    //审核通过且已签名
                    it.auditStatus == 2 && it.eqbSignFlag == 1
                }
            }
        }
        // setNewData replaces the whole list, since each response carries every entry and not a
        // page of them.
        mAdapter.setNewData(beans)
        // The footer is removed before it is added again, so repeated updates never stack more
        // than one footer.
        mAdapter.removeAllFooterView()
        mAdapter.addFooterView(footerView)
        // A null response and an empty filter result both show the empty layout and hide the
        // refresh layout.
        if (beans.isNullOrEmpty()) {
            view?.findViewById<SmartRefreshLayout>(R.id.v_refresh)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_empty)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.v_refresh)!!.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.ll_empty)!!.visibility = View.GONE
        }
        if (activity is PharmacistManagerActivity) {
            (activity as PharmacistManagerActivity).updateTabAmount()

            //首次加载时定位到有内容的分页,前两个分页都无内容则定位到第三个分页
            if (isFirstLoad) {
                // These counts run on the unfiltered list with the same predicates as tabs 0 and
                // 1. For example, 0 unapproved and 3 unsigned entries give tab 1, and 0 and 0 give
                // tab 2.
                val approvalCount = bean?.count { it.auditStatus != 2 } ?: 0
                val normalCount = bean?.count { it.auditStatus == 2 && it.eqbSignFlag != 1 } ?: 0
                val index = when {
                    approvalCount > 0 -> 0
                    normalCount > 0 -> 1
                    else -> 2
                }

                (activity as PharmacistManagerActivity).defaultTab(index)
                // The default tab is chosen only once, so later refreshes don't move the user away
                // from the tab they selected.
                isFirstLoad = false
            }
        }
    }

    override fun loadPharmacistError() {
        view?.findViewById<SmartRefreshLayout>(R.id.v_refresh)!!.finishRefresh()
        // The error view's reload goes through the onReload listener registered in initView.
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    override fun delPharmacistSuccess() {
        ToastUtil.showToast(context, "已删除此药师")
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    fun load(isRefresh: Boolean) {
        // With false this does nothing; with true it requests the full list again, and any
        // exception thrown by the request call is caught and ignored.
        if (isRefresh) {
            try {
                mPresenter.requestPharmacistList()
            } catch (e: Exception) {
            }
        }
    }

    fun reset() {
        // This only switches to the loading state; the data is not reloaded here.
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
    }

    fun getListSize(): Int {
        return if (mAdapter.itemCount > 0) {
            // itemCount includes the single footer that updatePharmacist adds, so 3 pharmacists
            // give an itemCount of 4 and a result of 3. Before the first update, the count is 0.
            mAdapter.itemCount - 1
        } else {
            0
        }
    }

    /**
     *我的药师
     * */
    private class PharmacistAdapter(data: MutableList<PharmacistBean>?) :
            BaseQuickAdapter<PharmacistBean, BaseViewHolder>(R.layout.item_pharmacist_manager, data) {
        private var mType: Int = 0

        fun setClerkType(index: Int) {
            mType = index
        }

        override fun convert(helper: BaseViewHolder, item: PharmacistBean?) {
            // Registering these ids makes taps on them go to the fragment's
            // setOnItemChildClickListener along with the row position.
            helper.addOnClickListener(R.id.btn_edit)
            helper.addOnClickListener(R.id.btn_delete)
            helper.addOnClickListener(R.id.btn_contact_us)
            helper.addOnClickListener(R.id.item_layout)
            item?.let {
                helper.getView<ImageView>(R.id.iv_avatar)
                        ?.loadRoundImage(it.head, 45f, R.drawable.img_home_avatar_placeholder)
                helper.setText(R.id.tv_name, it.name)
                        .setText(R.id.tv_pharmacy, it.pharmacyName)
                        .setText(R.id.tv_title, it.jobTitleDesc)
                        .setText(R.id.tv_title_mark, if (it.auditType == 2) "绑定" else "新增")

                // setGone(id, true) makes a view visible and false hides it. Because view holders
                // are recycled, each branch sets every view it depends on.
                when (it.auditStatus) {
                    // Pending review: the orange status and the edit button are shown, and delete,
                    // contact and the rejection note are hidden.
                    1 -> {
                        helper.setGone(R.id.tv_title_mark, true)
                                .setGone(R.id.divider, true)
                                .setGone(R.id.btn_edit, true)
                                .setGone(R.id.btn_delete, false)
                                .setGone(R.id.btn_contact_us, false)
                                .setGone(R.id.tv_status, true)
                                .setText(R.id.tv_status, "资质待审核")
                                .setTextColor(R.id.tv_status, resColor(mContext, R.color.ff7e00))
                                .setGone(R.id.tv_reason_rejection, false)
                    }
                    2 -> {
                        // For approved entries, every optional view is hidden first, and the
                        // signing checks below then show only the note that applies.
                        helper.setGone(R.id.tv_title_mark, false)
                                .setGone(R.id.divider, false)
                                .setGone(R.id.btn_edit, false)
                                .setGone(R.id.btn_delete, false)
                                .setGone(R.id.btn_contact_us, false)
                                .setGone(R.id.tv_status, false)
                                .setGone(R.id.tv_reason_rejection, false)
                        // Signed entries (eqbSignFlag 1) keep everything hidden. Unsigned entries
                        // show a note chosen by eqbAcountFlag.
                        if (it.eqbSignFlag != 1) {
                            // When the account flag is not 1, the row shows the sync-failure note
                            // together with the divider and the contact button, which leads to the
                            // contact flow in initView.
                            if (it.eqbAcountFlag != 1) {
                                helper.setGone(R.id.tv_reason_rejection, true)
                                        .setGone(R.id.divider, true)
                                        .setGone(R.id.btn_contact_us, true)
                                        .setText(R.id.tv_reason_rejection, "备注：同步医网信失败，请联系在线客服！")
                            } else {
                                // The account flag is 1 but the entry is not signed yet, so the
                                // row shows only a note asking the pharmacist to complete CA
                                // authentication.
                                helper.setGone(R.id.tv_reason_rejection, true)
                                        .setText(R.id.tv_reason_rejection, "备注：请登录松柏药师APP进行CA认证！")
                            }
                        } else {}
                    }
                    3 -> {
                        // Rejected: the red status text, the rejection reason, and both the edit
                        // and delete buttons are shown, so the entry can be fixed or removed.
                        helper.setGone(R.id.tv_title_mark, true)
                                .setGone(R.id.divider, true)
                                .setGone(R.id.btn_edit, true)
                                .setGone(R.id.btn_delete, true)
                                .setGone(R.id.btn_contact_us, false)
                                .setGone(R.id.tv_status, true)
                                .setText(R.id.tv_status, "资质不合格")
                                .setTextColor(R.id.tv_status, resColor(mContext, R.color.red_e60000))
                                .setGone(R.id.tv_reason_rejection, true)
                                .setText(R.id.tv_reason_rejection, "驳回原因：${it.rejectReason}")
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
