/*
 * Carries an account, noted as a phone number, and a password, both empty by default.
 */
package com.syvolio.telemedicine.data.bean

data class Password(
    var account: String = "",//手机号码
    var password: String = "",
)
