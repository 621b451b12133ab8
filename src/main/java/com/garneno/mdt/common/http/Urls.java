/*
 * Gathers, as compile-time constants, the relative endpoint paths, absolute page addresses,
 * per-environment base domains and lookup keys that the rest of the app refers to by name.
 * Interface fields are implicitly public, static and final, so no instance is needed and no value
 * can be reassigned. Because each is a constant expression, the Java compiler copies its value
 * into every class that reads it, so an edit here only reaches callers once they are recompiled.
 * Most entries are paths with no host, while the domain constants toward the end supply hosts for
 * production, test and pre-release.
 */
package com.garneno.mdt.common.http;

/**
 * Holds only fields and no methods, so members are read as Urls.NAME, or by bare name inside a
 * class that implements this interface.
 */
public interface Urls {
    //注册相关
    String INTERFACE_READ_REGISTER_STATUS = "/app/api/login/readRegisterStatus";

    /**
     * Paths in this file mix forms with and without a leading slash, for example
     * INTERFACE_ACCOUNT_LOGIN below has none. Each string is kept exactly as written, so changing
     * that first character changes any text built from it.
     */
    String INTERFACE_CHECK_AUDIT_STATUS = "/app/api/login/getRegisterInfo";

    //账号登录
    String INTERFACE_ACCOUNT_LOGIN = "mdt/api/login/mdtAccountLogin";

    //第三方授权登录
    String INTERFACE_THIRD_LOGIN = "/mdt/api/login/thirdAuthorLogin";

    /**
     * This read path and the save path two lines down share everything up to the last segment, so
     * renaming the common prefix means editing both.
     */
    String INTERFACE_MERCHANT_REGISTER_CACHE = "/app/api/login/getUnityRegisterCache";

    String INTERFACE_MERCHANT_REGISTER_CACHE_SAVE = "/app/api/login/saveUnityRegisterCache";

    String INTERFACE_MERCHANT_REGISTER_SUBMIT = "/app/api/login/unityRegister";

    String INTERFACE_MERCHANT_REGISTER_SMS = "/app/api/login/message/send";

    String INTERFACE_MERCHANT_REGISTER = "/app/api/register/userRegister";

    /**
     * Begins under /mdt/api while the other registration paths in this group begin under /app/api,
     * so the two groups differ in their first segment.
     */
    String INTERFACE_MERCHANT_REGISTER_CREATE = "/mdt/api/register/entOrMerRegister";

    //手机登录
    String INTERFACE_MOBILE_LOGIN = "mdt/boss/login/mobileLogin";

    //修改密码
    String CHANGE_PASSWORD = "/admin/update_password.json";

    //数据初始化
    String INTERFACE_GET_VERSION_NOLOGIN = "api/getVersion.json";

    //数据初始化
    String INTERFACE_GET_VERSION = "mdt/api/boss/getVersion.json";

    //我的低价处理
    String INTERFACE_MY_LOW_PRICE = "api/boss/getMyselfLowInfo.json";

    //我的高价失销
    String INTERFACE_MY_HIGH_PRICE = "api/boss/getMyselfHighInfo.json";

    //发送验证码
    String INTERFACE_SEND_VCODE = "mdt/boss/login/message/send";

    //获取我的信息
    String MINE = "/api/boss/getMyselfInfo.json";

    //运营侧我的信息
    String OPERATIONAL_SIDE_MINE = "/app/api/getOperatorInfo.json";

    //低价处理
    String LOW_SALE_URL = "api/fleaMarket/selectTreatmentList.json";

    //低价处理详情
    String INTERFACE_LOW_DETAIL = "api/fleaMarket/selectTreatment.json";

    //低价处理下架
    String LOW_PRICE_DOWN = "api/fleaMarket/isMarketable.json";

    //上传图片
    String PIC_UPLOAD = "mdt/api/boss/multiUploadFile.json";

    //低价处理发布
    String LP_SUBMIT = "/api/fleaMarket/addLowTreatment.json";

    //高价失销
    String HIGH_BUY_URL = "api/fleaMarket/selectHighTreatmentList.json";

    //高价失销详情
    String INTERFACE_HIGH_DETAIL = "api/fleaMarket/selectHighTreatment.json";

    //高价失销下架
    String HIGH_PRICE_DOWN = "api/fleaMarket/isHighMarketable.json";

    //高价失销发布
    String HP_SUBMIT = "/api/fleaMarket/addHighPurchase.json";

