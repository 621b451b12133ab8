package com.syvolio.telemedicine.data.http.annotation

/**
 * Marks an ApiService method whose request may be sent without a login. HttpClient records the
 * path of every such method in UncheckLoginUrlSets when it is called.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UncheckLogin
