/*
 * Drives a five-tab drop-down filter menu, where each tab from 0 to 4 has its own list of
 * DropDownMenuTestModel rows and its own checked index. getView builds a SingleListView for the
 * requested tab. That view's click handler writes the chosen key and value into the FilterUrl
 * singleton, reports them through the OnFilterDoneListener and records the clicked row's index.
 * Each newly built view gets its list together with that stored index, so a selection survives the
 * view being recreated. reset restores every tab to its default index and reapplies it to the
 * views already built.
 */
package com.garneno.rzui.uidemo.dropdownmenu

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.garneno.rzui.filter.adapter.FilterTextAdapter
import com.garneno.rzui.filter.adapter.MenuAdapter
import com.garneno.rzui.filter.interfaces.OnFilterDoneListener
import com.garneno.rzui.filter.typeview.SingleListView
import com.garneno.rzui.filter.util.FilterUrl
import com.garneno.rzui.filter.view.FilterCheckedTextView

/**
 * The titles array sets how many tabs the menu reports, but only tabs 0 to 4 get a list view from
 * getView.
 */
class DropDownMenuTestAdapter5 : MenuAdapter {
    private var mContext: Context
    private var titles: Array<String>
    /**
     * Source rows per tab, set in the constructor and read again by the click handlers and by
     * reset.
     */
    var firstList: List<DropDownMenuTestModel>? = null
    var secondList: List<DropDownMenuTestModel>? = null
    var thirdList: List<DropDownMenuTestModel>? = null
    var fourthList: List<DropDownMenuTestModel>? = null
    var fifthList: List<DropDownMenuTestModel>? = null
    /**
     * Each of these stays null until getView builds the matching tab, and resetChosenPosition
     * skips any that are still null.
     */
    var firstListView: SingleListView<DropDownMenuTestModel>? = null
    var secondListView: SingleListView<DropDownMenuTestModel>? = null
    var thirdListView: SingleListView<DropDownMenuTestModel>? = null
    var fourthListView: SingleListView<DropDownMenuTestModel>? = null
    var fifthListView: SingleListView<DropDownMenuTestModel>? = null

    /**
     * Checked row per tab, with -1 meaning none. The constructor sets 0 for a non-empty list, a
     * click moves it, and reset restores the default.
     */
    var firstCheckPos = -1
    var secondCheckPos = -1
    var thirdCheckPos = -1
    var fourthCheckPos = -1
    var fifthCheckPos = -1

    /**
     * If this is null, clicks still update FilterUrl and the check index but notify nobody.
     */
    private var onFilterDoneListener: OnFilterDoneListener? = null
    override fun getMenuCount(): Int {
        return titles.size
    }

    override fun getMenuTitle(position: Int): String {
        return titles[position]
    }

    /**
     * For positions 0 to 4 the child already in parentContainer is ignored and a fresh list view
     * is built on every call. Any other position returns whatever child sits at that index.
     */
    override fun getView(position: Int, parentContainer: FrameLayout): View {
        var view = parentContainer.getChildAt(position)
        when (position) {
            0 -> view = createFirstView()!!
            1 -> view = createSecondView()!!
            2 -> view = createThirdView()!!
            3 -> view = createFourthView()!!
            4 -> view = createFifthView()!!
        }
        return view
    }

    private fun createFirstView(): View? {
        // The adapter shows each model's value as its row text and leaves the checked text view
        // unchanged.
        firstListView = SingleListView<DropDownMenuTestModel>(mContext).adapter(object : FilterTextAdapter<DropDownMenuTestModel>(null, mContext) {
            override fun provideText(categoryBean: DropDownMenuTestModel): String {
                return categoryBean.value
            }

            override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {

            }
        }).onItemClick { (k, v) ->
            FilterUrl.instance().position = 0
            FilterUrl.instance().singleListPosition = k
            FilterUrl.instance().positionTitle = v
            // The listener is called before the loop below moves the check index, so if it reads
            // firstCheckPos it still sees the previous row.
            onFilterDone(0, k, v)
            // Scans for the row whose key equals the clicked key. With duplicate keys the last
            // match wins, and if nothing matches firstCheckPos keeps its old value. For keys a, b,
            // c and a click on b, firstCheckPos becomes 1.
            for (i in 0..firstList!!.size - 1) {
                if (null != firstList!!.get(i).key && firstList!!.get(i).key == k) {
                    firstCheckPos = i
                }
            }
        }
        // Passing the stored index makes a rebuilt view reopen with the last chosen row checked,
        // or with row 0 when nothing was clicked yet.
        if (firstListView != null) {
            firstListView!!.setList(firstList, firstCheckPos)
        }

        return firstListView
    }

