/*
 * Loads the line-merchandise list page by page, and the channel list, publishing each through
 * LiveData as a BasePageUiState. getMerchandiseList posts a loading state, resets the page on
 * refresh and requests ten items for currentPage. Its callbacks post an empty, success or end
 * state and move the page forward. getChannelList posts its result on uiChannelState but also
 * writes uiState. A list observer therefore sees loading, and it sees a finished refresh when the
 * channels are empty or fail.
 */
package com.garneno.mdt.ui.merchandise.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.ChannelBean
import com.garneno.mdt.common.bean.ChannelInfo
import com.garneno.mdt.common.bean.MerchandiseBean
import com.garneno.mdt.common.bean.MerchandiseList
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnBaseCallBack
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.ui.merchandise.manager.MerchandiseBaseViewModel

class LineMerchandiseViewModel : MerchandiseBaseViewModel() {

    private val _uiState = MutableLiveData<BasePageUiState<MerchandiseList>>()
    val uiState: LiveData<BasePageUiState<MerchandiseList>> get() = _uiState

    /**
     * Page counter shared across calls. It is reset only on refresh and advanced only after a page
     * that is not the last, so load-more calls continue from it.
     */
    private var currentPage: Int = 0
    fun getMerchandiseList(isRefresh:Boolean = false, keyword: String?, merchantId: String?, channel: String?,  status:Int?, columnType: Int,isShowLoading: Boolean) {
        _uiState.value = BasePageUiState(isLoading = true)
        if (isRefresh) currentPage = 1

        val onSuccess: OnBaseCallBack = OnRequestSuccess<MerchandiseBean> { it ->
            val (list) = it
            val data: MerchandiseList? = list
            // A missing or empty list ends paging with an empty marker, and the page is not
            // advanced.
            if (data?.list.isNullOrEmpty()) {
                _uiState.value = BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh)
            } else {
                // data is non-null here because isNullOrEmpty returned false; current and pages
                // come from the response's pagination block.
                val current = data!!.pagination.current
                val total = data!!.pagination.pages
                // The page advances only while pages remain. For example, current 2 of 5 pages
                // makes the next load ask for page 3.
                if (current < total) {
                    currentPage++
                    _uiState.value = BasePageUiState(isRefresh = isRefresh, isSuccess = data)
                } else {
                    _uiState.value = BasePageUiState(isEnd = true, isRefresh = isRefresh, isSuccess = data)
                }
            }
        }
        // A failure reports the message, or an empty string when it is null, and sets isEnd so the
        // list stops loading more. The page stays where it was.
        val onFailed: OnBaseCallBack = OnRequestException { msg: String?, code: Int ->
            _uiState.value = BasePageUiState(isError = msg ?: "", isEnd = true, isRefresh = isRefresh)
        }
        // Page size is fixed at 10; currentPage is read when the request is built, before any
        // callback can change it.
        HttpNetwork.getLineMerchandiseList(keyword, merchantId, channel, status, columnType, currentPage, 10, onSuccess, onFailed)
    }
    private val _uiChannelState = MutableLiveData<BasePageUiState<List<ChannelInfo>>>()
    val uiChannelState: LiveData<BasePageUiState<List<ChannelInfo>>> get() = _uiChannelState

    fun getChannelList(merchantId: String?) {
        _uiState.value = BasePageUiState(isLoading = true)


        val onSuccess: OnBaseCallBack = OnRequestSuccess<ChannelBean> {
            val (list) = it
            if (!list.isNullOrEmpty()) {
                _uiChannelState.value = BasePageUiState(isSuccess = list)
            } else {
                // With no channels, uiChannelState reports empty and uiState reports a finished,
                // empty refresh, so the list stops loading.
                _uiChannelState.value = BasePageUiState(isEmpty = "")
                _uiState.value = BasePageUiState(isLoading = false, isEmpty = "", isEnd = true, isRefresh = true)
            }
        }
        val onFailed: OnBaseCallBack = OnRequestException { msg: String?, code: Int ->
            _uiChannelState.value =
                BasePageUiState(isError = msg)
            _uiState.value = BasePageUiState(isLoading = false, isError = msg ?: "", isEnd = true, isRefresh = true)
        }

        HttpNetwork.getChannelList(merchantId, onSuccess, onFailed)
    }

}
