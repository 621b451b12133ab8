/*
 * Fetches clerk visit statistics ten at a time and publishes the outcome of each request as a
 * BasePageUiState: first a loading state, then either a list of display rows or an error message.
 * currentPage carries the paging position between calls. A refresh resets it to 1, and it only
 * advances when the server reports another page. handleData reads it before that advance to decide
 * whether the summary header belongs in the result.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager.statistics

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.MemberStatistic
import com.garneno.mdt.common.bean.MemberStatistics
import com.garneno.mdt.common.bean.MemberStatisticsBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

class MemberStatisticsViewModel : ViewModel() {

    private var currentPage = 0

    private val _uiState = MutableLiveData<BasePageUiState<MutableList<MemberStatistic>>>()
    val uiState: LiveData<BasePageUiState<MutableList<MemberStatistic>>> = _uiState

    fun getMemberStatistics(isRefresh: Boolean = false) {

        _uiState.value = BasePageUiState(isLoading = true)

        if (isRefresh) { currentPage = 1 }

        HttpNetwork.getVisitStatistics(currentPage, 10, OnRequestSuccess<MemberStatisticsBean> {

            val data = handleData(it.data)

            // Example: a refresh sets the page to 1. If the response has 10 clerks and a next
            // page, the state carries 11 rows (the header plus the clerks) and currentPage becomes
            // 2, so the next load-more asks for page 2 and gets no header. When there is no next
            // page, isEnd tells the fragment to disable load-more.
            if (it.data.existsNextPage) {
                ++currentPage
                _uiState.value = BasePageUiState(isSuccess = data, isRefresh = isRefresh)
            } else {
                _uiState.value = BasePageUiState(isSuccess = data, isEnd = true, isRefresh = isRefresh)
            }
        }, OnRequestException { message, _ ->

            _uiState.value = BasePageUiState(isError = message, isEnd = true, isRefresh = isRefresh)
        })

    }

    private fun handleData(data: MemberStatistics): MutableList<MemberStatistic> {
        val result = mutableListOf<MemberStatistic>()

        // The header row is only shown on the first page
        if (currentPage == 1) {
            // The header totals copy the response's summary fields. The clerk count falls back to
            // 0 when null and is followed by a fixed label.
            result.add(MemberStatistic(
                    type = MemberStatisticsBean.TYPE_HEADER,
                    totalDQ1 = data.visitedTaskCount,
                    totalDQ2 = data.toVisitTaskCount,
                    totalDQ3 = data.completePercentage,
                    totalQB1 = data.allVisitedTaskCount,
                    totalQB2 = data.allToVisitTaskCount,
                    totalQB3 = data.allCompletePercentage,
                    clerkCount = "${data.clerkCount ?: 0}名店员"
            ))
        }

        val clerkList = data.clerkInfoList

        // A null or empty clerk list on any page yields a single placeholder row, so this method
        // never returns an empty list.
        if (clerkList == null || clerkList.isEmpty()) {
            result.add(MemberStatistic(type = MemberStatisticsBean.TYPE_EMPTY))

        } else {
            for (item in clerkList) {
                result.add(MemberStatistic(
                        type = MemberStatisticsBean.TYPE_ITEM,
                        clerkId = item.clerkId,
                        clerkName = item.clerkName,
                        lastVisitTime = if (TextUtils.isEmpty(item.lastVisitTime)) "" else "最近回访 ${item.lastVisitTime}",
                        completePercentage = item.completePercentage,
                        visitedTaskCount = item.visitedTaskCount,
                        toVisitTaskCount = item.toVisitTaskCount,
                        allCompletePercentage = item.allCompletePercentage,
                        allVisitedTaskCount = item.allVisitedTaskCount,
                        allToVisitTaskCount = item.allToVisitTaskCount
                ))
            }
        }

        return result
    }
}
