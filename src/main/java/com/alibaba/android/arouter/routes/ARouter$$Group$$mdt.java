/*
 * Fills a caller-supplied route table with every route of the mdt group. loadInto adds one entry
 * per path key. Each key maps to a RouteMeta that records the target class, whether the route is
 * an activity or a fragment, a lowercase path string, the group name, an optional map from
 * parameter names to integer type codes, and two trailing values. The class holds no state of its
 * own: the caller owns the atlas map and decides when loadInto runs. None of these routes can be
 * found in that map until the call has been made.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garneno.mdt.adminOperation.ChangePasswordActivity;
import com.garneno.mdt.adminOperation.OperationTabActivity;
import com.garneno.mdt.boss.activity.VersionInfoActivity;
import com.garneno.mdt.boss.detail.InformationDetailActivity;
import com.garneno.mdt.boss.detail.message.MessageInputActivity;
import com.garneno.mdt.boss.employeevisit.EmployeeVisitActivity;
import com.garneno.mdt.boss.employeevisit.SaveVisitRecordDialogFragment;
import com.garneno.mdt.boss.employeevisit.VisitDetailActivity;
import com.garneno.mdt.boss.hp.HPActivity;
import com.garneno.mdt.boss.invoice.InvoiceActivity;
import com.garneno.mdt.boss.lp.LPActivity;
import com.garneno.mdt.boss.main.MainBossTabActivity;
import com.garneno.mdt.boss.memberdetail.MemberDetailActivity;
import com.garneno.mdt.boss.memberlist.MemberListActivity;
import com.garneno.mdt.boss.memberreturnvisitbymanager.MemberReturnVisitByManagerActivity;
import com.garneno.mdt.boss.memberreturnvisitbymanager.statisticsreturnvisit.StatisticsReturnVisitActivity;
import com.garneno.mdt.boss.merchantregister.MerchantRegisterUploadExampleDialogFragment;
import com.garneno.mdt.boss.merchantregister.chooseproduct.MerchantChooseProductActivity;
import com.garneno.mdt.boss.merchantregister.choosetype.MerchantChooseTypeActivity;
import com.garneno.mdt.boss.merchantregister.completemerchantinfo.CompleteMerchantInfoActivity;
import com.garneno.mdt.boss.merchantregister.detail.MerchantRegisterDetailActivity;
import com.garneno.mdt.boss.merchantregister.prepare.MerchantPrepareActivity;
import com.garneno.mdt.boss.merchantregister.register.MerchantRegisterActivity;
import com.garneno.mdt.boss.merchantregister.register.SlideVerifyDialogFragment;
import com.garneno.mdt.boss.merchantregister.registersuccess.RegisterSuccessActivity;
import com.garneno.mdt.boss.merchantsin.MerchantInfoActivity;
import com.garneno.mdt.boss.merchantsin.MerchantLegalPersonActivity;
import com.garneno.mdt.boss.merchantsin.MerchantLicenseActivity;
import com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadActivity;
import com.garneno.mdt.boss.merchantsin.audit.AuditActivity;
import com.garneno.mdt.boss.order.OrderActivity;
import com.garneno.mdt.boss.orderDeliverGoods.OrderDGActivity;
import com.garneno.mdt.boss.orderaftersale.OrderAfterSaleActivity;
import com.garneno.mdt.boss.ordercancel.OrderCancelActivity;
import com.garneno.mdt.boss.orderdialog.OrderDialogActivity;
import com.garneno.mdt.boss.orderdialog.OrderDialogFragment;
import com.garneno.mdt.boss.orderprint.OrderBatchActivity;
import com.garneno.mdt.boss.orderprint.OrderBatchPrintActivity;
import com.garneno.mdt.boss.orderprint.OrderPrinterActivity;
import com.garneno.mdt.boss.ordersearch.OrderSearchActivity;
import com.garneno.mdt.boss.search.SearchActivity;
import com.garneno.mdt.common.ForgotPwd1Activity;
import com.garneno.mdt.common.ForgotPwd2Activity;
import com.garneno.mdt.common.ForgotPwd3Activity;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.common.ZoomImagePageActivity;
import com.garneno.mdt.employee.mine.reviewers.ReviewersSettingActivity;
import com.garneno.mdt.erpInfo.approval.ErpApprovalDetail;
import com.garneno.mdt.erpInfo.approval.ErpApprovalDetailItems;
import com.garneno.mdt.erpInfo.approval.ErpApprovalMangerActivity;
import com.garneno.mdt.erpInfo.bind.ErpBindInfoActivity;
import com.garneno.mdt.erpInfo.bind.ErpBindListActivity;
import com.garneno.mdt.finance.FinanceTabActivity;
import com.garneno.mdt.finance.basicinfo.BasicInfoActivity;
import com.garneno.mdt.finance.mine.FinanceMineActivity;
import com.garneno.mdt.finance.recharge.FinanceRechargeAccountActivity;
import com.garneno.mdt.finance.recharge.FinanceRechargeActivity;
import com.garneno.mdt.finance.recharge.FinanceRechargeResultActivity;
import com.garneno.mdt.finance.recharge.RechargeAgreementActivity;
import com.garneno.mdt.finance.record.LoanRecordActivity;
import com.garneno.mdt.ui.dataanalysis.DataAnalysisActivity;
import com.garneno.mdt.ui.dataanalysis.DataAnalysisNoOpenActivity;
import com.garneno.mdt.ui.main.MainUiActivity;
import com.garneno.mdt.ui.membermanager.MemberManagerActivity;
import com.garneno.mdt.ui.merchandise.camera.MerchandiseCameraActivity;
import com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailActivity;
import com.garneno.mdt.ui.merchandise.search.LineMerchandiseManagerActivity;
import com.garneno.mdt.ui.merchandise.search.SearchShopActivity;
import com.garneno.mdt.ui.merchandise.search.ShopMerchandiseManagerActivity;
import com.garneno.mdt.ui.order.OrderMainActivity;
import com.garneno.mdt.ui.order.OrderSearchNewActivity;
import com.garneno.mdt.ui.order.OrderSearchResultActivity;
import com.garneno.mdt.ui.pda.any.InventoryAnyActivity;
import com.garneno.mdt.ui.pda.any.edit.InventoryAnyEditActivity;
import com.garneno.mdt.ui.pda.camera.InventoryCameraActivity;
import com.garneno.mdt.ui.pda.detail.InventoryDetailActivity;
import com.garneno.mdt.ui.pda.detail.InventoryDetailInfoActivity;
import com.garneno.mdt.ui.pda.good.InventoryGoodActivity;
import com.garneno.mdt.ui.pda.main.InventoryListActivity;
import com.garneno.mdt.ui.pda.search.InventoryAnySearchActivity;
import com.garneno.mdt.ui.pda.search.InventorySearchActivity;
import com.garneno.mdt.ui.salon.PublishSalonActivity;
import com.garneno.mdt.ui.salon.SalonDetailActivity;
import com.garneno.mdt.ui.salon.SalonMainActivity;
import com.garneno.mdt.ui.salon.SalonMineActivity;
import com.garneno.mdt.ui.salon.SalonSearchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing IRouteGroup lets the router load this whole group through the single loadInto call.
 * The class has no fields, so every instance writes exactly the same entries.
 */
