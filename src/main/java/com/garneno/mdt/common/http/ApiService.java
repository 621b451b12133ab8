/*
 * Declares, through Retrofit annotations, the HTTP calls the app makes to its backend, covering
 * sign-in and registration, product and order handling, after-sales, ERP account binding, finance,
 * member follow-up visits, file uploads and the salon content feed. Retrofit turns the interface
 * into a working client at runtime. Each method maps its arguments onto query parameters, form
 * fields, multipart parts or a serialized body, and returns an RxJava Observable of the parsed
 * response type. The interface keeps no state of its own, so calls share only what the Retrofit
 * instance that creates it supplies, such as the base URL. No order of calls is enforced here.
 */
package com.garneno.mdt.common.http;

import com.garneno.mdt.common.bean.ApprovalNotTreatedNumBean;
import com.garneno.mdt.common.bean.AuditStatusBean;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.ChannelBean;
import com.garneno.mdt.common.bean.CheckMenuBean;
import com.garneno.mdt.common.bean.CheckMiDianTongAccountBean;
import com.garneno.mdt.common.bean.CheckPharmacistBean;
import com.garneno.mdt.common.bean.ClerkTaskData;
import com.garneno.mdt.common.bean.ClickPraiseListReq;
import com.garneno.mdt.common.bean.ClickPraiseReq;
import com.garneno.mdt.common.bean.CommentListBean;
import com.garneno.mdt.common.bean.CommentsListReq;
import com.garneno.mdt.common.bean.CommentsReq;
import com.garneno.mdt.common.bean.CreateShareData;
import com.garneno.mdt.common.bean.CustomerServiceBean;
import com.garneno.mdt.common.bean.CycleDateListBean;
import com.garneno.mdt.common.bean.DataFormToggleBean;
import com.garneno.mdt.common.bean.DataFormTokenBean;
import com.garneno.mdt.common.bean.DeliveryModeBean;
import com.garneno.mdt.common.bean.EmployeeMineBean;
import com.garneno.mdt.common.bean.ErpApprovalCountReq;
import com.garneno.mdt.common.bean.ExpressCompanyBean;
import com.garneno.mdt.common.bean.ExpressCompanyListData;
import com.garneno.mdt.common.bean.HPRequest;
import com.garneno.mdt.common.bean.HighPriceData;
import com.garneno.mdt.common.bean.HighPriceDetailBean;
import com.garneno.mdt.common.bean.InventoryTokenModel;
import com.garneno.mdt.common.bean.Invoice;
import com.garneno.mdt.common.bean.LPRequest;
import com.garneno.mdt.common.bean.LessonBean;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.bean.LowPriceDetailBean;
import com.garneno.mdt.common.bean.MarketListBean;
import com.garneno.mdt.common.bean.MedicalSchoolLoginBean;
import com.garneno.mdt.common.bean.MemberContractBean;
import com.garneno.mdt.common.bean.MemberDetailBean;
import com.garneno.mdt.common.bean.MemberListBean;
import com.garneno.mdt.common.bean.MemberStatisticsBean;
import com.garneno.mdt.common.bean.MenuSwitchInfoData;
import com.garneno.mdt.common.bean.MerchandiseBean;
import com.garneno.mdt.common.bean.MerchandiseDetailBean;
import com.garneno.mdt.common.bean.MerchantBindBean;
import com.garneno.mdt.common.bean.MerchantInfo;
import com.garneno.mdt.common.bean.MerchantInfoBean;
import com.garneno.mdt.common.bean.MerchantInfoCreateBean;
import com.garneno.mdt.common.bean.MerchantUploadBean;
import com.garneno.mdt.common.bean.MigrateTipsBean;
import com.garneno.mdt.common.bean.MineUnreadMessageNumBean;
import com.garneno.mdt.common.bean.MineUnreadNumBean;
import com.garneno.mdt.common.bean.MineVo;
import com.garneno.mdt.common.bean.MsgIsUnReadModel;
import com.garneno.mdt.common.bean.OderDetailLogBean;
import com.garneno.mdt.common.bean.OrderAfterSaleBean;
import com.garneno.mdt.common.bean.OrderBatchCashierModel;
import com.garneno.mdt.common.bean.OrderBatchFlagModel;
import com.garneno.mdt.common.bean.OrderBatchModel;
import com.garneno.mdt.common.bean.OrderBatchSubmit;
import com.garneno.mdt.common.bean.OrderBean;
import com.garneno.mdt.common.bean.OrderCancelReason;
import com.garneno.mdt.common.bean.OrderCountAll;
import com.garneno.mdt.common.bean.OrderDetailBean;
import com.garneno.mdt.common.bean.OrderInterceptModel;
import com.garneno.mdt.common.bean.OrderKindCount;
import com.garneno.mdt.common.bean.OrderMechanism;
import com.garneno.mdt.common.bean.OrderSource;
import com.garneno.mdt.common.bean.OrderSourceLogo;
import com.garneno.mdt.common.bean.OrderStatus;
import com.garneno.mdt.common.bean.OrderStatusCount;
import com.garneno.mdt.common.bean.OrderStore;
import com.garneno.mdt.common.bean.PicUploadVo;
import com.garneno.mdt.common.bean.PublishSalonReq;
import com.garneno.mdt.common.bean.PwdSmsBean;
import com.garneno.mdt.common.bean.QRCodeModel;
import com.garneno.mdt.common.bean.RequestOperateMerchandise;
import com.garneno.mdt.common.bean.RetailConfirmBean;
import com.garneno.mdt.common.bean.RewardBean;
import com.garneno.mdt.common.bean.RewardDetailBean;
import com.garneno.mdt.common.bean.SalonCommentResult;
import com.garneno.mdt.common.bean.SalonCommentsBean;
import com.garneno.mdt.common.bean.SalonContentBean;
import com.garneno.mdt.common.bean.SalonContentDetailBean;
import com.garneno.mdt.common.bean.SalonLabelData;
import com.garneno.mdt.common.bean.SalonListReq;
import com.garneno.mdt.common.bean.SalonMessageBean;
import com.garneno.mdt.common.bean.SalonPraiseBean;
import com.garneno.mdt.common.bean.SalonPraiseResult;
import com.garneno.mdt.common.bean.SensitiveWordsBean;
import com.garneno.mdt.common.bean.ShareGoodsBean;
import com.garneno.mdt.common.bean.ShareInfoBean;
import com.garneno.mdt.common.bean.ShareQrcodeBean;
import com.garneno.mdt.common.bean.ShopBean;
import com.garneno.mdt.common.bean.TaskListData;
import com.garneno.mdt.common.bean.UploadImgData;
import com.garneno.mdt.common.bean.UploadVideoData;
import com.garneno.mdt.common.bean.UserAuthBean;
import com.garneno.mdt.common.bean.VersionBean;
import com.garneno.mdt.common.bean.VisitDetailBean;
import com.garneno.mdt.common.bean.VisitDetailRecordBean;
import com.garneno.mdt.common.bean.VisitMemberBean;
import com.garneno.mdt.common.bean.VisitRecordBean;
import com.garneno.mdt.erpInfo.bean.ErpApprovalTokenResp;
import com.garneno.mdt.erpInfo.bean.ErpBindListFromMdt;
import com.garneno.mdt.erpInfo.bean.ErpBindReq;
import com.garneno.mdt.finance.bean.AliPayBean;
import com.garneno.mdt.finance.bean.FinanceChildMerchantBean;
import com.garneno.mdt.finance.bean.FinanceCreditLoanResultBean;
import com.garneno.mdt.finance.bean.FinanceData;
import com.garneno.mdt.finance.bean.FinanceInfoBean;
import com.garneno.mdt.finance.bean.FinanceLoanRecordBean;
import com.garneno.mdt.finance.bean.FinanceMineBean;
import com.garneno.mdt.finance.bean.FinanceRechargeAvailAmountBean;
import com.garneno.mdt.finance.bean.FinanceRechargeInfoBean;
import com.garneno.mdt.finance.bean.FinanceShopBean;
import com.garneno.mdt.finance.bean.OperationalMineResp;
import com.garneno.mdt.ui.dataanalysis.DataAnalysisModel;
import com.garneno.mdt.ui.dataanalysis.DataAnalysisOpenStateResultModel;
import com.garneno.mdt.ui.order.OrderSourceParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths that start with a slash resolve against the host root of the base URL, while paths without
 * one, such as api/getVersion.json, are appended to the base URL's own path, so a base URL with a
 * path segment affects the two kinds differently. Methods marked FormUrlEncoded must have at least
 * one Field argument, and Multipart methods must have at least one Part argument, or Retrofit
 * rejects them. A Query argument passed as null is left out of the URL. Each Observable is cold:
 * nothing is sent until it is subscribed, and every subscription sends a new request.
 */
