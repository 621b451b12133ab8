/*
 * Loads employee visit records one page at a time and publishes each outcome as a
 * VisitRecordUiState through LiveData. getList emits a loading state first, then requests the
 * current page with a page size of 10. It sends timeRange as a string along with employeeId, and
 * both are read at each call. Success turns the record into adapter items, and failure emits an
 * error that also ends paging.
 */
package com.garneno.mdt.boss.employeevisit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.bean.VisitRecordBean
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class VisitRecordViewModel: ViewModel() {

    /**
     * The page to request next. It starts at 1, goes back to 1 on refresh, and advances only when
     * the server reports another page.
     */
    private var currentPage = 1
    var timeRange = 1
    var employeeId = ""

    private val _uiState = MutableLiveData<VisitRecordUiState<MutableList<MultiItemEntity>>>()
    val uiState: LiveData<VisitRecordUiState<MutableList<MultiItemEntity>>> = _uiState

    /**
     * 获取查访记录
     *
     * @param isRefresh 是否下拉刷新
     */
    fun getList(isRefresh: Boolean = false) {
        _uiState.value = VisitRecordUiState(isLoading = true)
        // Reset before the request so that a refresh fetches page 1 again, while load-more keeps
        // the advanced page.
        if (isRefresh) currentPage = 1

        HttpNetwork.getVisitRecord(currentPage, 10, timeRange.toString(), employeeId, OnRequestSuccess<VisitRecordBean> { data ->
            val (record) = data
            if (record.existsNextPage) { //存在下一页
                // For example, after page 1 arrives with existsNextPage true, the next load-more
                // requests page 2.
                currentPage++
                _uiState.value = VisitRecordUiState(
                    isSuccess = VisitBaseAdapter.getVisitRecordData(record).toMutableList(),
                    isRefresh = isRefresh,
                    name = record.clerkName,
                    count = record.visitedMemberCount
                )
            }else { //已全部加载完毕
                // isEnd marks that no pages remain, and currentPage is left as it was.
                _uiState.value = VisitRecordUiState(
                    isSuccess = VisitBaseAdapter.getVisitRecordData(record).toMutableList(),
                    isEnd = true,
                    isRefresh = isRefresh,
                    name = record.clerkName,
                    count = record.visitedMemberCount
                )
            }
        }, OnRequestException { message, _ ->
            _uiState.value = VisitRecordUiState(
                isError = message,
                isEnd = true,
                isRefresh = isRefresh
            )
        })
    }
}
