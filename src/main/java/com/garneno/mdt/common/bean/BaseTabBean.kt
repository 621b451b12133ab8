/*
 * Pairs a fixed integer key with a text value that may change later.
 */
package com.garneno.mdt.common.bean

class BaseTabBean(
    val key: Int,
    var value: String
)
