/*
 * Loads pages of ERP approval items into a page state held in LiveData, and fetches the unread
 * count and marks messages read through callbacks. getErpApprovalList posts a loading state and
 * requests the current page of ten items. On the response it advances currentPage only while more
 * pages remain; otherwise, on an empty list or on an error, it marks the end. Passing isRefresh
 * resets currentPage to 1, so a new list must start with a refresh. test fills the same state with
 * ten generated items per page, and getNotTreatedNum and erpApprovalMessageRead report through
 * their block rather than through uiState.
 */
package com.garneno.mdt.erpInfo.approval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.ApprovalListReq
import com.garneno.mdt.common.bean.ApprovalNotTreatedNum
import com.garneno.mdt.common.bean.ApprovalNotTreatedNumBean
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.ErpApprovalBean
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.bean.ErpApprovalCountReq
import com.garneno.mdt.common.bean.ErpApprovalList
import com.garneno.mdt.common.bean.ErpApprovalListItem
import com.garneno.mdt.common.bean.PageModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt

class ErpApprovalListViewModel : ErpApprovalViewModel() {
    private val _uiState: MutableLiveData<BasePageUiState<ErpApprovalList>> = MutableLiveData()
    val uiState: LiveData<BasePageUiState<ErpApprovalList>>
        get() = _uiState

    /**
     * Next page to request, starting at 1. getErpApprovalList and test share it, and it moves
     * forward only after a page is delivered.
     */
    private var currentPage = 1
    /**
     * Passed as the first constructor argument of every item that test builds.
     */
    var isSelAll = false

    fun getErpApprovalList(
        isRefresh: Boolean = false, //是否刷新
        erpAgentInfo: ErpBindInfoFromMdt,
        erpTpyeKey: Int,
        approvalState: Int,
        keyword: String? = null,
        isShowLoading: Boolean
    ) {
        // Posted before the request, so observers see loading until a callback replaces it.
        _uiState.value = BasePageUiState(isLoading = isShowLoading)
        if (isRefresh) {
            currentPage = 1
        }
        // Page size is fixed at 10, and the agent id is sent both in the body and as a separate
        // argument.
        val req = ApprovalListReq(currentPage, 10, approvalState, erpTpyeKey, erpAgentInfo.erpAgentId, keyword)
        // On failure the message, or an empty string when it is null, is posted with isEnd set, so
        // paging stops until a refresh.
        WdlmHttpNetwork.getErpApprovalList(req, erpAgentInfo.erpAgentId,
            OnRequestSuccess<ErpApprovalBean> { (data) ->
                if (!data.list.isNullOrEmpty()) {
                    // Example: current 2 of 3 pages sets currentPage to 3 and leaves paging open;
                    // current 3 of 3 sets isEnd and leaves currentPage unchanged.
                    if (data.pagination.current < data.pagination.pages) {
                        currentPage++
                        _uiState.value = BasePageUiState(isSuccess = data, isRefresh = isRefresh)
                    } else {
                        _uiState.value = BasePageUiState(isSuccess = data, isRefresh = isRefresh, isEnd = true)
                    }
                } else {
                    // An empty list ends paging without changing currentPage.
                    _uiState.value = BasePageUiState(isEmpty = "", isRefresh = isRefresh, isEnd = true)
                }
            },
            OnRequestException { s, _ ->
                _uiState.value = BasePageUiState(isError = s ?: "", isRefresh = isRefresh, isEnd = true)
            })
    }

    fun test(isRefresh: Boolean) {
        if (isRefresh) {
            currentPage = 1
        }
        // Names and ids are numbered (currentPage - 1) * 10 + i, so page 2 yields 11 to 20.
        val list: MutableList<ErpApprovalListItem> = mutableListOf()
        for (i in 1..10) {
            list.add(ErpApprovalListItem(isSelAll,
                "张三${(currentPage - 1) * 10 + i}",
                "00${(currentPage - 1) * 10 + i}",
                "2021-08-01 09:00:00",
                "1",
                "请假",
                "2021080100${i + (currentPage - 1) * 10}",
                1,
                "人事部",
                "001",
                "001",
                "公司",
                "请假一天",
                "无"))
        }
        val erpApprovalList = ErpApprovalList(PageModel.PaginationBean(), list)

        // The check uses the page just built, because the increment comes after it. Pages 1 to 5
        // leave isEnd unset, and page 6 onward sets it.
        if (currentPage > 5) {
            _uiState.value = BasePageUiState(isSuccess = erpApprovalList, isRefresh = isRefresh, isEnd = true)
        } else {
            _uiState.value = BasePageUiState(isSuccess = erpApprovalList, isRefresh = isRefresh)
        }
        currentPage++

    }

    /**
     * If the request fails, block gets an object whose four counts are all 0, so the caller is
     * called back on both paths.
     */
    fun getNotTreatedNum(block: (ApprovalNotTreatedNum) -> Unit) {
        HttpNetwork.getErpApprovalNotTreatedNum(ErpApprovalCountReq(),
            OnRequestSuccess<ApprovalNotTreatedNumBean> {
                block.invoke(it.data)
            },
            OnRequestException { m, c ->
                block.invoke(ApprovalNotTreatedNum(0, 0, 0, 0))
            })
    }

    /**
     * block runs whether the request succeeds or fails, so the caller continues either way.
     */
    fun erpApprovalMessageRead(erpType: Int, block: () -> Unit) {
        HttpNetwork.erpApprovalMessageRead(
            ErpApprovalCountReq(erpType.toString()),
            OnRequestSuccess<BaseModel> {
                block()
            },
            OnRequestException { s, c ->
                block()
            })
    }
}
