/*
 * Turns the salon server calls from HttpNetwork and WdlmHttpNetwork into UI state, either pushed
 * into LiveData fields or handed to caller lambdas. Every request is asynchronous, and each
 * callback maps the response to a BaseUiState or BasePageUiState flag: loading, success, error,
 * empty or end. The paged loaders share one scheme: a refresh resets a page counter to 1 and asks
 * for 20 items, and the counter moves on only while the server reports more pages. The content
 * list and the message list share the same counter. Label data and the server time go into
 * SalonLabelStorage so that other screens can read them.
 */
package com.garneno.mdt.ui.salon

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.base.BaseViewModel
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.ClickPraiseListReq
import com.garneno.mdt.common.bean.ClickPraiseReq
import com.garneno.mdt.common.bean.CommentsListReq
import com.garneno.mdt.common.bean.CommentsReq
import com.garneno.mdt.common.bean.InventoryAnyBean
import com.garneno.mdt.common.bean.MediaData
import com.garneno.mdt.common.bean.MineUnreadMessageNum
import com.garneno.mdt.common.bean.MineUnreadNum
import com.garneno.mdt.common.bean.PublishSalonReq
import com.garneno.mdt.common.bean.SalonComments
import com.garneno.mdt.common.bean.SalonContent
import com.garneno.mdt.common.bean.SalonLabelData
import com.garneno.mdt.common.bean.SalonListReq
import com.garneno.mdt.common.bean.SalonMedia
import com.garneno.mdt.common.bean.SalonMessage
import com.garneno.mdt.common.bean.SalonPraise
import com.garneno.mdt.common.bean.SensitiveWordsBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestFailHasData
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import java.io.File
import com.garneno.mdt.common.bean.MineUnreadMessageNumBean
import com.garneno.mdt.common.bean.SalonContentBean
import com.garneno.mdt.common.bean.SalonPraiseResult
import com.garneno.mdt.common.bean.SalonMessageBean
import com.garneno.mdt.common.bean.MineUnreadNumBean
import com.garneno.mdt.common.bean.SalonCommentsBean
import com.garneno.mdt.common.bean.MediaBean
import com.garneno.mdt.common.bean.SalonCommentResult
import com.garneno.mdt.common.bean.SalonContentDetailBean
import com.garneno.mdt.common.bean.SalonPraiseBean

/**
 * Holds paging counters between calls, so one instance should serve one screen's paged lists.
 */
class SalonMainViewModel : BaseViewModel() {

    private val _uiState = MutableLiveData<BasePageUiState<List<SalonContent>>>()
    val uiState: LiveData<BasePageUiState<List<SalonContent>>> get() = _uiState


    /**
     * Fed only by getMineMessageList, with one page of messages per emission; isRefresh tells the
     * observer whether to replace the list or append to it.
     */
    private val _uiMineMessageState = MutableLiveData<BasePageUiState<List<SalonMessage>>>()
    val uiMineMessageState: LiveData<BasePageUiState<List<SalonMessage>>> get() = _uiMineMessageState


    /**
     * Shared by publishSalon (loading only), comments, deleteSalonById and deleteSalonCommentById,
     * so an observer cannot tell from this field alone which operation finished.
     */
    private val _uiBase = MutableLiveData<BaseUiState<BaseModel>>()
    val uiBase: LiveData<BaseUiState<BaseModel>> get() = _uiBase


    /**
     * Fed by uploadMedia; extra carries the caller's type value on both success and error.
     */
    private val _uiMediaState = MutableLiveData<BaseUiState<MediaData>>()
    val uiMediaState: LiveData<BaseUiState<MediaData>> get() = _uiMediaState

    /**
     * Receives the outcome of publishSalon, while that call's loading flag goes to uiBase.
     */
    private val _uiPublishSalon = MutableLiveData<BaseUiState<SensitiveWordsBean>>()
    val uiPublishSalon: LiveData<BaseUiState<SensitiveWordsBean>> get() = _uiPublishSalon


