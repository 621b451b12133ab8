/*
 * Drives the store account through the app's real screens under Robolectric, covering five
 * features: the hidden environment switch, the UI component catalogue with its year picker, the
 * image and PDF preview, the deletable image preview, and the empty-state demo. Each test logs in
 * with AppDriver.login and AppDriver.start, then moves on with AppDriver.follow, which yields the
 * activity started from the one given. Dialogs come from ShadowDialog.getLatestDialog and toasts
 * from ShadowToast. File and image addresses point at the test backend from
 * TestMdtApplication.backend(). The environment tests check what was saved by reading the "sp_api"
 * preferences and ServerConfig back.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.pdf.util.Md5Util;
import com.github.barteksc.pdfviewer.PDFView;
import com.garneno.rzui.empty.CommonEmptyView;
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity;
import com.garneno.rzui.navigationbar.MdtToolBar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java.util.Calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.garneno.mdt.common.HideActivity;
import com.garneno.mdt.common.Login2Activity;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.employee.mine.NewMineFragment;
import com.garneno.rzui.uidemo.UiDemoActivity;
import com.garneno.rzui.uidemo.bottomdialog.BottomDialogActivity;
import com.garneno.rzui.uidemo.dropdownmenu.DropDownMenuTestActivity;
import com.garneno.rzui.uidemo.picker.DatePickerActivity;
import com.garneno.rzui.uidemo.tab.TabDemoActivity;
import com.contrarywind.view.WheelView;
import com.syvolio.telemedicine.data.http.server.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Hidden environment switch, UI component catalogue, image preview. */
@RunWith(RobolectricTestRunner.class)
public class RzuiTest {

