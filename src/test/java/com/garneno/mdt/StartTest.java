/*
 * Starts the app from its manifest launcher and checks the splash activity, the consent dialog,
 * the stored consent flag, and that splash then starts the login screen.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.SplashActivity;
import com.garneno.mdt.common.utils.MLSPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app starts from its manifest, shows the splash screen and the consent, and goes on to the login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashConsentThenLogin() {
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(AppDriver.app() instanceof MdtApplication);

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView agree = consent.findViewById(R.id.tv_positive);
        // Agree starts disabled, so it is polled until it becomes enabled.
        assertFalse(agree.isEnabled());
        AppDriver.waitUntil(agree::isEnabled);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        // Agreeing stores "showed" under isShowPrivacyPolicy.
        assertEquals("showed", MLSPUtil.get("isShowPrivacyPolicy", ""));

        Intent[] next = new Intent[1];
        // Each poll idles 500 ms before asking what splash started; a one-element array lets the
        // lambda keep the intent.
        AppDriver.waitUntil(() -> {
            AppDriver.idle(500);
            return (next[0] = AppDriver.nextStarted(splash)) != null;
        });
        assertEquals(Login2Activity.class.getName(), next[0].getComponent().getClassName());
    }
}