    /**
     * Fed by getDetail with a single content item or an error message.
     */
    private val _uiDetailState = MutableLiveData<BaseUiState<SalonContent>>()
    val uiDetailState: LiveData<BaseUiState<SalonContent>> get() = _uiDetailState


    /**
     * Fed by getSalonDetailComments; paging is driven by currentCommentsPage.
     */
    private val _uiDetailCommentsState = MutableLiveData<BasePageUiState<List<SalonComments>>>()
    val uiDetailCommentsState: LiveData<BasePageUiState<List<SalonComments>>>
        get() = _uiDetailCommentsState


    /**
     * Fed by getSalonDetailPraises; paging is driven by currentPraisesPage.
     */
    private val _uiDetailPraiseState = MutableLiveData<BasePageUiState<List<SalonPraise>>>()
    val uiDetailPraiseState: LiveData<BasePageUiState<List<SalonPraise>>>
        get() = _uiDetailPraiseState

    private val _uiCheckClerkNameState = MutableLiveData<BaseUiState<InventoryAnyBean>>()
    val uiCheckClerkNameState: LiveData<BaseUiState<InventoryAnyBean>> get() = _uiCheckClerkNameState


    /**
     * Next page to request, used by both getList and getMineMessageList. A refresh in either one
     * resets it for the other too.
     */
    private var currentPage = 1

    /**
     * Next comments page to request; it advances only after a successful page that is not the
     * last.
     */
    private var currentCommentsPage = 1

    /**
     * Next praises page to request; it follows the same rule as the comments counter.
     */
    private var currentPraisesPage = 1


    /**
     * Runs block after the labels are written on both paths, so the caller can read
     * SalonLabelStorage without checking whether the request failed.
     */
    fun getSalonLabelType(block: () -> Unit) {
        HttpNetwork.getSalonLabel(
            OnRequestSuccess<SalonLabelData> { data ->
                SalonLabelStorage.saveSalonLabels(data)
                block.invoke()
            },
            OnRequestException { _, _ ->
                // On failure, store empty labels so callers can still proceed
                SalonLabelStorage.saveSalonLabels(SalonLabelData())
                block.invoke()
            }
        )
    }


    /**
     * Sends the text, the tag and the already uploaded media in a single request. The flow is
     * uiBase loading, then the result on uiPublishSalon.
     */
    fun publishSalon(content: String, salonType: String, medias: List<SalonMedia>) {
        _uiBase.value = BaseUiState(isLoading = true)
        HttpNetwork.publishSalon(
            PublishSalonReq(
                contentTag = salonType,
                contentDesc = content,
                circleAttachmentList = medias
            ), OnRequestSuccess<SensitiveWordsBean> {
                // On success the whole SensitiveWordsBean response becomes the success value, not
                // just its data field.
                _uiPublishSalon.value = BaseUiState(isSuccess = it)
                Log.e("TAG", "OnRequestSuccess: ")
            }, OnRequestFailHasData<SensitiveWordsBean> { msg, code, extra ->
                run {
                    // Code -99 switches the error to dialog form. extra keeps the failure payload
                    // so the UI can read the flagged words that the next line logs.
                    _uiPublishSalon.value = BaseUiState(
                        isError = msg, isErrorDialog = code == -99, extra = extra
                    )
                    Log.e("TAG", "onFailedHasData:${extra?.data?.map { it.word }} ")
                }
            })
    }


    /**
     * A callback that reports success but carries null data is still shown as an error, using the
     * server's msg.
     */
    fun getDetail(contentId: String) {
        _uiDetailState.value = BaseUiState(isLoading = true)
        HttpNetwork.getSalonDetail(contentId, OnRequestSuccess<SalonContentDetailBean> {
            if (it.data != null) {
                _uiDetailState.value = BaseUiState(isSuccess = it.data)
            } else {
                _uiDetailState.value = BaseUiState(isError = it.msg)
            }
        }, OnRequestException { msg, _ ->
            _uiDetailState.value = BaseUiState(isError = msg)
        })
    }