    /** Logs the store in, opens the mine tab's settings and taps its hidden test entry: the environment switch. */
    private static Activity openHide() {
        FragmentActivity home = (FragmentActivity) AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The last tab is selected so that its fragment is added; the loop below then finds it
        // among the fragment manager's fragments and keeps the last NewMineFragment it meets.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        NewMineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                mine = (NewMineFragment) f;
            }
        }
        // requireView needs the fragment's view to exist, which selecting the tab provides.
        AppDriver.click(mine.requireView().findViewById(R.id.iv_setting));
        // The settings screen is whatever activity the settings icon started from home.
        Activity setting = AppDriver.follow(home);
        AppDriver.click(setting.findViewById(R.id.tv_test));
        return AppDriver.follow(setting);
    }

    @Test
    public void hiddenSwitchSavesTheChosenEnvironmentAndRestartsAtLogin() {
        // openHide returns the activity the test entry started, so this check proves the hidden
        // entry leads to the environment switch.
        Activity hide = openHide();
        assertTrue(hide instanceof HideActivity);
        AppDriver.click(hide.findViewById(R.id.btn_api));
        // The dialog shown by btn_api is the latest one, so it is the environment picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the stored choice (custom) is preselected and its fields filled
        assertEquals(ServerConfig.getDomain(ServerConfig.EServer.CUSTOM), ((EditText) dialog.findViewById(R.id.et_jhjk_domain)).getText().toString());
        AppDriver.click(dialog.findViewById(R.id.rb_custom));
        String url = TestMdtApplication.backend().url();
        ((EditText) dialog.findViewById(R.id.et_domain)).setText(url + "mdt/");
        ((EditText) dialog.findViewById(R.id.et_wdlm_domain)).setText(url + "wdlm/");
        ((EditText) dialog.findViewById(R.id.et_h5)).setText(url + "h5/");
        ((EditText) dialog.findViewById(R.id.et_img)).setText(url + "img/");
        ((EditText) dialog.findViewById(R.id.et_jhjk_domain)).setText(url + "jhjk/");
        ((EditText) dialog.findViewById(R.id.et_jhjk_token)).setText(url + "oauth/");
        ((EditText) dialog.findViewById(R.id.et_jhjk_ws)).setText(url.replace("http://", "ws://") + "ws/");
        // Confirm both saves the choice and restarts the app, so the saved values and the restart
        // are checked together below.
        AppDriver.click(dialog.findViewById(R.id.btn_confirm));

        // Custom is stored as check_id 5. The active "domain" and "domainCustom" both hold the
        // custom mdt address. The jhjk and oauth addresses are read back through ServerConfig
        // instead of sp_api.
        SharedPreferences sp = AppDriver.app().getSharedPreferences("sp_api", Context.MODE_PRIVATE);
        assertEquals(5, sp.getInt("check_id", 0));
        assertEquals(url + "mdt/", sp.getString("domain", null));
        assertEquals(url + "mdt/", sp.getString("domainCustom", null));
        assertEquals(url + "wdlm/", sp.getString("wdlmDomain", null));
        assertEquals(url + "h5/", sp.getString("h5", null));
        assertEquals(url + "img/", sp.getString("image", null));
        assertEquals(url + "jhjk/", ServerConfig.getDomain(ServerConfig.EServer.CUSTOM));
        assertEquals(url + "oauth/", ServerConfig.getOAuth(ServerConfig.EServer.CUSTOM));
        // the session of the old environment is dropped and the app starts again at the login
        assertFalse(AccountManager.getInstance().hasLogin());
        // The login screen must be the next activity started from the hidden screen. ShadowProcess
        // only records the kill of this pid, so the test process survives to check it.
        Intent next = AppDriver.nextStarted(hide);
        assertEquals(Login2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void switchReopensOnTheSavedEnvironmentAndKeepsEachEnvironmentsValues() {
        String url = TestMdtApplication.backend().url();
        // what an earlier switch to the custom environment left, besides the test environment's own edited address
        AppDriver.app().getSharedPreferences("sp_api", Context.MODE_PRIVATE).edit().putInt("check_id", 5)
                .putString("domainCustom", url + "mdt/").putString("h5Test", url + "h5-test/").commit();
        // The jhjk domain is seeded through ServerConfig, the same place the first test reads it
        // back from.
        ServerConfig.saveDomain(ServerConfig.EServer.CUSTOM, url + "jhjk/");
        Activity hide = openHide();
        AppDriver.click(hide.findViewById(R.id.btn_api));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog preselects the radio that check_id 5 names and fills the custom fields from
        // domainCustom and ServerConfig.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_custom)).isChecked());
        assertEquals(url + "mdt/", ((EditText) dialog.findViewById(R.id.et_domain)).getText().toString());
        assertEquals(url + "jhjk/", ((EditText) dialog.findViewById(R.id.et_jhjk_domain)).getText().toString());
        // Switching to rb_test refills the fields from the test environment's own keys, such as
        // h5Test. The custom values do not carry over.
        AppDriver.click(dialog.findViewById(R.id.rb_test));
        assertEquals(url + "h5-test/", ((EditText) dialog.findViewById(R.id.et_h5)).getText().toString());
        // cancelling changes nothing
        AppDriver.click(dialog.findViewById(R.id.btn_cancel));
        // Unlike confirm, cancel only dismisses: check_id stays 5 and the login session is kept.
        assertFalse(dialog.isShowing());
        assertEquals(5, AppDriver.app().getSharedPreferences("sp_api", Context.MODE_PRIVATE).getInt("check_id", 0));
        assertTrue(AccountManager.getInstance().hasLogin());
    }

    @Test
    public void catalogueOpensItsDemosAndThePickerHandsOverTheChosenYear() {
        Activity hide = openHide();
        // btn_ui opens the catalogue; demo stays underneath each demo screen opened from it.
        AppDriver.click(hide.findViewById(R.id.btn_ui));
        Activity demo = AppDriver.follow(hide);
        assertEquals(UiDemoActivity.class, demo.getClass());
        // entries and screens are parallel arrays, and each entry is tapped in turn from demo. The
        // date picker must stay last, because the screen left after the loop is the one the picker
        // steps use.
        int[] entries = {com.garneno.rzui.R.id.tv_drop_down_menu, com.garneno.rzui.R.id.tv_dialog_bottom, com.garneno.rzui.R.id.tv_tab,
                com.garneno.rzui.R.id.tv_date_picker};
        Class<?>[] screens = {DropDownMenuTestActivity.class, BottomDialogActivity.class, TabDemoActivity.class, DatePickerActivity.class};
        Activity screen = null;
        for (int i = 0; i < entries.length; i++) {
            AppDriver.click(demo.findViewById(entries[i]));
            screen = AppDriver.follow(demo);
            assertEquals(screens[i], screen.getClass());
        }
        // the year picker opens on this year; a tap on the row below picks the next one, and submit hands it over
        AppDriver.click(screen.findViewById(com.garneno.rzui.R.id.tv_dialog_base1));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Idling lets the picker's wheels lay out; tapRow needs a nonzero wheel height.
        AppDriver.idle(100);
        WheelView year = picker.findViewById(com.bigkoo.pickerview.R.id.year);
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The wheel's current item is the year string the picker opened on.
        assertEquals(thisYear, year.getAdapter().getItem(year.getCurrentItem()));
        // The month wheel is gone, so this picker shows the year only.
        assertEquals(View.GONE, picker.findViewById(com.bigkoo.pickerview.R.id.month).getVisibility());
        // One row below the centre line is the next year, since the wheel opened centred on this
        // year.
        tapRow(year, 1);
        AppDriver.click(picker.findViewById(com.bigkoo.pickerview.R.id.btnSubmit));
        assertFalse(picker.isShowing());
        // The toast may be posted after the dialog closes, so it is polled for. Its first text
        // must be the year from Calendar plus one.
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(String.valueOf(Integer.parseInt(thisYear) + 1), AppDriver.texts(ShadowToast.getLatestToast().getView()).get(0));
    }

    /** Taps a wheel the given number of rows below its centre line and lets it settle there. */
    private static void tapRow(WheelView wheel, int rows) {
        // A zero height would make rowHeight zero, and the tap would land on the centre row.
        assertTrue("the wheel is laid out", wheel.getHeight() > 0);
        // the wheel is as tall as the curved wheel of its visible rows: half its circumference spans visible - 1 rows
        float rowHeight = (float) (wheel.getHeight() * Math.PI / 2 / (wheel.getItemsVisibleCount() - 1));
        long now = android.os.SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f + rows * rowHeight;
        // Down and up events at the same point, 50 ms apart, form a tap rather than a drag, so the
        // wheel scrolls the tapped row to its centre.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        // Twenty rounds of 50 ms idling, each followed by computeScroll, step the wheel's scroll
        // for about a second until it settles on the row.
        for (int i = 0; i < 20; i++) {
            AppDriver.idle(50);
            wheel.computeScroll();
        }
    }

    @Test
    public void previewShowsTheRecordsImageAndItsTwoPagePdfAndSavesThePages() {
        // home serves only as the activity that follow looks past for the preview screen.
        Activity home = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        String url = TestMdtApplication.backend().url();
        // The image comes first and the PDF second; the pager pages, the 1/2 and 2/2 labels and
        // files.get(1) rely on this order.
        ArrayList<String> files = new ArrayList<>(Arrays.asList(url + "upload/rx/rx1001.png", url + "upload/rx/rx1001.pdf"));
        // as a record's link opens its prescription (the order detail's 查看处方)
        ARouter.getInstance().build("/mdt/common/ZoomImagePageActivity").withStringArrayList("imageUrl", files)
                .withBoolean("hideSave", true).navigation();
        // The preview is taken as the next activity started after home.
        Activity zoom = AppDriver.follow(home);
        // The index label reads current page, counted from one, over the page count.
        assertEquals("1/2", ((TextView) zoom.findViewById(R.id.tv_image_index)).getText().toString());
        ViewPager pager = zoom.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        View image = pager.getChildAt(0);
        // hideSave true hides the save button on the image page.
        assertEquals(View.GONE, image.findViewById(R.id.tv_save).getVisibility());
        ImageView photo = image.findViewById(R.id.photo_view);
        // The bitmap loads asynchronously, so the wait ends only once the 60 px wide image from
        // the backend is shown; its height is then 80 px.
        AppDriver.waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 60);
        assertEquals(80, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());
        // the PDF page downloads the file into the preview's cache, named by its address
        File pdf = new File(Environment.getExternalStorageDirectory(), "mdt/" + Md5Util.getMD5(files.get(1)) + ".pdf");
        // The download counts as finished when the cached file is as long as the text the backend
        // serves for that path.
        String served = TestMdtApplication.backend().find("previewFiles", "path", "/upload/rx/rx1001.pdf").get("text").getAsString();
        AppDriver.waitUntil(() -> pdf.length() == served.length());
        // Turning to the second page updates the index label.
        pager.setCurrentItem(1);
        assertEquals("2/2", ((TextView) zoom.findViewById(R.id.tv_image_index)).getText().toString());
        // it shows both its pages, and 保存 saves each page as an image of the page's size (a point is 2 px at 160 dpi)
        PDFView pages = (PDFView) AppDriver.find(pager, v -> v instanceof PDFView && v.getVisibility() == View.VISIBLE);
        AppDriver.waitUntil(() -> pages.getPageCount() == 2);
        Shadows.shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The descriptors open on the PDF before saving are kept, for comparison once saving is
        // done.
        Set<String> open = descriptorsOn(pdf);
        AppDriver.click(((View) pages.getParent()).findViewById(R.id.tv_save));
        // A one-element array lets the polling lambda keep the last listing. The wait ends when
        // the PDF's directory holds exactly two files starting with cfq_.
        File[][] saved = new File[1][];
        AppDriver.waitUntil(() -> (saved[0] = pdf.getParentFile().listFiles((dir, name) -> name.startsWith("cfq_"))).length == 2);
        // Sorting by path puts the saved files in name order, so the heights compare in that
        // order.
        Arrays.sort(saved[0]);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, without decoding pixels.
        size.inJustDecodeBounds = true;
        int[] heights = new int[2];
        for (int i = 0; i < 2; i++) {
            BitmapFactory.decodeFile(saved[0][i].getPath(), size);
            // At 2 px per point, 400 px wide is a 200 pt page, and heights of 240 and 320 px are
            // pages 120 and 160 pt tall.
            assertEquals(400, size.outWidth);
            heights[i] = size.outHeight;
        }
        assertEquals("[240, 320]", Arrays.toString(heights));
        // the renderer that drew them has closed the descriptor it was handed: the file is open as before 保存
        assertEquals(open, descriptorsOn(pdf));
    }

    /** The descriptors that this process holds open on the file, as Linux lists them (/proc/self/fd). */
    private static Set<String> descriptorsOn(File file) {
        Set<String> open = new TreeSet<>();
        // Each entry in /proc/self/fd is a symbolic link to what the descriptor has open. The
        // target is compared with the file's real path, so a path reached through links still
        // matches. Entry names are descriptor numbers, and the TreeSet keeps them ordered so two
        // sets compare equal regardless of listing order.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).equals(file.toPath().toRealPath())) {
                    open.add(fd.getName());
                }
            } catch (IOException e) {
                // closed while listed
            }
        }
        return open;
    }

    @Test
    public void previewWithDeleteHandsBackTheRemovedImagesAndClosesOnTheLast() {
        Activity upload = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        String url = TestMdtApplication.backend().url();
        ArrayList<Uri> images = new ArrayList<>();
        // The first and third addresses name the same file but differ by a query, so they stay
        // three separate entries.
        for (String path : new String[]{"upload/license/3001-door.png", "upload/rx/rx1001.png", "upload/license/3001-door.png?v=2"}) {
            images.add(Uri.parse(url + path));
        }
        // as an upload grid opens the image tapped, with its delete button
        List<Uri> shown = new ArrayList<>(images);
        // Index 2 opens the preview on the third image, matching the 3/3 title.
        MdtImagePreviewActivity.Companion.start(upload, images, 2, true, false, 0, "");
        MdtImagePreviewActivity preview = (MdtImagePreviewActivity) AppDriver.follow(upload);
        MdtToolBar toolbar = preview.findViewById(com.garneno.rzui.R.id.toolbar);
        // The toolbar title reads position over count.
        assertEquals("3/3", toolbar.getMTitleView().getText().toString());
        // deleting the last page steps back to the one before it
        AppDriver.click(toolbar.getMFirstRightTextView());
        assertEquals("2/2", toolbar.getMTitleView().getText().toString());
        // After the third image is removed, the second stays at index 1.
        assertEquals(shown.get(1), preview.getUrls().get(1));
        // deleting a page in front lets the next one take its place
        ((ViewPager) preview.findViewById(com.garneno.rzui.R.id.viewPager)).setCurrentItem(0);
        AppDriver.click(toolbar.getMFirstRightTextView());
        assertEquals("1/1", toolbar.getMTitleView().getText().toString());
        assertFalse(preview.isFinishing());
        // the last image is not removed from the pager: the screen closes and hands back all three
        AppDriver.click(toolbar.getMFirstRightTextView());
        // The last delete finishes with RESULT_OK. The result lists removals in the order they
        // happened: third, first, then the second, which was left on screen.
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(preview).getResultCode());
        Intent result = org.robolectric.Shadows.shadowOf(preview).getResultIntent();
        assertEquals(Arrays.asList(shown.get(2), shown.get(0), shown.get(1)),
                result.getParcelableArrayListExtra(MdtImagePreviewActivity.KEY_DEL_IMAGES));
    }

    @Test
    public void emptyViewDemoShowsTheLayoutsVariantAndTheThreeBuiltInCode() {
        Activity home = AppDriver.start(AppDriver.login(Login2Activity.class, "store", "store123"));
        // as the component catalogue's 空状态 entry opens it
        ARouter.getInstance().build("/rzui/empty/EmptyViewTestActivity").navigation();
        Activity empty = AppDriver.follow(home);
        // The four copies of the body text are the layout's variant plus the three built in code.
        List<String> texts = AppDriver.texts(empty);
        // the layout's variant with both buttons, and those built in code: no button, one button, both buttons
        assertEquals(4, java.util.Collections.frequency(texts, "这里是一段文字内容"));
        assertTrue(texts.contains("操作按钮"));
        // Two copies of this button text match the two variants that carry both buttons.
        assertEquals(2, java.util.Collections.frequency(texts, "主要操作"));
        // the layout's variant keeps its room and its buttons
        CommonEmptyView first = empty.findViewById(com.garneno.rzui.R.id.emtpyViewButton);
        // A positive height shows the layout's variant keeps its room.
        assertTrue(first.getHeight() > 0);
        // Its main button's tap is checked through the toast it shows.
        AppDriver.click(first.findViewById(com.garneno.rzui.R.id.tvMainBtn));
        AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("主要操作按钮点击", AppDriver.texts(ShadowToast.getLatestToast().getView()).get(0));
    }
}
