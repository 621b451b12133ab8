package com.garneno.mdt.boss.memberreturnvisitbymanager

import androidx.lifecycle.ViewModel

/**
 * @Description 管理员回访
 */
class MemberReturnVisitByManagerViewModel : ViewModel() {

}
