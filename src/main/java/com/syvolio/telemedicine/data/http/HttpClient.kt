/*
 * Builds one Retrofit instance when the object is first used, with an OkHttp client that adds
 * HeaderInterceptor and applies Const.TIMEOUT-second connect, read and write timeouts, plus Gson
 * conversion and RxJava2 call adapters. create wraps Retrofit's service implementation in a
 * dynamic proxy: every interface call first records the HTTP path of any method marked
 * @UncheckLogin into UncheckLoginUrlSets, then forwards to the real implementation.
 */
package com.syvolio.telemedicine.data.http

import com.syvolio.telemedicine.base.Const
import com.syvolio.telemedicine.data.http.annotation.UncheckLogin
import com.syvolio.telemedicine.data.http.annotation.UncheckLoginUrlSets
import com.syvolio.telemedicine.data.http.interceptor.HeaderInterceptor
import com.syvolio.telemedicine.data.http.server.ServerConfig

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

object HttpClient {

    /**
     * The base URL is read from ServerConfig only once, while the object initializes.
     */
    private val retrofit: Retrofit = run {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(Const.TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Const.TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(Const.TIMEOUT, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(ServerConfig.getDomain())
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        val target = retrofit.create(service)
        // A path is recorded each time such a method is called, not when the proxy is created, so
        // a URL enters the set only after its method has first been called.
        val handler = InvocationHandler { _, method, args ->
            // 是否包含 @UncheckLogin 注解
            val uncheckLogin = method.getAnnotation(UncheckLogin::class.java) != null
            // 保存到 UncheckLoginUrlSets 中
            if (uncheckLogin) {
                var url = ""
                // The path comes from whichever verb annotation is present; with none, url stays
                // blank and nothing is added.
                for (annotation in method.declaredAnnotations) {
                    when (annotation) {
                        is GET -> url = annotation.value
                        is POST -> url = annotation.value
                        is PUT -> url = annotation.value
                        is PATCH -> url = annotation.value
                        is DELETE -> url = annotation.value
                        is HEAD -> url = annotation.value
                    }
                }
                if (url.isNotBlank()) {
                    UncheckLoginUrlSets.add(url)
                }
            }
            // 继续调用
            method.invoke(target, *(args ?: arrayOf()))
        }
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service), handler) as T
    }
}
