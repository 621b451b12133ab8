/*
 * Salon topic publish request; attachments default to an empty list.
 */
package com.garneno.mdt.common.bean

data class PublishSalonReq(
        val contentTag: String, //话题tag
        val contentDesc: String, //话题详情描述
        val circleAttachmentList: List<SalonMedia> = ArrayList(), //圈子栏目文件
)
