/*
 * Single-menu variant of the dropdown adapter: only menu 0 gets a grid panel, backed by the shared
 * lazy text adapter. The last built grid is kept in mSingleGridView so reset can clear it and
 * recheck the first row. A tap stores the tapped item's index, updates the shared FilterUrl
 * instance, and reports to the listener with position 2 rather than the menu's own position.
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

class InquiryDropDownMenuAdapter2(
    private val mContext: Context,
    private val titles: Array<String>,
    private val onFilterDoneListener: OnFilterDoneListener?,
    firstList: MutableList<InquiryDropDownMenuModel>
) : MenuAdapter {

    var firstList: MutableList<InquiryDropDownMenuModel>? = firstList

    var firstCheckPos = -1//第一个选中的位置

    /**
     * Replaced each time getView builds menu 0; while it is still null, reset only updates
     * firstCheckPos.
     */
    var mSingleGridView: SingleGridView<InquiryDropDownMenuModel>? = null

    init {
        if (firstList.isNotEmpty()) firstCheckPos = 0
    }

    override fun getMenuCount() = titles.size

    override fun getMenuTitle(position: Int) = titles[position]

    override fun getBottomMargin(position: Int) = 0

    override fun getView(position: Int, parentContainer: FrameLayout): View {
        // Any position other than 0 returns the container's existing child at that index.
        var view = parentContainer.getChildAt(position)//先复用之前创建过的view
        when (position) {
            0 -> {
                view = createFirstView(0)

            }
        }
        return view
    }

    private val mAdapter by lazy {
        object : SimpleTextAdapter<InquiryDropDownMenuModel>(null, mContext) {
            override fun provideText(t: InquiryDropDownMenuModel): String =
                t.value + (if (t.num == null) "" else " " + t.num)

            protected override fun initCheckedTextView(checkedTextView: FilterCheckedTextView) {

            }

        }
    }

    /**
     * 创建并获取第一个view实例
     * @return
     */
    private fun createFirstView(position: Int): View {
        mSingleGridView = SingleGridView<InquiryDropDownMenuModel>(mContext)
            .adapter(mAdapter)
            .onItemClick { model ->
                val key = model.key
                val value = model.value
                FilterUrl.instance().position = position
                FilterUrl.instance().positionTitle = value
                // Matches by key; with duplicate keys the last match wins, and an unknown key
                // keeps the old index.
                for (i in firstList!!.indices) {
                    if (firstList!![i].key == key) {
                        firstCheckPos = i
                    }
                }
                // Always reported as position 2, while FilterUrl above receives the position
                // argument.
                onFilterDone(
                    2, key, value
                )
            }
        mSingleGridView!!.setList(firstList, firstCheckPos)
        return mSingleGridView!!
    }

    private fun onFilterDone(position: Int, key: Int?, value: String) {
        onFilterDoneListener?.onFilterDone(position, value, key?.toString())
    }

    fun notifyDataChanged() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Restores the default selection: row 0 if the list has items, otherwise -1. The grid is
     * cleared with resetList before row 0 is rechecked, and for an empty list no row is checked.
     */
    fun reset(){
        if (!firstList.isNullOrEmpty()){
            firstCheckPos=0
        }else{
            firstCheckPos=-1
        }
        mSingleGridView?.apply {
            resetList()
            if (firstCheckPos>=0) setItemChecked(firstCheckPos, true)
        }

    }
}
