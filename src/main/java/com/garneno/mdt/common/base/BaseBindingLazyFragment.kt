/*
 * Delays a data load, lazyInitData, until the view is built and the fragment is shown, tracking
 * visibility from either the legacy user-visible hint or hidden and shown changes. Three
 * conditions gate the load in lazyLoadData: isPrepared, set in onViewCreated and cleared in
 * onDestroyView; isFragmentVisible; and either forceLoad or isFirstLoad. Arguments can switch lazy
 * mode off, in which case the load runs as soon as the view is created.
 */
package com.garneno.mdt.common.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BaseBindingLazyFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
        BaseBindingFragment<T>(layoutId) {
    private var fragmentTitle: String? = null

    var isFragmentVisible: Boolean = false//fragment是否可见
        private set
    private var forceLoad = false//是否需要重新加载数据
    var isPrepared: Boolean = false//是否准备完毕
        private set
    var isFirstLoad = true//是否第一次加载

    private var isLazyMode = true//是否开启懒加载模式
    private val isNeedRestore = true//是否需要重建恢复数据

    @LayoutRes
    override fun getLayoutId() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        // initVariables only runs when the arguments are non-empty, and a missing LAZY_SWITCH
        // keeps lazy mode on.
        if (bundle != null && bundle.size() > 0) {
            isLazyMode = bundle.getBoolean(LAZY_SWITCH, true)
            initVariables(bundle)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Each new view counts as a first load again, so a view rebuilt after onDestroyView
        // reloads its data.
        isFirstLoad = true
        val view = super.onCreateView(inflater, container, savedInstanceState)

        if (isNeedRestore) {
            if (savedInstanceState != null) {
                this.restoreStates(savedInstanceState)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only after initView has set up the views and adapters, so lazyInitData never runs
        // before them.
        isPrepared = true

        // In lazy mode the load still waits for visibility. For example, a hint of true that
        // arrives before the view exists only sets isFragmentVisible, and this call then performs
        // the load.
        if (isLazyMode) {
            lazyLoadData()
        } else {
            forceLoad = false
            isFirstLoad = false
            lazyInitData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i("TAG", "setUserVisibleHint: $isVisibleToUser")
        Log.i("TAG", "userVisibleHint: $userVisibleHint")
        if (userVisibleHint) {//fragment可见
            onVisible()
        } else {
            onInvisible()
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    private fun onVisible() {
        isFragmentVisible = true
        lazyLoadData()
    }

    private fun onInvisible() {
        // Resets the layout only on a change from visible to hidden, not on repeated hide calls.
        if (isFragmentVisible)
            resetToLoadingLayout()//重置为加载中缺省状态
        isFragmentVisible = false
    }

    /**
     * 懒加载策略
     */
    protected fun lazyLoadData() {
        // isFirstLoad is only cleared by finishFirstLoad, so until a subclass calls it, each
        // return to visibility loads again. forceLoad is used once and then cleared.
        if (isPrepared && isFragmentVisible && (forceLoad || isFirstLoad)) {
            forceLoad = false
            lazyInitData()
        }
    }

    /**
     * 重置为加载中状态
     */
    fun resetToLoadingLayout() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops visibility changes from loading data while no view exists.
        isPrepared = false
    }

    override fun initData() {

    }

    /**
     * variable init
     *
     * @param bundle data bundle
     */
    fun initVariables(bundle: Bundle?) {}

    /**
     * start lazy init data
     */
    protected abstract fun lazyInitData()

    /**
     * 强制加载
     */
    fun setForceLoad(forceLoad: Boolean) {
        // Takes effect on the next lazyLoadData call, which is the next time the fragment becomes
        // visible while prepared.
        this.forceLoad = forceLoad
    }

    /**
     * 结束第一次加载
     */
    fun finishFirstLoad() {
        this.isFirstLoad = false
    }

    /**
     * get title for lazy fragment
     *
     * @return title
     */
    fun getFragmentTitle(): String? {
        return fragmentTitle
    }

    fun setFragmentTitle(fragmentTitle: String?) {
        this.fragmentTitle = fragmentTitle
    }

    /**
     * 可以恢复数据
     *
     * @param savedInstanceState savedInstanceState
     */
    private fun restoreStates(savedInstanceState: Bundle?) {}

    companion object {
        const val LAZY_SWITCH = "lazy_switch"
    }

}
