/*
 * Maps this module's layout resource ids and root-view tags to data binding classes, and
 * binding-variable ids to their names. getDataBinder turns an R.layout id into an internal number
 * from 1 to 202 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of five helpers by blocks of
 * 50, and the helper checks the view's tag before constructing the matching BindingImpl.
 * getLayoutId goes from tag to resource id through InnerLayoutIdLookup, and convertBrIdToString
 * reads names from InnerBrLookup. collectDependencies returns four further mappers. Each layout
 * has a constant, a put, a switch case and a tag entry, and all four must be kept in step.
 */
package com.garneno.mdt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.databinding.ActivityAnyInventoryBindingImpl;
import com.garneno.mdt.databinding.ActivityAuditBindingImpl;
import com.garneno.mdt.databinding.ActivityBasicInfoBindingImpl;
import com.garneno.mdt.databinding.ActivityChangePasswordBindingImpl;
import com.garneno.mdt.databinding.ActivityCompleteMerchantInfoBindingImpl;
import com.garneno.mdt.databinding.ActivityDataAnalysisBindingImpl;
import com.garneno.mdt.databinding.ActivityDataAnalysisNoOpenBindingImpl;
import com.garneno.mdt.databinding.ActivityEmployeeVisitBindingImpl;
import com.garneno.mdt.databinding.ActivityErpAccountBindInfoBindingImpl;
import com.garneno.mdt.databinding.ActivityErpAccountBindListBindingImpl;
import com.garneno.mdt.databinding.ActivityErpApprovalBindingImpl;
import com.garneno.mdt.databinding.ActivityErpApprovalDetailsBindingImpl;
import com.garneno.mdt.databinding.ActivityErpApprovalDetailsItemsBindingImpl;
import com.garneno.mdt.databinding.ActivityFinanceMerchantListBindingImpl;
import com.garneno.mdt.databinding.ActivityFinanceMineBindingImpl;
import com.garneno.mdt.databinding.ActivityFinanceRechargeAccountBindingImpl;
import com.garneno.mdt.databinding.ActivityFinanceRechargeBindingImpl;
import com.garneno.mdt.databinding.ActivityFinanceRechargeResultBindingImpl;
import com.garneno.mdt.databinding.ActivityFinanceTabBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryAnySearchBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryCameraBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryDetailBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryDetailInfoBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryDetailNewBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryEditListBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryGoodBindingImpl;
import com.garneno.mdt.databinding.ActivityInventoryListBindingImpl;
import com.garneno.mdt.databinding.ActivityInventorySearchBindingImpl;
import com.garneno.mdt.databinding.ActivityInvoiceBindingImpl;
import com.garneno.mdt.databinding.ActivityLoanRecordBindingImpl;
import com.garneno.mdt.databinding.ActivityMainNewBindingImpl;
import com.garneno.mdt.databinding.ActivityMemberDetailBindingImpl;
import com.garneno.mdt.databinding.ActivityMemberListBindingImpl;
import com.garneno.mdt.databinding.ActivityMemberManagerBindingImpl;
import com.garneno.mdt.databinding.ActivityMemberReturnVisitByManagerBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchandiseCameraBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchandiseDetailBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantChooseProductBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantChooseTypeBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantInfoBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantLegalPersonBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantLicenseBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantLicenseUploadBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantPrepareBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantRegisterBindingImpl;
import com.garneno.mdt.databinding.ActivityMerchantRegisterDetailBindingImpl;
import com.garneno.mdt.databinding.ActivityOperationTabBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderAfterSaleBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderAfterSaleDetailBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderBatchBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderBatchPrintBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderCancelBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderDeliverGoodsBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderDetailBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderDialogBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderMainBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderPrinterBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderSearchBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderSearchNewBindingImpl;
import com.garneno.mdt.databinding.ActivityOrderSearchResultBindingImpl;
import com.garneno.mdt.databinding.ActivityPaybackIntroBindingImpl;
import com.garneno.mdt.databinding.ActivityPublishSalonBindingImpl;
import com.garneno.mdt.databinding.ActivityRechargeAgreementBindingImpl;
import com.garneno.mdt.databinding.ActivityRegisterSucessBindingImpl;
import com.garneno.mdt.databinding.ActivityReviewersSettingBindingImpl;
import com.garneno.mdt.databinding.ActivitySalonDetailBindingImpl;
import com.garneno.mdt.databinding.ActivitySalonMainBindingImpl;
import com.garneno.mdt.databinding.ActivitySalonMineBindingImpl;
import com.garneno.mdt.databinding.ActivitySalonSearchBindingImpl;
import com.garneno.mdt.databinding.ActivitySearchLineMerchandiseBindingImpl;
import com.garneno.mdt.databinding.ActivitySearchShopBindingImpl;
import com.garneno.mdt.databinding.ActivitySearchShopMerchandiseBindingImpl;
import com.garneno.mdt.databinding.ActivityStatisticsReturnVisitBindingImpl;
import com.garneno.mdt.databinding.ActivityVersionInfoBindingImpl;
import com.garneno.mdt.databinding.ActivityVisitDetailBindingImpl;
import com.garneno.mdt.databinding.DialogInputBindingImpl;
import com.garneno.mdt.databinding.EmptyMemberStatisticsBindingImpl;
import com.garneno.mdt.databinding.FinanceEmptyBindingImpl;
import com.garneno.mdt.databinding.FooterBottom10BindingImpl;
import com.garneno.mdt.databinding.FooterOrderAfterSaleDetailBindingImpl;
import com.garneno.mdt.databinding.FooterOrderDetailBindingImpl;
import com.garneno.mdt.databinding.FragmentDashboardBindingImpl;
import com.garneno.mdt.databinding.FragmentDataAnalysisBindingImpl;
import com.garneno.mdt.databinding.FragmentEmployeeVisitMemberBindingImpl;
import com.garneno.mdt.databinding.FragmentErpApprovalListBindingImpl;
import com.garneno.mdt.databinding.FragmentFinanceHomeBindingImpl;
import com.garneno.mdt.databinding.FragmentFinanceMainBindingImpl;
import com.garneno.mdt.databinding.FragmentFinanceMineBindingImpl;
import com.garneno.mdt.databinding.FragmentInventoryDetailBindingImpl;
import com.garneno.mdt.databinding.FragmentMainOrderBindingImpl;
import com.garneno.mdt.databinding.FragmentMemberStatisticsListBindingImpl;
import com.garneno.mdt.databinding.FragmentMerchandiseManagerLineBindingImpl;
import com.garneno.mdt.databinding.FragmentMerchandiseManagerShopBindingImpl;
import com.garneno.mdt.databinding.FragmentNoReturnVisitListBindingImpl;
import com.garneno.mdt.databinding.FragmentOperationDashboardBindingImpl;
import com.garneno.mdt.databinding.FragmentOrderFilterBindingImpl;
import com.garneno.mdt.databinding.FragmentOrderListBindingImpl;
import com.garneno.mdt.databinding.FragmentSalonBindingImpl;
import com.garneno.mdt.databinding.FragmentSalonDetailCommentsBindingImpl;
import com.garneno.mdt.databinding.FragmentSalonDetailPraiseBindingImpl;
import com.garneno.mdt.databinding.FragmentSalonMainBindingImpl;
import com.garneno.mdt.databinding.FragmentSalonMineMessageBindingImpl;
import com.garneno.mdt.databinding.FragmentVisitRecordBindingImpl;
import com.garneno.mdt.databinding.HeaderInventoryAnyBindingImpl;
import com.garneno.mdt.databinding.HeaderInventoryGoodsBindingImpl;
import com.garneno.mdt.databinding.HeaderMemberStatisticsBindingImpl;
import com.garneno.mdt.databinding.HeaderOrderAfterSaleDetailBindingImpl;
import com.garneno.mdt.databinding.HeaderOrderDetailBindingImpl;
import com.garneno.mdt.databinding.ItemAnyInventoryBindingImpl;
import com.garneno.mdt.databinding.ItemApprovalAdditionalBindingImpl;
import com.garneno.mdt.databinding.ItemApprovalBaseInfoBindingImpl;
import com.garneno.mdt.databinding.ItemApprovalNodeBindingImpl;
import com.garneno.mdt.databinding.ItemApprovalProcessBindingImpl;
import com.garneno.mdt.databinding.ItemApprover0BindingImpl;
import com.garneno.mdt.databinding.ItemApprover1BindingImpl;
import com.garneno.mdt.databinding.ItemDataAnalysisDataBindingImpl;
import com.garneno.mdt.databinding.ItemDetailInfoInventoryBindingImpl;
import com.garneno.mdt.databinding.ItemErpApprovalPurchaseBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpApprovalPurchaseGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpBranchPriceAdjustmentBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpBranchPriceAdjustmentGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpCommodityGlInvoicingBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpCommodityGlInvoicingGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpDistributionOutboundInvoicingBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpDistributionOutboundInvoicingGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpFirstBusinessGoodsBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpFirstBusinessOrgdocBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpFirstBusinessOrgdocDocumentsBindingImpl;
import com.garneno.mdt.databinding.ItemErpPriceAdjustmentBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpPriceAdjustmentGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpPurchaseOrderBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpPurchaseOrderGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpPurchasePaymentGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpPurchasePaymentReqBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpPurchaseRefundInvoicingBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpPurchaseRefundInvoicingGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemErpUnifiedRetailPriceControlBaseBindingImpl;
import com.garneno.mdt.databinding.ItemErpUnifiedRetailPriceControlGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemFinanceAccountBindingImpl;
import com.garneno.mdt.databinding.ItemFinanceMineBindingImpl;
import com.garneno.mdt.databinding.ItemInventoryAnyGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemInventoryBindingImpl;
import com.garneno.mdt.databinding.ItemInventoryEditBindingImpl;
import com.garneno.mdt.databinding.ItemInventoryGoodBatchBindingImpl;
import com.garneno.mdt.databinding.ItemInventoryGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemMedicineNewBindingImpl;
import com.garneno.mdt.databinding.ItemMemberStatisticsBindingImpl;
import com.garneno.mdt.databinding.ItemNoReturnVisitHeaderBindingImpl;
import com.garneno.mdt.databinding.ItemOrderBatchGoodNewBindingImpl;
import com.garneno.mdt.databinding.ItemOrderBatchGoodsBindingImpl;
import com.garneno.mdt.databinding.ItemOrderBatchNoAddBindingImpl;
import com.garneno.mdt.databinding.ItemOrderBatchNoBindingImpl;
import com.garneno.mdt.databinding.ItemOrderBatchNoNewBindingImpl;
import com.garneno.mdt.databinding.ItemOrderBatchShowBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailFooterBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailHeaderBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailInfoBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailInfoTitleBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailMerBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailRefundMerBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailRefundOrderBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailRefundTitleBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDetailTurnoverBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDgEtBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDgInfoBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDgMerBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDgSelectBindingImpl;
import com.garneno.mdt.databinding.ItemOrderDgTitleBindingImpl;
import com.garneno.mdt.databinding.ItemOrderPrintDeviceBindingImpl;
import com.garneno.mdt.databinding.ItemRechargeAccountBindingImpl;
import com.garneno.mdt.databinding.ItemRechargePayBindingImpl;
import com.garneno.mdt.databinding.ItemRechargePriceBindingImpl;
import com.garneno.mdt.databinding.ItemRechargeShopBindingImpl;
import com.garneno.mdt.databinding.ItemSalonCommentsBindingImpl;
import com.garneno.mdt.databinding.ItemSalonContentBindingImpl;
import com.garneno.mdt.databinding.ItemSalonMessageBindingImpl;
import com.garneno.mdt.databinding.ItemSalonPraiseBindingImpl;
import com.garneno.mdt.databinding.ItemSalonVideoBindingImpl;
import com.garneno.mdt.databinding.ItemVisitBtnBindingImpl;
import com.garneno.mdt.databinding.ItemVisitCustAmountBindingImpl;
import com.garneno.mdt.databinding.ItemVisitCustInfoBindingImpl;
import com.garneno.mdt.databinding.ItemVisitCustMedicineBindingImpl;
import com.garneno.mdt.databinding.ItemVisitDetailBottomBindingImpl;
import com.garneno.mdt.databinding.ItemVisitDetailCustAmountBindingImpl;
import com.garneno.mdt.databinding.ItemVisitDetailCustInfoBindingImpl;
import com.garneno.mdt.databinding.ItemVisitDetailRecordBindingImpl;
import com.garneno.mdt.databinding.ItemVisitDetailRecordEmptyBindingImpl;
import com.garneno.mdt.databinding.ItemVisitDetailRecordTitleBindingImpl;
import com.garneno.mdt.databinding.ItemVisitInfoBindingImpl;
import com.garneno.mdt.databinding.ItemVisitSalesBindingImpl;
import com.garneno.mdt.databinding.NewMineFragmentBindingImpl;
import com.garneno.mdt.databinding.OrderDialogTipsBindingImpl;
import com.garneno.mdt.databinding.OrderDistributionBindingImpl;
import com.garneno.mdt.databinding.OrderExpressDeliveryBindingImpl;
import com.garneno.mdt.databinding.OrderNoticeOfArrivalBindingImpl;
import com.garneno.mdt.databinding.OrderPickingReminderBindingImpl;
import com.garneno.mdt.databinding.OrderPickupCompleteBindingImpl;
import com.garneno.mdt.databinding.OrderReceivingRemindeBindingImpl;
import com.garneno.mdt.databinding.OrderSuccessfulPickingBindingImpl;
import com.garneno.mdt.databinding.OrderVerifyPickupCodeBindingImpl;
import com.garneno.mdt.databinding.PopupSalonCommentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance reads the same static tables.
 * INTERNAL_LAYOUT_ID_LOOKUP is filled when this class is initialised. InnerBrLookup and
 * InnerLayoutIdLookup are nested classes whose static blocks run only on first use, so a process
 * that never calls getLayoutId or convertBrIdToString never builds those two tables. Java runs
 * each static block once, and completes it before any thread can read the table. Nothing in this
 * class writes to the tables afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 202 without gaps, in the sorted order of the layout file names.
   * This one, 1, is the first. Zero is never used, because SparseIntArray.get answers 0 for an
   * absent key and getDataBinder treats 0 as not a layout of this module. For 1, (1 - 1) / 50 = 0,
   * so its case lives in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYANYINVENTORY = 1;

  /**
   * Value 2 is also in block 0. Any value from 1 to 50 must have its case in
   * internalGetViewDataBinding0, because getDataBinder routes by (value - 1) / 50 and never looks
   * in any other helper for it.
   */
  private static final int LAYOUT_ACTIVITYAUDIT = 2;

  private static final int LAYOUT_ACTIVITYBASICINFO = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCOMPLETEMERCHANTINFO = 5;

  private static final int LAYOUT_ACTIVITYDATAANALYSIS = 6;

  private static final int LAYOUT_ACTIVITYDATAANALYSISNOOPEN = 7;

  private static final int LAYOUT_ACTIVITYEMPLOYEEVISIT = 8;

  private static final int LAYOUT_ACTIVITYERPACCOUNTBINDINFO = 9;

  private static final int LAYOUT_ACTIVITYERPACCOUNTBINDLIST = 10;

  private static final int LAYOUT_ACTIVITYERPAPPROVAL = 11;

  private static final int LAYOUT_ACTIVITYERPAPPROVALDETAILS = 12;

  private static final int LAYOUT_ACTIVITYERPAPPROVALDETAILSITEMS = 13;

  private static final int LAYOUT_ACTIVITYFINANCEMERCHANTLIST = 14;

  /**
   * Three separate layouts carry finance_mine in their names: this one with 15,
   * LAYOUT_FRAGMENTFINANCEMINE with 89 and LAYOUT_ITEMFINANCEMINE with 141. They land in helpers
   * 0, 1 and 2, because (15 - 1) / 50 = 0, (89 - 1) / 50 = 1 and (141 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ACTIVITYFINANCEMINE = 15;

  private static final int LAYOUT_ACTIVITYFINANCERECHARGE = 16;

  private static final int LAYOUT_ACTIVITYFINANCERECHARGEACCOUNT = 17;

  private static final int LAYOUT_ACTIVITYFINANCERECHARGERESULT = 18;

  private static final int LAYOUT_ACTIVITYFINANCETAB = 19;

  private static final int LAYOUT_ACTIVITYINVENTORYANYSEARCH = 20;

  private static final int LAYOUT_ACTIVITYINVENTORYCAMERA = 21;

  private static final int LAYOUT_ACTIVITYINVENTORYDETAIL = 22;

  private static final int LAYOUT_ACTIVITYINVENTORYDETAILINFO = 23;

  private static final int LAYOUT_ACTIVITYINVENTORYDETAILNEW = 24;

  private static final int LAYOUT_ACTIVITYINVENTORYEDITLIST = 25;

  private static final int LAYOUT_ACTIVITYINVENTORYGOOD = 26;

  private static final int LAYOUT_ACTIVITYINVENTORYLIST = 27;

  private static final int LAYOUT_ACTIVITYINVENTORYSEARCH = 28;

  private static final int LAYOUT_ACTIVITYINVOICE = 29;

  private static final int LAYOUT_ACTIVITYLOANRECORD = 30;

  /**
   * Value 31 gives (31 - 1) / 50 = 0. The constant is matched with R.layout.activity_main_new in
   * the static block and with the tag "layout/activity_main_new_0" in internalGetViewDataBinding0.
   * Renaming the layout file means changing both of those strings and the InnerLayoutIdLookup key
   * as well.
   */
  private static final int LAYOUT_ACTIVITYMAINNEW = 31;

  private static final int LAYOUT_ACTIVITYMEMBERDETAIL = 32;

  private static final int LAYOUT_ACTIVITYMEMBERLIST = 33;

  private static final int LAYOUT_ACTIVITYMEMBERMANAGER = 34;

  private static final int LAYOUT_ACTIVITYMEMBERRETURNVISITBYMANAGER = 35;

  private static final int LAYOUT_ACTIVITYMERCHANDISECAMERA = 36;

  private static final int LAYOUT_ACTIVITYMERCHANDISEDETAIL = 37;

  private static final int LAYOUT_ACTIVITYMERCHANTCHOOSEPRODUCT = 38;

  private static final int LAYOUT_ACTIVITYMERCHANTCHOOSETYPE = 39;

  private static final int LAYOUT_ACTIVITYMERCHANTINFO = 40;

  private static final int LAYOUT_ACTIVITYMERCHANTLEGALPERSON = 41;

  private static final int LAYOUT_ACTIVITYMERCHANTLICENSE = 42;

  private static final int LAYOUT_ACTIVITYMERCHANTLICENSEUPLOAD = 43;

  private static final int LAYOUT_ACTIVITYMERCHANTPREPARE = 44;

  private static final int LAYOUT_ACTIVITYMERCHANTREGISTER = 45;

  private static final int LAYOUT_ACTIVITYMERCHANTREGISTERDETAIL = 46;

  private static final int LAYOUT_ACTIVITYOPERATIONTAB = 47;

  /**
   * activity_order is a prefix of activity_order_after_sale and so sorts before it. That is why 48
   * comes ahead of 49 and 50. The shorter name must not be confused with the longer ones when
   * moving cases, because each has its own tag string.
   */
  private static final int LAYOUT_ACTIVITYORDER = 48;

  private static final int LAYOUT_ACTIVITYORDERAFTERSALE = 49;

  /**
   * Last value of block 0: (50 - 1) / 50 = 0. This value is why getDataBinder subtracts 1 before
   * dividing. Without it, 50 / 50 would be 1, and the view would go to
   * internalGetViewDataBinding1, which has no case for 50 and returns null.
   */
  private static final int LAYOUT_ACTIVITYORDERAFTERSALEDETAIL = 50;

  /**
   * First value of block 1: (51 - 1) / 50 = 1, so its case opens internalGetViewDataBinding1.
   * Giving a new layout a number below this one would shift this constant and every later one
   * upward. Any value that crosses a multiple of 50 would then need its case moved to the next
   * helper.
   */
  private static final int LAYOUT_ACTIVITYORDERBATCH = 51;

  private static final int LAYOUT_ACTIVITYORDERBATCHPRINT = 52;

  private static final int LAYOUT_ACTIVITYORDERCANCEL = 53;

  private static final int LAYOUT_ACTIVITYORDERDELIVERGOODS = 54;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 55;

  private static final int LAYOUT_ACTIVITYORDERDIALOG = 56;

  private static final int LAYOUT_ACTIVITYORDERMAIN = 57;

  private static final int LAYOUT_ACTIVITYORDERPRINTER = 58;

  private static final int LAYOUT_ACTIVITYORDERSEARCH = 59;

  private static final int LAYOUT_ACTIVITYORDERSEARCHNEW = 60;

  private static final int LAYOUT_ACTIVITYORDERSEARCHRESULT = 61;

  private static final int LAYOUT_ACTIVITYPAYBACKINTRO = 62;

  private static final int LAYOUT_ACTIVITYPUBLISHSALON = 63;

  private static final int LAYOUT_ACTIVITYRECHARGEAGREEMENT = 64;

  /**
   * The constant copies the file name activity_register_sucess letter for letter. The R field, the
   * tag "layout/activity_register_sucess_0" and the exception text all use the same spelling, so a
   * rename has to touch every one of them together.
   */
  private static final int LAYOUT_ACTIVITYREGISTERSUCESS = 65;

  private static final int LAYOUT_ACTIVITYREVIEWERSSETTING = 66;

  private static final int LAYOUT_ACTIVITYSALONDETAIL = 67;

  private static final int LAYOUT_ACTIVITYSALONMAIN = 68;

  private static final int LAYOUT_ACTIVITYSALONMINE = 69;

  private static final int LAYOUT_ACTIVITYSALONSEARCH = 70;

  private static final int LAYOUT_ACTIVITYSEARCHLINEMERCHANDISE = 71;

  private static final int LAYOUT_ACTIVITYSEARCHSHOP = 72;

  private static final int LAYOUT_ACTIVITYSEARCHSHOPMERCHANDISE = 73;

  private static final int LAYOUT_ACTIVITYSTATISTICSRETURNVISIT = 74;

  private static final int LAYOUT_ACTIVITYVERSIONINFO = 75;

  private static final int LAYOUT_ACTIVITYVISITDETAIL = 76;

  /**
   * First layout whose name does not begin with activity_. Its value 77 gives (77 - 1) / 50 = 1.
   * Routing ignores the prefix: activities, fragments, dialogs, headers and list items share one
   * numbering and one set of helpers.
   */
  private static final int LAYOUT_DIALOGINPUT = 77;

  private static final int LAYOUT_EMPTYMEMBERSTATISTICS = 78;

  private static final int LAYOUT_FINANCEEMPTY = 79;

  /**
   * Digits in the file name stay in the constant, so footer_bottom_10 becomes FOOTERBOTTOM10. Its
   * tag is "layout/footer_bottom_10_0", with the _0 suffix added after the name's own _10. Value
   * 80 gives (80 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FOOTERBOTTOM10 = 80;

  private static final int LAYOUT_FOOTERORDERAFTERSALEDETAIL = 81;

  private static final int LAYOUT_FOOTERORDERDETAIL = 82;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 83;

  private static final int LAYOUT_FRAGMENTDATAANALYSIS = 84;

  private static final int LAYOUT_FRAGMENTEMPLOYEEVISITMEMBER = 85;

  private static final int LAYOUT_FRAGMENTERPAPPROVALLIST = 86;

  private static final int LAYOUT_FRAGMENTFINANCEHOME = 87;

  private static final int LAYOUT_FRAGMENTFINANCEMAIN = 88;

  /**
   * Value 89 belongs to fragment_finance_mine, distinct from activity_finance_mine (15) and
   * item_finance_mine (141). Each has its own binding class and tag, and a tag meant for one of
   * them fails the check for the others.
   */
  private static final int LAYOUT_FRAGMENTFINANCEMINE = 89;

  private static final int LAYOUT_FRAGMENTINVENTORYDETAIL = 90;

  private static final int LAYOUT_FRAGMENTMAINORDER = 91;

  private static final int LAYOUT_FRAGMENTMEMBERSTATISTICSLIST = 92;

  private static final int LAYOUT_FRAGMENTMERCHANDISEMANAGERLINE = 93;

  private static final int LAYOUT_FRAGMENTMERCHANDISEMANAGERSHOP = 94;

  private static final int LAYOUT_FRAGMENTNORETURNVISITLIST = 95;

  private static final int LAYOUT_FRAGMENTOPERATIONDASHBOARD = 96;

  private static final int LAYOUT_FRAGMENTORDERFILTER = 97;

  private static final int LAYOUT_FRAGMENTORDERLIST = 98;

  private static final int LAYOUT_FRAGMENTSALON = 99;

  /**
   * Last value of block 1: (100 - 1) / 50 = 1, so fragment_salon_detail_comments is the final case
   * of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSALONDETAILCOMMENTS = 100;

  /**
   * First value of block 2: (101 - 1) / 50 = 2, which opens internalGetViewDataBinding2 with
   * fragment_salon_detail_praise. It is a sibling layout of the one numbered 100, yet it sits in a
   * different helper.
   */
  private static final int LAYOUT_FRAGMENTSALONDETAILPRAISE = 101;

  private static final int LAYOUT_FRAGMENTSALONMAIN = 102;

  private static final int LAYOUT_FRAGMENTSALONMINEMESSAGE = 103;

  private static final int LAYOUT_FRAGMENTVISITRECORD = 104;

  /**
   * Value 105 gives (105 - 1) / 50 = 2. The five header_ layouts, 105 to 109, all fall inside
   * block 2.
   */
  private static final int LAYOUT_HEADERINVENTORYANY = 105;

  private static final int LAYOUT_HEADERINVENTORYGOODS = 106;

  private static final int LAYOUT_HEADERMEMBERSTATISTICS = 107;

  private static final int LAYOUT_HEADERORDERAFTERSALEDETAIL = 108;

  private static final int LAYOUT_HEADERORDERDETAIL = 109;

  private static final int LAYOUT_ITEMANYINVENTORY = 110;

  private static final int LAYOUT_ITEMAPPROVALADDITIONAL = 111;

  private static final int LAYOUT_ITEMAPPROVALBASEINFO = 112;

  private static final int LAYOUT_ITEMAPPROVALNODE = 113;

  private static final int LAYOUT_ITEMAPPROVALPROCESS = 114;

  /**
   * The 0 here is part of the file name item_approver0. Its tag is therefore
   * "layout/item_approver0_0", with the suffix after it. Value 115 gives (115 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMAPPROVER0 = 115;

  /**
   * Same pattern as the entry before: file item_approver1, tag "layout/item_approver1_0", value
   * 116, block (116 - 1) / 50 = 2. The two approver layouts differ only in that digit, so a tag
   * for one fails the check for the other.
   */
  private static final int LAYOUT_ITEMAPPROVER1 = 116;

  private static final int LAYOUT_ITEMDATAANALYSISDATA = 117;

  private static final int LAYOUT_ITEMDETAILINFOINVENTORY = 118;

  private static final int LAYOUT_ITEMERPAPPROVALPURCHASEBASE = 119;

  private static final int LAYOUT_ITEMERPAPPROVALPURCHASEGOODS = 120;

  private static final int LAYOUT_ITEMERPBRANCHPRICEADJUSTMENTBASE = 121;

  private static final int LAYOUT_ITEMERPBRANCHPRICEADJUSTMENTGOODS = 122;

  private static final int LAYOUT_ITEMERPCOMMODITYGLINVOICINGBASE = 123;

  private static final int LAYOUT_ITEMERPCOMMODITYGLINVOICINGGOODS = 124;

  private static final int LAYOUT_ITEMERPDISTRIBUTIONOUTBOUNDINVOICINGBASE = 125;

  private static final int LAYOUT_ITEMERPDISTRIBUTIONOUTBOUNDINVOICINGGOODS = 126;

  private static final int LAYOUT_ITEMERPFIRSTBUSINESSGOODSBASE = 127;

  private static final int LAYOUT_ITEMERPFIRSTBUSINESSORGDOCBASE = 128;

  private static final int LAYOUT_ITEMERPFIRSTBUSINESSORGDOCDOCUMENTS = 129;

  private static final int LAYOUT_ITEMERPPRICEADJUSTMENTBASE = 130;

  private static final int LAYOUT_ITEMERPPRICEADJUSTMENTGOODS = 131;

  private static final int LAYOUT_ITEMERPPURCHASEORDERBASE = 132;

  private static final int LAYOUT_ITEMERPPURCHASEORDERGOODS = 133;

  /**
   * item_erp_purchase_payment_goods (134) sorts before item_erp_purchase_payment_req_base (135),
   * because g comes before r. The numbering follows the full file name, not a shared base/goods
   * pairing.
   */
  private static final int LAYOUT_ITEMERPPURCHASEPAYMENTGOODS = 134;

  private static final int LAYOUT_ITEMERPPURCHASEPAYMENTREQBASE = 135;

  private static final int LAYOUT_ITEMERPPURCHASEREFUNDINVOICINGBASE = 136;

  private static final int LAYOUT_ITEMERPPURCHASEREFUNDINVOICINGGOODS = 137;

  private static final int LAYOUT_ITEMERPUNIFIEDRETAILPRICECONTROLBASE = 138;

  private static final int LAYOUT_ITEMERPUNIFIEDRETAILPRICECONTROLGOODS = 139;

  private static final int LAYOUT_ITEMFINANCEACCOUNT = 140;

  /**
   * Value 141 gives (141 - 1) / 50 = 2, so item_finance_mine is handled in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMFINANCEMINE = 141;

  /**
   * item_inventory (142) is a prefix of item_inventory_any_goods (143) and so comes first. Both
   * sit in block 2.
   */
  private static final int LAYOUT_ITEMINVENTORY = 142;

  private static final int LAYOUT_ITEMINVENTORYANYGOODS = 143;

  private static final int LAYOUT_ITEMINVENTORYEDIT = 144;

  private static final int LAYOUT_ITEMINVENTORYGOODBATCH = 145;

  private static final int LAYOUT_ITEMINVENTORYGOODS = 146;

  private static final int LAYOUT_ITEMMEDICINENEW = 147;

  private static final int LAYOUT_ITEMMEMBERSTATISTICS = 148;

  private static final int LAYOUT_ITEMNORETURNVISITHEADER = 149;

  /**
   * Last value of block 2: (150 - 1) / 50 = 2. item_order_batch_good_new sorts before
   * item_order_batch_goods because the underscore character sorts before s, which is why it takes
   * 150 and lands in a different helper from its neighbour.
   */
  private static final int LAYOUT_ITEMORDERBATCHGOODNEW = 150;

  /**
   * First value of block 3: (151 - 1) / 50 = 3, so item_order_batch_goods opens
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMORDERBATCHGOODS = 151;

  /**
   * item_order_batch_no (152) precedes item_order_batch_no_add (153) and item_order_batch_no_new
   * (154), because it is their prefix. The imports list the binding classes in another order,
   * which has no effect on the numbering.
   */
  private static final int LAYOUT_ITEMORDERBATCHNO = 152;

  private static final int LAYOUT_ITEMORDERBATCHNOADD = 153;

  private static final int LAYOUT_ITEMORDERBATCHNONEW = 154;

  private static final int LAYOUT_ITEMORDERBATCHSHOW = 155;

  private static final int LAYOUT_ITEMORDERDETAILFOOTER = 156;

  private static final int LAYOUT_ITEMORDERDETAILHEADER = 157;

  private static final int LAYOUT_ITEMORDERDETAILINFO = 158;

  private static final int LAYOUT_ITEMORDERDETAILINFOTITLE = 159;

  private static final int LAYOUT_ITEMORDERDETAILMER = 160;

  private static final int LAYOUT_ITEMORDERDETAILREFUNDMER = 161;

  private static final int LAYOUT_ITEMORDERDETAILREFUNDORDER = 162;

  private static final int LAYOUT_ITEMORDERDETAILREFUNDTITLE = 163;

  private static final int LAYOUT_ITEMORDERDETAILTURNOVER = 164;

  /**
   * Constant names drop every underscore, so item_order_dg_et becomes ITEMORDERDGET. Two file
   * names that differ only in underscores would produce the same constant name and could not both
   * be declared here.
   */
  private static final int LAYOUT_ITEMORDERDGET = 165;

  private static final int LAYOUT_ITEMORDERDGINFO = 166;

  private static final int LAYOUT_ITEMORDERDGMER = 167;

  private static final int LAYOUT_ITEMORDERDGSELECT = 168;

  private static final int LAYOUT_ITEMORDERDGTITLE = 169;

  private static final int LAYOUT_ITEMORDERPRINTDEVICE = 170;

  private static final int LAYOUT_ITEMRECHARGEACCOUNT = 171;

  private static final int LAYOUT_ITEMRECHARGEPAY = 172;

  private static final int LAYOUT_ITEMRECHARGEPRICE = 173;

  private static final int LAYOUT_ITEMRECHARGESHOP = 174;

  private static final int LAYOUT_ITEMSALONCOMMENTS = 175;

  private static final int LAYOUT_ITEMSALONCONTENT = 176;

  private static final int LAYOUT_ITEMSALONMESSAGE = 177;

  private static final int LAYOUT_ITEMSALONPRAISE = 178;

  private static final int LAYOUT_ITEMSALONVIDEO = 179;

  private static final int LAYOUT_ITEMVISITBTN = 180;

  private static final int LAYOUT_ITEMVISITCUSTAMOUNT = 181;

  private static final int LAYOUT_ITEMVISITCUSTINFO = 182;

  private static final int LAYOUT_ITEMVISITCUSTMEDICINE = 183;

  private static final int LAYOUT_ITEMVISITDETAILBOTTOM = 184;

  private static final int LAYOUT_ITEMVISITDETAILCUSTAMOUNT = 185;

  private static final int LAYOUT_ITEMVISITDETAILCUSTINFO = 186;

  private static final int LAYOUT_ITEMVISITDETAILRECORD = 187;

  private static final int LAYOUT_ITEMVISITDETAILRECORDEMPTY = 188;

  private static final int LAYOUT_ITEMVISITDETAILRECORDTITLE = 189;

  private static final int LAYOUT_ITEMVISITINFO = 190;

  private static final int LAYOUT_ITEMVISITSALES = 191;

  /**
   * Value 192 gives (192 - 1) / 50 = 3. new_mine_fragment keeps its word order in the constant,
   * NEWMINEFRAGMENT, and is numbered by that name, not grouped with the fragment_ layouts.
   */
  private static final int LAYOUT_NEWMINEFRAGMENT = 192;

  private static final int LAYOUT_ORDERDIALOGTIPS = 193;

  private static final int LAYOUT_ORDERDISTRIBUTION = 194;

  private static final int LAYOUT_ORDEREXPRESSDELIVERY = 195;

  private static final int LAYOUT_ORDERNOTICEOFARRIVAL = 196;

  private static final int LAYOUT_ORDERPICKINGREMINDER = 197;

  private static final int LAYOUT_ORDERPICKUPCOMPLETE = 198;

  /**
   * The constant copies order_receiving_reminde exactly as the file is named. The tag
   * "layout/order_receiving_reminde_0" and the R field use the same spelling, and all must change
   * together if the file changes.
   */
  private static final int LAYOUT_ORDERRECEIVINGREMINDE = 199;

  /**
   * Last value of block 3: (200 - 1) / 50 = 3, so order_successful_picking closes
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ORDERSUCCESSFULPICKING = 200;

  /**
   * First value of block 4: (201 - 1) / 50 = 4, so order_verify_pickup_code goes to
   * internalGetViewDataBinding4, which has only two cases.
   */
  private static final int LAYOUT_ORDERVERIFYPICKUPCODE = 201;

  /**
   * Highest internal number. Both table capacities, 202 here and in InnerLayoutIdLookup, equal
   * this count. A layout numbered 251 or more would give a methodIndex of 5, which the switch in
   * getDataBinder has no case for, so such a layout would get null.
   */
  private static final int LAYOUT_POPUPSALONCOMMENT = 202;

  /**
   * Keys are R.layout resource ids, and values are the internal numbers 1 to 202. SparseIntArray
   * stores both as primitive ints in sorted parallel arrays and finds a key by binary search, so
   * get costs about eight comparisons for 202 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(202);

  static {
    // Every LAYOUT_ constant needs exactly one put here. A constant without one can never be
    // reached, because its resource id reads back as 0. SparseIntArray keeps one value per key, so
    // a repeated resource id would overwrite the earlier entry. R resolves to com.garneno.mdt.R, the
    // same class that InnerLayoutIdLookup names in full.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_any_inventory, LAYOUT_ACTIVITYANYINVENTORY);
    // The order of puts need not follow the internal numbers or the resource ids. SparseIntArray
    // inserts each key at its sorted position, so get finds it whatever order these 202 puts run
    // in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit, LAYOUT_ACTIVITYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basic_info, LAYOUT_ACTIVITYBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_merchant_info, LAYOUT_ACTIVITYCOMPLETEMERCHANTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_analysis, LAYOUT_ACTIVITYDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_analysis_no_open, LAYOUT_ACTIVITYDATAANALYSISNOOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_visit, LAYOUT_ACTIVITYEMPLOYEEVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erp_account_bind_info, LAYOUT_ACTIVITYERPACCOUNTBINDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erp_account_bind_list, LAYOUT_ACTIVITYERPACCOUNTBINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erp_approval, LAYOUT_ACTIVITYERPAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erp_approval_details, LAYOUT_ACTIVITYERPAPPROVALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erp_approval_details_items, LAYOUT_ACTIVITYERPAPPROVALDETAILSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_merchant_list, LAYOUT_ACTIVITYFINANCEMERCHANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_mine, LAYOUT_ACTIVITYFINANCEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_recharge, LAYOUT_ACTIVITYFINANCERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_recharge_account, LAYOUT_ACTIVITYFINANCERECHARGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_recharge_result, LAYOUT_ACTIVITYFINANCERECHARGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finance_tab, LAYOUT_ACTIVITYFINANCETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_any_search, LAYOUT_ACTIVITYINVENTORYANYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_camera, LAYOUT_ACTIVITYINVENTORYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_detail, LAYOUT_ACTIVITYINVENTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_detail_info, LAYOUT_ACTIVITYINVENTORYDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_detail_new, LAYOUT_ACTIVITYINVENTORYDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_edit_list, LAYOUT_ACTIVITYINVENTORYEDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_good, LAYOUT_ACTIVITYINVENTORYGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_list, LAYOUT_ACTIVITYINVENTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_search, LAYOUT_ACTIVITYINVENTORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_record, LAYOUT_ACTIVITYLOANRECORD);
    // getLayoutId("layout/activity_main_new_0") returns the same R.layout.activity_main_new used
    // as the key here. That lets a caller go from tag to resource id and then, through this table,
    // to internal number 31.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_detail, LAYOUT_ACTIVITYMEMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_list, LAYOUT_ACTIVITYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_manager, LAYOUT_ACTIVITYMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_return_visit_by_manager, LAYOUT_ACTIVITYMEMBERRETURNVISITBYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchandise_camera, LAYOUT_ACTIVITYMERCHANDISECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchandise_detail, LAYOUT_ACTIVITYMERCHANDISEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_choose_product, LAYOUT_ACTIVITYMERCHANTCHOOSEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_choose_type, LAYOUT_ACTIVITYMERCHANTCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_info, LAYOUT_ACTIVITYMERCHANTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_legal_person, LAYOUT_ACTIVITYMERCHANTLEGALPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_license, LAYOUT_ACTIVITYMERCHANTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_license_upload, LAYOUT_ACTIVITYMERCHANTLICENSEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_prepare, LAYOUT_ACTIVITYMERCHANTPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_register, LAYOUT_ACTIVITYMERCHANTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_register_detail, LAYOUT_ACTIVITYMERCHANTREGISTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation_tab, LAYOUT_ACTIVITYOPERATIONTAB);
    // R.layout.activity_order maps to 48, and (48 - 1) / 50 = 0. Keying on the resource id rather
    // than the name means the shorter activity_order cannot be mixed up with
    // activity_order_after_sale at lookup time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_after_sale, LAYOUT_ACTIVITYORDERAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_after_sale_detail, LAYOUT_ACTIVITYORDERAFTERSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_batch, LAYOUT_ACTIVITYORDERBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_batch_print, LAYOUT_ACTIVITYORDERBATCHPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancel, LAYOUT_ACTIVITYORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_deliver_goods, LAYOUT_ACTIVITYORDERDELIVERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_dialog, LAYOUT_ACTIVITYORDERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_main, LAYOUT_ACTIVITYORDERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_printer, LAYOUT_ACTIVITYORDERPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search, LAYOUT_ACTIVITYORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search_new, LAYOUT_ACTIVITYORDERSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search_result, LAYOUT_ACTIVITYORDERSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payback_intro, LAYOUT_ACTIVITYPAYBACKINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_salon, LAYOUT_ACTIVITYPUBLISHSALON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_agreement, LAYOUT_ACTIVITYRECHARGEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sucess, LAYOUT_ACTIVITYREGISTERSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reviewers_setting, LAYOUT_ACTIVITYREVIEWERSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salon_detail, LAYOUT_ACTIVITYSALONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salon_main, LAYOUT_ACTIVITYSALONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salon_mine, LAYOUT_ACTIVITYSALONMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salon_search, LAYOUT_ACTIVITYSALONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_line_merchandise, LAYOUT_ACTIVITYSEARCHLINEMERCHANDISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_shop, LAYOUT_ACTIVITYSEARCHSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_shop_merchandise, LAYOUT_ACTIVITYSEARCHSHOPMERCHANDISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics_return_visit, LAYOUT_ACTIVITYSTATISTICSRETURNVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_info, LAYOUT_ACTIVITYVERSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visit_detail, LAYOUT_ACTIVITYVISITDETAIL);
    // Here dialog_input maps to 77. Every one of this module's layouts has exactly one such line,
    // whatever kind of screen element it is.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_member_statistics, LAYOUT_EMPTYMEMBERSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finance_empty, LAYOUT_FINANCEEMPTY);
    // R.layout.footer_bottom_10 maps to 80, which is routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_bottom_10, LAYOUT_FOOTERBOTTOM10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_order_after_sale_detail, LAYOUT_FOOTERORDERAFTERSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_order_detail, LAYOUT_FOOTERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_analysis, LAYOUT_FRAGMENTDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_visit_member, LAYOUT_FRAGMENTEMPLOYEEVISITMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_erp_approval_list, LAYOUT_FRAGMENTERPAPPROVALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finance_home, LAYOUT_FRAGMENTFINANCEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finance_main, LAYOUT_FRAGMENTFINANCEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finance_mine, LAYOUT_FRAGMENTFINANCEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inventory_detail, LAYOUT_FRAGMENTINVENTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_order, LAYOUT_FRAGMENTMAINORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_statistics_list, LAYOUT_FRAGMENTMEMBERSTATISTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchandise_manager_line, LAYOUT_FRAGMENTMERCHANDISEMANAGERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merchandise_manager_shop, LAYOUT_FRAGMENTMERCHANDISEMANAGERSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_return_visit_list, LAYOUT_FRAGMENTNORETURNVISITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_dashboard, LAYOUT_FRAGMENTOPERATIONDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_filter, LAYOUT_FRAGMENTORDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    // Worked path: getDataBinder(component, view, R.layout.fragment_salon) reads 99 here. (99 - 1)
    // / 50 = 1 selects internalGetViewDataBinding1. That method requires the tag
    // "layout/fragment_salon_0" and returns a new FragmentSalonBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salon, LAYOUT_FRAGMENTSALON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salon_detail_comments, LAYOUT_FRAGMENTSALONDETAILCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salon_detail_praise, LAYOUT_FRAGMENTSALONDETAILPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salon_main, LAYOUT_FRAGMENTSALONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salon_mine_message, LAYOUT_FRAGMENTSALONMINEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_record, LAYOUT_FRAGMENTVISITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_inventory_any, LAYOUT_HEADERINVENTORYANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_inventory_goods, LAYOUT_HEADERINVENTORYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_member_statistics, LAYOUT_HEADERMEMBERSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_order_after_sale_detail, LAYOUT_HEADERORDERAFTERSALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_order_detail, LAYOUT_HEADERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_any_inventory, LAYOUT_ITEMANYINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_additional, LAYOUT_ITEMAPPROVALADDITIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_base_info, LAYOUT_ITEMAPPROVALBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_node, LAYOUT_ITEMAPPROVALNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_process, LAYOUT_ITEMAPPROVALPROCESS);
    // item_approver0 maps to 115. The key is the resource id, so the digit in the file name plays
    // no part in the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approver0, LAYOUT_ITEMAPPROVER0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approver1, LAYOUT_ITEMAPPROVER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_analysis_data, LAYOUT_ITEMDATAANALYSISDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_info_inventory, LAYOUT_ITEMDETAILINFOINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_approval_purchase_base, LAYOUT_ITEMERPAPPROVALPURCHASEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_approval_purchase_goods, LAYOUT_ITEMERPAPPROVALPURCHASEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_branch_price_adjustment_base, LAYOUT_ITEMERPBRANCHPRICEADJUSTMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_branch_price_adjustment_goods, LAYOUT_ITEMERPBRANCHPRICEADJUSTMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_commodity_gl_invoicing_base, LAYOUT_ITEMERPCOMMODITYGLINVOICINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_commodity_gl_invoicing_goods, LAYOUT_ITEMERPCOMMODITYGLINVOICINGGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_distribution_outbound_invoicing_base, LAYOUT_ITEMERPDISTRIBUTIONOUTBOUNDINVOICINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_distribution_outbound_invoicing_goods, LAYOUT_ITEMERPDISTRIBUTIONOUTBOUNDINVOICINGGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_first_business_goods_base, LAYOUT_ITEMERPFIRSTBUSINESSGOODSBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_first_business_orgdoc_base, LAYOUT_ITEMERPFIRSTBUSINESSORGDOCBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_first_business_orgdoc_documents, LAYOUT_ITEMERPFIRSTBUSINESSORGDOCDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_price_adjustment_base, LAYOUT_ITEMERPPRICEADJUSTMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_price_adjustment_goods, LAYOUT_ITEMERPPRICEADJUSTMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_purchase_order_base, LAYOUT_ITEMERPPURCHASEORDERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_purchase_order_goods, LAYOUT_ITEMERPPURCHASEORDERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_purchase_payment_goods, LAYOUT_ITEMERPPURCHASEPAYMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_purchase_payment_req_base, LAYOUT_ITEMERPPURCHASEPAYMENTREQBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_purchase_refund_invoicing_base, LAYOUT_ITEMERPPURCHASEREFUNDINVOICINGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_purchase_refund_invoicing_goods, LAYOUT_ITEMERPPURCHASEREFUNDINVOICINGGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_unified_retail_price_control_base, LAYOUT_ITEMERPUNIFIEDRETAILPRICECONTROLBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_erp_unified_retail_price_control_goods, LAYOUT_ITEMERPUNIFIEDRETAILPRICECONTROLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finance_account, LAYOUT_ITEMFINANCEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finance_mine, LAYOUT_ITEMFINANCEMINE);
    // item_inventory maps to 142, the shortest of the item_inventory names, which is why it
    // precedes 143 to 146.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory, LAYOUT_ITEMINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_any_goods, LAYOUT_ITEMINVENTORYANYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_edit, LAYOUT_ITEMINVENTORYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_good_batch, LAYOUT_ITEMINVENTORYGOODBATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inventory_goods, LAYOUT_ITEMINVENTORYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medicine_new, LAYOUT_ITEMMEDICINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_statistics, LAYOUT_ITEMMEMBERSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_return_visit_header, LAYOUT_ITEMNORETURNVISITHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_batch_good_new, LAYOUT_ITEMORDERBATCHGOODNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_batch_goods, LAYOUT_ITEMORDERBATCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_batch_no, LAYOUT_ITEMORDERBATCHNO);
    // item_order_batch_no_add maps to 153, one above item_order_batch_no on the line before. The
    // two keys are different resource ids, so neither put overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_batch_no_add, LAYOUT_ITEMORDERBATCHNOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_batch_no_new, LAYOUT_ITEMORDERBATCHNONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_batch_show, LAYOUT_ITEMORDERBATCHSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_footer, LAYOUT_ITEMORDERDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_header, LAYOUT_ITEMORDERDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_info, LAYOUT_ITEMORDERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_info_title, LAYOUT_ITEMORDERDETAILINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_mer, LAYOUT_ITEMORDERDETAILMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_refund_mer, LAYOUT_ITEMORDERDETAILREFUNDMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_refund_order, LAYOUT_ITEMORDERDETAILREFUNDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_refund_title, LAYOUT_ITEMORDERDETAILREFUNDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_turnover, LAYOUT_ITEMORDERDETAILTURNOVER);
    // item_order_dg_et maps to 165, and (165 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_dg_et, LAYOUT_ITEMORDERDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_dg_info, LAYOUT_ITEMORDERDGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_dg_mer, LAYOUT_ITEMORDERDGMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_dg_select, LAYOUT_ITEMORDERDGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_dg_title, LAYOUT_ITEMORDERDGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_print_device, LAYOUT_ITEMORDERPRINTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_account, LAYOUT_ITEMRECHARGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_pay, LAYOUT_ITEMRECHARGEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_price, LAYOUT_ITEMRECHARGEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_shop, LAYOUT_ITEMRECHARGESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salon_comments, LAYOUT_ITEMSALONCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salon_content, LAYOUT_ITEMSALONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salon_message, LAYOUT_ITEMSALONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salon_praise, LAYOUT_ITEMSALONPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salon_video, LAYOUT_ITEMSALONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_btn, LAYOUT_ITEMVISITBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_cust_amount, LAYOUT_ITEMVISITCUSTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_cust_info, LAYOUT_ITEMVISITCUSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_cust_medicine, LAYOUT_ITEMVISITCUSTMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_detail_bottom, LAYOUT_ITEMVISITDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_detail_cust_amount, LAYOUT_ITEMVISITDETAILCUSTAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_detail_cust_info, LAYOUT_ITEMVISITDETAILCUSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_detail_record, LAYOUT_ITEMVISITDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_detail_record_empty, LAYOUT_ITEMVISITDETAILRECORDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_detail_record_title, LAYOUT_ITEMVISITDETAILRECORDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_info, LAYOUT_ITEMVISITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_sales, LAYOUT_ITEMVISITSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_mine_fragment, LAYOUT_NEWMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_tips, LAYOUT_ORDERDIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_distribution, LAYOUT_ORDERDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_express_delivery, LAYOUT_ORDEREXPRESSDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_notice_of_arrival, LAYOUT_ORDERNOTICEOFARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_picking_reminder, LAYOUT_ORDERPICKINGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_pickup_complete, LAYOUT_ORDERPICKUPCOMPLETE);
    // order_receiving_reminde maps to 199, which is routed to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_receiving_reminde, LAYOUT_ORDERRECEIVINGREMINDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_successful_picking, LAYOUT_ORDERSUCCESSFULPICKING);
    // order_verify_pickup_code maps to 201. (201 - 1) / 50 = 4 makes it one of only two ids routed
    // to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_verify_pickup_code, LAYOUT_ORDERVERIFYPICKUPCODE);
    // This is the 202nd put, matching the capacity passed to the constructor, so the arrays do not
    // have to grow during this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_salon_comment, LAYOUT_POPUPSALONCOMMENT);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId is not
   * one of this module's layouts, which tells the caller this mapper has none for it. For a known
   * layout it either returns a new binding or throws. Worked example: R.layout.fragment_salon
   * reads 99, (99 - 1) / 50 = 1, and internalGetViewDataBinding1 checks the tag
   * "layout/fragment_salon_0" before returning a new FragmentSalonBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put. Because internal numbers
    // start at 1, 0 alone means the id belongs to another module or is not a layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The values stored run from 1 to 202, so this test accepts exactly the ids put in the static
    // block. No tag is read for an unknown id, so a tagless view of another module does not throw
    // here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down. The helper compares it against the single string
      // expected for this layout.
      final Object tag = view.getTag();
      // A root view without any tag fails here with a RuntimeException. A tag that is present but
      // wrong fails later with the helper's IllegalArgumentException, so the two messages tell the
      // cases apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into blocks of 50, one helper method per block
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The division is integer division, so values 1 to 202 give 0 to 4: 1-50 give 0, 51-100 give
      // 1, 101-150 give 2, 151-200 give 3 and 201-202 give 4. Subtracting 1 first keeps 50, 100,
      // 150 and 200 in the lower block, which holds their cases.
      switch(methodIndex) {
        case 0: {
          // Block 0 covers ids 1 to 50, activity_any_inventory through
          // activity_order_after_sale_detail.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers ids 51 to 100, activity_order_batch through
          // fragment_salon_detail_comments.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers ids 101 to 150, fragment_salon_detail_praise through
          // item_order_batch_good_new.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3 covers ids 151 to 200, item_order_batch_goods through
          // order_successful_picking.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 covers ids 201 and 202 only. A new layout numbered 203 to 250 would also fall
          // here and would need its case added to this helper.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // With the current tables every number from 1 to 202 has a case in its own helper. This line
    // is therefore reached only for ids this mapper does not hold.
    return null;
  }

  /**
   * Overload for a layout bound from several root views. It checks its input and the first view's
   * tag, then returns null for every layoutId, known or not. No BindingImpl is built from a view
   * array in this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id to internal-number lookup as the single-view overload, again with 0 for ids
    // outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Later views in the array are not examined.
      final Object tag = views[0].getTag();
      // For a known layout, a first view without a tag still throws, even though this overload
      // would return null if the tag were present.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Turns a root-view tag into its R.layout id. The lookup is an exact string match in
   * InnerLayoutIdLookup. Example: "layout/item_visit_btn_0" returns R.layout.item_visit_btn, while
   * "layout/item_visit_btn" without the suffix, a different case, or a tag of another module
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means a null tag does not trigger the loading of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and runs its 202 puts once. Later
    // calls only hash the tag and compare with String.equals.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException. Callers get 0 for any tag not in the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable from its numeric id. For example, 15 gives "viewModel",
   * 16 gives "viewmodel" (a separate variable differing only in case) and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 17 or -1, and that null is
    // returned unchanged. The first call also initialises InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for layouts this one does not hold. The androidx base-adapters mapper
   * comes first, then the mappers of three other packages. Each call builds a new list and new
   * mapper instances, and nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of add calls below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This is the one mapper from androidx.databinding itself. The three after it come from other
    // packages of the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper generated for the com.garneno.rzui module.
    result.add(new com.garneno.rzui.DataBinderMapperImpl());
    // Mapper generated for the com.garneno.shell module.
    result.add(new com.garneno.shell.DataBinderMapperImpl());
    // Mapper generated for the com.syvolio.telemedicine module.
    result.add(new com.syvolio.telemedicine.DataBinderMapperImpl());
    // The caller receives the list itself and may modify it without affecting later calls, since
    // each call makes a fresh one.
    return result;
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the tag with that layout's expected string
   * and, on a match, returns a new BindingImpl built from component and view. On a mismatch it
   * throws IllegalArgumentException naming the layout and the tag received. Example: id 4 with
   * "layout/activity_change_password_0" returns a new ActivityChangePasswordBindingImpl, while id
   * 4 with "layout/activity_audit_0" throws.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels are the LAYOUT_ constants, which are compile-time constants. Two constants given
    // the same value would make this switch fail to compile.
    switch(internalId) {
      case  LAYOUT_ACTIVITYANYINVENTORY: {
        // The literal is the receiver of equals, so a tag that is not a String is simply unequal
        // and reaches the throw below rather than causing a ClassCastException.
        if ("layout/activity_any_inventory_0".equals(tag)) {
          // Each call constructs a new binding object. This method keeps no reference to it after
          // returning.
          return new ActivityAnyInventoryBindingImpl(component, view);
        }
        // String concatenation renders the tag with String.valueOf, so a non-String tag appears in
        // the message through its toString. The tag is never null here, because getDataBinder
        // rejects null first.
        throw new IllegalArgumentException("The tag for activity_any_inventory is invalid. Received: " + tag);
      }
      // Cases are arranged in the numbering order, 1 to 50, but the switch selects by value, not
      // by position. Reordering cases changes nothing as long as each stays in its block's helper.
      case  LAYOUT_ACTIVITYAUDIT: {
        if ("layout/activity_audit_0".equals(tag)) {
          return new ActivityAuditBindingImpl(component, view);
        }
        // Each case body ends in a return or a throw, so control never falls through into the next
        // case.
        throw new IllegalArgumentException("The tag for activity_audit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASICINFO: {
        if ("layout/activity_basic_info_0".equals(tag)) {
          return new ActivityBasicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEMERCHANTINFO: {
        if ("layout/activity_complete_merchant_info_0".equals(tag)) {
          return new ActivityCompleteMerchantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_merchant_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAANALYSIS: {
        if ("layout/activity_data_analysis_0".equals(tag)) {
          return new ActivityDataAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAANALYSISNOOPEN: {
        if ("layout/activity_data_analysis_no_open_0".equals(tag)) {
          return new ActivityDataAnalysisNoOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_analysis_no_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPLOYEEVISIT: {
        if ("layout/activity_employee_visit_0".equals(tag)) {
          return new ActivityEmployeeVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_employee_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERPACCOUNTBINDINFO: {
        if ("layout/activity_erp_account_bind_info_0".equals(tag)) {
          return new ActivityErpAccountBindInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_erp_account_bind_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERPACCOUNTBINDLIST: {
        if ("layout/activity_erp_account_bind_list_0".equals(tag)) {
          return new ActivityErpAccountBindListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_erp_account_bind_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERPAPPROVAL: {
        if ("layout/activity_erp_approval_0".equals(tag)) {
          return new ActivityErpApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_erp_approval is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERPAPPROVALDETAILS: {
        if ("layout/activity_erp_approval_details_0".equals(tag)) {
          return new ActivityErpApprovalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_erp_approval_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERPAPPROVALDETAILSITEMS: {
        if ("layout/activity_erp_approval_details_items_0".equals(tag)) {
          return new ActivityErpApprovalDetailsItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_erp_approval_details_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCEMERCHANTLIST: {
        if ("layout/activity_finance_merchant_list_0".equals(tag)) {
          return new ActivityFinanceMerchantListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_merchant_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCEMINE: {
        if ("layout/activity_finance_mine_0".equals(tag)) {
          return new ActivityFinanceMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCERECHARGE: {
        if ("layout/activity_finance_recharge_0".equals(tag)) {
          return new ActivityFinanceRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCERECHARGEACCOUNT: {
        if ("layout/activity_finance_recharge_account_0".equals(tag)) {
          return new ActivityFinanceRechargeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_recharge_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCERECHARGERESULT: {
        if ("layout/activity_finance_recharge_result_0".equals(tag)) {
          return new ActivityFinanceRechargeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_recharge_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINANCETAB: {
        if ("layout/activity_finance_tab_0".equals(tag)) {
          return new ActivityFinanceTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finance_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYANYSEARCH: {
        if ("layout/activity_inventory_any_search_0".equals(tag)) {
          return new ActivityInventoryAnySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_any_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYCAMERA: {
        if ("layout/activity_inventory_camera_0".equals(tag)) {
          return new ActivityInventoryCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYDETAIL: {
        if ("layout/activity_inventory_detail_0".equals(tag)) {
          return new ActivityInventoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_detail is invalid. Received: " + tag);
      }
      // Both the id and the tag must name the same layout. A view tagged
      // "layout/activity_inventory_detail_0" passed with the id of activity_inventory_detail_info
      // reaches this case and throws, because only the id chooses the case.
      case  LAYOUT_ACTIVITYINVENTORYDETAILINFO: {
        if ("layout/activity_inventory_detail_info_0".equals(tag)) {
          return new ActivityInventoryDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYDETAILNEW: {
        if ("layout/activity_inventory_detail_new_0".equals(tag)) {
          return new ActivityInventoryDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_detail_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYEDITLIST: {
        if ("layout/activity_inventory_edit_list_0".equals(tag)) {
          return new ActivityInventoryEditListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_edit_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYGOOD: {
        if ("layout/activity_inventory_good_0".equals(tag)) {
          return new ActivityInventoryGoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_good is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYLIST: {
        if ("layout/activity_inventory_list_0".equals(tag)) {
          return new ActivityInventoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVENTORYSEARCH: {
        if ("layout/activity_inventory_search_0".equals(tag)) {
          return new ActivityInventorySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICE: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new ActivityInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOANRECORD: {
        if ("layout/activity_loan_record_0".equals(tag)) {
          return new ActivityLoanRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_record is invalid. Received: " + tag);
      }
      // Value 31. The tag string here, the R field in the static block and the key in
      // InnerLayoutIdLookup all spell activity_main_new the same way.
      case  LAYOUT_ACTIVITYMAINNEW: {
        if ("layout/activity_main_new_0".equals(tag)) {
          return new ActivityMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERDETAIL: {
        if ("layout/activity_member_detail_0".equals(tag)) {
          return new ActivityMemberDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERLIST: {
        if ("layout/activity_member_list_0".equals(tag)) {
          return new ActivityMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERMANAGER: {
        if ("layout/activity_member_manager_0".equals(tag)) {
          return new ActivityMemberManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_manager is invalid. Received: " + tag);
      }
      // The longest activity name in block 0. The expected tag must match it exactly, including
      // case, so "layout/Activity_member_return_visit_by_manager_0" would be rejected.
      case  LAYOUT_ACTIVITYMEMBERRETURNVISITBYMANAGER: {
        if ("layout/activity_member_return_visit_by_manager_0".equals(tag)) {
          return new ActivityMemberReturnVisitByManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_return_visit_by_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANDISECAMERA: {
        if ("layout/activity_merchandise_camera_0".equals(tag)) {
          return new ActivityMerchandiseCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchandise_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANDISEDETAIL: {
        if ("layout/activity_merchandise_detail_0".equals(tag)) {
          return new ActivityMerchandiseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchandise_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTCHOOSEPRODUCT: {
        if ("layout/activity_merchant_choose_product_0".equals(tag)) {
          return new ActivityMerchantChooseProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_choose_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTCHOOSETYPE: {
        if ("layout/activity_merchant_choose_type_0".equals(tag)) {
          return new ActivityMerchantChooseTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_choose_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTINFO: {
        if ("layout/activity_merchant_info_0".equals(tag)) {
          return new ActivityMerchantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTLEGALPERSON: {
        if ("layout/activity_merchant_legal_person_0".equals(tag)) {
          return new ActivityMerchantLegalPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_legal_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTLICENSE: {
        if ("layout/activity_merchant_license_0".equals(tag)) {
          return new ActivityMerchantLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTLICENSEUPLOAD: {
        if ("layout/activity_merchant_license_upload_0".equals(tag)) {
          return new ActivityMerchantLicenseUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_license_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTPREPARE: {
        if ("layout/activity_merchant_prepare_0".equals(tag)) {
          return new ActivityMerchantPrepareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_prepare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTREGISTER: {
        if ("layout/activity_merchant_register_0".equals(tag)) {
          return new ActivityMerchantRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTREGISTERDETAIL: {
        if ("layout/activity_merchant_register_detail_0".equals(tag)) {
          return new ActivityMerchantRegisterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_register_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPERATIONTAB: {
        if ("layout/activity_operation_tab_0".equals(tag)) {
          return new ActivityOperationTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_operation_tab is invalid. Received: " + tag);
      }
      // Value 48. The check is whole-string equality, so a tag for activity_order_after_sale,
      // which starts with the same letters, does not match this case.
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERAFTERSALE: {
        if ("layout/activity_order_after_sale_0".equals(tag)) {
          return new ActivityOrderAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_after_sale is invalid. Received: " + tag);
      }
      // Last case of block 0, value 50.
      case  LAYOUT_ACTIVITYORDERAFTERSALEDETAIL: {
        if ("layout/activity_order_after_sale_detail_0".equals(tag)) {
          return new ActivityOrderAfterSaleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_after_sale_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 1 to 50. getDataBinder never passes one, because (id
    // - 1) / 50 = 0 holds exactly for those values.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 in the same way as the block 0 helper: exact tag match, then a
   * new BindingImpl or an IllegalArgumentException. Example: id 99 with "layout/fragment_salon_0"
   * returns a new FragmentSalonBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only the fifty values from 51 to 100 have cases here. Any other value skips the switch.
    switch(internalId) {
      // First case of block 1, value 51.
      case  LAYOUT_ACTIVITYORDERBATCH: {
        if ("layout/activity_order_batch_0".equals(tag)) {
          return new ActivityOrderBatchBindingImpl(component, view);
        }
        // Thrown exceptions are not caught anywhere in this class, so they reach the caller of
        // getDataBinder unchanged.
        throw new IllegalArgumentException("The tag for activity_order_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERBATCHPRINT: {
        if ("layout/activity_order_batch_print_0".equals(tag)) {
          return new ActivityOrderBatchPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_batch_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERCANCEL: {
        if ("layout/activity_order_cancel_0".equals(tag)) {
          return new ActivityOrderCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDELIVERGOODS: {
        if ("layout/activity_order_deliver_goods_0".equals(tag)) {
          return new ActivityOrderDeliverGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_deliver_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDIALOG: {
        if ("layout/activity_order_dialog_0".equals(tag)) {
          return new ActivityOrderDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERMAIN: {
        if ("layout/activity_order_main_0".equals(tag)) {
          return new ActivityOrderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPRINTER: {
        if ("layout/activity_order_printer_0".equals(tag)) {
          return new ActivityOrderPrinterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_printer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSEARCH: {
        if ("layout/activity_order_search_0".equals(tag)) {
          return new ActivityOrderSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSEARCHNEW: {
        if ("layout/activity_order_search_new_0".equals(tag)) {
          return new ActivityOrderSearchNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSEARCHRESULT: {
        if ("layout/activity_order_search_result_0".equals(tag)) {
          return new ActivityOrderSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYBACKINTRO: {
        if ("layout/activity_payback_intro_0".equals(tag)) {
          return new ActivityPaybackIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payback_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHSALON: {
        if ("layout/activity_publish_salon_0".equals(tag)) {
          return new ActivityPublishSalonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_salon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEAGREEMENT: {
        if ("layout/activity_recharge_agreement_0".equals(tag)) {
          return new ActivityRechargeAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_agreement is invalid. Received: " + tag);
      }
      // Value 65. The tag uses the file name as it stands, activity_register_sucess.
      case  LAYOUT_ACTIVITYREGISTERSUCESS: {
        if ("layout/activity_register_sucess_0".equals(tag)) {
          return new ActivityRegisterSucessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_sucess is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWERSSETTING: {
        if ("layout/activity_reviewers_setting_0".equals(tag)) {
          return new ActivityReviewersSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reviewers_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALONDETAIL: {
        if ("layout/activity_salon_detail_0".equals(tag)) {
          return new ActivitySalonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALONMAIN: {
        if ("layout/activity_salon_main_0".equals(tag)) {
          return new ActivitySalonMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salon_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALONMINE: {
        if ("layout/activity_salon_mine_0".equals(tag)) {
          return new ActivitySalonMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salon_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALONSEARCH: {
        if ("layout/activity_salon_search_0".equals(tag)) {
          return new ActivitySalonSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salon_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLINEMERCHANDISE: {
        if ("layout/activity_search_line_merchandise_0".equals(tag)) {
          return new ActivitySearchLineMerchandiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_line_merchandise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSHOP: {
        if ("layout/activity_search_shop_0".equals(tag)) {
          return new ActivitySearchShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHSHOPMERCHANDISE: {
        if ("layout/activity_search_shop_merchandise_0".equals(tag)) {
          return new ActivitySearchShopMerchandiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_shop_merchandise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATISTICSRETURNVISIT: {
        if ("layout/activity_statistics_return_visit_0".equals(tag)) {
          return new ActivityStatisticsReturnVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statistics_return_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSIONINFO: {
        if ("layout/activity_version_info_0".equals(tag)) {
          return new ActivityVersionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITDETAIL: {
        if ("layout/activity_visit_detail_0".equals(tag)) {
          return new ActivityVisitDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visit_detail is invalid. Received: " + tag);
      }
      // Value 77, the first layout in the numbering whose name is not an activity. Its tag follows
      // the same layout/<name>_0 form.
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYMEMBERSTATISTICS: {
        if ("layout/empty_member_statistics_0".equals(tag)) {
          return new EmptyMemberStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_member_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_FINANCEEMPTY: {
        if ("layout/finance_empty_0".equals(tag)) {
          return new FinanceEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finance_empty is invalid. Received: " + tag);
      }
      // Value 80. The expected tag "layout/footer_bottom_10_0" ends in _10_0, with the name's own
      // digits before the suffix.
      case  LAYOUT_FOOTERBOTTOM10: {
        if ("layout/footer_bottom_10_0".equals(tag)) {
          return new FooterBottom10BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_bottom_10 is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERORDERAFTERSALEDETAIL: {
        if ("layout/footer_order_after_sale_detail_0".equals(tag)) {
          return new FooterOrderAfterSaleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_order_after_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERORDERDETAIL: {
        if ("layout/footer_order_detail_0".equals(tag)) {
          return new FooterOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAANALYSIS: {
        if ("layout/fragment_data_analysis_0".equals(tag)) {
          return new FragmentDataAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPLOYEEVISITMEMBER: {
        if ("layout/fragment_employee_visit_member_0".equals(tag)) {
          return new FragmentEmployeeVisitMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_employee_visit_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERPAPPROVALLIST: {
        if ("layout/fragment_erp_approval_list_0".equals(tag)) {
          return new FragmentErpApprovalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_erp_approval_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINANCEHOME: {
        if ("layout/fragment_finance_home_0".equals(tag)) {
          return new FragmentFinanceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finance_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINANCEMAIN: {
        if ("layout/fragment_finance_main_0".equals(tag)) {
          return new FragmentFinanceMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finance_main is invalid. Received: " + tag);
      }
      // Value 89, fragment_finance_mine. Its tag differs from the activity_ and item_ finance_mine
      // tags only in the prefix, and each is checked only in its own case.
      case  LAYOUT_FRAGMENTFINANCEMINE: {
        if ("layout/fragment_finance_mine_0".equals(tag)) {
          return new FragmentFinanceMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finance_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVENTORYDETAIL: {
        if ("layout/fragment_inventory_detail_0".equals(tag)) {
          return new FragmentInventoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inventory_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINORDER: {
        if ("layout/fragment_main_order_0".equals(tag)) {
          return new FragmentMainOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSTATISTICSLIST: {
        if ("layout/fragment_member_statistics_list_0".equals(tag)) {
          return new FragmentMemberStatisticsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_statistics_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANDISEMANAGERLINE: {
        if ("layout/fragment_merchandise_manager_line_0".equals(tag)) {
          return new FragmentMerchandiseManagerLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchandise_manager_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERCHANDISEMANAGERSHOP: {
        if ("layout/fragment_merchandise_manager_shop_0".equals(tag)) {
          return new FragmentMerchandiseManagerShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merchandise_manager_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNORETURNVISITLIST: {
        if ("layout/fragment_no_return_visit_list_0".equals(tag)) {
          return new FragmentNoReturnVisitListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_return_visit_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPERATIONDASHBOARD: {
        if ("layout/fragment_operation_dashboard_0".equals(tag)) {
          return new FragmentOperationDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_operation_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERFILTER: {
        if ("layout/fragment_order_filter_0".equals(tag)) {
          return new FragmentOrderFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      // Worked case: R.layout.fragment_salon reaches internal id 99, and only the exact tag
      // "layout/fragment_salon_0" returns a binding. A tag like "layout/fragment_salon_main_0"
      // belongs to id 102 and throws here.
      case  LAYOUT_FRAGMENTSALON: {
        if ("layout/fragment_salon_0".equals(tag)) {
          return new FragmentSalonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salon is invalid. Received: " + tag);
      }
      // Last case of block 1, value 100.
      case  LAYOUT_FRAGMENTSALONDETAILCOMMENTS: {
        if ("layout/fragment_salon_detail_comments_0".equals(tag)) {
          return new FragmentSalonDetailCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salon_detail_comments is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Handles internal ids 101 to 150: the remaining fragments, the five headers and most item_
   * layouts. The tag checks and exceptions follow the same pattern as the other helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch value is the internal number, not the resource id. Resource ids never appear in
    // these helpers.
    switch(internalId) {
      // First case of block 2, value 101.
      case  LAYOUT_FRAGMENTSALONDETAILPRAISE: {
        if ("layout/fragment_salon_detail_praise_0".equals(tag)) {
          return new FragmentSalonDetailPraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salon_detail_praise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALONMAIN: {
        if ("layout/fragment_salon_main_0".equals(tag)) {
          return new FragmentSalonMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salon_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALONMINEMESSAGE: {
        if ("layout/fragment_salon_mine_message_0".equals(tag)) {
          return new FragmentSalonMineMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salon_mine_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISITRECORD: {
        if ("layout/fragment_visit_record_0".equals(tag)) {
          return new FragmentVisitRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_record is invalid. Received: " + tag);
      }
      // Value 105. The header_ layouts need a tag on their root view like every other layout here.
      case  LAYOUT_HEADERINVENTORYANY: {
        if ("layout/header_inventory_any_0".equals(tag)) {
          return new HeaderInventoryAnyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_inventory_any is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERINVENTORYGOODS: {
        if ("layout/header_inventory_goods_0".equals(tag)) {
          return new HeaderInventoryGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_inventory_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMEMBERSTATISTICS: {
        if ("layout/header_member_statistics_0".equals(tag)) {
          return new HeaderMemberStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_member_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERORDERAFTERSALEDETAIL: {
        if ("layout/header_order_after_sale_detail_0".equals(tag)) {
          return new HeaderOrderAfterSaleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_order_after_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERORDERDETAIL: {
        if ("layout/header_order_detail_0".equals(tag)) {
          return new HeaderOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANYINVENTORY: {
        if ("layout/item_any_inventory_0".equals(tag)) {
          return new ItemAnyInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_any_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPROVALADDITIONAL: {
        if ("layout/item_approval_additional_0".equals(tag)) {
          return new ItemApprovalAdditionalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approval_additional is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPROVALBASEINFO: {
        if ("layout/item_approval_base_info_0".equals(tag)) {
          return new ItemApprovalBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approval_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPROVALNODE: {
        if ("layout/item_approval_node_0".equals(tag)) {
          return new ItemApprovalNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approval_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPROVALPROCESS: {
        if ("layout/item_approval_process_0".equals(tag)) {
          return new ItemApprovalProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approval_process is invalid. Received: " + tag);
      }
      // Value 115. The expected tag "layout/item_approver0_0" keeps the file's own 0 before the _0
      // suffix.
      case  LAYOUT_ITEMAPPROVER0: {
        if ("layout/item_approver0_0".equals(tag)) {
          return new ItemApprover0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approver0 is invalid. Received: " + tag);
      }
      // Value 116. The tag for item_approver1 differs from the one above only in that digit, and a
      // tag for one is rejected by the other's case.
      case  LAYOUT_ITEMAPPROVER1: {
        if ("layout/item_approver1_0".equals(tag)) {
          return new ItemApprover1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_approver1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDATAANALYSISDATA: {
        if ("layout/item_data_analysis_data_0".equals(tag)) {
          return new ItemDataAnalysisDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_analysis_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILINFOINVENTORY: {
        if ("layout/item_detail_info_inventory_0".equals(tag)) {
          return new ItemDetailInfoInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_info_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPAPPROVALPURCHASEBASE: {
        if ("layout/item_erp_approval_purchase_base_0".equals(tag)) {
          return new ItemErpApprovalPurchaseBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_approval_purchase_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPAPPROVALPURCHASEGOODS: {
        if ("layout/item_erp_approval_purchase_goods_0".equals(tag)) {
          return new ItemErpApprovalPurchaseGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_approval_purchase_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPBRANCHPRICEADJUSTMENTBASE: {
        if ("layout/item_erp_branch_price_adjustment_base_0".equals(tag)) {
          return new ItemErpBranchPriceAdjustmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_branch_price_adjustment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPBRANCHPRICEADJUSTMENTGOODS: {
        if ("layout/item_erp_branch_price_adjustment_goods_0".equals(tag)) {
          return new ItemErpBranchPriceAdjustmentGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_branch_price_adjustment_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPCOMMODITYGLINVOICINGBASE: {
        if ("layout/item_erp_commodity_gl_invoicing_base_0".equals(tag)) {
          return new ItemErpCommodityGlInvoicingBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_commodity_gl_invoicing_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPCOMMODITYGLINVOICINGGOODS: {
        if ("layout/item_erp_commodity_gl_invoicing_goods_0".equals(tag)) {
          return new ItemErpCommodityGlInvoicingGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_commodity_gl_invoicing_goods is invalid. Received: " + tag);
      }
      // Value 125, the longest item_erp_ name. The tag comparison is a plain equals, so the length
      // of the name has no effect beyond the string itself.
      case  LAYOUT_ITEMERPDISTRIBUTIONOUTBOUNDINVOICINGBASE: {
        if ("layout/item_erp_distribution_outbound_invoicing_base_0".equals(tag)) {
          return new ItemErpDistributionOutboundInvoicingBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_distribution_outbound_invoicing_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPDISTRIBUTIONOUTBOUNDINVOICINGGOODS: {
        if ("layout/item_erp_distribution_outbound_invoicing_goods_0".equals(tag)) {
          return new ItemErpDistributionOutboundInvoicingGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_distribution_outbound_invoicing_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPFIRSTBUSINESSGOODSBASE: {
        if ("layout/item_erp_first_business_goods_base_0".equals(tag)) {
          return new ItemErpFirstBusinessGoodsBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_first_business_goods_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPFIRSTBUSINESSORGDOCBASE: {
        if ("layout/item_erp_first_business_orgdoc_base_0".equals(tag)) {
          return new ItemErpFirstBusinessOrgdocBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_first_business_orgdoc_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPFIRSTBUSINESSORGDOCDOCUMENTS: {
        if ("layout/item_erp_first_business_orgdoc_documents_0".equals(tag)) {
          return new ItemErpFirstBusinessOrgdocDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_first_business_orgdoc_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPRICEADJUSTMENTBASE: {
        if ("layout/item_erp_price_adjustment_base_0".equals(tag)) {
          return new ItemErpPriceAdjustmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_price_adjustment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPRICEADJUSTMENTGOODS: {
        if ("layout/item_erp_price_adjustment_goods_0".equals(tag)) {
          return new ItemErpPriceAdjustmentGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_price_adjustment_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPURCHASEORDERBASE: {
        if ("layout/item_erp_purchase_order_base_0".equals(tag)) {
          return new ItemErpPurchaseOrderBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_purchase_order_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPURCHASEORDERGOODS: {
        if ("layout/item_erp_purchase_order_goods_0".equals(tag)) {
          return new ItemErpPurchaseOrderGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_purchase_order_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPURCHASEPAYMENTGOODS: {
        if ("layout/item_erp_purchase_payment_goods_0".equals(tag)) {
          return new ItemErpPurchasePaymentGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_purchase_payment_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPURCHASEPAYMENTREQBASE: {
        if ("layout/item_erp_purchase_payment_req_base_0".equals(tag)) {
          return new ItemErpPurchasePaymentReqBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_purchase_payment_req_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPURCHASEREFUNDINVOICINGBASE: {
        if ("layout/item_erp_purchase_refund_invoicing_base_0".equals(tag)) {
          return new ItemErpPurchaseRefundInvoicingBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_purchase_refund_invoicing_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPPURCHASEREFUNDINVOICINGGOODS: {
        if ("layout/item_erp_purchase_refund_invoicing_goods_0".equals(tag)) {
          return new ItemErpPurchaseRefundInvoicingGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_purchase_refund_invoicing_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPUNIFIEDRETAILPRICECONTROLBASE: {
        if ("layout/item_erp_unified_retail_price_control_base_0".equals(tag)) {
          return new ItemErpUnifiedRetailPriceControlBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_unified_retail_price_control_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERPUNIFIEDRETAILPRICECONTROLGOODS: {
        if ("layout/item_erp_unified_retail_price_control_goods_0".equals(tag)) {
          return new ItemErpUnifiedRetailPriceControlGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_erp_unified_retail_price_control_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINANCEACCOUNT: {
        if ("layout/item_finance_account_0".equals(tag)) {
          return new ItemFinanceAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_finance_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFINANCEMINE: {
        if ("layout/item_finance_mine_0".equals(tag)) {
          return new ItemFinanceMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_finance_mine is invalid. Received: " + tag);
      }
      // Value 142, item_inventory. Its tag is a prefix of the tags for 143 to 146, but equals
      // requires the whole string, so those tags do not match here.
      case  LAYOUT_ITEMINVENTORY: {
        if ("layout/item_inventory_0".equals(tag)) {
          return new ItemInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORYANYGOODS: {
        if ("layout/item_inventory_any_goods_0".equals(tag)) {
          return new ItemInventoryAnyGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory_any_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORYEDIT: {
        if ("layout/item_inventory_edit_0".equals(tag)) {
          return new ItemInventoryEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORYGOODBATCH: {
        if ("layout/item_inventory_good_batch_0".equals(tag)) {
          return new ItemInventoryGoodBatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory_good_batch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVENTORYGOODS: {
        if ("layout/item_inventory_goods_0".equals(tag)) {
          return new ItemInventoryGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inventory_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDICINENEW: {
        if ("layout/item_medicine_new_0".equals(tag)) {
          return new ItemMedicineNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSTATISTICS: {
        if ("layout/item_member_statistics_0".equals(tag)) {
          return new ItemMemberStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNORETURNVISITHEADER: {
        if ("layout/item_no_return_visit_header_0".equals(tag)) {
          return new ItemNoReturnVisitHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_return_visit_header is invalid. Received: " + tag);
      }
      // Last case of block 2, value 150.
      case  LAYOUT_ITEMORDERBATCHGOODNEW: {
        if ("layout/item_order_batch_good_new_0".equals(tag)) {
          return new ItemOrderBatchGoodNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_batch_good_new is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 101 to 150.
    return null;
  }

  /**
   * Handles internal ids 151 to 200: the later item_ layouts, new_mine_fragment and most order_
   * layouts. Example: id 165 with "layout/item_order_dg_et_0" returns a new
   * ItemOrderDgEtBindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Fifty cases, values 151 to 200. Any other value leaves the switch and returns null.
    switch(internalId) {
      // First case of block 3, value 151.
      case  LAYOUT_ITEMORDERBATCHGOODS: {
        if ("layout/item_order_batch_goods_0".equals(tag)) {
          return new ItemOrderBatchGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_batch_goods is invalid. Received: " + tag);
      }
      // Value 152, item_order_batch_no. Its tag is a prefix of the tags for 153 and 154, but only
      // the exact string matches this case.
      case  LAYOUT_ITEMORDERBATCHNO: {
        if ("layout/item_order_batch_no_0".equals(tag)) {
          return new ItemOrderBatchNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_batch_no is invalid. Received: " + tag);
      }
      // Value 153. The tag "layout/item_order_batch_no_add_0" must arrive with this id. Arriving
      // with 152 instead, it would throw in the case above.
      case  LAYOUT_ITEMORDERBATCHNOADD: {
        if ("layout/item_order_batch_no_add_0".equals(tag)) {
          return new ItemOrderBatchNoAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_batch_no_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERBATCHNONEW: {
        if ("layout/item_order_batch_no_new_0".equals(tag)) {
          return new ItemOrderBatchNoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_batch_no_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERBATCHSHOW: {
        if ("layout/item_order_batch_show_0".equals(tag)) {
          return new ItemOrderBatchShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_batch_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILFOOTER: {
        if ("layout/item_order_detail_footer_0".equals(tag)) {
          return new ItemOrderDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILHEADER: {
        if ("layout/item_order_detail_header_0".equals(tag)) {
          return new ItemOrderDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILINFO: {
        if ("layout/item_order_detail_info_0".equals(tag)) {
          return new ItemOrderDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILINFOTITLE: {
        if ("layout/item_order_detail_info_title_0".equals(tag)) {
          return new ItemOrderDetailInfoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_info_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILMER: {
        if ("layout/item_order_detail_mer_0".equals(tag)) {
          return new ItemOrderDetailMerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_mer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILREFUNDMER: {
        if ("layout/item_order_detail_refund_mer_0".equals(tag)) {
          return new ItemOrderDetailRefundMerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_refund_mer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILREFUNDORDER: {
        if ("layout/item_order_detail_refund_order_0".equals(tag)) {
          return new ItemOrderDetailRefundOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_refund_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILREFUNDTITLE: {
        if ("layout/item_order_detail_refund_title_0".equals(tag)) {
          return new ItemOrderDetailRefundTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_refund_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDETAILTURNOVER: {
        if ("layout/item_order_detail_turnover_0".equals(tag)) {
          return new ItemOrderDetailTurnoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail_turnover is invalid. Received: " + tag);
      }
      // Value 165. The tag keeps the underscores that the constant name drops:
      // "layout/item_order_dg_et_0".
      case  LAYOUT_ITEMORDERDGET: {
        if ("layout/item_order_dg_et_0".equals(tag)) {
          return new ItemOrderDgEtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dg_et is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDGINFO: {
        if ("layout/item_order_dg_info_0".equals(tag)) {
          return new ItemOrderDgInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dg_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDGMER: {
        if ("layout/item_order_dg_mer_0".equals(tag)) {
          return new ItemOrderDgMerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dg_mer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDGSELECT: {
        if ("layout/item_order_dg_select_0".equals(tag)) {
          return new ItemOrderDgSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dg_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDGTITLE: {
        if ("layout/item_order_dg_title_0".equals(tag)) {
          return new ItemOrderDgTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_dg_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRINTDEVICE: {
        if ("layout/item_order_print_device_0".equals(tag)) {
          return new ItemOrderPrintDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_print_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEACCOUNT: {
        if ("layout/item_recharge_account_0".equals(tag)) {
          return new ItemRechargeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEPAY: {
        if ("layout/item_recharge_pay_0".equals(tag)) {
          return new ItemRechargePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEPRICE: {
        if ("layout/item_recharge_price_0".equals(tag)) {
          return new ItemRechargePriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGESHOP: {
        if ("layout/item_recharge_shop_0".equals(tag)) {
          return new ItemRechargeShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALONCOMMENTS: {
        if ("layout/item_salon_comments_0".equals(tag)) {
          return new ItemSalonCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_salon_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALONCONTENT: {
        if ("layout/item_salon_content_0".equals(tag)) {
          return new ItemSalonContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_salon_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALONMESSAGE: {
        if ("layout/item_salon_message_0".equals(tag)) {
          return new ItemSalonMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_salon_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALONPRAISE: {
        if ("layout/item_salon_praise_0".equals(tag)) {
          return new ItemSalonPraiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_salon_praise is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALONVIDEO: {
        if ("layout/item_salon_video_0".equals(tag)) {
          return new ItemSalonVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_salon_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITBTN: {
        if ("layout/item_visit_btn_0".equals(tag)) {
          return new ItemVisitBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITCUSTAMOUNT: {
        if ("layout/item_visit_cust_amount_0".equals(tag)) {
          return new ItemVisitCustAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_cust_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITCUSTINFO: {
        if ("layout/item_visit_cust_info_0".equals(tag)) {
          return new ItemVisitCustInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_cust_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITCUSTMEDICINE: {
        if ("layout/item_visit_cust_medicine_0".equals(tag)) {
          return new ItemVisitCustMedicineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_cust_medicine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITDETAILBOTTOM: {
        if ("layout/item_visit_detail_bottom_0".equals(tag)) {
          return new ItemVisitDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_detail_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITDETAILCUSTAMOUNT: {
        if ("layout/item_visit_detail_cust_amount_0".equals(tag)) {
          return new ItemVisitDetailCustAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_detail_cust_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITDETAILCUSTINFO: {
        if ("layout/item_visit_detail_cust_info_0".equals(tag)) {
          return new ItemVisitDetailCustInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_detail_cust_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITDETAILRECORD: {
        if ("layout/item_visit_detail_record_0".equals(tag)) {
          return new ItemVisitDetailRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_detail_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITDETAILRECORDEMPTY: {
        if ("layout/item_visit_detail_record_empty_0".equals(tag)) {
          return new ItemVisitDetailRecordEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_detail_record_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITDETAILRECORDTITLE: {
        if ("layout/item_visit_detail_record_title_0".equals(tag)) {
          return new ItemVisitDetailRecordTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_detail_record_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITINFO: {
        if ("layout/item_visit_info_0".equals(tag)) {
          return new ItemVisitInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITSALES: {
        if ("layout/item_visit_sales_0".equals(tag)) {
          return new ItemVisitSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_sales is invalid. Received: " + tag);
      }
      // Value 192. The tag uses new_mine_fragment in file-name order.
      case  LAYOUT_NEWMINEFRAGMENT: {
        if ("layout/new_mine_fragment_0".equals(tag)) {
          return new NewMineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_mine_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDIALOGTIPS: {
        if ("layout/order_dialog_tips_0".equals(tag)) {
          return new OrderDialogTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_dialog_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDISTRIBUTION: {
        if ("layout/order_distribution_0".equals(tag)) {
          return new OrderDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREXPRESSDELIVERY: {
        if ("layout/order_express_delivery_0".equals(tag)) {
          return new OrderExpressDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_express_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERNOTICEOFARRIVAL: {
        if ("layout/order_notice_of_arrival_0".equals(tag)) {
          return new OrderNoticeOfArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_notice_of_arrival is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPICKINGREMINDER: {
        if ("layout/order_picking_reminder_0".equals(tag)) {
          return new OrderPickingReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_picking_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERPICKUPCOMPLETE: {
        if ("layout/order_pickup_complete_0".equals(tag)) {
          return new OrderPickupCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_pickup_complete is invalid. Received: " + tag);
      }
      // Value 199. Both the tag and the exception message spell order_receiving_reminde as the
      // file is named.
      case  LAYOUT_ORDERRECEIVINGREMINDE: {
        if ("layout/order_receiving_reminde_0".equals(tag)) {
          return new OrderReceivingRemindeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_receiving_reminde is invalid. Received: " + tag);
      }
      // Last case of block 3, value 200.
      case  LAYOUT_ORDERSUCCESSFULPICKING: {
        if ("layout/order_successful_picking_0".equals(tag)) {
          return new OrderSuccessfulPickingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_successful_picking is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 151 to 200.
    return null;
  }

  /**
   * Handles internal ids 201 and 202, the only values from 201 to 250 in use. A new layout
   * numbered in that range would need its case added here, with its tag check.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Two cases only. Any other value returns null below.
    switch(internalId) {
      // Value 201, (201 - 1) / 50 = 4. The tag must be "layout/order_verify_pickup_code_0".
      case  LAYOUT_ORDERVERIFYPICKUPCODE: {
        if ("layout/order_verify_pickup_code_0".equals(tag)) {
          return new OrderVerifyPickupCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_verify_pickup_code is invalid. Received: " + tag);
      }
      // Value 202, the highest internal number and the last case of all five helpers.
      case  LAYOUT_POPUPSALONCOMMENT: {
        if ("layout/popup_salon_comment_0".equals(tag)) {
          return new PopupSalonCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_salon_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId other than 201 or 202.
    return null;
  }

  /**
   * Names of binding variables keyed by their numeric ids 0 to 16, read only by
   * convertBrIdToString. The nested class is initialised, and its table built, on the first call
   * to that method.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 equals the 17 puts below, keys 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Key 1 is put before key 0, which is harmless: SparseArray keeps keys sorted, so both are
      // found by get whatever order they arrive in.
      sKeys.put(1, "InventoryDetailBean");
      // Key 0 holds "_all", and convertBrIdToString(0) returns that string.
      sKeys.put(0, "_all");
      sKeys.put(2, "data");
      sKeys.put(3, "financeMine");
      sKeys.put(4, "inventoryAnyBean");
      sKeys.put(5, "inventoryAnyType");
      sKeys.put(6, "inventoryType");
      sKeys.put(7, "isEnabled");
      sKeys.put(8, "loadFinish");
      // The name mShowOriginalStock is stored exactly as written, prefix included. Lookups return
      // this text verbatim.
      sKeys.put(9, "mShowOriginalStock");
      sKeys.put(10, "order");
      sKeys.put(11, "pageSource");
      sKeys.put(12, "source");
      sKeys.put(13, "status");
      sKeys.put(14, "uiBindHelp");
      // Key 15 holds "viewModel" with a capital M.
      sKeys.put(15, "viewModel");
      // Key 16 holds "viewmodel" in lower case. It is a separate entry from key 15, so the two ids
      // return different strings.
      sKeys.put(16, "viewmodel");
    }
  }

  /**
   * Tag strings mapped to R.layout ids, read only by getLayoutId. The nested class is initialised,
   * and its 202 entries built, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 202 gives HashMap a table of 256 buckets with a resize threshold of
     * 192. The 202 puts therefore cause one resize during this block, and lookups are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(202);

    static {
      // Keys use the same layout/<name>_0 strings that the helpers compare against.
      // getLayoutId("layout/activity_any_inventory_0") returns the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1.
      sKeys.put("layout/activity_any_inventory_0", com.garneno.mdt.R.layout.activity_any_inventory);
      sKeys.put("layout/activity_audit_0", com.garneno.mdt.R.layout.activity_audit);
      sKeys.put("layout/activity_basic_info_0", com.garneno.mdt.R.layout.activity_basic_info);
      sKeys.put("layout/activity_change_password_0", com.garneno.mdt.R.layout.activity_change_password);
      sKeys.put("layout/activity_complete_merchant_info_0", com.garneno.mdt.R.layout.activity_complete_merchant_info);
      sKeys.put("layout/activity_data_analysis_0", com.garneno.mdt.R.layout.activity_data_analysis);
      sKeys.put("layout/activity_data_analysis_no_open_0", com.garneno.mdt.R.layout.activity_data_analysis_no_open);
      sKeys.put("layout/activity_employee_visit_0", com.garneno.mdt.R.layout.activity_employee_visit);
      sKeys.put("layout/activity_erp_account_bind_info_0", com.garneno.mdt.R.layout.activity_erp_account_bind_info);
      sKeys.put("layout/activity_erp_account_bind_list_0", com.garneno.mdt.R.layout.activity_erp_account_bind_list);
      sKeys.put("layout/activity_erp_approval_0", com.garneno.mdt.R.layout.activity_erp_approval);
      sKeys.put("layout/activity_erp_approval_details_0", com.garneno.mdt.R.layout.activity_erp_approval_details);
      sKeys.put("layout/activity_erp_approval_details_items_0", com.garneno.mdt.R.layout.activity_erp_approval_details_items);
      sKeys.put("layout/activity_finance_merchant_list_0", com.garneno.mdt.R.layout.activity_finance_merchant_list);
      sKeys.put("layout/activity_finance_mine_0", com.garneno.mdt.R.layout.activity_finance_mine);
      sKeys.put("layout/activity_finance_recharge_0", com.garneno.mdt.R.layout.activity_finance_recharge);
      sKeys.put("layout/activity_finance_recharge_account_0", com.garneno.mdt.R.layout.activity_finance_recharge_account);
      sKeys.put("layout/activity_finance_recharge_result_0", com.garneno.mdt.R.layout.activity_finance_recharge_result);
      sKeys.put("layout/activity_finance_tab_0", com.garneno.mdt.R.layout.activity_finance_tab);
      sKeys.put("layout/activity_inventory_any_search_0", com.garneno.mdt.R.layout.activity_inventory_any_search);
      sKeys.put("layout/activity_inventory_camera_0", com.garneno.mdt.R.layout.activity_inventory_camera);
      sKeys.put("layout/activity_inventory_detail_0", com.garneno.mdt.R.layout.activity_inventory_detail);
      sKeys.put("layout/activity_inventory_detail_info_0", com.garneno.mdt.R.layout.activity_inventory_detail_info);
      sKeys.put("layout/activity_inventory_detail_new_0", com.garneno.mdt.R.layout.activity_inventory_detail_new);
      sKeys.put("layout/activity_inventory_edit_list_0", com.garneno.mdt.R.layout.activity_inventory_edit_list);
      sKeys.put("layout/activity_inventory_good_0", com.garneno.mdt.R.layout.activity_inventory_good);
      sKeys.put("layout/activity_inventory_list_0", com.garneno.mdt.R.layout.activity_inventory_list);
      sKeys.put("layout/activity_inventory_search_0", com.garneno.mdt.R.layout.activity_inventory_search);
      sKeys.put("layout/activity_invoice_0", com.garneno.mdt.R.layout.activity_invoice);
      sKeys.put("layout/activity_loan_record_0", com.garneno.mdt.R.layout.activity_loan_record);
      sKeys.put("layout/activity_main_new_0", com.garneno.mdt.R.layout.activity_main_new);
      sKeys.put("layout/activity_member_detail_0", com.garneno.mdt.R.layout.activity_member_detail);
      sKeys.put("layout/activity_member_list_0", com.garneno.mdt.R.layout.activity_member_list);
      sKeys.put("layout/activity_member_manager_0", com.garneno.mdt.R.layout.activity_member_manager);
      sKeys.put("layout/activity_member_return_visit_by_manager_0", com.garneno.mdt.R.layout.activity_member_return_visit_by_manager);
      sKeys.put("layout/activity_merchandise_camera_0", com.garneno.mdt.R.layout.activity_merchandise_camera);
      sKeys.put("layout/activity_merchandise_detail_0", com.garneno.mdt.R.layout.activity_merchandise_detail);
      sKeys.put("layout/activity_merchant_choose_product_0", com.garneno.mdt.R.layout.activity_merchant_choose_product);
      sKeys.put("layout/activity_merchant_choose_type_0", com.garneno.mdt.R.layout.activity_merchant_choose_type);
      sKeys.put("layout/activity_merchant_info_0", com.garneno.mdt.R.layout.activity_merchant_info);
      sKeys.put("layout/activity_merchant_legal_person_0", com.garneno.mdt.R.layout.activity_merchant_legal_person);
      sKeys.put("layout/activity_merchant_license_0", com.garneno.mdt.R.layout.activity_merchant_license);
      sKeys.put("layout/activity_merchant_license_upload_0", com.garneno.mdt.R.layout.activity_merchant_license_upload);
      sKeys.put("layout/activity_merchant_prepare_0", com.garneno.mdt.R.layout.activity_merchant_prepare);
      sKeys.put("layout/activity_merchant_register_0", com.garneno.mdt.R.layout.activity_merchant_register);
      sKeys.put("layout/activity_merchant_register_detail_0", com.garneno.mdt.R.layout.activity_merchant_register_detail);
      sKeys.put("layout/activity_operation_tab_0", com.garneno.mdt.R.layout.activity_operation_tab);
      // The key "layout/activity_order_0" is distinct from the keys of activity_order_after_sale
      // and its detail layout. HashMap matches whole strings, so the shared prefix does not
      // matter.
      sKeys.put("layout/activity_order_0", com.garneno.mdt.R.layout.activity_order);
      sKeys.put("layout/activity_order_after_sale_0", com.garneno.mdt.R.layout.activity_order_after_sale);
      sKeys.put("layout/activity_order_after_sale_detail_0", com.garneno.mdt.R.layout.activity_order_after_sale_detail);
      sKeys.put("layout/activity_order_batch_0", com.garneno.mdt.R.layout.activity_order_batch);
      sKeys.put("layout/activity_order_batch_print_0", com.garneno.mdt.R.layout.activity_order_batch_print);
      sKeys.put("layout/activity_order_cancel_0", com.garneno.mdt.R.layout.activity_order_cancel);
      sKeys.put("layout/activity_order_deliver_goods_0", com.garneno.mdt.R.layout.activity_order_deliver_goods);
      sKeys.put("layout/activity_order_detail_0", com.garneno.mdt.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_dialog_0", com.garneno.mdt.R.layout.activity_order_dialog);
      sKeys.put("layout/activity_order_main_0", com.garneno.mdt.R.layout.activity_order_main);
      sKeys.put("layout/activity_order_printer_0", com.garneno.mdt.R.layout.activity_order_printer);
      sKeys.put("layout/activity_order_search_0", com.garneno.mdt.R.layout.activity_order_search);
      sKeys.put("layout/activity_order_search_new_0", com.garneno.mdt.R.layout.activity_order_search_new);
      sKeys.put("layout/activity_order_search_result_0", com.garneno.mdt.R.layout.activity_order_search_result);
      sKeys.put("layout/activity_payback_intro_0", com.garneno.mdt.R.layout.activity_payback_intro);
      sKeys.put("layout/activity_publish_salon_0", com.garneno.mdt.R.layout.activity_publish_salon);
      sKeys.put("layout/activity_recharge_agreement_0", com.garneno.mdt.R.layout.activity_recharge_agreement);
      sKeys.put("layout/activity_register_sucess_0", com.garneno.mdt.R.layout.activity_register_sucess);
      sKeys.put("layout/activity_reviewers_setting_0", com.garneno.mdt.R.layout.activity_reviewers_setting);
      sKeys.put("layout/activity_salon_detail_0", com.garneno.mdt.R.layout.activity_salon_detail);
      sKeys.put("layout/activity_salon_main_0", com.garneno.mdt.R.layout.activity_salon_main);
      sKeys.put("layout/activity_salon_mine_0", com.garneno.mdt.R.layout.activity_salon_mine);
      sKeys.put("layout/activity_salon_search_0", com.garneno.mdt.R.layout.activity_salon_search);
      sKeys.put("layout/activity_search_line_merchandise_0", com.garneno.mdt.R.layout.activity_search_line_merchandise);
      sKeys.put("layout/activity_search_shop_0", com.garneno.mdt.R.layout.activity_search_shop);
      sKeys.put("layout/activity_search_shop_merchandise_0", com.garneno.mdt.R.layout.activity_search_shop_merchandise);
      sKeys.put("layout/activity_statistics_return_visit_0", com.garneno.mdt.R.layout.activity_statistics_return_visit);
      sKeys.put("layout/activity_version_info_0", com.garneno.mdt.R.layout.activity_version_info);
      sKeys.put("layout/activity_visit_detail_0", com.garneno.mdt.R.layout.activity_visit_detail);
      sKeys.put("layout/dialog_input_0", com.garneno.mdt.R.layout.dialog_input);
      sKeys.put("layout/empty_member_statistics_0", com.garneno.mdt.R.layout.empty_member_statistics);
      sKeys.put("layout/finance_empty_0", com.garneno.mdt.R.layout.finance_empty);
      // The key carries both the name's _10 and the _0 suffix. A tag lacking the suffix finds
      // nothing and getLayoutId returns 0.
      sKeys.put("layout/footer_bottom_10_0", com.garneno.mdt.R.layout.footer_bottom_10);
      sKeys.put("layout/footer_order_after_sale_detail_0", com.garneno.mdt.R.layout.footer_order_after_sale_detail);
      sKeys.put("layout/footer_order_detail_0", com.garneno.mdt.R.layout.footer_order_detail);
      sKeys.put("layout/fragment_dashboard_0", com.garneno.mdt.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_data_analysis_0", com.garneno.mdt.R.layout.fragment_data_analysis);
      sKeys.put("layout/fragment_employee_visit_member_0", com.garneno.mdt.R.layout.fragment_employee_visit_member);
      sKeys.put("layout/fragment_erp_approval_list_0", com.garneno.mdt.R.layout.fragment_erp_approval_list);
      sKeys.put("layout/fragment_finance_home_0", com.garneno.mdt.R.layout.fragment_finance_home);
      sKeys.put("layout/fragment_finance_main_0", com.garneno.mdt.R.layout.fragment_finance_main);
      sKeys.put("layout/fragment_finance_mine_0", com.garneno.mdt.R.layout.fragment_finance_mine);
      sKeys.put("layout/fragment_inventory_detail_0", com.garneno.mdt.R.layout.fragment_inventory_detail);
      sKeys.put("layout/fragment_main_order_0", com.garneno.mdt.R.layout.fragment_main_order);
      sKeys.put("layout/fragment_member_statistics_list_0", com.garneno.mdt.R.layout.fragment_member_statistics_list);
      sKeys.put("layout/fragment_merchandise_manager_line_0", com.garneno.mdt.R.layout.fragment_merchandise_manager_line);
      sKeys.put("layout/fragment_merchandise_manager_shop_0", com.garneno.mdt.R.layout.fragment_merchandise_manager_shop);
      sKeys.put("layout/fragment_no_return_visit_list_0", com.garneno.mdt.R.layout.fragment_no_return_visit_list);
      sKeys.put("layout/fragment_operation_dashboard_0", com.garneno.mdt.R.layout.fragment_operation_dashboard);
      sKeys.put("layout/fragment_order_filter_0", com.garneno.mdt.R.layout.fragment_order_filter);
      sKeys.put("layout/fragment_order_list_0", com.garneno.mdt.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_salon_0", com.garneno.mdt.R.layout.fragment_salon);
      sKeys.put("layout/fragment_salon_detail_comments_0", com.garneno.mdt.R.layout.fragment_salon_detail_comments);
      sKeys.put("layout/fragment_salon_detail_praise_0", com.garneno.mdt.R.layout.fragment_salon_detail_praise);
      sKeys.put("layout/fragment_salon_main_0", com.garneno.mdt.R.layout.fragment_salon_main);
      sKeys.put("layout/fragment_salon_mine_message_0", com.garneno.mdt.R.layout.fragment_salon_mine_message);
      sKeys.put("layout/fragment_visit_record_0", com.garneno.mdt.R.layout.fragment_visit_record);
      sKeys.put("layout/header_inventory_any_0", com.garneno.mdt.R.layout.header_inventory_any);
      sKeys.put("layout/header_inventory_goods_0", com.garneno.mdt.R.layout.header_inventory_goods);
      sKeys.put("layout/header_member_statistics_0", com.garneno.mdt.R.layout.header_member_statistics);
      sKeys.put("layout/header_order_after_sale_detail_0", com.garneno.mdt.R.layout.header_order_after_sale_detail);
      sKeys.put("layout/header_order_detail_0", com.garneno.mdt.R.layout.header_order_detail);
      sKeys.put("layout/item_any_inventory_0", com.garneno.mdt.R.layout.item_any_inventory);
      sKeys.put("layout/item_approval_additional_0", com.garneno.mdt.R.layout.item_approval_additional);
      sKeys.put("layout/item_approval_base_info_0", com.garneno.mdt.R.layout.item_approval_base_info);
      sKeys.put("layout/item_approval_node_0", com.garneno.mdt.R.layout.item_approval_node);
      sKeys.put("layout/item_approval_process_0", com.garneno.mdt.R.layout.item_approval_process);
      // The key for item_approver0 is "layout/item_approver0_0". The entry on the next line
      // differs only in the first digit.
      sKeys.put("layout/item_approver0_0", com.garneno.mdt.R.layout.item_approver0);
      sKeys.put("layout/item_approver1_0", com.garneno.mdt.R.layout.item_approver1);
      sKeys.put("layout/item_data_analysis_data_0", com.garneno.mdt.R.layout.item_data_analysis_data);
      sKeys.put("layout/item_detail_info_inventory_0", com.garneno.mdt.R.layout.item_detail_info_inventory);
      sKeys.put("layout/item_erp_approval_purchase_base_0", com.garneno.mdt.R.layout.item_erp_approval_purchase_base);
      sKeys.put("layout/item_erp_approval_purchase_goods_0", com.garneno.mdt.R.layout.item_erp_approval_purchase_goods);
      sKeys.put("layout/item_erp_branch_price_adjustment_base_0", com.garneno.mdt.R.layout.item_erp_branch_price_adjustment_base);
      sKeys.put("layout/item_erp_branch_price_adjustment_goods_0", com.garneno.mdt.R.layout.item_erp_branch_price_adjustment_goods);
      sKeys.put("layout/item_erp_commodity_gl_invoicing_base_0", com.garneno.mdt.R.layout.item_erp_commodity_gl_invoicing_base);
      sKeys.put("layout/item_erp_commodity_gl_invoicing_goods_0", com.garneno.mdt.R.layout.item_erp_commodity_gl_invoicing_goods);
      sKeys.put("layout/item_erp_distribution_outbound_invoicing_base_0", com.garneno.mdt.R.layout.item_erp_distribution_outbound_invoicing_base);
      sKeys.put("layout/item_erp_distribution_outbound_invoicing_goods_0", com.garneno.mdt.R.layout.item_erp_distribution_outbound_invoicing_goods);
      sKeys.put("layout/item_erp_first_business_goods_base_0", com.garneno.mdt.R.layout.item_erp_first_business_goods_base);
      sKeys.put("layout/item_erp_first_business_orgdoc_base_0", com.garneno.mdt.R.layout.item_erp_first_business_orgdoc_base);
      sKeys.put("layout/item_erp_first_business_orgdoc_documents_0", com.garneno.mdt.R.layout.item_erp_first_business_orgdoc_documents);
      sKeys.put("layout/item_erp_price_adjustment_base_0", com.garneno.mdt.R.layout.item_erp_price_adjustment_base);
      sKeys.put("layout/item_erp_price_adjustment_goods_0", com.garneno.mdt.R.layout.item_erp_price_adjustment_goods);
      sKeys.put("layout/item_erp_purchase_order_base_0", com.garneno.mdt.R.layout.item_erp_purchase_order_base);
      sKeys.put("layout/item_erp_purchase_order_goods_0", com.garneno.mdt.R.layout.item_erp_purchase_order_goods);
      sKeys.put("layout/item_erp_purchase_payment_goods_0", com.garneno.mdt.R.layout.item_erp_purchase_payment_goods);
      sKeys.put("layout/item_erp_purchase_payment_req_base_0", com.garneno.mdt.R.layout.item_erp_purchase_payment_req_base);
      sKeys.put("layout/item_erp_purchase_refund_invoicing_base_0", com.garneno.mdt.R.layout.item_erp_purchase_refund_invoicing_base);
      sKeys.put("layout/item_erp_purchase_refund_invoicing_goods_0", com.garneno.mdt.R.layout.item_erp_purchase_refund_invoicing_goods);
      sKeys.put("layout/item_erp_unified_retail_price_control_base_0", com.garneno.mdt.R.layout.item_erp_unified_retail_price_control_base);
      sKeys.put("layout/item_erp_unified_retail_price_control_goods_0", com.garneno.mdt.R.layout.item_erp_unified_retail_price_control_goods);
      sKeys.put("layout/item_finance_account_0", com.garneno.mdt.R.layout.item_finance_account);
      sKeys.put("layout/item_finance_mine_0", com.garneno.mdt.R.layout.item_finance_mine);
      sKeys.put("layout/item_inventory_0", com.garneno.mdt.R.layout.item_inventory);
      sKeys.put("layout/item_inventory_any_goods_0", com.garneno.mdt.R.layout.item_inventory_any_goods);
      sKeys.put("layout/item_inventory_edit_0", com.garneno.mdt.R.layout.item_inventory_edit);
      sKeys.put("layout/item_inventory_good_batch_0", com.garneno.mdt.R.layout.item_inventory_good_batch);
      sKeys.put("layout/item_inventory_goods_0", com.garneno.mdt.R.layout.item_inventory_goods);
      sKeys.put("layout/item_medicine_new_0", com.garneno.mdt.R.layout.item_medicine_new);
      sKeys.put("layout/item_member_statistics_0", com.garneno.mdt.R.layout.item_member_statistics);
      sKeys.put("layout/item_no_return_visit_header_0", com.garneno.mdt.R.layout.item_no_return_visit_header);
      sKeys.put("layout/item_order_batch_good_new_0", com.garneno.mdt.R.layout.item_order_batch_good_new);
      sKeys.put("layout/item_order_batch_goods_0", com.garneno.mdt.R.layout.item_order_batch_goods);
      sKeys.put("layout/item_order_batch_no_0", com.garneno.mdt.R.layout.item_order_batch_no);
      sKeys.put("layout/item_order_batch_no_add_0", com.garneno.mdt.R.layout.item_order_batch_no_add);
      sKeys.put("layout/item_order_batch_no_new_0", com.garneno.mdt.R.layout.item_order_batch_no_new);
      sKeys.put("layout/item_order_batch_show_0", com.garneno.mdt.R.layout.item_order_batch_show);
      sKeys.put("layout/item_order_detail_footer_0", com.garneno.mdt.R.layout.item_order_detail_footer);
      sKeys.put("layout/item_order_detail_header_0", com.garneno.mdt.R.layout.item_order_detail_header);
      sKeys.put("layout/item_order_detail_info_0", com.garneno.mdt.R.layout.item_order_detail_info);
      sKeys.put("layout/item_order_detail_info_title_0", com.garneno.mdt.R.layout.item_order_detail_info_title);
      sKeys.put("layout/item_order_detail_mer_0", com.garneno.mdt.R.layout.item_order_detail_mer);
      sKeys.put("layout/item_order_detail_refund_mer_0", com.garneno.mdt.R.layout.item_order_detail_refund_mer);
      sKeys.put("layout/item_order_detail_refund_order_0", com.garneno.mdt.R.layout.item_order_detail_refund_order);
      sKeys.put("layout/item_order_detail_refund_title_0", com.garneno.mdt.R.layout.item_order_detail_refund_title);
      sKeys.put("layout/item_order_detail_turnover_0", com.garneno.mdt.R.layout.item_order_detail_turnover);
      // The key keeps the underscores of item_order_dg_et, which the LAYOUT_ constant name drops.
      sKeys.put("layout/item_order_dg_et_0", com.garneno.mdt.R.layout.item_order_dg_et);
      sKeys.put("layout/item_order_dg_info_0", com.garneno.mdt.R.layout.item_order_dg_info);
      sKeys.put("layout/item_order_dg_mer_0", com.garneno.mdt.R.layout.item_order_dg_mer);
      sKeys.put("layout/item_order_dg_select_0", com.garneno.mdt.R.layout.item_order_dg_select);
      sKeys.put("layout/item_order_dg_title_0", com.garneno.mdt.R.layout.item_order_dg_title);
      sKeys.put("layout/item_order_print_device_0", com.garneno.mdt.R.layout.item_order_print_device);
      sKeys.put("layout/item_recharge_account_0", com.garneno.mdt.R.layout.item_recharge_account);
      sKeys.put("layout/item_recharge_pay_0", com.garneno.mdt.R.layout.item_recharge_pay);
      sKeys.put("layout/item_recharge_price_0", com.garneno.mdt.R.layout.item_recharge_price);
      sKeys.put("layout/item_recharge_shop_0", com.garneno.mdt.R.layout.item_recharge_shop);
      sKeys.put("layout/item_salon_comments_0", com.garneno.mdt.R.layout.item_salon_comments);
      sKeys.put("layout/item_salon_content_0", com.garneno.mdt.R.layout.item_salon_content);
      sKeys.put("layout/item_salon_message_0", com.garneno.mdt.R.layout.item_salon_message);
      sKeys.put("layout/item_salon_praise_0", com.garneno.mdt.R.layout.item_salon_praise);
      sKeys.put("layout/item_salon_video_0", com.garneno.mdt.R.layout.item_salon_video);
      sKeys.put("layout/item_visit_btn_0", com.garneno.mdt.R.layout.item_visit_btn);
      sKeys.put("layout/item_visit_cust_amount_0", com.garneno.mdt.R.layout.item_visit_cust_amount);
      sKeys.put("layout/item_visit_cust_info_0", com.garneno.mdt.R.layout.item_visit_cust_info);
      sKeys.put("layout/item_visit_cust_medicine_0", com.garneno.mdt.R.layout.item_visit_cust_medicine);
      sKeys.put("layout/item_visit_detail_bottom_0", com.garneno.mdt.R.layout.item_visit_detail_bottom);
      sKeys.put("layout/item_visit_detail_cust_amount_0", com.garneno.mdt.R.layout.item_visit_detail_cust_amount);
      sKeys.put("layout/item_visit_detail_cust_info_0", com.garneno.mdt.R.layout.item_visit_detail_cust_info);
      sKeys.put("layout/item_visit_detail_record_0", com.garneno.mdt.R.layout.item_visit_detail_record);
      sKeys.put("layout/item_visit_detail_record_empty_0", com.garneno.mdt.R.layout.item_visit_detail_record_empty);
      sKeys.put("layout/item_visit_detail_record_title_0", com.garneno.mdt.R.layout.item_visit_detail_record_title);
      sKeys.put("layout/item_visit_info_0", com.garneno.mdt.R.layout.item_visit_info);
      sKeys.put("layout/item_visit_sales_0", com.garneno.mdt.R.layout.item_visit_sales);
      sKeys.put("layout/new_mine_fragment_0", com.garneno.mdt.R.layout.new_mine_fragment);
      sKeys.put("layout/order_dialog_tips_0", com.garneno.mdt.R.layout.order_dialog_tips);
      sKeys.put("layout/order_distribution_0", com.garneno.mdt.R.layout.order_distribution);
      sKeys.put("layout/order_express_delivery_0", com.garneno.mdt.R.layout.order_express_delivery);
      sKeys.put("layout/order_notice_of_arrival_0", com.garneno.mdt.R.layout.order_notice_of_arrival);
      sKeys.put("layout/order_picking_reminder_0", com.garneno.mdt.R.layout.order_picking_reminder);
      sKeys.put("layout/order_pickup_complete_0", com.garneno.mdt.R.layout.order_pickup_complete);
      // The key spells order_receiving_reminde exactly as the file and the helper's tag check do.
      sKeys.put("layout/order_receiving_reminde_0", com.garneno.mdt.R.layout.order_receiving_reminde);
      sKeys.put("layout/order_successful_picking_0", com.garneno.mdt.R.layout.order_successful_picking);
      sKeys.put("layout/order_verify_pickup_code_0", com.garneno.mdt.R.layout.order_verify_pickup_code);
      // The 202nd entry, one per internal number. This table, INTERNAL_LAYOUT_ID_LOOKUP and the
      // five helpers cover the same 202 layouts.
      sKeys.put("layout/popup_salon_comment_0", com.garneno.mdt.R.layout.popup_salon_comment);
    }
  }
}
