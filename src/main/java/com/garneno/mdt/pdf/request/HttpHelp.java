/*
 * Builds a Retrofit FileApi for file downloads whose responses report read progress. getInstance
 * hands out one shared HttpHelp, but each getFileApi call builds a new OkHttpClient and Retrofit
 * around the listener it is given. Progress for a download therefore goes only to the listener
 * passed when its FileApi was created.
 */
package com.garneno.mdt.pdf.request;

import com.garneno.mdt.common.http.AppConfig;
import com.garneno.mdt.pdf.request.api.FileApi;
import com.garneno.mdt.pdf.request.widget.ProgressResponseBody;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载（PDF）的请求：下载地址是完整 URL，响应体读取时向 ProgressListener 报告进度。
 */
public class HttpHelp {

    private static final long TIMEOUT_SECONDS = 60;

    private static HttpHelp instance;

    private HttpHelp() {
    }

    /**
     * Synchronized so two threads calling at the same time cannot each create an instance.
     */
    public static synchronized HttpHelp getInstance() {
        if (instance == null) {
            instance = new HttpHelp();
        }
        return instance;
    }

    public FileApi getFileApi(ProgressResponseBody.ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    // As a network interceptor, this swaps in the counting body before Retrofit
                    // hands the response on, so progress follows the caller's own reads of the
                    // network bytes.
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
        // @Url 为完整地址时不使用 baseUrl，但 Retrofit 仍需要一个
        String baseUrl = AppConfig.getInstance().getDOMAIN();
        // Retrofit rejects a base URL that does not end in "/", so a domain without one gets it
        // appended.
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FileApi.class);
    }
}
