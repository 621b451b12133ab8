/*
 * Supplies a filter dropdown with menu titles and grid panels for the first two menus, each built
 * from a list of key/value models. Tapping a grid item records its index in the matching check
 * position and writes the menu position and item text into the shared FilterUrl instance. It then
 * forwards position, text and key to the optional OnFilterDoneListener. Check positions start at 0
 * for a non-empty list and -1 for an empty one.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.garneno.rzui.filter.adapter.MenuAdapter
import com.garneno.rzui.filter.adapter.SimpleTextAdapter
import com.syvolio.telemedicine.widget.dropdownmenu.filter.interfaces.OnFilterDoneListener
import com.garneno.rzui.filter.typeview.SingleGridView
import com.garneno.rzui.filter.util.FilterUrl
import com.garneno.rzui.filter.view.FilterCheckedTextView

class InquiryDropDownMenuAdapter(
    private val mContext: Context,
    private val titles: Array<String>,
    private val onFilterDoneListener: OnFilterDoneListener?,
    firstList: MutableList<InquiryDropDownMenuModel>, secondList: MutableList<InquiryDropDownMenuModel>,
    thirdList: MutableList<InquiryDropDownMenuModel>
) : MenuAdapter {

    /**
     * Nullable copies of the constructor lists; the click handlers read them with !!, so setting
     * one to null makes the next tap on that panel throw.
     */
    var firstList: MutableList<InquiryDropDownMenuModel>? = firstList
    var secondList: MutableList<InquiryDropDownMenuModel>? = secondList
    var thirdList: MutableList<InquiryDropDownMenuModel>? = thirdList

    /**
     * Passed to setList as the preselected row whenever a panel is built, so a rebuilt panel
     * reopens with the last tapped row checked.
     */
    var firstCheckPos = -1//第一个选中的位置
    var secondCheckPos = -1//第二个选中的位置
    var thirdCheckPos = -1

    init {


        // Reads the non-null constructor parameters, not the properties; an empty list leaves the
        // position at -1.
        if (firstList.isNotEmpty()) firstCheckPos = 0
        if (secondList.isNotEmpty()) secondCheckPos = 0
        if (thirdList.isNotEmpty()) thirdCheckPos = 0
    }


    override fun getMenuCount() = titles.size

    override fun getMenuTitle(position: Int) = titles[position]

    override fun getBottomMargin(position: Int) = 0

    override fun getView(position: Int, parentContainer: FrameLayout): View {
        // Positions other than 0 and 1 return whatever child the container already holds at that
        // index; 0 and 1 always build a fresh grid.
        var view = parentContainer.getChildAt(position)//先复用之前创建过的view
        when (position) {
            0 -> {
                view = createFirstView(0)

            }
            1-> {
                view = createSecondView(1)
            }
        }
        return view
    }

    /**
     * Only the second panel uses this shared adapter, so notifyDataChanged refreshes that panel
     * and not the first, which gets a new adapter each time it is built.
     */
    private val mAdapter by lazy {
        object : SimpleTextAdapter<InquiryDropDownMenuModel>(null, mContext) {
            /**
             * Appends the count after a space when present, e.g. value "A" with num 3 shows "A 3";
             * a null num shows the value alone.
             */
            override fun provideText(t: InquiryDropDownMenuModel): String =
                t.value + (if (t.num == null) "" else " " + t.num)

            protected override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {

            }

        }
    }

    /**
     * 创建并获取第二个view实例
     * @return
     */
    private fun createSecondView(position: Int): View {
        val mSingleGridView = SingleGridView<InquiryDropDownMenuModel>(mContext)
            .adapter(mAdapter)
            .onItemClick { model ->
                val key = model.key
                val value = model.value
                FilterUrl.instance().position = position
                FilterUrl.instance().positionTitle = value
                // Matches by key rather than by tapped index; with duplicate keys the last match
                // wins, and a key not in the list leaves secondCheckPos unchanged.
                for (i in secondList!!.indices) {
                    if (secondList!!.get(i).key == key) {
                        secondCheckPos = i
                    }
                }
                onFilterDone(
                    position, key, value
                )
            }
        mSingleGridView.setList(secondList, secondCheckPos)
        return mSingleGridView
    }

    /**
     * 创建并获取第一个view实例
     * @return
     */
    private fun createFirstView(position: Int): View {
        val mSingleGridView = SingleGridView<InquiryDropDownMenuModel>(mContext)
            .adapter(object : SimpleTextAdapter<InquiryDropDownMenuModel>(null, mContext) {
                override fun provideText(t: InquiryDropDownMenuModel): String =
                    t.value + (if (t.num == null) "" else " " + t.num)

                override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {
                }


            })
            .onItemClick { model ->
                val key = model.key
                val value = model.value
                FilterUrl.instance().position = position
                FilterUrl.instance().positionTitle = value
                // Same key search as the second panel, here updating firstCheckPos.
                for (i in firstList!!.indices) {
                    if (firstList!![i].key == key) {
                        firstCheckPos = i
                    }
                }
                onFilterDone(
                    position, key, value
                )
            }
        mSingleGridView.setList(firstList, firstCheckPos)
        return mSingleGridView
    }


    private fun onFilterDone(position: Int, key: Int?, value: String) {
        // The listener receives the text before the key, and a null key arrives as null.
        onFilterDoneListener?.onFilterDone(position, value, key?.toString())
    }

    fun notifyDataChanged() {
        mAdapter.notifyDataSetChanged()
    }
}