    //以下是互动交流接口地址
    String SALON_LABEL = "/api/app/circleContent/getContentType.json";  //获取话题标签接口

    /**
     * The paths in this group, down to MINE_UNREAD_MESSAGE_NUM, share the /api/app/ prefix,
     * followed by a circle segment that names the resource: content, like, comment or message.
     */
    String SALON_LIST = "/api/app/circleContent/getCirCleList.json";    //获取沙龙列表接口

    String PUBLISH_SALON = "/api/app/circleContent/find-create.json";   //发布接口

    String CLICK_PRAISE = "/api/app/circleLike/operateLike.json";    //点赞接口

    String SALON_DETAIL = "/api/app/circleContent/detail.json";     //沙龙详情接口

    String SALON_DETAIL_COMMENTS_LIST = "/api/app/circleComment/getCommentList.json";   //评论列表接口

    String SALON_DETAIL_PRAISE_LIST = "/api/app/circleLike/getLikeList.json";   //点赞列表接口

    String COMMENTS = "/api/app/circleComment/create.json";            //评论接口

    String DELETE_SALON = "/api/app/circleContent/deleteCircleContent.json";    //删除沙龙

    String DELETE_COMMENT = "/api/app/circleComment/delete.json";   //删除评论

    String MINE_MESSAGE_NUM = "/api/app/circleMessage/getCircleMessageList.json";   //我的消息数量

    String MINE_UNREAD_MESSAGE_NUM = "/api/app/circleMessage/unReadMessageNum.json";//是否有未读消息数量

    String MINE_UNREAD_NUM = "/api//app/circleContent/circleContentNum.json";        //是否有未发布沙龙草稿数量

    //是否有未读消息
    String INTERFACE_IS_UNREAD = "/api/msg/isUnRead.json";

    //专区的接口
    String INTERFACE_ADD_COMMENTS = "api/fleaMarket/addComments.json";

    /**
     * Sits beside INTERFACE_ADD_COMMENTS under the same api/fleaMarket prefix with no leading
     * slash, unlike the /api/app circle comment paths above.
     */
    String INTERFACE_GET_COMMENTS = "api/fleaMarket/getComments.json";  //获取评论接口

    //获取订单处方单
    String INTERFACE_INVOICE = "/app/api/order/getOrderInvoiceByOrderCode.json";


    //订单相关
    String ORDER_MSG_NOTICE = "/app/api/order/orderMsgNotice.json";
    /**
     * This and the next path both live under /mdt/channel and differ only in the final segment,
     * the second adding ByMerchant.
     */
    String INTERFACE_GET_ORDER_LOGO = "/mdt/channel/findChannelList";//获取渠道列表Logo图

    String INTERFACE_GET_ORDER_SOURCE = "/mdt/channel/findChannelListByMerchant";//获取渠道列表

    String INTERFACE_GET_ENTERPRISE_ORG_LIST = "/app/api/order/queryEnterpriseOrgList.json";//查询有权限企事业

    String INTERFACE_GET_ENTERPRISE_ORG_MERCHANT_LIST = "/app/api/order/getEnterpriseOrOrgMerchantList.json";//查询企事业下门店列表

    /**
     * Identical to INTERFACE_GET_ENTERPRISE_ORG_MERCHANT_LIST except for a v2 segment after order,
     * so both versions stay addressable side by side.
     */
    String INTERFACE_GET_ENTERPRISE_ORG_MERCHANT_LIST_V2 = "/app/api/order/v2/getEnterpriseOrOrgMerchantList.json";//查询企事业下门店列表

    String INTERFACE_GET_ENTERPRISE_ORDER_COUNT = "/mdt/api/order/getOrderCount.json";//查询企事业订单统计

    String INTERFACE_ORDER_AFTER_SALE = "/app/api/order/queryAfterSaleOrderList.json";//售后退货接口

    String INTERFACE_INTERCEPT_AFTER_SALES_ORDER = "/app/api/order/intercept.json";//售后订单拦截

    String INTERFACE_ORDER_DETAIL = "/app/api/order/queryShopOrderList.json";//获取订单列表

    /**
     * This and the next path share the /mdt/api/order prefix and differ only in their last
     * segment, one returning batch numbers and the other a flag.
     */
    String INTERFACE_GET_ORDER_BATCH = "/mdt/api/order/getOrderItemsBatchNumber.json";//根据我的库存获取订单商品批号列表
    String INTERFACE_GET_ORDER_BATCH_FLAG = "/mdt/api/order/getOrderBatchNumberFlag.json";//获取订单商品效期批号发货配置开关

