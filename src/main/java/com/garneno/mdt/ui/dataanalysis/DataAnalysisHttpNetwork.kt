/*
 * Wraps three backend calls for the analysis screen as static helpers. Each reads the store ids
 * from the logged-in account, subscribes on the IO scheduler, delivers on the main thread and
 * hands results to the given callbacks through one ResponseObserver. Login info must be present
 * when they are called, as they read its data directly.
 */
package com.garneno.mdt.ui.dataanalysis

import com.garneno.mdt.common.http.HttpUtils
import com.garneno.mdt.common.http.callback.OnBaseCallBack
import com.garneno.mdt.common.http.callback.ResponseObserver
import com.garneno.mdt.common.utils.AccountManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException

class DataAnalysisHttpNetwork {
    companion object{
        /**
         * Any number of callbacks can be passed; they are spread into a single ResponseObserver.
         */
        fun getDataAnalysisOpenState(vararg request: OnBaseCallBack) {
            HttpUtils.getInstance().api.getDataAnalysisOpenState(AccountManager.getInstance().getLoginInfo().data.pharmacyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResponseObserver(*request))
        }

        /**
         * Sends pharmacyId, orgId, date and dateType in that order; date and dateType are passed
         * through without checks.
         */
        fun getDataAnalysisReport(date: String,dateType:Int,vararg request: OnBaseCallBack) {
            HttpUtils.getInstance().api.getDataAnalysisReport(
                AccountManager.getInstance().getLoginInfo().data.pharmacyId,
                AccountManager.getInstance().getLoginInfo().data.orgId,
                date,dateType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResponseObserver(*request))
        }

        fun setDataAnalysisApply(vararg request: OnBaseCallBack) {
            // The request body sends the pharmacyId as merchantId, plus erpId and applyType both
            // fixed at 1.
            val data = HashMap<String, Any>()
            try {
                data["merchantId"] = AccountManager.getInstance().getLoginInfo().data.pharmacyId
                data["erpId"] = 1
                data["applyType"] = 1
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            HttpUtils.getInstance().api.setDataAnalysisApply(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResponseObserver(*request))
        }
    }
}
