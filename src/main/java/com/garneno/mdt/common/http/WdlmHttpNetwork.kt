/*
 * Exposes the app's inventory, approval and upload requests as companion-object functions, each of
 * which builds a call on HttpUtils' wdlmApi and subscribes a WdlmResponseObserver made from the
 * caller's callbacks. The inventory calls read the PDA token from AccountManager when they run,
 * then subscribe on the io scheduler and observe on the main thread. The approval calls pass an
 * erpUserId instead and go through WdlmRxMgr.checkTokenAndRetrySubscribe, which adds both the
 * scheduling and a retry when the server reports the expired-token code. getApprovalDetail runs
 * the detail and item requests together and merges the first item into the detail. No function
 * returns its subscription, so a caller cannot cancel a request once it has started.
 */
package com.garneno.mdt.common.http

import com.blankj.utilcode.util.CollectionUtils
import com.garneno.mdt.common.bean.AppovalDetailsItemBean
import com.garneno.mdt.common.bean.AppovalDetailsItemsResp
import com.garneno.mdt.common.bean.AppovalDetailsResp
import com.garneno.mdt.common.bean.ApprovalDetailItemReq
import com.garneno.mdt.common.bean.ApprovalDetailReq
import com.garneno.mdt.common.bean.ApprovalListReq
import com.garneno.mdt.common.bean.AuditBillBatchReq
import com.garneno.mdt.common.bean.AuditBillReq
import com.garneno.mdt.common.bean.InventoryAnyBean
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryGoodBatchSaveParams
import com.garneno.mdt.common.bean.InventoryGoodSaveParams
import com.garneno.mdt.common.bean.PageModel
import com.garneno.mdt.common.http.callback.OnBaseCallBack
import com.garneno.mdt.common.http.callback.WdlmResponseObserver
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.UploadMediaUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 网络请求接口类
 */
class WdlmHttpNetwork {

