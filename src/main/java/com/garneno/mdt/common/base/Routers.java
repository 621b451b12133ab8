/*
 * Holds the string paths used to address screens and dialog fragments through route lookup; a
 * caller opens a destination by passing one of these constants instead of retyping the path. As
 * interface fields they are implicitly public, static and final. Being compile-time string
 * constants, they are inlined into calling classes, so a changed value only reaches callers once
 * those callers are recompiled. No two constants share a path, and most paths follow
 * /mdt/<area>/<ClassName>. Some start with /activity or /boss, and a few have extra segments or no
 * Activity suffix.
 */
package com.garneno.mdt.common.base;

/**
* 路由对应路由寻址的路径
*/
public interface Routers {

    /**
     * H5, TASK_LIST and HIDE are the only paths here that sit under /activity rather than /mdt.
     */
    String H5 = "/activity/H5";
    String TASK_LIST = "/activity/TaskListActivity";


    String HIDE = "/activity/hide";

    /**
     * These boss-area paths add a further segment (/detail, /search or /main) between /mdt/boss
     * and the class name.
     */
    String ROUTER_MESSAGE = "/mdt/boss/detail/MessageActivity";
    String ROUTER_INFORMATION_DETAIL = "/mdt/boss/detail/InformationDetailActivity";
    String ROUTER_SEARCH = "/mdt/boss/search/SearchActivity";//搜索
    String ROUTER_BOSS_MAIN = "/mdt/boss/main/MainBossTabActivity";
    /**
     * PREVIEW sits under /mdt/common, the same area as the login and forgotten-password paths
     * below.
     */
    String PREVIEW = "/mdt/common/ZoomImagePageActivity";
    /**
     * Despite BOSS in its name, this path lives under /mdt/employee, not /mdt/boss.
     */
    String ROUTER_BOSS_SALECLERK = "/mdt/employee/MainSalesclerkTabActivity";

    /**
     * ROUTER_LOGIN and ROUTER_LOGIN2 are two distinct destinations; only the trailing 2 in the
     * path tells them apart.
     */
    String ROUTER_LOGIN = "/mdt/common/LoginActivity";
    String ROUTER_LOGIN2 = "/mdt/common/Login2Activity";
    /**
     * The three forgotten-password steps differ only in their final digit, and none carries an
     * Activity suffix.
     */
    String ROUTER_FORGOT_PWD_1 = "/mdt/common/ForgotPwd1";
    String ROUTER_FORGOT_PWD_2 = "/mdt/common/ForgotPwd2";
    String ROUTER_FORGOT_PWD_3 = "/mdt/common/ForgotPwd3";

    /**
     * 注册
     */
    String MERCHANT_REGISTER = "/mdt/boss/MerchantRegisterActivity";
    /**
     * 选择门店类型
     */
    String MERCHANT_TYPE = "/mdt/boss/MerchantChooseTypeActivity";
    /**
     * 选择门店要开通的商品
     */
    String MERCHANT_PRODUCT = "/mdt/boss/MerchantChooseProductActivity";
    /**
     * 准备注册界面
     */
    String MERCHANT_PREPARE = "/mdt/boss/MerchantPrepareActivity";
    /**
     * 选择照片
     */
    String MERCHANT_LICENSE_UPLOAD = "/mdt/boss/MerchantLicenseUploadActivity";
    /**
     * 审核
     */
    String MERCHANT_AUDIT = "/mdt/boss/AuditActivity";
    /**
     * 注册上传图片 例如
     */
    String MERCHANT_UPLOAD_DIALOG = "/mdt/boss/MerchantRegisterUploadExampleDialogFragment";

    /**
     * 注册成功
     */
    String MERCHANT_REGISTER_SUCCESS = "/mdt/boss/RegisterSuccessActivity";
    /**
     * 注册详情
     */
    String MERCHANT_REGISTER_DETAIL = "/mdt/boss/MerchantRegisterDetailActivity";
    /**
     * 填写资质证件
     */
    String MERCHANT_LICENSE = "/mdt/boss/MerchantLicenseActivity";
    /**
     * 法人信息
     */
    String MERCHANT_LEGAL_PERSON = "/mdt/boss/MerchantLegalPersonActivity";
    /**
     * 填写完善门店信息
     */
    String MERCHANT_COMPLETE_INFO = "/mdt/boss/CompleteMerchantInfoActivity";
    /**
     * 门店信息
     */
    String MERCHANT_INFO = "/mdt/boss/MerchantInfoActivity";
    /**
     * 订单
     */
    String ORDER_SEARCH = "/mdt/boss/OrderSearchActivity";

