/*
 * Provides app-wide entry points: initialisation, navigation to registered main and login
 * activities, and a login call that caches its result. The main and login activity classes must be
 * registered through setMainClass and setLoginClass first; until then the goto methods return
 * false and start nothing. login creates a fresh UUID, calls the API and reports success through
 * OnLoginCallback.
 */
package com.syvolio.telemedicine.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.Login
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpClient
import com.syvolio.telemedicine.manager.JRxMgr
import com.syvolio.telemedicine.util.CacheUtil
import java.util.UUID

object JHJK {
    /**
     * Registrations live only in this object's memory and must be made again in each new process.
     */
    private var mLoginClazz: Class<out Activity>? = null
    private var mMainClazz: Class<out Activity>? = null

    @JvmStatic
    fun init(application: Application) {
        App.init(application, false)
    }

    @JvmStatic
    fun setMainClass(clazz: Class<out Activity>) {
        mMainClazz = clazz
    }

    @JvmStatic
    fun gotoMainActivity(activity: Activity): Boolean {
        if (mMainClazz == null) return false
        val intent = Intent(App.getApp(), mMainClazz)
        // CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front and finishes
        // those above it, instead of stacking a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra(Const.TAG, true)
        activity.startActivity(intent)
        return true
    }

    @JvmStatic
    fun setLoginClass(clazz: Class<out Activity>) {
        mLoginClazz = clazz
    }

    @JvmStatic
    fun gotoLoginActivity(): Boolean {
        if (mLoginClazz == null) return false
        val intent = Intent(App.getApp(), mLoginClazz)
        // Starting from the application context needs NEW_TASK, and CLEAR_TASK drops the existing
        // back stack so back navigation cannot return to it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(Const.TAG, true)
        App.getApp().startActivity(intent)
        return true
    }

    @JvmStatic
    fun login(pharmacyId: Int, clerkId: Int, callback: OnLoginCallback) {
        // A new UUID is stored before the request on every attempt, including attempts that fail.
        CacheUtil.setUUID(UUID.randomUUID().toString())
        JRxMgr.subscribe(
            HttpClient
                .create(ApiService::class.java)
                .loginWithoutVerify(pharmacyId, clerkId),
            object : BaseObserver<Login>() {
                override fun onSuccess(data: Login?) {
                    // A success carrying a null body is reported as false. A non-null body is
                    // cached and the last kick-out value is reset to 0 before true is reported.
                    data?.let {
                        CacheUtil.saveLoginInfo(it)
                        CacheUtil.setLastKickOut(0)
                        callback.onLogin(true)
                    } ?: callback.onLogin(false)
                }

                // Failure responses and errors both report false, so the caller cannot tell them
                // apart.
                override fun onFailure(response: BaseResponse<Login>) {
                    callback.onLogin(false)
                }

                override fun onError(e: Throwable) {
                    callback.onLogin(false)
                }
            }
        )
    }

    interface OnLoginCallback {
        fun onLogin(success: Boolean)
    }
}