public class ARouter$$Group$$mdt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed case, while the third argument is the same path lowercased. Here
    // the key "/mdt/adminOperation/ChangePasswordActivity" pairs with
    // "/mdt/adminoperation/changepasswordactivity". A plain get on atlas must use the key spelling
    // exactly. Every entry passes -1 and Integer.MIN_VALUE as the last two arguments (priority and
    // extra in RouteMeta.build), and a null fifth argument means no parameter map is registered.
    atlas.put("/mdt/adminOperation/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/mdt/adminoperation/changepasswordactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // The key is spelled "OperationTobActivity" but resolves to OperationTabActivity. Callers must
    // use the key as written, because renaming the class does not change the key.
    atlas.put("/mdt/adminOperation/OperationTobActivity", RouteMeta.build(RouteType.ACTIVITY, OperationTabActivity.class, "/mdt/adminoperation/operationtobactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/AuditActivity", RouteMeta.build(RouteType.ACTIVITY, AuditActivity.class, "/mdt/boss/auditactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // This is the first entry that carries parameters. The double-brace form builds a new
    // anonymous HashMap subclass each time loadInto runs, holding one name, pharmacyType, with
    // code 8. Each name must match the extra key that callers and the target agree on, character
    // for character.
    atlas.put("/mdt/boss/CompleteMerchantInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteMerchantInfoActivity.class, "/mdt/boss/completemerchantinfoactivity", "mdt", new HashMap<String, Integer>() {{put("pharmacyType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/DataAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, DataAnalysisActivity.class, "/mdt/boss/dataanalysisactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/DataAnalysisNoOpenActivity", RouteMeta.build(RouteType.ACTIVITY, DataAnalysisNoOpenActivity.class, "/mdt/boss/dataanalysisnoopenactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // orderCode is declared with code 8, the same code as pharmacyType above, so both names are
    // registered with one type.
    atlas.put("/mdt/boss/InvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceActivity.class, "/mdt/boss/invoiceactivity", "mdt", new HashMap<String, Integer>() {{put("orderCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/MerchantChooseProductActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantChooseProductActivity.class, "/mdt/boss/merchantchooseproductactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // canGoBack uses code 0, which differs from every other code in this group. Keep the code in
    // step with how MerchantChooseTypeActivity reads that value.
    atlas.put("/mdt/boss/MerchantChooseTypeActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantChooseTypeActivity.class, "/mdt/boss/merchantchoosetypeactivity", "mdt", new HashMap<String, Integer>() {{put("canGoBack", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/MerchantInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantInfoActivity.class, "/mdt/boss/merchantinfoactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/MerchantLegalPersonActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantLegalPersonActivity.class, "/mdt/boss/merchantlegalpersonactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/MerchantLicenseActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantLicenseActivity.class, "/mdt/boss/merchantlicenseactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/MerchantLicenseUploadActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantLicenseUploadActivity.class, "/mdt/boss/merchantlicenseuploadactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // merchantInfo is registered with code 9, not the 8 used by orderCode. Two names with
    // different codes are declared as different types even if callers store similar data under
    // them.
    atlas.put("/mdt/boss/MerchantPrepareActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantPrepareActivity.class, "/mdt/boss/merchantprepareactivity", "mdt", new HashMap<String, Integer>() {{put("merchantInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/MerchantRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantRegisterActivity.class, "/mdt/boss/merchantregisteractivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/MerchantRegisterDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MerchantRegisterDetailActivity.class, "/mdt/boss/merchantregisterdetailactivity", "mdt", new HashMap<String, Integer>() {{put("rejectReason", 8); }}, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route, not an ACTIVITY route, so navigating to it produces a fragment for
    // the caller to show rather than starting a screen. It also declares no parameter map.
    atlas.put("/mdt/boss/MerchantRegisterUploadExampleDialogFragment", RouteMeta.build(RouteType.FRAGMENT, MerchantRegisterUploadExampleDialogFragment.class, "/mdt/boss/merchantregisteruploadexampledialogfragment", "mdt", null, -1, Integer.MIN_VALUE));
    // keyword, code 8, is the only declared parameter. Other names passed to this route have no
    // registered type here.
    atlas.put("/mdt/boss/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/mdt/boss/orderactivity", "mdt", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/OrderAfterSaleActivity", RouteMeta.build(RouteType.ACTIVITY, OrderAfterSaleActivity.class, "/mdt/boss/orderaftersaleactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/OrderBatchActivity", RouteMeta.build(RouteType.ACTIVITY, OrderBatchActivity.class, "/mdt/boss/orderbatchactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/OrderBatchPrintActivity", RouteMeta.build(RouteType.ACTIVITY, OrderBatchPrintActivity.class, "/mdt/boss/orderbatchprintactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // Three names but only two distinct codes: afterSalesId and orderId share 8, and type uses 3.
    // Adding a parameter means adding a put inside this same inner block.
    atlas.put("/mdt/boss/OrderCancelActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCancelActivity.class, "/mdt/boss/ordercancelactivity", "mdt", new HashMap<String, Integer>() {{put("afterSalesId", 8); put("orderId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Here the key has an extra segment, /OrderDeliverGoods/, and the target class is
    // OrderDGActivity. Its lowercase path becomes
    // "/mdt/boss/orderdelivergoods/orderdelivergoodsactivity".
    atlas.put("/mdt/boss/OrderDeliverGoods/OrderDeliverGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDGActivity.class, "/mdt/boss/orderdelivergoods/orderdelivergoodsactivity", "mdt", new HashMap<String, Integer>() {{put("order", 9); }}, -1, Integer.MIN_VALUE));
    // order is declared with code 9, exactly as in the entry above, so both routes register the
    // same name with the same type. operate uses code 3.
    atlas.put("/mdt/boss/OrderDialogActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDialogActivity.class, "/mdt/boss/orderdialogactivity", "mdt", new HashMap<String, Integer>() {{put("operate", 3); put("order", 9); }}, -1, Integer.MIN_VALUE));
    // This second FRAGMENT route has no parameter map, so no parameter types are registered for
    // it, unlike the OrderDialogActivity entry just above.
    atlas.put("/mdt/boss/OrderDialogFragment", RouteMeta.build(RouteType.FRAGMENT, OrderDialogFragment.class, "/mdt/boss/orderdialogfragment", "mdt", null, -1, Integer.MIN_VALUE));
    // The key says OrderPrintDevicesActivity while the class is OrderPrinterActivity. Lookups
    // follow the key, and the class can be swapped without touching callers.
    atlas.put("/mdt/boss/OrderPrintDevicesActivity", RouteMeta.build(RouteType.ACTIVITY, OrderPrinterActivity.class, "/mdt/boss/orderprintdevicesactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // dateRange uses code 3, the same as OrderCancelActivity's type.
    atlas.put("/mdt/boss/OrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSearchActivity.class, "/mdt/boss/ordersearchactivity", "mdt", new HashMap<String, Integer>() {{put("dateRange", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/RegisterSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterSuccessActivity.class, "/mdt/boss/registersuccessactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/ReviewersSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ReviewersSettingActivity.class, "/mdt/boss/reviewerssettingactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // This FRAGMENT route has no parameter map, like the other fragment entries.
    atlas.put("/mdt/boss/SlideVerifyDialogFragment", RouteMeta.build(RouteType.FRAGMENT, SlideVerifyDialogFragment.class, "/mdt/boss/slideverifydialogfragment", "mdt", null, -1, Integer.MIN_VALUE));
    // intent_param_from and intent_param_id both use code 8. The next entry declares the same two
    // names with the same codes.
    atlas.put("/mdt/boss/detail/InformationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InformationDetailActivity.class, "/mdt/boss/detail/informationdetailactivity", "mdt", new HashMap<String, Integer>() {{put("intent_param_from", 8); put("intent_param_id", 8); }}, -1, Integer.MIN_VALUE));
    // The key ends in MessageActivity, but the route resolves to MessageInputActivity. Its
    // parameter map matches InformationDetailActivity's name for name.
    atlas.put("/mdt/boss/detail/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageInputActivity.class, "/mdt/boss/detail/messageactivity", "mdt", new HashMap<String, Integer>() {{put("intent_param_from", 8); put("intent_param_id", 8); }}, -1, Integer.MIN_VALUE));
    // hpRequest uses code 9. The LPActivity entry below uses the same code for lpRequest.
    atlas.put("/mdt/boss/hp/HPActivity", RouteMeta.build(RouteType.ACTIVITY, HPActivity.class, "/mdt/boss/hp/hpactivity", "mdt", new HashMap<String, Integer>() {{put("hpRequest", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/lp/LPActivity", RouteMeta.build(RouteType.ACTIVITY, LPActivity.class, "/mdt/boss/lp/lpactivity", "mdt", new HashMap<String, Integer>() {{put("lpRequest", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/boss/main/MainBossTabActivity", RouteMeta.build(RouteType.ACTIVITY, MainBossTabActivity.class, "/mdt/boss/main/mainbosstabactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // Both names use code 8. intent_param_from appears in the detail entries above with the same
    // code.
    atlas.put("/mdt/boss/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/mdt/boss/search/searchactivity", "mdt", new HashMap<String, Integer>() {{put("intent_param_from", 8); put("intent_param_search_key_word", 8); }}, -1, Integer.MIN_VALUE));
    // The three ForgotPwd keys drop the "Activity" suffix that their classes have. The first
    // declares no parameters.
    atlas.put("/mdt/common/ForgotPwd1", RouteMeta.build(RouteType.ACTIVITY, ForgotPwd1Activity.class, "/mdt/common/forgotpwd1", "mdt", null, -1, Integer.MIN_VALUE));
    // mobile and account both use code 8. account is also declared in the ForgotPwd3 entry, with
    // the same code.
    atlas.put("/mdt/common/ForgotPwd2", RouteMeta.build(RouteType.ACTIVITY, ForgotPwd2Activity.class, "/mdt/common/forgotpwd2", "mdt", new HashMap<String, Integer>() {{put("mobile", 8); put("account", 8); }}, -1, Integer.MIN_VALUE));
    // code and account both use code 8, so this step's map shares account with the step before it.
    atlas.put("/mdt/common/ForgotPwd3", RouteMeta.build(RouteType.ACTIVITY, ForgotPwd3Activity.class, "/mdt/common/forgotpwd3", "mdt", new HashMap<String, Integer>() {{put("code", 8); put("account", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/common/Login2Activity", RouteMeta.build(RouteType.ACTIVITY, Login2Activity.class, "/mdt/common/login2activity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/common/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mdt/common/loginactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // VersionInfoActivity sits under the /mdt/common/ key even though its class comes from the
    // boss package. The key alone decides how the route is looked up.
    atlas.put("/mdt/common/VersionInfoActivity", RouteMeta.build(RouteType.ACTIVITY, VersionInfoActivity.class, "/mdt/common/versioninfoactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // Four names but three codes: imageUri and imageUrl share 9, cutPosition uses 3, and hideSave
    // uses 0, the same code as canGoBack.
    atlas.put("/mdt/common/ZoomImagePageActivity", RouteMeta.build(RouteType.ACTIVITY, ZoomImagePageActivity.class, "/mdt/common/zoomimagepageactivity", "mdt", new HashMap<String, Integer>() {{put("imageUri", 9); put("imageUrl", 9); put("cutPosition", 3); put("hideSave", 0); }}, -1, Integer.MIN_VALUE));
    // All three parameters, jumpMsgList included, carry the same code, so they are declared with
    // one type. The settled store's home is MainUiActivity: it reads loginType/loginName and
    // handles the "mainPath" extra that callers send to this path.
    atlas.put("/mdt/employee/MainSalesclerkTabActivity", RouteMeta.build(RouteType.ACTIVITY, MainUiActivity.class, "/mdt/employee/mainsalesclerktabactivity", "mdt", new HashMap<String, Integer>() {{put("loginType", 8); put("loginName", 8); put("jumpMsgList", 8); }}, -1, Integer.MIN_VALUE));
    // ErpApprovalMangerActivity is registered under two keys, this one and
    // "/mdt/erpInfo/approval/ErpApprovalMangerActivity" further down. Each put builds its own
    // RouteMeta, so either key can be removed without affecting the other.
    atlas.put("/mdt/erpInfo/ApproveActivity", RouteMeta.build(RouteType.ACTIVITY, ErpApprovalMangerActivity.class, "/mdt/erpinfo/approveactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // ErpBindListActivity is likewise reachable by this key and by
    // "/mdt/erpInfo/bind/ErpBindListActivity". Neither key declares parameters.
    atlas.put("/mdt/erpInfo/BindListActivity", RouteMeta.build(RouteType.ACTIVITY, ErpBindListActivity.class, "/mdt/erpinfo/bindlistactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/erpInfo/approval/ErpApprovalDetail", RouteMeta.build(RouteType.ACTIVITY, ErpApprovalDetail.class, "/mdt/erpinfo/approval/erpapprovaldetail", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/erpInfo/approval/ErpApprovalDetailItems", RouteMeta.build(RouteType.ACTIVITY, ErpApprovalDetailItems.class, "/mdt/erpinfo/approval/erpapprovaldetailitems", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/erpInfo/approval/ErpApprovalMangerActivity", RouteMeta.build(RouteType.ACTIVITY, ErpApprovalMangerActivity.class, "/mdt/erpinfo/approval/erpapprovalmangeractivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/erpInfo/bind/ErpBindInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ErpBindInfoActivity.class, "/mdt/erpinfo/bind/erpbindinfoactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/erpInfo/bind/ErpBindListActivity", RouteMeta.build(RouteType.ACTIVITY, ErpBindListActivity.class, "/mdt/erpinfo/bind/erpbindlistactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // type uses code 3, like the type names on OrderCancelActivity and MerchandiseDetailActivity.
    atlas.put("/mdt/finance/BasicInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BasicInfoActivity.class, "/mdt/finance/basicinfoactivity", "mdt", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/finance/FinanceLoanRecordActivity", RouteMeta.build(RouteType.ACTIVITY, LoanRecordActivity.class, "/mdt/finance/financeloanrecordactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/finance/FinanceMineActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceMineActivity.class, "/mdt/finance/financemineactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/finance/FinanceRechargeAccountActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceRechargeAccountActivity.class, "/mdt/finance/financerechargeaccountactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/finance/FinanceRechargeActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceRechargeActivity.class, "/mdt/finance/financerechargeactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/finance/FinanceRechargeAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeAgreementActivity.class, "/mdt/finance/financerechargeagreementactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // loanStreamNo, code 8, is the only declared parameter of the recharge result route.
    atlas.put("/mdt/finance/FinanceRechargeResultActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceRechargeResultActivity.class, "/mdt/finance/financerechargeresultactivity", "mdt", new HashMap<String, Integer>() {{put("loanStreamNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/finance/FinanceTabActivity", RouteMeta.build(RouteType.ACTIVITY, FinanceTabActivity.class, "/mdt/finance/financetabactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/member/EmployeeVisitActivity", RouteMeta.build(RouteType.ACTIVITY, EmployeeVisitActivity.class, "/mdt/member/employeevisitactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // MemberDetailActivity is the target of two keys. Only this key registers memberId with code
    // 8. The MemberInfoActivity key below passes null, so no parameter types are registered for
    // that path.
    atlas.put("/mdt/member/MemberDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/mdt/member/memberdetailactivity", "mdt", new HashMap<String, Integer>() {{put("memberId", 8); }}, -1, Integer.MIN_VALUE));
    // The key names MemberInfoActivity, but it resolves to MemberDetailActivity with no parameter
    // map.
    atlas.put("/mdt/member/MemberInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/mdt/member/memberinfoactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/member/MemberListActivity", RouteMeta.build(RouteType.ACTIVITY, MemberListActivity.class, "/mdt/member/memberlistactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/member/MemberManagerActivity", RouteMeta.build(RouteType.ACTIVITY, MemberManagerActivity.class, "/mdt/member/membermanageractivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/member/MemberReturnVisitByManagerActivity", RouteMeta.build(RouteType.ACTIVITY, MemberReturnVisitByManagerActivity.class, "/mdt/member/memberreturnvisitbymanageractivity", "mdt", null, -1, Integer.MIN_VALUE));
    // This is the fourth FRAGMENT route in the group, and it has no parameters.
    atlas.put("/mdt/member/SaveVisitRecordDialogFragment", RouteMeta.build(RouteType.FRAGMENT, SaveVisitRecordDialogFragment.class, "/mdt/member/savevisitrecorddialogfragment", "mdt", null, -1, Integer.MIN_VALUE));
    // employeeId uses code 8.
    atlas.put("/mdt/member/StatisticsReturnVisitActivity", RouteMeta.build(RouteType.ACTIVITY, StatisticsReturnVisitActivity.class, "/mdt/member/statisticsreturnvisitactivity", "mdt", new HashMap<String, Integer>() {{put("employeeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/member/VisitDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VisitDetailActivity.class, "/mdt/member/visitdetailactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // LineMerchandiseManager and ShopMerchandiseManager keys drop the "Activity" suffix that their
    // classes carry.
    atlas.put("/mdt/merchandise/LineMerchandiseManager", RouteMeta.build(RouteType.ACTIVITY, LineMerchandiseManagerActivity.class, "/mdt/merchandise/linemerchandisemanager", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/merchandise/MerchandiseCameraActivity", RouteMeta.build(RouteType.ACTIVITY, MerchandiseCameraActivity.class, "/mdt/merchandise/merchandisecameraactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // Four names with three distinct codes: merchandiseInfo uses 10, the only 10 in the group;
    // merchantId and channelServiceCode share 8; and type uses 3.
    atlas.put("/mdt/merchandise/MerchandiseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MerchandiseDetailActivity.class, "/mdt/merchandise/merchandisedetailactivity", "mdt", new HashMap<String, Integer>() {{put("merchandiseInfo", 10); put("merchantId", 8); put("channelServiceCode", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/merchandise/SearchShopActivity", RouteMeta.build(RouteType.ACTIVITY, SearchShopActivity.class, "/mdt/merchandise/searchshopactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/merchandise/ShopMerchandiseManager", RouteMeta.build(RouteType.ACTIVITY, ShopMerchandiseManagerActivity.class, "/mdt/merchandise/shopmerchandisemanager", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/order/OrderMainActivity", RouteMeta.build(RouteType.ACTIVITY, OrderMainActivity.class, "/mdt/order/ordermainactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/order/OrderSearchNewActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSearchNewActivity.class, "/mdt/order/ordersearchnewactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/order/OrderSearchResultActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSearchResultActivity.class, "/mdt/order/ordersearchresultactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // This key sits under /mdt/pad/, while its neighbours use /mdt/pda/. The exact spelling is
    // needed to find the entry.
    atlas.put("/mdt/pad/InventoryAnyEditActivity", RouteMeta.build(RouteType.ACTIVITY, InventoryAnyEditActivity.class, "/mdt/pad/inventoryanyeditactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // The key AnyInventory resolves to InventoryAnyActivity. mInventoryAnyType uses 3, while
    // inventoryId and kk_source share 8.
    atlas.put("/mdt/pda/AnyInventory", RouteMeta.build(RouteType.ACTIVITY, InventoryAnyActivity.class, "/mdt/pda/anyinventory", "mdt", new HashMap<String, Integer>() {{put("mInventoryAnyType", 3); put("inventoryId", 8); put("kk_source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/pda/InventoryAnySearchActivity", RouteMeta.build(RouteType.ACTIVITY, InventoryAnySearchActivity.class, "/mdt/pda/inventoryanysearchactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/pda/InventoryCameraActivity", RouteMeta.build(RouteType.ACTIVITY, InventoryCameraActivity.class, "/mdt/pda/inventorycameraactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/pda/InventoryDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InventoryDetailActivity.class, "/mdt/pda/inventorydetailactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/pda/InventoryDetailInfoActivity", RouteMeta.build(RouteType.ACTIVITY, InventoryDetailInfoActivity.class, "/mdt/pda/inventorydetailinfoactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/pda/InventoryGoodActivity", RouteMeta.build(RouteType.ACTIVITY, InventoryGoodActivity.class, "/mdt/pda/inventorygoodactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/pda/InventoryListActivity", RouteMeta.build(RouteType.ACTIVITY, InventoryListActivity.class, "/mdt/pda/inventorylistactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/pda/InventorySearchActivity", RouteMeta.build(RouteType.ACTIVITY, InventorySearchActivity.class, "/mdt/pda/inventorysearchactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // None of the salon routes declares parameters.
    atlas.put("/mdt/salon/PublishSalonActivity", RouteMeta.build(RouteType.ACTIVITY, PublishSalonActivity.class, "/mdt/salon/publishsalonactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/salon/SalonDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SalonDetailActivity.class, "/mdt/salon/salondetailactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/salon/SalonMainActivity", RouteMeta.build(RouteType.ACTIVITY, SalonMainActivity.class, "/mdt/salon/salonmainactivity", "mdt", null, -1, Integer.MIN_VALUE));
    atlas.put("/mdt/salon/SalonMineActivity", RouteMeta.build(RouteType.ACTIVITY, SalonMineActivity.class, "/mdt/salon/salonmineactivity", "mdt", null, -1, Integer.MIN_VALUE));
    // Every key here is distinct, so the order of the puts has no effect on lookups. Map.put
    // replaces any existing value for a key, so loading a group that reuses one of these keys
    // overwrites the earlier entry.
    atlas.put("/mdt/salon/SalonSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SalonSearchActivity.class, "/mdt/salon/salonsearchactivity", "mdt", null, -1, Integer.MIN_VALUE));
  }
}
