/*
 * A mutable list of salon attachments, empty by default and serializable with its items.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class SalonMediaList(val circleAttachmentList: MutableList<SalonMedia> = arrayListOf()):
    Serializable
