/*
 * Holds one circle message and derives its display values from sceneType, where 3 marks news
 * messages and 4 marks system messages. Those two types change which fields fill the title,
 * description, body, line limit and avatar. Every derived value is a getter over immutable fields,
 * so it is recomputed on each read.
 */
package com.garneno.mdt.common.bean

import com.garneno.mdt.R
import java.io.Serializable

/**
 * 圈子消息
 */
data class SalonMessage(

    val circleContentId: String = "", // 内容id
    val contentDesc: String? = "", // 资讯消息：文章标题，就只显示2行，其他情况下是正常的 例如"测试标题"
    val merchantName: String? = "", // 商家名称
    val messageContent: String? = "", // 消息文案
    val messageDesc: String? = "", // 消息内容标题
    val messageTime: Long? = 0L, // 消息发布时间 例如："1556337931000"
    val messageType: Int? = 0, // 消息类型
    val sceneType: Int? = 0, // 3：资讯消息  4：系统消息
    val sendUserName: String? = "", // 普通用户昵称
    val sendUserPhoto: String? = "", // 用户头像
    val sendUserId: String? = ""
) : Serializable {
    val showMessageDesc: String
        get() {
            // Any sceneType other than 4, null included, shows messageDesc; system messages leave
            // it blank because showTitle shows messageDesc instead.
            return if (sceneType != 4) {
                messageDesc ?: ""
            } else {
                ""
            }
        }
    val showMessageContent: String
        get() {
            // The null fallback covers whichever field was picked, so sceneType 3 with a null
            // contentDesc gives "" and never falls back to messageContent.
            return (if (sceneType == 3) {
                contentDesc
            } else {
                messageContent
            }) ?: ""
        }
    val showMessageContentMaxLines: Int
        get() {
            // Only news messages (3) are limited to two lines; every other type, null included,
            // gets 99.
            return if (sceneType == 3) {
                2
            } else {
                99
            }
        }
    val showTitle: String
        get() {
            // The two names are joined with no separator, so "Shop" and "Ann" give "ShopAnn"; a
            // null part adds nothing.
            return if (sceneType != 4) {
                (merchantName
                    ?: "") + (sendUserName ?: "")
            } else {
                messageDesc ?: ""
            }
        }
    val showSendDateForList: String
        get() {
            return showSalonTime(messageTime)
        }

    val showUserPhoto: Int
        get() {
            return if (sceneType != 4) {
                // A null sendUserId becomes the string "null", so all senders without an id get
                // the same avatar.
                salonRandomPhotoById(sendUserId.toString())
            } else {
                R.drawable.ic_salon_avatar_message
            }
        }
}