    fun getSalonDetailComments(contentId: String, isRefresh: Boolean = true) {
        // The loading flag is raised only when loading more, not on refresh. This presumably lets
        // a pull-to-refresh indicator stand in for it.
        _uiDetailCommentsState.value = BasePageUiState(isLoading = !isRefresh)
        if (isRefresh) {
            currentCommentsPage = 1
        }
        HttpNetwork.getSalonDetailComments(
            CommentsListReq(
                contentId = contentId,
                pageIndex = currentCommentsPage,
                pageSize = 20,
            ), OnRequestSuccess<SalonCommentsBean> {
                // Null or empty data means nothing more to show, so the state is isEmpty with
                // isEnd and no data.
                if (it.data.isNullOrEmpty().not()) {
                    val current = it.pagination.current
                    val pagination = it.pagination.pages
                    // For example, current 1 of pages 3 moves the counter to 2 and leaves paging
                    // open, while current 3 of 3 emits the data with isEnd and keeps the counter
                    // at 3.
                    if (current < pagination) {
                        currentCommentsPage++
                        _uiDetailCommentsState.value =
                            BasePageUiState(isSuccess = it.data, isRefresh = isRefresh)
                    } else {
                        // This is the last page, so the counter stays put and a later load-more
                        // would ask for the same page again.
                        _uiDetailCommentsState.value =
                            BasePageUiState(isSuccess = it.data, isEnd = true, isRefresh = isRefresh)
                    }
                } else {
                    _uiDetailCommentsState.value =
                        BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh)
                }
            },
            OnRequestException { msg, _ ->
                _uiDetailCommentsState.value =
                    BasePageUiState(isError = msg, isEnd = true, isRefresh = isRefresh)
            })
    }


    /**
     * Mirrors getSalonDetailComments with the praise request and its own counter.
     */
    fun getSalonDetailPraises(contentId: String, isRefresh: Boolean = true) {
        _uiDetailPraiseState.value = BasePageUiState(isLoading = !isRefresh)
        if (isRefresh) {
            currentPraisesPage = 1
        }
        HttpNetwork.getSalonDetailPraises(
            ClickPraiseListReq(
                contentId = contentId,
                pageIndex = currentPraisesPage,
                pageSize = 20,
            ), OnRequestSuccess<SalonPraiseBean> {

                // Stores the server's current time on every successful response, before the data
                // is checked, so an empty page still refreshes it.
                SalonLabelStorage.sysTime = it.nowDate

                if (it.data.isNullOrEmpty().not()) {
                    val current = it.pagination.current
                    val pagination = it.pagination.pages
                    if (current < pagination) {
                        currentPraisesPage++
                        _uiDetailPraiseState.value =
                            BasePageUiState(isSuccess = it.data, isRefresh = isRefresh)
                    } else {
                        _uiDetailPraiseState.value =
                            BasePageUiState(isSuccess = it.data, isEnd = true, isRefresh = isRefresh)
                    }
                } else {
                    _uiDetailPraiseState.value =
                        BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh)
                }
            },
            OnRequestException { msg, _ ->
                _uiDetailPraiseState.value =
                    BasePageUiState(isError = msg, isEnd = true, isRefresh = isRefresh)
            })
    }


    /**
     * Unlike the other paged loaders, this one delivers every state through call instead of
     * LiveData, so each caller gets its own stream. Paging still uses the shared currentPage.
     */
    fun getList(
        contentType: String?,
        contentTag: String?,
        pubUserId: String?,
        pubStatus: Int,
        contentDesc: String?,
        isRefresh: Boolean = true,
        call: (BasePageUiState<List<SalonContent>>) -> Unit
    ) {
        // Loading is always signalled here, on refresh as well as load-more, which differs from
        // the comments and praises loaders.
        call(BasePageUiState(isLoading = true))
        if (isRefresh) {
            currentPage = 1
        }
        HttpNetwork.getSalonList(
            SalonListReq(
                pubStatus = pubStatus,
                pageIndex = currentPage,
                pageSize = 20,
                contentType = contentType,
                contentTag = contentTag,
                pubUserId = pubUserId,
                contentDesc = contentDesc,
            ), OnRequestSuccess<SalonContentBean> {

                // The server time is saved here just as in getSalonDetailPraises.
                SalonLabelStorage.sysTime = it.nowDate


                if (it.data.isNullOrEmpty().not()) {
                    val current = it.pagination.current
                    val pagination = it.pagination.pages
                    if (current < pagination) {
                        // Paging follows the same rule as the comments loader: with pages 5 and
                        // current 2, the counter goes to 3.
                        currentPage++
                        call(BasePageUiState(isSuccess = it.data, isRefresh = isRefresh))

                    } else {
                        call(BasePageUiState(isSuccess = it.data, isEnd = true, isRefresh = isRefresh))
                    }
                } else {
                    call.invoke(BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh))
                }
            },
            OnRequestException { msg, _ ->
                call.invoke(BasePageUiState(isError = msg, isEnd = true, isRefresh = isRefresh))
            })
    }

    /**
     * Posts no loading state; the result goes straight to the lambdas. likeId and likeOperate are
     * passed on unchanged, so their meaning is set by the server.
     */
    fun clickPraise(
        contentId: String,
        likeId: String?,
        likeOperate: Int,
        successBlack: (String) -> Unit,
        errorBlack: (String) -> Unit
    ) {
        HttpNetwork.clickPraise(
            ClickPraiseReq(
                contentId = contentId,
                likeId = likeId,
                likeOperate = likeOperate
            ),
            OnRequestSuccess<SalonPraiseResult> {
                // A null result becomes an empty string, so successBlack always gets a non-null
                // String.
                successBlack.invoke(it.data ?: "")
            },
            OnRequestException { msg, code ->
                errorBlack.invoke(msg)
            })
    }


    /**
     * Posts a comment and reports the result twice: first to the lambda, then on uiBase. The
     * lambda therefore runs before uiBase observers are notified.
     */
    fun comments(
        contentId: String,
        commentDesc: String,
        successBlack: (String) -> Unit = {},
        errorBlack: () -> Unit = {}
    ) {
        _uiBase.value = BaseUiState(isLoading = true)
        HttpNetwork.comments(
            CommentsReq(circleContentId = contentId, commentDesc = commentDesc),
            OnRequestSuccess<SalonCommentResult> {
                // The returned data string, or an empty string when it is null, goes to the caller
                // before the LiveData update.
                successBlack.invoke(it.data ?: "")
                _uiBase.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { msg, code ->
                errorBlack.invoke()
                _uiBase.value = BaseUiState(isError = msg)
            })
    }


    /**
     * Deletes one salon post, following the same order as comments: the lambda fires first, then
     * uiBase.
     */
    fun deleteSalonById(
        contentId: String,
        successBlack: () -> Unit = {},
        errorBlack: () -> Unit = {}
    ) {
        _uiBase.value = BaseUiState(isLoading = true)
        HttpNetwork.deleteSalonById(contentId,
            OnRequestSuccess<BaseModel> {
                successBlack.invoke()
                _uiBase.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { msg, code ->
                errorBlack.invoke()
                _uiBase.value = BaseUiState(isError = msg)
            })
    }


    /**
     * Deletes one comment; the flow is the same as deleteSalonById.
     */
    fun deleteSalonCommentById(
        commentId: String,
        successBlack: () -> Unit = {},
        errorBlack: () -> Unit = {}
    ) {
        _uiBase.value = BaseUiState(isLoading = true)
        HttpNetwork.deleteSalonCommentById(commentId,
            OnRequestSuccess<BaseModel> {
                successBlack.invoke()
                _uiBase.value = BaseUiState(isSuccess = it)
            },
            OnRequestException { msg, code ->
                errorBlack.invoke()
                _uiBase.value = BaseUiState(isError = msg)
            })
    }


    /**
     * Posts no LiveData state; the lambdas receive the response data or a bare failure signal, and
     * the error message is dropped.
     */
    fun getUnreadMessageNum(
        successBlack: (MineUnreadMessageNum) -> Unit,
        errorBlack: () -> Unit = {}
    ) {
        HttpNetwork.getUnreadMessageNum(
            OnRequestSuccess<MineUnreadMessageNumBean> { successBlack.invoke(it.data) },
            OnRequestException { msg, code -> errorBlack.invoke() }
        )
    }


    /**
     * Works like getUnreadMessageNum. getFindUnreadTips reuses it to post its results into
     * LiveData.
     */
    fun getMineUnreadNum(
        successBlack: (MineUnreadNum) -> Unit,
        errorBlack: () -> Unit = {}
    ) {
        HttpNetwork.getMineUnreadNum(
            OnRequestSuccess<MineUnreadNumBean> { successBlack.invoke(it.data) },
            OnRequestException { msg, code -> errorBlack.invoke() }
        )
    }

    private val _uiFindUnreadTips = MutableLiveData<BaseUiState<MineUnreadNum>>()
    val uiFindUnreadTips: LiveData<BaseUiState<MineUnreadNum>> get() = _uiFindUnreadTips

    /**
     * “发现”的未读内容数，结果发到 uiFindUnreadTips；showLoading 为 true 时先发出加载中。
     */
    fun getFindUnreadTips(showLoading: Boolean) {
        // When showLoading is false the previous value stays visible until the result arrives,
        // which suits silent polling.
        if (showLoading) {
            _uiFindUnreadTips.value = BaseUiState(isLoading = true)
        }
        getMineUnreadNum(
            { _uiFindUnreadTips.value = BaseUiState(isSuccess = it) },
            { _uiFindUnreadTips.value = BaseUiState(isError = "") }
        )
    }

    /**
     * Loads the user's message list. messageType may be null and is passed on unchanged.
     */
    fun getMineMessageList(
        messageType: Int?,
        isRefresh: Boolean = true
    ) {
        // Loading is posted on every call, including load-more.
        _uiMineMessageState.value = BasePageUiState(isLoading = true)
        if (isRefresh) {
            // This resets the same counter that getList uses, so mixing the two on one instance
            // makes them share page positions.
            currentPage = 1
        }
        HttpNetwork.getMineMessageList(
            messageType,
            currentPage,
            20,
            OnRequestSuccess<SalonMessageBean> {
                if (it.data.isNullOrEmpty().not()) {
                    val current = it.pagination.current
                    val pagination = it.pagination.pages
                    if (current < pagination) {
                        // The counter advances only while current is below pages, as in the other
                        // loaders.
                        currentPage++
                        _uiMineMessageState.value =
                            BasePageUiState(isSuccess = it.data, isRefresh = isRefresh)
                    } else {
                        _uiMineMessageState.value =
                            BasePageUiState(isSuccess = it.data, isEnd = true, isRefresh = isRefresh)
                    }
                } else {
                    _uiMineMessageState.value =
                        BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh)
                }
            }, OnRequestException { msg, code ->
                _uiMineMessageState.value =
                    BasePageUiState(isError = msg, isEnd = true, isRefresh = isRefresh)
            })
    }


    /**
     * A null file returns at once without posting any state, so observers see no loading and no
     * error.
     */
    fun uploadMedia(file: File?, type: Int) {

        if (file == null) return

        _uiMediaState.value = BaseUiState(isLoading = true)

        WdlmHttpNetwork.uploadMedia(file, OnRequestSuccess<MediaBean> {
            // Echoing type in extra lets one observer tell apart results from uploads of different
            // kinds.
            _uiMediaState.value = BaseUiState(isSuccess = it.data, extra = type)
        }, OnRequestException { msg, _ -> _uiMediaState.value = BaseUiState(isError = msg, extra = type) })
    }

}