    String INTERFACE_ORDER_STATUS_COUNT = "/app/api/manage/getCommonTools.json";//获取订单状态数量

    /**
     * Under /app/api/order, whereas INTERFACE_ORDER_STATUS_COUNT above sits under /app/api/manage,
     * so the two counts come from different path prefixes.
     */
    String INTERFACE_GET_ORDER_KIND_COUNT = "/app/api/order/countAllKindOrdersStatus.json";//获取电商订单数量
    //电商订单相关

    String INTERFACE_GET_ORDER_DETAIL = "/app/api/order/getOrderDetail.json";//获取订单详情
    String INTERFACE_GET_ORDER_DETAIL_LOG = "/app/api/order/queryOrderLogList.json";//获取订单日志


    /**
     * Uses the same /app/api/order prefix as the detail and log paths just above.
     */
    String INTERFACE_UPDATE_ORDER_STATUS = "/app/api/order/updateOrderStatus.json";//修改订单状态
    //订单单据审核驳回
    String INTERFACE_ORDER_REJECT_REASON = "/app/api/order/orderRejectReason.json";

    //订单待退款——同意退款
    String INTERFACE_ORDER_AFTER_SALE_AGREE_REFUND = "/app/order/return/applyAgree";

    //药师入驻检查
    String CHECK_PHARMACIST_ENTRY = "/app/api/order/checkPharmacistEntry.json";

    String GET_VERIFICATION_MERCHANTID = "/mdt/api/merchantSku/checkMerchantIsBind"; //验证指定门店是否有授权

    /**
     * Holds the same text as DATA_ANALYSIS_REPORT further down, so both names resolve to one path;
     * changing one without the other makes them diverge.
     */
    String GET_SHOP_IS_BIND = "/app/api/manage/getDataAnalysis.json"; //获取店铺是否绑定erp账号

    String CUSTOMER_SERVICE_GET_GROUP_ID = "/mdt/api/csSystem/getCsGroup.json";  //获取客服的groupId

    String DATA_ANALYSIS_OPEN_STATE = "/mdt/api/apply/getErpServiceStatus.json";  //获取erp开通状态

    String DATA_ANALYSIS_APPLY = "/mdt/api/apply/saveApplyForAuth.json";  //erp开通申请

    String ERP_GET_APPROVAL_TOKEN = "/api/erp-api/getToken.json";//获取审批服务的token

    /**
     * This and the following erp-api paths start at /erp-api without the /api segment that
     * ERP_GET_APPROVAL_TOKEN carries.
     */
    String NUMBER_OF_ERP_PENDING_APPROVAL = "/erp-api/wdlm/approve/info/count";//erp获取待办数量

    String ERP_AUDIT_BILL = "/erp-api/wdlm/approve/audit/getAuditBill";//获取审批单据列表

    String ERP_APPROVAL_LIST = "/erp-api/wdlm/approve/info/list";//erp互认直配待办列表

