/*
 * Does the same data-binding setup on top of ImmersionFragment: onCreateView inflates getLayoutId
 * into mBinding and returns its root, and onViewCreated runs initView and then initData before the
 * parent's own onViewCreated.
 */
package com.garneno.mdt.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingImmersionFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    ImmersionFragment() {

    lateinit var mBinding: T

    @LayoutRes
    open fun getLayoutId() = layoutId

    /**
     * Passing false leaves adding the view to the fragment manager, and the fragment becomes the
     * lifecycle owner so LiveData in the layout updates while it is active.
     */
    protected fun <T : ViewDataBinding> binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): T =
        DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply { lifecycleOwner = this@BaseBindingImmersionFragment }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = binding(inflater, getLayoutId(), container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initView(): Unit

    abstract fun initData(): Unit
}
