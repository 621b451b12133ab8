/*
 * Comment response model whose only own field is a nullable data string.
 */
package com.garneno.mdt.common.bean

data class SalonCommentResult(val data:String?) : BaseModel() {
}
