/*
 * Audit settings held as integer flags; auditFlag and auditProcessToggle default to 0, while
 * deployFlag and checkFlag default to 1.
 */
package com.syvolio.telemedicine.data.bean

data class AuditProcessConfig(
    //自动审核开关
    val auditFlag: Int = 0,
    //审方开关
    val auditProcessToggle: Int = 0,
    //医师是否可以在电脑上结束审方，1是，0否
    val deployFlag: Int = 1,
    //明细是否可以校验，1是，0否
    val checkFlag: Int = 1,
)