    /**
     * ORDER_DETAIL starts at /boss with no /mdt prefix, as does ORDER_AFTER_SALE_DETAIL further
     * down. Its path therefore cannot be rebuilt by prefixing /mdt/boss to a class name.
     */
    String ORDER_DETAIL = "/boss/OrderDetailActivity";
    String ORDER = "/mdt/boss/OrderActivity";
    String ORDER_BATCH = "/mdt/boss/OrderBatchActivity";

    /**
     * 订单相关
     */
    String ORDER_MAIN_NEW = "/mdt/order/OrderMainActivity";
    /**
     * The newer order screens live under /mdt/order, apart from the /mdt/boss order paths above.
     */
    String ORDER_SEARCH_NEW = "/mdt/order/OrderSearchNewActivity";
    String ORDER_SEARCH_RESULT = "/mdt/order/OrderSearchResultActivity";

    /**
     * 订单打印
     */
    String ORDER_BATCH_PRINT = "/mdt/boss/OrderBatchPrintActivity";

    /**
     * 电子面单打印设备界面
     */
    String ORDER_PRINT_DEVICES = "/mdt/boss/OrderPrintDevicesActivity";


    /**
     * 取消订单输入原因
     */
    String ORDER_CANCEL = "/mdt/boss/OrderCancelActivity";
    /**
     * 订单发货
     */
    String ORDER_DELIVER_GOODS = "/mdt/boss/OrderDeliverGoods/OrderDeliverGoodsActivity";
    /**
     * 订单审核
     */
    String ORDER_DIALOG = "/mdt/boss/OrderDialogFragment";
    /**
     * Order review has both the fragment path above and this activity path; the two strings
     * differ, so each caller must pick the one that matches the kind of destination it opens.
     */
    String ORDER_DIALOG_ACTIVITY = "/mdt/boss/OrderDialogActivity";

    /**
     * 数据分析
     */
    String DATA_ANALYSIS = "/mdt/boss/DataAnalysisActivity";
    /**
     * 数据分析未开通
     */
    String DATA_ANALYSIS_OPEN = "/mdt/boss/DataAnalysisNoOpenActivity";
    /**
     * 人员管理
     */
    String MEMBER_MANAGER = "/mdt/member/MemberManagerActivity";

    /**
     * 人员列表
     */
    String MEMBER_LIST = "/mdt/member/MemberListActivity";

    /**
     * 人员详情
     */
    String MEMBER_DETAIL = "/mdt/member/MemberDetailActivity";

    /**
     * 管理员修改密码
     */
    String CHANGE_PASSWORD = "/mdt/adminOperation/ChangePasswordActivity";

    /**
     * 回访记录
     */
    String EMPLOYEE_VISIT = "/mdt/member/EmployeeVisitActivity";

    /**
     * MERCHANDISE_CAMERA shares the /mdt/merchandise area with the product routes further down.
     */
    String MERCHANDISE_CAMERA = "/mdt/merchandise/MerchandiseCameraActivity";
    /**
     * pda 盘点
     */
    String PDA_INVENTORY_CAMERA = "/mdt/pda/InventoryCameraActivity";
    /**
     * PDA_ANY_INVENTORY ends without an Activity suffix, unlike its neighbours.
     */
    String PDA_INVENTORY_GOOD = "/mdt/pda/InventoryGoodActivity";
    String PDA_ANY_INVENTORY = "/mdt/pda/AnyInventory";
    String PDA_INVENTORY_SEARCH = "/mdt/pda/InventorySearchActivity";
    /**
     * 详情
     */
    String PDA_INVENTORY_DETAIL_INFO = "/mdt/pda/InventoryDetailInfoActivity";
    /**
     * 任意盘点 提交成功页
     */
    String PDA_INVENTORY_LIST = "/mdt/pda/InventoryListActivity";
    /**
     * 任意盘 列表页
     */
    String PDA_INVENTORY_DETAIL = "/mdt/pda/InventoryDetailActivity";

    /**
     * 任意盘点搜索结果 like 搜索框
     */
    String PDA_INVENTORY_ANY_SEARCH = "/mdt/pda/InventoryAnySearchActivity";

    /**
     * 任意盘 在pad 手动盘点
     */
    String PAD_ANY_EDIT_INVENTORY = "/mdt/pad/InventoryAnyEditActivity";
    /**
     * 回访统计
     */
    String STATISTICS_RETURN_VISIT = "/mdt/member/StatisticsReturnVisitActivity";
    /**
     * 医药代表回访经理
     */
    String MEMBER_RETURN_VISIT_BY_MANAGER = "/mdt/member/MemberReturnVisitByManagerActivity";

