package com.garneno.mdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syvolio.telemedicine.base.JHJK;
import com.syvolio.telemedicine.widget.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The README's start command (not a test: surefire runs it only when named): starts the backend stand-in and the app
 * from its manifest in Robolectric, agrees to the consent, and, given -Dstart.account and -Dstart.password, logs in on
 * the login screen; for each screen reached it prints the activity and its visible texts and writes target/screens/N-Name.png.
 * With -Dstart.module=telemedicine it starts the telemedicine module's own program instead: its splash, its login, its main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;

    @Test
    public void start() throws Exception {
        boolean module = "telemedicine".equals(System.getProperty("start.module"));
        Activity current = show(module ? launchModule() : AppDriver.launch());
        Dialog consent = ShadowDialog.getLatestDialog();
        if (!module && consent != null && consent.isShowing()) {
            TextView agree = consent.findViewById(R.id.tv_positive);
            AppDriver.waitUntil(agree::isEnabled);
            System.out.println("consent dialog: " + AppDriver.texts(consent.getWindow().getDecorView()));
            agree.performClick();
        }
        String account = System.getProperty("start.account");
        for (int step = 0; step < 6; step++) {
            Intent next = null;
            for (int i = 0; i < 40 && next == null; i++) {
                AppDriver.idle(250);
                next = AppDriver.nextStarted(current);
                Thread.sleep(20);
            }
            if (next == null) {
                break;
            }
            current = show(AppDriver.start(next));
            if (account != null && current.getClass().getSimpleName().equals("Login2Activity")) {
                login(current, account, System.getProperty("start.password", ""));
                account = null;
            } else if (account != null && current instanceof com.syvolio.telemedicine.ui.account.LoginActivity) {
                moduleLogin(current, account, System.getProperty("start.password", ""));
                System.out.println("  logged in as " + account);
                account = null;
            }
        }
    }

    /**
     * Starts the telemedicine module's own program from its splash, with its main and login screens named to the module
     * as its own Application would name them (JHJK), within the host's running session.
     */
    static Activity launchModule() {
        JHJK.setMainClass(com.syvolio.telemedicine.ui.main.MainActivity.class);
        JHJK.setLoginClass(com.syvolio.telemedicine.ui.account.LoginActivity.class);
        return AppDriver.open(com.syvolio.telemedicine.ui.splash.SplashActivity.class);
    }

    /** Fills the module's login form and taps 登录. */
    static void moduleLogin(Activity login, String account, String password) {
        ((InputView) login.findViewById(R.id.v_account_input)).getInput().setText(account);
        ((InputView) login.findViewById(R.id.v_password_input)).getInput().setText(password);
        login.findViewById(R.id.v_btn_login).performClick();
    }

    private Activity show(Activity activity) throws Exception {
        AppDriver.idle(500);
        String name = activity.getClass().getSimpleName();
        System.out.println("screen " + (++screens) + ": " + activity.getClass().getName());
        System.out.println("  texts: " + AppDriver.texts(activity));
        File png = new File("target/screens/" + screens + "-" + name + ".png");
        AppDriver.png(activity, png);
        System.out.println("  png: " + png.getPath());
        return activity;
    }

    private static void login(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        AppDriver.click(login.findViewById(R.id.iv_login));
        System.out.println("  logged in as " + account);
    }
}
