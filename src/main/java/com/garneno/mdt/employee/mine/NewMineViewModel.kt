/*
 * Backs the employee mine screen with two LiveData streams, one for the profile data and one for
 * the pharmacy service expiry text. getMine fetches the profile, then asks the permissions helper
 * for visit and prescription flags, and merges them into the same data object before publishing
 * it. requestExpireTime reads the cached pharmacy, fetches its expiry and publishes it as
 * formatted text.
 */
package com.garneno.mdt.employee.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.EmployeeMineBean
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.shell.moduledata.TelemedicinePermissionsStub
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.PharmacyExpire2
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.data.http.HttpApi
import com.syvolio.telemedicine.ui.home.TelemedicinePharmacyService
import com.syvolio.telemedicine.util.CacheUtil

import java.text.SimpleDateFormat
import java.util.Locale
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.http.callback.OnRequestException

class NewMineViewModel : ViewModel() {
    private val _uiState: MutableLiveData<BaseUiState<EmployeeMineBean.Data>> = MutableLiveData()
    val uiState: LiveData<BaseUiState<EmployeeMineBean.Data>>
        get() = _uiState

    /*设置 -> 服务到期时间 -- 在线药房*/
    private val _expireTimeState = MutableLiveData<BaseUiState<String>>()
    val expireTimeState: LiveData<BaseUiState<String>>
        get() = _expireTimeState

    fun getMine(showDialog: Boolean = true) {
        // With showDialog false the loading state is skipped, so a silent refresh keeps showing
        // the previous state until the result arrives.
        if (showDialog) _uiState.value = BaseUiState(isLoading = true)

        // init only stores the first implementation it receives, so calls after the first leave
        // the original service in place.
        TelemedicinePharmacyHelper.init(TelemedicinePharmacyService())

        HttpNetwork.employeeMine(OnRequestSuccess<EmployeeMineBean> { result ->
            if (result?.data != null) {
                // The profile is published only after the permissions callback returns, so the
                // screen gets the flags and the profile together.
                TelemedicinePharmacyHelper.instance.getTelemedicinePermissions(object : TelemedicinePermissionsStub.TPCallback {
                    override fun onSuccess(visitFlag: Int, prePrescriptionSwitch: Int, chronicDisease: Boolean) {
                        result.data.run {
                            offlineFlag = visitFlag
                            setPrePrescriptionSwitch(prePrescriptionSwitch)
                            setChronicDisease(chronicDisease)
                        }
                        _uiState.value = BaseUiState(isLoading = false, isSuccess = result.data)
                    }

                    // On permission failure the profile is still shown, with its flag fields left
                    // as they were fetched.
                    override fun onFail(errCode: Int, msg: String) {
                        _uiState.value = BaseUiState(isLoading = false, isSuccess = result.data)
                    }
                })
            } else {
                _uiState.value = BaseUiState(isLoading = false, isError = "抱歉，网络一边凉快去了")
            }
        }, OnRequestException { errMsg, errCode ->
            _uiState.value = BaseUiState(isLoading = false, isError = errMsg ?: "抱歉，网络一边凉快去了")
        })
    }

    /*
    * 服务到期时间（格式化为“yyyy年M月d日”）*/
    fun requestExpireTime() {
        // Without a cached pharmacy no request is made and expireTimeState is not updated.
        CacheUtil.getPharmacy()?.let { bean ->
            HttpApi.requestPharmacyExpire2(bean.pharmacyId, object : BaseObserver<PharmacyExpire2>() {
                override fun onSuccess(data: PharmacyExpire2?) {
                    data?.apply {
                        try {
                            // Formatting errors are caught and published as an error state instead
                            // of escaping the callback.
                            _expireTimeState.value = BaseUiState(isSuccess = updatePharmacyExpire(this))
                        } catch (e: Exception) {
                            _expireTimeState.value = BaseUiState(isError = e.message ?: "")
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(response: BaseResponse<PharmacyExpire2>) {
                }

            })
        }
    }

    private fun updatePharmacyExpire(expire2: PharmacyExpire2): String {
        // Month and day are not zero-padded, so month 3 prints as 3 rather than 03.
        val sdf = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
        return "服务到期时间：%s".format(sdf.format(expire2.expire))
    }
}
