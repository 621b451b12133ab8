/*
 * Runs the waiting screen of a pharmacist consultation queue: it joins the queue over HTTP, keeps
 * the view's elapsed-time counter and queue count current, and sends the user to a chat screen
 * once a room is ready. Attaching the view starts a one-second timer and opens two sockets, one
 * for room updates and one for kick-out notices. Detaching stops both timers and closes both
 * sockets. The queue and pharmacist ids saved from queue() are shared with cancelQueue() and the
 * polling call, which treat 0 as not yet known. A queue count of -1, pushed by the room socket or
 * returned by polling, triggers requestInquiryState(). That call picks the chat screen from the
 * returned type.
 */
package com.syvolio.telemedicine.ui.inquiry.pharmacist

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ConsultQueue
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.WsData
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.bean.WsRoom
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.socket.SocketClient
import com.syvolio.telemedicine.data.socket.WsListener
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.user.pharmacist.InquiryUnableActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.TimeUtil
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.Response
import okhttp3.WebSocket

class ConsultQueuePresenter : BasePresenter<ConsultQueueContract.View>(), ConsultQueueContract.Presenter {

    /**
     * SOCKET_ROOM and SOCKET_KICK_OUT serve both as the first path segment of each socket URL and,
     * for the room socket, as the message type it accepts. 1000 is the standard WebSocket
     * normal-closure code.
     */
    companion object {
        const val SOCKET_ROOM = 5
        const val SOCKET_KICK_OUT = 7

        const val CLOSE_REASON_NORMAL = 1000
        const val CLOSE_REASON_KICK_OUT = 1001
    }

    /**
     * Set by the view, and read only for failure code 2, where true suppresses the base failure
     * handling.
     */
    private var mIsFromInquiryQueue: Boolean = false
    /**
     * Stays 0 until queue() receives a queue object; 0 makes cancelQueue() exit directly and makes
     * polling skip its request.
     */
    private var mQueueId: Int = 0
    private var mPharmacistId: Int = 0

    /**
     * Each disposable is cleared to null after disposal, so the start methods can call the stop
     * methods without checking state first.
     */
    private var mTimerDisposable: Disposable? = null
    private var mRequestEnterNotificationDisposable: Disposable? = null

    private var mWebSocketRoom: WebSocket? = null
    private var mWebSocketKickOut: WebSocket? = null

    /**
     * The sockets need a cached pharmacy; without one, both create methods return early and only
     * the timer runs.
     */
    override fun attachView(view: ConsultQueueContract.View) {
        super.attachView(view)
        startTimer()
        createWebSocketRoom()
        createWebSocketKickOut()
    }

    /**
     * Close is sent with the normal code; kickOut() uses the same teardown with the kick-out code
     * but leaves the view attached.
     */
    override fun detachView() {
        super.detachView()
        stopTimer()
        stopRequestEnterNotificationTimer()
        mWebSocketRoom?.close(CLOSE_REASON_NORMAL, "正常关闭")
        mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
    }

    override fun kickOut() {
        stopTimer()
        stopRequestEnterNotificationTimer()
        mWebSocketRoom?.close(CLOSE_REASON_KICK_OUT, "被踢出")
        mWebSocketKickOut?.close(CLOSE_REASON_KICK_OUT, "被踢出")
    }

