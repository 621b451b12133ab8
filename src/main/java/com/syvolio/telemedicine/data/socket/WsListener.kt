package com.syvolio.telemedicine.data.socket

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import timber.log.Timber

/**
 * The listener of a socket made by SocketClient. It logs each event under its tag; subclasses
 * override the events they handle and call super to keep the log.
 */
open class WsListener : WebSocketListener() {

    private var mTag: String = "WS"

    /**
     * Sets the name the log lines carry, and returns this listener so it can be passed on directly.
     */
    fun setTag(tag: String): WsListener {
        mTag = tag
        return this
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.i("%s - onOpen", mTag)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.i("%s - onMessage: %s", mTag, text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Timber.i("%s - onClosing: %d %s", mTag, code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.i("%s - onClosed: %d %s", mTag, code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.w(t, "%s - onFailure", mTag)
    }
}