    String ERP_BATCH_AUDIT_BILL = "/erp-api/wdlm/approve/batchAudit/getBatchAuditBillLsit";//erp审批单据批量处理
    String ERP_APPROVAL_DETAIL = "/erp-api/wdlm/approve/info/detail";//erp获取审批单据详情
    /**
     * Differs from ERP_APPROVAL_DETAIL only in its last segment.
     */
    String ERP_APPROVAL_DETAIL_ITMES = "/erp-api/wdlm/approve/info/mx";//erp获取审批单据详情-分页
    /**
     * Returns to the /api prefix under approval/push, shared with the read-flag path on the next
     * line.
     */
    String ERP_APPROVAL_NOT_TREATED_NUM = "/api/approval/push/bubble-count.json";//erp获取审批单据未处理数量
    String ERP_APPROVAL_MESSAGE_READ = "/api/approval/push/message-update-read.json";//erp修改消息已读通知
    /**
     * This and the next three values are one page in four environments; they differ in host and
     * first directory but all end with the same hideHead=1 query.
     */
    String H5_YCYL_GUIDE = "https://www.clinic.example/h5inquiry/view/clinic_introduce.html?hideHead=1";//问诊用药页面生产外网
    String H5_YCYL_GUIDE_TEST = "https://test.clinic.example/h5inquiry_2/view/clinic_introduce.html?hideHead=1";//问诊用药页面测试外网
    String H5_YCYL_GUIDE_PRE = "https://pre.clinic.example/h5inquiry_pre/view/clinic_introduce.html?hideHead=1";//问诊用药页面预发布外网
    String H5_YCYL_GUIDE_DEV = "https://dev.clinic.example/h5inquiry_dev/view/clinic_introduce.html?hideHead=1";//问诊用药页面开发外网
    String H5_USER_AGREEMENT_ZHYD = "https://app.pharmacy.example/dist/hybridApp/agreement/pharmacy";//会员付费协议外网
    String H5_USER_AGREEMENT_YCYL = "https://www.clinic.example/h5inquiry/view/agreement.html";//使用协议外网
    /**
     * From here to POSTER_CENTER most values are paths starting /dist/hybridApp with no host,
     * while H5_WDLM_YDQH uses /purchase-h5 instead.
     */
    String H5_FINANCIAL_ASSISTANT = "/dist/hybridApp/financialAssistant/index";//财务助手
    String H5_MESSAGE = "/dist/hybridApp/orderReminder/index";//订单提醒设置
    String H5_DELIVERY_INFO = "/dist/hybridApp/other/distributionInformation";//配送信息拖拽
    /**
     * Already carries a query string, so any further parameter must be joined with an ampersand
     * rather than a question mark.
     */
    String H5_DATA_FORM = "/dist/hybridApp/openErp/index?hideHead=1";
    String H5_DASH_BOARD = "/dist/hybridApp/dashboard/index";//运营侧看板
    String H5_CLERK_TASK = "/dist/hybridApp/clerk/task/index";
    String MZ_LICENSE_AGREEMENT = "/dist/hybridApp/agreement/mzLicenseAgreement";//营业执证明
    String H5_WDLM_YDQH = "/purchase-h5/login";//H5登录地址
    String KNOWLEDGE_LEARNING = "/dist/hybridApp/knowledgeStudy/index";
    String KNOWLEDGE_LEARNING_DETAIL = "/dist/hybridApp/knowledgeStudy/courseDetails/index";
    String MOVE_REPORT = "/dist/hybridApp/reportForms/index";
    String POSTER_CENTER = "/dist/hybridApp/posterCenter/index";
    //erp账号绑定
    String ERP_ACCOUNT_BIND = "/app/api/erp/bindAccount.json";
    //修改默认门店
    String ERP_ACCOUNT_CHANGE_BIND = "/app/api/erp/updateBindAccount.json";
    //解绑/取消授权erp账号
    String ERP_ACCOUNT_UNBIND = "/app/api/erp/unBindAccount.json";
    //获取erp绑定详情列表
    String ERP_ACCOUNT_BINDING_LIST = "/app/api/erp/bindAccountList.json";
    //获取承运方
    String EXPRESS_COMPANY = "/app/api/getAllExpressCompany.json";
    /**
     * Holds the same text as EXPRESS_COMPANY on the line above, so both names point at one path.
     */
    String INTERFACE_EXPRESSCOMPANY = "/app/api/getAllExpressCompany.json";
    //快递发货
    String EXPRESS_DELIVERY_SHIP = "/app/api/order/expressDeliveryShip.json";

    //订单子状态推送配送商状态
    String NOTIFY_SELF_DELIVERY_THIRDSTATUS = "/app/api/order/notifySelfDeliveryThirdStatus.json";
    //扫码接单
    String PICKED_ORDER = "/app/api/order/pickedOrder.json";
    //转配送
    String ORDER_TO_EXPRESS = "/app/api/order/orderToExpress.json";

    //打印相关
    String PRINT_GET_QRCODE = "app/api/merchant/getQRcode.json";
    /**
     * Starts with a slash while PRINT_GET_QRCODE on the previous line does not, though both sit
     * under app/api.
     */
    String PRINT_SAVE_BATCH = "/app/api/order/savePrintBatchData.json";

    //营业数据查询
    String DATA_ANALYSIS_REPORT = "/app/api/manage/getDataAnalysis.json";

    //门店列表
    String GET_SHOP_LIST = "/mdt/api/merchantSku/getMerchantList";