    private fun startTimer() {
        stopTimer()
        // interval emits 0, 1, 2 … one second apart, so the first tick arrives after one second
        // with the value 0, and the view shows that count formatted.
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.updateTimer(TimeUtil.formatTime2(it.toInt()))
            }
    }

    private fun stopTimer() {
        mTimerDisposable?.dispose()
        mTimerDisposable = null
    }

    /**
     * Started only when the room socket fails, so the queue count is still refreshed by polling
     * every two seconds. Calling it again replaces the running subscription instead of adding a
     * second one.
     */
    private fun startRequestEnterNotificationTimer() {
        stopRequestEnterNotificationTimer()
        mRequestEnterNotificationDisposable = Observable.interval(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requestEnterNotification()
            }
    }

    private fun stopRequestEnterNotificationTimer() {
        mRequestEnterNotificationDisposable?.dispose()
        mRequestEnterNotificationDisposable = null
    }

    override fun setFromInquiryQueue(isFromInquiryQueue: Boolean) {
        this.mIsFromInquiryQueue = isFromInquiryQueue
    }

    override fun queue(pharmacistId: Int) {
        // Without a cached pharmacy no request is made; a missing clerk is sent as clerkId 0.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerk = CacheUtil.getClerk()
        val clerkId = if (clerk == null) 0 else clerk.clerkId
        subscribe(
            createApi(ApiService::class.java).consultQueue(pharmacistId, pharmacy.pharmacyId, clerkId),
            object : BaseObserver<ConsultQueue>() {
                override fun onSuccess(data: ConsultQueue?) {
                    if (data != null) {
                        val queue = data.queue
                        if (queue != null) {
                            mQueueId = queue.id
                            mPharmacistId = queue.pharmacistId
                        }
                        // The view receives waiting and in-consultation counts added together,
                        // e.g. queueCount 3 and inquiryCount 1 show 4.
                        view?.updateQueueCount(data.queueCount + data.inquiryCount)
                    } else {
                        showToast("获取排队信息失败")
                        mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                        view?.exitQueue()
                    }
                }

                override fun onFailure(response: BaseResponse<ConsultQueue>) {
                    when (response.code) {
                        // Code 1 with inquiryType 2 goes straight to the text inquiry screen and
                        // skips the base failure handling. Any other inquiryType falls back to
                        // fetching the inquiry state.
                        1 -> {
                            if (response.data?.inquiryType == 2) {
                                view?.showTextInquiry()
                            } else {
                                super.onFailure(response)
                                requestInquiryState()
                            }
                        }
                        2 -> {
                            // Code 2 still carries usable queue data, so ids and count are taken
                            // from the error body as on success. The pharmacist profile is loaded
                            // only for a positive id.
                            if (!mIsFromInquiryQueue) {
                                super.onFailure(response)
                            }
                            response.data?.let { data ->
                                val queue = data.queue
                                if (queue != null) {
                                    mQueueId = queue.id
                                    mPharmacistId = queue.pharmacistId
                                    if (mPharmacistId > 0) {
                                        requestPharmacistInfo(mPharmacistId)
                                    }
                                }
                                view?.updateQueueCount(data.queueCount + data.inquiryCount)
                            }
                        }
                        3 -> {
                            super.onFailure(response)
                            requestInquiryState()
                        }
                        6 -> {
                            super.onFailure(response)
                            mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                            view?.gotoQueueActivity(refresh = true)
                        }
                        7 -> {
                            super.onFailure(response)
                            mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                            view?.gotoQueueActivity(refresh = true)
                        }
                        5 -> {
                            super.onFailure(response)
                            // -2 is passed to the view as the count for code 5 instead of a real
                            // sum.
                            view?.updateQueueCount(-2)
                        }
                        // Codes 10 and 11 open the unable-to-inquire screen from the current
                        // activity without calling the base failure handling.
                        10,
                        11 -> {
                            InquiryUnableActivity.launch(App.getAct())
                        }
                        else -> {
                            // Unlisted codes leave the queue; if no ids were stored yet,
                            // cancelQueue() just exits the view.
                            super.onFailure(response)
                            cancelQueue()
                        }
                    }
                }
            }
        )
    }

    override fun cancelQueue() {
        val queueId = mQueueId
        val pharmacistId = mPharmacistId
        // With no known queue there is nothing to cancel on the server, so the view exits without
        // a request.
        if (queueId == 0 || pharmacistId == 0) {
            view?.exitQueue()
            return
        }
        subscribe(createApi(ApiService::class.java).cancelConsultQueue(queueId, pharmacistId),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    showToast("取消排队成功")
                    mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                    view?.exitQueue()
                }

                override fun onFailure(response: BaseResponse<Any>) {
                    // Code 4 tears down timers and sockets through kickOut() but does not call
                    // exitQueue(); other failures still close the kick-out socket and exit.
                    if (response.code == 4) {
                        kickOut()
                    } else {
                        showToast("取消排队失败")
                        mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                        view?.exitQueue()
                    }
                }
            }
        )
    }

    /* 创建排队房间推送连接 */
    private fun createWebSocketRoom() {
        // The socket path uses the clerk id when a clerk is cached, otherwise the pharmacy id,
        // e.g. clerk 12 gives "/5/12". queue() sends 0 for a missing clerk instead.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerk = CacheUtil.getClerk()
        val clerkId = if (clerk == null) null else clerk.clerkId
        mWebSocketRoom = SocketClient.create("/${SOCKET_ROOM}/${clerkId ?: pharmacy.pharmacyId}", object : WsListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {
                    // Each message is parsed twice: first as the generic WsData to read its type,
                    // then as WsRoom only when the type is SOCKET_ROOM.
                    val data = Gson().fromJson(text, WsData::class.java)
                    if (data.type == SOCKET_ROOM) {
                        val room = Gson().fromJson(text, WsRoom::class.java)
                        val queueCount = room.queue.queueCount
                        // Every count except Int.MIN_VALUE passes, including -1, so the view sees
                        // a -1 room update before the state request is made.
                        if (queueCount > Int.MIN_VALUE) {
                            view?.onMsgRoom(room)
                        }
                        if (queueCount == -1) {
                            requestInquiryState()
                        }
                    }
                    Logger.json(text)
                } catch (e: JsonSyntaxException) {
                    Logger.d(text)
                }
            }

            // Polling replaces the pushed updates once the room connection fails.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                startRequestEnterNotificationTimer() // 连接失败则每两秒轮询一次进入通知接口
            }
        }.setTag("WS($SOCKET_ROOM) Room"))
        mWebSocketRoom?.request()
    }

    /* 创建被踢推送连接 */
    private fun createWebSocketKickOut() {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerk = CacheUtil.getClerk()
        val clerkId = if (clerk == null) null else clerk.clerkId
        // Uses the same clerk-or-pharmacy path rule with segment 7. Each message that parses as
        // WsKickOut is handed to the view with no type check.
        mWebSocketKickOut = SocketClient.create("/${SOCKET_KICK_OUT}/${clerkId ?: pharmacy.pharmacyId}", object : WsListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {
                    val kickout = Gson().fromJson(text, WsKickOut::class.java)
                    view?.onMsgKickOut(kickout)

                    Logger.json(text)
                } catch (e: JsonSyntaxException) {
                    Logger.d(text)
                }
            }
        }.setTag("WS($SOCKET_KICK_OUT) KickOut"))
        mWebSocketKickOut?.request()
    }

    /**
     * A null profile leaves the view unchanged; only code 4 is handled on failure, other codes are
     * ignored.
     */
    override fun requestPharmacistInfo(pharmacistId: Int) {
        subscribe(createApi(ApiService::class.java).requestPharmacistInfo(pharmacistId),
            object : BaseObserver<Pharmacist>() {
                override fun onSuccess(data: Pharmacist?) {
                    if (data != null) {
                        view?.updatePharmacistInfo(data)
                    }
                }

                override fun onFailure(response: BaseResponse<Pharmacist>) {
                    if (response.code == 4) {
                        kickOut()
                    }
                }
            }
        )
    }

    private fun requestEnterNotification() {
        val queueId = mQueueId
        val pharmacistId = mPharmacistId
        // Polling ticks are silent no-ops until queue() has stored both ids.
        if (queueId == 0 || pharmacistId == 0) {
            return
        }
        subscribe(createApi(ApiService::class.java).requestConsultEnterNotification(queueId, pharmacistId),
            object : BaseObserver<ConsultQueue>() {
                override fun onSuccess(data: ConsultQueue?) {
                    data?.let {
                        view?.updateQueueCount(data.queueCount + data.inquiryCount)
                        // The count is pushed to the view first, so with queueCount -1 and
                        // inquiryCount 0 the view gets -1 and then the inquiry state is fetched.
                        if (data.queueCount == -1) {
                            requestInquiryState()
                        }
                    }
                }

                override fun onFailure(response: BaseResponse<ConsultQueue>) {
                    if (response.code == 4) {
                        kickOut()
                    }
                }
            }
        )
    }

    private fun requestInquiryState() {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerk = CacheUtil.getClerk()
        val clerkId = if (clerk == null) 0 else clerk.clerkId
        subscribe(createApi(ApiService::class.java).requestInquiryState(pharmacy.pharmacyId, clerkId),
            object : BaseObserver<InquiryState>() {
                override fun onSuccess(data: InquiryState?) {
                    if (data != null) {
                        // The kick-out socket is closed before navigating, but only for a non-null
                        // result. A null result changes nothing.
                        mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                        when (data.type) {
                            1 -> {
                                view?.gotoChatActivity(data)
                            }
                            2 -> {
                                view?.gotoConsultChatActivity(data)
                            }
                            else -> {
                                showToast("获取诊室信息异常")
                                view?.exitQueue()
                            }
                        }
                    }
                }

                override fun onFailure(response: BaseResponse<InquiryState>) {
                    if (response.code == 4) {
                        kickOut()
                    }
                }
            }
        )
    }
}
