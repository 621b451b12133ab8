/*
 * Holds a mutable list of reasons and also extends BaseModel itself.
 */
package com.garneno.mdt.common.bean

data class OrderCancelReasons(val reasonList: MutableList<Reason>) : BaseModel()
