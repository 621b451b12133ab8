/*
 * Opens WebSocket connections to the server's WebSocket domain through one shared OkHttp client.
 * The client's connect, read and write timeouts are all Const.WS_TIMEOUT seconds. Callers get the
 * socket back and receive its events through the WsListener they pass in.
 */
package com.syvolio.telemedicine.data.socket

import com.syvolio.telemedicine.base.Const
import com.syvolio.telemedicine.data.http.server.ServerConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

object SocketClient {

    private var okHttpClient: OkHttpClient = OkHttpClient.Builder()
            // 设置连接超时时间
            .connectTimeout(Const.WS_TIMEOUT, TimeUnit.SECONDS)
            // 设置读取超时时间
            .readTimeout(Const.WS_TIMEOUT, TimeUnit.SECONDS)
            // 设置写的超时时间
            .writeTimeout(Const.WS_TIMEOUT, TimeUnit.SECONDS)
            .build()

    /**
     * 创建服务
     *
     * @param path     请求的地址
     * @param listener 接口
     */
    @JvmStatic
    fun create(path: String, listener: WsListener): WebSocket {
        // 地址
        val url = ServerConfig.getWsDomain() + "/" + path
        val request: Request = Request.Builder().url(url).build()
        // newWebSocket starts connecting at once and returns without waiting. For path "chat" the
        // URL is the getWsDomain() result followed by "/chat".
        return okHttpClient.newWebSocket(request, listener)
    }
}
