/*
 * Retrofit endpoint fetching a PDF from any full URL, streamed rather than buffered into memory.
 */
package com.garneno.mdt.pdf.request.api

import io.reactivex.Flowable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {
    @Streaming
    @GET
    fun downloadPdf(@Url pdfUrl: String): Flowable<ResponseBody>
}
