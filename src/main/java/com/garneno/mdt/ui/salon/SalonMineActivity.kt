/*
 * Shows the user's unpublished and published salon lists (SalonFragment with pageSource 3) and a
 * message page in a three-page ViewPager2. A page-change callback shows the filter label tvArrow
 * only on one page. Tapping the label opens a PopupMenu built from messageTypes. The chosen pair's
 * text becomes the label, and its type, null for all, is passed to the message fragment's
 * loadData.
 */
package com.garneno.mdt.ui.salon

import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.base.bindingFragment
import com.garneno.mdt.databinding.ActivitySalonMineBinding

/**
 * 我的沙龙：未发布、已发布（SalonFragment，来源 3 即本人内容）与我的消息（SalonMineMessageFragment）。
 * 在“我的消息”页，页签右侧可按消息种类（评论 / 点赞 / @我）筛选。
 */
class SalonMineActivity : BaseBindingActivity<ActivitySalonMineBinding>() {

    private val mViewModel by viewModels<SalonMainViewModel>()

    private val titles = listOf("未发布", "已发布", "我的消息")
    /**
     * Kept in its own field so the filter menu reaches the same instance that sits in the pager.
     */
    private val messageFragment by lazy { SalonMineMessageFragment.newInstance() }
    private val fragments by lazy {
        listOf(
            SalonFragment.newInstance(pageSource = 3, publishStatus = SalonLabelStorage.SALON_STATUS_NOT_PUBLISHED),
            SalonFragment.newInstance(pageSource = 3, publishStatus = SalonLabelStorage.SALON_STATUS_PUBLISHED),
            messageFragment
        )
    }

    /**
     * 消息种类筛选项，null 为全部。
     */
    private val messageTypes = listOf(
        "全部消息" to null,
        "评论" to SalonLabelStorage.SALON_MINE_MESSAGE_COMMENTS,
        "点赞" to SalonLabelStorage.SALON_MINE_MESSAGE_PRAISE,
        "@我的" to SalonLabelStorage.SALON_MINE_MESSAGE_AT_MINE
    )

    override fun setBindingView() = R.layout.activity_salon_mine

    override fun initView() {
        mBinding.apply {
            viewmodel = mViewModel
            toolBar.setOnBackClickListener { finish() }
            vp.bindingFragment(supportFragmentManager, lifecycle, fragments)
            TabLayoutMediator(tab, vp) { t, position ->
                t.text = titles[position]
            }.attach()
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Visible only on the page whose index equals SALON_MINE_MESSAGE.
                    tvArrow.visibility =
                        if (position == SalonLabelStorage.SALON_MINE_MESSAGE) View.VISIBLE else View.GONE
                }
            })
            tvArrow.text = messageTypes[0].first
            // Hidden at first; onPageSelected shows it once the matching page is selected.
            tvArrow.visibility = View.GONE
            tvArrow.setOnClickListener { showMessageTypes() }
        }
    }

    override fun initData() {
    }

    private fun showMessageTypes() {
        val menu = PopupMenu(this, mBinding.tvArrow)
        // Each item's id and order are its index in messageTypes, so the click handler can map an
        // item back to its pair.
        messageTypes.forEachIndexed { index, item -> menu.menu.add(0, index, index, item.first) }
        menu.setOnMenuItemClickListener { item ->
            val type = messageTypes[item.itemId]
            mBinding.tvArrow.text = type.first
            messageFragment.loadData(type.second)
            true
        }
        menu.show()
    }
}
