/*
 * Retrofit declarations for two backends, where each call returns an Observable of the parsed
 * response model. The PDA inventory calls use relative web-api/app/Pda paths and send the token as
 * a query parameter alongside a JSON body. The ERP approval calls use paths that start with "/"
 * and send userId as a header. A relative path is resolved under the base URL's path, while a
 * leading "/" keeps only the host and scheme of the base URL. uploadMedia is root-absolute in the
 * same way.
 */
package com.garneno.mdt.common.http

import com.garneno.mdt.common.bean.AppovalDetailsItemsResp
import com.garneno.mdt.common.bean.AppovalDetailsResp
import com.garneno.mdt.common.bean.ApprovalDetailItemReq
import com.garneno.mdt.common.bean.ApprovalDetailReq
import com.garneno.mdt.common.bean.ApprovalListReq
import com.garneno.mdt.common.bean.AuditBillBatchReq
import com.garneno.mdt.common.bean.AuditBillBatchRespBean
import com.garneno.mdt.common.bean.AuditBillReq
import com.garneno.mdt.common.bean.AuditBillRespBean
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.bean.ErpApprovalBean
import com.garneno.mdt.common.bean.InventoryAddModel
import com.garneno.mdt.common.bean.InventoryAnyBean
import com.garneno.mdt.common.bean.InventoryAnyModel
import com.garneno.mdt.common.bean.InventoryAuditModel
import com.garneno.mdt.common.bean.InventoryCommonParams
import com.garneno.mdt.common.bean.InventoryDetailModel
import com.garneno.mdt.common.bean.InventoryExecModel
import com.garneno.mdt.common.bean.InventoryGoodBatchSaveParams
import com.garneno.mdt.common.bean.InventoryGoodDetailModel
import com.garneno.mdt.common.bean.InventoryGoodListModel
import com.garneno.mdt.common.bean.InventoryGoodSaveParams
import com.garneno.mdt.common.bean.InventoryListBean
import com.garneno.mdt.common.bean.InventoryStatModel
import com.garneno.mdt.common.bean.MediaBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WdlmApiService {

    /**
     * Shares its endpoint with getInventoryAny. The two differ only in the model the same response
     * is parsed into.
     */
    @POST("web-api/app/Pda/getAnyInventoryDetail")
    fun getInventoryDetail(@Query("token") token: String, @Body body: InventoryCommonParams): Observable<InventoryDetailModel>

    @POST("web-api/app/Pda/getAnyInventoryDetail")
    fun getInventoryAny(@Query("token") token: String, @Body body: InventoryCommonParams): Observable<InventoryAnyModel>

    /**
     * Returns the inventory sheet list as InventoryListBean.
     */
    @POST("web-api/app/Pda/AddInvntryList")
    fun getPdaMainList(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<InventoryListBean>

    /**
     * Parsed into InventoryGoodListModel, the same type as the keyword search below, so both lists
     * can be handled by the same code.
     */
    @POST("web-api/app/Pda/AddInvntryDetails")
    fun getInventoryGoodList(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<InventoryGoodListModel>

    /**
     * Returns one item's detail. The item is chosen through fields in the shared
     * InventoryCommonParams body.
     */
    @POST("web-api/app/Pda/AddInvntryOne")
    fun getInventoryGoodDetail(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<InventoryGoodDetailModel>

    /**
     * Keyword search over items, with the keyword sent inside InventoryCommonParams.
     */
    @POST("web-api/app/Pda/QueryAddInvntryGoods")
    fun getInventoryAnyGoodListByKeyword(
        @Query("token") token: String,
        @Body body: InventoryCommonParams
    ): Observable<InventoryGoodListModel>

    /**
     * One of the few PDA calls whose body is not InventoryCommonParams. The reply is only the
     * generic BaseModel.
     */
    @POST("web-api/app/Pda/AddInvntryFill")
    fun saveInventoryGood(@Query("token") token: String, @Body body: InventoryGoodSaveParams):
            Observable<BaseModel>

    /**
     * Submits the sheet. Only a BaseModel comes back, so any result has to be read from its
     * generic fields.
     */
    @POST("web-api/app/Pda/AddInvntryUp")
    fun submitInventory(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<BaseModel>

    /**
     * Fetches the statistics of a sheet as InventoryStatModel.
     */
    @POST("web-api/app/Pda/AddInvntryStat")
    fun inventoryStat(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<InventoryStatModel>

    /**
     * Locks a sheet. The reply is a plain BaseModel.
     */
    @POST("web-api/app/Pda/AddInvntryLock")
    fun inventoryLock(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<BaseModel>

    /**
     * Posts to ALExec and parses the reply as InventoryExecModel.
     */
    @POST("web-api/app/Pda/ALExec")
    fun inventoryExec(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<InventoryExecModel>

    /**
     * Posts to AuditVal and parses the reply as InventoryAuditModel.
     */
    @POST("web-api/app/Pda/AuditVal")
    fun inventoryAudit(@Query("token") token: String, @Body body: InventoryCommonParams):
            Observable<InventoryAuditModel>

    /**
     * Creates a sheet, and InventoryAddModel carries the server's reply.
     */
    @POST("web-api/app/Pda/AddInvntryApp")
    fun addInventory(
        @Query("token") token: String,
        @Body body: InventoryCommonParams
    ): Observable<InventoryAddModel>

    /**
     * Posts to AllowAddInvntryOrNot. The reply is parsed as InventoryAnyModel, the same type that
     * getInventoryAny uses.
     */
    @POST("web-api/app/Pda/AllowAddInvntryOrNot")
    fun checkClerkByName(
        @Query("token") token: String,
        @Body body: InventoryCommonParams
    ): Observable<InventoryAnyModel>

    //“零拆理库保存”
    @POST("web-api/app/Pda/submitAnyInventory")
    fun saveInventoryAny(@Query("token") token: String, @Body body: InventoryAnyBean):
            Observable<BaseModel>

    //“一键置零”保存
    @POST("web-api/app/Pda/batchInventorySetZero")
    fun saveInventoryGoodBatchUseZero(
        @Query("token") token: String,
        @Body body: InventoryGoodBatchSaveParams
    ):
            Observable<BaseModel>

    /**
     * 文件上传
     * @param body MultipartBody
     */
    @POST("/file/file.api")
    fun uploadMedia(@Body body: MultipartBody): Observable<MediaBean>


    /**
     * The first ERP call. From here on, the user is identified by the userId header instead of a
     * token query parameter, and every path is resolved from the host root.
     */
    @POST("/erp-api/wdlm/approve/info/list")
    fun getErpApprovalList(@Body body: ApprovalListReq,@Header("userId") userId:String): Observable<ErpApprovalBean>

    /**
     * ERP 审批详情 主信息
     */
    @POST("/erp-api/wdlm/approve/info/detail")
    fun getApprovalDetail(
        @Body body: ApprovalDetailReq,
        @Header("userId") userId:String
    ): Observable<AppovalDetailsResp>


    /**
     * ERP 审批详情 明细
     */
    @POST("/erp-api/wdlm/approve/info/mx")
    fun getApprovalDetailItem(
        @Body body: ApprovalDetailItemReq,
        @Header("userId") userId:String
    ): Observable<AppovalDetailsItemsResp>


    /**
     * ERP 根据单据获取单据详情
     */
    @POST("/erp-api/wdlm/approve/audit/getAuditBill")
    fun toAuditBill(
        @Body body: AuditBillReq,
        @Header("userId") userId: String
    ): Observable<AuditBillRespBean>

    /**
     * ERP 批量获取审批单据内容
     */
    @POST("/erp-api/wdlm/approve/batchAudit/getBatchAuditBillLsit")
    fun toBatchAuditBill(
        @Body body: AuditBillBatchReq,
        @Header("userId") userId: String
    ): Observable<AuditBillBatchRespBean>

}
