/*
 * Supplies a drop-down filter menu with its tab titles and panels. Position 0 gets a newly built
 * single-choice grid over firstList, and other positions return the container's existing child at
 * that index. One checked index is tracked per list, starting at 0 for a non-empty list and -1
 * otherwise. A tap on the grid writes the tapped item into the shared FilterUrl instance, moves
 * firstCheckPos to that item's key and passes position, title and key text to the listener. reset
 * restores the default indices and pushes them into whichever views exist.
 */
package com.garneno.rzui.uidemo.dropdownmenu

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.garneno.rzui.filter.adapter.MenuAdapter
import com.garneno.rzui.filter.adapter.SimpleTextAdapter
import com.garneno.rzui.filter.interfaces.OnFilterDoneListener
import com.garneno.rzui.filter.typeview.SingleGridView
import com.garneno.rzui.filter.typeview.SingleListView
import com.garneno.rzui.filter.util.FilterUrl
import com.garneno.rzui.filter.view.FilterCheckedTextView

class InquiryDropDownMenuAdapter(context: Context, private val titles: Array<String>, private val onFilterDoneListener: OnFilterDoneListener?, firstList: List<DropDownMenuTestModel1>, secondList: List<DropDownMenuTestModel1>, thirdList: List<DropDownMenuTestModel1>) : MenuAdapter {
    private val mContext: Context = context
    var firstList: List<DropDownMenuTestModel1>? = firstList
    var secondList: List<DropDownMenuTestModel1>? = secondList
    var thirdList: List<DropDownMenuTestModel1>? = thirdList
    var firstListView: SingleListView<DropDownMenuTestModel1>? = null
    var secondListView: SingleListView<DropDownMenuTestModel1>? = null
    var thirdListView: SingleListView<DropDownMenuTestModel1>? = null
    private var firstGridView: SingleGridView<DropDownMenuTestModel1>? = null
    /**
     * Each index points into its own list, and -1 means nothing is checked, which is the state for
     * an empty list.
     */
    var firstCheckPos: Int = -1
    var secondCheckPos: Int = -1
    var thirdCheckPos: Int = -1
    init {
        if (firstList.isNotEmpty()) {
            firstCheckPos = 0
        }
        if (secondList.isNotEmpty()) {
            secondCheckPos = 0
        }
        if (thirdList.isNotEmpty()) {
            thirdCheckPos = 0
        }
    }

    override fun getMenuCount() = titles.size

    override fun getMenuTitle(position: Int) = titles[position]

    override fun getBottomMargin(position: Int) = 0

    /**
     * Returns the container's current child at position unless position is 0, in which case a new
     * grid is built and returned instead.
     */
    override fun getView(position: Int, parentContainer: FrameLayout): View {
        var view = parentContainer.getChildAt(position)

        when(position) {
            0 -> view = createFirstView()
        }
        return view
    }

    /**
     * Each call builds a fresh grid and replaces firstGridView, so later resets reach only the
     * most recent grid.
     */
    private fun createFirstView(): View {
        val simpleTextAdapter = object : SimpleTextAdapter<DropDownMenuTestModel1>(null, mContext) {
            override fun provideText(t: DropDownMenuTestModel1): String {
                return t.value
            }

            override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {
            }
        }
        val singleGridView: SingleGridView<DropDownMenuTestModel1> = SingleGridView<DropDownMenuTestModel1>(mContext)
        singleGridView.adapter(simpleTextAdapter).onItemClick { dropDownMenuTestModel ->
            val key = dropDownMenuTestModel!!.key
            val value = dropDownMenuTestModel.value
            FilterUrl.instance().position = 0
            FilterUrl.instance().positionTitle = value
            // Scans the whole list without stopping, so with duplicate keys the last match wins:
            // for keys [5, 7, 5], tapping key 5 sets firstCheckPos to 2.
            firstList!!.withIndex().forEach {
                if (it.value.key == key) firstCheckPos = it.index
            }
            onFilterDone(0, key, value)
        }
        // Passing firstCheckPos makes the grid open with the current choice preselected, or with
        // none when it is -1.
        singleGridView.setList(firstList, firstCheckPos)
        firstGridView = singleGridView
        return singleGridView
    }

    private fun onFilterDone(position: Int, key: Int, title: String) {
        // The key is sent as text after the title, so key 3 with title "A" arrives as ("A", "3").
        onFilterDoneListener?.onFilterDone(position, title, key.toString())
    }

    fun reset() {
        // A null or empty list gives -1, matching what the constructor would have chosen.
        firstCheckPos = if (firstList != null && firstList!!.isNotEmpty()) 0 else -1
        secondCheckPos = if (secondList != null && secondList!!.isNotEmpty()) 0 else -1
        thirdCheckPos = if (thirdList != null && thirdList!!.isNotEmpty()) 0 else -1
        resetChosenPosition()
    }

    /**
     * Views that are still null are skipped, and setItemChecked is called only for indices of 0 or
     * more, so -1 is never passed.
     */
    fun resetChosenPosition(){
        firstGridView?.setList(firstList, firstCheckPos)
        firstListView?.let {
            it.resetList()
            if (firstCheckPos >= 0) {
                it.setItemChecked(firstCheckPos, true)
            }
        }
        secondListView?.let {
            it.resetList()
            if (secondCheckPos >= 0) {
                it.setItemChecked(secondCheckPos, true)
            }
        }
        thirdListView?.let {
            it.resetList()
            if (thirdCheckPos >= 0) {
                it.setItemChecked(thirdCheckPos, true)
            }
        }
    }
}
