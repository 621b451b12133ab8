/*
 * Holds a remindFlag that defaults to 0 and a nullable message.
 */
package com.syvolio.telemedicine.data.bean

/**
 *
 * Describe:此类用于回访凭证检测
 */
class ReturnVisitVoucherCheck {
    var remindFlag = 0
    var message: String? = null
}
