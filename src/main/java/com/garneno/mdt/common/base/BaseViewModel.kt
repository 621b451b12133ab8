package com.garneno.mdt.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel 基类：协程随 ViewModel 清除而取消。
 */
open class BaseViewModel : ViewModel() {

    /**
     * 在主线程运行 block。
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch { block() }

    /**
     * 在 IO 线程运行 block。
     */
    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) { block() }
}
