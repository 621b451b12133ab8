/*
 * Shows one merchant's goods as a paged list that can be filtered by sales channel tab, by shelf
 * status and by search keyword, and lets the user change stock, price or shelf state of an item.
 * Loading starts in initData, which asks the view model for channels; the channel observer builds
 * the tabs and selects the first one, and every tab selection, status button click, keyword search
 * or finished operation calls getData. getData sends the current keyword, merchantId, channel and
 * status to the view model, and the uiState observer fills the adapter, the footer, the empty view
 * and the count on the active status button. The fields channel, status, keyword and curStatusView
 * hold the filter state that these callbacks share.
 */
package com.garneno.mdt.ui.merchandise.search

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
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
import com.garneno.mdt.databinding.FragmentMerchandiseManagerLineBinding
import com.garneno.mdt.ui.merchandise.manager.OperateType
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.toast.ToastUtils

class LineMerchandiseManagerFragment : BaseBindingFragment<FragmentMerchandiseManagerLineBinding>(
    R.layout.fragment_merchandise_manager_line
) {

    /**
     * Inflated once and kept, so the same view is the one checked and re-added as the list footer
     * when no more pages exist.
     */
    private val mNoMoreView by lazy {
        layoutInflater.inflate(
            R.layout.recycle_nodata_item,
            null
        )
    }
    private val mViewModel: LineMerchandiseViewModel by viewModels()
    private val mAdapter: LineMerchandiseAdapter by lazy {
        LineMerchandiseAdapter()
    }
    private var curStatusView: TextView? = null
    private var keyword: String? = null
    private var merchantId: String? = null
    /**
     * Seeded from the arguments, but replaced by the selected tab's code whenever a tab is
     * selected.
     */
    var channel: String? = null
    /**
     * Shelf-status filter: null for all goods, 1 for the on-shelf button and 0 for the off-shelf
     * button, as set by statusOnclick.
     */
    private var status: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyword = it.getString(KEYWORD_KEY)
            merchantId = it.getString(MERCHANTID_KEY)
            channel = it.getString(CHANNEL_KEY)
        }
    }


    override fun initView() {
        // Each status button's tag keeps its plain label, so the observer can rebuild the text as
        // label plus total count.
        mBinding.tvBtnAll.tag = "全部"
        mBinding.tvBtnOn.tag = "已上架"
        mBinding.tvBtnOut.tag = "已下架"
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab's tag holds the channelServiceCode set in getTabItem, so selecting a tab
                // switches the channel filter and reloads page one.
                channel = tab.tag as? String
                val textView = tab.customView as? TextView
                textView?.let {
                    it.setTextColor(Color.parseColor("#4E4E4E"))
                }
                getData(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView as? TextView
                textView?.let {
                    it.setTextColor(Color.parseColor("#9E9E9E"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Scroll-to-top button; the scroll listener below shows it only while the list is not at
        // its top.
        mBinding.publishBtn.setOnClickListener {
            mBinding.recyclerView.smoothScrollToPosition(0)
        }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                when {
                    // canScrollVertically(-1) is true when the list can still move up, meaning the
                    // first rows are scrolled away.
                    recyclerView.canScrollVertically(-1) -> {
                        mBinding.publishBtn.visibility = View.VISIBLE
                    }
                    !recyclerView.canScrollVertically(-1) -> {
                        mBinding.publishBtn.visibility = View.GONE
                    }
                }

            }

        })

        // The child buttons map to operations on the item's ztSkuCode; an item without ztSkuCode
        // is ignored. After an operation succeeds, the operateState observer reloads page one.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_btn_1 -> {
                    (adapter.data[position] as? MerchandiseInfo)?.let { info ->
                        info.ztSkuCode?.let {
                            mViewModel.operateMerUi(
                                requireActivity(),
                                OperateType.UPDATE_STOCK,
                                it,
                                merchantId,
                                channel
                            )
                        }
                    }
                }

                R.id.tv_btn_2 -> {
                    (adapter.data[position] as? MerchandiseInfo)?.let { info ->
                        info.ztSkuCode?.let {
                            mViewModel.operateMerUi(
                                requireActivity(),
                                OperateType.UPDATE_PRICE,
                                it,
                                merchantId,
                                channel
                            )
                        }

                    }
                }
                // Opens a single-image preview; a missing thumbnail is parsed as an empty Uri and
                // the preview falls back to the given empty drawable.
                R.id.iv_goodsIcon -> {
                    (adapter.data[position] as? MerchandiseInfo)?.let { info ->
                        MdtImagePreviewActivity.start(
                            mContext as Activity,
                            arrayListOf(Uri.parse(info.thumbnailPic ?: "")),
                            0,
                            false,
                            false,
                            R.drawable.empty_mer_big
                        )
                    }

                }
                // Toggles shelf state: state 1 takes the SHELF_DISABLED operation, and any other
                // state takes SHELF_ENABLE.
                R.id.tv_btn_3 -> {
                    val type = (adapter.getItem(position) as MerchandiseInfo).state;
                    if (type == 1) {
                        (adapter.data[position] as? MerchandiseInfo)?.let { info ->
                            info.ztSkuCode?.let {
                                mViewModel.operateMerUi(
                                    requireActivity(),
                                    OperateType.SHELF_DISABLED,
                                    it,
                                    merchantId,
                                    channel
                                )
                            }
                        }
                    } else {
                        (adapter.data[position] as? MerchandiseInfo)?.let { info ->
                            info.ztSkuCode?.let {
                                mViewModel.operateMerUi(
                                    requireActivity(),
                                    OperateType.SHELF_ENABLE,
                                    it,
                                    merchantId,
                                    channel
                                )
                            }
                        }
                    }
                }
            }
        }


        // Opens the detail screen with the tapped item, the merchant and the current channel (sent
        // as channelServiceCode) and the fixed type 1.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val info = adapter.data[position] as? MerchandiseInfo
            info?.let {
                ARouter.getInstance().build("/mdt/merchandise/MerchandiseDetailActivity")
                    .withParcelable("merchandiseInfo", it)
                    .withString("merchantId", merchantId)
                    .withString("channelServiceCode", channel)
                    .withInt("type", 1)
                    .navigation()
            }
        }

        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtil.dip2px(13f), 3))
        // Load-more asks for the next page with isShowLoading false; the observer finishes the
        // indicator through refreshOrLoadMoreDone.
        mBinding.refreshLayout.setOnLoadMoreListener {
            getData(false, false)
        }

        mBinding.refreshLayout.setOnRefreshListener {
            getData(true, false)
        }

        // The three status buttons pass null, 1 or 0 as the status filter.
        mBinding.tvBtnAll.setOnClickListener { v ->
            statusOnclick(v as TextView, null)

        }
        mBinding.tvBtnOn.setOnClickListener { v ->
            statusOnclick(v as TextView, 1)
        }
        mBinding.tvBtnOut.setOnClickListener { v ->
            statusOnclick(v as TextView, 0)
        }
        initObserve()
    }


    /**
     * 商品状态点击事件
     */
    fun statusOnclick(v: TextView, isOn: Int?) {
        // Resets all three buttons to the unselected look before the chosen one is highlighted
        // below, so only one stays highlighted.
        mBinding.tvBtnAll.background = mContext.resources.getDrawable(R.drawable.bg_corners_16_white)
        mBinding.tvBtnAll.setTextColor(Color.parseColor("#4e4e4e"))
        mBinding.tvBtnOn.background = mContext.resources.getDrawable(R.drawable.bg_corners_16_white)
        mBinding.tvBtnOn.setTextColor(Color.parseColor("#4e4e4e"))
        mBinding.tvBtnOut.background = mContext.resources.getDrawable(R.drawable.bg_corners_16_white)
        mBinding.tvBtnOut.setTextColor(Color.parseColor("#4e4e4e"))

        curStatusView = v
        v.background = mContext.resources.getDrawable(R.drawable.bg_corners_16_main)
        v.setTextColor(Color.parseColor("#FFFFFF"))
        // The status is stored before getData so the request and later automatic refreshes use it.
        status = isOn
        getData(true)
    }

    /**
     * Builds a tab whose custom TextView shows the channel name and whose tag carries the channel
     * code read in onTabSelected.
     */
    private fun getTabItem(title: String?, code: String?): TabLayout.Tab {
        val tab = mBinding.tabLayout.newTab()
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_tab_textview, null) as TextView

        view.text = title
        tab.customView = view
        tab.tag = code
        return tab
    }

    private fun initObserve() {
        // Every state emission toggles the host activity's blocking dialog, so the host must be a
        // BaseActivity.
        mViewModel.uiState.observe(this, Observer {
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            } else {
                (activity as BaseActivity).dismissDialog()
            }

            it.isSuccess?.let { data ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                mBinding.noDataLayout.setShowNodata(false)
                // A refresh replaces the list and rewrites the active button's text with its
                // count; a load-more only appends.
                if (it.isRefresh) {
                    mAdapter.setNewData(data.list)
                    // Example: tag "全部" (length 2) and total 35 give "全部 35", and the span from 2
                    // to 5 draws " 35" at 12sp while the label keeps its own size.
                    val allTitle = (curStatusView?.tag as? String ?: "") + " " + data.pagination.total
                    val titleLength = (curStatusView?.tag as? String ?: "").length
                    val allLength = allTitle.length
                    val spannableString = SpannableString(allTitle)
                    spannableString.setSpan(
                        AbsoluteSizeSpan(DensityUtil.sp2px(12f)),
                        titleLength,
                        allLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    curStatusView?.text = spannableString
                } else {
                    mAdapter.addData(data.list)
                }
                // The no-more footer is shown only when the last page is reached and the list has
                // rows; otherwise any footer is removed.
                if (it.isEnd && !mAdapter.data.isNullOrEmpty() && mAdapter.data.size > 0) {
                    //listview是否已经添加了尾部
                    if (mAdapter.footerLayoutCount == 0) {
                        mAdapter.addFooterView(mNoMoreView)
                    }
                } else {
                    mAdapter.removeAllFooterView()
                }
            }

            // Runs on every emission, so load-more stays off once the view model reports the end.
            mBinding.refreshLayout.setEnableLoadMore(!it.isEnd)

            // An empty result only clears the list and shows the no-data view on refresh; an empty
            // load-more page just ends the indicator.
            it.isEmpty?.let { tips ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()

                if (it.isRefresh) {
                    mAdapter.setNewData(mutableListOf())
                    mBinding.noDataLayout.setTipContent("暂无商品")
                    mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
                    mBinding.noDataLayout.setShowNodata(true)
                    // Drops the count and shows only the button's label.
                    curStatusView?.text = curStatusView?.tag as String
                    mAdapter.removeAllFooterView()
                }

            }

            // Errors clear the list the same way as the empty case but use the NO_SHARE_GOODS
            // no-data type, and a non-empty message is also shown as a toast.
            it.isError?.let { errorTips ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (it.isRefresh) {
                    mAdapter.setNewData(mutableListOf())
                    mBinding.noDataLayout.setTipContent("暂无商品")
                    mBinding.noDataLayout.setImageResource(R.drawable.empty_nosearchlist)
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_SHARE_GOODS)
                    mBinding.noDataLayout.setShowNodata(true)
                    curStatusView?.text = curStatusView?.tag as String
                    mAdapter.removeAllFooterView()
                }
                if (errorTips.isNotEmpty()) {
                    ToastUtils.show(requireContext(), errorTips)
                }
            }
        })

        // Adds one tab per channel in the order received, then selects the first one; that
        // selection fires onTabSelected and so the first goods request.
        mViewModel.uiChannelState.observe(this, Observer {
            it.isSuccess?.let { data ->
                mBinding.cl.visibility = View.VISIBLE
                mBinding.tabLayout.visibility = View.VISIBLE
                for (item in data) {
                    val titleTab = getTabItem(item.channelServiceName, item.channelServiceCode)
                    mBinding.tabLayout.addTab(titleTab)
                }
                // Posted so the scroll back to the start runs after the new tabs are laid out.
                mBinding.tabLayout.post {
                    mBinding.tabLayout.scrollTo(0, 0)
                }
                mBinding.tabLayout.getTabAt(0)?.select()
            }

            // With no channels, or when loading them fails, the tab area stays hidden and no goods
            // request starts from here.
            if (it.isEmpty != null) {
                mBinding.cl.visibility = View.GONE
                mBinding.tabLayout.visibility = View.GONE
            }
            if (it.isError != null) {
                mBinding.cl.visibility = View.GONE
                mBinding.tabLayout.visibility = View.GONE
            }
        })
        //操作监听
        mViewModel.operateState.observe(this, Observer {
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            } else {
                (activity as BaseActivity).dismissDialog()
            }
            if (it.isSuccess) {
                it.successMessage?.let { message ->
                    ToastUtils.show(requireContext(), message)
                }
                // After an operation succeeds, page one is loaded again with the same filters so
                // the list shows the changed item.
                getData(true)
            }
            it.isError?.let { message ->
                ToastUtils.show(requireContext(), message)
            }
        })

        // A shared refresh signal repeats the current status selection, or selects the all-goods
        // button if none was chosen yet; both paths reload page one.
        MerchandiseGlobal.merchandiseRefresh?.observe(this, Observer {
            curStatusView?.let { tv ->
                statusOnclick(tv, status)
            } ?: let {
                statusOnclick(mBinding.tvBtnAll, null)
            }
        })
    }

    override fun initData() {
        getChannel()
    }


    private fun getChannel() {
        mViewModel.getChannelList(merchantId)
    }

    fun getData(isRefresh: Boolean, isShowLoading: Boolean = true) {
        // Example: "12", "-3" and "12.5" match the pattern, while "1e5", "12." and "abc" do not.
        val filterNumber = if (keyword.isNullOrEmpty()) false else keyword!!.matches("-?\\d+(\\.\\d+)?".toRegex())
        // numeric keywords use search type 2, anything else type 1
        val searchStyle = if (filterNumber) 2 else 1
        // The scroll-to-top button is hidden here because a refresh puts the list back at its top.
        if (isRefresh) {
            mBinding.publishBtn.visibility = View.GONE
        }

        mViewModel.getMerchandiseList(isRefresh, keyword, merchantId, channel, status, searchStyle, isShowLoading)
    }

    /**
     * Sets a new search keyword, resets the button texts to their bare labels, and restarts from
     * the all-goods status with a page-one load.
     */
    fun getData(keyword: String) {
        mBinding.tvBtnAll.text = "全部"
        mBinding.tvBtnOn.text = "已上架"
        mBinding.tvBtnOut.text = "已下架"
        this.keyword = keyword
        statusOnclick(mBinding.tvBtnAll, null)
    }


    companion object {
        const val KEYWORD_KEY = "keword"
        const val MERCHANTID_KEY = "merchantId"
        const val CHANNEL_KEY = "channel"

        /**
         * Packs the keyword, merchant and channel into the arguments that onCreate reads back; the
         * keyword defaults to an empty string.
         */
        @JvmStatic
        fun newInstance(keword: String? = "", merchantId: String, channel: String?) =
            LineMerchandiseManagerFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(KEYWORD_KEY, keword)
                        putString(MERCHANTID_KEY, merchantId)
                        putString(CHANNEL_KEY, channel)
                    }
                }
    }
}