public interface ApiService {


    /**
     * 获取版本号检测更新
     */
    @GET("api/getVersion.json")
    Observable<VersionBean> getVersionNoLogin(@Query("platform") String platform);

    /**
     * 获取版本号检测更新（当前登录用户）
     */
    @GET("mdt/api/boss/getVersion.json")
    Observable<VersionBean> getVersion(@Query("platform") String platform);

    /**
     * 获取迁移提示
     */
    @GET("/api/get_sys_value.json")
    Observable<MigrateTipsBean> getMigrateTip(@Query("key_name") String keyName);

    /**
     * 通过密码登录
     */
    @FormUrlEncoded
    @POST("mdt/api/login/mdtAccountLogin")
    Observable<LoginBean> accountLogin(@Field("userName") String username, @Field("userPwd") String password, @Field("rememberMe") boolean rememberMe);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("mdt/boss/login/mobileLogin")
    Observable<LoginBean> mobileLogin(@Field("mobile") String mobile, @Field("code") String code, @Field("rememberMe") boolean rememberMe);

    /**
     * 登录验证码
     */
    @FormUrlEncoded
    @POST("mdt/boss/login/message/send")
    Observable<BaseModel> sendCode(@Field("mobile") String mobile);

    /**
     * 第三方授权登录
     */
    @FormUrlEncoded
    @POST("/mdt/api/login/thirdAuthorLogin")
    Observable<LoginBean> thirdLogin(@Field("userName") String userName, @Field("userPwd") String userPwd, @Field("isEncrypt") String isEncrypt);

    /**
     * 获取登录账号
     */
    @GET("/app/api/login/getAccount")
    Observable<LoginBean> getAccount();

    /**
     * 校验账号是否可用
     */
    @FormUrlEncoded
    @POST("/mdt/api/login/checkMobile")
    Observable<BaseModel> checkAccount(@Field("mobile") String mobile);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("/mdt/api/login/validateUpdatePwdCode")
    Observable<BaseModel> checkCode(@Field("loginName") String name, @Field("code") String code);

    /**
     * 发送重置密码验证码
     */
    @FormUrlEncoded
    @POST("/mdt/api/login/resetPwd/sendMsg")
    Observable<PwdSmsBean> resetPwdSms(@Field("loginName") String mobile);

    /**
     * 更新密码
     */
    @FormUrlEncoded
    @POST("/mdt/api/login/updatePassword")
    Observable<BaseModel> updatePwd(@Field("loginName") String name, @Field("code") String code, @Field("password") String password);

    /**
     * 发送注册短信
     */
    @FormUrlEncoded
    @POST("/app/api/login/message/send")
    Observable<BaseModel> merchantRegisterSms(@Field("mobile") String mobile);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/app/api/register/userRegister")
    Observable<LoginBean> merchantRegister(@Field("mobile") String mobile, @Field("code") String code,
                                           @Field("loginName") String mdtAccount, @Field("pwd") String mdtPassword);

