/*
 * Drives a slide-in filter panel whose three single-choice tag grids (channel, inquiry state,
 * prescription state) edit LiveData in a view model shared with the host activity. Tag taps write
 * the view model, and the view model's observers push each value back into its grid, so reset and
 * rollback only need to set values. show() snapshots the current filters and slides the panel in.
 * hide() can restore that snapshot, slides the panel out and, when the animation ends, asks the
 * host activity to rerun its query.
 */
package com.syvolio.telemedicine.ui.user.record

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseFragment
import com.syvolio.telemedicine.ext.fdp

class InquiryRecordFiltersFragment : BaseFragment() {
    /**
     * Activity-scoped, so the host activity reads the same filter values this panel edits.
     */
    private val vm: InquiryRecordFiltersViewModel by activityViewModels()

    // Snapshot of the filters taken in show(), restored when the panel is dismissed with rollback
    private var filterOrigin: InquiryRecordFiltersViewModel? = null
    override fun getContentViewResId(): Int = R.layout.fragment_inquiry_record_filters

    /**
     * Each pair's first value is the key written to the view model and matched for selection; the
     * second is the label shown.
     */
    private val channelAdapter by lazy {
        ItemAdapter(
            listOf(
                0 to "全部",
                1 to "渠道甲",
                2 to "渠道乙"
            )
        )
    }
    /**
     * Here -1 is the key for showing everything, the same value the reset button writes to state.
     */
    private val stateAdapter by lazy {
        ItemAdapter(
            listOf(
                -1 to "全部",
                2 to "完成问诊",
                3 to "取消问诊"
            )
        )
    }

    /**
     * Display order follows this list, not the keys; selection matches by key only.
     */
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

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.v_channel_tags).let {
            it.layoutManager = GridLayoutManager(mContext, 3)
            // Taps only write the view model; the grid's highlight is refreshed by the channel
            // observer below.
            channelAdapter.setOnSelectedListener { item, _ ->
                vm.channel.value = item.first
            }
            it.adapter = channelAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.v_state_tags).let {
            it.layoutManager = GridLayoutManager(mContext, 3)
            stateAdapter.setOnSelectedListener { item, _ ->
                vm.state.value = item.first
            }
            it.adapter = stateAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.v_rx_state_tags).let {
            it.layoutManager = GridLayoutManager(mContext, 3)
            rxStateAdapter.setOnSelectedListener { item, _ ->
                vm.rxState.value = item.first
            }
            it.adapter = rxStateAdapter
        }
        requireView().findViewById<View>(R.id.v_mask).setOnClickListener {
            // Tapping outside the panel discards any edits made since show().
            hide()
        }
        requireView().findViewById<TextView>(R.id.v_btn_reset).setOnClickListener {
            // Each filter goes back to the first key of its list; the panel stays open and no
            // query runs until it is dismissed.
            vm.channel.value = 0
            vm.state.value = -1
            vm.rxState.value = 0
        }
        requireView().findViewById<TextView>(R.id.v_btn_submit).setOnClickListener {
            // Dismisses without rollback, so the edited filters are kept for the query run at the
            // end of hide.
            hide(false)
        }
        // Consume clicks on the panel so they don't reach the mask behind it
        requireView().findViewById<ConstraintLayout>(R.id.v_container).setOnClickListener { }

        vm.channel.observe(this) {
            channelAdapter.setSelected(it)
        }
        vm.state.observe(this) {
            stateAdapter.setSelected(it)
            // Prescription state filter only applies to finished inquiries
            if (it == 2) {
                requireView().findViewById<TextView>(R.id.v_rx_state_title).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.v_rx_state_tags).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.v_rx_state_title).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.v_rx_state_tags).visibility = View.GONE
                // postValue delivers later on the main thread, so the prescription filter is
                // cleared after this callback returns; for example, picking key 3 hides the
                // section and then sets rxState to 0.
                vm.rxState.postValue(0)
            }
        }
        vm.rxState.observe(this) {
            rxStateAdapter.setSelected(it)
        }
    }

    fun show() {
        // This bare instance only holds the three current filter values.
        filterOrigin = InquiryRecordFiltersViewModel().apply {
            channel.value = vm.channel.value
            state.value = vm.state.value
            rxState.value = vm.rxState.value
        }
        requireView().findViewById<FrameLayout>(R.id.v_root).visibility = View.VISIBLE
        val container = view?.findViewById<View>(R.id.v_container)
        // Slides the panel in from fdp(300f) to its resting position at 0 over 200 ms.
        val animator = ObjectAnimator.ofFloat(container, "translationX", fdp(300f), 0f)
        animator.duration = 200
        animator.start()
    }

    fun hide(rollback: Boolean = true) {
        if (rollback) {
            // Null if show() was never called, in which case nothing is restored.
            filterOrigin?.let {
                vm.channel.value = it.channel.value
                // Restoring state triggers the state observer above, which shows or hides the
                // prescription section to match.
                vm.state.value = it.state.value
                vm.rxState.value = it.rxState.value
            }
        }
        val container = view?.findViewById<View>(R.id.v_container)
        val animator = ObjectAnimator.ofFloat(container, "translationX", 0f, fdp(300f))
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The root is hidden only after the slide-out finishes, so the panel stays visible
                // while it animates.
                view?.findViewById<FrameLayout>(R.id.v_root)?.visibility = View.GONE

                val act = activity
                // The query runs after both rollback and submit; any other host activity gets no
                // callback.
                if (act is InquiryRecordFiltersActivity2) {
                    act.filterQuery()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
    }

    fun isShow(): Boolean {
        // Returns false when the fragment has no view yet.
        return view?.findViewById<FrameLayout>(R.id.v_root)?.visibility == View.VISIBLE
    }

    class ItemAdapter(data: List<Pair<Int, String>>) :
        BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(
            R.layout.item_filter_param, data
        ) {
        /**
         * Starts at 0, so before the first setSelected call the item keyed 0 shows as checked; the
         * state list has no item with key 0.
         */
        private var selectPairFirst = 0

        fun setSelected(pairFirst: Int) {
            selectPairFirst = pairFirst
            notifyDataSetChanged()
        }

        private var listener: OnSelectedListener? = null
        /**
         * Only the latest listener is kept, wrapped in the interface below.
         */
        fun setOnSelectedListener(listener: (Pair<Int, String>, Int) -> Unit) {
            this.listener = object : OnSelectedListener {
                override fun onSelected(selected: Pair<Int, String>, position: Int) {
                    listener(selected, position)
                }
            }
        }

        interface OnSelectedListener {
            fun onSelected(selected: Pair<Int, String>, position: Int)
        }

        override fun convert(helper: BaseViewHolder, item: Pair<Int, String>) {
            val view = helper.getView<CheckBox>(R.id.diagnosis)

            view.text = item.second
            view.isChecked = item.first == selectPairFirst
            // The selected tag cannot be cleared by tapping it: the CheckBox toggles off, but the
            // rebind from notifyDataSetChanged checks it again.
            view.setOnClickListener {
                selectPairFirst = item.first
                listener?.onSelected(item, helper.adapterPosition)
                notifyDataSetChanged()
            }
        }
    }
}
