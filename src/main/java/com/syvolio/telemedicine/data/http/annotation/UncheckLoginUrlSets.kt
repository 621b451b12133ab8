package com.syvolio.telemedicine.data.http.annotation

import java.util.Collections

/**
 * The paths of the @UncheckLogin methods called so far. HeaderInterceptor looks a request's path up
 * here. Paths with placeholders ({id}) never match a real request, so such methods send the
 * skipCheckLogin header themselves.
 */
object UncheckLoginUrlSets {

    private val mUrls: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun add(url: String) {
        mUrls.add(url)
    }

    @JvmStatic
    fun contains(url: String): Boolean = mUrls.contains(url)
}
