/*
 * Holds the Application, tracks activities and sets up this module's libraries. init must run
 * first: it stores the Application, flags the module as initialized and registers lifecycle
 * callbacks, then configures the libraries, setting up logging before the rest. The callbacks
 * maintain mActivityList and mCurrentActivity, which getAct, exit and exitProcess read. getApp and
 * getAct throw until init has run.
 */
package com.syvolio.telemedicine.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.ui.view.EmptyCallbackView
import com.syvolio.telemedicine.ui.view.EmptyCallbackViewNew
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.SPUtil
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lzf.easyfloat.EasyFloat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV

import java.util.LinkedList

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

import timber.log.Timber

/**
 * The object keeps Activity and Application references in static fields, and this annotation stops
 * lint from flagging them.
 */
@SuppressLint("StaticFieldLeak")
object App {

    private var mIsDebug = false
    private var mIsInitialized = false
    private var mShowCollectHint = false
    /**
     * Holds activities in creation order, each one from onActivityCreated until
     * onActivityDestroyed; exit and exitProcess iterate over it.
     */
    private var mActivityList = LinkedList<Activity>()

    private lateinit var mApplication: Application
    /**
     * This is set only when an activity starts. Calling getAct after init but before the first
     * onActivityStarted throws UninitializedPropertyAccessException rather than the
     * RuntimeException below.
     */
    private lateinit var mCurrentActivity: Activity

    private val mActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Timber.v("%s - onCreated", activity.javaClass.simpleName)
            mActivityList.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            Timber.v("%s - onStart", activity.javaClass.simpleName)
            mCurrentActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {
            Timber.v("%s - onResume", activity.javaClass.simpleName)
        }

        override fun onActivityPaused(activity: Activity) {
            Timber.v("%s - onPause", activity.javaClass.simpleName)
        }

        override fun onActivityStopped(activity: Activity) {
            Timber.v("%s - onStop", activity.javaClass.simpleName)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Timber.v("%s - onSaveInstanceState", activity.javaClass.simpleName)
        }

        override fun onActivityDestroyed(activity: Activity) {
            Timber.v("%s - onDestroy", activity.javaClass.simpleName)
            mActivityList.remove(activity)
        }
    }

    @JvmStatic
    fun getApp(): Application = if (mIsInitialized)
            mApplication
        else
            throw RuntimeException("示例医疗模块未初始化！")

    @JvmStatic
    fun getAct(): Activity = if (mIsInitialized)
            mCurrentActivity
        else
            throw RuntimeException("示例医疗模块未初始化！")

    /**
     * 将后台所有页面关闭
     */
    @JvmStatic
    fun exit() = mActivityList.forEach(Activity::finish)

    /**
     * 彻底关闭应用
     */
    @JvmStatic
    fun exitProcess() {
        // finish only requests closing, so entries leave mActivityList later, as
        // onActivityDestroyed runs.
        mActivityList.forEach(Activity::finish)
        // The process ends with status 0 right after those requests, so the activities may never
        // reach onActivityDestroyed.
        exitProcess(0)
    }

    /**
     * 设置是否提示信息收集声明
     */
    @JvmStatic
    fun getCollectHint(): Boolean = mShowCollectHint

    /**
     * This only stores the flag in memory for getCollectHint. It starts as false and is not
     * persisted here.
     */
    @JvmStatic
    fun setCollectHint(show: Boolean) {
        mShowCollectHint = show
    }

    @JvmStatic
    fun init(app: Application, debug: Boolean) {
        // mIsDebug must be set before the helpers below run, because they read it to turn on debug
        // logging and modes.
        mIsDebug = debug
        mIsInitialized = true
        // Only activities created after the callbacks are registered get tracked. A second init
        // call would register the callbacks again and add each activity twice.
        mApplication = app

        // 注册生命周期监听器
        app.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

        // 支持多Dex文件
        MultiDex.install(mApplication)

        // 设置Popup背景色
        XPopup.setShadowBgColor(Color.parseColor("#80000000"))

        // 初始化日志框架
        initLogger()

        // 初始化路由框架
        initARouter()

        // 初始化MMKV键值对存储框架
        initMMKV()

        // 初始化网易云信
        initNIM()

        // 初始化LoadSir加载反馈页管理框架
        initLoadSir()

        // 初始化EasyFloat悬浮窗框架
        initEasyFloat()

        logDeviceInfo()

        SPUtil.init(app)
    }

    /**
     * In debug builds this plants a Timber tree that forwards every message to Logger under the
     * fixed tag TMED, discarding Timber's own tag, with thread info and method lines off.
     * Otherwise this code plants no tree.
     */
    private fun initLogger() {
        if (mIsDebug) {
            val strategy = PrettyFormatStrategy.newBuilder()
                .tag("TMED")
                .showThreadInfo(false)
                .methodCount(0)
                .build()
            Logger.addLogAdapter(AndroidLogAdapter(strategy))
            Timber.plant(object : Timber.DebugTree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    Logger.log(priority, "TMED", message, t)
                }
            })
        }
        Timber.i("初始化日志框架")
    }

    private fun initARouter() {
        Timber.i("初始化路由框架")
        if (mIsDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(mApplication)
    }

    private fun initMMKV() {
        Timber.i("初始化MMKV键值对存储框架")
        MMKV.initialize(mApplication)
    }

    private fun initNIM() {
        Timber.i("初始化云信框架")

        // 使用默认配置项
        val options = SDKOptions()

        // 设置APP在云信注册的AppKey
        options.appKey = ServerConfig.getYxKey()

        // 初始化云信
        NIMClient.init(mApplication, null, options)
    }

    private fun initLoadSir() {
        Timber.i("初始化LoadSir加载反馈页管理框架")
        // Registers four feedback views and makes LoadingCallbackView the default, so a page
        // registered with LoadSir starts in the loading state.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallbackView())
            .addCallback(EmptyCallbackView())
            .addCallback(EmptyCallbackViewNew())
            .addCallback(LoadingCallbackView())
            .setDefaultCallback(LoadingCallbackView::class.java)
            .commit()
    }

    private fun initEasyFloat() {
        Timber.i("初始化EasyFloat悬浮窗框架")
        EasyFloat.init(mApplication, mIsDebug)
    }

    private fun logDeviceInfo() {
        // trimMargin strips everything up to each '|' so every line starts flush. The specifiers
        // take float density, int densityDpi, then float xdpi and ydpi in that order, for example
        // density 3.0 with dpi 480.
        Timber.i(
            """设备显示信息:
                |density - %f
                |dpi - %d
                |xdpi - %f
                |ydpi - %f""".trimMargin(),
            mApplication.resources.displayMetrics.density,
            mApplication.resources.displayMetrics.densityDpi,
            mApplication.resources.displayMetrics.xdpi,
            mApplication.resources.displayMetrics.ydpi
        )
    }
}