    private fun createSecondView(): View? {
        // Tabs 1 to 4 repeat the first tab's steps, each with its own tab index, list, view field
        // and check field.
        secondListView = SingleListView<DropDownMenuTestModel>(mContext).adapter(object : FilterTextAdapter<DropDownMenuTestModel>(null, mContext) {

            override fun provideText(type: DropDownMenuTestModel): String {
                return type.value
            }

            override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {

            }
        }).onItemClick { (k, v) ->
            FilterUrl.instance().position = 1
            FilterUrl.instance().singleListPosition = k
            FilterUrl.instance().positionTitle = v
            onFilterDone(1, k, v)
            for (i in 0..secondList!!.size - 1) {
                if (null != secondList!!.get(i).key && secondList!!.get(i).key == k) {
                    secondCheckPos = i
                }
            }
        }
        if (secondListView != null) {
            secondListView!!.setList(secondList, secondCheckPos)
        }

        return secondListView
    }

    private fun createThirdView(): View? {
        thirdListView = SingleListView<DropDownMenuTestModel>(mContext).adapter(object : FilterTextAdapter<DropDownMenuTestModel>(null, mContext) {

            override fun provideText(type: DropDownMenuTestModel): String {
                return type.value
            }

            override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {

            }
        }).onItemClick { (k, v) ->
            FilterUrl.instance().position = 2
            FilterUrl.instance().singleListPosition = k
            FilterUrl.instance().positionTitle = v
            // The tab index passed here must match the one written to FilterUrl.position just
            // above, as in the other tabs.
            onFilterDone(2, k, v)
            for (i in 0..thirdList!!.size - 1) {
                if (null != thirdList!!.get(i).key && thirdList!!.get(i).key == k) {
                    thirdCheckPos = i
                }
            }
        }
        if (thirdListView != null) {
            thirdListView!!.setList(thirdList, thirdCheckPos)
        }


        return thirdListView
    }

    private fun createFourthView(): View? {
        fourthListView = SingleListView<DropDownMenuTestModel>(mContext).adapter(object : FilterTextAdapter<DropDownMenuTestModel>(null, mContext) {
            override fun provideText(type: DropDownMenuTestModel): String {
                return type.value
            }

            override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {
            }
        }).onItemClick { (k, v) ->
            FilterUrl.instance().position = 3
            FilterUrl.instance().singleListPosition = k
            FilterUrl.instance().positionTitle = v
            onFilterDone(3, k, v)
            for (i in 0..fourthList!!.size - 1) {
                if (null != fourthList!!.get(i).key && fourthList!!.get(i).key == k) {
                    fourthCheckPos = i
                }
            }
        }
        if (fourthListView != null) {
            fourthListView!!.setList(fourthList, fourthCheckPos)
        }

        return fourthListView
    }

    private fun createFifthView(): View? {
        fifthListView = SingleListView<DropDownMenuTestModel>(mContext).adapter(object : FilterTextAdapter<DropDownMenuTestModel>(null, mContext) {

            override fun provideText(type: DropDownMenuTestModel): String {
                return type.value
            }

            override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {
            }
        }).onItemClick { (k, v) ->
            FilterUrl.instance().position = 4
            FilterUrl.instance().singleListPosition = k
            FilterUrl.instance().positionTitle = v
            onFilterDone(4, k, v)
            for (i in 0..fifthList!!.size - 1) {
                if (null != fifthList!!.get(i).key && fifthList!!.get(i).key == k) {
                    fifthCheckPos = i
                }
            }
        }
        if (fifthListView != null) {
            fifthListView!!.setList(fifthList, fifthCheckPos)
        }

        return fifthListView
    }

