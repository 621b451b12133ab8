/*
 * Holds one serializable salon post as returned by the server and computes its display values from
 * the raw fields on every read. The getters use auditStatus, contentType and a check of whether
 * the current clerk is the poster to choose the status icon, avatar and delete option. The type of
 * the first attachment decides whether images or videos are shown.
 */
package com.garneno.mdt.common.bean

import android.text.TextUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.utils.AccountManager
import java.io.Serializable

/**
 * 漫思圈内容实体
 */
data class SalonContent(
    val contentId: String = "",//内容id
    val auditStatus: Int? = null,//审核状态 0待审 1已通过 2已拒绝
    val contentType: Int? = null,//内容类型 1用户分享 2进销存分享
    val circleAttachmentList: List<SalonMedia>? = emptyList(),//媒体文件
    var commentNum: Int = 0,//分享的评论数
    val contentDesc: String? = "",//分享描述
    val contentTagName: String? = "",//分享标签名称
    val contentTitle: String? = "",//分享标题
    val createAt: String? = "",//创建时间
    val createUser: String? = "",//创建者
    var isLiked: Boolean = false,//是否点赞
    var likeNum: Int = 0,//分享点赞数
    val merchantName: String? = "",//商户名称
    val pubStatus: Int? = 0,//发布渠道 0总部后台，1进销存
    val pubUserId: String? = "",//分享人id
    val pubUserName: String? = "",//分享人名称
    val rejectReason: String? = "",//拒绝原因
    val sendTime: Long? = 0,//发送时间
    val sendMethod: String? = "",//发送方式
    val updateAt: String? = "",//更新时间
    val updateUser: String? = "",//更新者
    val userPhoto: String? = "",//分享人头像
    var likeId: String? = null,//点赞记录id
) : Serializable {

    /**
     * A null rejectReason is shown as a dash after the label.
     */
    val showRejectReason: String
        get() = "驳回原因：${rejectReason ?: "-"}"
    val isShowInteraction: Boolean
        get() = contentType == 1 && auditStatus == 1
    val showName: String
        get() = merchantName + pubUserName
    val showSendDateForList: String
        get() = showSalonTime(sendTime)
    /**
     * Returns an empty string when the list date is empty, so the prefix never appears alone.
     */
    val showSendDateForDetail: String
        get() = if (TextUtils.isEmpty(showSendDateForList)) "" else "发布于$showSendDateForList"
    /**
     * Only pending (0) and rejected (2) have an icon; approved or null status gives 0.
     */
    val showAuditStatusIcon: Int//审核状态图标
        get() = when(this.auditStatus){
            0 -> R.drawable.ic_salon_in_review //审核中
            2 -> R.drawable.ic_salon_rejected //已驳回
            else -> 0
        }
    val showAuditStatusText: String//审核中、已驳回
        get() = when(this.auditStatus){
            0 -> "审核中"
            2 -> "已驳回"
            else -> ""
        }
    /**
     * Any type other than 2, including a null type, uses an avatar picked from the poster id, and
     * toString turns a null id into "null".
     */
    val showUserPhoto: Int//显示头像
        get() = if (contentType != 2) {
            salonRandomPhotoById(pubUserId.toString())
        } else {
            R.drawable.ic_salon_operation_avatar
        }
    /**
     * Requires the poster to be the current clerk, status 1 or 2, and type 1, so pending posts
     * never show delete.
     */
    val showDelete: Boolean//已发布或已驳回  自行发布的内容显示删除
        get() = isMyself && (auditStatus == 1 || auditStatus == 2) && contentType == 1
    val isMyself: Boolean
        get() = pubUserId == AccountManager.getInstance().clerkId
    /**
     * An empty or null list gives 0, which makes both URL lists below null.
     */
    val showMediaType: Int//展示第一个 图片或文件类型
        get() = circleAttachmentList?.firstOrNull()?.attachmentType ?: 0
    /**
     * If the first item is an image, videos in the same list are dropped.
     */
    val showMediaUrls: List<String>?//展示的图片地址
        get() = if (showMediaType == 1) {
            circleAttachmentList?.filter {
                it.attachmentType == 1
            }?.map { it.attachmentUrl }
        } else null
    val showMediaVideoUrls: List<String>?//展示的视频地址
        get() = if (showMediaType == 2) {
            circleAttachmentList?.filter {
                it.attachmentType == 2
            }?.map { it.attachmentUrl }
        } else null
    /**
     * Unlike the URL getters, this takes the first video anywhere in the list, whatever
     * showMediaType is.
     */
    val showMediaVideoResolution: String?//展示的视频分辨率
        get() = circleAttachmentList?.firstOrNull { it.attachmentType == 2 }?.resolution
}
