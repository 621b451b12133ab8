package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import com.garneno.mdt.adminOperation.OperationTabActivity;
import com.garneno.mdt.boss.merchantregister.choosetype.MerchantChooseTypeActivity;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.finance.FinanceTabActivity;
import com.garneno.mdt.ui.main.MainUiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13, J15, J16, J17: each role's home opens from its login and shows the account's data from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Logs in on the screen and opens the home the app asks for. */
    static Activity home(Class<? extends Activity> login, String account, String password) {
        return AppDriver.start(AppDriver.login(login, account, password));
    }

    static void waitForText(Activity activity, String text) {
        AppDriver.waitUntil(() -> AppDriver.texts(activity).contains(text));
    }

    /** Taps a tab of the home's tab bar. */
    static void selectTab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).view.performClick();
        AppDriver.idle(100);
    }

    @Test
    public void adminHomeShowsTheOperatorWorkbenchAndMine() {
        Activity home = home(LoginActivity.class, "admin", "admin123");
        assertTrue(home instanceof OperationTabActivity);
        waitForText(home, "经营分析");
        assertTrue(AppDriver.texts(home).contains("移动审批"));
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
        assertTrue(AppDriver.texts(home).containsAll(java.util.List.of("经营分析", "移动请货", "金融小助手")));
        assertFalse(AppDriver.texts(home).contains("移动审批"));

        selectTab(home, 2);
        waitForText(home, "康宁医药连锁有限公司");
        assertTrue(AppDriver.texts(home).containsAll(java.util.List.of("王建国", "康宁大药房(中山路店)", "康宁大药房(人民路店)")));
        assertFalse(AppDriver.texts(home).contains("康宁大药房(滨江店)"));
    }

    @Test
    public void settledStoreHomeShowsTheStoreAndItsUnreadMessages() {
        Activity home = home(Login2Activity.class, "store", "store123");
        assertTrue(home instanceof MainUiActivity);
        waitForText(home, "仁心药店");
        assertTrue(AppDriver.texts(home).containsAll(java.util.List.of("李店长", "主账号")));
        AppDriver.waitUntil(() -> home.findViewById(R.id.iv_msg_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unsettledStoreHomeShowsTheSavedStoreType() {
        Activity home = home(LoginActivity.class, "newstore", "new123");
        assertTrue(home instanceof MerchantChooseTypeActivity);
        AppDriver.waitUntil(() -> home.findViewById(R.id.iv_submit).isEnabled());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cl_content).getVisibility());
    }
}
