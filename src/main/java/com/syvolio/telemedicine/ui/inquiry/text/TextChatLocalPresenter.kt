/*
 * Drives a scripted, locally built consultation chat for renewing a chronic-disease prescription.
 * init stores the inquiry and image list, shows the physician header, then on timers posts a
 * welcome, the images and a confirmation prompt before showing the buttons. Each message is built
 * with MessageBuilder without a session id and pushed straight to the view; text and image
 * messages are also sent to the server through uploadByText or uploadByUrl. The patient's choice
 * calls cancelInquiryForNcd or completeInquiryForNcd, whose success handlers set pOperated and
 * play closing messages on delays.
 */
package com.syvolio.telemedicine.ui.inquiry.text

import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.FormatUtil
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class TextChatLocalPresenter : BasePresenter<TextChatLocalContract.View>(), TextChatLocalContract.Presenter {

    /**
     * Set to true only in the success handlers of the cancel and complete requests; exitInquiry
     * leaves it unchanged.
     */
    var pOperated = false

    /**
     * Inquiry given to init; ids, doctor details and the prescription payload are read from it,
     * falling back to 0, empty strings or an empty map while it is null.
     */
    private var mData: ChronicDiseaseInquiry? = null

    /**
     * Each entry is shown through ServerConfig.handleImagePath but uploaded as the raw value.
     */
    private var mImage: ArrayList<String>? = null

    override fun init(data: ChronicDiseaseInquiry?, image: ArrayList<String>?) {
        this.mData = data
        this.mImage = image
        view?.refreshPhysicianInfo(Physician().let {
            it.id = this.mData?.doctorInfo?.doctorid ?: 0
            it.avatar = this.mData?.doctorInfo?.head ?: ""
            it.name = this.mData?.doctorInfo?.doctorName ?: ""
            it
        })
        createWelcomeMessage(mData?.doctorInfo?.doctorName ?: "")
        // Timeline from this call: welcome at 0 s, images at about 2 s, prompt and buttons at
        // about 4 s; observeOn keeps the view calls on the main thread.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // A null or empty list skips straight to the inner timer, so the prompt still
                    // comes 2 s later.
                    this.mImage?.forEach {
                        createImageMessage(it)
                    }
                    Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
                .subscribe {
                    createInTextMessage("您好，请您确认以上凭证真实有效，您已线下就诊，并使用过所选药品且无过敏或不良反应，疾病史等个人信息无误且目前病情稳定。")
                    view?.showButton()
                }
    }

    /**
     * The refusal text is shown before the request is sent, so it appears even if the cancel
     * request fails.
     */
    override fun cancelInquiry() {
        createOutTextMessage("以上信息有误，取消开方")
        cancelInquiryForNcd()
    }

    override fun openPrescription() {
        createOutTextMessage("我已确认以上信息，请帮我开方")
        completeInquiryForNcd()
    }

    /**
     * Sends the same cancel request as cancelInquiryForNcd but, on success, leaves the screen
     * instead of playing the closing messages.
     */
    override fun exitInquiry() {
        subscribe(createApi(ApiService::class.java).cancelInquiryForNcd(mData?.interviewId?.toInt() ?: 0),
                object : BaseObserver<kotlin.Unit>() {
                    override fun onSuccess(data: kotlin.Unit?) {
                        view?.goBackMainActivity()
                    }
                })
    }

    override fun sendTextMessage(text: String) {
        // Empty or whitespace-only input is dropped without clearing the field.
        if (text.isBlank()) {
            return
        }
        // Text with emoji is refused with a toast and left in the input for editing.
        if (FormatUtil.containsEmoji(text)) {
            showToast("输入文本不能包含特殊符号")
            return
        }
        createOutTextMessage(text)
        view?.clearMessageInput()
    }

    private fun createWelcomeMessage(physicianName: String) {
        val text = "您好，我是${physicianName}医生，很高兴为您提供复诊续方服务，请您按照互联网诊疗管理办法提供有效的慢病复诊凭证。"
        val welcomeMessage = MessageBuilder.createTextMessage(
                null,
                SessionTypeEnum.P2P, text)
        // Marked In and uploaded with sender code 1, the code every incoming text uses; outgoing
        // texts use 2.
        welcomeMessage.direct = MsgDirectionEnum.In

        view?.showNewMessages(listOf(welcomeMessage))

        uploadByText(text, 1)
    }

    private fun createImageMessage(image: String) {
        val imageMessage = MessageBuilder.createImageMessage(
                null,
                SessionTypeEnum.P2P, File(""))
        // Marked Out so the image shows as sent by the patient.
        imageMessage.direct = MsgDirectionEnum.Out
        val attachment = ImageAttachment()
        attachment.url = ServerConfig.handleImagePath(image)
        imageMessage.attachment = attachment

        view?.showNewMessages(listOf(imageMessage))

        uploadByUrl(image)
    }

    private fun createInTextMessage(content: String) {
        val textMessage = MessageBuilder.createTextMessage(
                null,
                SessionTypeEnum.P2P, content)
        textMessage.direct = MsgDirectionEnum.In

        view?.showNewMessages(listOf(textMessage))

        uploadByText(content, 1)
    }

    private fun createOutTextMessage(content: String) {
        val textMessage = MessageBuilder.createTextMessage(
                null,
                SessionTypeEnum.P2P, content)
        textMessage.direct = MsgDirectionEnum.Out

        view?.showNewMessages(listOf(textMessage))

        uploadByText(content, 2)
    }

    private fun createSystemMessage(text: String) {
        // Tip tagged with type 1 and its text in localExtension; it is only shown, never uploaded.
        val textMessage = MessageBuilder.createTipMessage(
                null,
                SessionTypeEnum.P2P)
        textMessage.localExtension = mapOf(
                "type" to 1,
                "content" to text
        )

        view?.showNewMessages(listOf(textMessage))
    }

    private fun createInquiryFinishCard(complete: Boolean) {
        // Finish card carries type 3, complete as 1 or 0, and the interview id, which may be null.
        val textMessage = MessageBuilder.createTipMessage(
                null,
                SessionTypeEnum.P2P)
        textMessage.direct = MsgDirectionEnum.In
        textMessage.localExtension = mapOf(
                "type" to 3,
                "complete" to if (complete) 1 else 0,
                "interviewId" to mData?.interviewId
        )

        view?.showNewMessages(listOf(textMessage))
    }

    private fun uploadByUrl(url: String) {
        // A missing pharmacy gives patientId 0 here, whereas uploadByText returns without
        // uploading.
        val patientId = CacheUtil.getPharmacy()?.pharmacyId ?: 0
        val interviewId = mData?.interviewId
        val parameter = mapOf(
            "interviewId" to (interviewId ?: 0).toString(),
            "patientId" to patientId.toString(),
            "url" to url
        )
        subscribe(createApi(ApiService::class.java).uploadByUrl(parameter),
                object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?) {

                    }
                })
    }

    private fun uploadByText(text: String, sender: Int) {
        // Without a cached pharmacy nothing is saved and the message exists on screen only.
        val pharmacy = CacheUtil.getPharmacy() ?: return
        val interviewId = mData?.interviewId?.toInt() ?: 0
        val doctorId = mData?.doctorInfo?.doctorid ?: 0
        subscribe(createApi(ApiService::class.java)
                .saveInquiryMessage(interviewId, doctorId, pharmacy.pharmacyId, sender, text, pharmacy.pharmacyId),
                object : BaseObserver<Int>() {
                    override fun onSuccess(data: Int?) {

                    }
                })
    }

    private fun cancelInquiryForNcd() {
        subscribe(createApi(ApiService::class.java).cancelInquiryForNcd(mData?.interviewId?.toInt() ?: 0),
                object : BaseObserver<kotlin.Unit>() {
                    override fun onSuccess(data: kotlin.Unit?) {
                        pOperated = true
                        // The card with complete 0 and the end tip appear 2 s after the server
                        // confirms the cancel.
                        Observable.timer(2, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    createInquiryFinishCard(false)
                                    createSystemMessage("问诊已结束")
                                }
                    }
                })
    }

    private fun completeInquiryForNcd() {
        subscribe(createApi(ApiService::class.java).completeInquiryForNcd(mData?.prescription ?: hashMapOf()),
                object : BaseObserver<kotlin.Unit>() {
                    override fun onSuccess(data: kotlin.Unit?) {
                        pOperated = true
                        // After success: progress text at 2 s, finished text at 8 s (2 + 6), then
                        // the card with complete 1 and the end tip at 10 s.
                        Observable.timer(2, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap {
                                    createInTextMessage("我正在为您开具处方，请稍等…")
                                    Observable.timer(6, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                }
                                .subscribe {
                                    createInTextMessage("处方已开好，请注意查收；请在医生的指导下使用药品，用药期间，忌辛辣刺激性食物及饮品，注意观察病情，若用药3-5天无明显好转，请及时就医。祝您身体健康！生活愉快！")

                                    Observable.timer(2, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe {
                                                createInquiryFinishCard(true)
                                                createSystemMessage("问诊已结束")
                                            }
                                }
                    }
                })
    }
}
