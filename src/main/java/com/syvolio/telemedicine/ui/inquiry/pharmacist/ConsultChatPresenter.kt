/*
 * Runs the pharmacist consultation chat screen, combining text and picture messaging over the NIM
 * SDK with an NERtc audio/video call. attachView opens two WebSocket listeners (kick-out and order
 * state), logs into NIM and initialises the RTC engine, and detachView tears all of these down.
 * After the view hands over an InquiryState through initInquiryState, the presenter fetches the
 * pharmacist, requests a channel token, joins the channel and registers message observers.
 * Outgoing text and pictures are first saved to the backend through ApiService, and the view only
 * shows them once that call succeeds. Server code 4, login failure and similar errors route into
 * kickOut; if the order-state socket fails, polling every three seconds takes over.
 */
package com.syvolio.telemedicine.ui.inquiry.pharmacist

import android.graphics.Bitmap
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.JoinChannel
import com.syvolio.telemedicine.data.bean.NIM
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.WsData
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
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.WebSocket

import okio.BufferedSink

import timber.log.Timber

/**
 * 咨询对话 Presenter
 *
 */
class ConsultChatPresenter : BasePresenter<ConsultChatContract.View>(),
    ConsultChatContract.Presenter, NERtcCallback {

    /**
     * These values form the first path segment of each socket URL, for example "/7/<id>" and
     * "/12/<id>", and also appear in the listener tags.
     */
    companion object {
        /** 收到被踢出通知 */
        const val SOCKET_KICK_OUT = 7
        /** 收到订单状态变更通知（例如已完成） */
        const val SOCKET_INQUIRY_STATE = 12
    }

    /**
     * NIM account of the other party, taken from inquiryState.nim.account. It stays null until
     * initInquiryState runs, and both send methods refuse to send while it is null.
     */
    private var mRemoteAccount: String? = null
    /**
     * First entry of the inquiry's infos list. It supplies inquiryId, pharmacistId and the
     * startTime used to filter incoming messages.
     */
    private var mInquiryInfo: InquiryState.Info? = null
    private var mInquiryState: InquiryState? = null
    /**
     * Handle of the call-duration ticker; null whenever no ticker is running.
     */
    private var mAVChatTimerDisposable: Disposable? = null

    /**
     * Both sockets are closed in detachView and kickOut; exitInquiry closes only the kick-out
     * socket.
     */
    private var mWebSocketKickOut: WebSocket? = null
    private var mWebSocketInquiryState: WebSocket? = null
    /**
     * Handle of the order-state poller. It is started only from the order-state socket's
     * onFailure.
     */
    private var mRequestInquiryStateDisposable: Disposable? = null

    /**
     * Sockets open first, then the NIM login, then initSdk, which registers this presenter as the
     * NERtcCallback. If no pharmacy is cached, both socket methods return early without opening
     * anything.
     */
    override fun attachView(view: ConsultChatContract.View) {
        super.attachView(view)
        Timber.i("【启动页面】")
        createWebSocketKickOut()
        createWebSocketInquiryState()
        login()
        initSdk()
    }

    /**
     * The channel is left before the engine is released, because leaveChannel still calls NERtcEx.
     * Observers are unregistered before the NIM logout, and both timers are disposed last.
     */
    override fun detachView() {
        super.detachView()
        Timber.i("【关闭页面】")
        mWebSocketKickOut?.close(1000, "正常关闭")
        mWebSocketInquiryState?.close(1000, "正常关闭")
        leaveChannel()
        releaseSdk()
        unregisterObservers()
        logout()
        stopAVChatTimer()
        stopRequestInquiryStateTimer()
    }

    /**
     * 反初始化音视频
     */
    private fun releaseSdk() {
        NERtcEx.getInstance().release()
    }

    /**
     * 初始化音视频
     */
    private fun initSdk() {
        // 设置视频采集质量
        val videoConfig = NERtcVideoConfig()
        // The local capture config is 640x480 at 15 fps. It is applied to the engine before init
        // runs below.
        videoConfig.width = 640
        videoConfig.height = 480
        videoConfig.frameRate = NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
        NERtcEx.getInstance().setLocalVideoConfig(videoConfig)
        // 设置服务器录制
        val parameters = NERtcParameters()
        // Server-side recording of audio and video is requested through NERtc parameters, also
        // before init.
        parameters.set(NERtcParameters.KEY_SERVER_RECORD_AUDIO, true)
        parameters.set(NERtcParameters.KEY_SERVER_RECORD_VIDEO, true)
        parameters.set(NERtcParameters.KEY_SERVER_RECORD_MODE, 1)
        parameters.set(NERtcParameters.KEY_SERVER_RECORD_SPEAKER, false)
        NERtc.getInstance().setParameters(parameters)

        // If init throws, the engine is released and init is tried once more. A second failure is
        // only logged; the view is not notified.
        try {
            NERtcEx.getInstance().init(App.getApp(), ServerConfig.getYxKey(), this, null)
        } catch (e: Exception) {
            NERtcEx.getInstance().release()
            try {
                NERtcEx.getInstance().init(App.getApp(), ServerConfig.getYxKey(), this, null)
            } catch (e: Exception) {
                Log.e("TAG", "initSdk: ${e.message}" )
            }
        }
    }

    private fun registerObservers() {
        Timber.i("【建立监听】")
        registerIncomingMessageObserver(true)
        revokeMessageObserver(true)
    }

    private fun unregisterObservers() {
        Timber.i("【取消监听】")
        registerIncomingMessageObserver(false)
        revokeMessageObserver(false)
    }

    /**
     * Only the first info entry is used. If infos is empty, mInquiryInfo is null, so neither the
     * pharmacist fetch nor the channel join happens, but the remote account is still set and
     * observers are still registered.
     */
    override fun initInquiryState(inquiryState: InquiryState) {
        mInquiryState = inquiryState
        mInquiryInfo = inquiryState.infos.firstOrNull()
        mInquiryInfo?.let {
            requestPharmacistInfo(it.pharmacistId)
        }
        mRemoteAccount = inquiryState.nim.account
        getJoinChannelInfo()
        registerObservers()
    }

    /**
     * The token request uses the local NIM account from CacheUtil together with the inquiry id. On
     * success the returned channel data is passed to joinChannel.
     */
    private fun getJoinChannelInfo() {
        mInquiryInfo?.let { inquiry ->
            // 获取加入频道的信息
            subscribe(
                createApi(ApiService::class.java)
                    .getJoinChannelInfo(
                        CacheUtil.getNIM()?.account,
                        inquiry.inquiryId,
                    ),
                object : BaseObserver<JoinChannel>() {
                    override fun onSuccess(data: JoinChannel?) {
                        joinChannel(data)
                    }

                    // A failed token request is recorded as GET_TOKEN_FAIL. The user then sees the
                    // server message (an empty toast if it is null), and the screen is exited.
                    override fun onFailure(response: BaseResponse<JoinChannel>) {
                        TrackingMgr.smartVideoError(
                            TrackingMgr.SmartVideoError.GET_TOKEN_FAIL,
                            pharmacyId = CacheUtil.getPharmacy()?.pharmacyId,
                            inquiryId = mInquiryInfo?.inquiryId,
                        )
                        ToastUtil.showToast(App.getApp(), response.message ?: "")
                        exitInquiry()
                    }
                }
            )
        }
    }

    /**
     * Null data is ignored silently. Whether the join succeeded is reported later through
     * onJoinChannel.
     */
    private fun joinChannel(data: JoinChannel?) {
        if (data != null) {
            NERtcEx.getInstance().joinChannel(data.token, data.cname, data.uid)
        }
    }

    /**
     * Only one timer runs at a time. The interval emits 0 at start, then 1, 2 and so on one second
     * apart, so the value is the number of whole seconds since the remote user joined. For example,
     * tick 65 is passed to formatTime2 as 65.
     */
    private fun startAVChatTimer() {
        stopAVChatTimer()
        mAVChatTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks are produced off the main thread and observed on it, so the view update
                // runs on the UI thread; after detach, a null view simply skips the update.
                view?.updateChatTimer(TimeUtil.formatTime2(it.toInt()))
            }
    }

    private fun stopAVChatTimer() {
        mAVChatTimerDisposable?.dispose()
        mAVChatTimerDisposable = null
    }

    /**
     * interval(3, SECONDS) first fires after 3 seconds and then every 3 (3s, 6s, 9s and so on).
     * Stopping first keeps repeated socket failures from stacking pollers.
     */
    private fun startRequestInquiryStateTimer() {
        stopRequestInquiryStateTimer()
        mRequestInquiryStateDisposable = Observable.interval(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requestInquiryState()
            }
    }

    private fun stopRequestInquiryStateTimer() {
        mRequestInquiryStateDisposable?.dispose()
        mRequestInquiryStateDisposable = null
    }

    /**
     * A successful response with null data changes nothing. Code 4 kicks the user out, and any
     * other failure is ignored here.
     */
    private fun requestPharmacistInfo(pharmacistId: Int) {
        subscribe(
            createApi(ApiService::class.java).requestPharmacistInfo(pharmacistId),
            object : BaseObserver<Pharmacist>() {
                override fun onSuccess(data: Pharmacist?) {
                    data?.let {
                        view?.updatePharmacistInfo(it)
                    }
                }

                override fun onFailure(response: BaseResponse<Pharmacist>) {
                    when (response.code) {
                        4 -> {
                            kickOut()
                        }
                    }
                }
            }
        )
    }

    /**
     * 检查订单状态
     */
    private fun requestInquiryState() {
        // Without a cached pharmacy no request is made. A missing clerk sends 0 as the clerk id.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        subscribe(
            createApi(ApiService::class.java).requestInquiryState(
                pharmacy.pharmacyId,
                CacheUtil.getClerk()?.clerkId ?: 0
            ),
            object : BaseObserver<InquiryState>() {
                // Only failure is handled, so a successful poll leaves everything as it is. Any
                // failure stops polling: code 4 kicks out, and every other code is treated as a
                // finished consultation and returns to the main screen.
                override fun onFailure(response: BaseResponse<InquiryState>) {
                    stopRequestInquiryStateTimer()
                    when (response.code) {
                        4 -> {
                            kickOut()
                        }
                        else -> {
                            showToast("您的咨询已完成")
                            mWebSocketKickOut?.close(1000, "正常关闭")
                            view?.goBackMainActivity()
                            unregisterObservers()
                        }
                    }
                }
            }
        )
    }

    /**
     * 创建并连接 WebSocket，接收被踢出通知
     */
    private fun createWebSocketKickOut() {
        // The id in the path is the clerk id when a clerk is cached, otherwise the pharmacy id.
        // For example, clerk 15 gives "/7/15".
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerkId = CacheUtil.getClerk()?.clerkId
        val pharmacyId = clerkId ?: pharmacy.pharmacyId
        mWebSocketKickOut = SocketClient.create("/$SOCKET_KICK_OUT/$pharmacyId",
            object : WsListener() {
                // Text that parses as WsKickOut goes to the view. Malformed JSON is caught and
                // only logged, so the socket keeps running.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    try {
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
     * 创建并连接 WebSocket，接收订单状态变更，如已完成
     */
    private fun createWebSocketInquiryState() {
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val clerkId = CacheUtil.getClerk()?.clerkId
        val pharmacyId = clerkId ?: pharmacy.pharmacyId
        // ws 订单状态改变通知推送 收到此ws消息 需跳转页面到首页
        mWebSocketInquiryState = SocketClient.create("/$SOCKET_INQUIRY_STATE/$pharmacyId",
            object : WsListener() {
                // Any message that parses is treated as the order having finished: polling stops,
                // the kick-out socket closes, the view returns to the main screen and observers
                // are removed.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    try {
                        val data = Gson().fromJson<WsData>(text, WsKickOut::class.java as Type)
                        view?.onMsgInquiryState(data)
                        stopRequestInquiryStateTimer()
                        mWebSocketKickOut?.close(1000, "正常关闭")
                        view?.goBackMainActivity()
                        unregisterObservers()
                        Logger.json(text)
                    } catch (e: JsonSyntaxException) {
                        Logger.d(text)
                    }
                }

                // When the push channel fails, state checks fall back to polling through
                // startRequestInquiryStateTimer.
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    startRequestInquiryStateTimer()
                }
            }.setTag("WS($SOCKET_INQUIRY_STATE) InquiryState")
        )
        mWebSocketInquiryState?.request()
    }

    /**
     * 云信登录
     */
    private fun login() {
        // A cached clerk supplies the NIM account and token. Otherwise the cached NIM pair is
        // used. If neither exists, the user is kicked out and sent to the login screen without
        // calling the SDK.
        val clerk = CacheUtil.getClerk()
        val nim = if (clerk != null) {
            // 云信token从服务器获取
            NIM(clerk.clerkYxAccount, clerk.clerkYxToken)
        } else {
            // 云信token从本地获取
            CacheUtil.getNIM()
        }
        if (nim == null) {
            showToast("账号信息异常无法进行视频通话，请重新登录")
            kickOut()
            view?.gotoLoginActivity()
            return
        }
        // Login completes asynchronously. onFailed and onException take the same path as missing
        // credentials: toast, kickOut, then the login screen.
        NIMSDK.getAuthService().login(
            LoginInfo(nim.account, nim.token)
        ).setCallback(object : RequestCallback<LoginInfo> {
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

    /**
     * 云信退出登录
     */
    private fun logout() {
        Timber.i("【云信退出登录】")
        NIMSDK.getAuthService().logout()
    }

    /**
     * Closes both sockets with code 1001 and removes the observers. The RTC channel is left only
     * later, in detachView.
     */
    override fun kickOut() {
        stopRequestInquiryStateTimer()
        mWebSocketKickOut?.close(1001, "被踢出")
        mWebSocketInquiryState?.close(1001, "被踢出")
        unregisterObservers()
    }

    /**
     * Only the kick-out socket is closed here; the order-state socket stays open until detachView.
     */
    override fun exitInquiry() {
        mWebSocketKickOut?.close(1000, "正常关闭")
        view?.goBackMainActivity()
        unregisterObservers()
    }

    /**
     * 消息接收监听
     */
    private val mIncomingMessageObserver: Observer<List<IMMessage>> = Observer { messages ->
        val filtered = filterMessages(messages)
        // The NIM SDK can deliver several messages in one call. The filtered list goes to the view
        // even when filtering leaves it empty.
        Timber.i("监听【消息接收】接收 ${messages.size} 条，筛选后 ${filtered.size} 条")
        view?.showNewMessages(filtered)
    }

    /**
     * 只保留问诊开始之后、内容不为空的消息
     */
    private fun filterMessages(messages: List<IMMessage>): List<IMMessage> {
        // With no startTime the cutoff is 0, so every non-blank message passes. The comparison is
        // strict: with startTime 1000, a message at 1000 is dropped and one at 1001 is kept.
        val inquiryStart = mInquiryInfo?.startTime ?: 0L
        return messages.filter { it.time > inquiryStart && !it.content.isNullOrBlank() }
    }

    /**
     * 消息已撤回监听
     */
    private val revokeMessageObserver: Observer<RevokeMsgNotification> =
        Observer { revokeMessageNotification ->
            view?.revokeMessage(revokeMessageNotification.message)
        }

    /**
     * 进线收到的消息接收
     *
     * @param register false 取消监听
     */
    private fun registerIncomingMessageObserver(register: Boolean) {
        Timber.i(if (register) "建立【消息接收】监听" else "取消【消息接收】监听")
        // The same observer field is passed for both registering and unregistering, which is why
        // the observers are kept as fields rather than created inline.
        NIMSDK.getMsgServiceObserve()
            .observeReceiveMessage(mIncomingMessageObserver, register)
    }

    /**
     * 消息撤回监听
     *
     * @param register false 取消监听
     */
    private fun revokeMessageObserver(register: Boolean) {
        Timber.i(if (register) "建立【消息接收】监听" else "取消【消息接收】监听")
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeMessageObserver, register)
    }

    /**
     * With no inquiry the screen is exited at once. Otherwise it exits only after the cancel
     * request succeeds; failures fall to BaseObserver's default handling.
     */
    override fun cancelConsult() {
        val inquiry = mInquiryState?.infos?.getOrNull(0)
        if (inquiry == null) {
            exitInquiry()
            return
        }
        subscribe(
            createApi(ApiService::class.java).cancelConsult(inquiry.inquiryId),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    exitInquiry()
                }
            }
        )
    }

    /**
     * The checks run in order: blank text, no remote account, emoji, then a cached pharmacy and an
     * inquiry. The last two return without a toast.
     */
    override fun sendTextMessage(text: String) {
        if (text.isBlank()) {
            return
        }
        if (mRemoteAccount == null) {
            showToast("未连接，暂时无法发送")
            return
        }
        if (FormatUtil.containsEmoji(text)) {
            showToast("输入文本不能包含特殊符号")
            return
        }
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val inquiry = mInquiryState?.infos?.getOrNull(0) ?: return
        // The backend save goes first, with the pharmacy id passed in two positions and the
        // literal 2. The NIM send, the display and clearing the input happen only on success, so
        // text that failed to save stays in the input box.
        subscribe(
            createApi(ApiService::class.java)
                .saveInquiryMessage(
                    inquiry.inquiryId,
                    inquiry.physicianId,
                    pharmacy.pharmacyId,
                    2,
                    text,
                    pharmacy.pharmacyId
                ),
            object : BaseObserver<Int>() {
                override fun onSuccess(chatlogId: Int?) {
                    val message =
                        MessageBuilder.createTextMessage(mRemoteAccount, SessionTypeEnum.P2P, text)
                    NIMSDK.getMsgService().sendMessage(message, false)
                    view?.showNewMessage(message)
                    view?.clearMessageInput()
                }

                override fun onFailure(response: BaseResponse<Int>) {
                    when (response.code) {
                        4 -> {
                            kickOut()
                        }
                        else -> {
                            super.onFailure(response)
                        }
                    }
                }
            }
        )
    }

    /**
     * 上传图片
     *
     * 缩放、压缩图片到 200kb 以下
     */
    override fun uploadPicture(path: String) {
        // The bitmap is decoded before the connection check, so decoding happens even when sending
        // is then refused.
        val file = File(path)
        val bitmap = BitmapUtil.sampleAndRotateBitmap(App.getApp(), file, 1440, 1920)
        if (mRemoteAccount == null) {
            showToast("未连接，暂时无法发送")
            return
        }
        val patientId = CacheUtil.getPharmacy()?.pharmacyId ?: return
        val interviewid = mInquiryInfo?.inquiryId ?: return
        // The name follows the pattern year-month-day-hour-minute-second plus ".jpg", so two
        // uploads within the same second get the same name.
        val fileName = DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss") + ".jpg"
        view?.showLoading()
        // interviewid carries the inquiry id and patientid carries the pharmacy id. fileName is
        // used both as the description and as the file part's name.
        subscribe(
            createApi(ApiService::class.java)
                .uploadInquiryPicture(
                    MultipartBody.Part.createFormData("interviewid", interviewid.toString()),
                    MultipartBody.Part.createFormData("patientid", patientId.toString()),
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
                    // The message is built from the original file on disk, not from the compressed
                    // upload, and is added to the view.
                    val message = MessageBuilder.createImageMessage(
                        mRemoteAccount,
                        SessionTypeEnum.P2P,
                        file,
                        file.name
                    )
                    view?.showNewMessage(message)
                }

                override fun onFailure(response: BaseResponse<Unit>) {
                    when (response.code) {
                        4 -> {
                            kickOut()
                        }
                        else -> {
                            super.onFailure(response)
                        }
                    }
                }
            }
        )
    }

    /** ----------------------------- 回调 ---------------------------- */

    override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
        // A non-zero result is recorded as JOIN_YX_FAIL, with the code as its message. Success is
        // only logged.
        Timber.i("【onJoinChannel】--$result,$channelId,$elapsed,$uid")
        if (result != 0) {
            TrackingMgr.smartVideoError(
                TrackingMgr.SmartVideoError.JOIN_YX_FAIL,
                message = result.toString(),
                pharmacyId = CacheUtil.getPharmacy()?.pharmacyId,
                inquiryId = mInquiryInfo?.inquiryId,
            )
        }
    }

    override fun onLeaveChannel(result: Int) {
        Timber.i("【onLeaveChannel】--$result")
    }

    override fun onUserJoined(uid: Long) {

    }

    /**
     * Sets joinedChannel so that leaveChannel will act, prepares the renderers for this uid,
     * restarts the call timer from zero and subscribes to the remote high-quality stream.
     */
    override fun onUserJoined(uid: Long, joinExtraInfo: NERtcUserJoinExtraInfo?) {
        Timber.i("【onUserJoinedNew】--$uid")
        joinedChannel = true
        view?.initRenders(uid)
        startAVChatTimer()
        // 订阅远端用户的画面
        NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,true)

    }

    override fun onUserLeave(uid: Long, reason: Int) {

    }

    /**
     * Only the video subscription is dropped; the call timer keeps running until detachView.
     */
    override fun onUserLeave(uid: Long, reason: Int, leaveExtraInfo: NERtcUserLeaveExtraInfo?) {
        Timber.i("【onUserLeaveNew】--$uid,$reason")
        // 取消订阅
        NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,false)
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

    /**
     * Every disconnect reason leads to the same reconnect prompt.
     */
    override fun onDisconnect(reason: Int) {
        Timber.i("【onDisconnect】--$reason")
        view?.showReconnect()
    }

    override fun onClientRoleChange(oldRole: Int, newRole: Int) {
        Timber.i("【onClientRoleChange】--$oldRole,$newRole")
    }

    /**
     * Set to true only when a remote user joins, not when this side's own join succeeds. If nobody
     * joined, leaveChannel does nothing.
     */
    private var joinedChannel: Boolean = false
    /**
     * Returns true when there is nothing to leave or when the SDK returns 0. The flag is cleared
     * before leaving, so a second call is a no-op, and local video and audio are disabled first.
     */
    private fun leaveChannel(): Boolean {
        var result = true
        if (joinedChannel) {
            joinedChannel = false
            NERtcEx.getInstance().enableLocalVideo(false);
            NERtcEx.getInstance().enableLocalAudio(false);
            result = NERtcEx.getInstance().leaveChannel() == 0
        }
        return result
    }

    /**
     * Multipart body that writes a bitmap. The format argument only decides the reported content
     * type.
     */
    private class BitmapRequestBody (
        private val bitmap: Bitmap?,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) : RequestBody() {
        override fun contentType(): MediaType? {
            return parse(format).toMediaTypeOrNull()
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // A null bitmap produces an empty body. The bytes always come from
            // bitmapToBytesCompress, whatever format was passed.
            if (bitmap != null) {
                // 首选操作，图片压缩
                val bytes = BitmapUtil.bitmapToBytesCompress(bitmap, 200*1024)  // 图片最大为 200kb
                sink.outputStream().write(bytes)
            }
        }

        companion object {
            /**
             * JPEG, PNG and WEBP map to their MIME types, and any other format is reported as
             * image/jpeg.
             */
            private fun parse(format: Bitmap.CompressFormat): String {
                return when (format) {
                    Bitmap.CompressFormat.JPEG -> "image/jpeg"
                    Bitmap.CompressFormat.PNG -> "image/png"
                    Bitmap.CompressFormat.WEBP -> "image/webp"
                    else -> "image/jpeg"
                }
            }
        }
    }
}
