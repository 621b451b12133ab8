/*
 * Loads the data for the visit detail screen and publishes it as one LiveData stream of page
 * states. init stores the activity and memberId, then requests the member detail. The first record
 * page is requested only after that succeeds, and each load-more requests the next page.
 * startVisit and fillRecord use the stored activity and the phone number from the detail, so init
 * must run first.
 */
package com.garneno.mdt.boss.employeevisit

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.bean.VisitDetailBean
import com.garneno.mdt.common.bean.VisitDetailRecordBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.dialogReturnVisit

class VisitDetailViewModel : ViewModel() {

    private var activity: BaseActivity? = null
    private var memberId: String? = null
    /**
     * Next record page to request. It advances only after a page reports that another page
     * follows.
     */
    private var currentPage = 1
    private var phone: String? = ""

    private val _uiState = MutableLiveData<BasePageUiState<List<MultiItemEntity>>>()
    val uiState: LiveData<BasePageUiState<List<MultiItemEntity>>>
        get() = _uiState

    fun init(activity: BaseActivity, memberId: String?) {
        this.activity = activity
        this.memberId = memberId
        getDetail()
    }

    private fun getDetail() {
        _uiState.value = BasePageUiState(true)
        HttpNetwork.getVisitDetail(memberId, OnRequestSuccess<VisitDetailBean> { (data) ->
            phone = data.phone
            // isRefresh true tells the screen to replace all rows with the detail sections.
            _uiState.value =
                BasePageUiState(
                    true,
                    isSuccess = VisitBaseAdapter.getVisitDetailData(data),
                    isEnd = false,
                    isRefresh = true
                )
            // Chained here so that record pages are appended after the detail rows.
            getRecord()
        }, OnRequestException { msg, _ ->
            _uiState.value = BasePageUiState(isError = msg, isEnd = true, isRefresh = true)
        })
    }

    fun getRecord() {
        // Pages hold 10 rows. For example, page 1 with existsNextPage true is emitted and
        // currentPage becomes 2. If page 2 has no next page, it is emitted with isEnd and
        // currentPage stays 2.
        HttpNetwork.getVisitRecordByMemberId(currentPage, 10, memberId, OnRequestSuccess<VisitDetailRecordBean> { (entity) ->
            if (entity.existsNextPage) {
                _uiState.value = BasePageUiState(
                    isSuccess = VisitBaseAdapter.getVisitDetailRecordData(
                        entity,
                        currentPage,
                        entity.totalRowCount
                    ), isRefresh = false
                )
                currentPage++
            } else {
                _uiState.value = BasePageUiState(
                    isSuccess = VisitBaseAdapter.getVisitDetailRecordData(
                        entity,
                        currentPage,
                        entity.totalRowCount
                    ), isEnd = true, isRefresh = false
                )
            }
        }, OnRequestException { msg, _ ->
            _uiState.value = BasePageUiState(isError = msg, isEnd = true, isRefresh = false)
        })
    }

    /**
     * 开始回访
     */
    fun startVisit() {
        // Requires init to have set activity. A null phone is passed as an empty string.
        dialogReturnVisit(activity!!, phone.orEmpty())
    }

    /**
     * 填写回访记录
     */
    fun fillRecord() {
        if (memberId != null) {
            val dialog = ARouter.getInstance()
                .build("/mdt/member/SaveVisitRecordDialogFragment")
                .withString("memberId", memberId)
                .navigation() as SaveVisitRecordDialogFragment
            // Saving a record sets RESULT_OK on the screen and closes it.
            dialog.setOnSaveClickListener {
                activity!!.setResult(Activity.RESULT_OK)
                activity!!.finish()
            }
            dialog.show(activity!!.supportFragmentManager, "fillRecord")
        }
    }
}