    //上传相关
    String UPLOAD_MEDIA = "/file/file.api";
    /**
     * These six values are key names rather than paths: none contains a slash and no two are
     * equal, so they never collide with one another.
     */
    String API_SP_KEY = "sp_api";
    String DOMAIN_KEY = "domain";
    String WDLM_DOMAIN_KEY = "wdlmDomain";
    String IMAGE_DOMAIN_KEY = "image_domain";
    String IMAGE_KEY = "image";
    String H5_KEY = "h5";

    /**
     * The five CHECK_ ints are listed from 4 down to 1 with CUSTOM as 5; no two share a value, so
     * a switch over them can give each its own case.
     */
    String CHECK_ID_KEY = "check_id";
    int CHECK_DEV = 4;
    int CHECK_TEST = 3;
    int CHECK_PRE = 2;
    int CHECK_PROD = 1;
    int CHECK_CUSTOM = 5;

    //生产域名
    String PROD_DOMAIN = "https://admin.pharmacy.example";
    String PROD_WDLM_DOMAIN = "https://wdlm.alliance.example";

    /**
     * DOWNAPKDOMAIN and PROD_MEDICAL_SCHOOL_DOMAIN are built from this constant, so changing it
     * moves both.
     */
    String PROD_SHARE_H5_DOMAIN = "https://app.pharmacy.example";
    /**
     * Concatenation of two constants is itself a constant expression, so the compiler resolves
     * this to the production share domain followed by /dist/OuterPage/index.
     */
    String PROD_MEDICAL_SCHOOL_DOMAIN = PROD_SHARE_H5_DOMAIN + "/dist/OuterPage/index";

    //生产图片服务器
    String IMAGE_GOODS_DOMAIN = "http://spzx.retail.example";

    //报表H5
    String DATA_FORM_H5 = "http://bds-web.retail.example";

    //测试域名
    String TEST_DOMAIN = "https://test.pharmacy.example";
    String TEST_WDLM_DOMAIN = "https://wdlm.test.alliance.example";

    /**
     * Same text as TEST_DOMAIN, whereas in production PROD_DOMAIN and PROD_SHARE_H5_DOMAIN hold
     * different hosts.
     */
    String TEST_SHARE_H5_DOMAIN = "https://test.pharmacy.example";
    /**
     * Derived from TEST_SHARE_H5_DOMAIN the same way PROD_MEDICAL_SCHOOL_DOMAIN is from its
     * production counterpart.
     */
    String TEST_MEDICAL_SCHOOL_DOMAIN = TEST_SHARE_H5_DOMAIN + "/dist/OuterPage/index";

    //预发
    String PRE_DOMAIN = "https://pre.pharmacy.example";
    String PRE_WDLM_DOMAIN = "https://wdlm.pre.alliance.example";

    /**
     * Same text as PRE_DOMAIN, matching the test pair and unlike the production pair.
     */
    String PRE_SHARE_H5_DOMAIN = "https://pre.pharmacy.example";
    String PRE_MEDICAL_SCHOOL_DOMAIN = PRE_SHARE_H5_DOMAIN + "/dist/OuterPage/index";

    /**
     * Pre-release and test each have two image hosts, one with a dot and one with a hyphen in the
     * subdomain, and all four use plain http.
     */
    String PRE_IMAGE_DOMAIN = "http://g.pre.pharmacy.example";
    String PRE_WEB_IMAGE_DOMAIN = "http://g-pre.pharmacy.example";
    String TEST_WEB_IMAGE_DOMAIN = "http://g-test.pharmacy.example";
    String PROD_WEB_IMAGE_DOMAIN = "http://g.pharmacy.example";
    String TEST_IMAGE_DOMAIN = "http://g.test.pharmacy.example";
    //sass外网
    String DOWNAPKDOMAIN = PROD_SHARE_H5_DOMAIN;

    /**
     * Resolves to the same text as TEST_DOMAIN, since TEST_SHARE_H5_DOMAIN equals it.
     */
    String DOWNAPKTESTDOMAIN = TEST_SHARE_H5_DOMAIN;

    String INTERFACE_CHECK_ACCOUNT_DIALOG = "/mdt/api/login/check.json";
    String INTERFACE_USER_AUTH = "/api/index/selectMerchantPurview.json";

    //菜单开关信息
    String INTERFACE_APP_MENU_SWITCH_INFO = "/app/role/getAppMenuSwitchInfo";

    String INTERFACE_CHECK_ACCOUNT = "/mdt/api/login/checkMobile";

