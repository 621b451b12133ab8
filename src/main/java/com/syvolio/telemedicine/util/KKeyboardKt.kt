@file:JvmName("KKeyboardKt")

package com.syvolio.telemedicine.util

import android.view.inputmethod.InputMethodManager

/** 输入法管理器的简写 */
typealias IMM = InputMethodManager
