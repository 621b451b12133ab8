/*
 * Runs the chat and video-call screen of an inquiry. attachView opens the kick-out WebSocket, logs
 * into the IM service and initialises the RTC engine. initInquiryState then stores the inquiry,
 * loads the physician, fetches a token and joins the channel. It also starts the 3-second status
 * poll and the cancel timer, and registers the message observers. Text is saved to the server
 * before it is sent over IM, and pictures are uploaded as multipart. RTC callbacks drive the call
 * clock and remote video, and detachView tears down the socket, channel, engine, observers, login
 * and all three timers.
 */
package com.syvolio.telemedicine.ui.inquiry.chat

import android.graphics.Bitmap
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.ChatCancelReason
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.JoinChannel
import com.syvolio.telemedicine.data.bean.NIM
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.data.socket.SocketClient
import com.syvolio.telemedicine.data.socket.WsListener
import com.syvolio.telemedicine.manager.TrackingMgr
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.TimeUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.netease.lava.nertc.sdk.NERtc
import com.netease.lava.nertc.sdk.NERtcCallback
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcParameters
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.WebSocket
import okio.BufferedSink
import timber.log.Timber

/**
 *  # 聊天 Presenter
 */
class ChatPresenter : BasePresenter<ChatContract.View>(), ChatContract.Presenter, NERtcCallback {

    /**
     * Kick-out push socket. It is closed with code 1000 on a normal exit, on detach or on a failed
     * poll, and with 1001 in kickOut.
     */
    private var mWebSocketKickOut: WebSocket? = null
    /**
     * Handle of the per-second call clock; kept so the clock can be stopped before a restart and
     * on detach.
     */
    private var mAVChatTimerDisposable: Disposable? = null

    /**
     * Handle of the once-a-second check that offers cancellation after 90 seconds.
     */
    private var mCancelTimerDisposable: Disposable? = null
    /**
     * Handle of the 3-second inquiry status poll.
     */
    private var mRequestInquiryStateDisposable: Disposable? = null

    /**
     * Full state given to initInquiryState; sendTextMessage reads its first info entry.
     */
    private var mInquiryState: InquiryState? = null

    /**
     * First entry of infos, or null when the list is empty. While null, getJoinChannelInfo,
     * uploadPicture and cancelChat return early, and filterMessages uses a start time of 0.
     */
    private var mInquiryInfo: InquiryState.Info? = null

    /**
     * IM account of the remote side, set in initInquiryState. While it is null, both send methods
     * show a toast and return.
     */
    var mRemoteAccount: String? = null

    /**
     * 是否已经进入频道
     */
    private var joinedChannel = false

    /**
     * 收到消息观察者
     */
    private val mIncomingMessageObserver =
        Observer<List<IMMessage>> { messages ->
            // 过滤消息
            val newMessages = filterMessages(messages)
            Timber.i("监听【消息接收】接收 ${messages.size} 条，筛选后 ${newMessages.size} 条")
            // The filtered list is passed on even when filtering removed every message.
            view?.showNewMessages(newMessages)
        }

    /**
     * 消息撤回观察者
     */
    private val revokeMessageObserver =
        Observer<RevokeMsgNotification> { notification ->
            view?.revokeMessage(notification.message)
        }

    /**
     * 注册消息监听
     */
    private fun registerIncomingMessageObserver(register: Boolean) {
        // The same stored observer object is passed for both true and false, so registering and
        // unregistering refer to one instance.
        Timber.i("${if (register) "建立" else "取消"}【消息接收】监听")

        NIMSDK.getMsgServiceObserve()
            .observeReceiveMessage(mIncomingMessageObserver, register)
    }