    /**
     * Sits under /app/api/login while the neighbouring account and password paths sit under
     * /mdt/api/login.
     */
    String INTERFACE_GET_ACCOUNT = "/app/api/login/getAccount";

    String INTERFACE_CHECK_CODE = "/mdt/api/login/validateUpdatePwdCode";

    String INTERFACE_RESET_PWD_SMS = "/mdt/api/login/resetPwd/sendMsg";

    /**
     * Pairs with INTERFACE_CHECK_CODE and INTERFACE_RESET_PWD_SMS, which share the /mdt/api/login
     * prefix.
     */
    String INTERFACE_UPDATE_PWD = "/mdt/api/login/updatePassword";

    //jPush
    String INTERFACE_BIND_JPUSH = "/mdt/msg/bindPushRegId.json";

    /**
     * Mirrors INTERFACE_BIND_JPUSH above, differing only by the un prefix in the last segment.
     */
    String INTERFACE_UNBIND_JPUSH = "/mdt/msg/unbindPushRegId.json";

    String INTERFACE_QR_CODE = "/api/commons/createWxMiniProgramQRCode.json";

    //上传门店资料图片
    String INTERFACE_UPLOAD_MERCHANT_IMG = "/app/api/admin/pharmacy/uploadMerchantInfoImage.json";

    //商品相关
    String GET_LOGISTICS_TYPE = "/app/api/merchant/getLogisticsType.json";

    /**
     * Shares the /app/order/return prefix with INTERFACE_ORDER_AFTER_SALE_AGREE_REFUND, which ends
     * in applyAgree where this path ends in applyReject.
     */
    String INTERFACE_ORDER_REFUND__UPDATE_STATUS = "/app/order/return/applyReject"; //驳回
    /**
     * From here to INTERFACE_VISIT_RECORDS_BYMEMBERID the paths share /mdt/app/memberservice and
     * carry no .json suffix.
     */
    String INTERFACE_NO_VISIT = "/mdt/app/memberservice/getUnVisit";
    String INTERFACE_TO_VISIT_MEMBER = "/mdt/app/memberservice/getToVisitMember";
    String INTERFACE_VISIT_DETAIL = "/mdt/app/memberservice/getVisitDetail";
    String INTERFACE_SAVE_VISIT_RECORD = "/mdt/app/memberservice/visit/saveMemberVisitRecord";
    String INTERFACE_VISIT_STATISTICS = "/mdt/app/memberservice/getStatisticData";
    String INTERFACE_VISIT_RECORDS = "/mdt/app/memberservice/getVisitRecords";
    String INTERFACE_VISIT_RECORDS_BYMEMBERID = "/mdt/app/memberservice/getVisitRecords4VisitDetail";
    //员工订单必需接口
    String INTERFACE_GET_CASHIER_LIST = "/mdt/api/order/getStaffInfo.json";
    /**
     * Same memberservice prefix as the visit paths above, with INTERFACE_MEMBER_DETAIL on the next
     * line completing the pair.
     */
    String INTERFACE_MEMBER_LIST = "/mdt/app/memberservice/getMemberList";
    String INTERFACE_MEMBER_DETAIL = "/mdt/app/memberservice/getMemberDetail";
    //促销分享
    String INTERFACE_SHARE_DETAIL = "mdt/api/rewardrule/selectSpreadMerchandise.json";
    /**
     * The rewardrule paths in this group mix leading-slash and no-slash forms, this one and the
     * next having the slash.
     */
    String INTERFACE_RETAIL_MERCHANT_ITEMS = "/mdt/api/rewardrule/selectSpreadReasonByMerchantItemIdList.json";
    String INTERFACE_CREATE_SHARE_SALE = "/mdt/api/rewardrule/addMdtBossSpread.json";
    String INTERFACE_SHARE_QRCODE = "mdt/api/rewardrule/createQRCode.json";
    String INTERFACE_SHARE_SALE_LIST = "mdt/api/rewardrule/selectRewardrulesMerchandise.json";
    //临期助力
    String INTERFACE_SHARE_STATISTIC = "/mdt/api/statistic/destributionSharingCount";
    /**
     * Has neither a leading slash nor an api segment and shares the clerk/mine prefix with
     * INTERFACE_MINE_REWARD and INTERFACE_EMPLOYEE_MINE.
     */
    String INTERFACE_REWARD_DETAIL = "clerk/mine/detail";

