/*
 * Loads the dashboard through a chain of requests, each callback starting the next one: the menu
 * switch info first, then the visit-member query for role type 2 only, then the task list, then
 * the lesson data. Every result is stored in one shared DashboardBean. Only the lesson step
 * publishes that bean to uiState, so observers see one loading state and then one success carrying
 * whichever parts arrived. The member contract check and the menu permission check are separate
 * requests, each with its own LiveData.
 */
package com.garneno.mdt.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.CheckMenuBean
import com.garneno.mdt.common.bean.DashboardBean
import com.garneno.mdt.common.bean.LessonBean
import com.garneno.mdt.common.bean.MemberContractBean
import com.garneno.mdt.common.bean.MenuSwitchInfoData
import com.garneno.mdt.common.bean.MenuType
import com.garneno.mdt.common.bean.TaskListData
import com.garneno.mdt.common.bean.VisitMemberBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.Pagination

class DashboardViewModel : ViewModel() {
    private val _uiState = MutableLiveData<BaseUiState<DashboardBean>>()
    val uiState: MutableLiveData<BaseUiState<DashboardBean>>
        get() = _uiState

    /**
     * 首页各接口串行请求，结果汇总于此
     */
    private val dashboardBean: DashboardBean by lazy {
        // One instance is kept for the ViewModel's lifetime and reused by every refresh, so a
        // field whose request fails keeps whatever value it held before.
        DashboardBean()
    }

    fun getDashboardData(showLoading: Boolean) {
        // This is published before any request is sent, so the loading state comes first; with
        // showLoading false the chain still runs but the flag stays off.
        _uiState.value = BaseUiState(isLoading = showLoading)
        getMenuInfo()
    }

    private fun getMenuInfo() {
        // The role type is read once before the request, and both callbacks branch on this
        // captured value, so role type 2 adds the visit-member step before the task list.
        val roleType = AccountManager.getInstance().roleType
        HttpNetwork.getAppMenuSwitchInfo(OnRequestSuccess<MenuSwitchInfoData> {
            dashboardBean.menuSwitchInfoData = it
            if (roleType == 2) {
                getVisitMember()
            } else {
                getTaskList()
            }
        }, OnRequestException { errorMsg, code ->
            if (errorMsg == "抱歉，网络一边凉快去了") {
                // The chain stops with an error state only when the message equals this exact
                // text; any other failure carries on as if the menu info had simply not been
                // stored.
                _uiState.value = BaseUiState(isError = errorMsg)
            } else {
                if (roleType == 2) {
                    getVisitMember()
                } else {
                    getTaskList()
                }
            }
        })
    }

    /**
     * 查询会员回访任务
     */
    private fun getVisitMember() {
        // Success and failure both move on to the task list, so a failure only leaves
        // visitMemberBean as it was.
        HttpNetwork.getToVisitMember(1, 1, OnRequestSuccess<VisitMemberBean> { data ->
            dashboardBean.visitMemberBean = data
            getTaskList()
        }, OnRequestException { errorMsg, code -> getTaskList() })
    }

    /**
     * 查询任务通知列表
     */
    private fun getTaskList() {
        // Asks for a page of size 3; as with the other steps, a failure still goes on to
        // getLesson.
        HttpNetwork.getTaskList(1, Pagination.create(size = 3), OnRequestSuccess<TaskListData> { data ->
            dashboardBean.taskListData = data
            getLesson()
        }, OnRequestException { errorMsg, code ->
            getLesson()
        })
    }

    /**
     * 查询课堂数据
     *
     */
    private fun getLesson() {
        // This is the last step of the chain: success and failure both emit isSuccess with the
        // collected bean, so once the menu step has passed, the dashboard never ends in an error
        // state.
        HttpNetwork.getLesson(OnRequestSuccess<LessonBean> { data ->
            dashboardBean.lessonBean = data
            _uiState.value = BaseUiState(isSuccess = dashboardBean)
        }, OnRequestException { errorMsg, code ->
            _uiState.value = BaseUiState(isSuccess = dashboardBean)
        })
    }

    private val _memberContractState = MutableLiveData<BaseUiState<MemberContractBean>>()
    val memberContractState: MutableLiveData<BaseUiState<MemberContractBean>>
        get() = _memberContractState

    /**
     * 查询会员为签约
     *
     */
    fun checkMemberContract() {
        _memberContractState.value = BaseUiState(isLoading = true)
        HttpNetwork.checkMemberContract(OnRequestSuccess<MemberContractBean> { data ->
            _memberContractState.value = BaseUiState(isSuccess = data)
        }, OnRequestException { errorMsg, code ->
            _memberContractState.value = BaseUiState(isError = errorMsg)
        })
    }

    private val _menuPermissionCheck = MutableLiveData<BaseUiState<BaseModel>>()
    val menuPermissionCheck: MutableLiveData<BaseUiState<BaseModel>>
        get() = _menuPermissionCheck

    /**
     * 菜单数据权限校验
     *
     * @param pageCode
     * @param callBack
     * @param errorBack
     */
    fun checkMenuPermission(
        pageCode: String, callBack: (data: Any?) -> Unit, errorBack: () -> Unit
    ) {
        //数据校验权限
        _menuPermissionCheck.value = BaseUiState(isLoading = true)
        // Results go both to menuPermissionCheck and to the caller's lambdas; on success, callBack
        // receives the inner data field of the response.
        HttpNetwork.menuDataPermissionCheck(pageCode, OnRequestSuccess<CheckMenuBean> { data ->
            _menuPermissionCheck.value = BaseUiState(isSuccess = data)
            callBack(data.data)
        }, OnRequestException { errorMsg, code ->
            if (pageCode != MenuType.MOBILE_DELIVER_GOODS.name) {
                // For the MOBILE_DELIVER_GOODS page code the error state is not posted, but
                // errorBack still runs for every page code.
                _menuPermissionCheck.value = BaseUiState(isError = errorMsg)
            }
            errorBack()
        })
    }
}
