/*
 * Drives a text consultation screen. It starts or resumes an inquiry through ApiService, logs into
 * NetEase IM (NIMSDK) to exchange messages with the assigned physician, and builds local-only tip
 * and card messages that it pushes to the view. initInquiryState resumes an existing inquiry.
 * startInquiry creates a new one and plays a timed welcome sequence, which then either opens the
 * live chat or, for smart inquiries, runs a scripted physician exchange. The shared mInquiryState
 * gates sending and polling, and stopChat and kickOut both clear it. A kick-out websocket opened
 * on attach and any API response code of 4 both lead to kickOut.
 */
package com.syvolio.telemedicine.ui.inquiry.text

import android.graphics.Bitmap

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.NIM
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.socket.SocketClient
import com.syvolio.telemedicine.data.socket.WsListener
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.manager.TrackingMgr
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.WebSocket

import okio.BufferedSink

import timber.log.Timber

/**
 * Besides the view callbacks, holds NIM observers, a polling Timer and a websocket, so detachView
 * must run to release them.
 */
class TextChatPresenter : BasePresenter<TextChatContract.View>(), TextChatContract.Presenter {

    /**
     * SOCKET_KICK_OUT is used as the first path segment of the kick-out websocket URL and in its
     * log tag.
     */
    companion object {
        // 被踢出通道
        const val SOCKET_KICK_OUT = 7
    }

    // 云信消息接收监听
    private val mIncomingMessageObserver = object : Observer<List<IMMessage>> {
        // Messages pass through filterMessages before display, so items older than the inquiry
        // start and items whose remote "text" extension marks a revoke never reach the view.
        override fun onEvent(messages: List<IMMessage>) {
            val newMessages = filterMessages(messages)
            Timber.i("监听【消息接收】接收 ${messages.size} 条，筛选后 ${newMessages.size} 条")
            view?.showNewMessages(newMessages)
        }
    }

    // 撤回消息监听
    private val revokeMessageObserver = object : Observer<RevokeMsgNotification> {
        override fun onEvent(notification: RevokeMsgNotification) {
            // Hands the revoked message itself to the view, which is left to remove or replace it.
            view?.revokeMessage(notification.message)
        }
    }

    /**
     * Opened in attachView and closed with code 1000 on normal exit or 1001 on kick-out.
     */
    private var mWebSocketKickOut: WebSocket? = null
    /**
     * The current inquiry. It is null until initInquiryState or a successful startInquiry, and is
     * reset to null by stopChat and kickOut. Polling and sending check it first and do nothing
     * without it.
     */
    private var mInquiryState: TextInquiryState? = null
    /**
     * A fresh Timer is created on every start, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    private var mRequestInquiryStateTimer: Timer? = null
    private var mRequestInquiryStateTimerTask: TimerTask? = null
    /**
     * Kept so that a repeated showInitMessage or detachView can cancel the pending welcome
     * sequence.
     */
    private var mInitMessageDisposable: Disposable? = null

    override fun attachView(view: TextChatContract.View) {
        super.attachView(view)
        // The kick-out socket is opened here, before any inquiry exists, so kick-out notices reach
        // the view on every screen state.
        createWebSocketKickOut()
    }

    override fun detachView() {
        super.detachView()
        // Cancelled before stopChat so a pending welcome step cannot call startChat after
        // teardown.
        mInitMessageDisposable?.dispose()
        stopChat()
    }

    /**
     * Resume path for an inquiry that already exists. State is stored before startChat so the
     * first poll tick, which fires immediately, has an inquiryId to query.
     */
    override fun initInquiryState(inquiryState: TextInquiryState) {
        mInquiryState = inquiryState
        requestPhysicianInfo(inquiryState.physicianId)
        startChat()
        queryNimMessageHistory(inquiryState)
    }

