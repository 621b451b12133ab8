/*
 * Holds a source code, an ERP login name and a password, and is marked Java Serializable.
 */
package com.garneno.mdt.erpInfo.bean

import java.io.Serializable

data class ErpBindReq(
    val source: Int,
    val erpLoginName: String,
    val erpLoginPwd: String
) : Serializable
