/*
 * Turns visit-related beans into flat lists of typed rows and binds each row to its view holder in
 * one RecyclerView. The companion's builder functions walk a member, record or detail bean and
 * emit row objects in display order. Each row class reports one of the TYPE_ constants through
 * getItemType. While binding, convert switches on that type and passes the holder to the matching
 * row class's companion convert, which casts the item back and fills in text, images, visibility
 * and child click targets. The type constants are the only link between the rows a builder emits
 * and the branch that draws them, so a new row needs a constant, a row class and a branch in
 * convert.
 */
package com.garneno.mdt.boss.employeevisit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.MdtApplication
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.VisitDetailRecordEntity
import com.garneno.mdt.common.bean.VisitDrugRecord
import com.garneno.mdt.common.bean.VisitMember
import com.garneno.mdt.common.bean.VisitMemberItem
import com.garneno.mdt.common.bean.VisitRecord
import com.garneno.mdt.common.bean.VisitRecordItem
import com.garneno.mdt.common.utils.GlideUtils

/**
 * 基本框架
 */
open class VisitBaseAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * The values are item view types and must stay distinct. TYPE_MEMBER_WHF_HEADER is 12 even
     * though it is declared between 6 and 7.
     */
    companion object {
        //会员信息
        const val TYPE_MEMBER_INFO = 1

        //消费金额
        const val TYPE_MEMBER_AMOUNT = 2

        //回访信息
        const val TYPE_MEMBER_VISIT_INFO = 3

        //药品信息
        const val TYPE_MEMBER_MEDICINE = 4

        //开始回访
        const val TYPE_MEMBER_BTN = 5

        //所属员工
        const val TYPE_MEMBER_EMPLOYEE = 6

        //回访中心
        const val TYPE_MEMBER_WHF_HEADER = 12

        //回访中心会员信息详情
        const val TYPE_DETAIL_MEMBER_INFO = 7

        //回访详情底部
        const val TYPE_DETAIL_BOTTOM = 8

        //回访记录标题
        const val TYPE_DETAIL_RECORD_TITLE = 9

        //回访记录
        const val TYPE_DETAIL_RECORD = 10

        //回访记录空白
        const val TYPE_DETAIL_RECORD_EMPTY = 11

        /**
         *  回访中心data
         */
        fun genVisitMemberData(data: VisitMember, type: Int? = 0): List<MultiItemEntity> {
            val list = mutableListOf<MultiItemEntity>()
            //type为1时添加回访中心头部
            if (type == 1) {
                // The header row is emitted only when type is exactly 1, and then only once, at
                // the top above all members. The default 0 and a null type both skip it.
                list.add(MemberWHFHeader(data))
            }
            // A null memberInfoList yields no member rows, so the result is then either empty or
            // just the header.
            for (info in data.memberInfoList ?: listOf()) {
                //会员基本信息
                list.add(VisitMemberInfo(info))
                // Each member contributes, in order, an info row, an amount row, one medicine row
                // per drug record and one closing row. Example: a member with two drug records and
                // type 0 gives five rows: info, amount, medicine, medicine, button.
                list.add(VisitMemberAmount(info))
                // type is passed to each medicine row, which writes price and quantity only when
                // it is 0.
                info.visitDrugRecords?.forEach { record ->
                    list.add(VisitMemberMedicine(record, type))
                }
                // Only type 0 ends a member with the visit button row. Any other value, including
                // 1 and null, ends it with the employee row.
                if (type == 0) {
                    list.add(VisitMemberBtn(info))
                } else {
                    list.add(MemberWHFEmployee(info))
                }
            }
            return list
        }

        /**
         * 回访记录data
         */
        fun getVisitRecordData(data: VisitRecord): List<MultiItemEntity> {
            val list = mutableListOf<MultiItemEntity>()

            // Each element of the list yields an info row followed by a visit-info row, both built
            // from the same element. A null list gives an empty result.
            data.memberInfoList?.forEach { info ->
                list.add(VisitMemberInfo(info))
                list.add(VisitMemberVisitInfo(info))
            }
            return list
        }

        /**
         * 回访详情会员信息
         */
        fun getVisitDetailData(data: VisitMemberItem): List<MultiItemEntity> {
            // The result always starts with the member info row and ends with the bottom row, with
            // amount and medicine rows between. The medicine rows use the default type 0, so price
            // and quantity are shown.
            val list = mutableListOf<MultiItemEntity>()
            list.add(VisitDetailMemberInfo(data))
            list.add(VisitMemberAmount(data))
            data.visitDrugRecords?.forEach { record ->
                list.add(VisitMemberMedicine(record))
            }
            list.add(VisitDetailBottom())
            return list
        }

        /**
         * 回访详情记录
         */
        fun getVisitDetailRecordData(
            data: VisitDetailRecordEntity, page: Int, totalCount: Int? = 0
        ): List<MultiItemEntity> {
            val list = mutableListOf<MultiItemEntity>()
            // Page 1 with a null or empty record list yields exactly two rows: the title and the
            // empty placeholder.
            if (page == 1 && (data.visitRecordList == null || data.visitRecordList?.isEmpty() == true)) {
                // The title shows totalCount as given; it is not counted from the list.
                list.add(VisitDetailRecordTitle(totalCount))
                list.add(VisitDetailRecordEmpty())
            } else {
                // Later pages return only record rows, so they can be appended after earlier pages
                // without repeating the title. An empty later page returns an empty list. Example:
                // page 1 with three records gives the title plus three rows; page 2 with three
                // records gives three rows.
                if (page == 1) {
                    list.add(VisitDetailRecordTitle(totalCount))
                }
                data.visitRecordList?.forEach { record ->
                    list.add(VisitDetailRecord(record))
                }
            }
            return list
        }
    }

    /**
     * Rows whose type has no branch, the detail bottom and the empty placeholder, are not bound
     * here, so their layouts show only static content.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            TYPE_MEMBER_INFO -> {
                VisitMemberInfo.convert(helper, item)
            }

            TYPE_MEMBER_AMOUNT -> {
                VisitMemberAmount.convert(helper, item)
            }

            TYPE_MEMBER_VISIT_INFO -> {
                VisitMemberVisitInfo.convert(helper, item)
            }

            TYPE_MEMBER_MEDICINE -> {
                VisitMemberMedicine.convert(helper, item)
            }

            TYPE_MEMBER_BTN -> {
                VisitMemberBtn.convert(helper, item)
            }

            TYPE_MEMBER_EMPLOYEE -> {
                MemberWHFEmployee.convert(helper, item)
            }

            TYPE_DETAIL_MEMBER_INFO -> {
                VisitDetailMemberInfo.convert(helper, item)
            }

            TYPE_DETAIL_RECORD_TITLE -> {
                VisitDetailRecordTitle.convert(helper, item)
            }

            TYPE_DETAIL_RECORD -> {
                // BaseQuickAdapter's itemCount includes footer views, so subtracting
                // footerLayoutCount lets each record row check whether it is the last position
                // before the footers. Example: with no header, eight data rows and one footer,
                // itemCount is 9 and 8 is passed, so the row at position 7 counts as last.
                VisitDetailRecord.convert(helper, item, itemCount - footerLayoutCount)
            }

            TYPE_MEMBER_WHF_HEADER -> {
                MemberWHFHeader.convert(helper, item)
            }

            else -> {}
        }
    }

    /**
     * 回访中心会员信息
     */
    class VisitMemberInfo(val info: VisitMemberItem) : MultiItemEntity {
        /**
         * Both genVisitMemberData and getVisitRecordData emit rows of this type.
         */
        override fun getItemType(): Int = TYPE_MEMBER_INFO

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is VisitMemberInfo) {
                    // The avatar is loaded with the application instance from MdtApplication, not
                    // with the holder's context.
                    GlideUtils.loadMemberHead(
                        MdtApplication.getInstance(),
                        item.info.avatar,
                        helper.getView(R.id.civHeader)
                    )
                    helper.setText(R.id.tvCustName, item.info.showMemberName)
                    //vip信息
                    helper.setGone(R.id.ivVip, item.info.isVip == true)
                    //标签信息
                    helper.getView<LinearLayout>(R.id.llFlag).removeAllViews()
                    // llFlag is cleared just above, before it is filled, because holders are
                    // recycled. Without that, a reused row would keep the previous member's tags
                    // next to the new ones.
                    if ((item.info.flagList?.size ?: 0) > 0) {
                        item.info.flagList?.forEach {
                            // The chip is inflated with attachToRoot false so it gets layout
                            // params from llFlag, and is then added explicitly below.
                            val view = LayoutInflater.from(MdtApplication.getInstance()).inflate(
                                R.layout.item_visit_cust_disease,
                                helper.getView<ViewGroup>(R.id.llFlag),
                                false
                            ) as TextView
                            view.text = it
                            helper.getView<LinearLayout>(R.id.llFlag).addView(view)
                        }
                    }
                    // setGone shows the view when its flag is true, so the tag scroller appears
                    // only when at least one flag exists.
                    helper.setGone(R.id.hscFlag, (item.info.flagList?.size ?: 0) > 0)
                    //性别
                    if (item.info.gender == "女") {
                        // Only the exact value 女 selects the female icon. Any other gender,
                        // including null or empty, gets the male icon.
                        helper.getView<ImageView>(R.id.ivSex)
                            .setImageResource(R.drawable.icon_visit_female)
                    } else {
                        helper.getView<ImageView>(R.id.ivSex)
                            .setImageResource(R.drawable.icon_visit_male)
                    }
                    // These ids become child click targets, so taps reach the adapter's item child
                    // click listener together with this row's position.
                    helper.addOnClickListener(R.id.ivArr, R.id.clCustInfo)
                }
            }
        }
    }

    /**
     * 消费金额
     */
    class VisitMemberAmount(val info: VisitMemberItem) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_MEMBER_AMOUNT

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is VisitMemberAmount) {
                    // StringUtils.isEmpty treats both null and a zero-length string as empty.
                    // totalConsumption is shown when present, otherwise currentConsumptionAmount.
                    // Example: total "" and current "30" gives ¥30.
                    val isEmpty = StringUtils.isEmpty(item.info.totalConsumption)

                    helper.setText(
                        R.id.tvAmount,
                        "消费金额 ¥${if (isEmpty) item.info.currentConsumptionAmount else item.info.totalConsumption}"
                    )
                }
            }
        }
    }

    /**
     * 回访信息
     */
    class VisitMemberVisitInfo(val record: VisitRecordItem) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_MEMBER_VISIT_INFO

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is VisitMemberVisitInfo) {
                    // The more icon and the whole record block both report taps through the child
                    // click listener.
                    helper.addOnClickListener(R.id.ivFeedbackMore, R.id.clRecordInfo)
                    helper.setText(R.id.tvNoticeType, item.record.visitType)
                    helper.setText(R.id.tvVisitType, item.record.visitWay)
                    helper.setText(R.id.tvVisitResult, item.record.isResponse)
                    helper.setText(R.id.tvVisitTime, item.record.visitTime)
                    helper.setText(R.id.tvVisitFeedback, item.record.communicateResult)
                    // The triangle and the feedback block share one condition, so both appear only
                    // when communicateResult has text.
                    helper.setGone(
                        R.id.ivVisitResonTri, !StringUtils.isEmpty(item.record.communicateResult)
                    )
                    helper.setGone(
                        R.id.clFeedback, !StringUtils.isEmpty(item.record.communicateResult)
                    )
                    // The more icon depends on supplementaryText instead, so it can appear even
                    // when the feedback block is hidden.
                    helper.setGone(
                        R.id.ivFeedbackMore, !StringUtils.isEmpty(item.record.supplementaryText)
                    )
                }
            }
        }
    }

    /**
     * 药品信息
     */
    class VisitMemberMedicine(
        val drug: VisitDrugRecord,
        val type: Int? = 0,
    ) : MultiItemEntity {
        /**
         * The type is stored per row because the mode passed to genVisitMemberData decides whether
         * the price line is written.
         */
        override fun getItemType(): Int = TYPE_MEMBER_MEDICINE

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is VisitMemberMedicine) {
                    helper.setText(R.id.tvNoticeType, item.drug.visitType)
                    helper.setText(R.id.tvNoticeTime, "截止时间 ${item.drug.endTime}")
                    // remainingDays is optional and is turned into text only when present.
                    helper.setText(R.id.tvNoticeDay, item.drug.remainingDays?.toString())
                    helper.setText(
                        R.id.tvMedicineInfo,
                        "${item.drug.drugName} ${item.drug.drugNo} ${item.drug.specification}"
                    )
                    // Price and quantity, formatted like ¥12.5 X2, are written only when the row's
                    // type is 0.
                    if (item.type == 0) {
                        helper.setText(
                            R.id.tvMedicineCount, "¥${item.drug.price} X${item.drug.quantity}"
                        )
                    }
                    helper.setText(R.id.tvMedicineTime, "购买时间 ${item.drug.buyTime}")
                }
            }
        }
    }

    /**
     * 开始记录
     */
    class VisitMemberBtn(val info: VisitMemberItem) : MultiItemEntity {
        /**
         * The button row keeps its member so click handlers can find which member was tapped.
         */
        override fun getItemType(): Int = TYPE_MEMBER_BTN

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is VisitMemberBtn) {
                    // Binding only registers the two action views as child click targets; the
                    // layout's own texts are left as they are.
                    helper.addOnClickListener(R.id.tvFillRecord, R.id.tvStartVisit)
                }
            }
        }
    }

    /**
     * 会员详情会员信息
     */
    class VisitDetailMemberInfo(val info: VisitMemberItem) : MultiItemEntity {
        /**
         * Binds like VisitMemberInfo but under its own type, and also fills in last-year purchase
         * count and total consumption amount.
         */
        override fun getItemType(): Int = TYPE_DETAIL_MEMBER_INFO

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is VisitDetailMemberInfo) {
                    GlideUtils.loadMemberHead(
                        MdtApplication.getInstance(),
                        item.info.avatar,
                        helper.getView(R.id.civHeader)
                    )
                    helper.setText(R.id.tvCustName, item.info.showMemberName)
                    helper.setText(R.id.tvTotalCount, item.info.lastYearBuyCount)
                    helper.setText(R.id.tvTotalAmount, item.info.totalConsumptionAmount)
                    helper.setGone(R.id.ivVip, item.info.isVip == true)
                    // The tag container is cleared first for the same recycling reason as in
                    // VisitMemberInfo.
                    helper.getView<LinearLayout>(R.id.llFlag).removeAllViews()
                    if ((item.info.flagList?.size ?: 0) > 0) {
                        item.info.flagList?.forEach {
                            val view = LayoutInflater.from(MdtApplication.getInstance()).inflate(
                                R.layout.item_visit_cust_disease,
                                helper.getView<ViewGroup>(R.id.llFlag),
                                false
                            ) as TextView
                            view.text = it
                            helper.getView<LinearLayout>(R.id.llFlag).addView(view)
                        }
                    }
                    // The scroller is shown only when flags exist, and the same 女 check picks the
                    // sex icon below.
                    helper.setGone(R.id.hscFlag, (item.info.flagList?.size ?: 0) > 0)
                    if (item.info.gender == "女") {
                        helper.getView<ImageView>(R.id.ivSex)
                            .setImageResource(R.drawable.icon_visit_female)
                    } else {
                        helper.getView<ImageView>(R.id.ivSex)
                            .setImageResource(R.drawable.icon_visit_male)
                    }
                    helper.addOnClickListener(R.id.ivArr, R.id.clCustInfo)
                }
            }
        }
    }

    /**
     * 会员详情底部
     */
    class VisitDetailBottom : MultiItemEntity {
        /**
         * VisitDetailBottom carries no data and has no branch in convert; getVisitDetailData
         * always adds it last.
         */
        override fun getItemType(): Int = TYPE_DETAIL_BOTTOM
    }

    /**
     * 会员详情回访记录标题
     */
    class VisitDetailRecordTitle(val totalCount: Int? = 0) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_DETAIL_RECORD_TITLE

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is VisitDetailRecordTitle) {
                    // The title reads like 回访记录 5, using the totalCount passed to
                    // getVisitDetailRecordData.
                    helper.setText(R.id.tvRecordTitle, "回访记录 ${item.totalCount}")
                }
            }
        }
    }

    /**
     * 空记录
     */
    class VisitDetailRecordEmpty() : MultiItemEntity {
        /**
         * Only getVisitDetailRecordData emits this placeholder, and only for an empty or null
         * first page.
         */
        override fun getItemType(): Int = TYPE_DETAIL_RECORD_EMPTY
    }

    /**
     * 会员详情回访记录
     */
    class VisitDetailRecord(val record: VisitRecordItem) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_DETAIL_RECORD

        companion object {
            /**
             * itemCount here is the adapter item count already reduced by footers, so itemCount -
             * 1 is the last data position.
             */
            fun convert(helper: BaseViewHolder, item: MultiItemEntity, itemCount: Int) {
                if (item is VisitDetailRecord) {
                    // Only the more icon is a child click target here, unlike the visit-info row,
                    // which also registers its whole block.
                    helper.addOnClickListener(R.id.ivFeedbackMore)
                    helper.setText(R.id.tvRecordEmp, item.record.clerkName)
                    helper.setText(R.id.tvNoticeType, item.record.visitType)
                    helper.setText(R.id.tvVisitType, item.record.visitWay)
                    helper.setText(R.id.tvVisitResult, item.record.isResponse)
                    helper.setText(R.id.tvVisitTime, item.record.visitTime)
                    helper.setText(R.id.tvVisitFeedback, item.record.communicateResult)
                    helper.setGone(
                        R.id.ivVisitResonTri, !StringUtils.isEmpty(item.record.communicateResult)
                    )
                    helper.setGone(
                        R.id.clFeedback, !StringUtils.isEmpty(item.record.communicateResult)
                    )
                    helper.setGone(
                        R.id.ivFeedbackMore, !StringUtils.isEmpty(item.record.supplementaryText)
                    )
                    // Exactly one of the two views is visible: the bottom cap on the last record,
                    // the connecting line on every other record.
                    helper.setGone(
                        R.id.vRecordBottom, helper.adapterPosition == itemCount - 1
                    )
                    helper.setGone(
                        R.id.clRecordLine, helper.adapterPosition != itemCount - 1
                    )
                }
            }
        }
    }

    /**
     * 会员所属销售人员
     */
    class MemberWHFEmployee(
        val info: VisitMemberItem,
    ) : MultiItemEntity {
        /**
         * genVisitMemberData adds this row for every member when the type is not 0, in place of
         * the visit button row.
         */
        override fun getItemType(): Int = TYPE_MEMBER_EMPLOYEE

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is MemberWHFEmployee) {
                    helper.setText(R.id.tvSalesName, item.info.clerkName)
                }
            }
        }
    }

    /**
     * 回访中心头部
     */
    class MemberWHFHeader(
        var info: VisitMember,
    ) : MultiItemEntity {
        /**
         * The header holds the whole VisitMember rather than a single member because it shows task
         * counts for the list.
         */
        override fun getItemType(): Int = TYPE_MEMBER_WHF_HEADER

        companion object {
            fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                if (item is MemberWHFHeader) {
                    // A null count is shown as 0. Example: unVisitTaskCount null and
                    // totalUnVisitTaskCount 7 display 0 and 7.
                    helper.setText(R.id.tv_no_return_num,
                        "${item.info.unVisitTaskCount ?: "0"}")
                    helper.setText(R.id.tv_total_num,
                        "${item.info.totalUnVisitTaskCount ?: "0"}")
                }

            }
        }
    }
}
