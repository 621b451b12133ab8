/*
 * Runs the waiting screen for a video inquiry. queue() submits the inquiry and records the queue
 * id, and the presenter then keeps the view updated until the queue ends or is left. Attaching the
 * view starts a one-second elapsed-time ticker, an 8-second queue-position poll and three web
 * sockets keyed by clerk id (or pharmacy id) that push physician assignment, room state and
 * kick-out messages. Losing the physician socket falls back to a 2-second assignment poll. A queue
 * count of -1 from a room push or the poll leads to requestInquiryState(), which routes the view
 * to a chat screen; detachView() and kickOut() tear down every timer and socket.
 */
package com.syvolio.telemedicine.ui.inquiry

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.Queue
import com.syvolio.telemedicine.data.bean.QueueSchedule
import com.syvolio.telemedicine.data.bean.WsData
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.bean.WsPhysician
import com.syvolio.telemedicine.data.bean.WsRoom
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.socket.SocketClient
import com.syvolio.telemedicine.data.socket.WsListener
import com.syvolio.telemedicine.data.source.InquiryRepository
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

class QueuePresenter : BasePresenter<QueueContract.View>(), QueueContract.Presenter {

    companion object{
        /**
         * Each socket id is also the first path segment of its socket URL. The physician and room
         * sockets only act on messages whose type field equals their own id.
         */
        const val SOCKET_PHYSICIAN = 4 //分配接诊医生通知
        const val SOCKET_ROOM = 5 //房间状态推送
        const val SOCKET_KICK_OUT = 7 //踢出

        /**
         * Sent through WebSocket.close(): detachView() and the various exit paths use the normal
         * code, and kickOut() uses the other one.
         */
        const val CLOSE_REASON_NORMAL = 1000 //正常关闭
        const val CLOSE_REASON_KICK_OUT = 1001 //被踢出
    }

    /**
     * These stay null when no pharmacy is cached, because the create methods return early, so
     * every use goes through ?. calls.
     */
    private var mWebSocketPhysician: WebSocket? = null
    private var mWebSocketRoom: WebSocket? = null
    private var mWebSocketKickOut: WebSocket? = null
    /**
     * 0 means no queue is known yet. It is set by a successful queue() or by failure codes 2 and
     * 8. Both polls and cancelQueue() treat 0 as nothing to act on.
     */
    private var mQueueId: Int = 0
    private var mTimerDisposable: Disposable? = null
    private var mRequestAssignPhysicianDisposable: Disposable? = null
    private var mRequestEnterNotificationDisposable: Disposable? = null
    private var mInquiryRepository : InquiryRepository = InquiryRepository
    //是否为从排队入口进入
    private var mIsFromConsultQueue: Boolean = false
    //excellentText上场时间
    private var mTextTime = -1

    /**
     * super.attachView() runs first so that view is set before any tick or socket callback reads
     * it. queue() is not called here, so the 8-second poll stays idle until a queue id arrives.
     */
    override fun attachView(view: QueueContract.View) {
        super.attachView(view)
        startTimer()
        createWebSocketPhysician()
        createWebSocketRoom()
        createWebSocketKickOut()
        startRequestEnterNotificationTimer()
    }

    /**
     * Stops the assign-physician poll as well, even though only a physician-socket failure starts
     * it; stopping an idle timer is harmless because the stop methods are null-safe.
     */
    override fun detachView() {
        super.detachView()
        stopTimer()
        stopRequestAssignPhysicianTimer()
        stopRequestEnterNotificationTimer()
        mWebSocketPhysician?.close(CLOSE_REASON_NORMAL, "正常关闭")
        mWebSocketRoom?.close(CLOSE_REASON_NORMAL, "正常关闭")
        mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
    }

    /**
     * Same teardown as detachView() but with the kick-out close code, and it leaves the view
     * attached without notifying it. Every request here calls it when the server answers with code
     * 4.
     */
    override fun kickOut() {
        stopTimer()
        stopRequestAssignPhysicianTimer()
        stopRequestEnterNotificationTimer()
        mWebSocketPhysician?.close(CLOSE_REASON_KICK_OUT, "被踢出")
        mWebSocketRoom?.close(CLOSE_REASON_KICK_OUT, "被踢出")
        mWebSocketKickOut?.close(CLOSE_REASON_KICK_OUT, "被踢出")
    }