    /**
     * 查询云信消息历史
     */
    private fun queryNimMessageHistory(inquiryState: TextInquiryState) {
        // An empty message at the inquiry start time serves as the anchor. With QUERY_NEW, history
        // is fetched forward from startTime up to now, at most 100 messages.
        val anchor = MessageBuilder.createEmptyMessage(
            inquiryState.physicianAccount, SessionTypeEnum.P2P, inquiryState.startTime
        )
        NIMSDK.getMsgService()
            .pullMessageHistoryEx(anchor, System.currentTimeMillis(), 100, QueryDirectionEnum.QUERY_NEW, false)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>?) {
                    param?.let {
                        it.forEach { message ->
                            message.remoteExtension?.let { map ->
                                if (map.containsKey("text")) {
                                    // Revoked entries are kept but relabelled with localExtension
                                    // type 1, the same shape createSystemMessage uses, so they
                                    // render as a tip instead of the original text.
                                    val text = map.getValue("text") as String
                                    if ("撤回消息" in text) {
                                        message.localExtension = mapOf("type" to 1, "content" to "医生撤回了一条消息")
                                    }
                                }
                            }
                        }
                        // Failures in onFailed and onException are ignored, so the chat simply
                        // starts with no history.
                        view?.showNewMessages(it)
                    }
                }

                override fun onFailed(code: Int) {}

