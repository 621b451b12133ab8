/*
 * Holds process-wide salon constants and a cache of label lists in a singleton object, so every
 * caller shares the same state. The label lists start out empty, and saveSalonLabels has to run
 * before getSalonLabels returns any labels.
 */
package com.garneno.mdt.ui.salon

import com.garneno.mdt.common.bean.SalonLabel
import com.garneno.mdt.common.bean.SalonLabelData

object SalonLabelStorage {
    //发现/推荐/搜索/(1:发现/2:推荐/0：搜索）
    const val SALON_TYPE_SEARCH = 0
    const val SALON_TYPE_FOUND = 1
    const val SALON_TYPE_RECOMMENDED = 2
    //我的沙龙
    const val SALON_MINE_NOT_PUBLISHED = 0
    const val SALON_MINE_PUBLISHED = 1
    const val SALON_MINE_MESSAGE = 2
    //我的消息
    const val SALON_MINE_MESSAGE_COMMENTS=1
    const val SALON_MINE_MESSAGE_PRAISE=2
    const val SALON_MINE_MESSAGE_AT_MINE=3
    //沙龙状态(0:未发布/1:已发布）
    const val SALON_STATUS_NOT_PUBLISHED = 0
    const val SALON_STATUS_PUBLISHED = 1
    //（1.评论/2点赞）
    const val SALON_COMMENTS=1
    const val SALON_PRAISE=2
    //沙龙审核状态（0待审核、1已通过、2已驳回）
    const val SALON_AUDIT_STATUS_WAIT=0
    const val SALON_AUDIT_STATUS_PASS=1
    const val SALON_AUDIT_STATUS_REJECT=2
    //媒体类型 （1：图片、2：视频）
    const val SALON_MEDIA_TYPE_IMAGE=1
    const val SALON_MEDIA_TYPE_VIDEO=2

    var sysTime: Long? = 0
    private var mSalonLabelsFromFound = mutableListOf<SalonLabel>()
    private var mSalonLabelsFromRecommended = mutableListOf<SalonLabel>()

    fun saveSalonLabels(salonLabelData: SalonLabelData) {
        // The cast keeps the bean's own list objects rather than copying them, so changes made
        // through getSalonLabels affect those same lists.
        mSalonLabelsFromFound = salonLabelData.data.findTypeList as MutableList<SalonLabel>
        mSalonLabelsFromRecommended = salonLabelData.data.recTypeList as MutableList<SalonLabel>
    }

    /**
     * SALON_TYPE_SEARCH (0), or any value other than 1 or 2, returns a new empty list.
     */
    fun getSalonLabels(type: Int): MutableList<SalonLabel> {
        when (type) {
            SALON_TYPE_FOUND -> {
                return mSalonLabelsFromFound
            }
            SALON_TYPE_RECOMMENDED -> {
                return mSalonLabelsFromRecommended
            }
            else -> return mutableListOf()
        }
    }

    /**
     * This builds a new list with a "全部" label (null first argument) at index 0, followed by the
     * cached labels; for example, 3 found labels give 4 entries.
     */
    fun getSalonLabelsFilterByType(type: Int): MutableList<SalonLabel> {
        val labels = mutableListOf<SalonLabel>()
        labels.add(0, SalonLabel(null, "全部"))
        labels.addAll(getSalonLabels(type))
        return labels
    }
}