    /**
     * No tab reserves space below its panel.
     */
    override fun getBottomMargin(position: Int): Int {
        return 0
    }

    /**
     * Forwards the tab index with the clicked key and value, and does nothing when no listener was
     * given.
     */
    private fun onFilterDone(position: Int, positionKey: String, positionValue: String) {
        onFilterDoneListener?.onFilterDone(position, positionKey, positionValue)
    }

    /**
     * The lists arrive non-null, but the fields stay nullable and can be replaced later, which is
     * why reset checks them for null.
     */
    constructor(context: Context, titles: Array<String>, onFilterDoneListener: OnFilterDoneListener?,
                firstList: List<DropDownMenuTestModel>,
                secondList: List<DropDownMenuTestModel>,
                thirdList: List<DropDownMenuTestModel>,
                fourthList: List<DropDownMenuTestModel>,
                fifthList: List<DropDownMenuTestModel>) {
        // Each index starts at -1 and is raised to 0 only when its list has rows, so an empty tab
        // starts with nothing checked.
        firstCheckPos = -1
        secondCheckPos = -1
        thirdCheckPos = -1
        fourthCheckPos = -1
        fifthCheckPos = -1

        this.mContext = context

        this.titles = titles
        this.firstList = firstList
        this.secondList = secondList
        this.thirdList = thirdList
        this.fourthList = fourthList
        this.fifthList = fifthList

        this.onFilterDoneListener = onFilterDoneListener

        // For example, a three-row first list starts with row 0 checked, while an empty fifth list
        // keeps fifthCheckPos at -1.
        if (!firstList.isEmpty()) {
            firstCheckPos = 0
        }
        if (!secondList.isEmpty()) {
            secondCheckPos = 0
        }
        if (!thirdList.isEmpty()) {
            thirdCheckPos = 0
        }
        if (!fourthList.isEmpty()) {
            fourthCheckPos = 0
        }
        if (!fifthList.isEmpty()) {
            fifthCheckPos = 0
        }

    }

    /**
     * Applies the constructor's defaults again, but reads the current list fields, so lists
     * assigned after construction are used. A null or empty list gives -1 and any other list gives
     * 0.
     */
    fun reset() {
        firstCheckPos = if (firstList != null) if (!firstList!!.isEmpty()) 0 else -1 else -1
        secondCheckPos = if (secondList != null) if (!secondList!!.isEmpty()) 0 else -1 else -1
        thirdCheckPos = if (thirdList != null) if (!thirdList!!.isEmpty()) 0 else -1 else -1
        fourthCheckPos = if (fourthList != null) if (!fourthList!!.isEmpty()) 0 else -1 else -1
        fifthCheckPos = if (fifthList != null) if (!fifthList!!.isEmpty()) 0 else -1 else -1

        // This must come after the indexes are recomputed, because it checks rows by those new
        // values.
        resetChosenPosition()
    }

    /**
     * Touches only views that have been built. Each one is cleared and, when its index is 0 or
     * more, that row is checked again. Views built later get the index through setList instead.
     */
    fun resetChosenPosition() {
        if (firstListView != null) {
            firstListView!!.resetList()
            // A -1 index leaves the cleared list with no row checked.
            if (firstCheckPos >= 0)
                firstListView!!.setItemChecked(firstCheckPos, true)
        }
        if (secondListView != null) {
            secondListView!!.resetList()
            if (secondCheckPos >= 0)
                secondListView!!.setItemChecked(secondCheckPos, true)
        }
        if (thirdListView != null) {
            thirdListView!!.resetList()
            if (thirdCheckPos >= 0)
                thirdListView!!.setItemChecked(thirdCheckPos, true)
        }
        if (fourthListView != null) {
            fourthListView!!.resetList()
            if (fourthCheckPos >= 0)
                fourthListView!!.setItemChecked(fourthCheckPos, true)
        }
        if (fifthListView != null) {
            fifthListView!!.resetList()
            if (fifthCheckPos >= 0)
                fifthListView!!.setItemChecked(fifthCheckPos, true)
        }
    }
}
