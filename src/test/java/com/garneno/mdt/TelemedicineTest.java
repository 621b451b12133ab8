package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneno.backend.Backend;
import com.garneno.mdt.common.Login2Activity;
import com.google.gson.JsonObject;
import com.syvolio.telemedicine.R;
import com.syvolio.telemedicine.data.bean.InquiryType;
import com.syvolio.telemedicine.data.source.InquiryRepository;
import com.syvolio.telemedicine.ui.home.HomeFragment;
import com.syvolio.telemedicine.ui.home.VerifyKickOutRxUploadAction;
import com.syvolio.telemedicine.ui.home.physician.PhysicianDetailActivity;
import com.syvolio.telemedicine.ui.home.physician.PhysicianFiltersActivity;
import com.syvolio.telemedicine.ui.inquiry.QueueActivity;
import com.syvolio.telemedicine.ui.home.pharmacist.PharmacistsActivity;
import com.syvolio.telemedicine.ui.inquiry.chat.ChatActivity;
import com.syvolio.telemedicine.ui.inquiry.pharmacist.ConsultChatActivity;
import com.syvolio.telemedicine.ui.inquiry.pharmacist.ConsultQueueActivity;
import com.syvolio.telemedicine.ui.inquiry.medicine.MedicineSearchActivity;
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputActivity;
import com.syvolio.telemedicine.ui.inquiry.smart.SmartChatActivity;
import com.syvolio.telemedicine.ui.inquiry.smart.SmartQueueActivity;
import com.syvolio.telemedicine.ui.inquiry.text.TextChatActivity;
import com.syvolio.telemedicine.ui.upload.SelectOrganActivity;
import com.syvolio.telemedicine.ui.upload.SelectPicturesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The telemedicine tab of the store's home ("远程医疗") and the inquiries it starts. */
@RunWith(RobolectricTestRunner.class)
public class TelemedicineTest {
    private final List<Activity> opened = new ArrayList<>();

