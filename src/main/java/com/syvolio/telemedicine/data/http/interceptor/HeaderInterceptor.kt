package com.syvolio.telemedicine.data.http.interceptor

import com.syvolio.telemedicine.data.http.annotation.UncheckLoginUrlSets
import com.syvolio.telemedicine.util.CacheUtil

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers of the telemedicine API to every request:
 * - Authorization, from the OAuth token cached after a 401 (see JRxMgr.refreshTokenAndRetry), so
 *   the retried request carries it;
 * - Cookie, the session cookie the server set last, which is kept from every reply's Set-Cookie;
 * - uuid, the id the login screen makes for this device session;
 * - skipCheckLogin: 1 for the paths of the @UncheckLogin methods.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        CacheUtil.getOAuth()?.let { oAuth ->
            if (oAuth.token.isNotBlank() && request.header("Authorization") == null) {
                val type = if (oAuth.type.isBlank()) "Bearer" else oAuth.type
                builder.header("Authorization", "$type ${oAuth.token}")
            }
        }
        CacheUtil.getCookie()?.let { cookie ->
            if (cookie.isNotBlank()) builder.header("Cookie", cookie)
        }
        CacheUtil.getUUID()?.let { uuid ->
            if (uuid.isNotBlank()) builder.header("uuid", uuid)
        }
        if (request.header("skipCheckLogin") == null && UncheckLoginUrlSets.contains(request.url.encodedPath)) {
            builder.header("skipCheckLogin", "1")
        }

        val response = chain.proceed(builder.build())
        // Only the name=value part of each cookie is kept; attributes such as Path are dropped.
        val cookies = response.headers("Set-Cookie").map { it.substringBefore(';').trim() }.filter { it.isNotEmpty() }
        if (cookies.isNotEmpty()) {
            CacheUtil.setCookie(cookies.joinToString("; "))
        }
        return response
    }
}
