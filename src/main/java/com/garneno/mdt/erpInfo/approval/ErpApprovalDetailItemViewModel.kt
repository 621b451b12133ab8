/*
 * Loads the detail lines of one ERP approval document page by page and publishes each step as a
 * page UI state through LiveData. The caller invokes getErpApprovalDetailItemList with isRefresh
 * true to start over, then again to load more, and currentPage keeps the next page to request
 * between calls. Each call emits a loading state, sends a request for ten rows, then emits one of
 * these: empty, partial success, last-page success or error.
 */
package com.garneno.mdt.erpInfo.approval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.AppovalDetailsItemBean
import com.garneno.mdt.common.bean.AppovalDetailsItemsResp
import com.garneno.mdt.common.bean.ApprovalDetailItemReq
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt

class ErpApprovalDetailItemViewModel : ViewModel(){
    private val _uiState = MutableLiveData<BasePageUiState<AppovalDetailsItemBean>>()
    val uiState: LiveData<BasePageUiState<AppovalDetailsItemBean>> get() = _uiState
    /**
     * One-based number of the next page to fetch. It moves forward only after a page that is not
     * the last, so an empty result or an error leaves it on the same page for a retry.
     */
    private var currentPage = 1

    /**
     * 获取审批明细列表（每页10条）
     * @param isRefresh Boolean
     * @param isShowLoading 是否显示加载
     */
    fun getErpApprovalDetailItemList(isRefresh: Boolean = false, approvalType: String, billno: String, erpType: Int, erpUserInfo: ErpBindInfoFromMdt, isShowLoading: Boolean) {
        // The loading state is emitted before the request, so observers can show or suppress a
        // loading view according to isShowLoading.
        _uiState.value = BasePageUiState(isShowLoading)
        if (isRefresh) {
            currentPage = 1
        }
        val approvalDetailItemReq = ApprovalDetailItemReq(
            pageIndex = currentPage,
            pageSize = 10,
            approvalType = approvalType,
            billno = billno,
            erpType = erpType,
            erpUserid = erpUserInfo.erpAgentId
        )
        // The agent id goes both inside the request object and as a separate argument.
        WdlmHttpNetwork.getApprovalDetailItems(
            approvalDetailItemReq,
            erpUserInfo.erpAgentId,
            OnRequestSuccess<AppovalDetailsItemsResp> { appovalDetailsItemsResp ->
                val (data) = appovalDetailsItemsResp
                val list = data.list
                if (list.isNullOrEmpty()) {
                    // An empty or missing list ends paging, also when it is a later page that
                    // comes back empty.
                    _uiState.value = BasePageUiState(isEmpty = "", isEnd = true, isRefresh = isRefresh)
                } else {
                    // Example with pages = 3: after page 1 (current 1), currentPage becomes 2 and
                    // more can be loaded. After page 3, the state is marked as the end and
                    // currentPage stays 3.
                    if (data.pagination.current < data.pagination.pages) {
                        currentPage++
                        _uiState.value = BasePageUiState(
                            isSuccess = data,
                            isRefresh = isRefresh
                        )
                    } else {
                        _uiState.value = BasePageUiState(
                            isSuccess = data,
                            isEnd = true,
                            isRefresh = isRefresh
                        )
                    }
                }
            },
            OnRequestException { msg, code ->
                val toastMsg = msg ?: ""
                // Errors also set isEnd, and a null message is replaced before it is passed on.
                // isRefresh is carried in every outcome so the observer knows whether to replace
                // or append rows.
                _uiState.value = BasePageUiState(isError = toastMsg, isEnd = true, isRefresh = isRefresh)
            }
        )
    }
}
