/*
 * Exercises the store clerk's features by logging in, opening H5Activity on the dashboard page and
 * posting the bridge messages the page's script would send. Each test then follows the activity
 * the message started and reads texts out of its views. The finance tests instead log in with
 * LoginActivity and tap workbench tiles. Assertions read either the screen or the test backend's
 * JSON data, which some tests edit first to set up a case. The h1600dp screen qualifier makes room
 * for more list rows to be laid out, which matters because row() only searches rows that exist as
 * children.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garneno.mdt.boss.employeevisit.EmployeeVisitActivity;
import com.garneno.mdt.boss.memberdetail.MemberDetailActivity;
import com.garneno.mdt.boss.memberlist.MemberListActivity;
import com.garneno.mdt.boss.memberreturnvisitbymanager.MemberReturnVisitByManagerActivity;
import com.garneno.mdt.boss.memberreturnvisitbymanager.noreturnvisit.NoReturnVisitFragment;
import com.garneno.mdt.boss.memberreturnvisitbymanager.statistics.MemberStatisticsFragment;
import com.garneno.mdt.boss.memberreturnvisitbymanager.statisticsreturnvisit.StatisticsReturnVisitActivity;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.common.MedicalSchoolH5Activity;
import com.garneno.mdt.common.utils.ClickUtilsKt;
import com.garneno.mdt.common.utils.MLSPUtil;
import com.garneno.mdt.employee.merchantshare.MerchantActFragment;
import com.garneno.mdt.employee.merchantshare.MerchantShareActivity;
import com.garneno.mdt.employee.mine.RewardDetailActivity;
import com.garneno.mdt.employee.mine.retailreward.RetailRewardActivity;
import com.garneno.mdt.employee.retail.RetailActivity;
import com.garneno.mdt.employee.retail.confirm.RetailConfirmActivity;
import com.garneno.mdt.employee.task.list.TaskListActivity;
import com.garneno.mdt.employee.task.list.TaskListFragment;
import com.garneno.mdt.employee.task.statistics.TaskStatisticsActivity;
import com.garneno.mdt.employee.task.upload.TaskUploadActivity;
import com.garneno.mdt.ui.dataanalysis.DataAnalysisActivity;
import com.garneno.mdt.ui.membermanager.MemberManagerActivity;
import com.garneno.mdt.ui.dataanalysis.DataAnalysisNoOpenActivity;
import com.garneno.mdt.employee.H5Activity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * Members, return visits, tasks, retail sharing, merchant share, rewards (reached through the workbench H5 page's
 * bridge, as the page calls it) and the member trial and data analysis (reached from the finance workbench).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MemberTest {

    @Test
    public void memberListShowsTheStoresMembersAndOpensTheDetail() {
        Activity page = h5Page("store", "store123");
        // The router message with path appMemberlist makes the page start MemberListActivity, and
        // follow hands back the started activity.
        bridge(page, "router", "{\"path\":\"appMemberlist\"}");
        Activity list = AppDriver.follow(page);
        assertTrue(list instanceof MemberListActivity);
        RecyclerView rows = list.findViewById(R.id.rv_member);
        // Runs the main looper for 2000 ms before polling, so the list request has time to come
        // back and bind its rows.
        AppDriver.idle(2000);
        AppDriver.waitUntil(() -> AppDriver.texts(rows).contains("张秀兰"));
        assertTrue(AppDriver.texts(rows).contains("王建国"));
        // The list holds only the logged-in clerk's store; the backend also has a member of
        // another store, and that member must not appear.
        assertFalse("another store's member", AppDriver.texts(rows).contains("陈德明"));

        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // row 0 must already be bound here.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = AppDriver.follow(list);
        assertTrue(detail instanceof MemberDetailActivity);
        // The detail loads after the activity opens, so the wait is on the drug line, and the
        // phone, amount and profile line are checked only after it.
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("硝苯地平控释片  30mg*7片"));
        assertTrue(AppDriver.texts(detail).contains("13912340001"));
        assertTrue(AppDriver.texts(detail).contains("2368.50"));
        // The profile line joins gender, age and birthday with two spaces each.
        assertTrue(AppDriver.texts(detail).contains("女  62岁  1964-03-12"));

        // A member without a birthday shows the rest of the detail.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The list is followed again because the second tap starts a new detail from the same
        // list.
        Activity other = AppDriver.follow(list);
        AppDriver.waitUntil(() -> AppDriver.texts(other).contains("1186.00"));
        // With no birthday, the profile line stops after the age and has no date part.
        assertTrue(AppDriver.texts(other).contains("男  55岁"));
        assertTrue(AppDriver.texts(other).contains("杭州市西湖区文三路02号"));
    }

    @Test
    public void memberSearchMatchesThePhoneOrSaysNoneFound() {
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"appMemberlist\"}");
        Activity list = AppDriver.follow(page);
        RecyclerView rows = list.findViewById(R.id.rv_member);
        AppDriver.waitUntil(() -> AppDriver.texts(rows).contains("张秀兰"));

        // A partial number narrows the rows: the first member drops out while the second stays, so
        // the search matches a piece of the phone, not the whole.
        search(list, "0002");
        AppDriver.waitUntil(() -> !AppDriver.texts(rows).contains("张秀兰"));
        assertTrue(AppDriver.texts(rows).contains("王建国"));
        // A number that matches nobody replaces the rows with the not-found text.
        search(list, "13700000000");
        AppDriver.waitUntil(() -> AppDriver.texts(rows).contains("没有搜到该会员"));
    }

    @Test
    public void visitRecordFromThePageIsRefusedUntilTheWayIsChosen() {
        Activity page = h5Page("store", "store123");
        // With appFinishRecord and a memberId, the record form is a dialog over the page itself
        // and no activity starts, so the form is found by its fillRecord tag.
        bridge(page, "router", "{\"path\":\"appFinishRecord\",\"memberId\":\"m300102\"}");
        DialogFragment record = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("fillRecord");
        View form = record.getDialog().getWindow().getDecorView();
        // Saving before a visit way is chosen must be refused.
        form.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(100);
        // The refusal toast must hold exactly one text, and the dialog must stay open so the user
        // can finish the form.
        assertEquals(List.of("请选择回访方式"), AppDriver.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(record.getDialog().isShowing());

        form.findViewById(R.id.rb_way_wechat).performClick();
        form.findViewById(R.id.rb_result_no).performClick();
        form.findViewById(R.id.tv_save).performClick();
        // A dismissed dialog can come back as null or as hidden, and either counts as closed.
        AppDriver.waitUntil(() -> record.getDialog() == null || !record.getDialog().isShowing());
        JsonObject saved = stored("memberVisits", "memberId", "m300102");
        // The backend stores the labels of the chosen radio buttons as strings.
        assertEquals("微信回访", saved.get("visitWay").getAsString());
        assertEquals("无回应", saved.get("isResponse").getAsString());
    }

    @Test
    public void returnVisitIsRecordedAndLeavesTheToVisitList() {
        Activity page = h5Page("store", "store123");
        // appViewAll opens EmployeeVisitActivity, which lists the members still to be visited.
        bridge(page, "router", "{\"path\":\"appViewAll\"}");
        FragmentActivity visits = (FragmentActivity) AppDriver.follow(page);
        assertTrue(visits instanceof EmployeeVisitActivity);
        RecyclerView rows = visits.findViewById(R.id.list);
        AppDriver.waitUntil(() -> AppDriver.texts(rows).contains("张秀兰"));

        // recordForm taps the first row's button, so this form is for the first member listed,
        // m300101.
        View form = recordForm(visits, rows);
        form.findViewById(R.id.rb_way_phone).performClick();
        form.findViewById(R.id.rb_result_yes).performClick();
        ((EditText) form.findViewById(R.id.et_visit_content)).setText("血压平稳，提醒按时服药");
        AppDriver.click(form.findViewById(R.id.tv_save));

        // The record is looked up by the typed content because only this save can have written it.
        AppDriver.waitUntil(() -> stored("memberVisits", "supplementaryText", "血压平稳，提醒按时服药") != null);
        JsonObject saved = stored("memberVisits", "supplementaryText", "血压平稳，提醒按时服药");
        assertEquals("m300101", saved.get("memberId").getAsString());
        assertEquals("电话回访", saved.get("visitWay").getAsString());
        // The clerk id is 3101, the same key the task reports below are stored under.
        assertEquals("3101", saved.get("clerkId").getAsString());
        // Saving clears the member's toVisit flag in the backend, and the row then leaves the
        // list.
        assertFalse(stored("members", "memberId", "m300101").get("toVisit").getAsBoolean());
        AppDriver.waitUntil(() -> !AppDriver.texts(rows).contains("张秀兰"));
        assertTrue(AppDriver.texts(rows).contains("王建国"));

        // A second visit in the same sitting leaves the list too.
        View second = recordForm(visits, rows);
        second.findViewById(R.id.rb_way_wechat).performClick();
        second.findViewById(R.id.rb_result_yes).performClick();
        AppDriver.click(second.findViewById(R.id.tv_save));
        // The click returns before the save is done, so the backend flag is polled.
        AppDriver.waitUntil(() -> !stored("members", "memberId", "m300102").get("toVisit").getAsBoolean());
        AppDriver.waitUntil(() -> !AppDriver.texts(rows).contains("王建国"));
        // With nobody left to visit, the list shows its all-done text instead of rows.
        assertTrue(AppDriver.texts(rows).contains("您已完成所有会员回访，太棒了～"));
    }

    /** Taps the first row's 填写记录 and gives the record dialog's form. */
    private static View recordForm(FragmentActivity visits, RecyclerView rows) {
        // Taps the first tvFillRecord button that AppDriver.find reaches in the list.
        AppDriver.click(AppDriver.find(rows, v -> v.getId() == R.id.tvFillRecord));
        // Gives the dialog 500 ms to show. Without this, the fragment lookup below can return null
        // and the getDialog call fails.
        AppDriver.idle(500);
        return ((DialogFragment) visits.getSupportFragmentManager().findFragmentByTag("fillRecord")).getDialog().getWindow().getDecorView();
    }

    @Test
    public void managerSeesTheTeamsVisitsAndTheLongUnvisitedMembers() {
        Activity page = h5Page("store", "store123");
        // goToReturnVisit opens the manager's overview, whose first tab holds
        // MemberStatisticsFragment with one row per clerk.
        bridge(page, "router", "{\"path\":\"goToReturnVisit\"}");
        FragmentActivity overview = (FragmentActivity) AppDriver.follow(page);
        assertTrue(overview instanceof MemberReturnVisitByManagerActivity);
        RecyclerView team = fragment(overview, MemberStatisticsFragment.class).getView().findViewById(R.id.list);
        AppDriver.waitUntil(() -> AppDriver.texts(team).contains("周店员"));
        // The team header counts the clerks.
        assertTrue(AppDriver.texts(team).contains("2名店员"));

        // A clerk's row opens the visits that clerk recorded this week.
        AppDriver.click(row(team, "李店长"));
        // The clerk's row opens only the visits that clerk recorded, so a member visited by
        // someone else is absent.
        Activity clerkVisits = AppDriver.follow(overview);
        assertTrue(clerkVisits instanceof StatisticsReturnVisitActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(clerkVisits).contains("刘芳"));
        assertFalse(AppDriver.texts(clerkVisits).contains("用户0003"));

        // The other tab: members not visited for over a month, or never.
        ((ViewPager) AppDriver.find(overview.getWindow().getDecorView(), ViewPager.class::isInstance)).setCurrentItem(1);
        // The ViewPager only builds the second tab's fragment once it is selected, so fragment()
        // below needs the switch and this idle first.
        AppDriver.idle(500);
        RecyclerView unvisited = fragment(overview, NoReturnVisitFragment.class).getView().findViewById(R.id.list);
        AppDriver.waitUntil(() -> AppDriver.texts(unvisited).contains("用户0003"));
        // The unvisited list excludes a member who was visited recently.
        assertFalse(AppDriver.texts(unvisited).contains("刘芳"));
    }

    @Test
    public void taskIsDoneFromTheTaskListAndSubmitted() throws java.io.IOException {
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"taskList\"}");
        FragmentActivity tasks = (FragmentActivity) AppDriver.follow(page);
        assertTrue(tasks instanceof TaskListActivity);
        RecyclerView inProgress = null;
        // TaskListActivity holds one TaskListFragment per status, and the one whose taskStatus
        // argument is 3 shows the tasks in progress. If none matches, rows stays null and the wait
        // below fails.
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskListFragment && f.getArguments().getInt("taskStatus") == 3) {
                inProgress = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Copied into an effectively final local so the lambdas can use it.
        RecyclerView rows = inProgress;
        AppDriver.waitUntil(() -> AppDriver.texts(rows).contains("冬季感冒药陈列执行"));
        // A task that has not started yet belongs to a different status tab.
        assertFalse("not started yet", AppDriver.texts(rows).contains("元旦健康讲座宣传"));

        // On an in-progress row, tv_action2 opens the upload form for that task.
        AppDriver.click(row(rows, "冬季感冒药陈列执行").findViewById(R.id.tv_action2));
        Activity upload = AppDriver.follow(tasks);
        assertTrue(upload instanceof TaskUploadActivity);
        // The form fields are built after the task loads, so the feedback field is polled before
        // it is typed into.
        AppDriver.waitUntil(() -> AppDriver.find(upload.getWindow().getDecorView(), v -> v.getId() == R.id.et_feedback) != null);
        ((EditText) AppDriver.find(upload.getWindow().getDecorView(), v -> v.getId() == R.id.et_feedback)).setText("感冒药专区已按新品陈列，端架补货完成");
        // A photo of the shelf from the gallery, through the photo module's add slot; it uploads at once.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Several add slots can exist, so only a shown one is tapped; the camera and storage
        // permissions granted above keep the picker from stopping on a permission prompt.
        AppDriver.click(AppDriver.find(upload.getWindow().getDecorView(), v -> v.getId() == R.id.cl_add && v.isShown()));
        // Answers the picker with a 90×60 picture named shelf.png.
        AppDriver.answerPicture(upload, "shelf.png", 90, 60);
        // The upload counts as done once the thumbnail is shown and no iv_status view is visible.
        AppDriver.waitUntil(() -> AppDriver.find(upload.getWindow().getDecorView(), v -> v.getId() == R.id.iv_img && v.isShown()) != null
                && AppDriver.find(upload.getWindow().getDecorView(), v -> v.getId() == R.id.iv_status && v.isShown()) == null);
        AppDriver.click(upload.findViewById(R.id.tv_submit));

        // Submitting finishes the activity, and isFinishing is what signals that the report was
        // sent.
        AppDriver.waitUntil(upload::isFinishing);
        // Reports are keyed by clerk id under the task, and completeStatus 3 marks the task
        // complete.
        JsonObject report = stored("clerkTasks", "id", "tk1").getAsJsonObject("reports").getAsJsonObject("3101");
        assertEquals(3, report.get("completeStatus").getAsInt());
        // Contents are keyed by module id: tk1m1 holds the feedback text in its first entry's
        // "first" field, and tk1m2 holds one entry for the one uploaded photo.
        assertEquals("感冒药专区已按新品陈列，端架补货完成",
                report.getAsJsonObject("contents").getAsJsonArray("tk1m1").get(0).getAsJsonObject().get("first").getAsString());
        assertEquals(1, report.getAsJsonObject("contents").getAsJsonArray("tk1m2").size());

        // The finished task, opened again from the list with 查看, shows the photo sent.
        bridge(page, "router", "{\"path\":\"taskList\"}");
        FragmentActivity again = (FragmentActivity) AppDriver.follow(page);
        // A one-element array because the lambda has to hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        AppDriver.waitUntil(() -> {
            for (Fragment f : again.getSupportFragmentManager().getFragments()) {
                // A fragment can be listed before its view exists, so getView is checked for null.
                if (f instanceof TaskListFragment && f.getArguments().getInt("taskStatus") == 3 && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // A finished task's row offers 查看, so the wait also covers the list reloading with the
            // new status.
            return list[0] != null && AppDriver.texts(list[0]).contains("查看");
        });
        AppDriver.click(row(list[0], "冬季感冒药陈列执行").findViewById(R.id.tv_action));
        Activity done = AppDriver.follow(again);
        // The placeholder's bitmap is the baseline. The wait only ends when an iv_img shows a
        // different bitmap, that is, once the sent photo has loaded.
        android.graphics.Bitmap placeholder = ((android.graphics.drawable.BitmapDrawable) done.getDrawable(R.drawable.placeholder)).getBitmap();
        AppDriver.waitUntil(() -> AppDriver.find(done.getWindow().getDecorView(), v -> v.getId() == R.id.iv_img && v.isShown()
                && ((ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && !((android.graphics.drawable.BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().sameAs(placeholder)) != null);
    }

    @Test
    public void salesTaskFromThePageShowsTheClerksFiguresAgainstTheTarget() {
        Activity page = h5Page("store", "store123");
        // The task router carries id, type and name, and taskType 2 opens the statistics page
        // instead of the upload form.
        bridge(page, "router", "{\"path\":\"task\",\"taskId\":\"tk2\",\"taskType\":2,\"taskName\":\"会员日销售冲刺\"}");
        Activity statistics = AppDriver.follow(page);
        assertTrue(statistics instanceof TaskStatisticsActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(statistics).contains("5000"));
        assertTrue(AppDriver.texts(statistics).contains("人均目标"));
        // The task's start and end dates are shown as one range joined by a dash.
        assertTrue(AppDriver.texts(statistics).contains("2026-12-10—2026-12-20"));
    }

    @Test
    public void memberManagementWithoutContractAppliesForTheTrial() {
        // home() logs in with LoginActivity and waits for the workbench tiles.
        Activity home = home("finance", "finance123");
        // The workbench's member button (wired for every non-operator account) checks the store's contract first.
        AppDriver.click(home.findViewById(R.id.iv_member_management));
        // HomeTest.follow picks up the activity the home started.
        Activity manager = HomeTest.follow(home);
        assertTrue(manager instanceof MemberManagerActivity);
        TextView apply = manager.findViewById(R.id.tv_apply);
        assertEquals("申请试用", apply.getText().toString());
        AppDriver.click(apply);
        // The label only changes after the server accepts the application, and the button is then
        // disabled so the user cannot apply twice.
        AppDriver.waitUntil(() -> "已申请试用".contentEquals(apply.getText()));
        assertFalse(apply.isEnabled());
        // The application is stored under key 2001 in memberContracts with isClick 0.
        assertEquals(0, TestMdtApplication.backend().db().getAsJsonObject("memberContracts").getAsJsonObject("2001").get("isClick").getAsInt());
    }

    @Test
    public void dataAnalysisIsAppliedForAndOnceOpenShowsTheDailyReport() {
        Activity home = home("finance", "finance123");
        tapTile(home, "经营分析");
        Activity notOpen = HomeTest.follow(home);
        assertTrue(notOpen instanceof DataAnalysisNoOpenActivity);
        AppDriver.click(notOpen.findViewById(R.id.tv_go_open));
        AppDriver.waitUntil(() -> AppDriver.texts(notOpen).contains("已申请"));
        // Applying sets the store's status to "1", the same value the next test seeds to show the
        // pending state.
        assertEquals("1", TestMdtApplication.backend().db().getAsJsonObject("dataAnalysis").getAsJsonObject("2001").get("status").getAsString());

        // The service opens the analysis for the store; the tile now opens the report.
        TestMdtApplication.backend().db().getAsJsonObject("dataAnalysis").getAsJsonObject("2001").addProperty("status", "3");
        // Once status is "3", the same tile opens DataAnalysisActivity; tapTile resets the tile's
        // click timer, so this second tap is not dropped.
        tapTile(home, "经营分析");
        Activity report = HomeTest.follow(home);
        assertTrue(report instanceof DataAnalysisActivity);
        // The report's figures are waited on because they load after the activity opens.
        AppDriver.waitUntil(() -> AppDriver.texts(report).contains("5230.50"));
        assertTrue(AppDriver.texts(report).contains("86"));
    }

    @Test
    public void dataAnalysisAppliedForShowsTheApplicationPending() {
        // Seeded before login so the first visit to the tile already finds the application made.
        TestMdtApplication.backend().db().getAsJsonObject("dataAnalysis").getAsJsonObject("2001").addProperty("status", "1");
        Activity home = home("finance", "finance123");
        tapTile(home, "经营分析");
        Activity notOpen = HomeTest.follow(home);
        assertTrue(AppDriver.texts(notOpen).contains("已申请"));
        // A pending application disables the apply button.
        assertFalse(notOpen.findViewById(R.id.tv_go_open).isEnabled());
    }

    @Test
    public void uploadedTaskPhotoIsNotMarkedNotUploaded() {
        // Seeds a clerk report for tk1 with status 1 and an already uploaded photo path in module
        // tk1m2.
        JsonObject task = stored("clerkTasks", "id", "tk1");
        task.getAsJsonObject("reports").add("3101", com.google.gson.JsonParser.parseString(
                "{\"completeStatus\":1,\"contents\":{\"tk1m2\":[{\"first\":\"task/shelf.jpg\"}]}}"));
        Activity page = h5Page("store", "store123");
        // The task router with taskType 1 opens the upload form for tk1 directly.
        bridge(page, "router", "{\"path\":\"task\",\"taskId\":\"tk1\",\"taskType\":1,\"taskName\":\"冬季感冒药陈列执行\"}");
        Activity upload = AppDriver.follow(page);
        AppDriver.waitUntil(() -> AppDriver.find(upload.getWindow().getDecorView(), v -> v.getId() == R.id.iv_img && v.isShown()) != null);
        // The assertion message carries every text on the page, so a failure shows what was
        // displayed.
        assertFalse(AppDriver.texts(upload).toString(), AppDriver.texts(upload).contains("未上传"));
    }

    @Test
    public void retailGoodsAreChosenConfirmedWithTheirShareReasonAndTheirShareIsCounted() {
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"retailMerchandise\"}");
        Activity retail = AppDriver.follow(page);
        assertTrue(retail instanceof RetailActivity);
        RecyclerView goods = retail.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> AppDriver.texts(goods).contains("维生素C泡腾片"));
        // Newest first: the probiotic was added last.
        assertEquals("益生菌粉", AppDriver.texts(goods).get(0));

        // Ticking the checkbox selects the row; popularizeText then carries only the ticked goods
        // to the confirm page.
        row(goods, "维生素C泡腾片").findViewById(R.id.itemCheckBox).performClick();
        AppDriver.click(retail.findViewById(R.id.popularizeText));
        Activity confirm = AppDriver.follow(retail);
        assertTrue(confirm instanceof RetailConfirmActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(confirm).contains("冬季增强抵抗力，每天一片"));
        assertTrue(AppDriver.texts(confirm).contains("维生素C泡腾片"));
        // Goods that were not ticked must not reach the confirm page.
        assertFalse(AppDriver.texts(confirm).contains("益生菌粉"));

        // Shared to a friend through WeChat, the share is counted.
        AppDriver.click(confirm.findViewById(R.id.shareWxFriendLayout));
        // The share count is written by the backend after the WeChat request, so it is polled.
        AppDriver.waitUntil(MemberTest::sharedOnce);
    }

    /**
     * NATIVE graphics give bitmaps real pixels, which the getPixel comparison below needs.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void retailPosterSharedToMomentsShowsTheGoodsPictureThatCameLate() {
        // The goods' picture (one the stand-in serves) is there once the poster asks for it, and comes a second late, as on
        // a slow network (Glide waits 2.5 s); so no list row has it already.
        byte[] served = TestMdtApplication.backend().file("drug/3002_box.jpg");
        // Points mi1's thumbnail at the path that the route below answers.
        stored("retailGoods", "merchant_item_id", "mi1").addProperty("thumbnail_pic", "goods/mi1.jpg");
        java.util.concurrent.atomic.AtomicBoolean posterAsked = new java.util.concurrent.atomic.AtomicBoolean();
        // Answers 404 until posterAsked is set, so no list row can load and cache the picture
        // early. After that, the picture is served with a 1 s header delay.
        TestMdtApplication.backend().route("/goods/mi1.jpg", false, (s, c) -> !posterAsked.get() ? new okhttp3.mockwebserver.MockResponse().setResponseCode(404)
                : new okhttp3.mockwebserver.MockResponse().setBody(new okio.Buffer().write(served)).setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS));
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"retailMerchandise\"}");
        Activity retail = AppDriver.follow(page);
        RecyclerView goods = retail.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> AppDriver.texts(goods).contains("维生素C泡腾片"));
        row(goods, "维生素C泡腾片").findViewById(R.id.itemCheckBox).performClick();
        AppDriver.click(retail.findViewById(R.id.popularizeText));
        FragmentActivity confirm = (FragmentActivity) AppDriver.follow(retail);
        AppDriver.waitUntil(() -> AppDriver.texts(confirm).contains("冬季增强抵抗力，每天一片"));

        // The one item's poster, in the first style, to moments; the clock runs on while the user waits.
        AppDriver.click(confirm.findViewById(R.id.shareWxMomentsLayout));
        // Lets the style dialog show before it is looked up by its tag.
        AppDriver.idle(100);
        DialogFragment style = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("RetailConfirmActivity");
        // Set just before the submit, so only the poster's request gets the picture.
        posterAsked.set(true);
        AppDriver.click(style.getDialog().findViewById(R.id.tv_submit));
        // Advancing the clock inside the wait lets the delayed response and Glide's waiting run on
        // while polling.
        AppDriver.waitUntil(() -> {
            AppDriver.idle(50);
            return sharedOnce();
        });
        // Rebuilds the request from the extras of the intent that was sent to WeChat.
        SendMessageToWX.Req sent = new SendMessageToWX.Req(AppDriver.weChat(confirm).getIntent().getExtras());
        byte[] jpeg = ((WXImageObject) sent.message.mediaObject).imageData;
        Bitmap poster = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Where the poster's goods picture sits, the (solid) picture, not the "no picture" placeholder.
        ImageView picture = confirm.findViewById(R.id.iv_merchandise);
        // The served picture is a single colour, so its pixel (0, 0) stands for every pixel.
        int want = BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(0, 0);
        // Samples the poster at the centre of iv_merchandise's bounds within its parent, for
        // example left 20 and width 100 give x 70.
        int got = poster.getPixel(picture.getLeft() + picture.getWidth() / 2, picture.getTop() + picture.getHeight() / 2);
        // The three channel differences are summed and must stay under 24 to allow for JPEG loss;
        // for example, gaps of 5, 6 and 7 total 18 and pass.
        assertTrue(Integer.toHexString(got), Math.abs(Color.red(got) - Color.red(want)) + Math.abs(Color.green(got) - Color.green(want))
                + Math.abs(Color.blue(got) - Color.blue(want)) < 24);
    }

    @Test
    public void rewardsOfTheMonthOpenTheirOrderDetail() {
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"retailReward\"}");
        Activity rewards = AppDriver.follow(page);
        assertTrue(rewards instanceof RetailRewardActivity);
        RecyclerView rows = rewards.findViewById(R.id.rv_reward);
        // Only this month's orders are listed, so an October order is absent.
        AppDriver.waitUntil(() -> AppDriver.texts(rows).contains("订单编号：SO20261201001"));
        assertTrue(AppDriver.texts(rewards).contains("20.50"));
        assertFalse("an earlier month", AppDriver.texts(rows).contains("订单编号：SO20261001003"));

        // The tap goes to rl_reward_item inside the row, which is the view that opens the detail.
        AppDriver.click(row(rows, "订单编号：SO20261201001").findViewById(R.id.rl_reward_item));
        Activity detail = AppDriver.follow(rewards);
        assertTrue(detail instanceof RewardDetailActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("维生素C泡腾片"));
        assertTrue(AppDriver.texts(detail).contains("益生菌粉"));
    }

    @Test
    public void merchantShareShowsTheStoreCodeSharesItAndShowsItsMarketingPages() {
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"merchantShare\"}");
        FragmentActivity share = (FragmentActivity) AppDriver.follow(page);
        assertTrue(share instanceof MerchantShareActivity);
        ImageView code = share.findViewById(R.id.iv_qrcode);
        // The QR code arrives after the page opens, so the wait is for its drawable.
        AppDriver.waitUntil(() -> code.getDrawable() != null);
        AppDriver.click(share.findViewById(R.id.tv_friend));
        SendMessageToWX.Req sent = new SendMessageToWX.Req(AppDriver.weChat(share).getIntent().getExtras());
        assertEquals("更多优惠尽在【仁心药店】", sent.message.title);
        // Sharing to a friend sends a mini-program whose path ends with this store's merchant id.
        assertTrue(((WXMiniProgramObject) sent.message.mediaObject).path.endsWith("?merchant_id=3001"));

        ((ViewPager) AppDriver.find(share.getWindow().getDecorView(), ViewPager.class::isInstance)).setCurrentItem(1);
        // As with the manager's overview, the second tab's fragment only exists after the switch
        // and an idle.
        AppDriver.idle(500);
        RecyclerView pages = fragment(share, MerchantActFragment.class).getView().findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> AppDriver.texts(pages).contains("冬季养生节 满99减20"));
        assertFalse("taken down", AppDriver.texts(pages).contains("国庆特惠（已下架）"));
        // The page list drops pages that were taken down and pages of other stores.
        assertFalse("another store's", AppDriver.texts(pages).contains("康宁大药房周年庆"));
        // The page's picture (market/mp1.jpg, served by the stand-in) loads, and with it the share button shows.
        AppDriver.click(row(pages, "冬季养生节 满99减20"));
        Activity detail = AppDriver.follow(share);
        // The share button only becomes visible once the page's picture has loaded.
        AppDriver.waitUntil(() -> detail.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) ((ViewGroup) detail.findViewById(R.id.ll_img_container)).getChildAt(0)).getDrawable());
        assertFalse(AppDriver.texts(detail).contains("抱歉，图片加载失败了~"));
    }

    @Test
    public void teamOverviewCountsTheVisitsOfTheWholeMonth() {
        // 李店长's visit of three days ago, made on the first of this month instead.
        stored("memberVisits", "memberId", "m300104").addProperty("daysAgo", LocalDate.now().getDayOfMonth() - 1);
        // Setting daysAgo to the day of the month minus 1 moves the visit to the 1st of the month;
        // on the 15th, for example, it becomes 14 days ago.
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"goToReturnVisit\"}");
        FragmentActivity overview = (FragmentActivity) AppDriver.follow(page);
        RecyclerView team = fragment(overview, MemberStatisticsFragment.class).getView().findViewById(R.id.list);
        AppDriver.waitUntil(() -> AppDriver.texts(team).contains("李店长"));
        View manager = row(team, "李店长");
        // The month's count still holds that visit.
        assertEquals("1", ((TextView) manager.findViewById(R.id.tv_yjf_current)).getText().toString());
        // Still to visit: 张秀兰, the manager's open task; one of the two tasks is done.
        assertEquals("1", ((TextView) manager.findViewById(R.id.tv_whf_current)).getText().toString());
        // One of the manager's two tasks is done, so the completion rate shows 50%.
        assertEquals("50%", ((TextView) manager.findViewById(R.id.tv_wcl_current)).getText().toString());
    }

    @Test
    public void rewardsPageTotalsTodaysAndThisMonthsRewards() {
        // Besides today's two (12.50 and 8.00), a reward of the first of this month.
        JsonObject first = stored("retailRewards", "orderNo", "SO20261001003").deepCopy();
        // A copy of an earlier reward, given a new order number, redated to the 1st and worth 4.0.
        first.addProperty("orderNo", "SO20261201009");
        first.addProperty("daysAgo", LocalDate.now().getDayOfMonth() - 1);
        first.addProperty("bounty", 4.0);
        TestMdtApplication.backend().list("retailRewards").add(first);
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"retailReward\"}");
        Activity rewards = AppDriver.follow(page);
        TextView month = rewards.findViewById(R.id.tv_month_reward);
        // The month total is 12.50 + 8.00 + 4.00 = 24.50.
        AppDriver.waitUntil(() -> "24.50".contentEquals(month.getText()));
        // Today's total includes the redated reward only when today is the 1st, because daysAgo is
        // then 0.
        assertEquals(LocalDate.now().getDayOfMonth() == 1 ? "24.50" : "20.50",
                ((TextView) rewards.findViewById(R.id.tv_today_reward)).getText().toString());
    }

    @Test
    public void medicalSchoolOpensSignedInAsTheClerk() {
        Activity page = h5Page("store", "store123");
        bridge(page, "router", "{\"path\":\"yyxt\"}");
        Activity school = AppDriver.follow(page);
        assertTrue(school instanceof MedicalSchoolH5Activity);
        android.webkit.WebView web = (android.webkit.WebView) AppDriver.find(school.getWindow().getDecorView(), android.webkit.WebView.class::isInstance);
        // Reads the URL the WebView was last asked to load.
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        // The login query carries the clerk's id, name and phone, and the next check finds the
        // store's department id further on.
        assertTrue(url, url.startsWith(TestMdtApplication.backend().url() + "xinLinSchool/login?UserGuid=mdt3101&RealName=李店长&Mobile=13800000003&"));
        assertTrue(url, url.contains("&DepartmentID=3001&"));
    }

    // ---- helpers ----

    /** Logs in with the store-account form and opens the home of the account's role. */
    private static Activity home(String account, String password) {
        // The report tile's switch (also set in the start branch's data.json).
        stored("accounts", "userName", account).getAsJsonObject("menuSwitch").addProperty("mobileReportSwitch", true);
        // Returns the home only once the 经营分析 tile is in its view tree, a tile the
        // mobileReportSwitch set just above is used for in these tests.
        Activity home = AppDriver.start(AppDriver.login(LoginActivity.class, account, password));
        AppDriver.waitUntil(() -> AppDriver.find(home.getWindow().getDecorView(), AppDriver.text("经营分析")) != null);
        return home;
    }

    /** Types the words into the list's search bar and searches, as the keyboard's search key does. */
    private static void search(Activity list, String words) {
        EditText box = list.findViewById(R.id.et_search);
        box.setText(words);
        // Calls the field's editor-action path with IME_ACTION_SEARCH, which is the code the
        // keyboard's search key triggers.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps a workbench tile by its title. */
    private static void tapTile(Activity home, String title) {
        View view = AppDriver.tile(home, title);
        // The tile ignores a tap within 800 ms of the last (ClickUtilsKt.singleClick); a user's taps are further apart.
        ClickUtilsKt.setLastClickTime(view, 0L);
        // With the last click time reset to 0, the gap to now is far over 800 ms, so the tap
        // always counts.
        view.performClick();
    }

    /** Whether the one retail spread the share made has been counted once. */
    private static boolean sharedOnce() {
        // Locks the backend object, so this read does not interleave with any other code that
        // synchronizes on it.
        synchronized (TestMdtApplication.backend()) {
            JsonArray spreads = TestMdtApplication.backend().list("retailSpreads");
            // A second spread record or a count of 2 makes this false as well.
            return spreads.size() == 1 && spreads.get(0).getAsJsonObject().get("shareCount").getAsInt() == 1;
        }
    }

    /** Logs in and opens the workbench H5 page the way the home's entries do. */
    private static Activity h5Page(String account, String password) {
        AppDriver.login(Login2Activity.class, account, password);
        MLSPUtil.put("APP_BACKGROUND_TIME_KEY", System.currentTimeMillis());
        // The url is a path, with no host.
        Activity page = AppDriver.start(new Intent(AppDriver.app(), H5Activity.class).putExtra("url", "/dist/hybridApp/dashboard/index"));
        AppDriver.idle(100);
        return page;
    }

    /** Sends the page's App_Echo message through the bridge, as the H5 page's script does. */
    private static void bridge(Activity page, String name, String parameters) {
        BridgeWebView web = (BridgeWebView) AppDriver.find(page.getWindow().getDecorView(), BridgeWebView.class::isInstance);
        try {
            // The parameters must parse as JSON; otherwise JSONException is thrown and rethrown
            // below.
            JSONObject data = new JSONObject().put("name", name).put("parameters", new JSONObject(parameters));
            // data is itself a JSON string inside the message, for example
            // {"handlerName":"App_Echo","data":"{\"name\":\"router\",\"parameters\":{...}}"}.
            JSONObject message = new JSONObject().put("handlerName", "App_Echo").put("data", data.toString());
            // JsInterface is an inner class of BridgeWebView, so it is built on the found WebView
            // and fed the message as the page's script would.
            web.new JsInterface().send(message.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Gives the handler a second to run and start whatever activity the message asks for.
        AppDriver.idle(1000);
    }

    /**
     * Returns the first fragment of the type that the support manager holds, and throws
     * AssertionError when none is attached yet, for example a tab that has not been built.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list's row showing the text. */
    private static View row(RecyclerView list, String text) {
        // Only rows that are laid out as children are searched, so a row scrolled off screen is
        // reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    private static JsonObject stored(String list, String field, String value) {
        // Several tests call addProperty on the result to set up a case before the page loads it.
        return TestMdtApplication.backend().find(list, field, value);
    }
}
