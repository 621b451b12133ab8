/*
 * Builds three Retrofit clients on one shared OkHttp setup and hands out API proxies from them.
 * The main API uses a base URL set by the caller, the image API uses the web image domain, and the
 * approval API uses the wdlm domain, both taken from AppConfig. Every request gets Authorization,
 * version and platform headers at send time, and the wdlm client also adds a token. setBaseUrl has
 * to run before init, which getInstance calls the first time.
 */
package com.garneno.mdt.common.http;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.Utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {

    private static HttpUtils sHttpUtils;
    private static Retrofit sRetrofit, imageRetrofit, wdlmRetrofit;
    private static String baseUrl;

    private HttpUtils() {
    }

    /**
     * Builds only on the first call; after that, a changed baseUrl is ignored unless init is
     * called directly.
     */
    public static HttpUtils getInstance() {
        if (sHttpUtils == null) {
            init();
        }
        return sHttpUtils;
    }

    /**
     * This only stores the value; it reaches sRetrofit the next time init runs.
     */
    public static void setBaseUrl(String baseUrl) {
        HttpUtils.baseUrl = baseUrl;
    }

    //初始化
    public static void init() {
        sHttpUtils = new HttpUtils();
        // Redirects aren't followed, so a 3xx response reaches the caller as it is.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(false)
                .connectTimeout(15, TimeUnit.SECONDS)//连接超时时间
                .readTimeout(120, TimeUnit.SECONDS)//读取超时时间
                .writeTimeout(120, TimeUnit.SECONDS)//写入超时时间
                .addInterceptor(chain -> {
                    // The headers are rebuilt for each request, so a new sign or version is picked
                    // up without rebuilding the client; addHeader appends, so headers the request
                    // already has are kept.
                    Request request = chain.request();
                    HashMap<String, String> headerParams = new HashMap<String, String>();
                    headerParams.put("Authorization", AccountManager.getInstance().getSign());
                    headerParams.put("version", Utils.getVersionName(MdtApplication.getInstance()));//版本号
                    headerParams.put("platform", MdtApplication.getInstance().getString(R.string.mdt_platform));

                    Request.Builder requestBuilder = request.newBuilder();
                    for (String name : headerParams.keySet()) {
                        requestBuilder.addHeader(name, headerParams.get(name));
                    }
                    request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .retryOnConnectionFailure(true);
        // The first two clients are built before the token interceptor is added, so they carry
        // only the shared headers.
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        imageRetrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getInstance().getWebImageDomain())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        wdlmRetrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getInstance().getWdlmDomain())
                .client(builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    HashMap<String, String> headerParams = new HashMap<String, String>();
                    // If ErpApprovalTokenKey is absent, an empty token header is still sent.
                    headerParams.put("token", SPUtils.getInstance().getString("ErpApprovalTokenKey", ""));

                    Request.Builder requestBuilder = request.newBuilder();
                    for (String name : headerParams.keySet()) {
                        requestBuilder.addHeader(name, headerParams.get(name));
                    }
                    request = requestBuilder.build();
                    return chain.proceed(request);
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static void logCgi(String content) {
        LogUtil.loge("cgi", content);
    }


    /**
     * Retrofit.create returns a new proxy on each call.
     */
    public ApiService getApi() {
        return sRetrofit.create(ApiService.class);
    }

    public ApiService getImageApi() {
        return imageRetrofit.create(ApiService.class);
    }

    public WdlmApiService getWdlmApi() {
        return wdlmRetrofit.create(WdlmApiService.class);
    }


    public static class LogUtil {
        // Splits long messages into 3072-character chunks
        public static void loge(String tag, String msg) {
            if (tag != null && tag.length() != 0 && msg != null && msg.length() != 0) {
                if (msg.length() <= 3072L) {
                    Log.e(tag, msg);
                } else {

                    // Example: a 7000-character message is logged as 3072, then 3072, then the
                    // last 856 characters, each with the dash prefix; a message of exactly 3072
                    // takes the branch above and gets no prefix.
                    while (msg.length() > 3072) {
                        String logContent = msg.substring(0, 3072);
                        msg = msg.substring(3072);
                        Log.e(tag, "-------------------" + logContent);
                    }

                    Log.e(tag, "-------------------" + msg);
                }
            }

        }
    }

}
