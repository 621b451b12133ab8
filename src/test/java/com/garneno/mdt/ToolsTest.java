package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneno.backend.Backend;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.erpInfo.approval.ErpApprovalDetail;
import com.garneno.mdt.erpInfo.approval.ErpApprovalMangerActivity;
import com.garneno.mdt.erpInfo.bind.ErpBindInfoActivity;
import com.garneno.mdt.erpInfo.bind.ErpBindListActivity;
import com.garneno.mdt.finance.FinanceMineFragment;
import com.garneno.mdt.ui.salon.SalonDetailActivity;
import com.garneno.mdt.ui.salon.SalonFragment;
import com.garneno.mdt.ui.salon.SalonMainActivity;
import com.garneno.mdt.ui.salon.SalonMineActivity;
import com.garneno.mdt.finance.mine.FinanceMineActivity;
import com.garneno.mdt.finance.recharge.FinanceRechargeAccountActivity;
import com.garneno.mdt.finance.recharge.FinanceRechargeResultActivity;
import com.garneno.mdt.finance.record.LoanRecordActivity;
import com.garneno.mdt.ui.merchandise.search.LineMerchandiseManagerActivity;
import com.garneno.mdt.ui.pda.any.InventoryAnyActivity;
import com.garneno.mdt.ui.pda.any.edit.InventoryAnyEditActivity;
import com.garneno.mdt.ui.pda.detail.InventoryDetailActivity;
import com.garneno.mdt.ui.pda.detail.InventoryDetailInfoActivity;
import com.garneno.mdt.ui.pda.search.InventoryAnySearchActivity;
import com.garneno.mdt.ui.pda.good.InventoryGoodActivity;
import com.garneno.mdt.ui.pda.main.InventoryListActivity;
import com.garneno.mdt.ui.pda.search.InventorySearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The work tools of a store — ERP binding and approval, PDA stock-take, merchandise, salon, finance records. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * utilcodex sets itself up from its own content provider (UtilsFileProvider of its AAR manifest), which Robolectric
     * doesn't create; without it the first SPUtils call of the WDLM client's header interceptor, on an io thread, fails.
     */
    @org.junit.Before
    public void utilcodeProvider() {
        com.blankj.utilcode.util.Utils.init(AppDriver.app());
        // SCREENS is static and would still hold the controllers of the previous test's
        // activities; emptying it here means `back` only ever drives screens that this test
        // opened.
        SCREENS.clear();
    }

    /**
     * Tab index 2 is the third tab; the test expects it to hold FinanceMineFragment, whose ERP
     * account entry opens the list of bindings.
     */
    @Test
    public void erpAccountIsChangedFromMine() {
        Activity home = financeHome();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Gives the tab switch time to attach its fragment before `fragment` searches for it,
        // since `fragment` throws AssertionError when no attached fragment is of the class asked
        // for.
        AppDriver.idle(100);
        FinanceMineFragment mine = fragment(home, FinanceMineFragment.class);
        AppDriver.click(mine.requireView().findViewById(R.id.tv_erp_acc_bind));
        Activity list = follow(home);
        assertEquals(ErpBindListActivity.class, list.getClass());
        assertTrue(AppDriver.texts(list).contains("九州万店连锁总部"));

        // Tapping the binding row opens its edit screen, which starts filled with the stored
        // login.
        AppDriver.click(list.findViewById(R.id.cl_wd_item));
        Activity info = follow(list);
        assertTrue(info instanceof ErpBindInfoActivity);
        assertEquals("wd_wangcw", ((EditText) info.findViewById(R.id.et_account)).getText().toString());
        ((EditText) info.findViewById(R.id.et_account)).setText("wd_zhaok");
        ((EditText) info.findViewById(R.id.et_pwd)).setText("wd654321");
        AppDriver.click(info.findViewById(R.id.ib_bind));
        // The bind first asks for confirmation; the latest shown dialog is that prompt, and its
        // positive button sends the request.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The bind screen finishes only after the app has handled the request, so the backend
        // record is read after this wait and not right after the tap.
        AppDriver.waitUntil(info::isFinishing);
        // The record is found by userName, so the user's existing binding is updated rather than a
        // new one made. The typed login goes in, and the agent id stays the one of the entry that
        // was tapped.
        JsonObject binding = backend().find("erpBindings", "userName", "finance");
        assertEquals("wd_zhaok", binding.get("erpLoginName").getAsString());
        assertEquals("WD1002", binding.get("erpAgentId").getAsString());
    }

    @Test
    public void erpBillIsApprovedFromTheDashboard() {
        Activity manager = openApprovals();
        assertTrue(manager instanceof ErpApprovalMangerActivity);
        RecyclerView bills = manager.findViewById(R.id.recyclerView);
        // The adapter's data arrives before the rows are bound, so the test first waits for the
        // two bills and then separately for a rendered title.
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) bills.getAdapter()).getData().size() == 2);
        AppDriver.waitUntil(() -> AppDriver.texts(bills).contains("陈店员的请货单"));

        // Row 0 is the first pending bill; its detail screen lists the bill number in its own
        // RecyclerView.
        bills.getChildAt(0).performClick();
        Activity detail = follow(manager);
        assertTrue(detail instanceof ErpApprovalDetail);
        AppDriver.waitUntil(() -> AppDriver.texts(detail.findViewById(R.id.recycler_view)).contains("QH202612150001"));
        // Lets the detail's rows bind, so that the all-goods link inside the list exists before
        // the click.
        AppDriver.idle(100);
        AppDriver.click(detail.findViewById(R.id.recycler_view).findViewById(R.id.tv_all_goods));
        Activity goods = follow(detail);
        RecyclerView goodsList = goods.findViewById(R.id.recycler_view);
        // Waits for the three goods of the bill, then pauses again so their spec and quantity
        // texts are on screen before they are read.
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) goodsList.getAdapter()).getData().size() == 3);
        AppDriver.idle(100);
        List<String> rows = AppDriver.texts(goodsList);
        // The list's texts are passed as the failure message, so a missing spec or quantity shows
        // what was actually displayed.
        assertTrue(rows.toString(), rows.containsAll(List.of("0.25g*24粒/盒", "60", "100片/瓶", "20")));
        AppDriver.click(detail.findViewById(R.id.rtv_agree));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_content)).setText("同意备货");
        AppDriver.click(remark.findViewById(R.id.tv_positive));
        // Approval is asynchronous; the test waits until the stored bill's currentStatus becomes
        // 4, then checks that the typed remark was saved with it.
        AppDriver.waitUntil(() -> backend().find("erpBills", "billNo", "QH202612150001").get("currentStatus").getAsInt() == 4);
        assertEquals("同意备货", backend().find("erpBills", "billNo", "QH202612150001").get("approvalRemark").getAsString());
    }

    @Test
    public void stockTakeCountsAGoodAndSubmitsTheFirstCount() {
        Activity home = financeHome();
        AppDriver.click(AppDriver.tile(home, "库存盘点"));
        Activity sheets = follow(home);
        assertTrue(sheets instanceof InventoryListActivity);
        RecyclerView sheetList = sheets.findViewById(R.id.list);
        // The stock-take list holds three sheets; row 0 is the sheet PD202612150001 that is opened
        // next.
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) sheetList.getAdapter()).getData().size() == 3);
        assertTrue(AppDriver.texts(sheetList).contains("PD202612150001"));

        sheetList.getChildAt(0).performClick();
        Activity detail = follow(sheets);
        assertTrue(detail instanceof InventoryDetailActivity);
        AppDriver.click(detail.findViewById(R.id.tv_btn_right));
        Activity search = follow(detail);
        assertTrue(search instanceof InventorySearchActivity);
        // Opening the search from the sheet's right button has already moved the stored sheet to
        // status "2" (a string, not a number).
        assertEquals("2", backend().find("pdaSheets", "billno", "PD202612150001").get("status").getAsString());
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("阿莫西林");
        // Fires the keyboard's search action on the field, as pressing search on the soft keyboard
        // would, which runs the query.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView goods = search.findViewById(R.id.list);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);

        AppDriver.click(goods.getChildAt(0).findViewById(R.id.tv_pd));
        Activity good = follow(search);
        assertTrue(good instanceof InventoryGoodActivity);
        RecyclerView batches = good.findViewById(R.id.list);
        // The two batches sit at adapter positions 1 and 2, not 0 and 1: a header takes position
        // 0. So stored batch 0 is at position 1 and batch 1 at position 2, and the test waits for
        // each holder before it types.
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) batches.getAdapter()).getData().size() == 2);
        AppDriver.waitUntil(() -> batches.findViewHolderForAdapterPosition(1) != null);
        ((EditText) batches.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_count)).setText("30");
        // The second batch is below the first, off the screen: the user scrolls to it.
        batches.scrollToPosition(2);
        // A scroll only asks for a layout, so the holder for position 2 exists only after the
        // RecyclerView has laid it out.
        AppDriver.waitUntil(() -> batches.findViewHolderForAdapterPosition(2) != null);
        ((EditText) batches.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_count)).setText("18");
        // The first batch's count is taken back, up the list: it is sent as none counted.
        batches.scrollToPosition(1);
        AppDriver.waitUntil(() -> batches.findViewHolderForAdapterPosition(1) != null);
        ((EditText) batches.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_count)).setText("");
        AppDriver.click(good.findViewById(R.id.tvMainBtn));
        // Reads the good's record before the wait; the assertions below read it again after the
        // screen has finished and the save is done.
        JsonObject amoxicillin = backend().find("pdaSheets", "billno", "PD202612150001").getAsJsonArray("goods").get(0).getAsJsonObject();
        AppDriver.waitUntil(good::isFinishing);
        assertEquals(18, amoxicillin.getAsJsonArray("batches").get(1).getAsJsonObject().get("actualnum").getAsInt());
        assertEquals(0, amoxicillin.getAsJsonArray("batches").get(0).getAsJsonObject().get("actualnum").getAsInt());

        // Back on the sheet, the first count is finished.
        back(detail);
        // The finish button of the sheet is only shown once the resumed sheet reloads after the
        // count, so the test waits for it to become visible.
        View finish = detail.findViewById(R.id.tv_btn_left);
        AppDriver.waitUntil(() -> finish.getVisibility() == View.VISIBLE);
        AppDriver.click(finish);
        // The wait looks for the dialog that has tv_content_title_1, so an earlier dialog is not
        // mistaken for the finish confirmation.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_title_1) != null);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        AppDriver.waitUntil(detail::isFinishing);
        // Finishing the first count moves the stored sheet from status "2" to "3".
        assertEquals("3", backend().find("pdaSheets", "billno", "PD202612150001").get("status").getAsString());
    }

    @Test
    public void loanRecordsOpenFromMyFinance() {
        Activity home = financeHome();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppDriver.idle(100);
        FinanceMineFragment mine = fragment(home, FinanceMineFragment.class);
        AppDriver.click(mine.requireView().findViewById(R.id.iv_my_finance));
        Activity finance = follow(home);
        assertTrue(finance instanceof FinanceMineActivity);
        RecyclerView products = finance.findViewById(R.id.rv_finance);
        // One finance product is expected, whose holder name is checked only after a pause that
        // lets its row bind.
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) products.getAdapter()).getData().size() == 1);
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(products).contains("王建国"));

        AppDriver.click(products.getChildAt(0).findViewById(R.id.tv_loan));
        Activity records = follow(finance);
        assertTrue(records instanceof LoanRecordActivity);
        RecyclerView loans = records.findViewById(R.id.rv_loan_record);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) loans.getAdapter()).getData().size() == 3);
        AppDriver.idle(100);
        List<String> texts = AppDriver.texts(loans);
        // All three texts, the loan number, the formatted amount and the store with its customer
        // code, must appear among the same list's texts.
        assertTrue(texts.toString(), texts.contains("LN202612080003") && texts.contains("¥12,000.00") && texts.contains("康宁大药房(汉口店)/KH0103"));
        // The title bar's right action opens a screen whose texts include the repayment notes.
        AppDriver.click(records.findViewById(R.id.tv_right));
        assertTrue(AppDriver.texts(follow(records)).contains("还款说明"));
    }

    @Test
    public void salonPostIsCommentedAndPraised() {
        Activity salon = openSalon();
        // A one-element array lets the wait's lambda store the fragment it finds, since a lambda
        // cannot assign a local variable.
        SalonFragment[] found = new SalonFragment[1];
        // The salon list's fragment is nested and only appears once its pages are set up, so the
        // wait retries both the lookup and the two-post check.
        AppDriver.waitUntil(() -> (found[0] = salonList(((FragmentActivity) salon).getSupportFragmentManager())) != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) found[0].requireView().findViewById(R.id.rv)).getAdapter()).getData().size() == 2);
        RecyclerView posts = found[0].requireView().findViewById(R.id.rv);
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(posts).contains("冬季感冒高发，店里把感冒药和维C放在收银台旁，连带销售提升了不少。"));

        posts.getChildAt(0).performClick();
        Activity detail = follow(salon);
        assertTrue(detail instanceof SalonDetailActivity);
        // The first post starts with one comment; after the send the count must read 2, and after
        // the praise the like count must read 2.
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("评论 1"));
        AppDriver.click(detail.findViewById(R.id.tv_comments));
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_comment)).setText("感谢分享");
        AppDriver.click(popup.findViewById(R.id.tv_send));
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("评论 2"));
        AppDriver.click(detail.findViewById(R.id.cl_praise));
        AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("点赞 2"));
        JsonObject post = backend().find("salonPosts", "contentId", "SC1001");
        // The new comment and like are appended after the stored ones, at index 1. The like
        // carries user id 2001, the finance user's id in this data.
        assertEquals("感谢分享", post.getAsJsonArray("comments").get(1).getAsJsonObject().get("commentDesc").getAsString());
        assertEquals("2001", post.getAsJsonArray("likes").get(1).getAsJsonObject().get("likeUserId").getAsString());
    }

    @Test
    public void publishedPostWaitsForReviewUnderMineAndSensitiveWordsAreRefused() {
        Activity salon = openSalon();
        SalonFragment[] found = new SalonFragment[1];
        Activity publish = publish(salon);
        EditText content = publish.findViewById(R.id.et_content);
        // The first text contains a phrase the backend refuses, and the refusal comes back in a
        // dialog naming it.
        content.setText("店里新到一批包治百病的保健品");
        AppDriver.idle(100);
        ((ViewGroup) publish.findViewById(R.id.rv)).getChildAt(1).performClick();
        AppDriver.click(publish.findViewById(R.id.tv_publish));
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .stream().anyMatch(t -> t.contains("包治百病")));
        // The refusal stored nothing: the collection still has its three seeded posts.
        assertEquals(3, backend().list("salonPosts").size());

        ShadowDialog.getLatestDialog().dismiss();
        content.setText("店里新到一批保健品，欢迎同行交流进货渠道");
        // The same publish button was tapped moments before, so a plain click would fall inside
        // the app's 800 ms guard and be ignored.
        tapAgain(publish.findViewById(R.id.tv_publish));
        AppDriver.waitUntil(publish::isFinishing);
        // The accepted post is appended after the three seeded ones, at index 3; auditStatus 0
        // keeps it unpublished for now.
        JsonObject post = backend().list("salonPosts").get(3).getAsJsonObject();
        assertEquals("2", post.get("contentTag").getAsString());
        assertEquals(0, post.get("auditStatus").getAsInt());

        AppDriver.click(salon.findViewById(R.id.tv_second_right));
        Activity mine = follow(salon);
        assertTrue(mine instanceof SalonMineActivity);
        // The mine screen lists only this user's own posts, so the pending one is the single row.
        AppDriver.waitUntil(() -> (found[0] = salonList(((FragmentActivity) mine).getSupportFragmentManager())) != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) found[0].requireView().findViewById(R.id.rv)).getAdapter()).getData().size() == 1);
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(found[0].requireView().findViewById(R.id.rv)).contains("店里新到一批保健品，欢迎同行交流进货渠道"));
    }

    /**
     * Two pictures picked in the app's gallery (PictureSelector's, over the device's media store) go each to the file
     * service, and the post, published with both, shows them under 我的 and in its detail.
     */
    @Test
    public void salonPostWithTwoPicturesShowsThemUnderMineAndInItsDetail() throws java.io.IOException {
        // The list is static and outlives a test, so earlier pictures are dropped before the two
        // new ones go in.
        Gallery.pictures.clear();
        for (int i = 0; i < 2; i++) {
            java.io.File picture = new java.io.File(AppDriver.app().getExternalFilesDir("DCIM"), "shelf" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                // i = 0 gives 120 by 90 and i = 1 gives 90 by 120. These are the two resolutions
                // later expected on the stored post, which makes the two files tell apart.
                android.graphics.Bitmap.createBitmap(120 - 30 * i, 90 + 30 * i, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            Gallery.pictures.add(picture);
        }
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
        // Grants every storage and media read permission up front, so the picture picker finds
        // them granted without asking on any API level.
        org.robolectric.Shadows.shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity salon = openSalon();
        Activity publish = publish(salon);
        ((EditText) publish.findViewById(R.id.et_content)).setText("感冒药端架调整前后");
        AppDriver.idle(100);
        ((ViewGroup) publish.findViewById(R.id.rv)).getChildAt(0).performClick();
        RecyclerView uploads = publish.findViewById(R.id.upload_view);
        // Only the add tile that is shown is clicked, since other views in the upload grid may
        // share its id while hidden.
        AppDriver.click(AppDriver.find(uploads, v -> v.getId() == R.id.iv_add && v.isShown()));
        Activity gallery = follow(publish);
        RecyclerView grid = gallery.findViewById(com.luck.picture.lib.R.id.recycler);
        List<View> checks = new java.util.ArrayList<>();
        // The grid binds its cells over several passes, so visible check buttons are collected
        // afresh each time until exactly the two pictures' are there.
        AppDriver.waitUntil(() -> {
            checks.clear();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View check = grid.getChildAt(i).findViewById(com.luck.picture.lib.R.id.btnCheck);
                if (check != null && check.isShown()) {
                    checks.add(check);
                }
            }
            return checks.size() == 2;
        });
        checks.forEach(View::performClick);
        AppDriver.click(gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        // Each picture must be uploaded and drawn in place of the placeholder before publishing,
        // or the post would go out with fewer attachments.
        AppDriver.waitUntil(() -> pictures(uploads) == 2);
        AppDriver.click(publish.findViewById(R.id.tv_publish));
        AppDriver.waitUntil(publish::isFinishing);
        JsonObject post = backend().list("salonPosts").get(3).getAsJsonObject();
        List<String> sizes = new java.util.ArrayList<>();
        post.getAsJsonArray("circleAttachmentList").forEach(e -> sizes.add(e.getAsJsonObject().get("resolution").getAsString()));
        // The resolutions are compared as a set, since the upload order is not fixed. They are
        // stored as floats, "120.0*90.0".
        assertEquals(java.util.Set.of("120.0*90.0", "90.0*120.0"), new java.util.HashSet<>(sizes));

        AppDriver.click(salon.findViewById(R.id.tv_second_right));
        Activity mine = follow(salon);
        SalonFragment[] found = new SalonFragment[1];
        // The mine list must show both the text and two loaded pictures before its first row is
        // opened.
        AppDriver.waitUntil(() -> (found[0] = salonList(((FragmentActivity) mine).getSupportFragmentManager())) != null
                && AppDriver.texts(found[0].requireView().findViewById(R.id.rv)).contains("感冒药端架调整前后")
                && pictures(found[0].requireView().findViewById(R.id.rv)) == 2);
        ((RecyclerView) found[0].requireView().findViewById(R.id.rv)).getChildAt(0).performClick();
        Activity detail = follow(mine);
        assertTrue(detail instanceof SalonDetailActivity);
        // The detail draws the post's pictures in its own upload grid, where both must also
        // replace the placeholder.
        AppDriver.waitUntil(() -> pictures(detail.findViewById(R.id.v_upload_image)) == 2);
    }

    /** How many pictures of an upload grid under root show a picture loaded, not the grid's placeholder. */
    private static int pictures(View root) {
        // The placeholder's bitmap is compared pixel by pixel with sameAs, because each image view
        // gets its own drawable instance and reference equality would not match.
        android.graphics.Bitmap placeholder = ((android.graphics.drawable.BitmapDrawable) root.getContext().getDrawable(R.drawable.ic_upload_placeholer)).getBitmap();
        int[] loaded = new int[1];
        // The predicate only counts visible iv_image views whose bitmap differs from the
        // placeholder and always answers false, so find is used for its walk over the views.
        AppDriver.find(root, v -> {
            if (v.getId() == R.id.iv_image && v.isShown() && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && !((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) v).getDrawable()).getBitmap().sameAs(placeholder)) {
                loaded[0]++;
            }
            return false;
        });
        return loaded[0];
    }

    /**
     * The device's media store (authority "media"), as a gallery reads it: the pictures put in, each by its _id
     * (1, 2, …) under content://media/, with their file, type, size and dimensions.
     */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static so the test fills it and the provider instance Robolectric creates reads it; the
         * picture at index i has _id i + 1.
         */
        static final List<java.io.File> pictures = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The older query form carries no paging arguments, so it is answered as an empty
            // Bundle, which yields every picture. Selection and order are ignored.
            return query(uri, projection, android.os.Bundle.EMPTY, null);
        }

        /** The pictures the uri names (all, or the one of its _id), a page of them where the arguments ask for one. */
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal signal) {
            // Without a projection, the basic file columns are returned.
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type", "_display_name", "_size"};
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            if (uri.getPathSegments().contains("thumbnails")) {
                return cursor; // none kept: a gallery then draws the picture itself
            }
            // A page is asked as an SQL limit clause, "60 offset 120".
            String[] page = (args == null ? "" : args.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT, "")).split(" offset ");
            int limit = page[0].isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(page[0].trim());
            int from = page.length > 1 ? Integer.parseInt(page[1].trim()) : 0;
            // Ids are 1-based and the last id is capped by the list's size, so a page past the end
            // gives an empty cursor.
            for (int id = from + 1; id <= Math.min(pictures.size(), from + limit); id++) {
                // A uri ending in a number names one picture: for …/media/2 only id 2 is added.
                // Other uris keep the whole page.
                if (uri.getLastPathSegment().matches("\\d+") && !uri.getLastPathSegment().equals(String.valueOf(id))) {
                    continue;
                }
                java.io.File file = pictures.get(id - 1);
                android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
                // Bounds-only decoding reads the width and height without loading the pixels.
                bounds.inJustDecodeBounds = true;
                android.graphics.BitmapFactory.decodeFile(file.getPath(), bounds);
                // The row map holds every column the provider knows; a requested column that is
                // missing from it comes out as null.
                java.util.Map<String, Object> row = new java.util.HashMap<>();
                row.put("_id", id);
                row.put("_data", file.getPath());
                row.put("mime_type", "image/png");
                row.put("_display_name", file.getName());
                row.put("_size", file.length());
                row.put("width", bounds.outWidth);
                row.put("height", bounds.outHeight);
                row.put("bucket_id", 1);
                row.put("bucket_display_name", "Camera");
                // File times are in milliseconds, and date_added in the media store is in seconds.
                row.put("date_added", file.lastModified() / 1000);
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // The last path segment is the picture's _id, so id 1 opens the list's first file. It
            // is always opened read-only, whatever mode is asked.
            return android.os.ParcelFileDescriptor.open(pictures.get(Integer.parseInt(uri.getLastPathSegment()) - 1),
                    android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // The gallery is only read; any insert fails, while delete and update report that no
            // rows changed.
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void ownSalonPostIsDeletedFromItsRow() {
        // Making SC1002 belong to user 2001, the logged-in finance user, is what gives its row a
        // delete icon.
        backend().find("salonPosts", "contentId", "SC1002").addProperty("pubUserId", "2001");
        Activity salon = openSalon();
        SalonFragment[] found = new SalonFragment[1];
        AppDriver.waitUntil(() -> (found[0] = salonList(((FragmentActivity) salon).getSupportFragmentManager())) != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) found[0].requireView().findViewById(R.id.rv)).getAdapter()).getData().size() == 2);
        AppDriver.idle(100);
        View delete = AppDriver.find(found[0].requireView().findViewById(R.id.rv), v -> v.getId() == R.id.iv_delete && v.isShown());
        // A view can be shown yet have no size; a zero-sized delete icon could not be tapped by a
        // user.
        assertTrue("a tap lands on it", delete.getWidth() > 0 && delete.getHeight() > 0);
        AppDriver.click(delete);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // Deletion is asynchronous, so the test waits until the post is gone from the backend.
        AppDriver.waitUntil(() -> backend().find("salonPosts", "contentId", "SC1002") == null);
    }

    @Test
    public void adHocStockTakeOfAScannedGoodIsSaved() {
        Activity home = financeHome();
        AppDriver.click(AppDriver.tile(home, "库存盘点"));
        Activity sheets = follow(home);
        // The list's header opens the ad hoc stock-take, which has no sheet yet.
        AppDriver.click(sheets.findViewById(R.id.cl_header));
        Activity any = follow(sheets);
        assertTrue(any instanceof InventoryAnyActivity);
        AppDriver.click(any.findViewById(R.id.iv_scan));
        // The scan button starts the scanner screen; its intent is taken from the queue and
        // answered with a result, as a barcode scanner would answer.
        android.content.Intent scan = org.robolectric.Shadows.shadowOf(any).getNextStartedActivity();
        org.robolectric.Shadows.shadowOf(any).receiveResult(scan, Activity.RESULT_OK,
                new android.content.Intent().putExtra("SCAN_RESULT", "6901234500028").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        Activity search = follow(any);
        assertTrue(search instanceof InventoryAnySearchActivity);
        RecyclerView goods = search.findViewById(R.id.list);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);
        goods.getChildAt(0).performClick();
        Activity edit = follow(search);
        assertTrue(edit instanceof InventoryAnyEditActivity);
        RecyclerView batches = edit.findViewById(R.id.rv_batch);
        AppDriver.idle(100);
        ((EditText) batches.getChildAt(0).findViewById(R.id.et_count)).setText("16");
        AppDriver.click(edit.findViewById(R.id.tvMainBtn));
        // Saving a batch count finishes the edit screen within the click itself, so no wait is
        // needed.
        assertTrue(edit.isFinishing());

        // The edit screen was opened over the ad hoc screen, which now comes back through its full
        // restart cycle.
        back(any);
        AppDriver.click(any.findViewById(R.id.cbb));
        // The submit makes a new sheet; kk_source "app" tells it apart from the seeded sheets, and
        // caozy holds the operator's name.
        AppDriver.waitUntil(() -> backend().find("pdaSheets", "kk_source", "app") != null);
        JsonObject sheet = backend().find("pdaSheets", "kk_source", "app");
        assertEquals("王财务", sheet.get("caozy").getAsString());
        JsonObject ibuprofen = sheet.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("G1002", ibuprofen.get("goodsid").getAsString());
        assertEquals(16, ibuprofen.getAsJsonArray("batches").get(0).getAsJsonObject().get("actualnum").getAsInt());
    }

    @Test
    public void channelPriceOfAShopGoodIsChanged() {
        Activity home = financeHome();
        // The online-merchandise entry of the (unrouted) FinanceHomeFragment: choose a shop first.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mdt/merchandise/SearchShopActivity")
                .withString("lineOrShop", "line").navigation();
        Activity shops = follow(home);
        RecyclerView shopList = shops.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) shopList.getAdapter()).getData().size() == 2);
        shopList.getChildAt(0).performClick();
        Activity manager = follow(shops);
        assertTrue(manager instanceof LineMerchandiseManagerActivity);
        RecyclerView skus = manager.findViewById(R.id.recyclerView);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) skus.getAdapter()).getData().size() == 3);
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(skus).contains("阿莫西林胶囊 0.25g*24粒"));

        // The second button of the first SKU opens the price dialog.
        AppDriver.click(skus.getChildAt(0).findViewById(R.id.tv_btn_2));
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_content)).setText("11.8");
        AppDriver.click(price.findViewById(R.id.tv_positive));
        // The first SKU record is read before the wait; the price is stored with two decimals, so
        // 11.8 becomes "11.80".
        JsonObject sku = backend().list("merchChannelSkus").get(0).getAsJsonObject();
        AppDriver.waitUntil(() -> sku.get("channelSkuPrice").getAsString().equals("11.80"));
        // The record at index 3 keeps its 12.80, so only the chosen SKU's price changed.
        assertEquals("12.80", backend().list("merchChannelSkus").get(3).getAsJsonObject().get("channelSkuPrice").getAsString());
    }

    @Test
    public void rechargeResultShowsTheStoredLoanOrNothingForAnUnknownOne() {
        Activity home = financeHome();
        // As the recharge screen (only opened from the unrouted FinanceMainFragment) opens it after a credit loan.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mdt/finance/FinanceRechargeResultActivity")
                .withString("loanStreamNo", "LN202612020002").navigation();
        Activity result = follow(home);
        assertTrue(result instanceof FinanceRechargeResultActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(result).contains("康宁大药房(汉口店)"));
        assertTrue(AppDriver.texts(result).containsAll(List.of("KH0103", "¥8000.00", "支付成功")));

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mdt/finance/FinanceRechargeResultActivity")
                .withString("loanStreamNo", "LN000").navigation();
        Activity unknown = follow(home);
        AppDriver.waitUntil(() -> unknown.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE
                && unknown.findViewById(R.id.cl_content).getVisibility() == View.GONE);
    }

    @Test
    public void billsRejectedFromTheListLeaveThePendingTab() {
        Activity manager = openApprovals();
        RecyclerView bills = manager.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) bills.getAdapter();
        AppDriver.waitUntil(() -> adapter.getData().size() == 2);
        AppDriver.idle(100);

        // The adapter having two bills does not mean both rows are laid out, so the test waits for
        // two children before tapping the second one.
        AppDriver.waitUntil(() -> bills.getChildCount() == 2);
        AppDriver.click(bills.getChildAt(1).findViewById(R.id.rtv_overrule));
        Dialog remark = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(remark.getWindow().getDecorView()).contains("请输入驳回理由"));
        ((EditText) remark.findViewById(R.id.et_content)).setText("本月采购预算已用完");
        AppDriver.click(remark.findViewById(R.id.tv_positive));
        // A rejected bill leaves the pending list, which shrinks from two to one; its stored
        // currentStatus becomes 0, against 4 for an approval.
        AppDriver.waitUntil(() -> adapter.getData().size() == 1);
        JsonObject bill = backend().find("erpBills", "billNo", "CG202612150002");
        assertEquals(0, bill.get("currentStatus").getAsInt());
        assertEquals("本月采购预算已用完", bill.get("approvalRemark").getAsString());
    }

    @Test
    public void anExpiredStockTakeTokenSendsTheUserHome() {
        Activity home = financeHome();
        AppDriver.click(AppDriver.tile(home, "库存盘点"));
        Activity sheets = follow(home);
        RecyclerView sheetList = sheets.findViewById(R.id.list);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) sheetList.getAdapter()).getData().size() == 3);
        // The stored token is changed only after the list has loaded, so only the next stock-take
        // request meets an expired token.
        backend().find("accounts", "userName", "finance").addProperty("pdaToken", "expired");
        ((TabLayout) sheets.findViewById(R.id.tab)).getTabAt(4).select();
        android.content.Intent[] next = new android.content.Intent[1];
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted(sheets)) != null);
        // The route of the store home (/mdt/employee/MainSalesclerkTabActivity) opens MainUiActivity.
        assertEquals("com.garneno.mdt.ui.main.MainUiActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void rechargeByCreditLoanStaysUnpaidWhenAliPayTakesNoPayment() {
        Activity home = financeHome();
        // As the recharge entry of the (unrouted) FinanceMainFragment opens it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mdt/finance/FinanceRechargeActivity").navigation();
        Activity recharge = follow(home);
        RecyclerView pays = recharge.findViewById(R.id.rv_pay);
        // The default account's available credit is 50000.00 and its customer code is KH0102.
        AppDriver.waitUntil(() -> AppDriver.texts(pays).contains("可用额度¥50000.00"));
        assertTrue(AppDriver.texts(recharge).contains("KH0102"));
        // 更换账户 lists the accounts by merchant; a search finds the other store's, which is picked.
        AppDriver.click(recharge.findViewById(R.id.tv_change_account));
        Activity accounts = follow(recharge);
        assertTrue(accounts instanceof FinanceRechargeAccountActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(accounts).containsAll(List.of("康宁大药房(光谷店)", "KH0103")));
        ((android.widget.EditText) accounts.findViewById(R.id.et_search)).setText("汉口");
        AppDriver.click(accounts.findViewById(R.id.tv_search));
        // The search narrows the merchants until KH0102 is no longer listed, so row 0 is the other
        // store's.
        AppDriver.waitUntil(() -> !AppDriver.texts(accounts).contains("KH0102"));
        RecyclerView shops = accounts.findViewById(R.id.rv_shop);
        AppDriver.click(((RecyclerView) shops.getChildAt(0).findViewById(R.id.rv_account)).getChildAt(0));
        assertTrue(accounts.isFinishing());
        // Hands the pick back to the recharge screen as the result of the account screen, which
        // finished itself on the tap.
        AppDriver.returnResult(recharge, new android.content.Intent(recharge, FinanceRechargeAccountActivity.class), accounts);
        AppDriver.waitUntil(() -> AppDriver.texts(pays).contains("可用额度¥30000.00"));
        assertTrue(AppDriver.texts(recharge).contains("KH0103"));
        // The second price tile is picked; the loan stored below carries 2000.00.
        AppDriver.click(((ViewGroup) recharge.findViewById(R.id.rv_price)).getChildAt(1).findViewById(R.id.cl_price));
        AppDriver.click(recharge.findViewById(R.id.tv_submit));

        // AliPay's page opens in the browser, and the user comes back from it.
        android.content.Intent[] pay = new android.content.Intent[1];
        // Payment opens a browser page (an implicit ACTION_VIEW intent), so the wait passes over
        // any other started intent.
        AppDriver.waitUntil(() -> (pay[0] = AppDriver.nextStarted(recharge)) != null && android.content.Intent.ACTION_VIEW.equals(pay[0].getAction()));
        assertTrue(pay[0].getDataString(), pay[0].getDataString().startsWith(backend().url() + "alipay/"));
        // Coming back with RESULT_CANCELED and no data is the user leaving the payment page
        // without paying.
        org.robolectric.Shadows.shadowOf(recharge).receiveResult(pay[0], Activity.RESULT_CANCELED, null);
        Activity result = follow(recharge);
        assertTrue(result instanceof FinanceRechargeResultActivity);
        AppDriver.waitUntil(() -> AppDriver.texts(result).contains("¥2000.00"));
        assertTrue(AppDriver.texts(result).containsAll(List.of("康宁大药房(汉口店)", "操作成功")));
        com.google.gson.JsonArray loans = backend().find("financeUsers", "userName", "finance").getAsJsonArray("loans");
        // The new loan is appended last; loanStatus 1 is the state it has without a payment, and
        // it is tied to the picked KH0103.
        JsonObject loan = loans.get(loans.size() - 1).getAsJsonObject();
        assertEquals("2000.00", loan.get("loanPrice").getAsString());
        assertEquals(1, loan.get("loanStatus").getAsInt());
        assertEquals("KH0103", loan.get("erpCustBh").getAsString());
    }

    // ---- helpers

    /** Taps a view again at once: the app ignores a second tap within 800 ms (the time is kept in the view's tag). */
    private static void tapAgain(View view) {
        // Puts 0 under the key the app keeps its last tap time in, so the time looks long past and
        // the next click passes the 800 ms check.
        view.setTag(1766613352, 0L);
        AppDriver.click(view);
    }

    /** The finance home's workbench tile 移动审批: it loads the ERP bindings, then opens the approvals. */
    private static Activity openApprovals() {
        Activity home = financeHome();
        // Returns the first screen the tile opens, whatever class it is; callers check the type.
        AppDriver.click(AppDriver.tile(home, "移动审批"));
        return follow(home);
    }

    /** The finance home's workbench tile 药店沙龙: the menu permission is checked, then the salon opens. */
    private static Activity openSalon() {
        Activity home = financeHome();
        AppDriver.click(AppDriver.tile(home, "药店沙龙"));
        Activity salon = follow(home);
        // The tile opens the salon only if the menu permission check passes, so any other screen
        // fails here.
        assertTrue(salon instanceof SalonMainActivity);
        return salon;
    }

    /** Opens the publish screen with the salon home's publish button. */
    private static Activity publish(Activity salon) {
        SalonFragment[] found = new SalonFragment[1];
        // The list fragment is found first because the publish button belongs to its parent
        // fragment.
        AppDriver.waitUntil(() -> (found[0] = salonList(((FragmentActivity) salon).getSupportFragmentManager())) != null);
        // The publish button of the salon home (the list's rows have views of the same id): a direct child of its root.
        ViewGroup root = (ViewGroup) found[0].requireParentFragment().requireView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.iv_add) {
                AppDriver.click(root.getChildAt(i));
            }
        }
        return follow(salon);
    }

    /** The salon list shown first: the "全部" page of the first tab. */
    private static SalonFragment salonList(androidx.fragment.app.FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // Only a resumed fragment with a view counts, which leaves out the tab pages that
            // exist but are not on screen; the search goes depth first.
            if (f instanceof SalonFragment && f.isResumed() && f.getView() != null) {
                return (SalonFragment) f;
            }
            // getChildFragmentManager throws on a fragment that is not attached, so detached
            // fragments are skipped.
            SalonFragment inner = f.isAdded() ? salonList(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits for the next screen the app opens (an explicit intent; implicit ones, such as a browser, are passed over). */
    private static Activity follow(Activity from) {
        android.content.Intent[] next = new android.content.Intent[1];
        // Started intents are taken in order and implicit ones, having no component, are dropped
        // until an explicit one comes.
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted(from)) != null && next[0].getComponent() != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                    org.robolectric.Robolectric.buildActivity(type, next[0]).setup();
            // Keeping the controller lets `back` drive this activity's lifecycle later.
            SCREENS.put(screen.get(), screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keyed by the activity instance; an activity not opened by `follow` has no entry.
     */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> SCREENS = new java.util.HashMap<>();

    /** The user comes back to a screen from the ones opened over it. */
    private static void back(Activity screen) {
        // Opening the next screen left this one resumed. Running the whole cover-and-return cycle
        // calls onRestart and onResume, where the screen reloads.
        SCREENS.get(screen).pause().stop().restart().start().resume();
    }

    private static Backend backend() {
        // TestMdtApplication starts the backend once and resets it for each new application, so
        // records changed by one test are gone in the next.
        return TestMdtApplication.backend();
    }

    private static Activity financeHome() {
        Activity home = AppDriver.start(AppDriver.login(LoginActivity.class, "finance", "finance123"));
        // The home's workbench tiles come from a load; the approvals tile's title is used as the
        // sign that they are shown.
        AppDriver.waitUntil(() -> AppDriver.texts(home).contains("移动审批"));
        return home;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Only top-level fragments are searched, which is enough for the home's tabs.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void finishedStockTakeShowsEveryBatchStock() {
        // The finished sheet's good has two batches; the first came without a stock-before value.
        JsonObject ibuprofen = backend().find("pdaSheets", "billno", "PD202612010003").getAsJsonArray("goods").get(0).getAsJsonObject();
        // The first batch is given a blank stock-before value, and a second batch with 6 on hand
        // is added, before the screens load.
        ibuprofen.getAsJsonArray("batches").get(0).getAsJsonObject().addProperty("kk_bfstock", "");
        ibuprofen.getAsJsonArray("batches").add(com.google.gson.JsonParser.parseString(
                "{\"angleid\":\"G1002-2\",\"batchcode\":\"B20260815\",\"placenum\":6,\"stock\":6,\"actualnum\":6,\"kk_bfstock\":\"6\"}"));
        Activity home = financeHome();
        AppDriver.click(AppDriver.tile(home, "库存盘点"));
        Activity sheets = follow(home);
        RecyclerView sheetList = sheets.findViewById(R.id.list);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) sheetList.getAdapter()).getData().size() == 3);
        List<?> listed = ((BaseQuickAdapter<?, ?>) sheetList.getAdapter()).getData();
        int finished = 0;
        // The sheet's position is looked up by bill number rather than assumed, since the list's
        // order comes from the backend.
        while (!"PD202612010003".equals(((com.garneno.mdt.common.bean.Inventory) listed.get(finished)).getBillno())) {
            finished++;
        }
        int at = finished;
        sheetList.scrollToPosition(at);
        // The row may be off screen, so the test scrolls to it and waits for its holder.
        AppDriver.waitUntil(() -> sheetList.findViewHolderForAdapterPosition(at) != null);
        sheetList.findViewHolderForAdapterPosition(at).itemView.performClick();
        Activity info = follow(sheets);
        assertTrue(info instanceof InventoryDetailInfoActivity);
        RecyclerView goods = info.findViewById(R.id.list);
        AppDriver.waitUntil(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);
        AppDriver.idle(100);
        // With the first batch's kk_bfstock blank and the added batch at 6, the good's row is
        // expected to read 6.00, in two decimals.
        assertEquals("6.00", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_stock)).getText().toString());
    }
}
