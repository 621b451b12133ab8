/*
 * Robolectric cases for the store's telemedicine screens. Each case logs in as a store clerk, the
 * store's owner or the module's own pharmacy login, opens an entry from the mine tab, and acts
 * through clicks, typed text, picker confirmations and simulated results. It then polls with
 * AppDriver.waitUntil until the screen or a backend row shows the expected change. Many cases
 * first edit a row returned by stored and then check the row again after the app has written to
 * it. The private helpers at the end find rows, pager pages, popups and loaded pictures, and they
 * wrap the multi-step navigation that several cases share. Two cases restore what they change in
 * finally blocks.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.employee.mine.InquiryService;
import com.garneno.mdt.employee.mine.InquiryServiceEnum;
import com.garneno.mdt.employee.mine.NewMineFragment;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog;
import com.syvolio.telemedicine.ui.dialog.RxInvalidateDialog;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.syvolio.telemedicine.ui.user.record.InquiryRecordFiltersActivity2;
import com.syvolio.telemedicine.ui.user.record.InquiryRecordListFragment;
import com.syvolio.telemedicine.ui.user.record.RxRecordFiltersActivity;
import com.syvolio.telemedicine.ui.user.record.RxRecordListFragment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The telemedicine screens of the store's mine tab, the password reset and the session expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TelemedicineMineTest {

    /**
     * Shows today's inquiry records for the clerk's login, with the state tabs counting them and
     * each tab showing its label.
     */
    @Test
    public void inquiryRecordsListTodaysInquiriesByState() {
        // openFromMine logs in with the clerk account "store" and taps the WZJL tile of the mine
        // tab; the screen it returns must be the inquiry records filter screen.
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        assertTrue(records instanceof InquiryRecordFiltersActivity2);
        // The list belongs to the pager's current page; visibleList waits until that page's
        // fragment has a view.
        RecyclerView list = visibleList(records);
        // An adapter and at least three laid-out rows mean the day's records have arrived before
        // any text is read.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getChildCount() >= 3);
        String texts = String.join("|", AppDriver.texts(records));
        // The tabs put two spaces between a label and its count: 4 in all, split as 3 finished and
        // 1 cancelled, so the counts add up.
        assertTrue(texts, texts.contains("全部  4") && texts.contains("完成问诊  3") && texts.contains("取消问诊  1"));
        // Two of today's patients are listed; a patient whose inquiry is not from today is absent.
        assertTrue(texts, texts.contains("张建国") && texts.contains("赵小燕") && !texts.contains("孙立伟"));
        assertTrue(!blankStateTab(records));
    }

    /**
     * Shows the archived inquiries of a chosen year, reached from the more menu.
     */
    @Test
    public void archivedRecordsListTheChosenYearsInquiries() {
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        // moreMenu returns the popup's content only once it is attached and its history row is
        // shown.
        View content = moreMenu(records);
        // A clerk's login (the shop's) is not offered the pharmacy's 药品实名.
        assertTrue(AppDriver.texts(content).toString(), !AppDriver.texts(content).contains("药品实名"));
        // row climbs from the text view to the list item, so the click lands on the item that
        // holds the tap handler.
        AppDriver.click(row(content, "历史记录"));
        // follow gives the screen that the click started from the records screen.
        Activity archived = AppDriver.follow(records);
        showsText(archived, "郑海涛");
        assertTrue(!blankStateTab(archived));
        // The archive holds 2024's inquiries and none of the patients listed for today.
        assertTrue(joined(archived), joined(archived).contains("2024") && !joined(archived).contains("钱国华") && !joined(archived).contains("张建国"));
    }

    /** A prescription-state tab (a RadioButton) shown without its word, a blank circle. */
    private static boolean blankStateTab(Activity records) {
        // AppDriver.text("") matches views whose text is empty; only a shown RadioButton counts,
        // so hidden or non-radio empty views are ignored.
        return AppDriver.find(records.getWindow().getDecorView(), AppDriver.text("").and(v -> v instanceof android.widget.RadioButton && v.isShown())) != null;
    }

    /**
     * Opens the first record's detail and applies for a review at the second organisation on
     * offer.
     */
    @Test
    public void inquiryDetailAppliesForReviewAtTheChosenOrganization() {
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        RecyclerView list = visibleList(records);
        AppDriver.waitUntil(() -> list.getChildCount() >= 3);
        AppDriver.click(list.getChildAt(0));
        Activity detail = AppDriver.follow(records);
        // A record that has not yet been sent for review first shows 未申请.
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("未申请"));
        assertTrue(String.join("|", AppDriver.texts(detail)).contains("张建国"));
        // The hospital's seal and the physician's signature show whole; no pharmacist has stamped it before its review.
        AppDriver.waitUntil(() -> showsWhole(detail, R.id.iv_organ) && showsWhole(detail, R.id.v_rx_physician_signature));
        // picture returns null when the slot holds no loaded bitmap, so the pharmacist's slot is
        // empty.
        assertTrue(picture(detail.findViewById(R.id.v_rx_pharmacist_signature)) == null);

        AppDriver.click(detail.findViewById(R.id.v_btn_apply_audit));
        // The apply button opens a bottom list popup; waitPopup searches the detail's window for
        // it.
        BottomListPopupView organs = waitPopup(detail, BottomListPopupView.class);
        RecyclerView rows = organs.findViewById(R.id.recyclerView);
        // Exactly two organisations are offered.
        AppDriver.waitUntil(() -> rows.getChildCount() == 2);
        assertTrue(AppDriver.texts(rows).contains("浙江众康药事服务中心"));
        // Choosing the second row files the application.
        AppDriver.click(rows.getChildAt(1));
        // The backend row 90001 moves to status 2 and records organId 802 for the organisation
        // chosen.
        AppDriver.waitUntil(() -> stored("tmInquiryRecords", "interviewId", "90001").get("status").getAsInt() == 2);
        assertEquals(802, stored("tmInquiryRecords", "interviewId", "90001").get("organId").getAsInt());
        // After the change is stored, the detail refreshes to 未审核.
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("未审核"));
    }

    /**
     * The fourth record has no clerk's signature; two staff signings complete it.
     */
    @Test
    public void unsignedPrescriptionOpensTheStaffSignatureChoice() {
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        RecyclerView list = visibleList(records);
        // The fourth row is at index 3, so at least four rows must be laid out before it is
        // tapped.
        AppDriver.waitUntil(() -> list.getChildCount() >= 4);
        AppDriver.click(list.getChildAt(3));
        Activity detail = AppDriver.follow(records);
        showsText(detail, "店员未签名");
        // The first signing opens the staff choice screen, which lists the store's staff.
        AppDriver.click(detail.findViewById(R.id.v_btn_staff_sign));
        Activity staffs = AppDriver.follow(detail);
        showsText(staffs, "李店长");
        AppDriver.click(staffs.findViewById(R.id.v_btn_submit));
        // Submitting the choice closes the staff screen; the deployment signature is stored as the
        // chosen clerk's picture path.
        AppDriver.waitUntil(() -> staffs.isFinishing());
        assertEquals("sign/approve_5101.png", stored("tmInquiryRecords", "interviewId", "90006").get("employeeDeploy").getAsString());
        // The detail shows the deployment's signature and asks for the approval's, which completes the prescription.
        AppDriver.waitUntil(() -> showsWhole(detail, R.id.v_rx_deploy_signature) && detail.findViewById(R.id.v_btn_staff_sign).isShown());
        // The same button is pressed again, now to ask for the approval signature.
        AppDriver.click(detail.findViewById(R.id.v_btn_staff_sign));
        Activity approve = AppDriver.follow(detail);
        showsText(approve, "李店长");
        AppDriver.click(approve.findViewById(R.id.v_btn_submit));
        // The second signing moves the prescription to 已完成, and both signatures then load whole.
        showsText(detail, "已完成");
        AppDriver.waitUntil(() -> showsWhole(detail, R.id.v_rx_approve_signature) && showsWhole(detail, R.id.v_rx_deploy_signature));
    }

    /**
     * Opens the detail of a prescription that was changed, then switches to its earlier snapshot.
     */
    @Test
    public void aChangedPrescriptionsEarlierSnapshotIsShownInTheDetail() {
        // detailOf(1, …) taps the second row once that row shows the named patient.
        Activity detail = detailOf(1, "王秀英");
        AppDriver.waitUntil(() -> detail.findViewById(R.id.v_change_rx).isShown());
        // The reviewed prescription, changed by a second physician, shows each signature and the seal whole.
        for (int slot : new int[]{R.id.iv_organ, R.id.v_rx_physician_signature, R.id.v_rx_physician_signature2,
                R.id.v_rx_pharmacist_signature, R.id.v_rx_deploy_signature, R.id.v_rx_approve_signature}) {
            AppDriver.waitUntil(() -> showsWhole(detail, slot));
        }
        // The joined texts prove the order of labels and names: the physician's label comes before
        // the name, and the pharmacist's name comes before the dispensing labels.
        assertTrue(joined(detail), joined(detail).contains("医师签名|陈明远") && joined(detail).contains("|刘慧|审方药师|调配|核发"));
        AppDriver.click(detail.findViewById(R.id.v_change_rx));
        com.syvolio.telemedicine.ui.dialog.SelectSnapshotDialog snapshots = waitPopup(detail, com.syvolio.telemedicine.ui.dialog.SelectSnapshotDialog.class);
        ((com.contrarywind.view.WheelView) snapshots.findViewById(R.id.v_picker)).setCurrentItem(1);
        AppDriver.click(snapshots.findViewById(R.id.v_confirm));
        showsText(detail, "头孢克肟分散片");
        // The current version's drug must be gone once the earlier snapshot is shown.
        assertTrue(joined(detail), !joined(detail).contains("阿莫西林胶囊"));
    }

    /** The pharmacy's own login (the module's program) exports today's finished inquiries' drugs with 药品实名. */
    @Test
    public void realNameExportSavesTheDaysDrugsAsAWorkbook() {
        // pharmacyMain logs in through the module's own login; only this login offers 药品实名 in the
        // more menu.
        FragmentActivity main = pharmacyMain();
        AppDriver.click(AppDriver.tile(main, "我的"));
        AppDriver.click(TelemedicineTest.userTab(main).findViewById(R.id.v_record_inquiry));
        Activity records = AppDriver.follow(main);
        RecyclerView list = visibleList(records);
        // The record card's patient line shows that today's list has loaded.
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("患者：张建国，56岁"));
        AppDriver.click(row(moreMenu(records), "药品实名"));
        // The app shows its own 授权 prompt before asking the system for storage.
        View grant = withText(records, "授权");
        // Storage is granted on the shadow application before the prompt is tapped, so the
        // permission check that follows finds it granted.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(grant);
        com.syvolio.telemedicine.ui.dialog.SelectInquiryRealNameDateRangeDialog dates =
                waitPopup(records, com.syvolio.telemedicine.ui.dialog.SelectInquiryRealNameDateRangeDialog.class);
        // Submits the date range dialog with the range it opens with.
        AppDriver.click(dates.findViewById(R.id.v_submit));
        // The export folder under the external cache directory; sheet reads the single workbook
        // found there.
        java.io.File dir = new java.io.File(AppDriver.app().getExternalCacheDir(), "temprealname");
        // A one-element array carries the result out of the lambda, because a lambda cannot assign
        // a local variable.
        String[] sheet = new String[1];
        // Polls until exactly one workbook is present and its first sheet can be read whole; a
        // partly written file reads as null and the wait goes on.
        AppDriver.waitUntil(() -> (sheet[0] = sheet(dir)) != null);
        // The sheet lists the finished inquiries' drugs and leaves out the patient whose inquiry
        // is not part of the export.
        assertTrue(sheet[0], sheet[0].contains("张建国") && sheet[0].contains("苯磺酸氨氯地平片") && sheet[0].contains("丁酸氢化可的松乳膏")
                && !sheet[0].contains("孙立伟"));

        // The written workbook is offered to WeChat and goes to it as a file.
        AppDriver.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享到微信"));
        // Presses the positive button of the latest AlertDialog, the share offer.
        AppDriver.click(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // SendMessageToWX.Req rebuilds the share request from the extras of the intent that the
        // app started.
        SendMessageToWX.Req sent = new SendMessageToWX.Req(AppDriver.weChat(records).getIntent().getExtras());
        // The shared file path is the one file in the export folder.
        assertEquals(dir.listFiles()[0].getPath(), ((WXFileObject) sent.message.mediaObject).filePath);
    }

    /**
     * Files a modification request from the first record's modify button, with a chosen type and a
     * remark.
     */
    @Test
    public void modificationRequestShowsThePrescriptionAndFilesTheChosenReason() {
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        RecyclerView list = visibleList(records);
        AppDriver.waitUntil(() -> list.getChildCount() >= 4);
        // btn_modify sits on the row itself, so no detail screen is opened.
        AppDriver.click(list.getChildAt(0).findViewById(R.id.btn_modify));
        com.syvolio.telemedicine.ui.dialog.RxModifyDialog dialog = waitPopup(records, com.syvolio.telemedicine.ui.dialog.RxModifyDialog.class);
        // The dialog lists the prescription's drug line and its 待申请 state.
        assertTrue(AppDriver.texts(dialog).toString(), AppDriver.texts(dialog).contains("苯磺酸氨氯地平片 5mg*28片 1盒")
                && AppDriver.texts(dialog).contains("待申请"));
        ((android.widget.RadioGroup) dialog.findViewById(R.id.v_type_group)).check(R.id.v_type_1);
        ((android.widget.EditText) dialog.findViewById(R.id.v_remark)).setText("剂量需调整为每日两次");
        AppDriver.click(dialog.findViewById(R.id.v_confirm));
        JsonObject[] request = new JsonObject[1];
        // Polls the change request list until a request for inquiry 90001 exists.
        AppDriver.waitUntil(() -> (request[0] = stored("tmRxChangeRequests", "interviewId", "90001")) != null);
        assertEquals("modify", request[0].get("type").getAsString());
        // The stored reason ends with a full-width colon and the remark, so the chosen type's text
        // comes first.
        assertTrue(request[0].get("reason").getAsString(), request[0].get("reason").getAsString().endsWith("：剂量需调整为每日两次"));
    }

    /**
     * Files an invalidation request for the second record, and checks that a second request is
     * refused while the first one is pending.
     */
    @Test
    public void invalidatingAPrescriptionFilesARequestWithTheReason() {
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        RecyclerView list = visibleList(records);
        AppDriver.waitUntil(() -> list.getChildCount() >= 3);
        AppDriver.click(list.getChildAt(1).findViewById(R.id.btn_invalidate));
        // The invalidate button opens a reason dialog; confirming it opens a second, confirmation
        // dialog.
        RxInvalidateDialog dialog = waitPopup(records, RxInvalidateDialog.class);
        ((android.widget.EditText) dialog.findViewById(R.id.v_reason)).setText("患者信息填写有误");
        AppDriver.click(dialog.findViewById(R.id.v_confirm));
        MdtCenterDialog confirm = waitPopup(records, MdtCenterDialog.class);
        AppDriver.click(confirm.findViewById(R.id.v_btn_positive));
        JsonObject[] request = new JsonObject[1];
        // The request is stored against inquiry 90002.
        AppDriver.waitUntil(() -> (request[0] = stored("tmRxChangeRequests", "interviewId", "90002")) != null);
        assertEquals("abandon", request[0].get("type").getAsString());
        // Unlike the modify request, the stored reason is the typed text with nothing added before
        // it.
        assertEquals("患者信息填写有误", request[0].get("reason").getAsString());

        // A second request for the same prescription is refused while the first one waits.
        AppDriver.click(list.getChildAt(1).findViewById(R.id.btn_invalidate));
        AppDriver.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && AppDriver.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("该处方当前不可申请作废"));
    }

    /**
     * Shows today's review applications, with the state tabs and each review's pharmacist.
     */
    @Test
    public void prescriptionRecordsListTodaysReviewApplicationsByState() {
        // The rejection's reason typed by the pharmacist, none picked from the list, is shown.
        stored("tmRxAudits", "PRESCRIPTIONID", "UP20261").addProperty("WITHOUTREASON", stored("tmRxAudits", "PRESCRIPTIONID", "UP20261").remove("WITHOUTREASONNAME").getAsString());
        Activity rx = openFromMine(InquiryServiceEnum.CFJL);
        // The CFJL entry opens the prescription records filter screen, not the inquiry one.
        assertTrue(rx instanceof RxRecordFiltersActivity);
        // page finds the RxRecordListFragment of the pager's current page.
        RecyclerView list = page(rx, RxRecordListFragment.class).findViewById(R.id.v_record_list);
        AppDriver.waitUntil(() -> list.getChildCount() >= 2);
        List<String> texts = AppDriver.texts(rx);
        // These tabs put a single space between label and count, unlike the inquiry tabs: 2 in
        // all, 1 rejected, 0 unreviewed.
        assertTrue(texts.toString(), texts.contains("全部 2") && texts.contains("未通过 1") && texts.contains("未审核 0"));
        // The rejected card shows its inquiry number, prescription number, state and the reason
        // moved above.
        assertTrue(texts.toString(), texts.contains("问诊编号：90002") && texts.contains("处方编号：UP20261") && texts.contains("审核不通过") && texts.contains("原因：处方图片不清晰"));
        // Today's reviews are over, whatever the hour: each shows its pharmacist.
        assertTrue(texts.toString(), texts.contains("审核药师：周药师") && texts.contains("审核药师：吴药师"));
        // The filter tabs are checked for readable labels.
        TelemedicineTest.assertTabsReadable(rx.findViewById(R.id.v_filters));
    }

    /**
     * Opening a rejection notice stores it as read.
     */
    @Test
    public void rejectionNoticeIsMarkedReadWhenOpened() {
        Activity notices = openFromMine(InquiryServiceEnum.SFTZ);
        RecyclerView list = notices.findViewById(R.id.v_pharmacist_list);
        AppDriver.waitUntil(() -> list.getChildCount() >= 2);
        // The notice's reason text is listed before any row is opened.
        assertTrue(joined(notices).contains("诊断与用药不符，请补充既往病史"));
        AppDriver.click(list.getChildAt(0));
        // Tapping the first row sets isRead to 1 on notice 6001.
        AppDriver.waitUntil(() -> stored("tmRejectNotices", "id", "6001").get("isRead").getAsInt() == 1);
        Activity detail = AppDriver.follow(notices);
        AppDriver.waitUntil(() -> joined(detail).contains("孙立伟"));
    }

    /**
     * For the clerk's login, the reviewer setting shows the stored value but cannot be changed.
     */
    @Test
    public void reviewerSettingsShowTheStoredOptionReadOnlyForAStoreManager() {
        Activity mine = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        AppDriver.click(mine.findViewById(R.id.tv_reviewers));
        Activity settings = AppDriver.follow(mine);
        // The switch is checked once the stored option has loaded.
        AppDriver.waitUntil(() -> ((android.widget.CompoundButton) settings.findViewById(R.id.switch_reviewer)).isChecked());
        assertTrue(joined(settings).contains("需要使用店长或管理员账号进行设置"));
        // The hint asks for a manager or administrator account, and the switch is disabled.
        assertTrue(!settings.findViewById(R.id.switch_reviewer).isEnabled());
    }

    /**
     * Signature maintenance shows the logged-in clerk's own staff record.
     */
    @Test
    public void signatureMaintenanceShowsTheClerksOwnStaffRecord() {
        Activity info = openFromMine(InquiryServiceEnum.QMWH);
        AppDriver.waitUntil(() -> joined(info).contains("李店长"));
        // The clerk's phone is shown, and another staff member's name is not.
        assertTrue(joined(info).contains("13800000003") && !joined(info).contains("陈晓梅"));
        AppDriver.click(info.findViewById(R.id.v_btn_edit));
        Activity edit = AppDriver.follow(info);
        // The edit button opens the same staff form that adds staff.
        assertTrue(edit.getClass().getSimpleName(), edit instanceof com.syvolio.telemedicine.ui.user.staff.StaffAddActivity);
    }

    /**
     * The store renamed in its one record shows under the new name in its info and on the module's user tab;
     * the module's store info shows the store's two licence pictures, and a tap opens one in the preview.
     */
    @Test
    public void pharmacyInfoShowsTheStoredStore() {
        // The store's name is changed in its backend row before any screen loads it.
        stored("tmPharmacyProfiles", "pharmacyId", "501").addProperty("pharmacyName", "仁心大药房");
        FragmentActivity main = pharmacyMain();
        AppDriver.click(AppDriver.tile(main, "我的"));
        View user = TelemedicineTest.userTab(main);
        AppDriver.waitUntil(() -> AppDriver.texts(user).contains("仁心大药房"));
        // The header background of the user tab opens the store's licence screen.
        AppDriver.click(user.findViewById(R.id.v_user_bg));
        Activity licences = AppDriver.follow(main);
        AppDriver.waitUntil(() -> showsPicture(licences.findViewById(R.id.v_business_license_pic))
                && showsPicture(licences.findViewById(R.id.v_business_cert_pic)));
        AppDriver.click(licences.findViewById(R.id.v_business_cert_pic));
        // Tapping the certificate picture opens the image preview screen.
        assertTrue(AppDriver.follow(licences) instanceof cc.shinichi.library.view.ImagePreviewActivity);
        // The preview's list holds exactly one URL: the backend's base URL followed by the
        // picture's path.
        assertEquals(List.of(TestMdtApplication.backend().url() + "pharmacy/permit_501.jpg"), cc.shinichi.library.ImagePreview.getInstance().getImageList());
        // A separate clerk login then opens the store info from the mine tab.
        Activity info = openFromMine(InquiryServiceEnum.YDXX);
        AppDriver.waitUntil(() -> joined(info).contains("北京市朝阳区安定路12号"));
        // Labels and values alternate in the joined texts, so the address line is followed
        // directly by the pharmacist's labels.
        assertTrue(joined(info), joined(info).contains("门店名称|仁心大药房|门店账号|store|登记区域|北京市|所属行政区|北京市|门店地址|")
                && joined(info).contains("执业药师姓名|周药师|执业药师联系方式|"));
    }

    /**
     * The pharmacy's own login (the module's program) is asked to complete the store's address (去完善) before an
     * inquiry; the place it picks on the map is the store's one address, province and city, which the store info shows;
     * away from that address it is offered 修改地址. The store info and its edit screen show their titles and a label
     * over each value.
     */
    @Test
    public void collectedLocationIsTheAddressTheStoreInfoShows() {
        JsonObject store = stored("tmPharmacyProfiles", "pharmacyId", "501");
        // latLng is set to false before login; with that value, a video inquiry first asks for the
        // store's address.
        store.addProperty("latLng", false);
        FragmentActivity main = pharmacyMain();
        View video = TelemedicineTest.home(main).requireView().findViewById(R.id.v_inquiry_video);
        AppDriver.click(video);
        View grant = withText(main, "授权");
        // The device is located at longitude 116.4101 and latitude 39.9842 before the location
        // prompt is granted.
        TelemedicineTest.locate(main, 116.4101, 39.9842);
        AppDriver.click(grant);
        // 去完善 opens the address picker.
        AppDriver.click(withText(main, "去完善"));
        com.syvolio.telemedicine.ui.location.SelectAddressActivity select = (com.syvolio.telemedicine.ui.location.SelectAddressActivity) AppDriver.follow(main);
        // The place picked on the map and its address, as the AMap search SDK hands them to the screen.
        com.amap.api.services.core.LatLonPoint point = new com.amap.api.services.core.LatLonPoint(30.2775, 120.1280);
        com.amap.api.services.geocoder.RegeocodeAddress address = new com.amap.api.services.geocoder.RegeocodeAddress();
        address.setFormatAddress("浙江省杭州市西湖区文三路128号");
        address.setAdCode("330106");
        // submit receives the POI and reverse-geocode result directly, as the map picker would
        // hand them over.
        select.submit(new com.amap.api.services.core.PoiItem("B0FFG7KJ2M", point, "文三路128号", "文三路128号"),
                new com.amap.api.services.geocoder.RegeocodeResult(new com.amap.api.services.geocoder.RegeocodeQuery(point, 0f, "autonavi"), address));
        MdtCenterDialog confirm = waitPopup(select, MdtCenterDialog.class);
        AppDriver.click(confirm.findViewById(R.id.v_btn_positive));
        // Confirming the popup saves the address and closes the picker.
        AppDriver.waitUntil(() -> select.isFinishing());
        // The location is stored as [longitude, latitude]; Gson writes the double 120.1280 as
        // 120.128.
        assertEquals("[120.128,30.2775]", store.get("location").toString());
        // The province and city are derived from the picked address, not from the device's
        // location.
        assertEquals("浙江省|杭州市", store.get("provinceName").getAsString() + "|" + store.get("cityName").getAsString());

        // A second tap on the video inquiry, with the device still at the Beijing location, offers
        // 修改地址 and shows the saved address.
        AppDriver.click(video);
        View edit = withText(main, "修改地址");
        assertTrue(joined(main), joined(main).contains("浙江省杭州市西湖区文三路128号"));
        AppDriver.click(edit);
        assertTrue(AppDriver.follow(main) instanceof com.syvolio.telemedicine.ui.location.SelectAddressActivity);

        AppDriver.click(AppDriver.tile(main, "我的"));
        // The store info is reached again from the user tab's header.
        AppDriver.click(TelemedicineTest.userTab(main).findViewById(R.id.v_user_bg));
        Activity info = AppDriver.follow(main);
        showsText(info, "浙江省杭州市西湖区文三路128号");
        assertTrue(joined(info), AppDriver.texts(info).containsAll(java.util.Arrays.asList("浙江省", "杭州市")) && !joined(info).contains("北京市"));
        // The store info starts with its title and edit button, then each label is followed by its
        // value; the former Beijing address appears nowhere.
        assertTrue(joined(info), joined(info).startsWith("门店信息|编辑|门店名称|仁心药店|门店类型|")
                && joined(info).contains("|登记区域|浙江省|所属行政区|杭州市|店经理姓名|") && joined(info).contains("|门店地址|浙江省杭州市西湖区文三路128号|"));
        AppDriver.click(info.findViewById(R.id.v_btn_edit));
        Activity editInfo = AppDriver.follow(info);
        // The edit screen starts with its title, and each field's label comes before its value.
        assertTrue(joined(editInfo), joined(editInfo).startsWith("编辑门店信息|店经理姓名|") && joined(editInfo).contains("|门店联系方式|")
                && joined(editInfo).contains("|门店地址|浙江省杭州市西湖区文三路128号|"));
    }

    /** The manager adds a staff member for prescription audit (the form labels the name and phone), edits another, and deletes the one he added. */
    @Test
    public void managerAddsEditsAndDeletesStaff() {
        // The owner login, "owner", is used because this entry needs the owner; openFromMine
        // starts from that login's home screen.
        Activity manager = openFromMine(AppDriver.start(AppDriver.login(Login2Activity.class, "owner", "owner123")), InquiryServiceEnum.DYGL);
        RecyclerView list = manager.findViewById(R.id.v_staff_list);
        // laidOutShows advances the clock until the list's rows show the name.
        laidOutShows(list, "陈晓梅", true);
        AppDriver.click(manager.findViewById(R.id.v_btn_add));
        Activity add = AppDriver.follow(manager);
        assertTrue(AppDriver.texts(add).toString(), AppDriver.texts(add).containsAll(java.util.Arrays.asList("姓名", "手机号")));
        ((com.syvolio.telemedicine.widget.InputView) add.findViewById(R.id.v_staff_name)).getInput().setText("赵敏");
        ((com.syvolio.telemedicine.widget.InputView) add.findViewById(R.id.v_staff_phone)).getInput().setText("13900000031");
        ((android.widget.CompoundButton) add.findViewById(R.id.v_staff_type_audit_rx)).setChecked(true);
        AppDriver.click(add.findViewById(R.id.v_btn_submit));
        JsonObject[] added = new JsonObject[1];
        // The row must exist and the form must have closed before the case goes on.
        AppDriver.waitUntil(() -> (added[0] = stored("tmStaffs", "clerkname", "赵敏")) != null && add.isFinishing());
        assertEquals(4, added[0].get("workType").getAsInt());

        laidOutShows(list, "赵敏", true);
        // rowWith finds the row by its shown text, so list order does not matter.
        AppDriver.click(rowWith(list, "陈晓梅").findViewById(R.id.btn_edit));
        Activity edit = AppDriver.follow(manager);
        // her signature (sign/deploy_5102.png) shows, served by the stand-in
        AppDriver.waitUntil(() -> showsPicture(edit.findViewById(R.id.v_staff_signature)));
        ((com.syvolio.telemedicine.widget.InputView) edit.findViewById(R.id.v_staff_name)).getInput().setText("陈小梅");
        AppDriver.click(edit.findViewById(R.id.v_btn_submit));
        AppDriver.waitUntil(() -> stored("tmStaffs", "clerkid", "5102").get("clerkname").getAsString().equals("陈小梅"));
        // Renaming keeps the stored signature path.
        assertEquals("sign/deploy_5102.png", stored("tmStaffs", "clerkid", "5102").get("employeesign").getAsString());

        laidOutShows(list, "陈小梅", true);
        // The staff member added above is the one deleted.
        AppDriver.click(rowWith(list, "赵敏").findViewById(R.id.btn_delete));
        MdtCenterDialog confirm = waitPopup(manager, MdtCenterDialog.class);
        AppDriver.click(confirm.findViewById(R.id.v_btn_positive));
        // The row is gone from the backend first; the list then drops it.
        AppDriver.waitUntil(() -> stored("tmStaffs", "clerkname", "赵敏") == null);
        laidOutShows(list, "赵敏", false);
    }

    @Test
    public void storeOwnerSeesThePharmacyInfoTitleAndItsEditButton() {
        // The owner login's store info also shows its title and edit button.
        Activity info = openFromMine(AppDriver.start(AppDriver.login(Login2Activity.class, "owner", "owner123")), InquiryServiceEnum.YDXX);
        AppDriver.waitUntil(() -> joined(info).contains("北京市朝阳区安定路12号"));
        assertTrue(joined(info), AppDriver.texts(info).containsAll(java.util.Arrays.asList("门店信息", "编辑")));
    }

    /**
     * Edits the second record's drug amount, then opens the detail again to see the amount
     * persist.
     */
    @Test
    public void prescriptionAmountIsEditedFromTheDetailAndShownWhenItOpensAgain() {
        Activity detail = detailOf(1, "王秀英");
        View[] edit = new View[1];
        // AppDriver.find returns the first shown amount_edit in the window; the one-element array
        // carries it out of the lambda.
        AppDriver.waitUntil(() -> (edit[0] = AppDriver.find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.amount_edit && v.isShown())) != null);
        AppDriver.click(edit[0]);
        com.syvolio.telemedicine.ui.dialog.RxAmountEditDialog dialog = waitPopup(detail, com.syvolio.telemedicine.ui.dialog.RxAmountEditDialog.class);
        assertTrue(AppDriver.texts(dialog).toString(), AppDriver.texts(dialog).contains("药品金额"));
        ((android.widget.EditText) dialog.findViewById(R.id.v_amount)).setText("36.50");
        AppDriver.click(dialog.findViewById(R.id.v_btn_positive));
        showsText(detail, "36.5元");
        AppDriver.waitUntil(() -> stored("tmInquiryRecords", "interviewId", "90002").has("amount"));
        assertEquals("36.50", stored("tmInquiryRecords", "interviewId", "90002").get("amount").getAsString());
        // A fresh login and detail show the stored amount again.
        showsText(detailOf(1, "王秀英"), "36.5元");
    }

    /**
     * NATIVE graphics mode makes Robolectric draw through real native graphics, so the stroke
     * becomes pixels in the saved picture.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pharmacistsDrawnSignatureIsUploaded() {
        Activity sign = signatureDrawn();
        // The picture count is read before saving, so the wait needs exactly one new upload.
        int uploaded = TestMdtApplication.backend().list("tmPharmacistPictures").size();
        AppDriver.click(sign.findViewById(R.id.v_btn_save));
        AppDriver.waitUntil(() -> TestMdtApplication.backend().list("tmPharmacistPictures").size() == uploaded + 1);
    }

    /**
     * A failed picture upload shows a toast and leaves the signature screen open.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSignatureThePictureServiceFailsToKeepIsReported() {
        Activity sign = signatureDrawn();
        // The picture service answers a server error.
        TestMdtApplication.backend().route("/api/app/authenticated/general/uploadPic", false,
                (s, c) -> new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        try {
            AppDriver.click(sign.findViewById(R.id.v_btn_save));
            AppDriver.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                    && AppDriver.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("网络请求失败 500"));
            // The screen does not finish when the upload fails.
            assertTrue(!sign.isFinishing());
        } finally {
            // the stand-in's own route again, for the other cases
            TestMdtApplication.backend().route("/api/app/authenticated/general/uploadPic", false,
                    (s, c) -> com.garneno.backend.Backend.json(s.keepPicture(c, "tmPharmacistPictures", "pharmacist/upload_")));
        }
    }

    /**
     * Lists both of the pharmacy's contracts, then shows the empty page after both are withdrawn
     * and the list is pulled to refresh.
     */
    @Test
    public void contractInfoListsThePharmacysContracts() {
        Activity contracts = openFromMine(InquiryServiceEnum.FWXX);
        AppDriver.waitUntil(() -> joined(contracts).contains("YCYL-2026-0501"));
        assertTrue(joined(contracts).contains("YCYL-2024-0501"));
        // Once both are withdrawn (state 6), a pull down shows the empty page, not the old rows.
        stored("tmContracts", "CONTRACTNO", "YCYL-2026-0501").addProperty("CONTRACTSTATE", "6");
        stored("tmContracts", "CONTRACTNO", "YCYL-2024-0501").addProperty("CONTRACTSTATE", "6");
        // A 600-pixel drag on the refresh layout triggers the reload.
        AppDriver.drag(contracts.findViewById(R.id.v_refresh), 600);
        // The empty page's contact text shows that the reload replaced the list.
        AppDriver.waitUntil(() -> joined(contracts).contains("联系客服"));
        assertTrue(!joined(contracts).contains("YCYL-2026-0501"));
    }

    @Test
    public void chronicDiseasePrescriptionsListTheMonthsChronicInquiries() {
        // The chronic-disease flag is set before login, so the MBCF entry is offered on the mine
        // tab.
        pharmacyState("ncdFlag", true);
        Activity chronic = openFromMine(InquiryServiceEnum.MBCF);
        AppDriver.waitUntil(() -> joined(chronic).contains("孙立伟"));
        // The month's chronic inquiries are listed, with their diagnosis; an ordinary inquiry
        // patient is not.
        assertTrue(joined(chronic), joined(chronic).contains("周桂兰") && joined(chronic).contains("2型糖尿病") && !joined(chronic).contains("张建国"));
    }

    @Test
    public void chronicDiseaseFilterAfterTheScreensRecreationReloadsTheShownPage() {
        pharmacyState("ncdFlag", true);
        Activity chronic = openFromMine(InquiryServiceEnum.MBCF);
        AppDriver.waitUntil(() -> joined(chronic).contains("孙立伟"));
        // A rotation re-creates the screen, whose pager restores the pages it had.
        chronic.recreate();
        Activity[] again = new Activity[1];
        // The new instance is the resumed activity of the same class that is not the old object.
        AppDriver.waitUntil(() -> (again[0] = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream()
                .filter(a -> a.getClass() == chronic.getClass() && a != chronic).findFirst().orElse(null)) != null);
        showsText(again[0], "孙立伟");
        ((android.widget.EditText) again[0].findViewById(R.id.et_input_patient)).setText("周桂兰");
        AppDriver.click(again[0].findViewById(R.id.tv_confirm));
        // Idles 100 ms per poll until the other patient drops out, which shows the restored page
        // has reloaded.
        AppDriver.waitUntil(() -> { AppDriver.idle(100); return !joined(again[0]).contains("孙立伟"); });
        assertTrue(joined(again[0]), joined(again[0]).contains("周桂兰"));
    }

    @Test
    public void preOpenErpOrderOpensThePatientFormFilledFromTheOrder() {
        // erpPrescription 1 is set before login, which enables the pre-open order entry.
        pharmacyState("erpPrescription", 1);
        Activity orders = openFromMine(InquiryServiceEnum.YKFDD);
        showsText(orders, "吴志强");
        // Only pre-open orders are listed, not ordinary inquiries.
        assertTrue(joined(orders), !joined(orders).contains("王秀英"));
        // erpForm taps the first order and returns the controller of the patient form it opens.
        org.robolectric.android.controller.ActivityController<?> form = erpForm(orders);
        showsText(form.get(), "吴志强");
        // Each ERP line is bound with 关联药品 to the drug its search finds (typed once the search has taken focus);
        // the drug list's 下一步 keeps them.
        AppDriver.click(form.get().findViewById(R.id.v_medicine_group));
        // TelemedicineTest.next gives the controller of the drug list started from the form.
        org.robolectric.android.controller.ActivityController<?> drugs = TelemedicineTest.next(form.get(), com.syvolio.telemedicine.ui.inquiry.preopenorder.PreOpenOrderDrugsActivity.class);
        String[] found = {"布洛芬", "氯雷他定"};
        for (int line = 0; line < found.length; line++) {
            RecyclerView lines = drugs.get().findViewById(R.id.list);
            // A copy of line that the lambdas can capture, since line changes each iteration.
            int at = line;
            AppDriver.waitUntil(() -> lines.findViewHolderForAdapterPosition(at) != null);
            AppDriver.click(lines.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.tv_association_title));
            Activity search = AppDriver.follow(drugs.get());
            android.widget.EditText query = search.findViewById(R.id.v_toolbar_search);
            // The text is typed only after the search field takes focus; each poll idles 50 ms.
            AppDriver.waitUntil(() -> { AppDriver.idle(50); return query.hasFocus(); });
            query.setText(found[line]);
            AppDriver.click(search.findViewById(R.id.v_toolbar_btn_search));
            RecyclerView results = search.findViewById(R.id.v_result_list);
            AppDriver.waitUntil(() -> results.getChildCount() > 0);
            AppDriver.click(results.getChildAt(0));
            // The unbound drug list grows by one for each binding: to 1 after the first line and
            // to 2 after the second.
            AppDriver.waitUntil(() -> com.syvolio.telemedicine.data.source.InquiryRepository.getMedicinesByFilterUnbound().size() == at + 1);
            AppDriver.click(search.findViewById(R.id.v_toolbar_back));
            AppDriver.click(search.findViewById(R.id.v_toolbar_back));
            // Drives the drug list back to resumed, as it would be on returning from the search
            // screen, so it shows the binding.
            drugs.pause().stop().restart().start().resume();
        }
        AppDriver.click(drugs.get().findViewById(R.id.v_btn_next));
        // 下一步 closes the drug list; the form is then resumed the same way to show the chosen
        // drugs.
        AppDriver.waitUntil(drugs.get()::isFinishing);
        form.pause().stop().restart().start().resume();
        showsText(form.get(), "布洛芬缓释胶囊 2盒");
        AppDriver.click(form.get().findViewById(R.id.v_btn_next));
        // The second 下一步 requires the agreement, 同意, to be accepted first.
        AppDriver.click(withText(form.get(), "同意"));
        AppDriver.click(form.get().findViewById(R.id.v_btn_next));
        // The drugs are bound to the order, and the order's text inquiry opens with its patient and drugs.
        Activity chat = TelemedicineTest.next(form.get(), com.syvolio.telemedicine.ui.inquiry.text.TextChatActivity.class).get();
        showsText(chat, "张明远医生");
        // The bindings pair each ERP drug id with the bound drug id, in the order of the order's
        // lines.
        assertEquals("[{\"drugId\":902,\"erpDrugId\":\"E1001\"},{\"drugId\":903,\"erpDrugId\":\"E1003\"}]",
                stored("tmErpOrders", "orderNum", "ERP202612170001").get("bindings").toString());
        String drugsAsked = stored("tmInquiries", "name", "吴志强").get("drugs").toString();
        // The inquiry asks for each drug with the order's quantity: 2 of drug 902, then 1 of drug
        // 903.
        assertTrue(drugsAsked, drugsAsked.matches(".*\"drugId\":902,\"drugNum\":2.*\"drugId\":903,\"drugNum\":1.*"));
    }

    /**
     * A Chinese-medicine ERP order over its limit shows a popup that names the drug over its
     * limit.
     */
    @Test
    public void chineseErpOrderOverItsLimitNamesEachDrugsOwnTotalAndLimit() {
        pharmacyState("erpPrescription", 1);
        // 吴志强's order as a Chinese one: 黄芪 15g a set over its 10g, then 甘草 3g within its 6g.
        JsonObject order = stored("tmErpOrders", "orderNum", "ERP202612170001");
        // deepCopy keeps the order row as stored, so the finally block can restore it.
        JsonObject orderAsStored = order.deepCopy();
        // the Chinese order goes to department 3, whose one physician is set online for this case
        JsonObject physician = stored("tmPhysicians", "doctorid", "704");
        JsonObject physicianAsStored = physician.deepCopy();
        // status, imageflag and videoflag are set to 1 to put the physician online for the image
        // and video inquiries.
        physician.addProperty("status", 1);
        physician.addProperty("imageflag", 1);
        physician.addProperty("videoflag", 1);
        // medical 2 and drugType 2 turn the stored order into a Chinese-medicine one.
        order.addProperty("medical", 2);
        order.addProperty("drugType", 2);
        // One set each: the first herb has 15g against its maxDosageNum of 10, which is over; the
        // second has 3g against 6, which is within.
        order.add("drugs", com.google.gson.JsonParser.parseString("["
                + "{\"skuName\":\"黄芪\",\"erpDrugId\":\"C1\",\"erpDrugNum\":15,\"drugSet\":1,\"drugId\":\"801\",\"drugname\":\"黄芪\",\"drugunit\":\"g\",\"maxDosageNum\":10},"
                + "{\"skuName\":\"甘草\",\"erpDrugId\":\"C2\",\"erpDrugNum\":3,\"drugSet\":1,\"drugId\":\"802\",\"drugname\":\"甘草\",\"drugunit\":\"g\",\"maxDosageNum\":6}]"));
        try {
            Activity orders = openFromMine(InquiryServiceEnum.YKFDD);
            showsText(orders, "吴志强");
            Activity form = erpForm(orders).get();
            showsText(form, "吴志强");
            AppDriver.click(form.findViewById(R.id.v_btn_next));
            AppDriver.click(withText(form, "同意"));
            AppDriver.click(form.findViewById(R.id.v_btn_next));
            // The limit popup, a dialog window of its own, names each drug over its limit with its own total and
            // limit, not the last drug's (3.0g, 6.0g).
            android.app.Dialog[] popup = new android.app.Dialog[1];
            // The popup is a Dialog of its own, so it is found through ShadowDialog rather than in
            // the form's window.
            AppDriver.waitUntil(() -> (popup[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && popup[0].isShowing()
                    && AppDriver.texts(popup[0].getWindow().getDecorView()).contains("合计数量超过上限"));
            // The message names only the first herb, with 15.0g over 10.0g per set; the totals are
            // printed with one decimal.
            assertEquals("【黄芪】1付，合计15.0g超过上限，每付最多10.0g",
                    ((android.widget.TextView) popup[0].findViewById(R.id.tv_primary_content)).getText().toString().trim());
        } finally {
            // the stored rows as they were, for the other cases
            orderAsStored.entrySet().forEach(e -> order.add(e.getKey(), e.getValue()));
            physicianAsStored.entrySet().forEach(e -> physician.add(e.getKey(), e.getValue()));
        }
    }

    @Test
    public void passwordIsResetAfterTheManagersPhoneIsVerified() {
        // The login screen is opened directly, not through a login intent.
        Activity login = AppDriver.open(Login2Activity.class);
        AppDriver.click(login.findViewById(R.id.tv_forgot_pwd));
        // The forgot-password choice is confirmed in the latest dialog before the first step
        // opens.
        AppDriver.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        Activity step1 = AppDriver.follow(login);
        JsonObject[] session = new JsonObject[1];
        // Opening the first step creates exactly one captcha session; the image answer appears on
        // the session's row.
        AppDriver.waitUntil(() -> TestMdtApplication.backend().list("tmCaptchas").size() == 1
                && (session[0] = TestMdtApplication.backend().list("tmCaptchas").get(0).getAsJsonObject()).has("image"));
        ((android.widget.EditText) step1.findViewById(R.id.et_phone)).setText("13800000003");
        ((android.widget.EditText) step1.findViewById(R.id.et_image_captcha)).setText(session[0].get("image").getAsString());
        AppDriver.click(step1.findViewById(R.id.tv_get_sms_captcha));
        // The SMS code is issued, and the send button is disabled afterwards.
        AppDriver.waitUntil(() -> session[0].has("sms") && !step1.findViewById(R.id.tv_get_sms_captcha).isEnabled());
        ((android.widget.EditText) step1.findViewById(R.id.et_sms_captcha)).setText(session[0].get("sms").getAsString());
        AppDriver.click(step1.findViewById(R.id.iv_next));
        Activity step2 = AppDriver.follow(step1);
        // The second step names the account and its store.
        showsText(step2, "store（仁心药店）");
        ((android.widget.EditText) step2.findViewById(R.id.et_password)).setText("Renxin2027");
        ((android.widget.EditText) step2.findViewById(R.id.et_password_confirm)).setText("Renxin2027");
        AppDriver.click(step2.findViewById(R.id.btn_submit));
        // The account's stored password becomes the new one.
        AppDriver.waitUntil(() -> stored("accounts", "userName", "store").get("password").getAsString().equals("Renxin2027"));
        Intent[] back = new Intent[1];
        AppDriver.waitUntil(() -> (back[0] = AppDriver.nextStarted(step2)) != null);
        // After the reset the app starts the login screen again.
        assertEquals(Login2Activity.class.getName(), back[0].getComponent().getClassName());
        // The account has one password: the launcher's login takes the new one.
        Intent home = AppDriver.login(Login2Activity.class, "store", "Renxin2027");
        // The launcher's login with the new password leads to the main screen.
        assertEquals(com.garneno.mdt.ui.main.MainUiActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aSessionTakenOverByAnotherDeviceReturnsToTheLogin() {
        Activity home = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        // Opening the records for the first time stores this device's activeUuid on the store row.
        openFromMine(home, InquiryServiceEnum.WZJL);
        AppDriver.waitUntil(() -> stored("tmPharmacyProfiles", "pharmacyId", "501").has("activeUuid"));
        // Replacing activeUuid makes the next request look as if another device had logged in.
        stored("tmPharmacyProfiles", "pharmacyId", "501").addProperty("activeUuid", "another-device");
        Activity records = openFromMine(home, InquiryServiceEnum.CFJL);
        Intent next[] = new Intent[1];
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted(records)) != null);
        // The expired session leads to the common LoginActivity, not Login2Activity, with the
        // toast.
        assertEquals(com.garneno.mdt.common.LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(AppDriver.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("您的账号已在其他设备登录，请重新登录"));
    }

    @Test
    public void printPrescriptionsListsTodaysSignedPrescriptions() {
        Activity mine = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        AppDriver.waitUntil(() -> mine.findViewById(R.id.tv_print_rx).isShown());
        // The print entry appears on the mine tab only after it has loaded.
        AppDriver.click(mine.findViewById(R.id.tv_print_rx));
        Activity print = AppDriver.follow(mine);
        showsText(print, "问诊号 90002");
        // Only signed prescriptions are listed: inquiry 90002 is listed and 90001 is not.
        assertTrue(joined(print), joined(print).contains("患者  王秀英，34岁") && !joined(print).contains("问诊号 90001"));
    }

    @Test
    public void drugRegistrationNotYetApprovedCanBeDeleted() {
        Activity registrations = registrations();
        showsText(registrations, "布洛芬缓释胶囊");
        assertTrue(joined(registrations).contains("蒙脱石散") && joined(registrations).contains("不合格"));
        // Each registration row has its own delete button; the chosen row is the one not yet
        // approved.
        AppDriver.click(row(registrations.getWindow().getDecorView(), "布洛芬缓释胶囊").findViewById(R.id.v_del));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // 确定 is found in the latest dialog's window, not in the screen's.
        AppDriver.click(withText(confirm.getWindow().getDecorView(), "确定"));
        AppDriver.waitUntil(() -> stored("tmRegisteredDrugs", "tempId", "3001") == null);
        // Only the chosen registration, 3001, is deleted; 3002 remains.
        assertTrue(stored("tmRegisteredDrugs", "tempId", "3002") != null);
    }

    @Test
    public void rejectedDrugRegistrationIsModifiedAndSentBackToReview() {
        // Modifies a rejected registration's manufacturer and resubmits it.
        Activity registrations = registrations();
        Activity modify = modify(registrations, "复方感冒灵颗粒");
        ((android.widget.EditText) modify.findViewById(R.id.v_input_factory)).setText("华润三九医药股份有限公司（深圳）");
        AppDriver.click(modify.findViewById(R.id.v_submit));
        JsonObject drug = stored("tmRegisteredDrugs", "tempId", "3003");
        // Resubmitting resets reviewid to 0 and closes the modify screen.
        AppDriver.waitUntil(() -> drug.get("reviewid").getAsInt() == 0 && modify.isFinishing());
        assertEquals("华润三九医药股份有限公司（深圳）", drug.get("manufacturer").getAsString());
        // The box photo path is kept when no new photo is taken.
        assertEquals("drug/3003_box.jpg", drug.get("drugUrl").getAsString());
    }

    @Test
    public void newDrugIsSearchedThenRegisteredWithItsBoxPhoto() throws java.io.IOException {
        Activity registrations = registrations();
        AppDriver.click(registrations.findViewById(R.id.v_register_new));
        // The start intent is kept so its result can be returned to the list later.
        Intent opened = AppDriver.nextStarted(registrations);
        Activity register = AppDriver.start(opened);
        ((android.widget.EditText) register.findViewById(R.id.v_input_name)).setText("蒙脱石");
        AppDriver.click(register.findViewById(R.id.v_search));
        Activity found = AppDriver.follow(register);
        showsText(found, "博福-益普生(天津)制药有限公司");
        assertTrue(joined(found), !joined(found).contains("布洛芬缓释胶囊"));
        // The search result screen is closed to return to the form.
        found.finish();

        ((android.widget.EditText) register.findViewById(R.id.v_input_name)).setText("蒙脱石散（儿童装）");
        ((android.widget.EditText) register.findViewById(R.id.v_input_spec)).setText("1g*10袋");
        ((android.widget.EditText) register.findViewById(R.id.v_input_factory)).setText("博福-益普生(天津)制药有限公司");
        AppDriver.click(register.findViewById(R.id.v_medicine_box));
        // The box slot shows the app's 授权 prompt; camera and storage are granted before it is
        // tapped.
        View grant = withText(register, "授权");
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(grant);
        // answerPicture returns a 60×80 picture to the form as the picker's result.
        AppDriver.answerPicture(register, "box.jpg", 60, 80);
        // The box slot stops being visible once the photo is set.
        AppDriver.waitUntil(() -> register.findViewById(R.id.v_medicine_box).getVisibility() != View.VISIBLE);
        AppDriver.click(register.findViewById(R.id.v_submit));
        JsonObject[] filed = new JsonObject[1];
        AppDriver.waitUntil(() -> (filed[0] = stored("tmRegisteredDrugs", "commonName", "蒙脱石散（儿童装）")) != null && register.isFinishing());
        // A new registration waits for review (reviewid 0), with the typed spec and the box photo
        // saved under its new id, 3004.
        assertEquals(0, filed[0].get("reviewid").getAsInt());
        assertEquals("1g*10袋", filed[0].get("dosageformsTemp").getAsString());
        assertEquals("drug/3004_box.jpg", filed[0].get("drugUrl").getAsString());
        // Modified again, the registration shows the box photo from the stand-in.
        AppDriver.returnResult(registrations, opened, register);
        Activity modify = modify(registrations, "蒙脱石散（儿童装）");
        // The modify screen loads the saved box photo.
        AppDriver.waitUntil(() -> showsPicture(modify.findViewById(R.id.v_medicine_box_photo)));
    }

    @Test
    public void pharmacistManagementListsThePharmacysPharmacistsByAuditState() {
        Activity manager = pharmacists();
        // Tab 0 lists the settlements under audit.
        RecyclerView pending = pharmacistList(manager, 0);
        // The tab counts load with the list's rejection reason.
        AppDriver.waitUntil(() -> AppDriver.texts(pending).contains("驳回原因：执业注册证照片不清晰") && joined(manager).contains("通过  1")
                && joined(manager).contains("CA认证  1"));
        // The audit tab holds the rejected applicant and not the approved pharmacist.
        assertTrue(AppDriver.texts(pending).toString(), AppDriver.texts(pending).contains("周雅琴") && !AppDriver.texts(pending).contains("周文博"));
        // The counts are 3 under audit, 1 in CA and 1 approved.
        assertTrue(joined(manager), joined(manager).contains("资质审核  3") && joined(manager).contains("CA认证  1") && joined(manager).contains("通过  1"));
    }

    @Test
    public void approvedPharmacistsProfileShowsTheCertificatesAndUnbindsFromThePharmacy() {
        // approvedProfile opens the approved pharmacist's profile from the CA tab.
        Activity info = approvedProfile();
        assertTrue(joined(info), joined(info).contains("职称：副主任药师") && joined(info).contains("执业地区：浙江省杭州市"));
        // The left button unbinds; confirming sets the settlement's pharmacyId to 0 and closes the
        // profile.
        AppDriver.click(info.findViewById(R.id.v_btn_left));
        MdtCenterDialog confirm = waitPopup(info, MdtCenterDialog.class);
        AppDriver.click(confirm.findViewById(R.id.v_btn_positive));
        AppDriver.waitUntil(() -> stored("tmPharmacistSettlements", "auditId", "7003").get("pharmacyId").getAsInt() == 0);
        AppDriver.waitUntil(() -> info.isFinishing());
    }

    @Test
    public void rejectedSettlementIsDeletedFromTheList() {
        Activity manager = pharmacists();
        RecyclerView pending = pharmacistList(manager, 0);
        AppDriver.waitUntil(() -> AppDriver.texts(pending).contains("吴建平"));
        // Deletes the rejected settlement 7002 from its row.
        AppDriver.click(rowWith(pending, "吴建平").findViewById(R.id.btn_delete));
        MdtCenterDialog confirm = waitPopup(manager, MdtCenterDialog.class);
        AppDriver.click(confirm.findViewById(R.id.v_btn_positive));
        AppDriver.waitUntil(() -> stored("tmPharmacistSettlements", "auditId", "7002") == null);
        // The audit count drops from 3 to 2 once the row is gone.
        AppDriver.waitUntil(() -> !AppDriver.texts(pending).contains("吴建平") && joined(manager).contains("资质审核  2"));
    }

    @Test
    public void newPharmacistFormNamesItsFirstMissingField() {
        Activity manager = pharmacists();
        AppDriver.click(manager.findViewById(R.id.v_btn_add));
        Activity edit = AppDriver.follow(manager);
        ((android.widget.EditText) edit.findViewById(R.id.et_name)).setText("钱晓东");
        // Only the name is filled, and the first missing field is the photo, so the toast asks for
        // it.
        AppDriver.click(edit.findViewById(R.id.v_btn_right));
        assertEquals("请上传药师照片", latestToast());
    }

    @Test
    public void newPharmacistIsFiledForAuditWithTheChosenPhotos() throws java.io.IOException {
        Activity manager = pharmacists();
        AppDriver.click(manager.findViewById(R.id.v_btn_add));
        Activity edit = AppDriver.follow(manager);
        // The avatar comes first, then the two certificates; the uploads are numbered 1, 2, 3 in
        // that order.
        photo(edit, edit.findViewById(R.id.iv_avatar));
        certificate(edit, R.id.rv_license_photo);
        certificate(edit, R.id.rv_registration_photo);
        String[][] texts = {{"et_name", "钱晓东"}, {"et_phone", "13900000051"}, {"et_id_card", "330106199201010035"}, {"et_work_years", "5"},
                {"et_license_id", "ZG2018330100999"}, {"et_registration_id", "ZC2019330100888"}, {"et_registration_scope", "药品零售"},
                {"et_registration_unit", "仁心药店"}, {"et_registration_send_authority", "浙江省药品监督管理局"}};
        // id resolves each field name to its resource id at run time.
        for (String[] t : texts) {
            ((android.widget.EditText) edit.findViewById(id(t[0]))).setText(t[1]);
        }
        // pick confirms each picker's current choice, ten pickers in all.
        for (String field : new String[]{"tv_gender_select", "tv_birthday_select", "tv_job_title_select", "tv_license_specialty_select",
                "tv_license_approval_date_select", "tv_registration_sort_select", "tv_registration_send_date_select",
                "tv_registration_area_select", "tv_registration_date_select", "tv_registration_validity_date_select"}) {
            pick(edit, id(field));
        }
        AppDriver.click(edit.findViewById(R.id.v_btn_right));
        JsonObject[] filed = new JsonObject[1];
        AppDriver.waitUntil(() -> (filed[0] = stored("tmPharmacistSettlements", "name", "钱晓东")) != null);
        // The new settlement is filed with auditStatus 1 under pharmacy 501, with the avatar as
        // upload 1.
        assertEquals(1, filed[0].get("auditStatus").getAsInt());
        assertEquals(501, filed[0].get("pharmacyId").getAsInt());
        assertEquals("pharmacist/upload_1.jpg", filed[0].get("head").getAsString());
        // The qualification list holds the second upload and the registration list holds the
        // third.
        assertEquals("[\"pharmacist/upload_2.jpg\"]", filed[0].get("qualificationCertUrls").toString());
        assertEquals("[\"pharmacist/upload_3.jpg\"]", filed[0].get("registrationCertUrls").toString());
        // The practising city is the area picker's current choice.
        assertEquals("北京市", filed[0].get("practicingCityName").getAsString());
        // The first stored picture is over 1000 bytes, so real image data was uploaded.
        assertTrue(TestMdtApplication.backend().list("tmPharmacistPictures").get(0).getAsJsonObject().get("bytes").getAsLong() > 1000);
    }

    @Test
    public void rejectedSettlementIsEditedAndFiledAgainForAudit() {
        // editRejected opens settlement 7002 with its stored name filled in.
        Activity edit = editRejected();
        ((android.widget.EditText) edit.findViewById(R.id.et_good_at)).setText("中药调剂、膏方咨询");
        AppDriver.click(edit.findViewById(R.id.v_btn_right));
        // Resubmitting moves auditStatus back to 1.
        AppDriver.waitUntil(() -> stored("tmPharmacistSettlements", "auditId", "7002").get("auditStatus").getAsInt() == 1);
        JsonObject settlement = stored("tmPharmacistSettlements", "auditId", "7002");
        assertEquals("中药调剂、膏方咨询", settlement.get("goodAt").getAsString());
        // The unchanged certificate list is kept, and the rejection reason is removed.
        assertEquals("[\"pharmacist/zg_7002.jpg\"]", settlement.get("qualificationCertUrls").toString());
        assertTrue(!settlement.has("rejectReason"));
    }

    @Test
    public void aPhoneOfAnotherPharmacistIsRefused() {
        Activity edit = editRejected();
        ((android.widget.EditText) edit.findViewById(R.id.et_phone)).setText("13900000041");
        AppDriver.click(edit.findViewById(R.id.v_btn_right));
        AppDriver.waitUntil(() -> "该手机号已被其他药师使用".equals(latestToast()));
        // The refused submission leaves the row rejected (status 3) and the form open.
        assertEquals(3, stored("tmPharmacistSettlements", "auditId", "7002").get("auditStatus").getAsInt());
        assertTrue(!edit.isFinishing());
    }

    @Test
    public void anUnboundPharmacistIsFoundAndABindIsFiled() throws java.io.IOException {
        Activity manager = pharmacists();
        AppDriver.click(manager.findViewById(R.id.v_btn_bind));
        Activity search = AppDriver.follow(manager);
        // One bound to this pharmacy is not found.
        ((android.widget.EditText) search.findViewById(R.id.v_toolbar_search)).setText("周文博");
        AppDriver.click(search.findViewById(R.id.v_toolbar_btn_search));
        showsText(search, "未找到您要绑定的药师");
        ((android.widget.EditText) search.findViewById(R.id.v_toolbar_search)).setText("何志强");
        AppDriver.click(search.findViewById(R.id.v_toolbar_btn_search));
        RecyclerView results = search.findViewById(R.id.v_result_list);
        AppDriver.waitUntil(() -> results.isShown() && AppDriver.texts(results).contains("何志强"));
        // An unbound pharmacist's row offers 申请绑定, which opens the bind form.
        AppDriver.click(rowWith(results, "何志强").findViewById(R.id.btn_apply_bind));
        Activity bind = AppDriver.follow(search);
        assertTrue(bind instanceof com.syvolio.telemedicine.ui.user.pharmacist.PharmacistBindEditActivity);
        // The bind form shows the pharmacist's stored practising region.
        showsText(bind, "浙江省宁波市");
        ((android.widget.EditText) bind.findViewById(R.id.et_registration_unit)).setText("仁心药店");
        pick(bind, R.id.tv_registration_validity_date_select);
        certificate(bind, R.id.rv_registration_photo);
        AppDriver.click(bind.findViewById(R.id.v_btn_right));
        // The bind is appended as the seventh settlement, at index 6.
        AppDriver.waitUntil(() -> TestMdtApplication.backend().list("tmPharmacistSettlements").size() == 7);
        JsonObject filed = TestMdtApplication.backend().list("tmPharmacistSettlements").get(6).getAsJsonObject();
        // auditType 2 marks a bind; bindPharmacistId names the pharmacist found.
        assertEquals(2, filed.get("auditType").getAsInt());
        assertEquals(1, filed.get("auditStatus").getAsInt());
        assertEquals(501, filed.get("pharmacyId").getAsInt());
        assertEquals(8003, filed.get("bindPharmacistId").getAsInt());
        assertEquals("仁心药店", filed.get("practicingUnit").getAsString());
        // The only upload in this case is numbered 1.
        assertEquals("[\"pharmacist/upload_1.jpg\"]", filed.get("registrationCertUrls").toString());
    }

    @Test
    public void rejectedBindIsEditedAndFiledAgainForAudit() {
        Activity manager = pharmacists();
        RecyclerView pending = pharmacistList(manager, 0);
        AppDriver.waitUntil(() -> AppDriver.texts(pending).contains("孙立华"));
        AppDriver.click(rowWith(pending, "孙立华").findViewById(R.id.btn_edit));
        Activity bind = AppDriver.follow(manager);
        assertTrue(bind instanceof com.syvolio.telemedicine.ui.user.pharmacist.PharmacistBindEditActivity);
        // The form shows the stored validity date before it is cleared.
        showsText(bind, "2025-03-22");
        ((android.widget.TextView) bind.findViewById(R.id.tv_registration_validity_date_select)).setText("");
        pick(bind, R.id.tv_registration_validity_date_select);
        AppDriver.click(bind.findViewById(R.id.v_btn_right));
        AppDriver.waitUntil(() -> stored("tmPharmacistSettlements", "auditId", "7005").get("auditStatus").getAsInt() == 1);
        JsonObject settlement = stored("tmPharmacistSettlements", "auditId", "7005");
        // The picker's current choice is today, so the stored expiry is today's date.
        assertEquals(java.time.LocalDate.now().toString(), settlement.get("registrationCertExpireDate").getAsString());
        assertEquals("[\"pharmacist/zc_7005.jpg\"]", settlement.get("registrationCertUrls").toString());
    }

    // ---- helpers ----

    /** The module's own program logged in as the store's pharmacy itself (its login answers no clerk): its main screen. */
    private static FragmentActivity pharmacyMain() {
        // The module's launcher starts its own login; moduleMain logs in from it and returns the
        // main screen.
        Activity login = TelemedicineTest.next(StartApp.launchModule(), com.syvolio.telemedicine.ui.account.LoginActivity.class).get();
        return (FragmentActivity) TelemedicineTest.moduleMain(login).get();
    }

    /** Opens the records' more menu (a popup window) and returns its laid-out content. */
    private static View moreMenu(Activity records) {
        AppDriver.click(records.findViewById(R.id.iv_more));
        // The latest popup window opened on the shadow application is the more menu.
        View content = org.robolectric.Shadows.shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        // The content view must be attached and showing the history row before it is returned.
        AppDriver.waitUntil(() -> content.isAttachedToWindow() && withText(content, "历史记录") != null);
        return content;
    }

    /** Opens the modify screen of the registration list's row that shows the drug. */
    private static Activity modify(Activity registrations, String drug) {
        // The drug must be shown before its row is looked up.
        showsText(registrations, drug);
        AppDriver.click(row(registrations.getWindow().getDecorView(), drug).findViewById(R.id.v_modify));
        return AppDriver.follow(registrations);
    }

    /** The row (a list's child) that shows the text. */
    private static View row(View within, String text) {
        // The text must be shown within the view and sit inside a list item, or the walk up the
        // parents has nothing to start from.
        View row = withText(within, text);
        // Walks up until the parent is a RecyclerView, so the returned view is the list's child.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The sheet of the one workbook saved in the folder, once it is whole, or null. */
    private static String sheet(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        // null when the folder does not exist (listFiles gives null) or when it holds no file or
        // more than one.
        if (files == null || files.length != 1) {
            return null;
        }
        // An .xlsx workbook is a zip; the first sheet's XML is read as UTF-8.
        try (java.util.zip.ZipFile workbook = new java.util.zip.ZipFile(files[0])) {
            return new String(workbook.getInputStream(workbook.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException | NullPointerException e) {
            return null;
        }
    }

    /** Whether the image view shows a loaded picture (Glide's cross-fade ends on it), not its placeholder. */
    static boolean showsPicture(android.widget.ImageView view) {
        return picture(view) != null;
    }

    /** The loaded picture the image view shows, or null. */
    static android.graphics.Bitmap picture(android.widget.ImageView view) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        // Layer 1 of the TransitionDrawable is the loaded picture that the fade ends on; layer 0
        // is what it fades from.
        if (d instanceof android.graphics.drawable.TransitionDrawable) {
            d = ((android.graphics.drawable.TransitionDrawable) d).getDrawable(1);
        }
        // Any drawable other than a BitmapDrawable, such as a colour or vector placeholder, counts
        // as no picture.
        return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
    }

    /** Whether the screen's image view shows a loaded picture of more than a pixel each way, loaded to fit in the view. */
    static boolean showsWhole(Activity screen, int id) {
        android.widget.ImageView view = screen.findViewById(id);
        android.graphics.Bitmap picture = picture(view);
        // A 1×1 bitmap fails; a bitmap wider or taller than the view fails too, so the picture
        // must have been loaded at the view's size.
        return picture != null && picture.getWidth() > 1 && picture.getHeight() > 1
                && picture.getWidth() <= view.getWidth() && picture.getHeight() <= view.getHeight();
    }

    /** Opens 新登记记录 from the store's mine tab. */
    private static Activity registrations() {
        // Logs in as the store clerk; the entry appears only once the mine tab has loaded.
        Activity mine = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        AppDriver.waitUntil(() -> mine.findViewById(R.id.tv_new_register_record).isShown());
        AppDriver.click(mine.findViewById(R.id.tv_new_register_record));
        return AppDriver.follow(mine);
    }

    /** Opens the detail of today's inquiry record at the position of 问诊记录's list, once it shows the patient. */
    private static Activity detailOf(int position, String patient) {
        Activity records = openFromMine(InquiryServiceEnum.WZJL);
        RecyclerView list = visibleList(records);
        // position must be below the child count, and the row at that position must show the
        // patient, before it is tapped.
        AppDriver.waitUntil(() -> list.getChildCount() > position && AppDriver.texts(list.getChildAt(position)).toString().contains(patient));
        AppDriver.click(list.getChildAt(position));
        return AppDriver.follow(records);
    }

    /** Opens the approved pharmacist's (周文博) profile from the CA list of the pharmacist management. */
    private static Activity approvedProfile() {
        Activity manager = pharmacists();
        RecyclerView ca = pharmacistList(manager, 1);
        AppDriver.waitUntil(() -> AppDriver.texts(ca).contains("周文博"));
        // The approved pharmacist is the first row of the CA tab; item_layout holds its tap
        // handler.
        AppDriver.click(ca.getChildAt(0).findViewById(R.id.item_layout));
        Activity info = AppDriver.follow(manager);
        showsText(info, "资格证证书编码：ZG2008330100321");
        return info;
    }

    /** Opens the rejected settlement (吴建平) in the edit form from its row, filled from the store. */
    private static Activity editRejected() {
        Activity manager = pharmacists();
        RecyclerView pending = pharmacistList(manager, 0);
        AppDriver.waitUntil(() -> AppDriver.texts(pending).contains("吴建平"));
        AppDriver.click(rowWith(pending, "吴建平").findViewById(R.id.btn_edit));
        Activity edit = AppDriver.follow(manager);
        // The edit button of a rejected settlement opens the settlement edit form, not the bind
        // form.
        assertTrue(edit instanceof com.syvolio.telemedicine.ui.user.pharmacist.PharmacistEditActivity);
        // Waits until the name field is filled from the stored settlement.
        AppDriver.waitUntil(() -> ((android.widget.TextView) edit.findViewById(R.id.et_name)).getText().toString().equals("吴建平"));
        return edit;
    }

    /**
     * Returns 0 when the package has no id of that name.
     */
    private static int id(String name) {
        return AppDriver.app().getResources().getIdentifier(name, "id", AppDriver.app().getPackageName());
    }

    /** Taps a form's picker field and confirms the picker's current choice. */
    private static void pick(Activity screen, int field) {
        AppDriver.click(screen.findViewById(field));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A picker shown as its own dialog is confirmed through the dialog's btnSubmit; otherwise
        // the picker is taken as part of the screen's window.
        View submit = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.btnSubmit) : null;
        AppDriver.click(submit != null ? submit : screen.findViewById(R.id.btnSubmit));
        // The field's text is non-empty once the choice has been written.
        AppDriver.waitUntil(() -> ((android.widget.TextView) screen.findViewById(field)).length() > 0);
    }

    /**
     * Taps a photo slot, chooses the album in the sheet that opens (granting the camera and storage at the first ask),
     * and hands back a picture as the system picker would; waits until it is uploaded.
     */
    private static void photo(Activity screen, View slot) throws java.io.IOException {
        AppDriver.click(slot);
        androidx.fragment.app.FragmentManager fragments = ((FragmentActivity) screen).getSupportFragmentManager();
        // The sheet's fragment and its view must both exist before its album button can be tapped.
        AppDriver.waitUntil(() -> fragments.findFragmentByTag("ChoosePhotoDialogFragment") != null
                && fragments.findFragmentByTag("ChoosePhotoDialogFragment").getView() != null);
        androidx.fragment.app.Fragment sheet = fragments.findFragmentByTag("ChoosePhotoDialogFragment");
        assertTrue(sheet instanceof com.syvolio.telemedicine.ui.user.pharmacist.ChoosePhotoDialogFragment);
        AppDriver.click(sheet.requireView().findViewById(R.id.tv_album));
        // Only the first ask shows the 授权 prompt; once granted, the album opens directly.
        if (AppDriver.app().checkSelfPermission(android.Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            View grant = withText(screen, "授权");
            org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            AppDriver.click(grant);
        }
        // The upload count before the answer both names the picture, for example picture0.jpg, and
        // sets the target count.
        int uploaded = TestMdtApplication.backend().list("tmPharmacistPictures").size();
        AppDriver.answerPicture(screen, "picture" + uploaded + ".jpg", 60, 80);
        AppDriver.waitUntil(() -> TestMdtApplication.backend().list("tmPharmacistPictures").size() == uploaded + 1);
    }

    /** Adds a picture to a certificate's photo list through its add slot; waits until the list shows it. */
    private static void certificate(Activity screen, int listId) throws java.io.IOException {
        RecyclerView list = screen.findViewById(listId);
        // getData is read once, and its size is polled after the photo is added.
        List<?> photos = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int shown = photos.size();
        // The last child of the list is the add slot.
        photo(screen, list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_picture));
        AppDriver.waitUntil(() -> photos.size() == shown + 1);
    }

    /** Waits, as the clock moves on and the screen lays itself out, until the list's rows show the text or not. */
    private static void laidOutShows(RecyclerView list, String text, boolean shows) {
        AppDriver.waitUntil(() -> {
            // Each poll advances the clock by 100 ms so lists that lay out late are checked again.
            AppDriver.idle(100);
            return AppDriver.texts(list).contains(text) == shows;
        });
    }

    /** The row of a list that shows the text. */
    static View rowWith(RecyclerView list, String text) {
        // Only laid-out children are searched, not rows that are scrolled off.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists the texts that the list does show.
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    private static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // null when no toast has been shown; otherwise the toast's texts joined with "|".
        return toast == null ? null : String.join("|", AppDriver.texts(toast.getView()));
    }

    /** Logs in as the store's owner and opens 药师管理 from the mine tab. */
    private static Activity pharmacists() {
        // The owner's login, "owner", opens YSGL, which must be the pharmacist manager screen.
        Activity manager = openFromMine(AppDriver.start(AppDriver.login(Login2Activity.class, "owner", "owner123")), InquiryServiceEnum.YSGL);
        assertTrue(manager.getClass().getName(), manager instanceof com.syvolio.telemedicine.ui.user.pharmacist.PharmacistManagerActivity);
        return manager;
    }

    /** The list of the pharmacist manager's tab (0 under audit, 1 CA, 2 approved), shown. */
    private static RecyclerView pharmacistList(Activity manager, int tab) {
        androidx.viewpager.widget.ViewPager pager = manager.findViewById(R.id.v_pager);
        // Switches without animation so the chosen page is current at once.
        pager.setCurrentItem(tab, false);
        Fragment[] found = new Fragment[1];
        AppDriver.waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) manager).getSupportFragmentManager().getFragments()) {
                // A page is matched by its "index" argument, not by its place in the fragment
                // manager; with several matches, the last one wins.
                if (f instanceof com.syvolio.telemedicine.ui.user.pharmacist.PharmacistManagerListFragment && f.getArguments().getInt("index") == tab) {
                    found[0] = f;
                }
            }
            // The page counts as found only once its view exists.
            return found[0] != null && found[0].getView() != null;
        });
        return found[0].requireView().findViewById(R.id.v_list);
    }

    /** Sets a flag of the store's telemedicine contract state (what the pharmacy has subscribed to). */
    private static void pharmacyState(String flag, Object value) {
        // The flag is written into the "state" object of pharmacy 501's row.
        JsonObject state = stored("tmPharmacies", "pharmacyid", "501").getAsJsonObject("state");
        // addProperty has separate overloads for Boolean and Number; any other type fails the
        // Number cast.
        if (value instanceof Boolean) {
            state.addProperty(flag, (Boolean) value);
        } else {
            state.addProperty(flag, (Number) value);
        }
    }

    /** Waits until a shown view of the screen's window has the text, and returns it. */
    private static View withText(Activity screen, String text) {
        View[] found = new View[1];
        // Polls the screen's whole window until such a view is found.
        AppDriver.waitUntil(() -> (found[0] = withText(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View withText(View view, String text) {
        // A view with no window token also matches, so content not yet attached, such as a
        // popup's, can be found.
        return AppDriver.find(view, AppDriver.text(text).and(v -> v.isShown() || v.getWindowToken() == null));
    }

    /** Waits, as the clock moves on, until the screen shows the text. */
    private static void showsText(Activity screen, String text) {
        AppDriver.waitUntil(() -> {
            // Advances the clock 100 ms before each check, so delayed loads can land.
            AppDriver.idle(100);
            return joined(screen).contains(text);
        });
    }

    private static String joined(Activity screen) {
        // The window's texts joined with "|", which lets a case check the order of labels and
        // values.
        return String.join("|", AppDriver.texts(screen));
    }

    /** The view of the pager's current page, a fragment of the given type. */
    static View page(Activity screen, Class<? extends Fragment> type) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.v_pager);
        Fragment[] found = new Fragment[1];
        AppDriver.waitUntil(() -> {
            // Collects the fragments of the type in the fragment manager's order and takes the one
            // at the pager's current index.
            List<Fragment> pages = new java.util.ArrayList<>();
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    pages.add(f);
                }
            }
            // If fewer pages than the current index exist, the wait goes on.
            found[0] = pages.size() > pager.getCurrentItem() ? pages.get(pager.getCurrentItem()) : null;
            return found[0] != null && found[0].getView() != null;
        });
        return found[0].getView();
    }

    /** Waits until a popup of the type shows on the screen's window. */
    private static <T extends BasePopupView> T waitPopup(Activity screen, Class<T> type) {
        Object[] found = new Object[1];
        // The popup is searched in the screen's own window, where this popup library attaches its
        // views.
        AppDriver.waitUntil(() -> (found[0] = findView(screen.getWindow().getDecorView(), type)) != null);
        // Advances the clock 500 ms after the popup is found, before its views are used.
        AppDriver.idle(500);
        return type.cast(found[0]);
    }

    private static View findView(View view, Class<?> type) {
        // The view itself is returned first if it matches.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are searched from last to first, so the latest-added match, the one drawn
            // on top, is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject stored(String list, String field, String value) {
        // Returns the row of the named backend list whose field has the value, or null when none
        // does.
        return TestMdtApplication.backend().find(list, field, value);
    }

    /** Opens the approved pharmacist's signature screen, draws a stroke on its pad and allows storage; returns the screen. */
    private static Activity signatureDrawn() {
        Activity info = approvedProfile();
        AppDriver.click(info.findViewById(R.id.v_btn_right));
        Activity sign = AppDriver.follow(info);
        View pad = sign.findViewById(R.id.v_sign_view);
        long t = android.os.SystemClock.uptimeMillis();
        // One stroke: down at (40,40), ten moves 16 ms apart, each 20 px right and 8 px down,
        // ending at (240,120), and up there at 200 ms.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 40 + i * 20, 40 + i * 8, 0));
        }
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 240, 120, 0));
        // Storage is granted before saving so the signature can be written.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return sign;
    }

    /** Taps the first pre-open order's right-hand button at a located fix and grants location; returns the ERP patient form. */
    private static org.robolectric.android.controller.ActivityController<?> erpForm(Activity orders) {
        RecyclerView list = page(orders, com.syvolio.telemedicine.ui.user.record.preopenorder.PreOpenOrderListFragment.class).findViewById(R.id.v_record_list);
        // A GPS fix at longitude 116.4101, latitude 39.9842 is simulated before the order is
        // tapped.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4101);
        fix.setLatitude(39.9842);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) orders.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The right-hand button of the first order's row starts the inquiry.
        AppDriver.click(list.getChildAt(0).findViewById(R.id.tv_button_right));
        View grant = withText(orders, "授权");
        // Location is granted before the app's own 授权 prompt is tapped.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver.click(grant);
        return TelemedicineTest.next(orders, com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputErpActivity.class);
    }

    /** Logs in as the store, opens the mine tab and taps the telemedicine entry; returns the screen it opens. */
    private static Activity openFromMine(InquiryServiceEnum entry) {
        return openFromMine(AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123")), entry);
    }

    static Activity openFromMine(Activity home, InquiryServiceEnum entry) {
        // The last NewMineFragment in the manager is used.
        NewMineFragment mine = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                mine = (NewMineFragment) f;
            }
        }
        RecyclerView grid = mine.requireView().findViewById(R.id.rv_inquiry_service);
        // Waits until the tile grid has at least one entry.
        AppDriver.waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            // Finds the tile whose InquiryService type is the entry; with duplicates, the last one
            // wins.
            if (((InquiryService) data.get(i)).getType() == entry) {
                position = i;
            }
        }
        assertTrue("no entry " + entry, position >= 0);
        // A final copy of position for the lambda.
        int entryAt = position;
        // The tile must be laid out, with a view holder, before it is clicked.
        AppDriver.waitUntil(() -> grid.findViewHolderForAdapterPosition(entryAt) != null);
        AppDriver.click(grid.findViewHolderForAdapterPosition(position).itemView);
        return AppDriver.follow(home);
    }

    /** The record list of the inquiry records screen's current tab. */
    static RecyclerView visibleList(Activity screen) {
        AppDriver.waitUntil(() -> listFragment(screen) != null && listFragment(screen).getView() != null);
        return listFragment(screen).requireView().findViewById(R.id.v_record_list);
    }

    private static InquiryRecordListFragment listFragment(Activity screen) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.v_pager);
        List<Fragment> pages = new java.util.ArrayList<>();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof InquiryRecordListFragment) {
                pages.add(f);
            }
        }
        // The inquiry list fragments are kept in fragment manager order; the one at the pager's
        // current index is returned, or null when there are too few.
        return pages.size() > pager.getCurrentItem() ? (InquiryRecordListFragment) pages.get(pager.getCurrentItem()) : null;
    }
}