    private fun startTimer() {
        // Stopping first guarantees that a repeated start never leaves two subscriptions ticking.
        stopTimer()
        // interval emits 0, 1, 2… with the first value arriving after one second, so the tick is
        // seconds elapsed minus one. For example, 61 s after attach the tick is 60, and
        // formatTime2 receives 60.
        mTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The excellent flag is read from the repository on every tick, so a code-8
                    // response that saves it takes effect on the next tick. With mTextTime = 30,
                    // ticks 0–29 skip updateExcellentText and every tick from 30 calls it. While
                    // mTextTime is still -1, every tick passes.
                    if (mInquiryRepository.getExcellentInquiry() && it >= mTextTime){
                        view?.updateExcellentText()
                    }
                    view?.updateTimer(TimeUtil.formatTime2(it.toInt()))
                }
    }

    private fun stopTimer() {
        mTimerDisposable?.dispose()
        mTimerDisposable = null
    }

    private fun startRequestAssignPhysicianTimer() {
        stopRequestAssignPhysicianTimer()
        // Only the physician socket's onFailure starts this poll, and requestAssignPhysician()
        // stops it once a physician is assigned.
        mRequestAssignPhysicianDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requestAssignPhysician() }
    }

    private fun stopRequestAssignPhysicianTimer() {
        mRequestAssignPhysicianDisposable?.dispose()
        mRequestAssignPhysicianDisposable = null
    }

    private fun startRequestEnterNotificationTimer() {
        stopRequestEnterNotificationTimer()
        // The first request fires 8 s after attach and then every 8 s until detach or kick-out.
        mRequestEnterNotificationDisposable = Observable.interval(8, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requestEnterNotification() }
    }

    private fun stopRequestEnterNotificationTimer() {
        mRequestEnterNotificationDisposable?.dispose()
        mRequestEnterNotificationDisposable = null
    }

    override fun setFromConsultQueue(isFromConsultQueue: Boolean) {
        mIsFromConsultQueue = isFromConsultQueue
    }

    override fun queue() {
        // Without a cached pharmacy nothing is sent and the view gets no callback.
        CacheUtil.pharmacy ?: return
        val params = InquiryParamsHelper.createVideoInquiryParams()
        val jsonObject = Gson().toJsonTree(params).asJsonObject
        val api = createApi(ApiService::class.java)
        subscribe(api.queueAndSubmit(jsonObject), object : BaseObserver<Queue>() {
            override fun onSuccess(data: Queue?) {
                // A success without data is treated as fatal. Only the kick-out socket is closed
                // here; the other sockets close in detachView().
                if (data != null) {
                    //1.正常排队到数据
                    mQueueId = data.id
                    mTextTime = data.textTime
                    view?.updateQueueCount(data.waitCount)
                } else {
                    showToast("获取排队信息失败")
                    mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                    view?.exitQueue()
                }
            }

            override fun onFailure(response: BaseResponse<Queue>) {
                // Most codes call super.onFailure for BaseObserver's default handling. Codes 2 and
                // 8 skip it when entered from the consult queue, and codes 3 (text inquiry only),
                // 9, 10 and 11 never call it.
                when (response.code) {
                    1 -> {
                        super.onFailure(response)
                        requestInquiryState()
                    }
                    // The failure body still carries a Queue. Its id is adopted so that the polls
                    // and cancelQueue() work, and any physician already named is fetched at once.
                    // Unlike code 8, mTextTime is left unchanged.
                    2 -> {
                        if (!mIsFromConsultQueue) {
                            super.onFailure(response)
                        }
                        // If the body is empty, mQueueId stays as it was, so with a fresh
                        // presenter the polls keep skipping.
                        val data = response.data ?: return
                        mQueueId = data.id
                        if (data.physicianId > 0) {
                            requestPhysicianInfo(data.physicianId)
                        }
                        view?.updateQueueCount(data.waitCount)
                    }
                    3 -> {
                        val data = response.data
                        if (data != null && data.inquiryType == 2) {
                            //图文问诊
                            view?.showTextInquiry()
                        } else{
                            super.onFailure(response)
                            requestInquiryState()
                        }
                    }
                    5 -> {
                        super.onFailure(response)
                        // -2 is passed to the view as a queue count; the view decides how to show
                        // it.
                        view?.updateQueueCount(-2)
                    }
                    6 -> {
                        super.onFailure(response)
                        mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                        // If the body has no data, pharmacist id 0 is passed.
                        view?.gotoConsultQueueActivity(response.data?.pharmacistId ?: 0, true)
                    }
                    8 -> {
                        //优诊
                        mInquiryRepository.saveExcellentInquiry(true)
                        if (!mIsFromConsultQueue) {
                            super.onFailure(response)
                        }
                        val data = response.data ?: return
                        mQueueId = data.id
                        mTextTime = data.textTime
                        if (data.physicianId > 0) {
                            requestPhysicianInfo(data.physicianId)
                        }
                        view?.updateQueueCount(data.waitCount)
                    }
                    9 -> {
                        // Shows the server message when present, otherwise the built-in fallback
                        // text.
                        view?.updateTextByErrorMsg(response.message ?: "当前没有符合条件的医生接诊，建议您8:00-22:00再试")
                    }
                    10 -> {
                        // Codes 10 and 11 open the same screen on the current activity without
                        // calling super.onFailure or exiting the queue here.
                        InquiryUnableActivity.launch(App.getAct())
                    }
                    11 -> {
                        InquiryUnableActivity.launch(App.getAct())
                    }
                    else -> {
                        super.onFailure(response)
                        // When no queue id has been recorded, cancelQueue() only exits the view.
                        cancelQueue()
                    }
                }
            }
        })
    }

    override fun cancelQueue() {
        val pharmacyData = CacheUtil.pharmacy
        // With no pharmacy or queue id, nothing exists to cancel on the server, so the view just
        // exits.
        if (pharmacyData == null || mQueueId == 0) {
            view?.exitQueue()
            return
        }
        val pharmacyId = pharmacyData.pharmacyId
        val api = createApi(ApiService::class.java)
        subscribe(api.cancelQueue(pharmacyId, mQueueId), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?) {
                showToast("取消排队成功")
                mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                view?.exitQueue()
            }

            //失败也退出
            override fun onFailure(response: BaseResponse<Any>) {
                // Code 4 is the only failure that does not exit the view; it tears down through
                // kickOut() instead.
                if (response.code == 4) {
                    kickOut()
                } else {
                    showToast("取消排队失败")
                    mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                    view?.exitQueue()
                }
            }
        })
    }

    //收到分配接诊医生通知
    private fun createWebSocketPhysician() {
        val pharmacyData = CacheUtil.pharmacy ?: return
        // Falls back to the pharmacy id when no clerk is cached, whereas requestInquiryState()
        // falls back to 0.
        val clerkId: Int = CacheUtil.clerk?.clerkId ?: pharmacyData.pharmacyId
        // With clerk id 17 the path is "/4/17"; the room and kick-out sockets build "/5/17" and
        // "/7/17" the same way.
        mWebSocketPhysician = SocketClient.create(
                "/" + SOCKET_PHYSICIAN + "/" + clerkId, object : WsListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {
                    // Parsed twice: first as WsData to read type, then as the full bean. Malformed
                    // JSON is caught and logged raw instead of crashing the listener.
                    val wsData = Gson().fromJson(text, WsData::class.java)
                    if (wsData.type == SOCKET_PHYSICIAN) {
                        val wsPhysician = Gson().fromJson(text, WsPhysician::class.java)
                        requestPhysicianInfo(wsPhysician.physicianId)
                    }
                    // Valid JSON of any other type is only logged.
                    Logger.json(text)
                } catch (e: JsonSyntaxException) {
                    Logger.d(text)
                }
            }

            //socket连接断开，开始轮询分配
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                // Losing the physician socket switches to polling every 2 s. The poll stops once a
                // schedule with a physician comes back.
                startRequestAssignPhysicianTimer()
            }
        }.setTag("WS($SOCKET_PHYSICIAN) Physician"))
        mWebSocketPhysician?.request()
    }

    //房间状态推送
    private fun createWebSocketRoom() {
        val pharmacyData = CacheUtil.pharmacy ?: return
        val clerkId: Int = CacheUtil.clerk?.clerkId ?: pharmacyData.pharmacyId
        mWebSocketRoom = SocketClient.create(
                "/" + SOCKET_ROOM + "/" + clerkId, object : WsListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {
                    val wsData = Gson().fromJson(text, WsData::class.java)
                    if (wsData.type == SOCKET_ROOM) {
                        val wsRoom = Gson().fromJson(text, WsRoom::class.java)
                        val queue = wsRoom.queue
                        // Every int except Integer.MIN_VALUE passes, so a count of -1 also reaches
                        // onMsgRoom before the end-of-queue check below.
                        if (queue.queueCount > Integer.MIN_VALUE) {
                            view?.onMsgRoom(wsRoom)
                            // physicianId arrives as a string; text that is not a number becomes
                            // 0, and no fetch is made.
                            val physicianId = (queue.physicianId).toIntOrNull() ?: 0
                            if (physicianId > 0) {
                                //更新接诊医生信息
                                requestPhysicianInfo(physicianId)
                            }
                        }
                        if (queue.queueCount == -1) {
                            //排队结束
                            requestInquiryState()
                        }
                    }
                    Logger.json(text)
                } catch (e: JsonSyntaxException) {
                    Logger.d(text)
                }
            }
        }.setTag("WS($SOCKET_ROOM) Room"))
        mWebSocketRoom?.request()
    }

    //收到踢出通知
    private fun createWebSocketKickOut() {
        val pharmacyData = CacheUtil.pharmacy ?: return
        val clerkId: Int = CacheUtil.clerk?.clerkId ?: pharmacyData.pharmacyId
        mWebSocketKickOut = SocketClient.create(
                "/" + SOCKET_KICK_OUT + "/" + clerkId, object : WsListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {
                    // No type check here: any valid JSON is handed to the view as a kick-out, and
                    // the view decides what follows. The presenter does not call kickOut() itself.
                    val wsKickOut = Gson().fromJson(text, WsKickOut::class.java)
                    view?.onMsgKickOut(wsKickOut)
                    Logger.json(text)
                } catch (e: JsonSyntaxException) {
                    Logger.d(text)
                }
            }
        }.setTag("WS($SOCKET_KICK_OUT) KickOut"))
        mWebSocketKickOut?.request()
    }

    //获取医生信息
    override fun requestPhysicianInfo(physicianId: Int) {
        val pharmacyData = CacheUtil.pharmacy ?: return
        val api = createApi(ApiService::class.java)
        // Looked up by pharmacy id and physician id. Only the first entry of a non-empty list
        // reaches the view, and an empty list is ignored.
        subscribe(api.requestPhysicianInfo(pharmacyData.pharmacyId, physicianId), object : BaseObserver<List<Physician>>() {
            override fun onSuccess(data: List<Physician>?) {
                if (data != null && data.isNotEmpty()) {
                    view?.updatePhysicianInfo(data.first())
                }
            }

            override fun onFailure(response: BaseResponse<List<Physician>>) {
                if (response.code == 4) {
                    kickOut()
                }
            }
        })
    }

    //分配接诊医生
    private fun requestAssignPhysician() {
        // Runs every 2 s from the poll but makes no request until a queue id is known.
        if (mQueueId == 0) return
        val api = createApi(ApiService::class.java)
        subscribe(api.requestAssignPhysician(mQueueId), object : BaseObserver<QueueSchedule>() {
            override fun onSuccess(data: QueueSchedule?) {
                if (data != null && data.physicianId > 0) {
                    // A physicianId of 0 or less means no physician is assigned yet, so polling
                    // goes on. Polling stops after the first schedule with a physician.
                    requestPhysicianInfo(data.physicianId)
                    stopRequestAssignPhysicianTimer()
                }
            }

            override fun onFailure(response: BaseResponse<QueueSchedule>) {
                if (response.code == 4) {
                    kickOut()
                }
            }
        })
    }

    private fun requestEnterNotification() {
        // Same guard as the assignment poll: ticks before queue() succeeds cost no request.
        if (mQueueId == 0) return
        val api = createApi(ApiService::class.java)
        subscribe(api.requestEnterNotification(mQueueId), object : BaseObserver<QueueSchedule>() {
            override fun onSuccess(data: QueueSchedule?) {
                if (data != null) {
                    // The count is forwarded as is, including -1, before the end-of-queue check.
                    view?.updateQueueCount(data.queueCount)
                    if (data.queueCount == -1){
                        //排队结束
                        requestInquiryState()
                    }
                }
            }

            override fun onFailure(response: BaseResponse<QueueSchedule>) {
                if (response.code == 4) {
                    kickOut()
                }
            }
        })
    }

    //更新会话进行状态
    private fun requestInquiryState() {
        val pharmacyData = CacheUtil.pharmacy ?: return
        // Uses 0 when no clerk is cached, unlike the socket paths, which use the pharmacy id.
        val clerkId: Int = CacheUtil.clerk?.clerkId ?: 0
        subscribe(
                createApi(ApiService::class.java).requestInquiryState(pharmacyData.pharmacyId, clerkId),
                object : BaseObserver<InquiryState>() {
                    override fun onSuccess(data: InquiryState?) {
                        data ?: return
                        // Any non-null state closes the kick-out socket before routing, including
                        // the unknown-type branch that exits.
                        mWebSocketKickOut?.close(CLOSE_REASON_NORMAL, "正常关闭")
                        // Type 1 opens the chat screen and type 2 the consult chat; any other
                        // value shows a toast and exits the queue.
                        when (data.type) {
                            1 -> view?.gotoChatActivity(data)
                            2 -> view?.gotoConsultChatActivity(data)
                            else -> {
                                showToast("获取诊室信息异常")
                                view?.exitQueue()
                            }
                        }
                    }

                    override fun onFailure(response: BaseResponse<InquiryState>) {
                        if (response.code == 4) {
                            kickOut()
                        }
                    }
                })
    }
}