                override fun onException(exception: Throwable?) {}
            })
    }

    /**
     * 问诊
     */
    override fun startInquiry() {
        // A new inquiry needs at least one medicine in the cart.
        if (InquiryRepository.getMedicines().isEmpty()) {
            showToast(R.string.medicine_cart_cant_skip_hint)
            return
        }
        // Request parameters are built by InquiryParamsHelper and converted to a JsonObject body.
        val jsonParams = Gson().toJsonTree(InquiryParamsHelper.createTextInquiryParams()).asJsonObject
        subscribe(createApi(ApiService::class.java).createTextInquiry(jsonParams), object : BaseObserver<TextInquiryState>() {
            override fun onSuccess(data: TextInquiryState?) {
                if (data == null) {
                    createSystemMessage("问诊未接通，请取消后重试")
                } else {
                    // State is stored before showInitMessage because the scripted smart flow calls
                    // sendTextMessage, which needs mInquiryState.
                    mInquiryState = data
                    view?.refreshPhysicianInfo(Physician().apply {
                        id = data.physicianId
                        avatar = data.physicianAvatar ?: ""
                        name = data.physicianName
                    })
                    showInitMessage(data)
                }
            }

            override fun onFailure(response: BaseResponse<TextInquiryState>) {
                // Code 4 from the server is treated everywhere in this class as a forced logout
                // and goes to kickOut.
                if (response.code == 4) {
                    kickOut()
                } else {
                    createSystemMessage(response.message.toString())
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                createSystemMessage("网络异常，请取消后重试")
            }
        })
    }

    /**
     * Timeline: 1 s, welcome text; another 1 s, patient info card; then either the simulated
     * exchange or the live chat. Disposing the previous subscription restarts the timeline instead
     * of running two in parallel.
     */
    private fun showInitMessage(inquiryState: TextInquiryState) {
        mInitMessageDisposable?.dispose()
        mInitMessageDisposable = Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                createWelcomeMessage(inquiryState.physicianName)
                Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe {
                createPatientInfoCard()
                if (inquiryState.isSmart) { // 智能问诊模拟接单
                    // For smart inquiries startChat is never called here, so no NIM login, polling
                    // or incoming observer is set up.
                    simulateInquiry(inquiryState.inquiryId, inquiryState.physicianId)
                } else {
                    startChat()
                }
            }
    }

    /**
     * 模拟接单
     */
    private fun simulateInquiry(inquiryId: Int, physicianId: Int) {
        // Timeline: 2 s, first physician text; 5 s, second text; a random 5–9 s, because
        // nextInt(5) gives 0–4 and 5L is added; then completeInquiry. That is 12–16 s before the
        // request goes out.
        val completableSource = Observable.timer(2, TimeUnit.SECONDS)
            .flatMap {
                // sender 1 makes sendTextMessage save the text on the server and show it as
                // incoming, without sending it through NIM.
                sendTextMessage("您好，若确认信息无误，药品均使用过，" +
                        "我将根据您提交的复诊资料开具处方，请稍候……", 1)
                Observable.timer(5, TimeUnit.SECONDS)
            }
            .flatMap {
                sendTextMessage("正在开具处方，请耐心等待", 1)
                Observable.timer(Random().nextInt(5) + 5L, TimeUnit.SECONDS)
            }
            .flatMap {
                createApi(ApiService::class.java).completeInquiry(inquiryId, physicianId)
            }
        subscribe(completableSource, object : BaseObserver<Unit>() {
            override fun onSuccess(data: Unit?) {
                sendTextMessage("处方已开好，请注意查收；请在医生的指导下使用药品，用药期间，" +
                        "忌辛辣刺激性食物及饮品，注意观察病情，若用药3-5天无明显好转，请及时就医。" +
                        "祝您身体健康！生活愉快！", 1)
                // The closing text and the finish sequence appear only after the server confirms
                // completion.
                showFinishMessage()
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                if (response.code == 4) {
                    kickOut()
                } else {
                    createSystemMessage("请求异常，处方开具失败，请取消后重试")
                    // Failures are reported to TrackingMgr with pharmacy, physician and inquiry
                    // ids, along with the server message or the exception message.
                    TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.QUICK_CHAT_FAIL,
                        "后台返回：${response.message}", CacheUtil.getPharmacy()?.pharmacyId, physicianId, inquiryId)
                }
            }

            override fun onError(e: Throwable) {
                view?.dismissLoading()
                createSystemMessage("网络异常，处方开具失败，请取消后重试")
                TrackingMgr.smartVideoError(TrackingMgr.SmartVideoError.QUICK_CHAT_FAIL,
                    "网络错误：${e.message}", CacheUtil.getPharmacy()?.pharmacyId, physicianId, inquiryId)
            }
        })
    }

    /**
     * Shows the finish card after 1 s, then an "ended" tip after another second. This subscription
     * is not stored, so detachView does not cancel it.
     */
    private fun showFinishMessage() {
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                createInquiryFinishCard()
                Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
            .subscribe { createSystemMessage("问诊已结束") }
    }

    /**
     * 退出问诊
     */
    override fun exitInquiry() {
        // With an active inquiry the server is told to cancel first. Without one, the socket is
        // closed and the screen leaves at once.
        mInquiryState?.let {
            cancelTextInquiry(it.inquiryId)
        } ?: run {
            mWebSocketKickOut?.close(1000, "正常关闭")
            view?.goBackMainActivity()
        }
    }

    /**
     * Apart from code 4, every outcome (success, other failure, network error) closes the socket
     * and leaves the screen, so the user is never stuck on a failed cancel.
     */
    private fun cancelTextInquiry(inquiryId: Int) {
        subscribe(createApi(ApiService::class.java).cancelTextInquiry(inquiryId), object : BaseObserver<Unit>() {
            override fun onSuccess(data: Unit?) {
                mWebSocketKickOut?.close(1000, "正常关闭")
                view?.goBackMainActivity()
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                if (response.code == 4) {
                    kickOut()
                } else {
                    super.onFailure(response)
                    mWebSocketKickOut?.close(1000, "正常关闭")
                    view?.goBackMainActivity()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mWebSocketKickOut?.close(1000, "正常关闭")
                view?.goBackMainActivity()
            }
        })
    }

    /**
     * Login, polling and both NIM observers are started together, and stopChat and kickOut undo
     * the same set.
     */
    private fun startChat() {
        login()
        startRequestInquiryStateTimer()
        registerIncomingMessageObserver(true)
        revokeMessageObserver(true)
        view?.showMessageInputView()
    }

    /**
     * Resetting mInquiryState last makes any later poll tick or send return early.
     */
    private fun stopChat() {
        logout()
        mWebSocketKickOut?.close(1000, "正常关闭")
        stopRequestInquiryStateTimer()
        registerIncomingMessageObserver(false)
        revokeMessageObserver(false)
        view?.hideMessageInputView()
        mInquiryState = null
    }

    /**
     * Without a cached pharmacy no socket is created. The path uses the clerk id when a clerk is
     * cached and falls back to the pharmacy id.
     */
    private fun createWebSocketKickOut() {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        mWebSocketKickOut = SocketClient.create("/$SOCKET_KICK_OUT/${CacheUtil.getClerk()?.clerkId ?: pharmacy.pharmacyId}",
            object : WsListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    try {
                        // Text that parses as WsKickOut goes to the view. Text that is not valid
                        // JSON is only logged.
                        val wsKickOut = Gson().fromJson(text, WsKickOut::class.java)
                        view?.onMsgKickOut(wsKickOut)
                        Logger.json(text)
                    } catch (e: JsonSyntaxException) {
                        Logger.d(text)
                    }
                }
            }.setTag("WS($SOCKET_KICK_OUT) KickOut")
        )
        mWebSocketKickOut?.request()
    }

    /**
     * Same teardown as stopChat, except that the socket closes with code 1001 and a kick-out
     * reason.
     */
    override fun kickOut() {
        logout()
        mWebSocketKickOut?.close(1001, "被踢出")
        stopRequestInquiryStateTimer()
        registerIncomingMessageObserver(false)
        revokeMessageObserver(false)
        view?.hideMessageInputView()
        mInquiryState = null
    }

    private fun login() {
        // The clerk's own IM account and token take precedence. The separately cached NIM
        // credentials are used only when no clerk is cached.
        val nim = CacheUtil.getClerk()?.let { NIM(it.clerkYxAccount, it.clerkYxToken) } ?: CacheUtil.getNIM()
        if (nim == null) {
            showToast("账号信息异常无法进行图文问诊，请重新登录")
            kickOut()
            view?.gotoLoginActivity()
        } else {
            NIMSDK.getAuthService().login(LoginInfo(nim.account, nim.token))
                .setCallback(object : RequestCallback<LoginInfo> {
                    override fun onSuccess(param: LoginInfo) {
                        Timber.i("【云信登录】成功")
                    }

                    // Any login failure is handled like missing credentials: toast, full teardown
                    // and a redirect to login.
                    override fun onFailed(code: Int) {
                        Timber.e("【云信登录】失败 code -> $code")
                        showToast("账号信息异常无法进行图文问诊，请重新登录")
                        kickOut()
                        view?.gotoLoginActivity()
                    }

                    override fun onException(exception: Throwable) {
                        Timber.e("【云信登录】异常 Exception -> $exception")
                        showToast("账号信息异常无法进行图文问诊，请重新登录")
                        kickOut()
                        view?.gotoLoginActivity()
                    }
                })
        }
    }

    /**
     * Called from both teardown paths, so NIM is logged out whenever the chat stops.
     */
    private fun logout() = NIMSDK.getAuthService().logout()

    private fun registerIncomingMessageObserver(register: Boolean) {
        Timber.i(if (register) "建立【消息接收】监听" else "取消【消息接收】监听")
        // The same observer instance must be passed with register=false to remove it, which is why
        // it is kept as a field.
        NIMSDK.getMsgServiceObserve().observeReceiveMessage(mIncomingMessageObserver, register)
    }

    private fun revokeMessageObserver(register: Boolean) {
        Timber.i(if (register) "建立【消息接收】监听" else "取消【消息接收】监听")
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeMessageObserver, register)
    }

    /**
     * 开启定时器轮询问诊状态
     */
    private fun startRequestInquiryStateTimer() {
        // Stopping first prevents a second start from leaving an older Timer polling as well.
        stopRequestInquiryStateTimer()
        mRequestInquiryStateTimerTask = object : TimerTask() {
            override fun run() {
                requestTextInquiryStateById()
            }
        }
        mRequestInquiryStateTimer = Timer()
        // Delay 0 and period 3000 ms: the first poll runs immediately on the Timer's own thread,
        // then every 3 s.
        mRequestInquiryStateTimer?.schedule(mRequestInquiryStateTimerTask, 0, 3000)
    }

    /**
     * 结束定时器
     */
    private fun stopRequestInquiryStateTimer() {
        // The fields are not cleared. startRequestInquiryStateTimer always replaces them.
        mRequestInquiryStateTimerTask?.cancel()
        mRequestInquiryStateTimer?.cancel()
    }

    /**
     * 过滤消息。问诊时间后 & 非撤回消息
     */
    private fun filterMessages(messages: List<IMMessage>): List<IMMessage> {
        val newMessages = ArrayList<IMMessage>()
        // With no inquiry the start time is 0, so no message is dropped for its age.
        val startTime = mInquiryState?.startTime ?: 0L
        messages.forEach {
            if (it.time < startTime) return@forEach
            // A message counts as revoked only when its remote extension has a "text" entry
            // containing the revoke marker. Messages with no extension or without that key are
            // kept.
            val isNotRevoked = (it.remoteExtension?.containsKey("text") != true) || (("撤回消息" in it.remoteExtension.getValue("text") as String).not())
            if (isNotRevoked) {
                newMessages.add(it)
            }
        }
        return newMessages
    }

    /**
     * 轮询问诊状态，问诊结束时结束会话
     */
    private fun requestTextInquiryStateById() {
        // Returns once stopChat or kickOut has cleared the state, so a tick queued after teardown
        // sends no request.
        val inquiryId = mInquiryState?.inquiryId ?: return
        subscribe(createApi(ApiService::class.java).requestTextInquiryStateById(inquiryId),
            object : BaseObserver<TextInquiryState>() {
                override fun onSuccess(data: TextInquiryState?) {
                    // A null state or state 2 or 3 ends the chat. stopChat then cancels the timer
                    // and clears the state, so this runs once.
                    if (data == null || data.state == 2 || data.state == 3) {
                        createInquiryFinishCard()
                        createSystemMessage("问诊已结束")
                        stopChat()
                    }
                }

                override fun onFailure(response: BaseResponse<TextInquiryState>) {
                    if (response.code == 4) {
                        kickOut()
                    }
                }
            })
    }

    private fun requestPhysicianInfo(physicianId: Int) {
        // Without a cached pharmacy the header is not refreshed. Only the first physician of the
        // returned list is shown.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(createApi(ApiService::class.java).requestPhysicianInfo(pharmacy.pharmacyId, physicianId),
            object : BaseObserver<List<Physician>>() {
            override fun onSuccess(data: List<Physician>?) {
                if ((data != null) && data.isNotEmpty()) {
                    view?.refreshPhysicianInfo(data.first())
                }
            }

            override fun onFailure(response: BaseResponse<List<Physician>>) {
                if (response.code == 4) {
                    kickOut()
                }
            }
        })
    }

    /**
     * Display-only tip with a null session id. It is never sent. Type 1 in localExtension tells
     * the view to render the content as a system line.
     */
    private fun createSystemMessage(text: String) {
        val message = MessageBuilder.createTipMessage(null, SessionTypeEnum.P2P).apply {
            localExtension = mapOf("type" to 1, "content" to text)
        }
        view?.showNewMessages(listOf(message))
    }

    private fun createWelcomeMessage(physicianName: String) {
        val text = "您好，我是${physicianName}医生，很高兴为您提供在线问诊及用药咨询服务，我将根据您的病情进一步提供诊疗意见，感谢您的配合。"
        val message = MessageBuilder.createTextMessage(null, SessionTypeEnum.P2P, text).apply {
            // Marked as incoming so it appears on the physician's side, although it is built
            // locally.
            direct = MsgDirectionEnum.In
        }
        view?.showNewMessages(listOf(message))
    }

    private fun createPatientInfoCard() {
        val message = MessageBuilder.createTipMessage(null, SessionTypeEnum.P2P).apply {
            direct = MsgDirectionEnum.Out
            // Type 2 with outgoing direction renders the patient info card on the user's side and
            // carries no content.
            localExtension = mapOf("type" to 2)
        }
        view?.showNewMessages(listOf(message))
    }

    private fun createInquiryFinishCard() {
        val message = MessageBuilder.createTipMessage(null, SessionTypeEnum.P2P).apply {
            direct = MsgDirectionEnum.In
            // Type 3 is the finish card, shown on the physician's side.
            localExtension = mapOf("type" to 3)
        }
        view?.showNewMessages(listOf(message))
    }

    /**
     * 发送文本消息
     * @param text 发送消息的内容
     * @param sender 发送者标记。为 1 时作为医生消息显示，不经云信发送
     */
    override fun sendTextMessage(text: String, sender: Int) {
        // Guard order matters: blank text, missing pharmacy and missing inquiry return before the
        // emoji check or any request.
        if (text.isBlank()) return
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val inquiryState = mInquiryState
        if (inquiryState == null) {
            showToast("未连接，暂时无法发送")
            return
        }
        if (FormatUtil.containsEmoji(text)) {
            showToast("输入文本不能包含特殊符号")
        } else {
            // The pharmacy id is passed a second time as the last argument of saveInquiryMessage.
            val params = pharmacy.pharmacyId
            subscribe(createApi(ApiService::class.java)
                .saveInquiryMessage(inquiryState.inquiryId, inquiryState.physicianId,
                    pharmacy.pharmacyId, sender, text, params), object : BaseObserver<Int>() {
                // The message is built and shown only after the server has saved it, so a failed
                // save leaves the input text in place.
                override fun onSuccess(data: Int?) {
                    val txtMessage = MessageBuilder.createTextMessage(inquiryState.physicianAccount,
                        SessionTypeEnum.P2P, text)
                    // sender 1 is shown as an incoming physician message and stays local. Any
                    // other value is sent to the physician's account through NIM.
                    if (sender == 1) {
                        txtMessage.direct = MsgDirectionEnum.In
                    } else {
                        txtMessage.direct = MsgDirectionEnum.Out
                        NIMSDK.getMsgService().sendMessage(txtMessage, false)
                    }
                    view?.showNewMessages(listOf(txtMessage))
                    view?.clearMessageInput()
                }

                override fun onFailure(response: BaseResponse<Int>) {
                    if (response.code == 4) {
                        kickOut()
                    } else {
                        super.onFailure(response)
                    }
                }
            })
        }
    }

    /**
     * 发送图片
     */
    override fun sendPicture(path: String) {
        // The pharmacy id doubles as the patientid form field.
        val patientId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        val inquiryState = mInquiryState
        if (inquiryState == null) {
            showToast("未连接，暂时无法发送")
            return
        }
        val imageFile = File(path)
        // BitmapUtil receives the file with 1440 and 1920 as arguments, and the result is what
        // gets uploaded.
        val bitmap = BitmapUtil.sampleAndRotateBitmap(App.getApp(), imageFile, 1440, 1920)
        val format = DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")
        // The uploaded file is named from the current time with the yyyy-MM-dd-HH-mm-ss pattern
        // plus ".jpg".
        val fileDescription = "$format.jpg"
        view?.showLoading()

        // Multipart fields: interviewid, patientid, filedescription and the image part, which is
        // streamed from the bitmap by BitmapRequestBody.
        val body = createApi(ApiService::class.java).uploadInquiryPicture(
            MultipartBody.Part.createFormData("interviewid", inquiryState.inquiryId.toString()),
            MultipartBody.Part.createFormData("patientid", patientId.toString()),
            MultipartBody.Part.createFormData("filedescription", fileDescription),
            MultipartBody.Part.createFormData("file", fileDescription, BitmapRequestBody(bitmap))
        )
        subscribe(body, object : BaseObserver<Unit>(view) {
            override fun onSuccess(data: Unit?) {
                showToast("图片上传成功")
                // The NIM image message is built from the original file at path, not from the
                // compressed bitmap that was uploaded.
                val imageMessage = MessageBuilder.createImageMessage(
                    inquiryState.physicianAccount,
                    SessionTypeEnum.P2P,
                    imageFile,
                    imageFile.name
                )
                NIMSDK.getMsgService().sendMessage(imageMessage, false)
                view?.showNewMessages(listOf(imageMessage))
            }

            override fun onFailure(response: BaseResponse<Unit>) {
                if (response.code == 4) {
                    kickOut()
                } else {
                    super.onFailure(response)
                }
            }
        })
    }

    /**
     * Streams a Bitmap as a request body. The content type follows format, and JPEG is the
     * default.
     */
    private class BitmapRequestBody(private val bitmap: Bitmap?,
                                    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) : RequestBody() {
        /**
         * WEBP and PNG map to their own types. Every other format, including the JPEG default,
         * reports image/jpeg.
         */
        override fun contentType(): MediaType? =
            when (format) {
                Bitmap.CompressFormat.WEBP -> "image/webp"
                Bitmap.CompressFormat.PNG -> "image/png"
                else -> "image/jpeg"
            }.toMediaTypeOrNull()

        /**
         * A null bitmap writes nothing, giving an empty body. Otherwise the bytes come from
         * BitmapUtil.bitmapToBytesCompress with 200 shl 10, which is 204800.
         */
        override fun writeTo(sink: BufferedSink) {
            bitmap?.let {
                sink.outputStream().write(BitmapUtil.bitmapToBytesCompress(it, 200 shl 10))
            }
        }
    }
}
