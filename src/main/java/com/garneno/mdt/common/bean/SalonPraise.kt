/*
 * Holds one like record and derives the liker's display name and avatar from it.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

// 点赞
data class SalonPraise(
    val likeId: String? = null,
    val circleContentId: String? = null,
    val likeUserId: String? = null,
    val merchantName: String? = null,
    val likeUserName: String? = null,
    val merchantId: String? = null,
    val createAt: Long? = null
) : Serializable {
    val showName: String
        get() {
            // The names are joined with no separator; a null part adds nothing.
            return (merchantName
                ?: "") + (likeUserName ?: "")
        }
    val showUserPhoto: Int
        get() {
            // A null likeUserId becomes "null", giving one shared avatar.
            return salonRandomPhotoById(likeUserId.toString())
        }
}
