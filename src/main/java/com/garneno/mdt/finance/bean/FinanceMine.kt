/*
 * Describes the current account's contact, account name and child names, hiding the contact for
 * one role.
 */
package com.garneno.mdt.finance.bean

import com.garneno.mdt.common.utils.AccountManager

data class FinanceMine(
val linkman: String,    //联系人
val mainUserName: String,  //账号名称
val childNameList: Array<String>,
val childSize: String
) {
    val customName: String//角色类型为0时不显示联系人
        get() {
            // roleType is read on every access, so the result follows the account's current role.
            return if (AccountManager.getInstance().roleType == 0) "" else linkman
        }
}
