/*
 * Holds uid, token and cname; data-class equality compares all three.
 */
package com.syvolio.telemedicine.data.bean

data class JoinChannel(val uid: Long, val token: String, val cname: String)
