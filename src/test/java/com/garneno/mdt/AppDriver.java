package com.garneno.mdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneno.mdt.common.utils.MLSPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Drives the app under Robolectric the way a device would: starts the activities the app asks for, lets the main looper
 * and the app's background requests run, and reads what a screen shows.
 */
public final class AppDriver {
    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity the manifest names, as the home screen would. */
    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /**
     * Opens a screen within a running session: the app was in the foreground a moment ago, so it doesn't send the user
     * back through the splash screen (MdtApplication's rule for coming back after hours away).
     */
    public static Activity open(Class<? extends Activity> screen) {
        MLSPUtil.put("APP_BACKGROUND_TIME_KEY", System.currentTimeMillis());
        return start(new Intent(app(), screen));
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fills a login screen's form with the account and taps log in; returns the home screen the app asks for. */
    public static Intent login(Class<? extends Activity> screen, String account, String password) {
        Activity login = open(screen);
        ((android.widget.EditText) login.findViewById(R.id.et_account)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.iv_login));
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    /**
     * Taps a view. ButterKnife ignores a tap until the main looper has run the re-enable it posts after the previous
     * one; Robolectric drops the looper's queue between tests, so that flag is set again here first.
     */
    public static void click(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Runs the main looper for the given time, as the clock moves on. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (background requests answer meanwhile); fails after 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
                throw new AssertionError("timed out" + (toast == null || toast.getView() == null ? "" : "; last toast: " + texts(toast.getView())));
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the app asked for, from an activity or from the application, or null. */
    public static Intent nextStarted(Activity from) {
        Intent next = from == null ? null : shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Waits until the screen asks for a picture (the gallery) and answers it with a new picture of the size, a file of
     * the name (PNG or JPEG by its ending).
     */
    public static void answerPicture(Activity screen, String name, int width, int height) throws IOException {
        Intent[] request = new Intent[1];
        waitUntil(() -> (request[0] = shadowOf(screen).getNextStartedActivity()) != null);
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    .compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(request[0], Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /**
     * Waits until the app asks for another activity and starts it; implicit requests, such as a permission request, are
     * passed over.
     */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(from)) != null && next[0].getComponent() != null);
        return start(next[0]);
    }

    /** Hands the finished screen's result to the screen that started it with the request, as the system does. */
    public static void returnResult(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Starts the activity the host resolves the request sent to WeChat to: the stand-in's. */
    public static Activity weChat(Activity from) {
        Intent[] sent = new Intent[1];
        waitUntil(() -> (sent[0] = nextStarted(from)) != null);
        try {
            ActivityInfo entry = app().getPackageManager().getActivityInfo(sent[0].getComponent(), 0);
            return start(new Intent(sent[0]).setClassName(entry.packageName, entry.targetActivity));
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger pulled over the view by dy pixels (down if positive) and let go. */
    public static void drag(View view, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? view.getHeight() / 4f : view.getHeight() * 3 / 4f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The texts of the visible TextViews (and their subclasses) on the activity's window. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first view under root, in drawing order, that matches. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Matches a TextView whose text is exactly this. */
    public static Predicate<View> text(String text) {
        return view -> view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** The workbench tile with the title: the nearest view up from the title that takes taps. */
    public static View tile(Activity activity, String title) {
        View view = find(activity.getWindow().getDecorView(), text(title));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
