/*
 * On every call, asks the producer for a ViewModelStoreOwner and returns its ViewModelStore,
 * keeping no store between calls.
 */
package com.garneno.mdt.ui.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProvider8(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
