/*
 * Shows one merchant's merchandise as a paged list, filtered by a search keyword and by sale
 * status through three tabs. Tab changes, pull-to-refresh, load-more, a new keyword and the global
 * refresh signal all end in getData, which asks ShopMerchandiseViewModel for a page. The view
 * model's uiState then drives the adapter, the footer, the no-data layout and the count shown on
 * the selected tab. Row buttons send delete, enable and disable requests through operateMerUi, and
 * a successful operateState reloads the first page. merchantId and channel must already be read
 * from the arguments before any request uses them.
 */
package com.garneno.mdt.ui.merchandise.search

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingFragment
import com.garneno.mdt.common.bean.MerchandiseInfo
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.common.utils.SpaceItemDecoration
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.FragmentMerchandiseManagerShopBinding
import com.garneno.mdt.ui.merchandise.manager.OperateType
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.toast.ToastUtils

/**
 * 描述	:商品管理-门店商品(同搜索列表)
 */
class ShopMerchandiseManagerFragment :
    BaseBindingFragment<FragmentMerchandiseManagerShopBinding>(R.layout.fragment_merchandise_manager_shop) {
    /**
     * Set from the arguments in onCreate and replaced later by getData(keyword); getData tests it
     * to choose between searching by number and by name.
     */
    private var keyword: String? = null //搜索关键字
    private var merchantId: String? = null //商户ID
    private var channel: String? = null
    /**
     * Scoped to this fragment, so each instance keeps its own paging and operation state.
     */
    private val mViewModel: ShopMerchandiseViewModel by viewModels()

    // 0，禁售；1，可售；不传，所有商品；
    var status: Int? = null
    /**
     * Order matters: tab position 0 maps to status null, 1 to status 1 and 2 to status 0. Each
     * title is also stored as the tab's tag and used as the prefix of the count label.
     */
    val titleList = listOf("全部", "可售", "禁售")
    /**
     * Inflated once and reused as the "no more data" footer; the footerLayoutCount check in the
     * observer keeps it from being added twice.
     */
    private val mNoMoreView: View by lazy { layoutInflater.inflate(R.layout.recycle_nodata_item, null) }
    private val mAdapter: ShopMerchandiseAdapter by lazy {
        ShopMerchandiseAdapter()
    }

    companion object {
        const val MERCHANTID_KEY = "merchantId"
        const val KEYWORD_KEY = "keyword"
        const val CHANNEL_KEY = "channel"


        /**
         * Puts keyword, merchantId and channel into the arguments bundle so onCreate can read them
         * back, including after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(
            type: Int = 0,
            keword: String? = "",
            merchantId: String,
            channel: String?
        ) = ShopMerchandiseManagerFragment().apply {
            arguments = Bundle().apply {
                putString(KEYWORD_KEY, keword)
                putString(MERCHANTID_KEY, merchantId)
                putString(CHANNEL_KEY, channel)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyword, merchantId and channel are read back from the arguments.
        arguments?.let {
            keyword = it.getString(KEYWORD_KEY)
            merchantId = it.getString(MERCHANTID_KEY)
            channel = it.getString(CHANNEL_KEY)
        }
    }

    override fun initView() {
        // The listener is attached before any tab is added, so the first addTab, which TabLayout
        // selects by default, already fires onTabSelected and starts a fetch.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).typeface = Typeface.DEFAULT_BOLD
                // Maps the tab position to the status filter: position 0 gives null for all goods,
                // 1 gives 1 for sellable and 2 gives 0 for banned.
                status = when (tab?.position) {
                    0 -> {
                        null
                    }

                    1 -> {
                        1
                    }

                    2 -> {
                        0
                    }

                    else -> {
                        null
                    }
                }
                // Any tab change restarts from the first page, and the loading dialog is shown.
                getData(true)
            }

            // Undoes the bold face from onTabSelected, so only the selected tab is bold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as TextView).typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Fixed mode gives the three tabs equal widths instead of letting them scroll.
        mBinding.tabLayout.tabMode = TabLayout.MODE_FIXED

        titleList.forEach { title ->
            mBinding.tabLayout.addTab(getTabItem(title))
        }
        //点击回顶部按钮
        mBinding.publishBtn.setOnClickListener {
            mBinding.recyclerView.smoothScrollToPosition(0)
        }
        //设置列表管理器
        mBinding.recyclerView.adapter = mAdapter
        //添加滚动监听，列表离开顶部后显示回顶按钮
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // canScrollVertically(-1) is true only while the list can still scroll up, so the
            // back-to-top button is hidden exactly when the first row is at the top.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mBinding.publishBtn.visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
        //RecycleView item子控件监听
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //预览分享商品图
                R.id.iv_goodsIcon -> {
                    //点击查看大图
                    val info = adapter.data[position] as? MerchandiseInfo ?: return@setOnItemChildClickListener
                    // Opens the thumbnail as a one-image preview starting at index 0.
                    MdtImagePreviewActivity.start(
                        mContext as Activity,
                        arrayListOf(Uri.parse(info.thumbnailPic ?: "")),
                        0,
                        false,
                        false,
                        R.drawable.empty_mer_big
                    )
                }
                //删除
                R.id.tv_btn_1 -> {
                    // Rows that are not MerchandiseInfo, or that have no ztSkuCode, are ignored.
                    // The merchantId and channel from the arguments go with the request.
                    val info = adapter.data[position] as? MerchandiseInfo ?: return@setOnItemChildClickListener
                    info.ztSkuCode ?: return@setOnItemChildClickListener
                    mViewModel.operateMerUi(
                        requireActivity(),
                        OperateType.DELETE,
                        info.ztSkuCode!!,
                        merchantId,
                        channel
                    )
                }
                //启售 禁售 区分
                R.id.tv_btn_2 -> {
                    // The button acts on the current sellStatus: 1 means sellable, so the request
                    // disables sales, and any other value sends an enable request.
                    val info = adapter.getItem(position) as MerchandiseInfo
                    if (info.sellStatus == 1) {
                        val info = adapter.data[position] as? MerchandiseInfo
                            ?: return@setOnItemChildClickListener
                        info.ztSkuCode ?: return@setOnItemChildClickListener
                        mViewModel.operateMerUi(
                            requireActivity(),
                            OperateType.SALES_DISABLED,
                            info.ztSkuCode!!,
                            merchantId,
                            channel
                        )
                    } else {
                        val info = adapter.data[position] as? MerchandiseInfo
                            ?: return@setOnItemChildClickListener
                        info.ztSkuCode ?: return@setOnItemChildClickListener
                        mViewModel.operateMerUi(
                            requireActivity(),
                            OperateType.SALES_ENABLE,
                            info.ztSkuCode!!,
                            merchantId,
                            channel
                        )
                    }
                }
            }
        }
        // Opens the detail screen through its ARouter path, passing the tapped item as a
        // Parcelable, merchantId, the channel under "channelServiceCode", and type 0.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            //获取当前点击的商品对象
            val info = adapter.data[position] as? MerchandiseInfo ?: return@setOnItemClickListener
            //跳转到商品详情
            ARouter.getInstance().build("/mdt/merchandise/MerchandiseDetailActivity")
                .withParcelable("merchandiseInfo", info)
                .withString("merchantId", merchantId)
                .withString("channelServiceCode", channel)
                .withInt("type", 0)
                .navigation()
        }
        //设置分割线
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(13f), 0))
        //设置加载更多监听
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more appends the next page without the blocking dialog.
            getData(false, false)
        }
        //添加刷新监听
        mBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the first page, also without the dialog.
            getData(true, false)
        }
        // Observers are registered after the list, adapter and listeners are set up, so the first
        // emitted state already finds the views ready.
        initObserve()
    }

    /**
     * Builds a tab whose custom TextView shows the title. The tag keeps the bare title, because
     * the visible text may later get a count appended.
     */
    private fun getTabItem(title: String): TabLayout.Tab {
        val tab: TabLayout.Tab = mBinding.tabLayout.newTab()
        val customView = LayoutInflater.from(context).inflate(R.layout.item_tab_textview, null) as TextView
        customView.text = title
        tab.customView = customView
        tab.tag = title
        return tab
    }

    private fun initObserve() {
        // Each uiState may carry a success page, an empty marker or an error. isRefresh decides
        // whether the list is replaced or appended to, and isEnd decides the footer and whether
        // load-more stays enabled.
        mViewModel.uiState.observe(this, Observer {
            //显示进度条
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            } else {
                (activity as BaseActivity).dismissDialog()
            }
            val result = it.isSuccess
            //加载成功
            if (result != null) {
                // Stops whichever indicator is running, refresh or load-more, before the data is
                // applied.
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                mBinding.noDataLayout.setShowNodata(false)
                if (it.isRefresh) {
                    //刷新 或者 第一次加载更多 覆盖
                    mAdapter.setNewData(result.list)
                    //标签后追加商品总数
                    val text = "${(mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.tag as String)} ${result.pagination.total}"
                    // The spans start at the title length and run to the end, so only the count
                    // and its leading space are restyled. For example, "可售" with total 25 gives
                    // "可售 25", and the spans cover " 25" from index 2 to 5 at 13sp in grey.
                    val spannable = SpannableString(text)
                    spannable.setSpan(
                        AbsoluteSizeSpan(DensityUtil.sp2px(13f)),
                        (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.tag as String).length,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#666666")),
                        (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.tag as String).length,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.customView as TextView).text =
                        spannable
                } else {
                    //添加到 列表 尾部
                    mAdapter.addData(result.list)
                }
                // On the last page, the "no more" footer is shown only when the list has rows, and
                // it is added at most once. An empty list, or a page that is not the last, loses
                // any footer.
                if (it.isEnd) {
                    if (mAdapter.data != null && mAdapter.data.size > 0) {
                        //如果添加底部 没有更多的 布局
                        if (mAdapter.footerLayoutCount == 0) {
                            mAdapter.addFooterView(mNoMoreView)
                        }
                    } else {
                        //列表无数据时不显示底部布局
                        mAdapter.removeAllFooterView()
                    }
                } else {
                    //清除底部 没有更多的 布局
                    mAdapter.removeAllFooterView()
                }
            }
            //设置是否能加载更多
            mBinding.refreshLayout.setEnableLoadMore(!it.isEnd)
            //空数据
            val empty = it.isEmpty
            // An empty result on refresh clears the list, shows the no-data layout, drops the
            // stale count from the tab label and removes the footer. On load-more, only the
            // indicator is stopped and the rows already loaded stay.
            empty?.let { msg ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (it.isRefresh) {
                    mAdapter.setNewData(ArrayList())
                    mBinding.noDataLayout.setTipContent("暂无商品")
                    mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                    mBinding.noDataLayout.setShowNodata(true)
                    (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.customView as TextView).text =
                        mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.tag as String
                    //清除底部 没有更多的 布局
                    mAdapter.removeAllFooterView()
                }
            }
            //加载失败
            it.isError?.let { msg ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                // A failure is handled like an empty result, and the error text is also toasted
                // when it is not empty.
                if (it.isRefresh) {
                    mAdapter.setNewData(ArrayList())
                    mBinding.noDataLayout.setTipContent("暂无商品")
                    mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                    mBinding.noDataLayout.setShowNodata(true)
                    (mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.customView as TextView).text =
                        mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition)?.tag as String
                    //清除底部 没有更多的 布局
                    mAdapter.removeAllFooterView()
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(requireContext(), msg)
                }
            }
        })
        // Uses the same dialog handling as uiState. After a successful delete, enable or disable,
        // the first page is reloaded with the dialog, so counts and statuses reflect the change.
        mViewModel.operateState.observe(this, Observer {
            //显示进度条
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            } else {
                (activity as BaseActivity).dismissDialog()
            }
            if (it.isSuccess) {
                it.successMessage?.let { msg ->
                    ToastUtils.show(
                        requireContext(), msg
                    )
                }

                //操作成功后重新请求列表数据
                getData(true)
            }
            it.isError?.let { msg ->
                ToastUtils.show(requireContext(), msg)
            }
        })
        // When this shared signal exists, each emission it delivers reloads the first page with
        // the dialog.
        MerchandiseGlobal.merchandiseRefresh?.observe(this, Observer {
            getData(true, true)
        })
    }

    override fun initData() {
        getData(true)
    }

    /**
     * searchType is 2 when the whole keyword is a plain or decimal number, and 1 otherwise,
     * including a null keyword. For example, "123" or "-4.5" gives 2 and "abc12" gives 1. The
     * status of the current tab is sent along.
     */
    fun getData(isRefresh: Boolean, isShowLoading: Boolean = true) {
        //是否为数字(用于选择按条形码还是按名称搜索)
        val searchType = if (keyword?.matches("-?\\d+(\\.\\d+)?".toRegex()) == true) 2 else 1
        //刷新时隐藏回顶部按钮
        if (isRefresh) mBinding.publishBtn.visibility = View.GONE
        mViewModel.getMerchandiseList(isRefresh, keyword, merchantId, status, searchType, isShowLoading)

    }

    /**
     * 搜索商品，刷新列表
     */
    fun getData(keyword: String) {
        // The new keyword replaces the old one, and every tab label is reset to its bare title so
        // that counts from the previous search disappear.
        this.keyword = keyword
        repeat(mBinding.tabLayout.tabCount) {
            val tabAt = mBinding.tabLayout.getTabAt(it)
            (tabAt?.customView as TextView).text = mBinding.tabLayout.getTabAt(it)?.tag as String
        }

        // Selecting tab 0 fires onTabSelected, which sets status to null and fetches. If tab 0 is
        // already selected, TabLayout would only call onTabReselected, so the fetch is made
        // directly.
        if (mBinding.tabLayout.selectedTabPosition != 0)
            mBinding.tabLayout.getTabAt(0)?.select()
        else
            getData(true)
    }
}
