/*
 * Shows a tabbed pager of salon pages, one page per label of the type passed in the arguments,
 * plus a pop-up filter panel that lists the same labels as chips. initView must read the type
 * before the lazy label and fragment lists are first used, because both are built from it and then
 * cached. The tabs, pages and chips all follow the order of one label list, so a single index,
 * mLabelKeyPosition, links them. Selecting a tab writes that index, opening the panel reads it to
 * highlight a chip, and clicking a chip writes it and moves the pager. An add button, shown only
 * for the found type, opens the publish screen and ignores rapid repeat clicks.
 */
package com.garneno.mdt.ui.salon

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.base.bindingFragment
import com.garneno.mdt.common.bean.SalonLabel
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.databinding.FragmentSalonMainBinding

class SalonMainFragment : BaseBindingImmersionFragment<FragmentSalonMainBinding>(R.layout.fragment_salon_main) {
    private val mViewModel by activityViewModels<SalonMainViewModel>()
    private  var mLabelKey: String? = null
    private var mType = SalonLabelStorage.SALON_TYPE_FOUND
    /**
     * Built on first use from mType, so it must not be read before initView sets mType; an earlier
     * read would lock the list to the default type.
     */
    private val mSalonLabels by lazy {
        SalonLabelStorage.getSalonLabelsFilterByType(mType)
    }
    /**
     * One page per label, in label order, so a page index equals its label index.
     */
    private val mFragments by lazy {
        mSalonLabels.map {
            SalonFragment.newInstance(it.dataKey, mType)
        }
    }
    private var mLabelKeyPosition: Int = 0
    override fun initView() {
        // This must run before the bindingFragment and mediator calls below, because those are the
        // first reads of the lazy lists.
        mType = requireArguments().getInt("type", SalonLabelStorage.SALON_TYPE_FOUND)
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The selected tab's text grows to 18 while the previous tab drops back to 16, and the
            // position is kept for the filter panel.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tvView = tab.customView as TextView
                tvView.textSize = 18f
                mLabelKeyPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvView = tab.customView as TextView
                tvView.textSize =16f
            }

            override fun onTabReselected(tab: TabLayout.Tab) {  }
        })
        mBinding.vp.bindingFragment(childFragmentManager, lifecycle, mFragments)
        // Attached after the pager has its fragments, so each tab position maps to a page; each
        // tab's title comes from the label at the same index.
        TabLayoutMediator(mBinding.tab, mBinding.vp) { tab, position ->
            tab.setCustomView(R.layout.item_salon_label_tab_text)
            val v = tab.customView as TextView
            v.text = mSalonLabels[position].dataVal
        }.attach()
        mBinding.ivFilterStow.setOnClickListener {
            mBinding.llFilter.visibility = View.GONE
        }
        mBinding.ivFilter.setOnClickListener {
            mBinding.llFilter.visibility = View.VISIBLE
            // Clears every chip and marks the one at the current tab's index, so the panel opens
            // on the page being shown.
            mFilterAdapter.apply {
                data.forEach { label ->
                    label?.isSelected = false
                }
                data[mLabelKeyPosition].isSelected = true
                notifyDataSetChanged()
            }
        }
        mBinding.vLayer.setOnClickListener {
            mBinding.llFilter.visibility = View.GONE
        }
        mBinding.rvFilter.apply {
            layoutManager = FlexboxLayoutManager(requireActivity()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            // The tabs use this same list, so chip positions match page positions.
            mFilterAdapter.setNewData(mSalonLabels)
            adapter = mFilterAdapter
        }
        mBinding.ivAdd.apply {
            visibility = if (mType==SalonLabelStorage.SALON_TYPE_FOUND) View.VISIBLE else View.GONE
            // Ignore repeated clicks within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // lastClickTime is shared, so a click at 1,000 ms followed by one at 1,500 ms is
                // dropped because 500 is not above 800; a Checkable view always passes.
                if (currentTimeMillis - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    ARouter.getInstance().build("/mdt/salon/PublishSalonActivity").navigation()
                }
            }
        }
    }
    override fun initData() {

    }

    // 筛选
    private val mFilterAdapter: BaseQuickAdapter<SalonLabel, BaseViewHolder> =
        object : BaseQuickAdapter<SalonLabel, BaseViewHolder>(R.layout.item_filter_salon_type) {
            // Copies the label's selected flag onto the chip so that only the chosen label shows
            // as selected.
            override fun convert(helper: BaseViewHolder, item: SalonLabel) {
                helper.getView<TextView>(R.id.v_type).apply {
                    text = item.dataVal
                    isSelected = item.isSelected
                }
            }
        }

    /**
     * Runs at construction, after mFilterAdapter is set up because it is declared above; the
     * listener uses mBinding only when a chip is clicked, once the view exists.
     */
    init {
        // Allows one selection: every flag is cleared and the clicked one set, then the panel
        // closes and the pager moves to the same index, which selects the matching tab through the
        // mediator.
        mFilterAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.data.forEach {
                if (it is SalonLabel) it.isSelected = false
            }
            (adapter.data[position] as SalonLabel).isSelected = true
            adapter.notifyDataSetChanged()
            mLabelKeyPosition = position
            mLabelKey = (adapter.data[position] as SalonLabel).dataKey
            mBinding.llFilter.visibility = View.GONE
            // Posted so the page change runs after the current click handling finishes.
            mBinding.vp.post {
                mBinding.vp.setCurrentItem(position, true)
            }
        }
    }
    companion object {
        /**
         * Stores the type under the key initView reads; without it initView falls back to the
         * found type.
         */
        fun newInstance(type: Int): SalonMainFragment {
            val arguments = Bundle()
            arguments.putInt("type", type)
            val fragment = SalonMainFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