    /**
     * 注册消息撤回监听
     */
    private fun revokeMessageObserver(register: Boolean) {
        // Same pattern as the receive observer, but for revoke notifications, obtained through
        // NIMClient.getService.
        Timber.i("${if (register) "建立" else "取消"}【消息接收】监听")

        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeMessageObserver, register)
    }

    /**
     * Only socket, IM login and engine set-up happen here; joining a channel waits until
     * initInquiryState provides the inquiry.
     */
    override fun attachView(view: ChatContract.View) {
        super.attachView(view)

        Timber.i("【启动页面】")

        // 准备踢出问诊 socket 连接
        createWebSocketKickOut()
        // 登录云信
        login()
        // 初始化网络通话
        initSdk()
    }

    /**
     * The channel is left before the engine is released, because leaveChannel still calls the
     * engine instance.
     */
    override fun detachView() {
        super.detachView()

        Timber.i("【关闭页面】")

        // 关闭被踢出的问诊 WebSocket 连接
        mWebSocketKickOut?.close(1000, "正常关闭")

        //退出网络通话
        leaveChannel()
        //释放网络通话
        releaseSdk()
        // 取消监听
        unregisterObservers()
        // 退出云信登录
        logout()
        // 其他
        stopAVChatTimer()
        stopRequestInquiryStateTimer()
        stopCancelTimer()
    }

    /**
     * 释放网络通话
     */
    private fun releaseSdk() {
        // The engine is initialised again by initSdk on the next attachView.
        NERtcEx.getInstance().release()
    }

    /**
     * 初始化网络通话
     */
    private fun initSdk() {
        // 设置视频配置参数
        val videoConfig = NERtcVideoConfig().apply {
            // Local video is encoded at 640x480 and 15 fps; the config is applied before init.
            width = 640
            height = 480
            frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
        }
        NERtcEx.getInstance().setLocalVideoConfig(videoConfig)
        // 设置服务器录制参数
        val parameters = NERtcParameters().apply {
            set(NERtcParameters.KEY_SERVER_RECORD_AUDIO, true)//开启语音录制
            set(NERtcParameters.KEY_SERVER_RECORD_VIDEO, true)//开启视频录制
            set(NERtcParameters.KEY_SERVER_RECORD_MODE, 1)
            set(NERtcParameters.KEY_SERVER_RECORD_SPEAKER, false)
        }
        // Turns on server-side audio and video recording with the given mode and speaker flag,
        // before the engine is initialised.
        NERtc.getInstance().setParameters(parameters)
        // If init throws, the engine is released and init is tried exactly once more; a second
        // failure is only logged.
        try {
            Log.i("TAG", "initSdk")
            // This presenter is passed as the NERtcCallback, so onJoinChannel, onUserJoined and
            // the other overrides below receive the engine events.
            NERtcEx.getInstance().init(App.getApp(), ServerConfig.getYxKey(), this, null)
        } catch (e: Exception) {
            //初始化失败时释放后重新初始化
            NERtcEx.getInstance().release()
            try {
                NERtcEx.getInstance().init(App.getApp(), ServerConfig.getYxKey(), this, null)
            } catch (e: Exception) {
                Log.e("TAG", "initSdk: ${e.message}")
                return
            }
        }
    }

    /**
     * 注册网易云信的监听
     */
    private fun registerObservers() {
        // Called from initInquiryState rather than attachView, so messages are observed only once
        // the inquiry is known.
        Timber.i("【建立监听】")

        // 一对一聊天的消息
        registerIncomingMessageObserver(true)
        //消息撤回监听
        revokeMessageObserver(true)
    }

    /**
     * 注销网易云信的监听
     */
    private fun unregisterObservers() {
        Timber.i("【取消监听】")

        // Reached from detachView, kickOut, exitInquiry and a failed poll, so it may run more than
        // once.
        registerIncomingMessageObserver(false)
        revokeMessageObserver(false)
    }

    /**
     * 初始化问诊状态
     */
    override fun initInquiryState(inquiryState: InquiryState) {
        // If infos is empty, physician info, channel join and the cancel timer are all skipped,
        // yet the IM account, polling and observers are still set up.
        mInquiryState = inquiryState

        // 问诊信息
        mInquiryInfo = inquiryState.infos.firstOrNull()
        // 医生信息
        mInquiryInfo?.let { requestPhysicianInfo(it.physicianId) }

        // 远端云信 ID
        mRemoteAccount = inquiryState.nim.account

        // 加入频道
        getJoinChannelInfo()
        // 开启轮询
        startRequestInquiryStateTimer()

        // 添加监听
        registerObservers()

        // 准备 90 秒定时器
        mInquiryInfo?.let { startCancelTimer(it.startTime) }
    }

    /**
     * Asks the server for a channel token for this inquiry; success joins the channel, failure
     * reports, toasts and leaves the inquiry.
     */
    private fun getJoinChannelInfo() {
        // Without inquiry info no token is requested and no channel is joined.
        val info = mInquiryInfo ?: return

        val service = createApi(ApiService::class.java)

        // The account comes from the cached NIM record and may be null; it is passed to the
        // request as is.
        val nim = CacheUtil.getNIM()

        subscribe(
            service.getJoinChannelInfo(nim?.account, info.inquiryId),
            object : BaseObserver<JoinChannel>() {

                override fun onSuccess(data: JoinChannel?) {
                    // A null body reaches joinChannel, which then does nothing.
                    joinChannel(data)
                }

                override fun onFailure(response: BaseResponse<JoinChannel>) {
                    // Records a token failure with the pharmacy and inquiry ids; the other fields
                    // are null.
                    TrackingMgr.smartVideoError(
                        TrackingMgr.SmartVideoError.GET_TOKEN_FAIL,
                        null,
                        CacheUtil.getPharmacy()?.pharmacyId,
                        null,
                        mInquiryInfo?.inquiryId,
                        null
                    )
                    // A null server message becomes an empty toast text.
                    ToastUtil.showToast(App.getApp(), response.message ?: "")
                    // Closes the socket, returns to the main screen and removes the observers.
                    exitInquiry()
                }
            }
        )
    }

    /**
     * 加入频道
     */
    private fun joinChannel(info: JoinChannel?) {
        // Token, channel name and uid all come from the server reply; success or failure arrives
        // later in onJoinChannel.
        info?.let { NERtcEx.getInstance().joinChannel(it.token, it.cname, it.uid) }
    }

    /**
     * 开启计时
     */
    private fun startAVChatTimer() {
        // Stopping first means a second remote join restarts the clock from zero instead of
        // running two clocks.
        stopAVChatTimer()

        mAVChatTimerDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // interval emits 0 at once, then 1, 2 and so on one second apart, so the clock
                    // shows the whole seconds since the remote user joined.
                    view?.updateChatTimer(TimeUtil.formatTime2(it.toInt()))
                }
    }

    /**
     * 停止计时
     */
    private fun stopAVChatTimer() {
        // Nulling the handle lets stop be called repeatedly, as detach and restart both do.
        mAVChatTimerDisposable?.dispose()
        mAVChatTimerDisposable = null
    }

    /**
     * 开启定时器，轮询问诊状态信息
     */
    private fun startRequestInquiryStateTimer() {
        // Prevents a second poll when initInquiryState runs again.
        stopRequestInquiryStateTimer()

        // interval(3s) first fires after 3 seconds. Only failures are handled in
        // requestInquiryState, so a successful reply changes nothing here.
        mRequestInquiryStateDisposable = Observable
                .interval(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requestInquiryState() }
    }

    /**
     * 停止定时器，停止轮询问诊状态信息
     */
    private fun stopRequestInquiryStateTimer() {
        mRequestInquiryStateDisposable?.dispose()
        mRequestInquiryStateDisposable = null
    }

    /**
     * 开启取消定时器
     *
     * 90 秒可取消
     */
    private fun startCancelTimer(startTime: Long) {
        // Restarting replaces any earlier countdown with one based on the new start time.
        stopCancelTimer()

        mCancelTimerDisposable = Observable
                .interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // startTime is compared with the wall clock in milliseconds. For example, a
                    // start 90 000 ms ago passes at that tick, and showCancel is then called again
                    // every second, because the timer is not stopped here.
                    if ((Date().time - startTime) >= 90000L) {
                        view?.showCancel()
                    }
                }
    }

    /**
     * 停止取消定时器
     */
    private fun stopCancelTimer() {
        mCancelTimerDisposable?.dispose()
        mCancelTimerDisposable = null
    }

    /**
     * 请求医生信息
     */
    private fun requestPhysicianInfo(physicianId: Int) {
        // Without a cached pharmacy the physician is never requested.
        val myPharmacy = CacheUtil.getPharmacy() ?: return

        val service = createApi(ApiService::class.java)
        subscribe(
            service.requestPhysicianInfo(myPharmacy.pharmacyId, physicianId),
            object : BaseObserver<List<Physician>>() {

                override fun onSuccess(data: List<Physician>?) {
                    // Only the first physician in the list is shown; an empty or null list leaves
                    // the view unchanged.
                    if (data.isNullOrEmpty()) {
                        return
                    } else {
                        view?.updatePhysicianInfo(data.first())
                    }
                }

                override fun onFailure(response: BaseResponse<List<Physician>>) {
                    // A code of 4 triggers kickOut; any other failure is ignored.
                    if (response.code == 4) {
                        kickOut()
                    }
                }
            }
        )
    }

    /**
     * 请求问诊状态信息
     */
    private fun requestInquiryState() {
        // Polling stops silently when no pharmacy is cached.
        val myPharmacy = CacheUtil.getPharmacy() ?: return
        // Falls back to clerk id 0 when no clerk is cached.
        val clerkId = CacheUtil.getClerk()?.clerkId ?: 0

        val service = createApi(ApiService::class.java)
        subscribe(
            service.requestInquiryState(myPharmacy.pharmacyId, clerkId),
            object : BaseObserver<InquiryState>() {

                override fun onFailure(response: BaseResponse<InquiryState>) {
                    // Any failure ends polling. Code 4 means kickOut; otherwise the socket is
                    // closed normally, the view moves to the completion screen and the observers
                    // are removed.
                    stopRequestInquiryStateTimer()
                    if (response.code == 4) {
                        kickOut()
                    } else {
                        mWebSocketKickOut?.close(1000, "正常关闭")
                        view?.gotoCompletionActivity()
                        unregisterObservers()
                    }
                }

            }
        )
    }

    /**
     * 准备踢出问诊 WebSocket 连接
     */
    private fun createWebSocketKickOut() {
        // With clerk id 15 the path is "/7/15"; without a clerk, the pharmacy id is used in that
        // segment.
        val myPharmacy = CacheUtil.getPharmacy() ?: return
        val path = "/$SOCKET_KICK_OUT/${CacheUtil.getClerk()?.clerkId ?: myPharmacy.pharmacyId}"

        mWebSocketKickOut = SocketClient
                .create(path, object : WsListener() {

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        super.onMessage(webSocket, text)

                        try {
                            // Each text frame is parsed as WsKickOut and handed to the view;
                            // malformed JSON is only logged raw.
                            val msg = Gson().fromJson<WsKickOut>(text, WsKickOut::class.java)
                            view?.onMsgKickOut(msg)
                            Logger.json(text)
                        } catch (e: JsonSyntaxException) {
                            Logger.d(text)
                        }
                    }

                }.setTag("WS($SOCKET_KICK_OUT) KickOut"))

        mWebSocketKickOut?.request()
    }

    /**
     * 登录
     */
    private fun login() {
        // Clerk credentials take priority over the cached NIM record; if both are missing, the
        // user is kicked out and sent to log in.
        val nim = CacheUtil.getClerk()?.let {
            NIM(it.clerkYxAccount, it.clerkYxToken)
        } ?: CacheUtil.getNIM()

        if (nim == null) {
            showToast("账号信息异常无法进行视频通话，请重新登录")
            kickOut()
            view?.gotoLoginActivity()
        } else {
            // Login is asynchronous. Success only logs, while failure and exception both repeat
            // the missing-credentials handling.
            NIMSDK.getAuthService().login(LoginInfo(nim.account, nim.token))
                .setCallback(object : RequestCallback<LoginInfo> {

                    override fun onSuccess(param: LoginInfo) {
                        Timber.i("【云信登录】成功")
                    }

                    override fun onFailed(code: Int) {
                        Timber.e("【云信登录】失败 code -> $code")
                        showToast("账号信息异常无法进行视频通话，请重新登录")
                        kickOut()
                        view?.gotoLoginActivity()
                    }

                    override fun onException(exception: Throwable) {
                        Timber.e("【云信登录】异常 Exception -> $exception")
                        showToast("账号信息异常无法进行视频通话，请重新登录")
                        kickOut()
                        view?.gotoLoginActivity()
                    }

                })
        }
    }

    /**
     * 退出云信登录
     */
    private fun logout() {
        Timber.i("【云信退出登录】")
        // Runs on detach after the observers have been removed.
        NIMSDK.getAuthService().logout()
    }

    /**
     * 被踢出后的处理
     */
    override fun kickOut() {
        // 停止轮询
        stopRequestInquiryStateTimer()
        // 关闭被踢出的问诊 WebSocket 连接
        mWebSocketKickOut?.close(1001, "被踢出")
        // 取消监听
        unregisterObservers()
    }

    /**
     * 退出问诊
     */
    override fun exitInquiry() {
        // 关闭被踢出的问诊 WebSocket 连接
        mWebSocketKickOut?.close(1000, "正常关闭")

        // 跳转到主页面
        view?.goBackMainActivity()

        // 取消监听
        unregisterObservers()
    }

    /**
     * 过滤消息
     */
    private fun filterMessages(messages: List<IMMessage>): List<IMMessage> {
        // With no inquiry info the cut-off is 0. With a start of 1000, a message at 900 is
        // dropped, and one at 1200 is kept only if its content is not blank.
        val startTime = mInquiryInfo?.startTime ?: 0L
        return messages.filter { it.time > startTime && !it.content.isNullOrBlank() }
    }

    /**
     * 发送消息
     */
    override fun sendTextMessage(text: String) {
        // Checks run in this order: blank text, no remote account, emoji, missing pharmacy,
        // missing inquiry; each stops the send.
        if (text.isBlank()) return
        if (mRemoteAccount == null) {
            showToast("未连接，暂时无法发送")
            return
        }
        if (FormatUtil.containsEmoji(text)) {
            showToast("输入文本不能包含特殊符号")
            return
        }

        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy == null) {
            return
        }

        // Same first infos entry that initInquiryState stored in mInquiryInfo, read from the full
        // state.
        val info = mInquiryState?.infos?.getOrNull(0)
        if (info == null) {
            return
        }

        val service = this.createApi(ApiService::class.java)

        // The text is first saved on the server with the literal 2 and the pharmacy id passed
        // twice. Only after that succeeds is the IM message built and sent.
        this.subscribe(
            service.saveInquiryMessage(
                info.inquiryId,
                info.physicianId,
                pharmacy.pharmacyId,
                2,
                text,
                pharmacy.pharmacyId
            ),
            object : BaseObserver<Int>() {

                override fun onSuccess(data: Int?) {
                    // 创建一条文本消息
                    val textMessage = MessageBuilder.createTextMessage(
                        mRemoteAccount,
                        SessionTypeEnum.P2P,
                        text
                    )
                    // 发送消息
                    NIMSDK.getMsgService()
                        .sendMessage(textMessage, false)

                    // Shown locally right after sendMessage is called, without waiting for its
                    // result, and the input is cleared.
                    view?.showNewMessage(textMessage)
                    view?.clearMessageInput()
                }

                override fun onFailure(response: BaseResponse<Int>) {
                    // Code 4 kicks out; other failures go to BaseObserver's default handling.
                    if (response.code == 4) {
                        kickOut()
                    } else {
                        super.onFailure(response)
                    }
                }
            }
        )
    }

    /**
     * 发送图片
     *
     * 上传图片成功后再显示图片消息
     */
    override fun uploadPicture(path: String) {
        val file = File(path)
        // Decoded and scaled to a 1440x1920 bound before the connection check, so this runs even
        // when the send is then refused.
        val bitmap = BitmapUtil.sampleAndRotateBitmap(App.getApp(), file, 1440, 1920)

        if (mRemoteAccount == null) {
            showToast("未连接，暂时无法发送")
            return
        }

        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        val inquiryId = mInquiryInfo?.inquiryId ?: return

        // Timestamp in the pattern yyyy-MM-dd-HH-mm-ss plus ".jpg", used both as the description
        // and as the part file name.
        val fileName = "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}.jpg"

        view?.showLoading()

        // Sends four form parts; the image part is compressed only when OkHttp writes the body.
        subscribe(
            createApi(ApiService::class.java)
                .uploadInquiryPicture(
                    MultipartBody.Part.createFormData("interviewid", inquiryId.toString()),
                    MultipartBody.Part.createFormData("patientid", pharmacyId.toString()),
                    MultipartBody.Part.createFormData("filedescription", fileName),
                    MultipartBody.Part.createFormData(
                        "file",
                        fileName,
                        BitmapRequestBody(bitmap)
                    )
                ),
            object : BaseObserver<Unit>(view) {

                override fun onSuccess(data: Unit?) {
                    showToast("图片上传成功")

                    // 创建一条图片消息
                    val imageMessage = MessageBuilder.createImageMessage(
                        mRemoteAccount,
                        SessionTypeEnum.P2P,
                        file,
                        file.name
                    )
                    // The message is built from the original local file, not the compressed bytes,
                    // and is only passed to the view.
                    view?.showNewMessage(imageMessage)
                }

                override fun onFailure(response: BaseResponse<Unit>) {
                    // Code 4 kicks out; other failures use the default handling.
                    if (response.code == 4) {
                        kickOut()
                    } else {
                        super.onFailure(response)
                    }
                }
            }
        )
    }

    /**
     * 请求取消理由列表
     */
    override fun requestCancelReason() {
        view?.showLoading()
        subscribe(
            createApi(ApiService::class.java).getChatCancelReason(),
            object : BaseObserver<List<ChatCancelReason>>(view) {

                override fun onSuccess(data: List<ChatCancelReason>?) {
                    // A null list leaves the dialog closed and the cancel button disabled.
                    data?.let {
                        view?.showCancelReasonDialog(it)
                        view?.enableCancelBtn()
                    }
                }

                override fun onFailure(response: BaseResponse<List<ChatCancelReason>>) {
                    // Re-enables the button so the user can try again.
                    view?.enableCancelBtn()
                }

            }
        )
    }

    /**
     * 取消问诊
     */
    override fun cancelChat(position: Int) {
        // Missing ids return before loading is shown.
        val pharmacyId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        val inquiryId = mInquiryInfo?.inquiryId ?: return
        view?.showLoading()
        // The JSON body carries the inquiry id, the chosen list position as the reason, and the
        // pharmacy id as patientId.
        val params = HashMap<String, Any>()
                .apply {
                    put("interviewId", inquiryId)
                    put("reason", position)
                    put("patientId", pharmacyId)
                }
        subscribe(
            createApi(ApiService::class.java)
                .cancelChat(Gson().toJsonTree(params).asJsonObject),
            object : BaseObserver<Unit>(view) {

                override fun onSuccess(data: Unit?) {
                }

            }
        )
    }

