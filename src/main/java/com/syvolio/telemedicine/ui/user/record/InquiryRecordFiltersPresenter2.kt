/*
 * Backs a second inquiry record screen: it fetches archived-year info, filter options over a date
 * range and a top hint, and exports real-name inquiry records to a spreadsheet file. Each method
 * builds the API with createApi and passes an Observable and a BaseObserver to subscribe, with
 * callbacks forwarding results to the view. requestInquiryRecordFilters, requestRealNameFile and
 * requestTopHint return early when CacheUtil.pharmacy is null, and only
 * requestInquiryRecordFilters clears mCompositeDisposable first. The export writes the response
 * body into a cache folder that is deleted and recreated on every call.
 */
package com.syvolio.telemedicine.ui.user.record

import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.FileUtils
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.api.ApiService
import com.syvolio.telemedicine.data.bean.ArchivedYearsInfo
import com.syvolio.telemedicine.data.bean.BaseResponse
import com.syvolio.telemedicine.data.bean.InquiryRecordFilter
import com.syvolio.telemedicine.data.bean.InquiryRecordTopHint
import com.syvolio.telemedicine.data.http.BaseObserver
import com.syvolio.telemedicine.mvp.BasePresenter
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.FileUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class InquiryRecordFiltersPresenter2 : BasePresenter<InquiryRecordFiltersContract2.View>(), InquiryRecordFiltersContract2.Presenter {

    override fun requestArchivedYearsInfo() {
        subscribe(createApi(ApiService::class.java).requestArchivedYearsInfo(), object : BaseObserver<ArchivedYearsInfo>() {
            override fun onSuccess(data: ArchivedYearsInfo?) {
                // Data is forwarded even when null, so the view must handle a missing result.
                view?.loadArchivedYearsInfo(data)
            }
        })
    }

    override fun requestInquiryRecordFilters(
            dateStart: String,
            dateEnd: String,
            name: String,
            channel: Int) {
        val pharmacy = CacheUtil.pharmacy ?: return
        mCompositeDisposable.clear()

        // dateStart fills the first two date arguments and dateEnd the third, whereas the
        // single-date presenter sends one date for all three.
        subscribe(createApi(ApiService::class.java)
                .requestInquiryRecordFilters(pharmacy.pharmacyId,
                        dateStart, dateStart, dateEnd,
                        name, channel),
                object : BaseObserver<List<InquiryRecordFilter>>() {
                    override fun onSuccess(data: List<InquiryRecordFilter>?) {
                        view?.loadInquiryRecordFilters(data)
                    }

                    // A server-reported failure hands the view null, the same as a success with no
                    // data, while a thrown error goes to loadInquiryRecordFiltersError instead.
                    override fun onFailure(response: BaseResponse<List<InquiryRecordFilter>>) {
                        super.onFailure(response)
                        view?.loadInquiryRecordFilters(null)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.loadInquiryRecordFiltersError()
                    }
                })
    }

    override fun requestRealNameFile(startTime: String, endTime: String, inquiryState: Int) {
        // The try covers only the synchronous setup; errors raised inside the Observable reach
        // onError, not this catch.
        try {
            val pharmacy = CacheUtil.pharmacy ?: return
            // The year, month and day pattern with Chinese unit characters is used only to name
            // the exported file.
            val format = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
            var result = format.format(System.currentTimeMillis())
            result = String.format(result)
            // Prefers the external cache and falls back to the internal cache directory when
            // externalCacheDir is null.
            var cacheDir: File? = App.getApp().externalCacheDir
            if (cacheDir == null) {
                cacheDir = App.getApp().cacheDir
            }
            val path = cacheDir!!.path + "/" + "temprealname"
            // Deleting the temp folder first removes any file from an earlier export; mkdir then
            // recreates only this one level under the cache directory.
            FileUtils.delete(path)
            val saveDirectory = File(path)
            if (!saveDirectory.exists()) {
                saveDirectory.mkdir()
            }
            val file = File(saveDirectory, "示例实名问诊记录-$result.xlsx")
            view?.showLoading()
            subscribe(createApi(ApiService::class.java).requestRealNameFile(pharmacy.pharmacyId, inquiryState, startTime, endTime)
                    .map { response ->
                        val result = BaseResponse<String>()
                        // The HTTP failure status is copied into the result, but writeFileToDisk
                        // still runs afterwards in both cases.
                        if (!response.isSuccessful) {
                            result.success = response.isSuccessful
                            result.code = response.code()
                            result.message = response.message()
                        }
                        val success = FileUtil.writeFileToDisk(file.path, response.body())
                        // The write result becomes the data, and onSuccess treats a null or empty
                        // value as meaning no file was produced.
                        result.data = success
                        result
                    }
                    , object : BaseObserver<String>() {

                // Loading is dismissed in all three callbacks, and the file is reported to the
                // view only when data is non-empty.
                override fun onSuccess(data: String?) {
                    view?.dismissLoading()
                    if (!TextUtils.isEmpty(data)) {
                        view?.realNameDownLoadCompleted(file)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.dismissLoading()
                }

                override fun onFailure(response: BaseResponse<String>) {
                    super.onFailure(response)
                    view?.dismissLoading()
                }

            })

        } catch (e: Exception) {
            // Setup failures are only logged, so the view receives no callback.
            Log.e("TAG", "requestRealNameUrl: " + e.message.toString())
        }

    }


    override fun requestTopHint() {
        val pharmacy = CacheUtil.pharmacy ?: return
        subscribe(createApi(ApiService::class.java).requestInquiryRecordTopHint(pharmacy.pharmacyId),
                object : BaseObserver<InquiryRecordTopHint>(view) {
                    override fun onSuccess(data: InquiryRecordTopHint?) {
                        val hint = data?.hint
                        // Only a non-null, non-blank hint reaches the view; otherwise nothing
                        // happens.
                        if (data != null && hint != null && !hint.isBlank()) {
                            view?.handleTopHint(hint)
                        }
                    }

                    // 顶部提示失败时静默处理
                    override fun onError(e: Throwable) {
                    }

                    // Neither this nor onError above calls super, so BaseObserver's default error
                    // and failure handling is skipped.
                    override fun onFailure(response: BaseResponse<InquiryRecordTopHint>) {
                    }
                })
    }
}
