/*
 * Logs into each role's account through the app's own login screens, starts the home the app asks
 * for, and checks what it shows against the data the test backend holds
 * (TestMdtApplication.backend()). Tests that need another case first edit the backend's stored
 * JSON records before logging in, so the screens built afterwards read the changed account. Each
 * check runs the main looper until a text or a view state appears, because the app's requests
 * answer in the background. Robolectric only records the screens the app asks for, so each one is
 * started explicitly with AppDriver.start or follow.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import com.garneno.mdt.adminOperation.OperationTabActivity;
import com.garneno.mdt.boss.activity.BottomDialogFragment;
import com.garneno.mdt.boss.activity.MineLowPriceActivity;
import com.garneno.mdt.boss.merchantregister.choosetype.MerchantChooseTypeActivity;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.employee.H5Activity;
import com.garneno.mdt.employee.mine.contactus.ContactUsActivity;
import com.garneno.mdt.finance.FinanceMerchantListActivity;
import com.garneno.mdt.finance.FinanceTabActivity;
import com.garneno.mdt.ui.main.MainUiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Each role's home opens from its login and shows the account's data; the workbench and mine entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Logs in on the screen and opens the home the app asks for. */
    static Activity home(Class<? extends Activity> login, String account, String password) {
        // AppDriver.login waits for the first intent the login screen or the application records;
        // start loads that intent's component class by name, so the home request must name its
        // activity.
        return AppDriver.start(AppDriver.login(login, account, password));
    }

    static void waitForText(Activity activity, String text) {
        // The window's visible texts are collected again on each looper pass, so the text may
        // appear in any visible TextView; a miss fails after AppDriver's 30 s, naming the last
        // toast.
        AppDriver.waitUntil(() -> AppDriver.texts(activity).contains(text));
    }

    /** Whether a dialog on screen shows the text. */
    static boolean dialogShows(String text) {
        // ShadowDialog lists every dialog shown during the test, dismissed ones included, so
        // isShowing keeps only those still on screen.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppDriver.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps a tab of the home's tab bar. */
    static void selectTab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).view.performClick();
        // The 100 ms of looper time lets the tab switch and the layouts it posts run before the
        // caller reads texts.
        AppDriver.idle(100);
    }

    @Test
    public void adminHomeShowsTheOperatorWorkbenchAndMine() {
        Activity home = home(LoginActivity.class, "admin", "admin123");
        assertTrue(home instanceof OperationTabActivity);
        waitForText(home, "经营分析");
        assertTrue(AppDriver.texts(home).contains("移动审批"));
        // This negative check means something only after waitForText, since before the workbench
        // loads no tile shows and it would pass anyway.
        assertFalse(AppDriver.texts(home).contains("库存盘点"));

        selectTab(home, 1);
        waitForText(home, "陈运营");
        assertTrue(AppDriver.texts(home).contains("华东区运营部"));
    }

    @Test
    public void financeHomeShowsItsSwitchedOnToolsAndItsMerchants() {
        Activity home = home(LoginActivity.class, "finance", "finance123");
        assertTrue(home instanceof FinanceTabActivity);
        waitForText(home, "库存盘点");
        assertTrue(AppDriver.texts(home).containsAll(List.of("经营分析", "移动请货", "金融小助手")));
        assertFalse(AppDriver.texts(home).contains("在线直播"));

        selectTab(home, 2);
        waitForText(home, "康宁大药房(光谷店)");
        assertTrue(AppDriver.texts(home).containsAll(List.of("康宁大药房", "王财务", "康宁大药房(汉口店)")));
    }

    @Test
    public void settledStoreHomeShowsTheStoreAndItsUnreadMessages() {
        Activity home = home(Login2Activity.class, "store", "store123");
        assertTrue(home instanceof MainUiActivity);
        // The settled store's home has two tabs; the test without telemedicine expects one.
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
        waitForText(home, "仁心药店");
        assertTrue(AppDriver.texts(home).containsAll(List.of("李店长", "主账号")));
        AppDriver.waitUntil(() -> home.findViewById(R.id.iv_msg_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void storeHomeWithoutTelemedicineHasOnlyMineAndPointsToTheNewApp() {
        // Clears enableStatus on the first service relation of the store's stored menuSwitch; it
        // must come before login so the home reads the changed record.
        TestMdtApplication.backend().find("accounts", "userName", "store").getAsJsonObject("menuSwitch")
                .getAsJsonArray("mdtAccountServiceRelationVoList").get(0).getAsJsonObject().addProperty("enableStatus", 0);
        Activity home = home(LoginActivity.class, "store", "store123");
        AppDriver.waitUntil(() -> dialogShows("品牌升级通知"));
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(View.GONE, home.findViewById(R.id.cl_wzfw).getVisibility());
    }

    @Test
    public void unsettledStoreHomeShowsTheSavedStoreType() {
        Activity home = home(LoginActivity.class, "newstore", "new123");
        assertTrue(home instanceof MerchantChooseTypeActivity);
        AppDriver.waitUntil(() -> home.findViewById(R.id.iv_submit).isEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_content).getVisibility());
    }

    @Test
    public void financeWorkbenchShowsNoEmptySections() {
        Activity home = home(LoginActivity.class, "finance", "finance123");
        waitForText(home, "库存盘点");
        // The full text list is the failure message, so a failure shows what the workbench did
        // show; anyMatch tests each shown text against the three section labels.
        assertFalse(AppDriver.texts(home).toString(), AppDriver.texts(home).stream().anyMatch(List.of("查看全部", "填写记录", "开始回访")::contains));
    }

    /** The next screen of the app the activity asked for, past the system's permission requests, or null. */
    static Intent nextScreen(Activity from) {
        // Each nextStarted call takes one recorded intent off the activity's queue, or else the
        // application's, so intents without a component, such as permission requests, are dropped
        // and the loop reads on; null once both queues are empty.
        Intent next = AppDriver.nextStarted(from);
        while (next != null && next.getComponent() == null) {
            next = AppDriver.nextStarted(from);
        }
        return next;
    }

    /** Waits for the next screen the activity asks for and starts it. */
    static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        // Polling through waitUntil also catches a screen requested later, after a background
        // answer.
        AppDriver.waitUntil(() -> (next[0] = nextScreen(from)) != null);
        return AppDriver.start(next[0]);
    }

    @Test
    public void workbenchRequestGoodsOpensThePurchasePlatformWithTheBoundErp() {
        Activity home = home(LoginActivity.class, "finance", "finance123");
        waitForText(home, "移动请货");
        // tile climbs from the title's TextView to the nearest ancestor with a click listener.
        AppDriver.tile(home, "移动请货").performClick();
        Intent[] next = new Intent[1];
        AppDriver.waitUntil(() -> (next[0] = nextScreen(home)) != null);
        assertEquals(H5Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("请货平台", next[0].getStringExtra("title"));
        // The whole query suffix is compared, so both parameters and their order are checked.
        assertTrue(next[0].getStringExtra("url").endsWith("?userId=c2NmMjAwMQ&source=WDLM"));
    }

    @Test
    public void workbenchRequestGoodsWithoutPermissionAsksToBindErp() {
        // Removing the key from the stored menuAuth before login means the account lacks this
        // entry's permission.
        TestMdtApplication.backend().find("accounts", "userName", "finance").getAsJsonObject("menuAuth").remove("MOBILE_DELIVER_GOODS");
        Activity home = home(LoginActivity.class, "finance", "finance123");
        waitForText(home, "移动请货");
        AppDriver.tile(home, "移动请货").performClick();
        AppDriver.waitUntil(() -> dialogShows("请绑定ERP账号使用此功能~"));
        // No screen was recorded; since nextScreen consumes what it reads, this also clears any
        // leftover implicit requests.
        assertNull(nextScreen(home));
    }

    @Test
    public void financeMineOpensTheFullListOfChildMerchants() {
        Activity home = home(LoginActivity.class, "finance", "finance123");
        selectTab(home, 2);
        waitForText(home, "康宁大药房(光谷店)");
        // AppDriver.click sets ButterKnife's debounce flag again first, so this tap is not
        // ignored.
        AppDriver.click(home.findViewById(R.id.cl_finance_merchant_top));
        Activity list = follow(home);
        assertTrue(list instanceof FinanceMerchantListActivity);
        waitForText(list, "康宁大药房(汉口店)");
        assertTrue(AppDriver.texts(list).containsAll(List.of("2", "康宁大药房(光谷店)")));
    }

    @Test
    public void storeMineContactUsOpensTheServiceChatAsTheClerk() {
        Activity home = home(Login2Activity.class, "store", "store123");
        waitForText(home, "仁心药店");
        AppDriver.click(home.findViewById(R.id.tv_service));
        Activity chat = follow(home);
        assertTrue(chat instanceof ContactUsActivity);
        String url = chat.getIntent().getStringExtra("url");
        // The nickname is expected percent-encoded, as Uri.encode gives it; the url is the failure
        // message so a mismatch shows it.
        assertTrue(url, url.contains("visitorId=android_clerk5101&nickName=" + android.net.Uri.encode("李店长-仁心药店")));
    }

    /**
     * The tall 1600dp window lets the RecyclerView lay out more rows, since only laid-out rows can
     * be found by their text.
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void fleaMarketListsWhatIsOnSaleAndTheStoreTakesDownItsOwn() {
        Activity home = home(Login2Activity.class, "store", "store123");
        // The legacy flea market's home opens by its route.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mdt/boss/main/MainBossTabActivity").navigation();
        // ARouter is called with no context, so the request may land on the application's queue,
        // which nextStarted also reads.
        Activity market = follow(home);
        waitForText(market, "布洛芬缓释胶囊");
        assertFalse("taken down", AppDriver.texts(market).contains("感冒灵颗粒"));
        assertTrue(AppDriver.texts(market).contains("求购血糖试纸"));

        ((TabLayout) market.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitForText(market, "李店长 13800000003");
        AppDriver.click(market.findViewById(R.id.lowPriceMore));
        androidx.fragment.app.FragmentActivity mine = (androidx.fragment.app.FragmentActivity) follow(market);
        assertTrue(mine instanceof MineLowPriceActivity);
        androidx.recyclerview.widget.RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitForText(mine, "板蓝根颗粒");
        // The take-down tap shows a BottomDialogFragment; the short idle lets its transaction
        // commit so getFragments lists it.
        AppDriver.click(row(rows, "板蓝根颗粒").findViewById(R.id.downBtn));
        AppDriver.idle(100);
        for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomDialogFragment) {
                AppDriver.click(f.requireView().findViewById(R.id.confirmBtn));
            }
        }
        // stored is the backend's own record object, so polling it sees the change once the app's
        // take-down request arrives.
        JsonObject stored = TestMdtApplication.backend().find("fleaLowItems", "lowId", "lp2");
        AppDriver.waitUntil(() -> stored.get("marketable").getAsInt() == 0);
        // The row shows it taken down.
        AppDriver.waitUntil(() -> row(rows, "板蓝根颗粒").findViewById(R.id.downLayout).getVisibility() == View.VISIBLE);

        // Editing a row opens the editor over the list, which stays to be reloaded with the edit.
        AppDriver.click(row(rows, "板蓝根颗粒").findViewById(R.id.editBtn));
        follow(mine);
        // The list activity stays open under the editor, ready to show the edit.
        assertFalse(mine.isFinishing());
    }

    /** The list's row that shows the text. */
    private static View row(android.view.ViewGroup list, String text) {
        // find returns the first TextView with exactly this text; if none matches, the climb below
        // fails on null.
        View row = AppDriver.find(list, AppDriver.text(text));
        // Climbing until the parent is the list itself yields the item view, whose child views
        // hold the row's buttons.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }
}