    /**
     * 记录
     */
    String SAVE_VISIT_RECORD = "/mdt/member/SaveVisitRecordDialogFragment";

    /**
     * 记录详情
     */
    String EMPLOYEE_VISIT_DETAIL = "/mdt/member/VisitDetailActivity";

    /**
     * 版本信息
     */

    String VERSION_INFO = "/mdt/common/VersionInfoActivity";


    //商品搜索
    String SEARCH_SHOP = "/mdt/merchandise/SearchShopActivity";
    //商品管理--搜索页
    String LINE_MERCHANDISE_MANAGER = "/mdt/merchandise/LineMerchandiseManager";
    //商品管理--门店商品
    String SHOP_MERCHANDISE_MANAGER = "/mdt/merchandise/ShopMerchandiseManager";
    //商品详情
    String MERCHANDISE_DETAIL = "/mdt/merchandise/MerchandiseDetailActivity";
    //交流页
    String SALON_MAIN = "/mdt/salon/SalonMainActivity";
    //交流详情
    String SALON_DETAIL = "/mdt/salon/SalonDetailActivity";
    //我的交流
    String SALON_MINE = "/mdt/salon/SalonMineActivity";
    //搜索交流
    String SALON_SEARCH = "/mdt/salon/SalonSearchActivity";
    //发表交流
    String PUBLISH_SALON = "/mdt/salon/PublishSalonActivity";


    /**
     * The ERP paths put an extra /bind or /approval segment after /mdt/erpInfo.
     */
    String ERP_BIND_LIST = "/mdt/erpInfo/bind/ErpBindListActivity";
    String ERP_BIND_INFO = "/mdt/erpInfo/bind/ErpBindInfoActivity";

    /**
     * Both approval detail paths that follow end without an Activity suffix.
     */
    String ERP_APPROVAL_MANAGER = "/mdt/erpInfo/approval/ErpApprovalMangerActivity";
    String ERP_APPROVAL_DETAIL = "/mdt/erpInfo/approval/ErpApprovalDetail";
    String ERP_APPROVAL_DETAIL_ITEMS = "/mdt/erpInfo/approval/ErpApprovalDetailItems";
    /**
     * REVIEWERS_SETTING is back in the plain /mdt/boss area.
     */
    String REVIEWERS_SETTING = "/mdt/boss/ReviewersSettingActivity";
    /**
     * 开票信息
     */
    String INVOICE = "/mdt/boss/InvoiceActivity";

    //资金管理页面
    String FINANCE_MINE = "/mdt/finance/FinanceMineActivity";
    //售后
    String ORDER_AFTER_SALE = "/mdt/boss/OrderAfterSaleActivity";
    //售后详情
    String ORDER_AFTER_SALE_DETAIL = "/boss/OrderAfterSaleDetailActivity";

    /**
     * 药房审核列表
     */
    String BASIC_INFO = "/mdt/finance/BasicInfoActivity";

    /**
     * HP and LP each add a lowercase segment, /hp or /lp, under /mdt/boss; the HPRequest and
     * LPRequest beans share these names.
     */
    String HP = "/mdt/boss/hp/HPActivity";

    String LP = "/mdt/boss/lp/LPActivity";

    /**
     * OPERATION_TAB shares the /mdt/adminOperation area with CHANGE_PASSWORD.
     */
    String OPERATION_TAB = "/mdt/adminOperation/OperationTobActivity";

    String FINANCE_TAB = "/mdt/finance/FinanceTabActivity";

    /**
     * The recharge flow paths from here through FINANCE_RECHARGE_RESULT all begin with
     * /mdt/finance/FinanceRecharge.
     */
    String FINANCE_RECHARGE = "/mdt/finance/FinanceRechargeActivity";

    String FINANCE_RECHARGE_ACCOUNT = "/mdt/finance/FinanceRechargeAccountActivity";

    String FINANCE_RECHARGE_AGREEMENT = "/mdt/finance/FinanceRechargeAgreementActivity";

    String FINANCE_RECHARGE_RESULT = "/mdt/finance/FinanceRechargeResultActivity";

    String FINANCE_LOAN_RECORD = "/mdt/finance/FinanceLoanRecordActivity";

    /**
     * Like ORDER_DIALOG, MERCHANT_UPLOAD_DIALOG and SAVE_VISIT_RECORD, this path names a dialog
     * fragment rather than an activity.
     */
    String MERCHANT_CODE_VERIFY_DIALOG = "/mdt/boss/SlideVerifyDialogFragment";//滑块验证码
}
