/*
 * Robolectric tests that drive real activities through AppDriver and HomeTest and talk to the fake
 * backend of TestMdtApplication. Each test acts on screens the way a user would, then checks both
 * the UI (toasts, dialogs, the next activity) and the records the backend stores. Tests that
 * change the version record in the backend do so before the home opens, so the home's version
 * check sees the new values.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.garneno.mdt.adminOperation.ChangePasswordActivity;
import com.garneno.mdt.boss.activity.SettingActivity;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.common.utils.AccountManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Version check, password reset and change, log out and account closing, from the homes. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The backend's record in "accounts" with this userName; the tests read password, smsCode,
     * regId and closed from it.
     */
    private static JsonObject account(String userName) {
        return TestMdtApplication.backend().find("accounts", "userName", userName);
    }

    /**
     * A toast with a custom view holds its message in that view's text views, so those texts are
     * joined; otherwise the toast's plain text is read.
     */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null ? String.join("", AppDriver.texts(toast.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Puts one character in each of the six boxes; the code must have at least six characters or
     * substring throws.
     */
    private static void typeCode(Activity step2, String code) {
        int[] boxes = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) step2.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** Log in page → 忘记密码 → account → next: the code page, once the server has sent its SMS code. */
    private static Activity resetUpToCode(String userName) {
        Activity login = AppDriver.open(LoginActivity.class);
        // Starts from the forgotten-password link on the login page.
        login.findViewById(R.id.tv_forgot_pwd).performClick();
        Activity step1 = AppDriver.follow(login);
        ((EditText) step1.findViewById(R.id.et_account)).setText(userName);
        step1.findViewById(R.id.iv_next).performClick();
        // Step two is the screen the click in step one opens.
        return AppDriver.follow(step1);
    }

    @Test
    public void resetPasswordBySmsCodeThenLogInWithIt() {
        Activity step2 = resetUpToCode("store");
        // The phone number is shown masked, with only its start and its last four digits.
        assertTrue(AppDriver.texts(step2).contains("验证码已发送至 138****0003"));
        // The code comes from the backend's record, so the test needs no real SMS.
        typeCode(step2, account("store").get("smsCode").getAsString());
        Activity step3 = AppDriver.follow(step2);
        ((EditText) step3.findViewById(R.id.et_pwd)).setText("renxin2026");
        AppDriver.click(step3.findViewById(R.id.iv_conform));
        // Step three closes once the server has accepted the new password.
        AppDriver.waitUntil(step3::isFinishing);

        assertEquals("renxin2026", account("store").get("password").getAsString());
        // A login with the new password lands on the main screen.
        assertEquals("com.garneno.mdt.ui.main.MainUiActivity",
                AppDriver.login(LoginActivity.class, "store", "renxin2026").getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndTheBoxesCleared() {
        Activity step2 = resetUpToCode("store");
        String code = account("store").get("smsCode").getAsString();
        // Only the first digit changes, so the code is wrong in exactly one place: "123456"
        // becomes "923456", and "923456" becomes "023456".
        typeCode(step2, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        AppDriver.waitUntil(() -> "验证码错误".equals(lastToast()));
        assertEquals("", ((EditText) step2.findViewById(R.id.et_code_1)).getText().toString());
        // The password is still the seeded one, so the wrong code changed nothing.
        assertEquals("store123", account("store").get("password").getAsString());
    }

    @Test
    public void logOutFromSettingsReturnsToLoginAndUnbindsPush() {
        Activity home = HomeTest.home(Login2Activity.class, "store", "store123");
        // Waits for the push registration id to be stored, so that its later removal can be seen.
        AppDriver.waitUntil(() -> account("store").has("regId"));
        AppDriver.click(home.findViewById(R.id.iv_setting));
        Activity settings = HomeTest.follow(home);
        assertTrue(settings instanceof SettingActivity);
        AppDriver.click(settings.findViewById(R.id.exitBtn));
        assertTrue(HomeTest.dialogShows("是否确认退出?"));
        // Confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();

        Intent next = AppDriver.nextStarted(settings);
        assertEquals(Login2Activity.class.getName(), next.getComponent().getClassName());
        assertFalse(AccountManager.getInstance().hasLogin());
        // The registration id goes away once push is unbound.
        AppDriver.waitUntil(() -> !account("store").has("regId"));
    }

    @Test
    public void closingTheAccountLogsOutAndTheAccountCanNoLongerLogIn() {
        Activity home = HomeTest.home(Login2Activity.class, "store", "store123");
        AppDriver.click(home.findViewById(R.id.iv_setting));
        Activity settings = HomeTest.follow(home);
        AppDriver.click(settings.findViewById(R.id.cl_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();

        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals; waitUntil repeats the call until an intent has been started.
        Intent[] next = new Intent[1];
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted(settings)) != null);
        assertEquals(Login2Activity.class.getName(), next[0].getComponent().getClassName());
        // The backend marks the account as closed rather than deleting it.
        assertTrue(account("store").has("closed"));
        assertFalse(AccountManager.getInstance().hasLogin());
    }

    private static Activity changePasswordScreen() {
        Activity home = HomeTest.home(LoginActivity.class, "admin", "admin123");
        // Tab 1 of the admin home holds the change-password entry.
        HomeTest.selectTab(home, 1);
        AppDriver.click(home.findViewById(R.id.tv_change_password));
        Activity screen = HomeTest.follow(home);
        assertTrue(screen instanceof ChangePasswordActivity);
        return screen;
    }

    private static void fillPasswords(Activity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_confirm_pwd)).setText(confirm);
        // The submit button, clicked after all three fields are filled.
        AppDriver.click(screen.findViewById(R.id.ib_bind));
    }

    @Test
    public void adminChangesPasswordFromMine() {
        Activity screen = changePasswordScreen();
        fillPasswords(screen, "admin123", "yunying456", "yunying456");
        AppDriver.waitUntil(screen::isFinishing);
        assertEquals("修改成功！", lastToast());
        assertEquals("yunying456", account("admin").get("password").getAsString());
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordOrAMismatchedConfirmation() {
        Activity screen = changePasswordScreen();
        fillPasswords(screen, "admin999", "yunying456", "yunying456");
        // The wrong old password is refused by the backend, so the test waits for the toast.
        AppDriver.waitUntil(() -> "原密码错误".equals(lastToast()));
        fillPasswords(screen, "admin123", "yunying456", "yunying457");
        // The mismatch toast is checked right after the click, with no wait.
        assertEquals("新密码和确认密码不一致", lastToast());
        assertFalse(screen.isFinishing());
        // Neither attempt changed the stored password.
        assertEquals("admin123", account("admin").get("password").getAsString());
    }

    private static List<String> dialogTexts(Activity activity, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        // Polls until the fragment with this tag is attached and its dialog has been created;
        // before that, getDialog is null.
        AppDriver.waitUntil(() -> (dialog[0] = (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && dialog[0].getDialog() != null);
        return AppDriver.texts(dialog[0].getDialog().getWindow().getDecorView());
    }

    @Test
    public void aNewerReleaseShowsTheUpgradeDialogOnTheHome() {
        JsonObject latest = TestMdtApplication.backend().db().getAsJsonObject("version");
        // 2.9.0 is newer than the app's 2.8.8, so the home offers an upgrade.
        latest.addProperty("version", "2.9.0");
        Activity home = HomeTest.home(LoginActivity.class, "admin", "admin123");
        List<String> texts = dialogTexts(home, "BasicPictureDialog");
        assertTrue(texts.contains("V2.9.0"));
        assertTrue(texts.contains("立即升级"));
    }

    @Test
    public void versionPageInSettingsOffersTheNewerRelease() {
        TestMdtApplication.backend().db().getAsJsonObject("version").addProperty("version", "2.9.0");
        Activity home = HomeTest.home(Login2Activity.class, "store", "store123");
        AppDriver.click(home.findViewById(R.id.iv_setting));
        Activity settings = HomeTest.follow(home);
        assertTrue(AppDriver.texts(settings).contains("2.8.8"));
        AppDriver.click(settings.findViewById(R.id.versionItem));
        Activity info = AppDriver.follow(settings);
        // With a newer release, the tip is hidden and the arrow is shown.
        AppDriver.waitUntil(() -> info.findViewById(R.id.tvVersionTip).getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.ivArr).getVisibility());
    }

    @Test
    public void anAppOlderThanTheLowestSupportedVersionMustUpgrade() {
        // A lowest supported version above the installed one forces the upgrade message.
        TestMdtApplication.backend().db().getAsJsonObject("version").addProperty("minVersion", "2.9.0");
        Activity home = HomeTest.home(LoginActivity.class, "finance", "finance123");
        assertTrue(dialogTexts(home, "BasicPictureDialog").contains("您使用的版本太低请更新到最新版本"));
    }
}