    String INTERFACE_MEMBER_CHECK_CONTRACT = "/mdt/useDrugRemindInfo/checkHasAvailableContract.json";
    /**
     * Same useDrugRemindInfo prefix as the line above but without the leading slash.
     */
    String INTERFACE_TRIAL_APPLY = "mdt/useDrugRemindInfo/onTrialApply.json";

    String VERIFY_PICKUP_CODE = "/mdt/api/order/useOrderExtractCode.json";
    /**
     * This and the next path target channel SKUs under /app/api/channelSku, while
     * GET_SHOP_MERCHANDISE_LIST targets merchant SKUs under /mdt/api.
     */
    String GET_LINE_MERCHANDISE_LIST = "/app/api/channelSku/queryChannelSkus.json";
    String GET_CHANNEL_LIST = "/app/api/channelSku/getMerchantChannels";
    String GET_SHOP_MERCHANDISE_LIST = "/mdt/api/merchantSku/getMerchantSkuList";
    String OPERATE_MERCHANDISE_DELETE = "/app/api/merchantSku/setMerchantItemDel";
    String OPERATE_MERCHANDISE_SALES = "/app/api/merchantSku/setMerchantItemAction";
    //线上操作商品
    String OPERATE_MERCHANDISE_STOCK = "/app/api/channelSku/updateStock.json";
    /**
     * Stock, shelf state and price updates share the /app/api/channelSku prefix and differ only in
     * the final update segment.
     */
    String OPERATE_MERCHANDISE_SHELF = "/app/api/channelSku/updateState.json";
    String OPERATE_MERCHANDISE_PRICE = "/app/api/channelSku/updatePrice.json";
    /**
     * Online detail comes from channelSku under /app/api while store detail on the next line comes
     * from merchantSku under /mdt/api.
     */
    String INTERFACE_MERCHANDISE_DETAIL_INFO_BY_ONLINE = "/app/api/channelSku/getChannelSkuDetail.json";
    String INTERFACE_MERCHANDISE_DETAIL_INFO_BY_STORE = "/mdt/api/merchantSku/getMerchantSkuDetail";
    //商品中心
    String MENU_DATA_PERMISSION_CHECK = "/app/api/checkMenuAuth";
    //注销账号
    String INTERFACE_EMPLOYEE_LOGOUT = "/mdt/api/closeAccount.json";
    //员工我的界面-奖励列表
    String INTERFACE_MINE_REWARD = "clerk/mine/reward";
    //员工我的界面
    String INTERFACE_EMPLOYEE_MINE = "clerk/mine";
    //金服相关接口
    String MINE_FINANCE = "/mdt/app/scf/getScfHomeInfo.json";
    String RECHARGE_FINANCE_ALI_PAY = "/mdt/app/scf/applyCreditLoan.json";
    String OPEN_FINANCE_ALI_PAY = "/mdt/app/scf/getOpenScfLinkUrl.json";
    /**
     * Holds the same text as MINE_FINANCE two lines up, so both names reach one path.
     */
    String MAIN_FINANCE = "/mdt/app/scf/getScfHomeInfo.json";
    String FINANCE_MINE = "/mdt/app/scf/getMainUserHome.json";
    String FINANCE_CHILD_LIST = "/mdt/app/scf/getChildList.json";
    String FINANCE_CREDIT_AMOUNT = "/mdt/app/scf/creditAmount.json";
    String FINANCE_CREDIT_LOAN_RESULT = "/mdt/app/scf/getCreditLoanResult.json";
    String FINANCE_LOAN_RECORD = "/mdt/app/scf/getLoanRecord.json";
    String FINANCE_RECHARGE_ACCOUNT = "/mdt/app/scf/getRechargeHomeInfo.json";
    /**
     * Every finance path in this group shares the /mdt/app/scf prefix and ends in .json.
     */
    String FINANCE_SHOP_AMOUNT = "/mdt/app/scf/getOpenScfMerchantList.json";

