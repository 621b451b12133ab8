/*
 * Drives the two login forms and checks where each leads. Each test fills in an account through
 * AppDriver against the test backend, then reads the resulting home intent, the AccountManager
 * login state, or the toast the form shows. The first test also waits for the backend's account
 * record to change after the home is chosen. The last test checks that each role's account on
 * LoginActivity reaches a different home.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.common.utils.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The logins and the role switch: the two logins check the stored password and open the home of the account's role. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void thirdLoginOpensTheStoreHomeAndBindsPush() {
        // The returned Intent is the one the login form started, so its component names the home
        // and its extras carry what the form passed along, here loginType "1".
        Intent home = AppDriver.login(Login2Activity.class, "store", "store123");
        assertEquals("com.garneno.mdt.ui.main.MainUiActivity", home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("loginType"));
        assertTrue(AccountManager.getInstance().hasLogin());
        assertTrue(AccountManager.getInstance().isLoginJhjkSuccess());
        // The regId only shows up in the backend's account record after the app has bound push,
        // which happens after login returns, so it is polled instead of asserted.
        AppDriver.waitUntil(() -> TestMdtApplication.backend().find("accounts", "userName", "store").has("regId"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        Activity login = AppDriver.open(Login2Activity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText("store");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong");
        AppDriver.click(login.findViewById(R.id.iv_login));
        // The toast only exists once the server's refusal has come back, hence the wait.
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The first text in the toast's view is the message as the server sent it.
        assertEquals("账号或密码错误", AppDriver.texts(ShadowToast.getLatestToast().getView()).get(0));
        // A refused login must leave no login state behind.
        assertFalse(AccountManager.getInstance().hasLogin());
    }

    @Test
    public void storeLoginOpensTheHomeOfEachRole() {
        // Each account's role picks a different home class, and the newstore account lands on the
        // merchant type chooser.
        assertEquals("com.garneno.mdt.adminOperation.OperationTabActivity",
                AppDriver.login(LoginActivity.class, "admin", "admin123").getComponent().getClassName());
        assertEquals("com.garneno.mdt.finance.FinanceTabActivity",
                AppDriver.login(LoginActivity.class, "finance", "finance123").getComponent().getClassName());
        assertEquals("com.garneno.mdt.boss.merchantregister.choosetype.MerchantChooseTypeActivity",
                AppDriver.login(LoginActivity.class, "newstore", "new123").getComponent().getClassName());
    }
}
