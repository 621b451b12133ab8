/*
 * Drives a pharmacy's onboarding through the app's own screens under Robolectric on a 360x1600 dp
 * screen: registering with an SMS code, choosing a store type and products, then the store info,
 * licences and legal person. It also covers submitting for review and what the audit page does
 * with the outcome. Each test logs in (or opens the login screen), taps views and follows the
 * activity each tap starts. The backend the app talks to is read and edited in place through
 * TestMdtApplication.backend(), so a test can check what a submit stored and also change an audit
 * status for the polling page to pick up. Shared helpers walk the common paths and wait on
 * dialogs, so they are called in the order the screens appear.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garneno.mdt.boss.merchantregister.chooseproduct.MerchantChooseProductActivity;
import com.garneno.mdt.boss.merchantregister.detail.MerchantRegisterDetailActivity;
import com.garneno.mdt.boss.merchantregister.choosetype.MerchantChooseTypeActivity;
import com.garneno.mdt.boss.merchantregister.register.MerchantRegisterActivity;
import com.garneno.mdt.boss.merchantsin.MerchantInfoActivity;
import com.garneno.mdt.boss.merchantsin.MerchantLegalPersonActivity;
import com.garneno.mdt.boss.merchantsin.MerchantLicenseActivity;
import com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadActivity;
import com.garneno.mdt.boss.merchantsin.audit.AuditActivity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.finance.FinanceTabActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A merchant registers; an unsettled store fills in its settlement, submits it for review and, once approved, enters its home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OnboardingTest {

    /**
     * Runs the group-store path end to end: what the submit stores on the backend, then the audit
     * page reacting to a status changed directly in the backend's JSON.
     */
    @Test
    public void settlementIsSubmittedAndOnceApprovedOpensTheHome() {
        Activity audit = submitGroupSettlement();
        // The application is looked up by the logged-in user's name, so it is the record the
        // submit just wrote; its pharmacy name is the one typed in submitGroupSettlement.
        JsonObject application = TestMdtApplication.backend().find("registerApplications", "userName", "newstore");
        assertEquals("赵氏大药房", application.get("pharmacyName").getAsString());
        // A freshly submitted application holds auditStatus 0; this test sets 1 to approve it, and
        // the rejection test sets 2.
        assertEquals(0, application.get("auditStatus").getAsInt());

        // The operator approves it; the audit page polls every 20 s and then leads to the workbench.
        application.addProperty("auditStatus", 1);
        // Idling 20.5 s moves the clock just past one polling interval, so the next poll reads the
        // changed status; a shorter idle would leave the page on its under-review text.
        AppDriver.idle(20_500);
        AppDriver.waitUntil(() -> AppDriver.texts(audit).contains("前往工作台"));
        audit.findViewById(R.id.tv_operating).performClick();
        // A one-element array lets the lambda keep the started intent, since a lambda can only
        // capture effectively final locals; the wait also requires a component because the home is
        // compared by class name.
        Intent[] home = new Intent[1];
        AppDriver.waitUntil(() -> (home[0] = AppDriver.nextStarted(audit)) != null && home[0].getComponent() != null);
        assertEquals(FinanceTabActivity.class.getName(), home[0].getComponent().getClassName());
        // Approval also shows on the account: its login record's pharm_status must read 1, where a
        // newly registered account holds 0 (see
        // merchantRegistersWithAnSmsCodeAndStartsSettlement).
        assertEquals(1, TestMdtApplication.backend().find("accounts", "userName", "newstore").getAsJsonObject("login").get("pharm_status").getAsInt());
    }

    /**
     * Opens the registration-success screen by its router path while the store-type screen is
     * current, so follow(type) takes the routed screen as the next one.
     */
    @Test
    public void registerSuccessLeadsAStoreThroughItsMenuSwitchesToItsHome() {
        // Logging in as newstore lands on the store-type screen; it serves here only as the screen
        // the routed activity is followed from.
        Activity type = AppDriver.start(AppDriver.login(LoginActivity.class, "newstore", "new123"));
        // As the route of the (uncalled) registration-success screen opens it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mdt/boss/RegisterSuccessActivity").navigation();
        Activity success = AppDriver.follow(type);
        assertTrue(AppDriver.texts(success).containsAll(java.util.Arrays.asList("注册成功", "前往工作台")));
        AppDriver.click(success.findViewById(R.id.tv_go_dashboard));
        Intent[] home = new Intent[1];
        // The same array trick as in the approval test: the wait ends only when an intent with an
        // explicit component has been started from the success screen.
        AppDriver.waitUntil(() -> (home[0] = AppDriver.nextStarted(success)) != null && home[0].getComponent() != null);
        // The route of the store home (/mdt/employee/MainSalesclerkTabActivity) opens MainUiActivity.
        assertEquals("com.garneno.mdt.ui.main.MainUiActivity", home[0].getComponent().getClassName());
    }

    @Test
    public void merchantRegistersWithAnSmsCodeAndStartsSettlement() {
        Activity login = AppDriver.open(LoginActivity.class);
        // tv_register_1 on the login screen leads to merchant registration, asserted by type just
        // below.
        AppDriver.click(login.findViewById(R.id.tv_register_1));
        FragmentActivity register = (FragmentActivity) AppDriver.follow(login);
        assertTrue(register instanceof MerchantRegisterActivity);
        ((EditText) register.findViewById(R.id.et_phone)).setText("13900001111");
        // Asking for a code first raises the slide check as a fragment tagged verify; the short
        // idle lets that fragment attach before it is looked up.
        register.findViewById(R.id.tv_get_code).performClick();
        AppDriver.idle(100);

        // The slide check: the user drags the slider to its end.
        DialogFragment verify = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("verify");
        // The SeekBar is the first child of the view with id seekBar, not that view itself, hence
        // the cast through ViewGroup.
        SeekBar slider = (SeekBar) ((ViewGroup) verify.getView().findViewById(R.id.seekBar)).getChildAt(0);
        // Robolectric's shadow exposes the listener the check registered, so the drag is replayed
        // as start tracking, progress set to max, stop tracking: the callback order a real drag
        // produces.
        SeekBar.OnSeekBarChangeListener drag = Shadows.shadowOf(slider).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(slider);
        slider.setProgress(slider.getMax());
        drag.onStopTrackingTouch(slider);
        // The backend records the code it sends under the phone number in registerSms; the test
        // waits for that entry and types it in, so the code never has to be known beforehand.
        JsonObject sms = TestMdtApplication.backend().db().getAsJsonObject("registerSms");
        AppDriver.waitUntil(() -> sms.has("13900001111"));

        ((EditText) register.findViewById(R.id.et_code)).setText(sms.get("13900001111").getAsString());
        ((EditText) register.findViewById(R.id.et_account)).setText("zhaoshi01");
        ((EditText) register.findViewById(R.id.et_pwd)).setText("zs@123456");
        // A successful registration opens the store-type screen; the account stored under the
        // chosen user name keeps the phone number and starts with pharm_status 0.
        register.findViewById(R.id.iv_register).performClick();
        Activity type = AppDriver.follow(register);
        assertTrue(type instanceof MerchantChooseTypeActivity);
        JsonObject account = TestMdtApplication.backend().find("accounts", "userName", "zhaoshi01");
        assertEquals("13900001111", account.get("mobile").getAsString());
        assertEquals(0, account.getAsJsonObject("login").get("pharm_status").getAsInt());
    }

    @Test
    public void singleStorePhotosAreUploadedAndSavedWithItsInfo() throws java.io.IOException {
        // The draft's type: a single store.
        Activity info = storeInfo(R.id.iv_smart_pharmacy);
        // Its first of three steps shows no agreement: that is the last step's.
        assertFalse(info.findViewById(R.id.clAgreement).isShown());
        // With no photo picked yet, submit must show the door-photo error; submitShowsError also
        // checks the words were absent before the tap.
        submitShowsError(info, "请上传门头照");

        // The picker hands back the door photo (request 5), then the inside one (6).
        Shadows.shadowOf(info).callOnActivityResult(5, Activity.RESULT_OK, new Intent().setData(photo("door.png")));
        // The reupload label turning visible marks the door upload as done; waiting for it before
        // the second result keeps the two uploads in order in merchantUploads.
        AppDriver.waitUntil(() -> info.findViewById(R.id.tvPhotoDoorReupload).getVisibility() == View.VISIBLE);
        // Request code 6 is the inside-photo slot; it gets its own reupload label.
        Shadows.shadowOf(info).callOnActivityResult(6, Activity.RESULT_OK, new Intent().setData(photo("inside.png")));
        AppDriver.waitUntil(() -> info.findViewById(R.id.tvPhotoEnvReupload).getVisibility() == View.VISIBLE);
        // merchantUploads holds one entry per upload in arrival order, so entry 0 is the door
        // photo; a byte count above 0 shows the PNG written by photo reached the backend.
        JsonArray uploads = TestMdtApplication.backend().list("merchantUploads");
        assertEquals(2, uploads.size());
        assertTrue(uploads.get(0).getAsJsonObject().get("bytes").getAsInt() > 0);
        // Tapped, the door photo opens in full: the 60x80 picture uploaded, from the address the stand-in answered.
        AppDriver.click(info.findViewById(R.id.ivPhotoDoor));
        // The zoom screen loads the picture from the path the backend answered; a bitmap 60 pixels
        // wide is the one photo() created, so the wait fails on any placeholder image.
        Activity zoom = AppDriver.follow(info);
        android.widget.ImageView full = zoom.findViewById(R.id.photo_view);
        AppDriver.waitUntil(() -> full.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) full.getDrawable()).getBitmap().getWidth() == 60);
        // Closing the zoom screen returns to the store info screen before licences fills it in and
        // submits it.
        zoom.finish();

        // Submitting the store info saves the draft, whose licenceList then starts with the door
        // photo: licenceType 5, the request code it was picked with, and the uploaded path as its
        // URL.
        Activity licenses = licences(info);
        JsonObject door = draft().getAsJsonArray("licenceList").get(0).getAsJsonObject();
        assertEquals(5, door.get("licenceType").getAsInt());
        assertEquals(uploads.get(0).getAsJsonObject().get("path").getAsString(), door.get("licenceImageUrl").getAsString());

        // The business licence opens its own upload page, without the medical-device licence's heading or second licence.
        licenses.findViewById(R.id.clLicenseYyzz).performClick();
        // The upload page is followed from the licence screen; its texts are checked for the
        // business-licence heading and number label.
        Activity upload = AppDriver.follow(licenses);
        assertTrue(AppDriver.texts(upload).containsAll(java.util.Arrays.asList("资质信息", "营业执照", "注册号/统一社会信用代码")));
        assertFalse(AppDriver.texts(upload).contains("医疗器械经营许可证") || AppDriver.texts(upload).contains("证件编号"));
        // Submitting the upload page without a photo shows the licence-photo error; the page is
        // then closed without saving anything.
        submitShowsError(upload, "请上传证照照片");
        upload.finish();

        // With its licences the store reaches its last step, its legal person: one ID photo of three is not enough.
        loaded();
        // The licence type is also the picker's request code; type 2 takes the long-term validity
        // choice inside licence, type 1 a fixed expiry date.
        licence(licenses, R.id.clLicenseYyzz, 2, "91330100MA2B000001");
        licence(licenses, R.id.clLicenseYpjy, 1, "浙AA5710001");
        // With both licences saved, submit moves this single store on to the legal-person step.
        licenses.findViewById(R.id.tvSubmit).performClick();
        Activity legal = AppDriver.follow(licenses);
        assertTrue(legal instanceof MerchantLegalPersonActivity);
        loaded();
        agreementStartsTicked(legal);
        // Request code 8 hands back the front ID photo only; the other ID photos stay empty for
        // the error check that follows.
        Shadows.shadowOf(legal).callOnActivityResult(8, Activity.RESULT_OK, new Intent().setData(photo("front.png")));
        AppDriver.waitUntil(() -> legal.findViewById(R.id.tvPhotoFrontReupload).getVisibility() == View.VISIBLE);
        // With one ID photo in place, the error names the next missing side, 请上传身份证国徽面.
        submitShowsError(legal, "请上传身份证国徽面");
    }

    @Test
    public void storeTypesAndProductsShowTheirNames() {
        Activity type = AppDriver.start(AppDriver.login(LoginActivity.class, "newstore", "new123"));
        // The type labels are checked only after loaded, once the loading dialog has closed.
        loaded();
        assertTrue(AppDriver.texts(type).containsAll(java.util.Arrays.asList("连锁药店", "单体药店 多店", "单体药店 单店")));
        // cl_chain selects the chain type; submit opens the product choice, whose three product
        // names are checked the same way.
        type.findViewById(R.id.cl_chain).performClick();
        type.findViewById(R.id.iv_submit).performClick();
        Activity product = AppDriver.follow(type);
        loaded();
        assertTrue(AppDriver.texts(product).containsAll(java.util.Arrays.asList("智慧经营", "远程医疗", "三方外卖平台")));
    }

    @Test
    public void photoSlotShowsItsExampleAndOpensThePicker() {
        // settlementInfo leaves the info form loaded for a group store with remote medicine only.
        Activity info = settlementInfo();
        // Granting on the application's shadow makes any permission check in the app see camera
        // and storage as held when the slot is tapped.
        Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.clPhotoDoorUploadDef).performClick();
        androidx.fragment.app.FragmentManager fragments = ((FragmentActivity) info).getSupportFragmentManager();
        // The example sheet is a fragment tagged with the slot's request code, 5 for the door
        // photo; its view must exist before its texts can be read.
        AppDriver.waitUntil(() -> fragments.findFragmentByTag("5") != null && fragments.findFragmentByTag("5").getView() != null);
        android.view.View example = fragments.findFragmentByTag("5").requireView();
        assertTrue(AppDriver.texts(example).toString(), AppDriver.texts(example).contains("门牌照示例图"));
        example.findViewById(R.id.tv_upload).performClick();
        // peek waits without consuming the started intent; get then takes it to check that the
        // picker was started with the slot's request code 5.
        AppDriver.waitUntil(() -> Shadows.shadowOf(info).peekNextStartedActivityForResult() != null);
        assertEquals(5, Shadows.shadowOf(info).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void rejectedSettlementShowsItsSavedStoreInfoAndLicencesAsEntered() throws java.io.IOException {
        // A single store with remote medicine only: its store info, then its licences, which it submits.
        Activity info = storeInfo(R.id.iv_remote_pharmacy);
        // Fills and submits the store info; the licence screen it opens is loaded before anything
        // is checked on it.
        Activity licences = licences(info);
        loaded();
        agreementStartsTicked(licences);
        // Remote medicine only asks for no medical-device licence.
        assertFalse(licences.findViewById(R.id.clLicenseYlqx).isShown());
        // Only the two licences this store needs are entered before submitting.
        licence(licences, R.id.clLicenseYyzz, 2, "91330100MA2B000001");
        licence(licences, R.id.clLicenseYpjy, 1, "浙AA5710001");
        licences.findViewById(R.id.tvSubmit).performClick();
        // submitted confirms the dialog on the licence screen, and follow then takes the audit
        // screen that confirmation opens.
        Activity audit = AppDriver.follow(submitted(licences));
        AppDriver.waitUntil(() -> AppDriver.texts(audit).contains("正在审核中"));

        JsonObject application = TestMdtApplication.backend().find("registerApplications", "userName", "newstore");
        // The stored application holds exactly the two licences entered here.
        assertEquals(2, application.getAsJsonArray("licenceList").size());
        // auditStatus 2 with a reject reason is the rejected state the audit page reads at its
        // next poll, 20 s on, which the idle below reaches.
        application.addProperty("auditStatus", 2);
        application.addProperty("auditRejectReason", "联系电话无法接通");
        AppDriver.idle(20_500);
        AppDriver.waitUntil(() -> AppDriver.texts(audit).contains("重新填写资料"));
        audit.findViewById(R.id.tv_operating).performClick();
        // The re-edit action opens the registration detail, which marks finished steps with 已录入
        // and shows the rejection reason after 原因：.
        Activity detail = AppDriver.follow(audit);
        assertTrue(detail instanceof MerchantRegisterDetailActivity);
        // Waits for the store-info step's status because the detail fills its texts after its
        // request answers.
        AppDriver.waitUntil(() -> "已录入".contentEquals(((TextView) detail.findViewById(R.id.tv_info)).getText()));
        assertEquals("已录入", ((TextView) detail.findViewById(R.id.tv_qc)).getText().toString());
        assertTrue(AppDriver.texts(detail).contains("被驳回"));
        assertTrue(AppDriver.texts(detail).contains("原因：联系电话无法接通"));
        // The steps of a single store with remote medicine only that the detail shows: its type, products and store info.
        assertTrue(AppDriver.texts(detail).containsAll(java.util.Arrays.asList("注册详情", "门店类型", "开通产品", "店铺信息")));
    }

    /** Logs in as the unsettled store and goes through the type (a group store) and products (remote medicine only) to the info form. */
    private static Activity settlementInfo() {
        // Every caller starts from a fresh login as the unsettled store.
        Activity type = AppDriver.start(AppDriver.login(LoginActivity.class, "newstore", "new123"));
        // The assertion message is the class actually shown, so a login that routes elsewhere
        // fails with that class's name.
        assertTrue(type.getClass().getName(), type instanceof MerchantChooseTypeActivity);
        loaded();
        // cl_group is the group type; by the time the product screen is up the draft holds
        // pharmacyType 2.
        type.findViewById(R.id.cl_group).performClick();
        type.findViewById(R.id.iv_submit).performClick();
        Activity product = AppDriver.follow(type);
        assertTrue(product instanceof MerchantChooseProductActivity);
        assertEquals("2", draft().get("pharmacyType").getAsString());

        // The product screen is tapped only after its draft has loaded.
        loaded();
        product.findViewById(R.id.iv_remote_pharmacy).performClick();
        product.findViewById(R.id.iv_submit).performClick();
        // Submitting the single chosen product opens the store info form, which is loaded before
        // it is returned.
        Activity info = AppDriver.follow(product);
        assertTrue(info instanceof MerchantInfoActivity);
        loaded();
        return info;
    }

    /** Logs in as the unsettled store and submits its settlement as a group store with remote medicine only; returns the audit page. */
    private static Activity submitGroupSettlement() {
        Activity info = settlementInfo();
        // The box ends ticked after its two taps, so the agreement stays accepted for the submit
        // below.
        agreementStartsTicked(info);
        ((EditText) info.findViewById(R.id.etInfoName)).setText("赵氏大药房");
        ((EditText) info.findViewById(R.id.etInfoManager)).setText("赵老板");
        // The area picker opens as a dialog; confirming it without moving a wheel takes its
        // initial selection.
        info.findViewById(R.id.tvInfoArea).performClick();
        // getLatestDialog is the area picker just opened by the tap above.
        Dialog area = ShadowDialog.getLatestDialog();
        area.findViewById(R.id.btnSubmit).performClick();
        ((EditText) info.findViewById(R.id.etInfoAddress)).setText("解放路58号");
        ((EditText) info.findViewById(R.id.etInfoPhone)).setText("13800000004");
        // Submitting all five fields from the group path sends the whole settlement at once; the
        // confirm dialog follows.
        info.findViewById(R.id.tvSubmit).performClick();
        // The audit page is only reached through the confirm dialog's positive button, which
        // submitted taps.
        Activity audit = AppDriver.follow(submitted(info));
        assertTrue(audit instanceof AuditActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(audit).contains("正在审核中"));
        return audit;
    }

    /** The step's agreement box is shown ticked, as its flag starts; a tap unticks it, another ticks it again. */
    private static void agreementStartsTicked(Activity step) {
        // The box must be on screen, which isShown checks up through its parents.
        android.widget.ImageView box = step.findViewById(R.id.ivAgreement);
        assertTrue(box.isShown());
        // getCreatedFromResId names the drawable resource the image was made from, so each tap's
        // icon is compared by resource id.
        assertEquals(R.drawable.icon_check_38x38, Shadows.shadowOf(box.getDrawable()).getCreatedFromResId());
        AppDriver.click(box);
        // One tap shows the unchecked icon.
        assertEquals(R.drawable.icon_uncheck_38x38, Shadows.shadowOf(box.getDrawable()).getCreatedFromResId());
        AppDriver.click(box);
        // A second tap restores the checked icon, leaving the box as it began.
        assertEquals(R.drawable.icon_check_38x38, Shadows.shadowOf(box.getDrawable()).getCreatedFromResId());
    }

    /** Submits the step with a field missing: its error label, hidden till then, shows its words. */
    private static void submitShowsError(Activity step, String words) {
        // The words must be absent before the tap, so their presence afterwards is caused by this
        // submit.
        assertFalse(AppDriver.texts(step).contains(words));
        AppDriver.click(step.findViewById(R.id.tvSubmit));
        // On failure the message lists every text on screen, showing which error appeared instead.
        assertTrue(AppDriver.texts(step).toString(), AppDriver.texts(step).contains(words));
    }

    /** Confirms the dialog that tells of the submitted settlement; returns the screen it was submitted from. */
    private static Activity submitted(Activity from) {
        // A one-element array carries the found dialog out of the lambda.
        Dialog[] shown = new Dialog[1];
        // The shown-dialog list also holds dialogs that have since closed, so isShowing filters
        // them; among open ones with a tv_positive button the last one in the list is kept.
        AppDriver.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tv_positive) != null) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        // The positive button must read 前往查看 before it is tapped; returning the given screen lets
        // the caller follow what that tap opens.
        assertEquals("前往查看", ((TextView) shown[0].findViewById(R.id.tv_positive)).getText().toString());
        shown[0].findViewById(R.id.tv_positive).performClick();
        return from;
    }

    /** Opens the licence's row, uploads its photo (the picker's request is the licence type), enters its number and saves it. */
    private static void licence(Activity licences, int row, int licenceType, String number) throws java.io.IOException {
        // The row starts the upload page for a result; the intent is started by hand so the result
        // can later be handed back to the licence screen.
        licences.findViewById(row).performClick();
        Intent[] open = new Intent[1];
        // Polls until the licence screen has started its next activity, then keeps that intent for
        // returnResult.
        AppDriver.waitUntil(() -> (open[0] = AppDriver.nextStarted(licences)) != null);
        Activity upload = AppDriver.start(open[0]);
        assertTrue(upload instanceof MerchantLicenseUploadActivity);
        // The licence type doubles as the picker's request code on the upload page; the PNG file
        // name includes it so each licence gets its own file.
        Shadows.shadowOf(upload).callOnActivityResult(licenceType, Activity.RESULT_OK, new Intent().setData(photo("licence" + licenceType + ".png")));
        AppDriver.waitUntil(() -> upload.findViewById(R.id.tvPhotoLicenseReupload).getVisibility() == View.VISIBLE);
        ((EditText) upload.findViewById(R.id.etLicenseNo)).setText(number);
        // Type 2 takes the long-term validity choice; any other type gets a fixed date typed
        // straight into the date field instead of through its picker.
        if (licenceType == 2) {
            upload.findViewById(R.id.rbYyzzLong).performClick();
        } else {
            ((TextView) upload.findViewById(R.id.tvLicenseTime)).setText("2030-12-31");
        }
        upload.findViewById(R.id.tvSubmit).performClick();
        // Submitting finishes the upload page; returnResult then passes its result back to the
        // licence screen for the intent that opened it.
        AppDriver.waitUntil(upload::isFinishing);
        AppDriver.returnResult(licences, open[0], upload);
    }

    /** Waits until the screen has its stored draft: its loading dialog closes once the request answers. */
    private static void loaded() {
        // Done only when no dialog is showing at all; any open dialog keeps it waiting, not only
        // the loading one, so it is called when no other dialog is meant to stay open.
        AppDriver.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** A picture in the app's files, as the picker hands it over. */
    private static android.net.Uri photo(String name) throws java.io.IOException {
        // Writes a fresh 60x80 PNG into the cache dir on each call, overwriting any file of the
        // same name.
        java.io.File file = new java.io.File(AppDriver.app().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI is what the activity result carries as its data.
        return android.net.Uri.fromFile(file);
    }

    /**
     * The account's registerCache is the draft each step saves; it is re-read on every call, so it
     * shows the latest saved state.
     */
    private static JsonObject draft() {
        return TestMdtApplication.backend().find("accounts", "userName", "newstore").getAsJsonObject("registerCache");
    }

    /** Fills the store info (name, manager, area, address, phone) and submits it: the licences screen opens. */
    private static Activity licences(Activity info) {
        ((EditText) info.findViewById(R.id.etInfoName)).setText("赵氏大药房");
        ((EditText) info.findViewById(R.id.etInfoManager)).setText("赵老板");
        // Confirms the area picker with its initial selection, as submitGroupSettlement does.
        info.findViewById(R.id.tvInfoArea).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        ((EditText) info.findViewById(R.id.etInfoAddress)).setText("解放路58号");
        ((EditText) info.findViewById(R.id.etInfoPhone)).setText("13800000004");
        // Submitting the store info opens the licence screen, asserted by type before it is
        // returned.
        info.findViewById(R.id.tvSubmit).performClick();
        Activity licences = AppDriver.follow(info);
        assertTrue(licences instanceof MerchantLicenseActivity);
        return licences;
    }

    /** Logs in as the store not settled and goes, as a single store with the product, to its store info. */
    private static Activity storeInfo(int productId) {
        // Login as newstore opens the store-type screen directly.
        Activity type = AppDriver.start(AppDriver.login(LoginActivity.class, "newstore", "new123"));
        // The type screen's submit is enabled only once it is ready; no type is tapped, so the
        // type already held is submitted.
        AppDriver.waitUntil(() -> type.findViewById(R.id.iv_submit).isEnabled());
        type.findViewById(R.id.iv_submit).performClick();
        Activity product = AppDriver.follow(type);
        loaded();
        product.findViewById(productId).performClick();
        product.findViewById(R.id.iv_submit).performClick();
        Activity prepare = AppDriver.follow(product);
        // The preparation screen's submit is the view inside cbbSubmit that has a click listener,
        // found with AppDriver.find, since that listener sits on an inner view.
        AppDriver.find(prepare.findViewById(R.id.cbbSubmit), View::hasOnClickListeners).performClick();
        Activity info = AppDriver.follow(prepare);
        assertTrue(info instanceof MerchantInfoActivity);
        // The info form's draft load must finish before the caller fills or taps it.
        loaded();
        return info;
    }
}
