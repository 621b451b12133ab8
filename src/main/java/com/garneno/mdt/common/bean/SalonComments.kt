/*
 * Serializable comment record whose computed getters turn raw fields into display text and compare
 * the comment's author with the current clerk.
 */
package com.garneno.mdt.common.bean

import com.garneno.mdt.common.utils.AccountManager
import java.io.Serializable

data class SalonComments(
        val commentId:String? = null,
        val merchantName:String? = null,
        val commentUserName:String? = null,
        val commentUserId:String? = null,
        val createAt:Long? = null,
        val commentDesc:String? = null,
        val circleContentId:String? = null,
        val merchantId:String? = null
) : Serializable {
    val showSendDate:String get() =  showSalonTime(createAt)
    /**
     * Each null name becomes empty, so when both are null the result is an empty string.
     */
    val showName: String get() =(merchantName?:"")+(commentUserName?:"")
    /**
     * toString on a null id yields the text "null", so it still passes a string.
     */
    val showUserPhoto:Int get() = salonRandomPhotoById(commentUserId.toString())
    val isMyself  get() = commentUserId  ==  AccountManager.getInstance().clerkId

}
