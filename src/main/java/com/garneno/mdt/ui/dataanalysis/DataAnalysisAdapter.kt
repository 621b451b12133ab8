/*
 * Binds one flat list to two row layouts: group headers, and data cells whose name and unit are
 * styled as one spanned text. The fragment builds the list, with a header before the items of each
 * group, and reads ITEM_TYPE_GROUP again in its span lookup to give headers the full grid width.
 * The dataType passed in at construction decides whether cells show the comparison block. Because
 * views are recycled, each branch of convert sets every style it changes, so nothing carries over
 * from the row that used the view before.
 */
package com.garneno.mdt.ui.dataanalysis

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.common.utils.DensityUtil

/**
 * dataType is compared against DataAnalysisFragment.ITEM_DATE_TYPE_DAY; any other value shows the
 * comparison block in every data cell.
 */
class DataAnalysisAdapter(val dataType:Int) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * These view-type keys must match the itemType each entity reports, since convert picks the
     * layout and the cast from them.
     */
    companion object {
        const val ITEM_TYPE_GROUP = 10 //标签分组
        const val ITEM_TYPE_CONTENT = 20 //数据
    }

    /**
     * An entity whose itemType matches neither key reaches the empty else branch and binds
     * nothing.
     */
    init {
        addItemType(ITEM_TYPE_GROUP, R.layout.item_data_analysis_title)
        addItemType(ITEM_TYPE_CONTENT, R.layout.item_data_analysis_data)
    }

    /**
     * Dispatches on itemType, casts to the model for that type and fills the row's views; the
     * whole body sits in one try, so any exception only prints its message and the row keeps
     * whatever was bound before it.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        try {
            item?.let {
                when (item.itemType) {
                    ITEM_TYPE_GROUP -> {
                        // A group item of another class throws ClassCastException here, which the
                        // outer catch absorbs.
                        item as DataAnalysisTitleModel
                        helper?.getView<TextView>(R.id.tv_tab)?.apply {
                            text = item.name
                            // item.icon is used as a drawable resource id; bounds are set to the
                            // drawable's minimum size because setCompoundDrawables draws nothing
                            // without bounds.
                            val rightDrawable = mContext.getDrawable(item.icon)
                            rightDrawable?.let {
                                it.setBounds(
                                    0,
                                    0,
                                    it.minimumWidth,
                                    it.minimumHeight
                                )
                                setCompoundDrawables(null, null, it, null)
                            }
                            setCompoundDrawables(null, null, rightDrawable, null)
                        }
                    }
                    ITEM_TYPE_CONTENT -> {
                        item as DataAnalysisItemModel
                        // Name and unit are joined into one string and styled by index range: for
                        // name "Sales" and unit "(kg)" the text is "Sales(kg)", the name spans
                        // 0..5 and the unit 5..9.
                        val spannableDataTitle = SpannableString((item.dataName ?: "") + (item.dataUnit ?: ""))
                        // With a name present the unit ranges start at dataName.length; with no
                        // unit only the name is styled.
                        item.dataName?.let { dataName ->
                            spannableDataTitle.setSpan(
                                ForegroundColorSpan(Color.parseColor("#181818")),
                                0,
                                dataName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // AbsoluteSizeSpan's single-int constructor takes pixels, so the 15sp
                            // and 13sp sizes go through DensityUtil.sp2px.
                            spannableDataTitle.setSpan(
                                AbsoluteSizeSpan(
                                    DensityUtil.sp2px(15f)
                                ), 0, dataName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            item.dataUnit?.let { dataUnit ->
                                spannableDataTitle.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#999999")),
                                    dataName.length,
                                    dataName.length + dataUnit.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableDataTitle.setSpan(
                                    AbsoluteSizeSpan(
                                        DensityUtil.sp2px(13f)
                                    ), dataName.length, dataName.length + dataUnit.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        } ?: kotlin.run {
                            // With no name the text is the unit alone, so its grey 13sp spans
                            // start at 0.
                            item.dataUnit?.let { dataUnit ->
                                spannableDataTitle.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#999999")),
                                    0,
                                    dataUnit.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannableDataTitle.setSpan(
                                    AbsoluteSizeSpan(
                                        DensityUtil.sp2px(13f)
                                    ), 0, dataUnit.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                        helper?.setText(R.id.tv_name, spannableDataTitle)
                        // A null or empty value shows the placeholder text in small grey normal
                        // type, and a real value shows in large bold dark type; both branches set
                        // size, colour and typeface so a recycled view keeps no style from its
                        // last row.
                        if (item.dataValue.isNullOrEmpty()) {
                            helper?.setText(R.id.tv_data, "暂无数据")?.getView<TextView>(R.id.tv_data)?.apply {
                                textSize = 14f
                                setTextColor(Color.parseColor("#999999"))
                                typeface = Typeface.DEFAULT
                            }
                        } else {
                            helper?.setText(R.id.tv_data, item.dataValue)?.getView<TextView>(R.id.tv_data)?.apply {
                                textSize = 25f
                                setTextColor(Color.parseColor("#181818"))
                                typeface = Typeface.DEFAULT_BOLD
                            }
                        }
                        // The comparison labels are set in both date modes, even though the day
                        // mode hides their block.
                        helper?.setText(R.id.tv_yoy, item.yearToYearStr)
                            ?.setText(R.id.tv_mom, item.monthToMonthStr)
                        // Day pages call setGone with false to hide the comparison block and leave
                        // its values unfilled; other types show it and fill both values and icons.
                        if (dataType == DataAnalysisFragment.ITEM_DATE_TYPE_DAY) {
                            helper?.setGone(R.id.cl_contrast, false)
                        } else {
                            helper?.setGone(R.id.cl_contrast, true)
                            helper?.getView<TextView>(R.id.tv_mom_value)?.apply {
                                // An empty or null comparison value shows "--" instead.
                                text = if (item.monthToMonth.isNullOrEmpty()) {
                                    "--"
                                } else {
                                    item.monthToMonth
                                }
                            }
                            helper?.getView<TextView>(R.id.tv_yoy_value)?.apply {
                                text = if (item.yearToYear.isNullOrEmpty()) {
                                    "--"
                                } else {
                                    item.yearToYear
                                }
                            }
                            helper?.getView<TextView>(R.id.tv_mom_value)?.apply {
                                // getMomTrend is taken as a drawable id; if resolving it throws,
                                // the no_img drawable is shown instead of failing the row.
                                val rightDrawable = try {
                                    mContext.getDrawable(item.getMomTrend()) }catch (e:Throwable){
                                    mContext.getDrawable(R.mipmap.no_img)
                                }
                                rightDrawable?.let {
                                    it.setBounds(
                                        0,
                                        0,
                                        it.minimumWidth,
                                        it.minimumHeight
                                    )
                                    setCompoundDrawables(null, null, it, null)
                                }
                            }
                            helper?.getView<TextView>(R.id.tv_yoy_value)?.apply {

                                val rightDrawable =try {
                                    mContext.getDrawable(item.getYoyTrend()) } catch (e:Throwable){
                                    mContext.getDrawable(R.mipmap.no_img)
                                }
                                rightDrawable?.let {
                                    it.setBounds(
                                        0,
                                        0,
                                        it.minimumWidth,
                                        it.minimumHeight
                                    )
                                    setCompoundDrawables(null, null, it, null)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Throwable) {
            // Binding failures are only printed and never rethrown, so one bad item cannot break
            // the list.
            print(e.message)
        }

    }


}