    /**
     * 企业/商户注册
     */
    @POST("/mdt/api/register/entOrMerRegister")
    Observable<BaseModel> merchantRegisterCreate(@Body MerchantInfoCreateBean info);

    /**
     * 注册，提交审核
     */
    @POST("/app/api/login/unityRegister")
    Observable<BaseModel> unityRegister(@Body MerchantInfo info);

    /**
     * 退出登录
     */
    @POST("/mdt/api/closeAccount.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> employeeLogout();

    /**
     * 绑定推送注册ID
     */
    @FormUrlEncoded
    @POST("/mdt/msg/bindPushRegId.json")
    Observable<BaseModel> bindJPush(@Field("regId") String regId);

    /**
     * 解绑推送注册ID
     */
    @FormUrlEncoded
    @POST("/mdt/msg/unbindPushRegId.json")
    Observable<BaseModel> unbindJPush(@Field("regId") String regId);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/admin/update_password.json")
    Observable<BaseModel> changePassword(@Field("user_agent_id") String userAgentId, @Field("old_pwd") String oldPsw, @Field("new_pwd1") String newPsw);

    /**
     * 查询页面菜单数据权限
     */
    @GET("/app/api/checkMenuAuth")
    Observable<CheckMenuBean> menuDataPermissionCheck(@Query("pageCode") String pageCode);

    /**
     * 查询审核状态
     */
    @GET("/app/api/login/getRegisterInfo")
    Observable<AuditStatusBean> checkAuditStatus();

    /**
     * 标记注册审核结果已读
     */
    @FormUrlEncoded
    @POST("/app/api/login/readRegisterStatus")
    Observable<BaseModel> readRegister(@Field("auditId") String auditId);

    /**
     * 获取注册缓存
     */
    @GET("/app/api/login/getUnityRegisterCache")
    Observable<MerchantInfoBean> getUnityRegisterCache();

    /**
     * 临时保存
     */
    @POST("/app/api/login/saveUnityRegisterCache")
    Observable<BaseModel> saveUnityRegisterCache(@Body MerchantInfo info);

    /**
     * 查询所有物流快递公司
     */
    @GET("/app/api/getAllExpressCompany.json")
    Observable<ExpressCompanyBean> getExpressCompany();

    /**
     * 获取任务周期日期列表
     */
    @FormUrlEncoded
    @POST("/mdt/api/clerkTaskInfo/commonCycleDateList.json")
    Observable<CycleDateListBean> getCycleDateList(@Field("taskId") String taskId);

    /**
     * 获取商品渠道列表
     */
    @GET("/app/api/channelSku/getMerchantChannels")
    Observable<ChannelBean> getChannelList(@Query("merchantId") String merchantId);

    /**
     * 获取商家数据列表
     */
    @GET("/mdt/api/merchantSku/getMerchantList")
    Observable<ShopBean> getShopList(@Query("merchantName") String merchantName, @Query("userId") String userId,
                                     @Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 校验商家ID合法性
     */
    @GET("/mdt/api/merchantSku/checkMerchantIsBind")
    Observable<MerchantBindBean> getVerificationMerchantId(@Query("merchantId") String merchantId, @Query("userId") String userId);

    /**
     * 获取商品列表
     */
    @GET("/mdt/api/merchantSku/getMerchantSkuList")
    Observable<MerchandiseBean> getShopMerchandiseList(@Query("keyWord") String keyword, @Query("merchantId") String merchantId,
                                                       @Query("saleState") Integer saleState, @Query("columnType") int columnType,
                                                       @Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取门店发布的商品详情
     */
    @GET("/mdt/api/merchantSku/getMerchantSkuDetail")
    Observable<MerchandiseDetailBean> getMerchandiseDetailInfoByStore(@Query("ztMerchantItemId") String ztMerchantItemId);

    /**
     * 获取线上渠道商品详情
     */
    @POST("/app/api/channelSku/getChannelSkuDetail.json")
    Observable<MerchandiseDetailBean> getMerchandiseDetailInfoByOnline(@Body RequestOperateMerchandise requestOperateMerchandise);

    /**
     * 获取商品列表
     */
    @POST("/app/api/channelSku/queryChannelSkus.json")
    Observable<MerchandiseBean> getLineMerchandiseList(@Body Map<String, Object> request);

    /**
     * 修改价格
     */
    @POST("/app/api/channelSku/updatePrice.json")
    Observable<BaseModel> OperateMerchandisePrice(@Body RequestOperateMerchandise requestOperateMerchandise);

    /**
     * 修改上下架状态
     */
    @POST("/app/api/channelSku/updateState.json")
    Observable<BaseModel> OperateMerchandiseShelf(@Body RequestOperateMerchandise requestOperateMerchandise);

    /**
     * 修改库存
     */
    @POST("/app/api/channelSku/updateStock.json")
    Observable<BaseModel> OperateMerchandiseStock(@Body RequestOperateMerchandise requestOperateMerchandise);

    /**
     * 设置商品销售状态
     */
    @FormUrlEncoded
    @POST("/app/api/merchantSku/setMerchantItemAction")
    Observable<BaseModel> OperateMerchandiseSales(@Field("saleState") int saleState, @Field("ztSkuCode") String ztSkuCode, @Field("merchantId") String merchantId, @Field("channelServiceCode") String channelServiceCode);

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("/app/api/merchantSku/setMerchantItemDel")
    Observable<BaseModel> OperateMerchandiseDelete(@Field("ztSkuCode") String ztSkuCode, @Field("merchantId") String merchantId);

    /**
     * 获取订单数据
     */
    @GET("/app/api/order/queryShopOrderList.json")
    Observable<OrderBean> getOrderList(@Query("content") String content, @Query("startCreateTime") String startCreateTime,
                                       @Query("endCreateTime") String endCreateTime, @Query("channelServiceCode") String channelServiceCode,
                                       @Query("logisticsPlatype") String logisticsPlatype, @Query("payType") String payType,
                                       @Query("prescriptionCategory") String prescriptionCategory, @Query("distributionType") String distributionType,
                                       @Query("status") String status, @Query("merchantIds") String merchantIds,
                                       @Query("abnormal") String abnormal, @Query("payStatus") String payStatus,
                                       @Query("chainId") String chainId, @Query("current") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 企业下所有门店医院列表
     */
    @GET("/app/api/order/getEnterpriseOrOrgMerchantList.json")
    Observable<OrderMechanism> getEnterpriseOrOrgMerchantList(@Query("enterpriseId") String enterpriseId);

    /**
     * v2 企业下所有门店医院列表
     */
    @GET("/app/api/order/v2/getEnterpriseOrOrgMerchantList.json")
    Observable<OrderMechanism> getEnterpriseOrOrgMerchantListV2();

    /**
     * 订单数量统计
     */
    @GET("/app/api/order/countAllKindOrdersStatus.json")
    Observable<OrderKindCount> getOrderKindCount(
            @Query("content") String content,
            @Query("startCreateTime") String startCreateTime,
            @Query("endCreateTime") String endCreateTime,
            @Query("channelServiceCode") String channelServiceCode,
            @Query("logisticsPlatype") String logisticsPlatype,
            @Query("payType") String payType,
            @Query("prescriptionCategory") String prescriptionCategory,
            @Query("distributionType") String distributionType,
            @Query("status") String status,
            @Query("merchantIds") String merchantIds,
            @Query("abnormal") String abnormal,
            @Query("payStatus") String payStatus);

    /**
     * 获取发货方式
     */
    @GET("/app/api/merchant/getLogisticsType.json")
    Observable<DeliveryModeBean> getDeliveryMode(@Query("merchantId") String merchantId, @Query("orderId") String orderId);

    /**
     * 校验药师审方条件
     */
    @GET("/app/api/order/checkPharmacistEntry.json")
    Observable<CheckPharmacistBean> checkPharmacistEntry(@Query("orderId") String orderId);

    /**
     * 获取订单详情
     */
    @GET("/app/api/order/getOrderDetail.json")
    Observable<OrderDetailBean> getOrderDetail(@Query("orderId") String orderId);

    /**
     * 提交通知第三方配送状态通知
     */
    @POST("/app/api/order/notifySelfDeliveryThirdStatus.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<OrderStatus> SubmitNotifySelfDeliveryThirdStatus(@Body RequestBody mRequestBody);

    /**
     * 提交审方失败/取消订单/手动挂起/主动拦截
     */
    @POST("/app/api/order/updateOrderStatus.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<OrderStatus> postOrderCancelReason(@Body RequestBody mRequestBody);

    /**
     * 商家订单拣货完成
     */
    @POST("/app/api/order/pickedOrder.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<OrderStatus> SubmitPickedOrder(@Body RequestBody mRequestBody);

    /**
     * 商家订单-快递发货
     */
    @POST("/app/api/order/orderToExpress.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<OrderStatus> SubmitOrderToExpress(@Body RequestBody mRequestBody);

    /**
     * 商家订单通知买家
     */
    @POST("/app/api/order/orderMsgNotice.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<OrderStatus> SubmitOrderMsgNotice(@Body RequestBody mRequestBody);

    /**
     * 提交扫码验证取件码
     */
    @POST("/mdt/api/order/useOrderExtractCode.json")
    @FormUrlEncoded
    Observable<BaseModel> SubmitVerifyPickupCode(@Field("orderId") String orderId, @Field("extractCode") String extractCode);

    /**
     * 提交快递发货至第三方回调
     */
    @POST("/app/api/order/expressDeliveryShip.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> SubmitExpressDeliveryShip(@Body RequestBody mRequestBody);

    /**
     * 获取订单的售后服务状态
     */
    @GET("/app/api/order/intercept.json")
    Observable<OrderInterceptModel> interceptAfterSalesOrder(@Query("orderId") String orderId);

    /**
     * 获取订单发票信息
     */
    @GET("/app/api/order/getOrderInvoiceByOrderCode.json")
    Observable<Invoice> getOrderInvoice(@Query("orderCode") String orderCode);

    /**
     * 订单拣货批次
     */
    @GET("/mdt/api/order/getOrderItemsBatchNumber.json")
    Observable<OrderBatchModel> getOrderBatch(@Query("orderId") String orderId);

    /**
     * 订单批次标识
     */
    @GET("/mdt/api/order/getOrderBatchNumberFlag.json")
    Observable<OrderBatchFlagModel> getOrderBatchFlag(@Query("orderId") String orderId);

    /**
     * 保存订单批次打印数据
     */
    @POST("/app/api/order/savePrintBatchData.json")
    Observable<BaseModel> savePrintBatchData(@Body OrderBatchSubmit orderBatchSubmit);

    /**
     * 订单批次拣货人员列表
     */
    @GET("/mdt/api/order/getStaffInfo.json")
    Observable<OrderBatchCashierModel> getCashierList(@Query("merchantId") String merchantId, @Query("orderType") int orderType);

    /**
     * 获取重构订单状态数量
     */
    @GET("/app/api/manage/getCommonTools.json")
    Observable<OrderStatusCount> getCountOrderStatus(@Query("pharmacyId") String pharmacyId);

    /**
     * 获取补充二维码图片地址
     */
    @GET("app/api/merchant/getQRcode.json")
    Observable<QRCodeModel> getQRcode(@Query("merchantId") String merchantId);

    /**
     * 获取应用菜单开关信息
     */
    @GET("/app/role/getAppMenuSwitchInfo")
    Observable<MenuSwitchInfoData> getAppMenuSwitchInfo();

    /**
     * 获取经营者信息
     */
    @GET("/app/api/getOperatorInfo.json")
    Observable<OperationalMineResp> getOperationalMineInfo();

    /**
     * 是否有未读消息
     */
    @GET("/api/msg/isUnRead.json")
    Observable<MsgIsUnReadModel> msgIsUnRead(@Query("merchantId") String merchantId);

    /**
     * 查询商户权限
     */
    @FormUrlEncoded
    @POST("/api/index/selectMerchantPurview.json")
    Observable<UserAuthBean> userAuth(@Field("merchantId") String merchantId);

    /**
     * 获取客服分组
     */
    @GET("/mdt/api/csSystem/getCsGroup.json")
    Observable<CustomerServiceBean> customerServiceGetGroupId();

    /**
     * 查询ERP绑定账号信息列表
     */
    @GET("/app/api/erp/bindAccountList.json")
    Observable<ErpBindListFromMdt> getErpBindList();

    /**
     * 绑定账号
     */
    @POST("/app/api/erp/bindAccount.json")
    Observable<BaseModel> erpAccountBind(@Body ErpBindReq erpBindReq);

    /**
     * 修改账号绑定
     */
    @POST("/app/api/erp/updateBindAccount.json")
    Observable<BaseModel> erpAccountChangeBind(@Body ErpBindReq erpBindReq);

    /**
     * 取消账号绑定
     */
    @GET("/app/api/erp/unBindAccount.json")
    Observable<BaseModel> erpAccountUnbind(@Query("erpUserId") String erpUserId, @Query("source") Integer source);

    /**
     * 获取erp用户token
     */
    @GET("/api/erp-api/getToken.json")
    Observable<ErpApprovalTokenResp> getErpApprovalToken();

    /**
     * 获取erp审批未处理数量
     */
    @POST("/api/approval/push/bubble-count.json")
    Observable<ApprovalNotTreatedNumBean> getErpApprovalNotTreatedNum(@Body ErpApprovalCountReq req);

    /**
     * 消息气泡已读
     */
    @POST("/api/approval/push/message-update-read.json")
    Observable<BaseModel> erpApprovalMessageRead(@Body ErpApprovalCountReq req);

    /**
     * 获取物流快递公司列表
     */
    @GET("/app/api/getAllExpressCompany.json")
    Observable<ExpressCompanyListData> getAllExpressCompany();

    /**
     * 获取售后服务列表
     */
    @GET("/app/api/order/queryAfterSaleOrderList.json")
    Observable<OrderAfterSaleBean> getOrderAfterSaleList(@Query("current") int current,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("merchantId") String merchantId);

    /**
     * 获取售后服务详情
     */
    @GET("/app/api/order/queryAfterSaleOrderList.json")
    Observable<OrderAfterSaleBean> getOrderAfterSaleDetail(@Query("afterSalesId") String afterSalesId);

    /**
     * 同意退货退单
     */
    @GET("/app/order/return/applyAgree")
    Observable<BaseModel> postOrderAgreeRefund(@Query("afterSalesId") String afterSalesId, @Query("operateType") int operateType);

    /**
     * 驳回退货退单
     */
    @GET("/app/order/return/applyReject")
    Observable<OrderStatus> postOrderRefundCancelReason(@Query("afterSalesId") String merchantId, @Query("rejectReason") String status, @Query("operateType") int operateType);

    /**
     * 获取订单出款列表/取消退款原因列表
     */
    @GET("/app/api/order/orderRejectReason.json")
    Observable<OrderCancelReason> getOrderRejectReason(@Query("type") int type);

    /**
     * 商家渠道列表
     */
    @POST("/mdt/channel/findChannelListByMerchant")
    Observable<OrderSource> getOrderSource(@Body OrderSourceParams OrderSourceParams);

    /**
     * 获取订单操作日志
     */
    @GET("/app/api/order/queryOrderLogList.json")
    Observable<OderDetailLogBean> getOrderDetailLog(@Query("orderId") String orderId, @Query("sort") int sort, @Query("abnormal") String abnormal);

    /**
     * 获取应用首页动态信息角标
     */
    @GET("/api/boss/getMyselfInfo.json")
    Observable<MineVo> mine();

    /**
     * 获取员工详情
     */
    @GET("clerk/mine")
    Observable<EmployeeMineBean> employeeMine();

    /**
     * 获取员工奖励详情
     */
    @GET("clerk/mine/detail")
    Observable<RewardDetailBean> getRewardDetail(@Query("orderNo") String orderNo);

    /**
     * 获取月份奖励列表
     */
    @GET("clerk/mine/reward")
    Observable<RewardBean> getRewardList(@Query("month") String month, @Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取首页底部课堂
     */
    @GET("/api/app/lesson/indexList.json")
    Observable<LessonBean> getLesson();

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/clerkTaskClerkModule/uploadImage.json")
    Observable<UploadImgData> uploadImg(@Part MultipartBody.Part file);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/clerkTaskClerkModule/uploadVideo.json")
    Observable<UploadVideoData> uploadVideo(@Part MultipartBody.Part file);

    /**
     * 上传商户资质图片
     */
    @Multipart
    @POST("/app/api/admin/pharmacy/uploadMerchantInfoImage.json")
    Observable<MerchantUploadBean> merchantUploadImg(@Part("file") RequestBody description, @Part MultipartBody.Part file);

    /**
     * 上传多张商户资质图片
     */
    @Multipart
    @POST("/app/api/admin/pharmacy/uploadMerchantInfoImage.json")
    Observable<MerchantUploadBean> merchantUploadImg(@Part List<MultipartBody.Part> files);

    /**
     * 提交任务
     */
    @POST("/api/clerkTaskClerkModule/reportTaskSubmit.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<BaseModel> submitTask(@Body RequestBody requestBody);

    /**
     * 获取该账号下任务列表
     */
    @POST("/mdt/api/clerkTaskInfo/appListClerkTaskInfo4Clerk.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<TaskListData> getTaskList(@Body RequestBody requestBody);

    /**
     * 获取任务详细内容
     */
    @GET("/mdt/api/clerkTaskClerkModule/clerkTaskContent.json")
    Observable<ClerkTaskData> clerkTask(@Query("merchantId") String merchantId, @Query("taskId") String taskId, @Query("clerkId") String clerkId, @Query("cycle") String cycle);

    /**
     * 获取分销推广商品列表(排除已有商品)
     */
    @GET("mdt/api/rewardrule/selectRewardrulesMerchandise.json")
    Observable<ShareGoodsBean> getShareSaleGoodsList(@QueryMap Map<String, Object> params);

    /**
     * 获取分销推广商品列表
     */
    @GET("mdt/api/rewardrule/selectSpreadMerchandise.json")
    Observable<ShareInfoBean> getShareInfo(
            @Query("spreadId") String spreadId,
            @Query("currentPage") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 生成分销推广二维码
     */
    @GET("mdt/api/rewardrule/createQRCode.json")
    Observable<ShareQrcodeBean> getShareQrcode(
            @Query("merchantId") String merchantId,
            @Query("clerkId") String clerkId,
            @Query("spreadId") String spreadId);

    /**
     * 分销推广分享统计
     */
    @GET("/mdt/api/statistic/destributionSharingCount")
    Observable<BaseModel> shareStatistic(@Query("spreadId") String spreadId);

    /**
     * 添加销售方案
     */
    @FormUrlEncoded
    @POST("/mdt/api/rewardrule/addMdtBossSpread.json")
    Observable<CreateShareData> createShareSaleData(
            @Field("jsonStr") String jsonStr);

    /**
     * 获取线下商品售卖详情
     */
    @POST("/mdt/api/rewardrule/selectSpreadReasonByMerchantItemIdList.json")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<RetailConfirmBean> getRetailMerchantItems(@Body RequestBody requestBody);

    /**
     * 高价采集商品详情
     */
    @GET("api/fleaMarket/selectHighTreatment.json")
    Observable<HighPriceDetailBean> highDetail(@Query("highId") String hightId);

    /**
     * 高价采购下架
     */
    @FormUrlEncoded
    @POST("api/fleaMarket/isHighMarketable.json")
    Observable<BaseModel> highPriceItemDown(@Field("highId") String id);

    /**
     * 我的高价采购
     */
    @GET("api/boss/getMyselfHighInfo.json")
    Observable<HighPriceData> findMyHighPriceList(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 发表高价采购
     */
    @POST("/api/fleaMarket/addHighPurchase.json")
    Observable<BaseModel> hpSubmit(@Body HPRequest requst);

    /**
     * 高价采购列表
     */
    @GET("api/fleaMarket/selectHighTreatmentList.json")
    Observable<HighPriceData> findHighPriceBuyList(@Query("keyWord") String keyWord, @Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 低价清货商品详情
     */
    @GET("api/fleaMarket/selectTreatment.json")
    Observable<LowPriceDetailBean> lowDetail(@Query("lowId") String lowId);

    /**
     * 低价清货下架
     */
    @FormUrlEncoded
    @POST("api/fleaMarket/isMarketable.json")
    Observable<BaseModel> lowPriceItemDown(@Field("lowId") String id);

    /**
     * 我的低价清货
     */
    @GET("api/boss/getMyselfLowInfo.json")
    Observable<LowPriceData> findMyLowPriceList(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取低价清货列表
     */
    @GET("api/fleaMarket/selectTreatmentList.json")
    Observable<LowPriceData> findLowPriceSaleList(@Query("keyWord") String keyWord, @Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 发表低价清货
     */
    @POST("/api/fleaMarket/addLowTreatment.json")
    Observable<BaseModel> lpSubmit(@Body LPRequest request);

    /**
     * 获取点评列表
     */
    @GET("api/fleaMarket/getComments.json")
    Observable<CommentListBean> getComments(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize, @Query("titleId") String titleId);

    /**
     * 发表点评
     */
    @POST("api/fleaMarket/addComments.json")
    @FormUrlEncoded
    Observable<BaseModel> addComments(@Field("itemNum") String itemNum, @Field("comments") String comments, @Field("lowId") String lowId, @Field("type") String type, @Field("mobile") String mobile);

    /**
     * 已开通金融服务的门店列表
     */
    @GET("/mdt/app/scf/getOpenScfMerchantList.json")
    Observable<FinanceShopBean> getOpenScfMerchantList(@Query("pageNo") String pageNum, @Query("pageSize") String pageSize, @Query("searchKey") String searchKey);


    // ▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼↓↓↓↓↓↓↓↓↓↓▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼ 金融 START ▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼↓↓↓↓↓↓↓↓↓↓▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼//

    /**
     * 获取金融首页信息
     */
    @GET("/mdt/app/scf/getScfHomeInfo.json")
    Observable<FinanceInfoBean> getHomeFinanceAccount();

    /**
     * 获取金融首页信息
     */
    @GET("/mdt/app/scf/getScfHomeInfo.json")
    Observable<FinanceInfoBean> getMineFinance();

    /**
     * 获取金融首页信息
     */
    @GET("/mdt/app/scf/getScfHomeInfo.json")
    Observable<FinanceData> getMineFinanceList();

    /**
     * 开通金融授信阿里云H5
     */
    @GET("/mdt/app/scf/getOpenScfLinkUrl.json")
    Observable<AliPayBean> getOpenFinanceAliPay();


    /**
     * 我的信息
     */
    @GET("/mdt/app/scf/getMainUserHome.json")
    Observable<FinanceMineBean> getFinanceMine();

    /**
     * 我的子账户
     */
    @GET("/mdt/app/scf/getChildList.json")
    Observable<FinanceChildMerchantBean> getFinanceChildMerchants(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取充值首页信息
     */
    @GET("/mdt/app/scf/getRechargeHomeInfo.json")
    Observable<FinanceRechargeInfoBean> getRechargeAccount();

    /**
     * 获取可用授信额度
     */
    @GET("/mdt/app/scf/creditAmount.json")
    Observable<FinanceRechargeAvailAmountBean> getAvailAmount(@Query("merchantId") String merchantId);

    /**
     * 申请授信贷款
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/mdt/app/scf/applyCreditLoan.json")
    Observable<AliPayBean> getRechargeFinanceAliPay(@Body RequestBody mRequestBody);

    /**
     * 放款记录
     */
    @GET("/mdt/app/scf/getLoanRecord.json")
    Observable<FinanceLoanRecordBean> getLoanRecord(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 贷款结果是否通过
     */
    @GET("/mdt/app/scf/getCreditLoanResult.json")
    Observable<FinanceCreditLoanResultBean> getFinanceCreditLoanResultBean(@Query("loanStreamNo") String loanStreamNo);

    // ▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲↑↑↑↑↑↑↑↑↑↑▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲ 金融 END ▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲↑↑↑↑↑↑↑↑↑↑▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲▲//


    /**
     * 获取推广营销信息列表
     */
    @GET("/mdt/api/marketPage/list.json")
    Observable<MarketListBean> getMarketList(@Query("merchantId") String merchantId, @Query("pageNo") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取会员管理-会员列表
     */
    @GET("/mdt/app/memberservice/getMemberList")
    Observable<MemberListBean> getMemberList(@Query("searchWordByMemberNameOrPhone") String searchWordByMemberNameOrPhone,
                                             @Query("pageNo") int pageNumber, @Query("pageSize") int pageSize,
                                             @Query("pharmacyId") String pharmacyId, @Query("mdtAccountType") int mdtAccountType);

    /**
     * 获取会员管理-会员基本信息详情
     */
    @GET("/mdt/app/memberservice/getMemberDetail")
    Observable<MemberDetailBean> getMemberDetail(@Query("memberId") String memberId,
                                                 @Query("pharmacyId") String pharmacyId,
                                                 @Query("mdtAccountType") int mdtAccountType);

    /**
     * 获取会员管理-待回访数据列表
     */
    @GET("/mdt/app/memberservice/getToVisitMember")
    Observable<VisitMemberBean> getToVisitMember(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize,
                                                 @Query("pharmacyId") String pharmacyId, @Query("mdtAccountType") int mdtAccountType);

    /**
     * 获取会员管理-长时间未回访数据列表
     */
    @GET("/mdt/app/memberservice/getUnVisit")
    Observable<VisitMemberBean> getNoVisit(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize,
                                           @Query("pharmacyId") String pharmacyId, @Query("mdtAccountType") int mdtAccountType);

    /**
     * 获取会员管理-回访统计数据
     */
    @GET("/mdt/app/memberservice/getStatisticData")
    Observable<MemberStatisticsBean> getVisitStatistics(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize,
                                                        @Query("pharmacyId") String pharmacyId, @Query("mdtAccountType") int mdtAccountType);

    /**
     * 获取会员管理-回访记录数据
     */
    @GET("/mdt/app/memberservice/getVisitRecords")
    Observable<VisitRecordBean> getVisitRecords(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize,
                                                @Query("statisticPeriod") String statisticPeriod, @Query("clerkId") String clerkId,
                                                @Query("fromClerkPage") boolean fromClerkPage,
                                                @Query("pharmacyId") String pharmacyId, @Query("mdtAccountType") int mdtAccountType);

    /**
     * 获取会员管理-回访详情相关数据
     */
    @GET("/mdt/app/memberservice/getVisitDetail")
    Observable<VisitDetailBean> getVisitDetail(@Query("memberId") String memberId,
                                               @Query("pharmacyId") String pharmacyId,
                                               @Query("mdtAccountType") int mdtAccountType);

    /**
     * 获取会员管理-回访详情记录数据
     */
    @GET("/mdt/app/memberservice/getVisitRecords4VisitDetail")
    Observable<VisitDetailRecordBean> getVisitRecordsByMemberId(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize,
                                                                @Query("memberId") String memberId,
                                                                @Query("pharmacyId") String pharmacyId, @Query("mdtAccountType") int mdtAccountType);

    /**
     * 提交回访结果
     */
    @FormUrlEncoded
    @POST("/mdt/app/memberservice/visit/saveMemberVisitRecord")
    Observable<BaseModel> saveVisitRecord(@Field("memberId") String memberId, @Field("visitWay") String visitWay,
                                          @Field("isResponse") String isResponse, @Field("supplementaryText") String supplementaryText,
                                          @Field("visitNotRequiredReason") String visitNotRequiredReason, @Field("isKnow") boolean isKnow,
                                          @Field("isAgree") boolean isAgree, @Field("isNoDisturb") boolean isNoDisturb,
                                          @Field("isInconvenienceReply") boolean isInconvenienceReply, @Query("pharmacyId") String pharmacyId,
                                          @Query("mdtAccountType") int mdtAccountType);

    /**
     * 检查是否有可用的用药提醒合同
     */
    @GET("/mdt/useDrugRemindInfo/checkHasAvailableContract.json")
    Observable<MemberContractBean> checkMemberContract(@Query("type") String type, @Query("userId") String userId);

    /**
     * 申请试用
     */
    @FormUrlEncoded
    @POST("mdt/useDrugRemindInfo/onTrialApply.json")
    Observable<BaseModel> trialApply(@Field("type") String type, @Field("userId") String userId);

    /**
     * 获取微信图片二维码
     */
    @GET("/api/commons/createWxMiniProgramQRCode.json")
    Observable<ShareQrcodeBean> wxQRCode(@Query("path") String path, @Query("sceneStr") String sceneStr);


    /**
     * 通过用户校验密码
     */
    @GET("/mdt/api/login/check.json")
    Observable<CheckMiDianTongAccountBean> checkMiDianTongAccount();

    /**
     * 获取心邻学院登录信息
     */
    @GET("api/xinLinSchool/login.json")
    Observable<MedicalSchoolLoginBean> medicalSchoolLogin(@Query("type") int type);

    /**
     * 获取DataForm跳转Token
     */
    @POST
    Observable<DataFormTokenBean> getDataFormToken(@Url String url);

    /**
     * 检测是否显示DataForm
     */
    @GET("mdt/merchant/checkReport.json")
    Observable<DataFormToggleBean> getDataFormToggle();

    /**
     * 获取数据分析服务开通状态
     */
    @GET("/mdt/api/apply/getErpServiceStatus.json")
    Observable<DataAnalysisOpenStateResultModel> getDataAnalysisOpenState(@Query("merchantId") String merchantId);

    /**
     * 获取数据分析报表
     */
    @GET("/app/api/manage/getDataAnalysis.json")
    Observable<DataAnalysisModel> getDataAnalysisReport(@Query("merchantId") String merchantId, @Query("erpid") String erpId,
                                                        @Query("date") String date, @Query("dateType") int dateType);

    /**
     * 提交数据分析授权申请
     */
    @POST("/mdt/api/apply/saveApplyForAuth.json")
    Observable<BaseModel> setDataAnalysisApply(@Body Map<String, Object> params);

    /**
     * 上传单张图片
     */
    @Multipart
    @POST
    Observable<PicUploadVo> postSingleImage(@Url String url, @Part MultipartBody.Part file);

    /**
     * 获取盘点PDA的Token
     */
    @GET("api/stockcheck/getToken.json")
    Observable<InventoryTokenModel> getPdaToken();

    /**
     * 企业门店列表（间联）
     */
    @GET("/app/api/order/queryEnterpriseOrgList.json")
    Observable<OrderStore> getEnterpriseOrgList(@Query("enterpriseId") String enterpriseId);

    // ☆☆☆☆☆☆☆☆☆ 订单 END ☆☆☆☆☆☆☆☆☆///

    /**
     * 企业订单数量统计
     */
    @GET("/mdt/api/order/getOrderCount.json")
    Observable<OrderCountAll> getEnterpriseOrderCount(
            @Query("content") String orderId,
            @Query("startCreateTime") String startTime,
            @Query("endCreateTime") String endTime,
            @Query("channelServiceCode") String channelServiceCode,
            @Query("payType") String payType,
            @Query("prescriptionCategory") String prescriptionCategory,
            @Query("distributionType") String distributionType,
            @Query("merchantIds") String merchantId,
            @Query("abnormal") String abnormalType,
            @Query("payStatus") String payStatus,
            @Query("chainId") String chainId);

    /**
     * 获取渠道列表（shop、sync、merchant、mtl、wm、elem等）
     */
    @POST("/mdt/channel/findChannelList")
    Observable<OrderSourceLogo> getOrderSourceLogo(@Body OrderSourceParams orderSourceParams);

    /**
     * 获取未读内容数量
     */
    @GET("/api//app/circleContent/circleContentNum.json")
    Observable<MineUnreadNumBean> getMineUnreadNum();

    // ☆☆☆☆☆☆☆☆☆ 店长沙龙 ☆☆☆☆☆☆☆☆☆///

    /**
     * 店长沙龙内容类型列表
     */
    @GET("/api/app/circleContent/getContentType.json")
    Observable<SalonLabelData> getSalonLabel();

    /**
     * 店长沙龙内容列表
     */
    @POST("/api/app/circleContent/getCirCleList.json")
    Observable<SalonContentBean> getSalonList(@Body SalonListReq salonListReq);

    /**
     * 店长沙龙内容详情
     */
    @GET("/api/app/circleContent/detail.json")
    Observable<SalonContentDetailBean> getSalonDetail(@Query("contentId") String contentId);

    /**
     * 店长沙龙点赞
     */
    @POST("/api/app/circleLike/operateLike.json")
    Observable<SalonPraiseResult> clickPraise(@Body ClickPraiseReq clickPraiseReq);

    /**
     * 店长沙龙删除内容
     */
    @GET("/api/app/circleContent/deleteCircleContent.json")
    Observable<BaseModel> deleteSalonById(@Query("contentId") String contentId);

    /**
     * 店长沙龙评论
     */
    @POST("/api/app/circleComment/create.json")
    Observable<SalonCommentResult> comments(@Body CommentsReq commentsReq);

    /**
     * 店长沙龙评论列表
     */
    @POST("/api/app/circleComment/getCommentList.json")
    Observable<SalonCommentsBean> getSalonDetailComments(@Body CommentsListReq commentsListReq);

    /**
     * 店长沙龙点赞列表
     */
    @POST("/api/app/circleLike/getLikeList.json")
    Observable<SalonPraiseBean> getSalonDetailPraises(@Body ClickPraiseListReq salonListReq);

    /**
     * 店长沙龙发布
     */
    @POST("/api/app/circleContent/find-create.json")
    Observable<SensitiveWordsBean> publishSalon(@Body PublishSalonReq publishSalonReq);

    /**
     * 店长沙龙删除评论
     */
    @GET("/api/app/circleComment/delete.json")
    Observable<BaseModel> deleteSalonCommentById(@Query("commentId") String commentId);

    /**
     * 店长沙龙消息列表
     */
    @GET("/api/app/circleMessage/getCircleMessageList.json")
    Observable<SalonMessageBean> getMineMessageList(@Query("messageType") Integer messageType, @Query("pageIndex") int pageIndex,
                                                    @Query("pageSize") int pageSize);

    /**
     * 店长沙龙未读消息数量
     */
    @GET("/api/app/circleMessage/unReadMessageNum.json")
    Observable<MineUnreadMessageNumBean> getUnreadMessageNum();

}
