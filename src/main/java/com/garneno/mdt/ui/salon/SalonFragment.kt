/*
 * Shows a paged, pull-to-refresh list of salon content. The query depends on the page source, type
 * key, publish status and keyword passed in through the newInstance arguments. initView copies
 * those arguments into fields before anything touches the lazy adapter or empty view, wires
 * refresh and load-more to requestData, and sends item taps to a detail screen whose result can
 * remove the item. List state from the view model drives the adapter, the end-of-list footer and
 * the no-data layout, while praise, comment and delete actions update items in place. A
 * main-thread EventBus subscription, held from onStart until onDestroy, keeps counts in sync with
 * changes made elsewhere.
 */
package com.garneno.mdt.ui.salon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingVp2LazyFragment
import com.garneno.mdt.common.bean.SalonContent
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.FragmentSalonBinding
import com.garneno.rzui.bottomdialog.showBottomPopupStyleButton
import com.garneno.rzui.empty.CommonEmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SalonFragment : BaseBindingVp2LazyFragment<FragmentSalonBinding>(R.layout.fragment_salon) {


    companion object {
        /**
         * Packs every parameter into the argument bundle, null strings included, so initView can
         * read all four back; with the defaults the fragment opens as a search page for published
         * content with no keyword.
         */
        fun newInstance(
            typeKey: String? = null,
            pageSource: Int = SalonLabelStorage.SALON_TYPE_SEARCH,
            publishStatus: Int = SalonLabelStorage.SALON_STATUS_PUBLISHED,
            keyword: String? = null,
        ): SalonFragment {
            val args = Bundle()
            args.putString("typeKey", typeKey)
            args.putInt("pageSource", pageSource)
            args.putInt("publishStatus", publishStatus)
            args.putString("keyword", keyword)

            val fragment = SalonFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 页面来源 主要区分页面逻辑
     */
    private var mPageSource = SalonLabelStorage.SALON_TYPE_SEARCH
    /**
     * These initial values only last until initView overwrites them from the arguments; mKeyword
     * is replaced again by search.
     */
    private var mTypeKey: String? = null
    private var mPublishStatus = SalonLabelStorage.SALON_STATUS_PUBLISHED
    private var mKeyword: String? = null

    private val mViewModel by viewModels<SalonMainViewModel>()
    /**
     * Created on first access, which happens in initView after mPageSource has been read from the
     * arguments; touching it earlier would build the adapter with the default search source.
     */
    private val mAdapter: SalonContentAdapter by lazy {
        SalonContentAdapter(requireActivity(), mPageSource)
    }

    /**
     * Footer added once the last page has been loaded, and removed again when the list becomes
     * empty.
     */
    private val mNoMoreView: View by lazy {
        layoutInflater.inflate(R.layout.recycle_nodata_item, null)
    }

    /**
     * Built lazily from mPageSource and mEmptyText, and placed into the no-data layout only when a
     * refresh or a delete leaves the list empty. Only page source 3 gets a main button, which
     * opens the publish screen through ARouter with request code RESULT_ADD; for other sources the
     * button text is null.
     */
    private val mEmptyView: CommonEmptyView by lazy {
        val emptyIcon = when (mPageSource) {
            SalonLabelStorage.SALON_TYPE_SEARCH -> {
                R.drawable.empty_nosearchlist
            }
            3 -> {
                R.drawable.empty_nocontent
            }
            else -> R.drawable.empty_nocontent
        }
        val mainBtnTxt = when (mPageSource) {
            3 -> {
                "去发布"
            }
            else -> null
        }
        CommonEmptyView(
            requireActivity(),
            emptyIcon = emptyIcon,
            emptyText = mEmptyText,
            emptyMainBtnText = mainBtnTxt,
            emptyBias = 0.38f
        ).apply {
            // -1 is the color int 0xFFFFFFFF, opaque white.
            setBackgroundColor(-1)
            setMainBtnClick {
                ARouter.getInstance().build("/mdt/salon/PublishSalonActivity")
                    .navigation(
                        requireActivity(),
                        SalonResult.RESULT_ADD
                    )
            }
        }
    }

    /**
     * Empty-state message chosen by page source; any source without its own branch falls back to
     * the generic text.
     */
    private val mEmptyText: String by lazy {
        when (mPageSource) {
            SalonLabelStorage.SALON_TYPE_SEARCH -> {
                "抱歉，未找到相关结果"
            }
            SalonLabelStorage.SALON_TYPE_FOUND -> {
                "去发布你想说的吧"
            }
            3 -> {
                "去发布你想说的吧"
            }
            else -> "暂无内容"
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. The detail screen gets the item position; when it returns
     * RESULT_OK with a position of 0 or more, that row is removed, so a returned 4 drops the fifth
     * item, while -1 or a missing extra changes nothing.
     */
    private val startActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { doc ->
            val data = doc.data
            if (doc.resultCode == Activity.RESULT_OK && data != null) {
                val position = data.getIntExtra("position", -1)
                if (position >= 0) {
                    mAdapter.remove(position)
                }
            }
        }


    override fun initView() {

        mTypeKey = requireArguments().getString("typeKey")
        mPageSource = requireArguments().getInt("pageSource")
        mPublishStatus = requireArguments().getInt("publishStatus")
        mKeyword = requireArguments().getString("keyword")


        val binding = mBinding

        // Search pages hide the top background image.
        if (mPageSource == SalonLabelStorage.SALON_TYPE_SEARCH) {
            binding.ivTopBg.visibility = View.GONE
        }


        // Load-more passes isRefresh false so results are appended; pull-to-refresh uses the
        // default true so results replace the list.
        binding.refreshLayout.setOnLoadMoreListener {
            requestData(false)
        }
        binding.refreshLayout.setOnRefreshListener {
            requestData()
        }



        val rv = binding.rv
        mAdapter.apply {
            // Row taps and comment taps on items that already have comments open the same detail
            // screen through the result launcher, so both can remove the row on return.
            this.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(requireActivity(), SalonDetailActivity::class.java)
                val content = adapter.data[position] as SalonContent
                intent.putExtra("contentId", content.contentId)
                intent.putExtra("position", position)
                startActivity.launch(intent)
            }

            this.setOnItemChildClickListener { adapter, view, position ->
                val content = adapter.data[position] as SalonContent

                when (view.id) {
                    //点赞
                    R.id.cl_praise -> {
                        // The third argument is 2 when the item is already liked and 1 otherwise.
                        // On success a non-null likeId is stored on the item, the liked flag flips
                        // and likeNum moves by one in the same direction, e.g. unliked with 7
                        // becomes liked with 8. On failure the item is left unchanged and the same
                        // updatePraise payload redraws it.
                        mViewModel.clickPraise(content.contentId, content.likeId,
                            if (content.isLiked) 2 else 1,
                            { likeId ->
                                if (likeId != null) {
                                    (mAdapter.data[position] as SalonContent).likeId = likeId
                                }
                                content.isLiked = !content.isLiked
                                if (content.isLiked) {
                                    content.likeNum = content.likeNum + 1
                                } else {
                                    content.likeNum = content.likeNum - 1
                                }
                                notifyItemChanged(position, "updatePraise")
                            }, { error ->
                                toast(error)
                                notifyItemChanged(position, "updatePraise")
                            })

                    }
                    //评论
                    R.id.tv_comments -> {

                        // Items with no comments yet skip the detail screen and open the comment
                        // popup directly.
                        if (content.commentNum > 0) {
                            val intent = Intent(requireActivity(), SalonDetailActivity::class.java)
                            intent.putExtra("contentId", content.contentId)
                            intent.putExtra("position", position)
                            startActivity.launch(intent)
                        } else {
                            doComments(content, position)
                        }
                    }
                    //删除
                    R.id.iv_delete -> {
                        // Deletion runs only after confirmation in the bottom popup; if the
                        // removal empties the list, the footer is dropped and the empty view
                        // shown, the same state an empty refresh produces.
                        showBottomPopupStyleButton(requireActivity(), "删除", doPositive = {
                            mViewModel.deleteSalonById(content.contentId, {
                                mAdapter.remove(position)
                                if (mAdapter.data.isEmpty()) {
                                    mAdapter.removeAllFooterView()
                                    mBinding.noDataLayout.setCustomView(mEmptyView)
                                    mBinding.noDataLayout.setShowNodata(true)
                                }
                            })
                        })
                    }
                }

            }
        }
        rv.adapter = mAdapter

        // Page source 3 shows the search bar; focusing the input opens the keyboard and the mask
        // view, and tapping the mask clears focus, which hides both again.
        if (mPageSource == 3) {
            binding.clSearch.visibility = View.VISIBLE
            binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    KeyboardUtils.showSoftInput(binding.etSearch)
                    binding.vSearchMask.visibility = View.VISIBLE
                } else {
                    KeyboardUtils.hideSoftInput(binding.etSearch)
                    binding.vSearchMask.visibility = View.GONE
                }
            }

            // 800ms 内的重复点击不处理
            val vSearchMask = binding.vSearchMask
            vSearchMask.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // With a previous accepted tap at 1000 ms, a tap at 1500 ms is ignored because 500
                // is not above 800, while one at 1900 ms passes; views implementing Checkable are
                // never throttled.
                if (currentTimeMillis - vSearchMask.lastClickTime > 800L || vSearchMask is Checkable) {
                    vSearchMask.lastClickTime = currentTimeMillis
                    binding.etSearch.clearFocus()
                }
            }

            val tvSearch = binding.tvSearch
            tvSearch.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - tvSearch.lastClickTime > 800L || tvSearch is Checkable) {
                    tvSearch.lastClickTime = currentTimeMillis
                    binding.etSearch.clearFocus()
                    // Clearing focus hides the keyboard and mask before the trimmed text is
                    // searched.
                    search(binding.etSearch.text.toString().trim())
                }
            }

        }

        initObserve()
    }

    /**
     * Shows the comment popup; commentNum goes up by one and the whole row is rebound without a
     * payload only after the view model reports success.
     */
    private fun doComments(
        content: SalonContent,
        position: Int,
    ) {
        PopupComment(requireContext(), { inputContent ->
            mViewModel.comments(content.contentId, inputContent, {
                content.commentNum = content.commentNum + 1
                mAdapter.notifyItemChanged(position)

            })
        }).showPopupWindow()

    }

    /**
     * Observed with the fragment as lifecycle owner; toggles the loading dialog and toasts the
     * success message or error from the view model's shared UI state.
     */
    private fun initObserve() {
        mViewModel.uiBase.observe(this, androidx.lifecycle.Observer {
            if (it.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
            it.isSuccess?.let { resp ->
                toast(resp.msg)
            }

            it.isError?.let { e ->
                toast(e)
            }
        })
    }

    /**
     * Called by the lazy base class; search pages load nothing until search is called, and every
     * other source loads at once.
     */
    override fun lazyInitData() {
        if (mPageSource != SalonLabelStorage.SALON_TYPE_SEARCH) {
            requestData()
        }
    }


    /**
     * Empty or null input clears the keyword, and the list is always reloaded as a refresh.
     */
    fun search(
        keyword: String? = null,
    ) {
        mKeyword = if (TextUtils.isEmpty(keyword)) null else keyword
        requestData()
    }


    private fun requestData(
        isRefresh: Boolean = true,
    ) {
        // Only the found and recommended sources send a source type, as "1" and "2"; clerkId is
        // taken from AccountManager only for page source 3.
        val sourceType = when (mPageSource) {
            SalonLabelStorage.SALON_TYPE_FOUND -> "1"
            SalonLabelStorage.SALON_TYPE_RECOMMENDED -> "2"
            else -> null
        }

        val clerkId = when (mPageSource) {
            3 -> {
                AccountManager.getInstance().clerkId
            }
            else -> {
                null
            }
        }
        mViewModel.getList(sourceType, mTypeKey, clerkId, mPublishStatus, mKeyword, isRefresh) {
            if (it.isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
            // A refresh replaces the adapter contents and a load-more appends them. The footer is
            // added only when isEnd is set, the page is not empty and no footer exists yet, so it
            // is never added twice; load-more stays enabled exactly while isEnd is false.
            it.isSuccess?.let { list ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                mBinding.noDataLayout.setShowNodata(false)
                if (it.isRefresh) {
                    mAdapter.setNewData(list)
                } else {
                    mAdapter.addData(list)
                }
                if (it.isEnd && list.isNotEmpty() && mAdapter.footerLayoutCount == 0) {
                    mAdapter.addFooterView(mNoMoreView)
                }
                mBinding.refreshLayout.setEnableLoadMore(!it.isEnd)
            }

            // An empty result changes the list only on refresh: the list is cleared, the empty
            // view shown and a leftover footer removed when isEnd is set. An empty load-more only
            // ends the loading state.
            it.isEmpty?.let { msg ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (it.isRefresh) {
                    mAdapter.setNewData(arrayListOf())
                    mBinding.noDataLayout.setCustomView(mEmptyView)
                    mBinding.noDataLayout.setShowNodata(true)
                    if (it.isEnd && mAdapter.footerLayoutCount > 0) {
                        mAdapter.removeAllFooterView()
                    }
                }
            }

            // On refresh, errors show the no-network layout; on a failed load-more, the rows
            // already loaded stay. A non-empty message is toasted in both cases.
            it.isError?.let { e ->
                mBinding.refreshLayout.refreshOrLoadMoreDone()
                if (it.isRefresh) {
                    mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                    mBinding.noDataLayout.setShowNodata(true)
                }
                if (!TextUtils.isEmpty(e)) {
                    toast(e)
                }
            }
        }
    }

    /**
     * The check is needed because onStart runs on every return to the foreground while the only
     * unregister is in onDestroy, and EventBus throws when the same subscriber registers twice.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this@SalonFragment)) {
            EventBus.getDefault().register(this@SalonFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this@SalonFragment)
    }


    /**
     * Every row whose non-empty contentId equals salonId takes the counts and liked flag the event
     * carries, keeps fields the event leaves null, and is redrawn with the bottom payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SalonRefreshEvent) {
        mAdapter.data.forEachIndexed { index, content ->
            if (!TextUtils.isEmpty(content.contentId) && content.contentId == event.salonId) {
                event.commentNum?.let {
                    content.commentNum = it.toInt()
                }
                event.praiseNum?.let {
                    content.likeNum = it.toInt()
                }
                event.isLiked?.let {
                    content.isLiked = it
                }
                mAdapter.notifyItemChanged(index, "bottom")
            }
        }
    }

    /**
     * RESULT_ADD is the request code used when the empty view opens the publish screen.
     */
    object SalonResult{
        const val RESULT_ADD = 135
        const val RESULT_REMOVE = 235
    }
}