//    NERtcCallback重写方法
    override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
        Timber.i("【onJoinChannel】--$result,$channelId,$elapsed,$uid")
        // A non-zero result is reported as a join failure with the code as text.
        if(result!=0){
            TrackingMgr.smartVideoError(
                TrackingMgr.SmartVideoError.JOIN_YX_FAIL,
                result.toString(),
                CacheUtil.getPharmacy()?.pharmacyId,
                null,
                mInquiryInfo?.inquiryId,
                null
            )
        }
    }

    override fun onLeaveChannel(result: Int) {
        Timber.i("【onLeaveChannel】--$result")
    }

    /**
     * This overload does nothing; join handling lives in the overload with extra info.
     */
    override fun onUserJoined(uid: Long) {
    }

    override fun onUserJoined(uid: Long, joinExtraInfo: NERtcUserJoinExtraInfo?) {
        Timber.i("【onUserJoinedNew】--$uid")

        // 更新界面
        joinedChannel = true
        // The flag is set when the remote user joins, not on our own join, and leaveChannel calls
        // the engine only when it is true.
        view?.initRenders(uid)

        //开启计时器
        startAVChatTimer()
        //订阅视频
        NERtcEx.getInstance()
            .subscribeRemoteVideoStream(
                uid,
                NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,
                true
            )
    }

    /**
     * This overload does nothing; the overload with extra info handles leaving.
     */
    override fun onUserLeave(uid: Long, reason: Int) {
    }

    override fun onUserLeave(uid: Long, reason: Int, leaveExtraInfo: NERtcUserLeaveExtraInfo?) {
        // Only the remote video subscription is dropped; the call clock keeps running and
        // joinedChannel stays true.
        Timber.i("【onUserLeaveNew】--$uid,$reason")
        //取消视频订阅
        NERtcEx.getInstance()
            .subscribeRemoteVideoStream(
                uid,
                NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,
                false
            )
    }

    override fun onUserAudioStart(uid: Long) {
        Timber.i("【onUserAudioStart】--$uid")
    }

    override fun onUserAudioStop(uid: Long) {
        Timber.i("【onUserAudioStop】--$uid")
    }

    override fun onUserVideoStart(uid: Long, maxProfile: Int) {
        Timber.i("【onUserVideoStart】--$uid,$maxProfile")
    }

    override fun onUserVideoStop(uid: Long) {
        Timber.i("【onUserVideoStop】--$uid")
    }

    override fun onDisconnect(reason: Int) {
        Timber.i("【onDisconnect】--$reason")
        // Any disconnect reason shows the reconnect prompt.
        view?.showReconnect()
    }

    override fun onClientRoleChange(oldRole: Int, newRole: Int) {
        Timber.i("【onClientRoleChange】--$oldRole,$newRole")
    }

    /**
     * 离开频道
     */
    private fun leaveChannel(): Boolean {
        // Returns true when never joined. Otherwise it turns off local video and audio, and
        // returns true only if the engine's leave call returns 0.
        if (joinedChannel) {
            joinedChannel = false
            NERtcEx.getInstance().enableLocalVideo(false)
            NERtcEx.getInstance().enableLocalAudio(false)
            return NERtcEx.getInstance().leaveChannel() == 0
        }
        return true
    }

    /**
     * SOCKET_KICK_OUT serves both as the socket path segment and in the socket tag.
     */
    companion object {

        // socket 推送消息类型
        const val SOCKET_KICK_OUT = 7
    }

    /**
     * Upload body that compresses the bitmap when written. contentLength is not overridden, so
     * OkHttp's default of -1 applies.
     */
    private class BitmapRequestBody(
        private val bitmap: Bitmap?,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) : RequestBody() {

        override fun contentType(): MediaType? {
            // The default JPEG maps to "image/jpeg", as does any format other than WEBP and PNG.
            val type = when (format) {
                Bitmap.CompressFormat.WEBP -> "image/webp"
                Bitmap.CompressFormat.PNG -> "image/png"
                else -> "image/jpeg"
            }

            return type.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            if (null != bitmap) {
                // The bytes come from BitmapUtil with 200 * 1024 = 204 800 passed as the size
                // argument; a null bitmap writes an empty body.
                val bytes = BitmapUtil.bitmapToBytesCompress(bitmap, 200 * 1024)
                sink.outputStream().write(bytes)
            }
        }

    }

}