    /** The screens of a test are closed after it, so their queues, sockets and polls end with it. */
    @Before
    public void watchScreens() {
        AppDriver.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                opened.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                opened.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    @After
    public void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity activity : new ArrayList<>(opened)) {
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
            instrumentation.callActivityOnDestroy(activity);
        }
    }

    /** The tab shows the stored pharmacists, the departments and the physicians of the store's home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the title's text measured in the real fonts
    public void homeShowsTheStoredPhysiciansPharmacistsAndDepartments() {
        HomeFragment home = home();
        AppDriver.waitUntil(() -> AppDriver.texts(home.getView()).contains("张明远"));
        List<String> texts = AppDriver.texts(home.getView());
        assertTrue(texts.contains("赵静"));
        assertTrue(texts.contains("妇科"));
        assertTrue(texts.toString(), texts.contains("累计开具 1,286张处方\n总共服务 1,032位患者"));
        // The home swiped up (the first swipe puts the first visit's guide away), its title 便民问诊 lies whole in its
        // own box (a scrolled TextView clips its text to its padding) and in the bar.
        TextView title = home.getView().findViewById(R.id.tv_title);
        View bar = home.getView().findViewById(R.id.toolbar);
        View page = AppDriver.find(home.getView(), v -> v instanceof NestedScrollView);
        finger(home.requireActivity(), page, page.getHeight());
        finger(home.requireActivity(), page, page.getHeight());
        AppDriver.waitUntil(() -> title.getScaleX() < 0.8f);
        RectF text = new RectF(title.getLayout().getLineLeft(0), 0, title.getLayout().getLineRight(0), title.getLayout().getHeight());
        text.offset(title.getTotalPaddingLeft() - title.getScrollX(), title.getTotalPaddingTop() - title.getScrollY());
        assertTrue(text.toString(), new RectF(title.getCompoundPaddingLeft(), title.getExtendedPaddingTop(),
                title.getWidth() - title.getCompoundPaddingRight(), title.getHeight() - title.getExtendedPaddingBottom()).contains(text));
        title.getMatrix().mapRect(text);
        text.offset(title.getLeft(), title.getTop());
        assertTrue(text.toString(), new RectF(bar.getLeft(), bar.getTop(), bar.getRight(), bar.getBottom()).contains(text));
    }

    /** A finger put on the middle of the view, moved up by the distance (none for a tap) and let go, through the screen's window. */
    private static void finger(Activity activity, View view, float up) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - up * i / 10f, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y - up, 0));
    }

    /** A store that has not agreed yet is shown the service agreement on the tab; agreeing is stored. */
    @Test
    public void storeAgreesToTheServiceAgreementShownOnTheHome() {
        JsonObject state = backend().find("tmPharmacies", "pharmacyid", "501").getAsJsonObject("state");
        state.addProperty("agreementFlag", false);
        HomeFragment home = home();
        View agree = popupButton(home.requireActivity(), R.id.v_btn_agree);
        assertTrue(((android.widget.TextView) home.requireActivity().getWindow().getDecorView().findViewById(R.id.v_content)).getText().toString().startsWith("服务协议"));
        AppDriver.click(agree);
        AppDriver.waitUntil(() -> state.get("agreementFlag").getAsBoolean());
    }

    /** 问诊医生 → the physicians of a department → a physician's page with his stored service count. */
    @Test
    public void findAPhysicianOpensHisDetail() {
        HomeFragment home = home();
        AppDriver.click(home.getView().findViewById(R.id.v_physician_btn_more));
        Activity filters = follow(home.requireActivity(), PhysicianFiltersActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        AppDriver.waitUntil(() -> (list[0] = filters.findViewById(R.id.v_physician_list)) != null && list[0].getChildCount() > 0);
        View first = list[0].getChildAt(0);
        assertEquals("张明远", AppDriver.texts(first).get(0));
        // The department tabs read on the white screen, the selected one apart from the others.
        assertTabsReadable(filters.findViewById(R.id.v_filters));
        AppDriver.click(first);
        Activity detail = follow(filters, PhysicianDetailActivity.class);
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("1526"));
        assertTrue(AppDriver.texts(detail).contains("感冒、高血压、糖尿病"));
        // Its text inquiry (the entry this version's layout keeps hidden) leads to the patient info screen, with his department.
        ((PhysicianDetailActivity) detail).getMPresenter().verifyInquiryService(InquiryType.Scene.TEXT);
        Activity input = grantLocation(detail);
        assertTrue(input.findViewById(R.id.v_btn_next).isShown());
        assertEquals(25, InquiryRepository.getDepartmentId());
    }

    /** The titles of the tabs as laid out are opaque and stand out from the white screen, the selected one in its own colour. */
    static void assertTabsReadable(SlidingTabLayout tabs) {
        AppDriver.waitUntil(() -> tabs.getTabCount() > 1);
        int selected = tabs.getTitleView(tabs.getCurrentTab()).getCurrentTextColor();
        int other = tabs.getTitleView(tabs.getCurrentTab() == 0 ? 1 : 0).getCurrentTextColor();
        for (int color : new int[] {selected, other}) {
            assertTrue(Integer.toHexString(color), Color.alpha(color) == 255 && ColorUtils.calculateContrast(color, Color.WHITE) >= 3);
        }
        assertNotEquals(selected, other);
    }

    /**
     * 视频问诊 → the location permission popup (an XPopup) → the stand-in's checks → the patient info screen;
     * a drug chosen in the search and the patient filled in are submitted, checked and queued with the stand-in.
     */
    @Test
    public void patientInfoAndDrugsAreSubmittedToTheQueue() {
        Activity input = patientInfo();
        submitPatient(input, "王小明", "35", "布洛芬");
        JsonObject inquiry = inquiry("王小明");
        assertEquals("35", inquiry.get("age").getAsString());
        assertEquals("1", inquiry.get("sex").getAsString());
        assertEquals(902, inquiry.getAsJsonArray("drugs").get(0).getAsJsonObject().get("drugId").getAsInt());
    }

    /** A name typed offers the store's earlier patients, and a diagnosis is found by its name. */
    @Test
    public void earlierPatientAndADiagnosisFoundByNameFillTheForm() {
        Activity input = patientInfo();
        EditText name = input.findViewById(R.id.v_name);
        name.requestFocus();
        name.setText("张建");
        RecyclerView patients = input.findViewById(R.id.v_patient_info_result);
        AppDriver.waitUntil(() -> {
            AppDriver.idle(100);
            return patients.getChildCount() == 1 && AppDriver.texts(patients).contains("张建国");
        });
        assertTrue(AppDriver.texts(patients).toString(), AppDriver.texts(patients).contains("56岁") && AppDriver.texts(patients).contains("男"));
        AppDriver.click(patients.getChildAt(0));
        assertEquals("张建国", name.getText().toString());
        assertEquals("56", ((EditText) input.findViewById(R.id.v_age)).getText().toString());

        AppDriver.click(input.findViewById(R.id.v_diagnosis_group));
        Intent request = AppDriver.nextStarted(input);
        Activity search = AppDriver.start(request);
        ((EditText) search.findViewById(R.id.v_search_input)).setText("鼻炎");
        RecyclerView found = search.findViewById(R.id.v_search_result);
        AppDriver.waitUntil(() -> found.getChildCount() > 1 && AppDriver.texts(found).contains("过敏性鼻炎"));
        AppDriver.click(found.getChildAt(0));
        AppDriver.click(search.findViewById(R.id.v_confirm));
        AppDriver.returnResult(input, request, search);
        AppDriver.waitUntil(() -> AppDriver.texts(input.findViewById(R.id.v_diagnosis_list)).contains("过敏性鼻炎"));
    }

    /** A drug whose age range excludes the patient stops the inquiry with the stand-in's reason. */
    @Test
    public void aDrugOutsideThePatientsAgeIsRefused() {
        Activity input = patientInfo();
        AppDriver.click(input.findViewById(R.id.v_medicine_group));
        chooseDrug(follow(input, MedicineSearchActivity.class), "布洛芬");
        fillPatient(input, "李小红", "8");
        AppDriver.click(input.findViewById(R.id.v_btn_next));
        popupButton(input, "布洛芬缓释胶囊仅限12-120岁用药人使用");
        assertTrue(TelemedicineTest.backend().list("tmInquiries").isEmpty());
    }

    /** The stand-in's location rule: a device more than 3 km from the store gets the store's address and no inquiry. */
    @Test
    public void inquiryAwayFromTheStoreShowsItsAddress() {
        HomeFragment home = home();
        Activity main = home.requireActivity();
        AppDriver.click(home.getView().findViewById(R.id.v_inquiry_video));
        View grant = popupButton(main, "授权");
        locate(main, 121.4737, 31.2304);
        AppDriver.click(grant);
        TextView address = (TextView) popupButton(main, R.id.address);
        assertTrue(address.getText().toString().contains("北京市朝阳区安定路12号"));
        assertTrue(backend().list("tmInquiries").isEmpty());
    }

    /** A store that pays per inquiry (the stand-in's payFlag 1) is reminded of it, and goes on with 继续问诊. */
    @Test
    public void payPerInquiryStoreIsRemindedBeforeThePatientInfo() {
        backend().find("tmPharmacies", "pharmacyid", "501").getAsJsonObject("state").addProperty("payFlag", 1);
        HomeFragment home = home();
        Activity main = home.requireActivity();
        AppDriver.click(home.getView().findViewById(R.id.v_inquiry_video));
        View grant = popupButton(main, "授权");
        locate(main, 116.4101, 39.9842);
        AppDriver.click(grant);
        AppDriver.click(popupButton(main, "继续问诊"));
        follow(main, PatientInfoInputActivity.class);
    }

    /** The queue hears over the websocket that a physician took the patient, then the chat opens in his room. */
    @Test
    public void videoInquiryGoesFromTheQueueToThePhysiciansRoom() {
        Activity chat = chat();
        JsonObject inquiry = inquiry("王小明");
        assertEquals("chatting", inquiry.get("status").getAsString());
        assertEquals(701, inquiry.get("doctorid").getAsInt());
        AppDriver.waitUntil(() -> inquiry.has("roomJoinedBy") && AppDriver.texts(chat).contains("张明远医生"));
        assertEquals("pharmacy501", inquiry.get("roomJoinedBy").getAsString());
    }

    /** 用药指导 → the store's pharmacists → 视频咨询 with one online → his queue → his room, over the websocket stand-in. */
    @Test
    public void pharmacistConsultationGoesFromTheQueueToHisRoom() {
        HomeFragment home = home();
        AppDriver.click(home.getView().findViewById(R.id.v_pharmacist_btn_more));
        Activity pharmacists = follow(home.requireActivity(), PharmacistsActivity.class);
        RecyclerView list = pharmacists.findViewById(R.id.v_pharmacist_list);
        AppDriver.waitUntil(() -> list.getChildCount() > 0);
        assertEquals("赵静", AppDriver.texts(list.getChildAt(0)).get(0));
        AppDriver.click(list.getChildAt(0).findViewById(R.id.consult));
        Activity queue = follow(pharmacists, ConsultQueueActivity.class);
        Activity chat = follow(queue, ConsultChatActivity.class);
        JsonObject consult = backend().find("tmInquiries", "kind", "consult");
        assertEquals(801, consult.get("pharmacistid").getAsInt());
        assertEquals("chatting", consult.get("status").getAsString());
        AppDriver.waitUntil(() -> AppDriver.texts(chat).toString().contains("赵静"));
    }

    /**
     * The physician ends the inquiry; the chat moves to the completion page with the fee, and 支付 orders it and hands
     * the server's order to WeChat (the host's stand-in), whose answer, not paid, comes back through the app's
     * WXPayEntryActivity; the page asks the server, shows 支付失败 and keeps the fee to pay.
     */
    @Test
    public void finishedInquiryShowsItsFeeAndOrdersThePayment() {
        Activity chat = chat();
        JsonObject inquiry = inquiry("王小明");
        synchronized (backend()) {
            inquiry.addProperty("status", "done");
        }
        Activity completion = follow(chat, com.syvolio.telemedicine.ui.inquiry.CompletionActivity.class);
        AppDriver.waitUntil(() -> AppDriver.texts(completion).contains("¥15.00"));
        assertTrue(AppDriver.texts(completion).contains("处方数量：1"));
        AppDriver.click(completion.findViewById(R.id.v_btn_pay));
        Activity weChat = follow(completion, HostWeChat.class);
        com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
        request.fromBundle(weChat.getIntent().getExtras());
        JsonObject order = inquiry.getAsJsonObject("payOrder");
        assertEquals(order.get("prepayid").getAsString(), request.prepayId);
        assertEquals(order.get("sign").getAsString(), request.sign);
        follow(weChat, com.garneno.mdt.wxapi.WXPayEntryActivity.class);
        AppDriver.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && AppDriver.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("支付失败"));
        assertTrue(completion.findViewById(R.id.v_order_layout).isShown());
    }

    /**
     * The home's prescription-upload action (no view of this version runs it, and the module shell's 上传处方 is
     * left to do: it is run here as a tap would), with only a western pharmacist online → Chinese-medicine review has no
     * organization to choose → western review → the organization with him online → a photo of the paper prescription
     * from the gallery → uploaded and submitted to him (not to a Chinese-medicine one back online) for review, which 处方记录 lists.
     */
    @Test
    public void paperPrescriptionIsUploadedForReview() throws IOException {
        HomeFragment home = home();
        // The Chinese-medicine pharmacists (赵静, 孙浩) are off duty, 钱立 of 西药 is online.
        List<JsonObject> chinese = List.of(backend().find("tmPharmacists", "PHARMACISTID", "801"),
                backend().find("tmPharmacists", "PHARMACISTID", "802"));
        synchronized (backend()) {
            chinese.forEach(pharmacist -> pharmacist.addProperty("STATUS", 3));
        }
        new VerifyKickOutRxUploadAction(home).invoke();
        Activity organ = follow(home.requireActivity(), SelectOrganActivity.class);
        ((RadioButton) organ.findViewById(R.id.v_type_chinese)).setChecked(true);
        RecyclerView organizations = organ.findViewById(R.id.v_organ_list);
        AppDriver.waitUntil(() -> organizations.getChildCount() == 2);
        AppDriver.click(organizations.getChildAt(0));
        AppDriver.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && AppDriver.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("当前没有在线中药师"));
        ((RadioButton) organ.findViewById(R.id.v_type_western)).setChecked(true);
        AppDriver.waitUntil(() -> organizations.getChildCount() == 2
                && ((android.widget.CheckedTextView) organizations.getChildAt(0).findViewById(R.id.name)).isChecked());
        assertEquals("仁和药事服务中心", AppDriver.texts(organizations.getChildAt(0)).get(0));
        AppDriver.click(organ.findViewById(R.id.v_btn_next));
        Activity pictures = follow(organ, SelectPicturesActivity.class);
        RecyclerView list = pictures.findViewById(R.id.v_picture_list);
        // Two pages of the prescription, each chosen from the gallery through the list's add slot.
        for (int picked = 1; picked <= 2; picked++) {
            AppDriver.waitUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
            AppDriver.click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.btn_add));
            if (picked == 1) {
                View grant = popupButton(pictures, "授权");
                shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                AppDriver.click(grant);
            }
            AppDriver.answerPicture(pictures, "rx" + picked + ".png", 60, 80);
            int shown = picked + 1;
            AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == shown);
        }
        // They come back, ahead of him in 仁和药事服务中心: the upload, which asks again for its pharmacist, still goes to him.
        synchronized (backend()) {
            chinese.forEach(pharmacist -> pharmacist.addProperty("STATUS", 1));
        }
        AppDriver.click(pictures.findViewById(R.id.v_btn_upload));
        Activity completion = follow(pictures, com.syvolio.telemedicine.ui.upload.CompletionActivity.class);
        // 查看记录: 处方记录 lists the upload, not yet reviewed; its row opens its first page, as uploaded.
        AppDriver.click(completion.findViewById(R.id.v_btn_view_records));
        Activity records = follow(completion, com.syvolio.telemedicine.ui.user.record.RxRecordFiltersActivity.class);
        RecyclerView rows = TelemedicineMineTest.page(records, com.syvolio.telemedicine.ui.user.record.RxRecordListFragment.class).findViewById(R.id.v_record_list);
        AppDriver.waitUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return AppDriver.texts(rows).contains("处方编号：UP20264");
        });
        View row = TelemedicineMineTest.rowWith(rows, "处方编号：UP20264");
        assertTrue(AppDriver.texts(row).toString(), AppDriver.texts(row).contains("未审核"));
        JsonObject rx = backend().find("tmRxAudits", "PRESCRIPTIONID", "UP20264");
        assertEquals(804, rx.get("pharmacistid").getAsInt());
        assertEquals("[\"rx/1.jpg\",\"rx/2.jpg\"]", rx.get("urls").toString());
        AppDriver.click(row);
        Activity preview = AppDriver.follow(records);
        assertEquals(List.of(backend().url() + "rx/1.jpg"), cc.shinichi.library.ImagePreview.getInstance().getImageList());
        AppDriver.waitUntil(() -> TelemedicineMineTest.showsPicture((android.widget.ImageView) AppDriver.find(preview.getWindow().getDecorView(), v -> v instanceof com.bm.library.PhotoView)));
        assertEquals(60, BitmapFactory.decodeByteArray(backend().file("rx/1.jpg"), 0, backend().file("rx/1.jpg").length).getWidth());
    }

    /**
     * A finished inquiry of a child of 4, with a 病历 picture picked in the form's guardian section, is filed in
     * 问诊记录; its detail shows the guardian and the prescription it was made with, signed and sealed, and its 病历图片 opens that picture.
     */
    @Test
    public void finishedInquiryIsListedInTheRecordsWithItsPrescription() throws IOException {
        Activity input = patientInfo();
        AppDriver.click(input.findViewById(R.id.v_medicine_group));
        chooseDrug(follow(input, MedicineSearchActivity.class), "阿莫西林");
        fillPatient(input, "王小明", "4");
        ((EditText) input.findViewById(R.id.v_guardian_name)).setText("王建国");
        ((EditText) input.findViewById(R.id.v_guardian_id)).setText("11010519491231002X");
        AppDriver.click(input.findViewById(R.id.v_case_layout));
        View grant = popupButton(input, "授权");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(grant);
        AppDriver.answerPicture(input, "record.jpg", 60, 80);
        AppDriver.waitUntil(() -> input.findViewById(R.id.v_btn_next).isEnabled());
        AppDriver.click(input.findViewById(R.id.v_btn_next));
        chat(follow(input, QueueActivity.class));
        JsonObject inquiry = inquiry("王小明");
        synchronized (backend()) {
            inquiry.addProperty("status", "done");
        }
        Activity main = null;
        for (Activity a : opened) {
            main = a instanceof com.garneno.mdt.ui.main.MainUiActivity ? a : main;
        }
        Activity records = TelemedicineMineTest.openFromMine(main, com.garneno.mdt.employee.mine.InquiryServiceEnum.WZJL);
        RecyclerView list = TelemedicineMineTest.visibleList(records);
        View[] row = new View[1];
        AppDriver.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = AppDriver.texts(list.getChildAt(i)).toString().contains("王小明") ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        });
        AppDriver.click(row[0]);
        Activity detail = AppDriver.follow(records);
        AppDriver.waitUntil(() -> AppDriver.texts(detail).toString().contains("阿莫西林胶囊"));
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).toString().contains("张明远") && AppDriver.texts(detail).contains("王建国"));
        AppDriver.waitUntil(() -> TelemedicineMineTest.showsWhole(detail, R.id.iv_organ) && TelemedicineMineTest.showsWhole(detail, R.id.v_rx_physician_signature));
        assertEquals(1, backend().find("tmInquiryRecords", "interviewId", inquiry.get("interviewid").getAsString()).get("status").getAsInt());
        assertTrue(detail.findViewById(R.id.v_patient_record_img).isShown());
        AppDriver.click(detail.findViewById(R.id.v_patient_record_img));
        com.garneno.rzui.imagepreview.MdtImagePreviewActivity preview = (com.garneno.rzui.imagepreview.MdtImagePreviewActivity) AppDriver.follow(detail);
        assertEquals(List.of(android.net.Uri.parse(backend().url() + "record/1.jpg")), preview.getUrls());
        android.widget.ImageView picture = (android.widget.ImageView) AppDriver.find(preview.getWindow().getDecorView(), v -> v instanceof com.bm.library.PhotoView);
        // The picture picked, 60 × 80, not the preview's square placeholder.
        AppDriver.waitUntil(() -> TelemedicineMineTest.showsPicture(picture)
                && TelemedicineMineTest.picture(picture).getHeight() > TelemedicineMineTest.picture(picture).getWidth());
    }

    /**
     * The module's own program, from its splash: its login, its account and password labelled and the password
     * hidden as typed, refuses a wrong password with the stand-in's message, after three shows the stand-in's captcha,
     * labelled, refuses a wrong one, clearing it, and takes the right one to its main; 我的 shows the pharmacy, its
     * service state and the unread notices, which the notice list reads; about shows the version; logging out in the
     * settings brings the login back.
     */
    @Test
    public void moduleProgramLogsInToTheStoresUserTab() {
        Activity login = next(StartApp.launchModule(), com.syvolio.telemedicine.ui.account.LoginActivity.class).get();
        assertTrue(AppDriver.texts(login).toString(), AppDriver.texts(login).containsAll(java.util.Arrays.asList("账号", "密码")));
        EditText password = ((com.syvolio.telemedicine.widget.InputView) login.findViewById(R.id.v_password_input)).getInput();
        TextView label = (TextView) AppDriver.find(login.getWindow().getDecorView(), AppDriver.text("密码"));
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod
                && android.graphics.Color.alpha(password.getCurrentTextColor()) == 0xFF && android.graphics.Color.alpha(label.getCurrentTextColor()) == 0xFF);
        for (int i = 0; i < 3; i++) {
            refused(login, "wrong123", "账号或密码错误");
        }
        android.widget.ImageView image = login.findViewById(R.id.v_captcha_img);
        AppDriver.waitUntil(() -> image.isShown() && image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(AppDriver.texts(login).contains("验证码"));
        EditText captcha = ((com.syvolio.telemedicine.widget.InputView) login.findViewById(R.id.v_captcha_input)).getInput();
        String code = backend().find("tmCaptchas", "session", "login").get("image").getAsString();
        captcha.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        refused(login, "store123", "验证码错误");
        assertEquals("", captcha.getText().toString());
        captcha.setText(code);
        org.robolectric.android.controller.ActivityController<?> main = moduleMain(login);
        AppDriver.click(AppDriver.tile(main.get(), "我的"));
        View user = userTab((FragmentActivity) main.get());
        AppDriver.waitUntil(() -> AppDriver.texts(user).contains("到期时间：2027年06月30日") && AppDriver.texts(user).contains("2"));
        assertTrue(AppDriver.texts(user).toString(), AppDriver.texts(user).containsAll(java.util.Arrays.asList("仁心药店", "账号：store", "服务中")));

        AppDriver.click(user.findViewById(R.id.v_other_notice));
        Activity notices = follow(main.get(), com.syvolio.telemedicine.ui.user.notice.NoticesActivity.class);
        RecyclerView list = notices.findViewById(R.id.v_notice_list);
        AppDriver.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("消息通知", AppDriver.texts(notices).get(0));
        assertEquals("服务套餐即将续期", AppDriver.texts(list.getChildAt(0)).get(0));
        main.pause().stop().restart().start().resume();
        AppDriver.waitUntil(() -> !user.findViewById(R.id.v_other_notice_count).isShown());

        AppDriver.click(user.findViewById(R.id.v_other_about));
        assertEquals(java.util.Arrays.asList("关于我们", "版本 2.8.8"), AppDriver.texts(follow(main.get(), com.syvolio.telemedicine.ui.user.AboutActivity.class)));

        AppDriver.click(user.findViewById(R.id.v_btn_setting));
        Activity settings = follow(main.get(), com.syvolio.telemedicine.ui.user.setting.SettingActivity.class);
        assertEquals("设置", AppDriver.texts(settings).get(0));
        AppDriver.click(settings.findViewById(R.id.v_btn_logout));
        AppDriver.click(popupButton(settings, "确定"));
        AppDriver.waitUntil(settings::isFinishing);
        main.pause().stop().restart().start().resume();
        next(main.get(), com.syvolio.telemedicine.ui.account.LoginActivity.class);
    }

    /**
     * Started again on a later day, the logged-in module goes from its splash to its main, reports the day's use
     * of the pharmacy account, and its 上传处方 opens the prescription upload at the store's review organizations.
     */
    @Test
    public void moduleProgramReportsTheDaysUseAndUploadsPrescriptions() {
        moduleMain(next(StartApp.launchModule(), com.syvolio.telemedicine.ui.account.LoginActivity.class).get());
        com.syvolio.telemedicine.util.CacheUtil.setLastUseDate(java.time.LocalDate.now().minusDays(1).toString());
        Activity main = next(StartApp.launchModule(), com.syvolio.telemedicine.ui.main.MainActivity.class).get();
        AppDriver.waitUntil(() -> backend().list("tmUseLogs").size() == 1);
        JsonObject use = backend().list("tmUseLogs").get(0).getAsJsonObject();
        assertEquals("store", use.get("loginId").getAsString());
        assertEquals(java.time.LocalDate.now().toString(), use.get("date").getAsString());

        // The main screen's own upload button (the home tab has another with its id).
        finger(main, AppDriver.find(main.getWindow().getDecorView(), v -> v.getId() == R.id.v_btn_upload && v instanceof android.widget.ImageView), 0);
        Activity organ = follow(main, SelectOrganActivity.class);
        ((RadioButton) organ.findViewById(R.id.v_type_western)).setChecked(true);
        RecyclerView organizations = organ.findViewById(R.id.v_organ_list);
        AppDriver.waitUntil(() -> organizations.getChildCount() == 2);
        assertEquals("仁和药事服务中心", AppDriver.texts(organizations.getChildAt(0)).get(0));
    }

    /** Logs in on the module's login screen as the store with the password, and waits for the toast that refuses it. */
    private static void refused(Activity login, String password, String message) {
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        StartApp.moduleLogin(login, "store", password);
        AppDriver.waitUntil(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts
                && AppDriver.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains(message));
        assertFalse(login.isFinishing());
    }

    /** Logs in on the module's login screen as the store; returns its main screen, with its lifecycle. */
    static org.robolectric.android.controller.ActivityController<?> moduleMain(Activity login) {
        StartApp.moduleLogin(login, "store", "store123");
        return next(login, com.syvolio.telemedicine.ui.main.MainActivity.class);
    }

    /** Waits, as time goes on, for the next screen the app asks for, checks it is this one and starts it. */
    static org.robolectric.android.controller.ActivityController<?> next(Activity from, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        AppDriver.waitUntil(() -> {
            AppDriver.idle(16);
            return (next[0] = AppDriver.nextStarted(from)) != null;
        });
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(screen, next[0]).setup();
    }

    /** The user tab's view, once the main screen shows it. */
    static View userTab(FragmentActivity main) {
        View[] user = new View[1];
        AppDriver.waitUntil(() -> {
            AppDriver.idle(16);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.syvolio.telemedicine.ui.user.UserFragment && f.isVisible()) {
                    user[0] = f.getView();
                }
            }
            return user[0] != null;
        });
        return user[0];
    }

    /** A video inquiry up to the physician's room, with the camera and microphone granted. */
    private static Activity chat() {
        return chat(submitPatient(patientInfo(), "王小明", "35", "布洛芬"));
    }

    /** From the queue to the physician's room, with the camera and microphone granted. */
    private static Activity chat(Activity queue) {
        Activity chat = follow(queue, ChatActivity.class);
        View grant = popupButton(chat, "授权");
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppDriver.click(grant);
        return chat;
    }

    /** Chooses the drug found by the query and fills the patient (male, 复诊, no allergy), then taps 下一步. */
    private static Activity submitPatient(Activity input, String name, String age, String drug) {
        AppDriver.click(input.findViewById(R.id.v_medicine_group));
        chooseDrug(follow(input, MedicineSearchActivity.class), drug);
        fillPatient(input, name, age);
        AppDriver.click(input.findViewById(R.id.v_btn_next));
        return follow(input, QueueActivity.class);
    }

    /** Searches the drug, adds the first result to the cart and goes back with 下一步. */
    private static void chooseDrug(Activity search, String drug) {
        ((EditText) search.findViewById(R.id.v_toolbar_search)).setText(drug);
        AppDriver.click(search.findViewById(R.id.v_toolbar_btn_search));
        RecyclerView results = search.findViewById(R.id.v_result_list);
        AppDriver.waitUntil(() -> results.getChildCount() > 0);
        AppDriver.click(results.getChildAt(0));
        AppDriver.waitUntil(() -> !InquiryRepository.getMedicines().isEmpty());
        AppDriver.click(search.findViewById(R.id.v_bottom_btn_next));
        assertTrue(search.isFinishing());
    }

    private static void fillPatient(Activity input, String name, String age) {
        ((EditText) input.findViewById(R.id.v_name)).setText(name);
        EditText ageInput = input.findViewById(R.id.v_age);
        ageInput.requestFocus();
        ageInput.setText(age);
        ageInput.clearFocus();
        ((RadioButton) input.findViewById(R.id.v_gender_male)).setChecked(true);
        ((RadioButton) input.findViewById(R.id.v_method_further)).setChecked(true);
        ((RadioButton) input.findViewById(R.id.v_allergy_not_exist)).setChecked(true);
        AppDriver.click(input.findViewById(R.id.v_agree));
    }

    /** Waits until the app asks for the screen (passing over others it asked for before) and starts it. */
    private static Activity follow(Activity from, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        AppDriver.waitUntil(() -> {
            Intent intent = AppDriver.nextStarted(from);
            if (intent != null && intent.getComponent().getClassName().equals(screen.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return AppDriver.start(next[0]);
    }

    private static Backend backend() {
        return TestMdtApplication.backend();
    }

    /** The stored inquiry of the patient, once the app's request has stored it. */
    private static JsonObject inquiry(String patient) {
        JsonObject[] found = new JsonObject[1];
        AppDriver.waitUntil(() -> {
            synchronized (backend()) {
                return (found[0] = backend().find("tmInquiries", "name", patient)) != null;
            }
        });
        return found[0];
    }

    /** A drug with a physician's recorded consultation takes the express queue, then its chat with that physician. */
    @Test
    public void expressInquiryGoesToTheRecordedConsultation() {
        Activity input = patientInfo();
        AppDriver.click(input.findViewById(R.id.v_medicine_group));
        chooseDrug(follow(input, MedicineSearchActivity.class), "氯雷他定");
        fillPatient(input, "孙悦", "30");
        AppDriver.click(input.findViewById(R.id.v_btn_next));
        Activity queue = follow(input, SmartQueueActivity.class);
        follow(queue, SmartChatActivity.class);
        JsonObject inquiry = inquiry("孙悦");
        assertEquals("express", inquiry.get("kind").getAsString());
        assertEquals(7101, inquiry.get("videoId").getAsInt());
        assertEquals("chatting", inquiry.get("status").getAsString());
    }

    /** 图文问诊 → western drugs → the patient → a text chat with a physician who takes them; a message is kept. */
    @Test
    public void textInquiryChatsWithAPhysician() {
        HomeFragment home = home();
        AppDriver.click(home.getView().findViewById(R.id.v_inquiry_text));
        AppDriver.click(popupButton(home.requireActivity(), R.id.v_btn_type_western));
        Activity input = grantLocation(home.requireActivity());
        AppDriver.click(input.findViewById(R.id.v_medicine_group));
        chooseDrug(follow(input, MedicineSearchActivity.class), "氯雷他定");
        fillPatient(input, "赵雨", "28");
        AppDriver.click(input.findViewById(R.id.v_btn_next));
        Activity chat = follow(input, TextChatActivity.class);
        AppDriver.waitUntil(() -> backend().find("tmInquiries", "name", "赵雨") != null);
        JsonObject inquiry = inquiry("赵雨");
        assertEquals("text", inquiry.get("kind").getAsString());
        assertEquals(701, inquiry.get("doctorid").getAsInt());
        AppDriver.waitUntil(() -> chat.findViewById(R.id.v_message_input).getVisibility() == View.VISIBLE);
        ViewGroup message = chat.findViewById(R.id.v_message_input);
        ((EditText) message.getChildAt(1)).setText("用药人鼻塞流涕三天");
        AppDriver.click(withText(message, "发送"));
        AppDriver.waitUntil(() -> inquiry.has("messages") && inquiry.getAsJsonArray("messages").size() == 1);
        assertEquals("用药人鼻塞流涕三天", inquiry.getAsJsonArray("messages").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** From the home's 视频问诊 to the patient info screen, granting location in the popup that explains it. */
    private static Activity patientInfo() {
        HomeFragment home = home();
        AppDriver.click(home.getView().findViewById(R.id.v_inquiry_video));
        return grantLocation(home.requireActivity());
    }

    /** Grants location in the popup that explains it, at the device's fix by the store; the patient info screen opens. */
    private static Activity grantLocation(Activity main) {
        View grant = popupButton(main, "授权");
        locate(main, 116.4101, 39.9842);
        AppDriver.click(grant);
        AppDriver.waitUntil(() -> !grant.isShown());
        return follow(main, PatientInfoInputActivity.class);
    }

    /** The device's location fix, and the location permission granted as the system dialog would. */
    static void locate(Activity activity, double lng, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lng);
        fix.setLatitude(lat);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Waits for an XPopup over the activity and returns its view with the id. */
    private static View popupButton(Activity activity, int id) {
        View[] found = new View[1];
        AppDriver.waitUntil(() -> (found[0] = activity.getWindow().getDecorView().findViewById(id)) != null && found[0].isShown());
        return found[0];
    }

    /** Waits for an XPopup over the activity and returns its view with the text. */
    private static View popupButton(Activity activity, String text) {
        View[] found = new View[1];
        AppDriver.waitUntil(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View withText(View view, String text) {
        return AppDriver.find(view, AppDriver.text(text).and(View::isShown));
    }

    private static HomeFragment home() {
        return home((FragmentActivity) AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123")));
    }

    /** The main screen's home tab, once it has its view. */
    static HomeFragment home(FragmentActivity main) {
        HomeFragment[] home = new HomeFragment[1];
        AppDriver.waitUntil(() -> {
            AppDriver.idle(16);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) {
                    home[0] = (HomeFragment) f;
                }
            }
            return home[0] != null;
        });
        return home[0];
    }

    /** A drug tapped in the results is added even when the next drug's name is typed before the drug check answers. */
    @Test
    public void aTappedDrugIsAddedWhileTheNextNameIsTyped() {
        Activity input = patientInfo();
        AppDriver.click(input.findViewById(R.id.v_medicine_group));
        Activity search = follow(input, MedicineSearchActivity.class);
        EditText query = search.findViewById(R.id.v_toolbar_search);
        query.setText("布洛芬");
        AppDriver.click(search.findViewById(R.id.v_toolbar_btn_search));
        RecyclerView results = search.findViewById(R.id.v_result_list);
        AppDriver.waitUntil(() -> results.getChildCount() > 0);
        AppDriver.click(results.getChildAt(0));
        query.requestFocus();
        query.setText("氯雷");
        AppDriver.waitUntil(() -> InquiryRepository.getMedicines().size() == 1);
    }
}
