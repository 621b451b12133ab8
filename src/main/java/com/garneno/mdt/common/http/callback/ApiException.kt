package com.garneno.mdt.common.http.callback

/**
 * 接口返回的业务错误：code 与 msg 为响应中的值。
 */
open class ApiException(val code: Int, val msg: String?) : RuntimeException(msg)
