// Stand-in for EasyFloat (com.lzf.easyfloat), not served: the settings of a floating view (Kotlin,
// as callers build it with named arguments).
package com.lzf.easyfloat.data

import com.lzf.easyfloat.enums.SidePattern

data class FloatConfig @JvmOverloads constructor(
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var dragEnable: Boolean = true
)