    //店员任务
    String TASK_LIST = "/mdt/api/clerkTaskInfo/appListClerkTaskInfo4Clerk.json";
    String INTERFACE_CLERK_TASK = "/mdt/api/clerkTaskClerkModule/clerkTaskContent.json";
    /**
     * Same clerkTaskClerkModule segment as INTERFACE_CLERK_TASK but starts at /api without the mdt
     * segment.
     */
    String INTERFACE_SUBMIT_TASK = "/api/clerkTaskClerkModule/reportTaskSubmit.json";
    //PDA
    String INTERFACE_PDA_TOKEN = "api/stockcheck/getToken.json";
    /**
     * This and the cycle-date path carry the mdt segment, while the two upload paths after them
     * start at /api.
     */
    String INTERFACE_MARKET_LIST = "/mdt/api/marketPage/list.json";
    String INTERFACE_CYCLE_DATE_LIST = "/mdt/api/clerkTaskInfo/commonCycleDateList.json";
    String INTERFACE_UPLOAD_IMG = "/api/clerkTaskClerkModule/uploadImage.json";
    String INTERFACE_UPLOAD_VIDEO = "/api/clerkTaskClerkModule/uploadVideo.json";
    /**
     * Production and test each get four contact-us values, a page address and three identifiers,
     * named in parallel so each PROD_ name maps to its TEST_ counterpart by swapping the prefix.
     */
    String PROD_CONTACT_US_H5 = "https://a8-im.7x24cc.com/phone_webChat.html";
    String PROD_CONTACT_US_ACCOUNT_ID = "YOUR_PROD_CONTACT_US_ACCOUNT_ID";
    String PROD_CONTACT_US_CHAT_ID = "YOUR_PROD_CONTACT_US_CHAT_ID";
    String PROD_CONTACT_US_SKILL_GROUP_ID = "YOUR_PROD_CONTACT_US_SKILL_GROUP_ID";
    /**
     * Test counterpart of PROD_CONTACT_US_H5, differing only in host.
     */
    String TEST_CONTACT_US_H5 = "https://im6a9eefe.7x24cc.com/phone_webChat.html";
    String TEST_CONTACT_US_ACCOUNT_ID = "YOUR_TEST_CONTACT_US_ACCOUNT_ID";
    String TEST_CONTACT_US_CHAT_ID = "YOUR_TEST_CONTACT_US_CHAT_ID";
    String TEST_CONTACT_US_SKILL_GROUP_ID = "YOUR_TEST_CONTACT_US_SKILL_GROUP_ID";
    //移动端接口地址
    String INTERFACE_GET_SYS_VALUE = "/api/get_sys_value.json";
    /**
     * Starts with /api/app like the circle paths above, but under a lesson segment.
     */
    String INTERFACE_GET_LESSON = "/api/app/lesson/indexList.json";
    String INTERFACE_DATA_FORM_TOGGLE = "mdt/merchant/checkReport.json";
    /**
     * An absolute address with its query string already attached, unlike the relative paths around
     * it.
     */
    String INTERFACE_DATA_FORM_TOKEN = "http://bds.retail.example/api/user/getToken?userId=160";
    String INTERFACE_MEDICAL_SCHOOL_LOGIN = "api/xinLinSchool/login.json";
    //PDA盘存相关
    String INVENTORY_LIST = "web-api/app/Pda/AddInvntryList";
    String INVENTORY_INVENTORY_LOCK = "web-api/app/Pda/AddInvntryLock";
    String INVENTORY_GOOD_LIST = "web-api/app/Pda/AddInvntryDetails";
    String INVENTORY_GOOD_DETAIL = "web-api/app/Pda/AddInvntryOne";
    String INVENTORY_SAVE_GOOD = "web-api/app/Pda/AddInvntryFill";
    String INVENTORY_CHECK_CLERK_BY_NAME = "web-api/app/Pda/AllowAddInvntryOrNot";
    String INVENTORY_INVENTORY_SUBMIT = "web-api/app/Pda/AddInvntryUp";
    String INVENTORY_INVENTORY_STAT = "web-api/app/Pda/AddInvntryStat";
    String INVENTORY_INVENTORY_AUDIT = "web-api/app/Pda/AuditVal";
    String INVENTORY_INVENTORY_EXEC = "web-api/app/Pda/ALExec";
    String INVENTORY_ADD_INVENTORY = "web-api/app/Pda/AddInvntryApp";
    String INVENTORY_ANY_GOODS_LIST_BY_KEYWORD = "web-api/app/Pda/QueryAddInvntryGoods";
    String INVENTORY_SUBMIT_ANY = "web-api/app/Pda/submitAnyInventory";
    String INVENTORY_ANY_DETAIL = "web-api/app/Pda/getAnyInventoryDetail";
    /**
     * Same prefix as the other inventory paths, differing only in its last segment.
     */
    String INVENTORY_SAVE_GOOD_ZERO = "web-api/app/Pda/batchInventorySetZero";

}
