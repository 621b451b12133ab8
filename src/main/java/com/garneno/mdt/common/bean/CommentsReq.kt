/*
 * Pairs a circle content id with comment text, both non-null strings.
 */
package com.garneno.mdt.common.bean

data class CommentsReq(val circleContentId: String, val commentDesc: String)
