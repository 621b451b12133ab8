/*
 * Shows a slide-in filter panel for archived inquiry records, with three tag grids for channel,
 * state and prescription state. Tapping a tag writes its numeric value into the activity-scoped
 * view model. The view model's observers push that value back into the grid's adapter so the
 * checked tag is redrawn. show() snapshots the current values before sliding the panel in. hide()
 * restores that snapshot unless the panel was submitted, then slides out and asks the host
 * activity to run its query.
 */
package com.syvolio.telemedicine.ui.user.record

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseFragment
import com.syvolio.telemedicine.ext.fdp
import kotlinx.android.synthetic.main.fragment_inquiry_record_filters.*

/**
 * 归档记录过滤搜索浮层页
 *
 */
class ArchivedInquiryRecordFiltersFragment : BaseFragment() {
    // Scoped to the activity, so the host activity reads the same channel, state and rxState
    // values when filterQuery runs.
    private val vm: ArchivedInquiryRecordFiltersViewModel by activityViewModels()
    // Snapshot taken by show(). While it is still null, hide() skips the rollback.
    private var filterOrigin: InquiryRecordFiltersViewModel? = null

    // Each pair's first value is written to the view model and its second is the label. The
    // checked tag is matched by first value, so first values must be unique within a list.
    private val channelAdapter by lazy { ItemAdapter(listOf(0 to "全部", 1 to "嘉虹健康", 2 to "幂健康")) }
    // Here -1 means "all", which matches the value the reset button writes.
    private val stateAdapter by lazy { ItemAdapter(listOf(-1 to "全部", 2 to "完成问诊", 3 to "取消问诊")) }
    // Values are not in numeric order, and the grid shows them in list order.
    private val rxStateAdapter by lazy {
        ItemAdapter(
            listOf(
                0 to "全部",
                1 to "未申请",
                2 to "未审核",
                7 to "待修改",
                5 to "未签名",
                4 to "已完成",
                3 to "已作废",
            )
        )
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_inquiry_record_filters
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        v_channel_tags.layoutManager = GridLayoutManager(mContext, 3)
        v_channel_tags.adapter = channelAdapter.apply {
            // Only the value is stored; the position is ignored. The state observer below then
            // calls setSelected with it.
            setOnSelectedListener { pair, _ ->
                vm.channel.value = pair.first
            }
        }
        v_state_tags.layoutManager = GridLayoutManager(mContext, 3)
        v_state_tags.adapter = stateAdapter.apply {
            setOnSelectedListener { pair, _ ->
                vm.state.value = pair.first
            }
        }
        v_rx_state_tags.layoutManager = GridLayoutManager(mContext, 3)
        v_rx_state_tags.adapter = rxStateAdapter.apply {
            setOnSelectedListener { pair, _ ->
                vm.rxState.value = pair.first
            }
        }

        v_mask.setOnClickListener { hide() }
        // Writes the "all" value for each filter. The state value of -1 also makes the state
        // observer hide the prescription grid.
        v_btn_reset.setOnClickListener {
            vm.channel.value = 0
            vm.state.value = -1
            vm.rxState.value = 0
        }
        // Hides without rollback, so the current selections stay and filterQuery uses them.
        v_btn_submit.setOnClickListener { hide(false) }
        // Consume clicks on the panel so they don't reach the mask behind it
        v_container.setOnClickListener { }

        vm.channel.observe(this) {
            channelAdapter.setSelected(it)
        }
        vm.state.observe(this) {
            stateAdapter.setSelected(it)
            // The prescription-state grid only applies to state 2. For example, picking state 3
            // after prescription state 5 hides the grid and posts 0. postValue applies the 0 later
            // on the main thread, so 5 does not stay active unseen.
            if (it == 2) {
                v_rx_state_title.isVisible = true
                v_rx_state_tags.isVisible = true
            } else {
                v_rx_state_title.isVisible = false
                v_rx_state_tags.isVisible = false
                vm.rxState.postValue(0)
            }
        }
        vm.rxState.observe(this) {
            rxStateAdapter.setSelected(it)
        }
    }

    fun show() {
        // A fresh view model instance is used only to hold the three saved values.
        filterOrigin = InquiryRecordFiltersViewModel().apply {
            channel.value = vm.channel.value
            state.value = vm.state.value
            rxState.value = vm.rxState.value
        }
        v_root.isVisible = true
        // Slides the panel from an offset of 300 dp to its resting place over 200 ms.
        ObjectAnimator.ofFloat(
            v_container, "translationX",
            300f.fdp(), 0f
        ).apply { duration = 200 }.start()
    }

    fun hide(rollback: Boolean = true) {
        // Rollback defaults to true, so closing through the mask discards edits made since show().
        if (rollback && filterOrigin != null) {
            vm.channel.value = filterOrigin?.channel?.value
            vm.state.value = filterOrigin?.state?.value
            vm.rxState.value = filterOrigin?.rxState?.value
        }
        val anim = ObjectAnimator.ofFloat(
            v_container, "translationX",
            0f, 300f.fdp()
        ).apply { duration = 200 }
        anim.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // Runs after both cancel and submit, so the query always follows closing. v_root is
            // null-checked because the view may be gone when the animation ends.
            override fun onAnimationEnd(animation: Animator?) {
                v_root?.isGone = true
                (activity as? ArchivedInquiryRecordFiltersActivity)?.filterQuery()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        anim.start()
    }

    fun isShow(): Boolean {
        return v_root?.isVisible == true
    }

    class ItemAdapter(data: List<Pair<Int, String>>) :
        BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_filter_param, data) {

        interface OnSelectedListener {
            fun onSelected(selected: Pair<Int, String>, position: Int)
        }

        private var listener: OnSelectedListener? = null
        private var selectPairFirst: Int = 0

        /**
         * Redraws every item, because each item compares itself against the stored value in
         * convert.
         */
        fun setSelected(pairFirst: Int) {
            selectPairFirst = pairFirst
            notifyDataSetChanged()
        }

        fun setOnSelectedListener(listener: (Pair<Int, String>, Int) -> Unit) {
            this.listener = object: OnSelectedListener {
                override fun onSelected(selected: Pair<Int, String>, position: Int) {
                    listener(selected, position)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: Pair<Int, String>) {
            helper.getView<CheckBox>(R.id.diagnosis).apply {
                text = item.second
                // A tag is checked only when its first value equals the stored selection.
                isChecked = item.first == selectPairFirst
                setOnClickListener {
                    // Updates the checked tag at once, before the view model round trip sets the
                    // same value again through setSelected.
                    selectPairFirst = item.first
                    listener?.onSelected(item, helper.adapterPosition)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