    /**
     * Holds no state. Every function reads the AccountManager singleton at the moment it is
     * called, so each request uses whatever login is current then.
     */
    companion object {
        /**
         * 1.查询盘点主列表
         * */
        fun getPdaMainList(
            params: InventoryCommonParams,
            vararg request: OnBaseCallBack?
        ) {
            // The token comes from loginInfo.data at call time, so the call must only be made
            // after login has filled in that data. The same read-token, io-then-main, subscribe
            // pattern repeats in every inventory function below.
            HttpUtils.getInstance().wdlmApi
                .getPdaMainList(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 2.查询商品批次明细
         * */
        fun getInventoryGoodList(
            params: InventoryCommonParams,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .getInventoryGoodList(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 3.查询商品库存
         * */
        fun getInventoryAnyGoodList(
            params: InventoryCommonParams,
            vararg request: OnBaseCallBack?
        ) {
            // The wrapper's name differs from the API method it calls,
            // getInventoryAnyGoodListByKeyword. The caller's params object is forwarded unchanged.
            HttpUtils.getInstance().wdlmApi
                .getInventoryAnyGoodListByKeyword(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 4.查询任务信息
         * */
        fun getInventoryAny(
            billno: String?,
            kk_source: String?,
            vararg request: OnBaseCallBack?
        ) {
            // Only billno and kk_source are set here; every other field of InventoryCommonParams
            // keeps its constructor default. Both values may be null and are passed through as
            // given.
            HttpUtils.getInstance().wdlmApi
                .getInventoryAny(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    InventoryCommonParams(billno = billno, kk_source = kk_source)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 5.查询任务明细列表
         * */
        fun getInventoryDetail(
            billno: String?,
            kk_source: String?,
            vararg request: OnBaseCallBack?
        ) {
            // Builds its request from the same two fields as getInventoryAny, but targets the
            // detail endpoint.
            HttpUtils.getInstance().wdlmApi
                .getInventoryDetail(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    InventoryCommonParams(billno = billno, kk_source = kk_source)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 6.查询指定商品库存批次明细列表
         * */
        fun getInventoryGoodDetail(
            params: InventoryCommonParams,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .getInventoryGoodDetail(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 7.保存商品所有盘点的批号明细(quantity传 0 表示已盘)
         * */
        fun saveInventoryGoodBatchUseZero(
            params: InventoryGoodBatchSaveParams,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .saveInventoryGoodBatchUseZero(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 8.保存商品所有盘点的批号明细
         * */
        fun saveInventoryGood(
            params: InventoryGoodSaveParams,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .saveInventoryGood(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 9.保存任意盘点单据
         * */
        fun saveInventoryAny(
            params: InventoryAnyBean,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .saveInventoryAny(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 10.盘亏影响未盘点
         * */
        fun addInventory(
            params: InventoryCommonParams,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .addInventory(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 11.根据盘点员编号查询是否存在
         * */
        fun checkClerkByName(
            params: InventoryCommonParams,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .checkClerkByName(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 12.盘点单据查询统计（通过盘点单号获取统计数据）
         * */
        fun inventoryStat(
            billno: String,
            vararg request: OnBaseCallBack?
        ) {
            // Unlike getInventoryAny, billno is non-nullable here, so a missing bill number is
            // rejected by the compiler instead of being sent.
            HttpUtils.getInstance().wdlmApi
                .inventoryStat(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    InventoryCommonParams(billno = billno)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 13.提交盘点单
         * */
        fun submitInventory(
            billno: String,
            uptype: String,
            vararg request: OnBaseCallBack?
        ) {
            // uptype travels in the same params object as billno. Its allowed values are decided
            // by the server, not checked here.
            HttpUtils.getInstance().wdlmApi
                .submitInventory(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    InventoryCommonParams(billno = billno, uptype = uptype)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 14.盘点方案执行
         * */
        fun inventoryExec(
            billno: String,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .inventoryExec(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    InventoryCommonParams(billno = billno)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 15.移动盘点通过任务盘点确认
         * */
        fun inventoryAudit(
            vararg request: OnBaseCallBack?
        ) {
            // Takes no bill number. The request is scoped only by the orgId of the logged-in
            // account, read at the same moment as the token.
            HttpUtils.getInstance().wdlmApi
                .inventoryAudit(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    InventoryCommonParams(orgid = AccountManager.getInstance().loginInfo.data.orgId)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 16.盘点方案锁定
         * */
        fun inventoryLock(
            billno: String,
            vararg request: OnBaseCallBack?
        ) {
            HttpUtils.getInstance().wdlmApi
                .inventoryLock(
                    AccountManager.getInstance().loginInfo.data.pdaToken,
                    InventoryCommonParams(billno = billno)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }

        /**
         * 17.待审批列表
         * */
        fun getErpApprovalList(
            approvalListReq: ApprovalListReq,
            erpUserId: String,
            vararg request: OnBaseCallBack
        ) {
            // Approval calls send erpUserId instead of the PDA token. No subscribeOn or observeOn
            // is added here because checkTokenAndRetrySubscribe already applies both.
            WdlmRxMgr.checkTokenAndRetrySubscribe(
                HttpUtils.getInstance().wdlmApi.getErpApprovalList(
                    approvalListReq,
                    erpUserId
                )
            ).subscribe(
                WdlmResponseObserver(*request)
            )
        }

        /**
         * 审核
         */
        fun toAuditBill(
            auditBillReq: AuditBillReq,
            erpUserId: String,
            vararg request: OnBaseCallBack
        ) {
            // Goes through the same token-checking wrapper, so an expired-token reply causes the
            // audit request to be sent again rather than failing at once.
            WdlmRxMgr.checkTokenAndRetrySubscribe(
                HttpUtils.getInstance()
                    .wdlmApi.toAuditBill(auditBillReq, erpUserId)
            ).subscribe(
                WdlmResponseObserver(*request)
            )
        }


        /**
         * 批量审核
         */
        fun toBatchAuditBill(
            auditBillBatchReq: AuditBillBatchReq,
            erpUserId: String,
            vararg request: OnBaseCallBack
        ) {
            // Batch counterpart of toAuditBill, with the same token check and retry.
            WdlmRxMgr.checkTokenAndRetrySubscribe(
                HttpUtils.getInstance()
                    .wdlmApi.toBatchAuditBill(auditBillBatchReq, erpUserId)
            ).subscribe(
                WdlmResponseObserver(*request)
            )
        }

        /**
         * 审批详情
         */
        fun getApprovalDetail(
            approvalDetailReq: ApprovalDetailReq,
            approvalDetailItemReq: ApprovalDetailItemReq,
            erpUserId: String,
            vararg request: OnBaseCallBack
        ) {
            // Only the detail request goes through the token check and retry. If it still fails,
            // the zip below fails and the observer receives the error.
            val detailObservable = WdlmRxMgr.checkTokenAndRetrySubscribe(
                HttpUtils.getInstance().wdlmApi
                    .getApprovalDetail(approvalDetailReq, erpUserId)
            )

            // The item request skips the token wrapper and has no scheduler of its own. It runs
            // wherever the zip is subscribed, which is the io scheduler set after the zip.
            val itemObservable = HttpUtils.getInstance().wdlmApi
                .getApprovalDetailItem(
                    approvalDetailItemReq,
                    erpUserId
                )
                .onErrorReturn {
                    // Any item error is replaced by an empty page, so the zip still emits the
                    // detail. With the empty list, the isEmpty check below is true and
                    // appovalFirstItem is left unset.
                    AppovalDetailsItemsResp(
                        AppovalDetailsItemBean(
                            PageModel.PaginationBean(),
                            mutableListOf()
                        )
                    )
                }
            // zip pairs one emission from each source, so the observer gets exactly one merged
            // result once both requests have finished.
            Observable.zip(detailObservable, itemObservable, BiFunction<AppovalDetailsResp, AppovalDetailsItemsResp, AppovalDetailsResp> { detail, item ->
                val data = detail.data
                // When detail.data is null, the detail is passed on as it is and the item response
                // is ignored.
                if (data != null) {
                    // 详情中附带明细的第一条
                    if (!CollectionUtils.isEmpty(item.data?.list)) {
                        // Keeps only the first element; the rest of the page is dropped. For
                        // example, a page of three items sets appovalFirstItem to the item at
                        // index 0.
                        data.appovalFirstItem = item.data?.list?.get(0)
                    }
                }
                // Returns the same detail instance, mutated in place, rather than a copy.
                detail
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    WdlmResponseObserver(*request)
                )
        }

        /**
         * 审批详情items列表
         */
        fun getApprovalDetailItems(
            approvalDetailItemReq: ApprovalDetailItemReq,
            erpUserId: String,
            vararg request: OnBaseCallBack
        ) {
            // Unlike the item request inside getApprovalDetail, this one has no fallback, so its
            // errors reach the observer.
            WdlmRxMgr.checkTokenAndRetrySubscribe(
                HttpUtils.getInstance().wdlmApi
                    .getApprovalDetailItem(
                        approvalDetailItemReq,
                        erpUserId
                    )
            )
                .subscribe(
                    WdlmResponseObserver(*request)
                )
        }

        /**
         * Fetches the detail with the token check but without merging in the first item, so
         * appovalFirstItem is not set by this path.
         */
        fun getApprovalDetailOnly(
            approvalDetailReq: ApprovalDetailReq,
            erpUserId: String,
            vararg request: OnBaseCallBack
        ) {
            WdlmRxMgr.checkTokenAndRetrySubscribe(
                HttpUtils.getInstance().wdlmApi
                    .getApprovalDetail(approvalDetailReq, erpUserId)
            )
                .subscribe(
                    WdlmResponseObserver(*request)
                )
        }

        /**
         * 上传文件
         * */
        fun uploadMedia(
            file: File,
            vararg request: OnBaseCallBack
        ) {
            // The body is built on the calling thread, before subscribeOn has any effect.
            val body = UploadMediaUtils.createUploadBody(file)
            // Sends neither the PDA token nor an erpUserId.
            HttpUtils.getInstance().wdlmApi
                .uploadMedia(
                    body
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WdlmResponseObserver(*request))
        }
    }
}
