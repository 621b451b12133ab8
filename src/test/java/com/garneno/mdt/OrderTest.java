/*
 * Exercises the order screens under Robolectric through finance and store logins, checking both
 * what is shown and what each action writes to the backend's stored orders and after-sale
 * requests. Tests reach a screen three ways: the finance home's order tab, a tapped push
 * notification replayed through JPushReceiver, or the workbench H5 page asking for a router path
 * over its JavaScript bridge. Shared helpers read list contents from the adapter or from bound
 * rows, find the current step of the order dialog and poll with until, which lets the clock move
 * 50 ms between checks so the app's delays can run. Reads that must see a request's writes go
 * through stored, which holds the backend's lock.
 */
package com.garneno.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneno.mdt.boss.order.OrderListAdapter;
import com.garneno.mdt.boss.order.OrderListFragment;
import com.garneno.mdt.boss.orderdetail.OrderDetailActivity;
import com.garneno.mdt.boss.orderdialog.OrderDialogActivity;
import com.garneno.mdt.common.LoginActivity;
import com.garneno.mdt.finance.FinanceTabActivity;
import com.garneno.mdt.finance.ordermanager.OrderManagerFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The order screens, reached from the finance home's order tab, a notification, or the workbench page's
 * bridge, against the stand-in's stored orders (stubs/backend/orders.json).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void financeBrowsesOrdersPagesAndFiltersByStatus() {
        // Finance logs in straight to FinanceTabActivity; orderTab selects its order tab and
        // returns the attached fragment.
        FinanceTabActivity home = (FinanceTabActivity) AppDriver.start(AppDriver.login(LoginActivity.class, "finance", "finance123"));
        OrderManagerFragment manager = orderTab(home);
        // "全部": the first page of the orders of both pharmacies of the enterprise, newest first.
        until(() -> shownOrders(manager).size() == 10);
        assertEquals("MD202612170101", shownOrders(manager).get(0));
        // shownOrders reads the adapter data, so this texts check also confirms the row is drawn.
        assertTrue(AppDriver.texts(manager.getView()).contains("MD202612170101"));
        // MD202612110105 must be absent from the first page.
        assertFalse(shownOrders(manager).contains("MD202612110105"));
        // Pulling up at the end of the list loads the second page.
        RecyclerView list = visibleList(manager.getView());
        // The last row is scrolled into view so the upward drag starts at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle(100);
        // The drag is made on the view two levels above the list, which handles the pull gestures;
        // a negative distance pulls up and loads four more orders, 14 in all.
        AppDriver.drag((View) list.getParent().getParent(), -600);
        until(() -> shownOrders(manager).size() == 14);
        // Pulling down at the top reloads the first page with what the stand-in now holds.
        TestMdtApplication.backend().find("orders", "order_id", "20001").addProperty("status", -1);
        list.scrollToPosition(0);
        AppDriver.idle(1000);
        // A positive drag from the top pulls down to reload, leaving one page of ten again.
        AppDriver.drag((View) list.getParent().getParent(), 600);
        until(() -> AppDriver.texts(list).contains("已取消") && shownOrders(manager).size() == 10);
        // "待接单" page: the orders to accept; "已取消" page: the cancelled ones.
        ((TabLayout) manager.getView().findViewById(R.id.tabIng)).getTabAt(1).select();
        // Tab 1 lists the two orders awaiting acceptance, newest first.
        until(() -> shownOrders(manager).equals(java.util.Arrays.asList("MD202612170002", "MD202612170001")));
        ((TabLayout) manager.getView().findViewById(R.id.tabIng)).getTabAt(5).select();
        // Tab 5 lists the two cancelled orders, including the one cancelled above.
        until(() -> shownOrders(manager).equals(java.util.Arrays.asList("MD202612170101", "MD202612150007")));
        // The filter drawer: orders of one channel ("全部" page, once the reload that its return starts is in).
        Object before = ((OrderListAdapter) list.getAdapter()).getData();
        ((TabLayout) manager.getView().findViewById(R.id.tabIng)).getTabAt(0).select();
        // A reload is told by identity: the adapter's data must be a different object from the one
        // kept just before, and a full page again.
        until(() -> visibleList(manager.getView()) != null
                && ((OrderListAdapter) visibleList(manager.getView()).getAdapter()).getData() != before && shownOrders(manager).size() == 10);
        // 今天: the orders of today (the newest seeded day) only, listed and counted (none to deliver); 近3月 (one tap, as each
        // group is one choice): the 90 days again; 近7日: the days before today too.
        AppDriver.click(manager.getView().findViewById(R.id.tvScreen));
        // tag_time's children are the time ranges in order; child 0 is 今天, child 1 近7日 and child 3
        // 近3月, as the taps below use them.
        AppDriver.click(((ViewGroup) home.findViewById(R.id.tag_time)).getChildAt(0));
        AppDriver.click(home.findViewById(R.id.tv_confirm));
        // Today's filter must list these three codes, and the third page title's badge must read
        // 0.
        until(() -> shownOrders(manager).equals(java.util.Arrays.asList("MD202612170101", "MD202612170002", "MD202612170001")) && badge(manager, 2) == 0);
        AppDriver.click(manager.getView().findViewById(R.id.tvScreen));
        AppDriver.click(((ViewGroup) home.findViewById(R.id.tag_time)).getChildAt(3));
        AppDriver.click(home.findViewById(R.id.tv_confirm));
        // After choosing 近3月 the list fills a page of ten again.
        until(() -> shownOrders(manager).size() == 10);
        // Keeping the 90-day data lets the 近7日 wait demand a new list, since both ranges fill a
        // page of ten.
        Object ninetyDays = ((OrderListAdapter) visibleList(manager.getView()).getAdapter()).getData();
        AppDriver.click(manager.getView().findViewById(R.id.tvScreen));
        AppDriver.click(((ViewGroup) home.findViewById(R.id.tag_time)).getChildAt(1));
        AppDriver.click(home.findViewById(R.id.tv_confirm));
        // The wait demands a new data object, not just ten rows, because the 90-day list also has
        // ten.
        until(() -> ((OrderListAdapter) visibleList(manager.getView()).getAdapter()).getData() != ninetyDays && shownOrders(manager).size() == 10);
        AppDriver.click(manager.getView().findViewById(R.id.tvScreen));
        ViewGroup channels = home.findViewById(R.id.tag_source);
        // The channel tags arrive with the drawer's data; waiting for four avoids tapping before
        // they exist.
        until(() -> channels.getChildCount() == 4);
        // Child 2 is a single channel with exactly one order in range, MD202612130103.
        AppDriver.click(channels.getChildAt(2));
        AppDriver.click(home.findViewById(R.id.tv_confirm));
        until(() -> shownOrders(manager).equals(java.util.Collections.singletonList("MD202612130103")));
        // Back to every channel with one tap on 全部.
        AppDriver.click(manager.getView().findViewById(R.id.tvScreen));
        // Child 0, 全部, clears the channel choice in one tap.
        AppDriver.click(channels.getChildAt(0));
        AppDriver.click(home.findViewById(R.id.tv_confirm));
        until(() -> shownOrders(manager).size() == 10);
        // 机构名称 → 仁心药店: that organisation's eight orders of these days, none of 康宁大药房's.
        AppDriver.click(manager.getView().findViewById(R.id.tvScreen));
        // tv_mechanism opens a wheel picker as a dialog; setCurrentItem moves its wheel without a
        // gesture and btnSubmit confirms the choice.
        AppDriver.click(home.findViewById(R.id.tv_mechanism));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.contrarywind.view.WheelView) picker.findViewById(R.id.options1)).setCurrentItem(2);
        AppDriver.click(picker.findViewById(R.id.btnSubmit));
        AppDriver.click(home.findViewById(R.id.tv_confirm));
        // Eight orders without MD202612170101 shows the list is limited to the chosen
        // organisation.
        until(() -> shownOrders(manager).size() == 8 && !shownOrders(manager).contains("MD202612170101"));
        // 处方单: the one prescription order of these days.
        AppDriver.click(manager.getView().findViewById(R.id.tvScreen));
        // Child 1 of tag_prescription selects prescription orders only.
        AppDriver.click(((ViewGroup) home.findViewById(R.id.tag_prescription)).getChildAt(1));
        AppDriver.click(home.findViewById(R.id.tv_confirm));
        until(() -> shownOrders(manager).equals(java.util.Collections.singletonList("MD202612170001")));
    }

    /** The number on the badge of the order tab's page title at the position. */
    private static int badge(OrderManagerFragment manager, int position) {
        // The tab's own view holds its title and badge.
        View title = ((TabLayout) manager.getView().findViewById(R.id.tabIng)).getTabAt(position).view;
        // The QBadgeView is searched anywhere under that view; its number is what the badge
        // displays.
        return ((com.garneno.rzui.badge.QBadgeView) AppDriver.find(title, com.garneno.rzui.badge.QBadgeView.class::isInstance)).getBadgeNumber();
    }

    @Test
    public void financeSearchesOrdersByPhone() throws Exception {
        // Finance logs in afresh for the search.
        FinanceTabActivity home = (FinanceTabActivity) AppDriver.start(AppDriver.login(LoginActivity.class, "finance", "finance123"));
        OrderManagerFragment manager = orderTab(home);
        AppDriver.click(manager.getView().findViewById(R.id.ivSearch));
        // The search icon on the order tab opens the search screen, followed from the home.
        Activity search = AppDriver.follow(home);
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("13912345612");
        // tv_search_style_2 runs the search; the result screen hosts an OrderListFragment read by
        // shownOrders.
        AppDriver.click(search.findViewById(R.id.tv_search_style_2));
        FragmentActivity result = (FragmentActivity) AppDriver.follow(search);
        OrderListFragment found = fragment(result, OrderListFragment.class);
        until(() -> shownOrders(found).equals(java.util.Collections.singletonList("MD202612160102")));
        // The count line 共1单 agrees with the single match.
        assertTrue(AppDriver.texts(result).contains("共1单"));
        // The store's search screen (the workbench's order list, 搜索) shows the kept keyword; its clear control empties it.
        Activity orders = AppDriver.follow(workbenchRouted("orderList"));
        // tv_search on the workbench order list opens the store's search screen, which shows the
        // keyword kept from the finance search.
        AppDriver.click(orders.findViewById(R.id.tv_search));
        Activity store = AppDriver.follow(orders);
        // The clear control is the second child of the history title's parent.
        View clear = ((ViewGroup) store.findViewById(R.id.tv_history_search).getParent()).getChildAt(1);
        // A non-zero width makes sure the clear control has been laid out before it is clicked.
        until(() -> AppDriver.texts(store).contains("13912345612") && clear.getWidth() > 0);
        AppDriver.click(clear);
        // Once cleared, the kept keyword no longer appears anywhere on the screen.
        until(() -> !AppDriver.texts(store).contains("13912345612"));
    }

    @Test
    public void tappedOrderOpensItsDetailAndLog() {
        FinanceTabActivity home = (FinanceTabActivity) AppDriver.start(AppDriver.login(LoginActivity.class, "finance", "finance123"));
        OrderManagerFragment manager = orderTab(home);
        // The first page must be in before a row can be tapped.
        until(() -> shownOrders(manager).size() == 10);
        RecyclerView list = visibleList(manager.getView());
        // Tapping the first row, the newest order, opens its detail, followed from the home.
        AppDriver.click(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = AppDriver.follow(home);
        RecyclerView rows = detail.findViewById(R.id.list);
        // The detail's list is filled after its request answers, so its row count is waited on.
        until(() -> rows.getAdapter().getItemCount() > 0);
        // listTexts collects the texts of all rows, scrolling through them.
        List<String> shown = listTexts(rows);
        assertTrue(shown.toString(), shown.contains("MD202612170101"));
        assertTrue(shown.toString(), shown.contains("连花清瘟胶囊"));
        assertTrue(shown.toString(), shown.contains("顾客 郑丽 提交订单"));
        // The fee label 运费 is followed by its value as the next collected text, so the value is
        // read by position.
        assertEquals("¥0.00", shown.get(shown.indexOf("运费") + 1));
        // No 自提点 text appears in this order's rows.
        assertFalse(shown.toString(), shown.contains("自提点"));
        // The phone beside the customer's name offers the customer's number.
        rows.scrollToPosition(0);
        // The holder of row 0 may not be bound yet after scrolling, hence the wait.
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ViewGroup nameRow = (ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ship_name).getParent();
        // The phone icon is the last child of the row that holds the customer's name.
        AppDriver.click(nameRow.getChildAt(nameRow.getChildCount() - 1));
        // The contact dialog's window must show 联系客户 and the customer's number.
        assertTrue(AppDriver.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("联系客户", "13912345611")));
    }

    @Test
    public void tappedNotificationOpensTheOrderItNames() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10002\"}");
        assertTrue(detail instanceof OrderDetailActivity);
        RecyclerView rows = detail.findViewById(R.id.list);
        until(() -> rows.getAdapter().getItemCount() > 0);
        // The list must contain the order code of order 10002.
        assertTrue(listTexts(rows).contains("MD202612170002"));
    }

    @Test
    public void storeAcceptsAnOrderFromItsDetail() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10002\"}");
        // Tapping waits until the loaded detail shows its accept button.
        until(() -> detail.findViewById(R.id.tv_jd).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_jd));
        Activity dialog = AppDriver.follow(detail);
        assertTrue(dialog instanceof OrderDialogActivity);
        // Accepting sets the stored status to 0; the dialog screen then finishes and the toast
        // reads 操作成功.
        until(() -> stored("10002").get("status").getAsInt() == 0);
        until(dialog::isFinishing);
        assertEquals("操作成功", lastToast());
        // The detail opened again shows the next step.
        Activity again = AppDriver.start(detail.getIntent());
        // The detail started again from the same intent loads anew and shows 拣货 where the accept
        // button was.
        until(() -> "拣货".contentEquals(((TextView) again.findViewById(R.id.tv_jh)).getText()));
        assertEquals(View.GONE, again.findViewById(R.id.tv_jd).getVisibility());
    }

    @Test
    public void acceptingAnOrderAcceptedMeanwhileShowsTheServersMessage() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10002\"}");
        until(() -> detail.findViewById(R.id.tv_jd).getVisibility() == View.VISIBLE);
        // The order is set to accepted and picked in the backend after the detail loaded, so the
        // screen still offers accept.
        stored("10002").addProperty("status", 0);
        stored("10002").addProperty("isPicked", 0);
        AppDriver.click(detail.findViewById(R.id.tv_jd));
        Activity dialog = AppDriver.follow(detail);
        // The refusal comes back as a toast, and the stored status stays at 0.
        until(() -> "订单状态已变更，无法接单".equals(lastToast()));
        until(dialog::isFinishing);
        assertEquals(0, stored("10002").get("status").getAsInt());
    }

    @Test
    public void storeRejectsANewOrder() {
        // Order 10001 is opened to reject it.
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10001\"}");
        // The reject button tv_ysd must be visible before it is tapped.
        until(() -> detail.findViewById(R.id.tv_ysd).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_ysd));
        Activity dialog = AppDriver.follow(detail);
        // The reject screen writes reason_text 商家拒单 and status -1 on the stored order.
        until(() -> stored("10001").has("reason_text"));
        assertEquals("商家拒单", stored("10001").get("reason_text").getAsString());
        assertEquals(-1, stored("10001").get("status").getAsInt());
    }

    @Test
    public void storePicksAnAcceptedOrder() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10003\"}");
        // Order 10003's detail offers picking once loaded.
        until(() -> detail.findViewById(R.id.tv_jh).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_jh));
        Activity dialog = AppDriver.follow(detail);
        // Picking flips the stored isPicked flag to 1; the dialog finishes and the toast reads
        // 拣货成功.
        until(() -> stored("10003").get("isPicked").getAsInt() == 1);
        until(dialog::isFinishing);
        assertEquals("拣货成功", lastToast());
    }

    @Test
    public void batchEntrySavesTheSuggestedBatch() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10003\"}");
        // The batch-entry button is tapped once the detail shows it.
        until(() -> detail.findViewById(R.id.tv_phlr).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_phlr));
        Activity batch = AppDriver.follow(detail);
        RecyclerView rows = batch.findViewById(R.id.list);
        // The adapter is set only after the batch data arrives, so the wait checks it is non-null
        // before counting its three rows.
        until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertTrue(listTexts(rows).toString(), listTexts(rows).contains("感冒灵颗粒"));
        // The batch screen's title must read 商品批号录入.
        assertEquals("商品批号录入", ((TextView) batch.findViewById(R.id.tv_title)).getText().toString());
        // The suggested batch covers the one box ordered: saving records it on the order.
        AppDriver.click(batch.findViewById(R.id.tvSubmit));
        // _batches maps each order item id, here OI4, to its batches; the first must carry batch
        // number 20261001.
        until(() -> stored("10003").has("_batches"));
        assertEquals("20261001", stored("10003").getAsJsonObject("_batches").getAsJsonArray("OI4").get(0).getAsJsonObject().get("batchNumber").getAsString());
        // The batch screen finishes after saving.
        until(batch::isFinishing);
    }

    @Test
    public void storeDeliversWithItsOwnCourier() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10004\"}");
        // The own-courier button is tapped once the detail shows it.
        until(() -> detail.findViewById(R.id.tv_zhpsy).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_zhpsy));
        // The dialog screen hosts its steps as DialogFragments, read through dialogView.
        FragmentActivity dialog = (FragmentActivity) AppDriver.follow(detail);
        // The store's delivery modes: its own courier only.
        until(() -> dialogView(dialog, R.id.rb_harmacy) != null && ((android.widget.RadioButton) dialogView(dialog, R.id.rb_harmacy)).isChecked());
        // The rider option is hidden.
        assertEquals(View.GONE, dialogView(dialog, R.id.rb_rider).getVisibility());
        ((android.widget.EditText) dialogView(dialog, R.id.et_name)).setText("孙师傅");
        ((android.widget.EditText) dialogView(dialog, R.id.et_tel)).setText("13700000002");
        // tv_immediately sends the courier's name and phone; the order turns status 1 with the
        // typed mobile stored.
        AppDriver.click(dialogView(dialog, R.id.tv_immediately));
        until(() -> stored("10004").get("status").getAsInt() == 1);
        assertEquals("13700000002", stored("10004").get("courier_mobile").getAsString());
        // The dialog screen finishes once the request is done.
        until(dialog::isFinishing);
    }

    @Test
    public void storeShipsByExpress() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10004\"}");
        until(() -> detail.findViewById(R.id.tv_kdfh).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_kdfh));
        // The express button opens the dialog screen, which in turn opens the shipping screen;
        // both are followed.
        Activity dialog = AppDriver.follow(detail);
        Activity ship = AppDriver.follow(dialog);
        RecyclerView rows = ship.findViewById(R.id.list);
        // The shipping screen's list must show the order's ¥9.90.
        until(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(listTexts(rows).contains("¥9.90"));
        // The company row opens its picker only once the stand-in's companies have arrived.
        until(() -> !((List<?>) org.robolectric.util.ReflectionHelpers.getField(ship, "companies")).isEmpty());
        // ll_select opens the company picker.
        AppDriver.click(ship.findViewById(R.id.ll_select));
        // The picker's btnSubmit confirms its initial selection, which the backend stores as 顺丰速运.
        AppDriver.click(ship.getWindow().getDecorView().findViewById(R.id.btnSubmit));
        ((android.widget.EditText) ship.findViewById(R.id.et_value)).setText("SF1234567890");
        // tv_fh ships with the typed tracking number; status turns 1 with the company and number
        // stored.
        AppDriver.click(ship.findViewById(R.id.tv_fh));
        until(() -> stored("10004").get("status").getAsInt() == 1);
        assertEquals("顺丰速运", stored("10004").get("expressName").getAsString());
        assertEquals("SF1234567890", stored("10004").get("logisticsNo").getAsString());
    }

    @Test
    public void printingWithoutAPrinterOffersTheSetupWhereThePairedPrinterConnectsAndPrintsTheOrder() throws Exception {
        // Robolectric's Bluetooth adapter is switched on and given one bonded device named
        // GP-Printer58 before the detail opens.
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(true);
        android.bluetooth.BluetoothDevice paired = adapter.getRemoteDevice("00:11:22:33:44:55");
        org.robolectric.Shadows.shadowOf(paired).setName("GP-Printer58");
        org.robolectric.Shadows.shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(paired));
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10004\"}");
        until(() -> detail.findViewById(R.id.tv_dyxp).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_dyxp));
        // The first tap's wall-clock time is kept for the double-tap guard below.
        long tapped = System.currentTimeMillis();
        // The printer stand-in reports no printer connected: the app offers its printer setup.
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // The latest dialog is the offer to set up a printer; its text is checked exactly.
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("当前没有连接到设备，是否去设置打印设备", ((TextView) offer.findViewById(R.id.tv_primary_content)).getText().toString());
        // Accepting the offer opens the printer setup screen, followed from the detail.
        AppDriver.click(offer.findViewById(R.id.tv_positive));
        Activity setup = AppDriver.follow(detail);
        assertEquals("com.garneno.mdt.boss.orderprint.OrderPrinterActivity", setup.getClass().getName());
        // The paired printer is listed; tapping its 连接 opens its port, and the screen shows it as the connected printer.
        RecyclerView devices = setup.findViewById(R.id.deviceList);
        // One row in the device list is the bonded printer.
        until(() -> devices.getChildCount() == 1);
        // AppDriver.text matches the view showing 连接 inside that row.
        AppDriver.click(AppDriver.find(devices.getChildAt(0), AppDriver.text("连接")));
        until(() -> setup.findViewById(R.id.clDeviceConnected).getVisibility() == View.VISIBLE);
        // The connected area must name the bonded printer.
        assertEquals("GP-Printer58", ((TextView) setup.findViewById(R.id.tvConnectedDeviceName)).getText().toString());
        // Back on the order, printing hands the printer the order's receipt (the last page it printed).
        AppDriver.click(setup.findViewById(R.id.ib_back));
        // The receipt file is deleted first, so its appearance after the second tap shows that
        // this print wrote it.
        java.io.File receipt = new java.io.File("target/printer/receipt.txt");
        receipt.delete();
        // The order screen drops a tap within 600 ms (of the wall clock) of the last one as a double tap.
        AppDriver.waitUntil(() -> System.currentTimeMillis() - tapped > 600);
        // The second print tap comes after the guard's 600 ms, measured on the wall clock rather
        // than the test clock.
        AppDriver.click(detail.findViewById(R.id.tv_dyxp));
        // Waits until the receipt file exists, then reads it line by line.
        until(receipt::exists);
        List<String> lines = java.nio.file.Files.readAllLines(receipt.toPath());
        // The receipt lists the order code and the item's name, quantity and amount as whole
        // lines.
        assertTrue(lines.contains("MD202612160004"));
        assertTrue(lines.contains("名称：复方甘草片 100片 盒"));
        assertTrue(lines.contains("数量：1"));
        assertTrue(lines.contains("金额：9.90"));
        // The item's price and amount, the order's total, what it pays and what the customer pays.
        assertEquals(5, lines.stream().filter(line -> line.endsWith("9.90")).count());
        // Headed with its channel, the store's hours, phone and address (none of them null); the store's QR code below.
        assertFalse(lines.toString(), lines.stream().anyMatch(line -> line.contains("null")));
        // The store's hours and phone sit on lines starting with Time and Tel.
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("Time") && line.endsWith("08:00--22:00")));
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("Tel") && line.endsWith("0571-88881234")));
        // [image 360x360] is the line the receipt holds for the QR code picture.
        assertTrue(lines.contains("[image 360x360]"));
        // The last toast reports the print as done.
        assertEquals("打印成功", lastToast());
    }

    @Test
    public void pickupCompletesWithTheCustomersCode() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10005\"}");
        // Order 10005's detail offers pickup completion once loaded.
        until(() -> detail.findViewById(R.id.tv_ztwc).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_ztwc));
        FragmentActivity dialog = (FragmentActivity) AppDriver.follow(detail);
        // The pickup-code field exists only once the dialog step is created.
        until(() -> dialogView(dialog, R.id.et_pickup_code) != null);
        android.widget.EditText code = (android.widget.EditText) dialogView(dialog, R.id.et_pickup_code);
        // A wrong code 000000 gets the 提货码错误 toast and leaves status 0.
        code.setText("000000");
        AppDriver.click(dialogView(dialog, R.id.tv_temporary));
        until(() -> "提货码错误".equals(lastToast()));
        assertEquals(0, stored("10005").get("status").getAsInt());
        // The customer's code 482915 completes the pickup: status 2, and the dialog screen
        // finishes.
        code.setText("482915");
        AppDriver.click(dialogView(dialog, R.id.tv_temporary));
        until(() -> stored("10005").get("status").getAsInt() == 2);
        until(dialog::isFinishing);
    }

    @Test
    public void storeCancelsAnOrderWithAReason() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10003\"}");
        until(() -> detail.findViewById(R.id.tv_qxdd).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_qxdd));
        Activity cancel = AppDriver.follow(detail);
        RecyclerView reasons = cancel.findViewById(R.id.list);
        // Three reasons are offered in a fixed order, checked in full below.
        until(() -> reasons.getAdapter().getItemCount() == 3);
        assertEquals(java.util.Arrays.asList("顾客要求取消", "无法配送", "其他原因"), listTexts(reasons));
        // Position 1 is 无法配送, which ends up as the stored reason_text with status -1.
        AppDriver.click(reasons.findViewHolderForAdapterPosition(1).itemView);
        AppDriver.click(cancel.findViewById(R.id.tv_submit));
        until(() -> stored("10003").has("reason_text"));
        assertEquals("无法配送", stored("10003").get("reason_text").getAsString());
        assertEquals(-1, stored("10003").get("status").getAsInt());
        // The cancel screen finishes after the request.
        until(cancel::isFinishing);
    }

    @Test
    public void storeViewsTheInvoiceOfAnOrder() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10003\"}");
        // Waits until the detail shows the invoice link.
        until(() -> AppDriver.texts(detail).contains("查看发票"));
        // The invoice link is found by its text 查看发票 anywhere in the window and clicked.
        AppDriver.click(AppDriver.find(detail.getWindow().getDecorView(), AppDriver.text("查看发票")));
        Activity invoice = AppDriver.follow(detail);
        // The invoice screen shows the company name and tax number once its data arrives.
        until(() -> AppDriver.texts(invoice).contains("杭州明远科技有限公司"));
        assertTrue(AppDriver.texts(invoice).contains("91330106MA2XXXX01K"));
    }

    @Test
    public void storeAgreesToARefund() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderAfterSaleDetailActivity?afterSalesId=AS9001\"}");
        until(() -> detail.findViewById(R.id.tv_tytk).getVisibility() == View.VISIBLE);
        // The request starts as 待审核, awaiting review.
        assertTrue(AppDriver.texts(detail).contains("待审核"));
        AppDriver.click(detail.findViewById(R.id.tv_tytk));
        // Agreeing asks for confirmation in a dialog; tv_positive confirms and afterSaleStates
        // becomes 3.
        AppDriver.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        until(() -> afterSale("AS9001").get("afterSaleStates").getAsInt() == 3);
        // The detail reloads: the request is settled and its buttons are gone.
        until(() -> detail.findViewById(R.id.tv_tytk).getVisibility() == View.GONE);
    }

    @Test
    public void workbenchPageOpensTheAfterSaleListWhereARefundIsAgreed() throws Exception {
        // The store logs in before the workbench page is opened.
        AppDriver.start(AppDriver.login(LoginActivity.class, "store", "store123"));
        // The router path orderAfterSaleList opens the after-sale list from the H5 screen,
        // followed below.
        Activity h5 = workbenchRouted("orderAfterSaleList");
        Activity list = AppDriver.follow(h5);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits for rows and for a visible agree button to be bound.
        until(() -> rows.getAdapter().getItemCount() > 0 && list.findViewById(R.id.tv_tytk) != null
                && list.findViewById(R.id.tv_tytk).getVisibility() == View.VISIBLE);
        assertTrue(AppDriver.texts(list).contains("MD202612140008"));
        // x2 is the quantity shown on the request's row.
        assertTrue(AppDriver.texts(list).contains("x2"));
        AppDriver.click(list.findViewById(R.id.tv_tytk));
        // Confirms the agreement dialog; afterSaleStates turns 3.
        AppDriver.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        until(() -> afterSale("AS9001").get("afterSaleStates").getAsInt() == 3);
        // The list reloads: the agreed request stays, refunded.
        until(() -> AppDriver.texts(list).contains("已退款"));
        // The refunded request keeps its order code on the list.
        assertTrue(AppDriver.texts(list).contains("MD202612140008"));
    }

    @Test
    public void workbenchOrderListAcceptsANewOrder() throws Exception {
        AppDriver.start(AppDriver.login(LoginActivity.class, "store", "store123"));
        // The router path orderList opens the store's order list, whose OrderListFragment is read
        // below.
        FragmentActivity orders = (FragmentActivity) AppDriver.follow(workbenchRouted("orderList"));
        OrderListFragment all = fragment(orders, OrderListFragment.class);
        // The store sees its own pharmacy's orders only, of today (the page names no dateRange: 今天).
        until(() -> shownOrders(all).size() == 2);
        // The store's list must not include MD202612170101.
        assertFalse(shownOrders(all).contains("MD202612170101"));
        RecyclerView list = visibleList(all.getView());
        // The adapter holds several rows per order, as shownOrders counts only its footer rows, so
        // position 3 is scrolled into view and bound before its accept button is read.
        list.scrollToPosition(3);
        AppDriver.idle(100);
        View accept = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_jd);
        assertEquals("接单", ((TextView) accept).getText().toString());
        // Tapping 接单 opens the order dialog, followed from the list, which accepts order 10002.
        AppDriver.click(accept);
        AppDriver.follow(orders);
        until(() -> stored("10002").get("status").getAsInt() == 0);
    }

    @Test
    public void storeRefusesARefundWithAReason() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderAfterSaleDetailActivity?afterSalesId=AS9001\"}");
        // The refuse button tv_jjtk is tapped once the detail shows it.
        until(() -> detail.findViewById(R.id.tv_jjtk).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_jjtk));
        Activity reject = AppDriver.follow(detail);
        RecyclerView reasons = reject.findViewById(R.id.list);
        until(() -> reasons.getAdapter().getItemCount() == 3);
        // Reason 0 is 商品已拆封使用.
        AppDriver.click(reasons.findViewHolderForAdapterPosition(0).itemView);
        AppDriver.click(reject.findViewById(R.id.tv_submit));
        // Refusing stores afterSaleStates 4 with the chosen reason as denialReason.
        until(() -> afterSale("AS9001").get("afterSaleStates").getAsInt() == 4);
        assertEquals("商品已拆封使用", afterSale("AS9001").get("denialReason").getAsString());
    }

    @Test
    public void acceptingAPrescriptionOrderAsksForThePharmacistsReview() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10001\"}");
        // The accept button is tapped once the detail shows it.
        until(() -> detail.findViewById(R.id.tv_jd).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_jd));
        FragmentActivity dialog = (FragmentActivity) AppDriver.follow(detail);
        // 10001 is a prescription order: the pharmacist's review comes first, and the order is not accepted.
        until(() -> dialogView(dialog, R.id.tv_msg) != null
                && "请完善药师信息后再处理订单".contentEquals(((TextView) dialogView(dialog, R.id.tv_msg)).getText()));
        // The stored status stays at 5, so no accept was recorded.
        assertEquals(5, stored("10001").get("status").getAsInt());
    }

    @Test
    public void thePharmacistsReviewNoticeOutlivesTheScreensRecreation() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderDetailActivity?orderId=10001\"}");
        until(() -> detail.findViewById(R.id.tv_jd).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_jd));
        android.content.Intent[] request = new android.content.Intent[1];
        // The intent the detail started is caught, not followed, so the dialog screen can be built
        // by hand.
        until(() -> (request[0] = AppDriver.nextStarted(detail)) != null && request[0].getComponent() != null);
        // Building it through an ActivityController allows the recreate below.
        org.robolectric.android.controller.ActivityController<OrderDialogActivity> screen =
                org.robolectric.Robolectric.buildActivity(OrderDialogActivity.class, request[0]).setup();
        java.util.function.BooleanSupplier reviewAsked = () -> dialogView(screen.get(), R.id.tv_msg) != null
                && "请完善药师信息后再处理订单".contentEquals(((TextView) dialogView(screen.get(), R.id.tv_msg)).getText());
        // reviewAsked is checked both before and after recreate on screen.get(), which is the new
        // instance after recreate.
        until(reviewAsked);
        // A configuration change (dark mode, language, window size) re-creates the screen with the step it shows.
        screen.recreate();
        until(reviewAsked);
        // The order stays at status 5 after the recreation.
        assertEquals(5, stored("10001").get("status").getAsInt());
    }

    @Test
    public void storeAgreesToAReturnOfGoods() {
        Activity detail = pushOpened("{\"redirectTo\":\"mdt://app/boss/OrderAfterSaleDetailActivity?afterSalesId=AS9002\"}");
        // The agree-return button tv_tyth is tapped once the detail shows it.
        until(() -> detail.findViewById(R.id.tv_tyth).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.tv_tyth));
        AppDriver.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // The agreement is logged on order 10009 with the refund amount 28.00; lastLog reads the
        // newest entry.
        until(() -> "同意退货，退款 28.00 元".equals(lastLog("10009")));
        assertEquals(3, afterSale("AS9002").get("afterSaleStates").getAsInt());
        // After the reload the agree-return button is gone.
        until(() -> detail.findViewById(R.id.tv_tyth).getVisibility() == View.GONE);
    }

    // ---- helpers ----

    /** The finance home's order tab (its second tab), as tapped. */
    private static OrderManagerFragment orderTab(FinanceTabActivity home) {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // A short idle lets the selected tab's fragment attach before it is looked up.
        AppDriver.idle(100);
        return fragment(home, OrderManagerFragment.class);
    }

    /** The workbench H5 page asks the app, through its bridge, for the screen of one of its router paths. */
    private static Activity workbenchRouted(String path) throws Exception {
        // Opens H5Activity on the workbench URL directly, without tapping through the home.
        android.content.Intent page = new android.content.Intent(AppDriver.app(), com.garneno.mdt.employee.H5Activity.class);
        page.putExtra("url", "/dist/hybridApp/workbench/index");
        Activity h5 = AppDriver.start(page);
        // The WebView's shadow returns the object registered as AndroidJsBridge; send is then
        // called through reflection on its class.
        Object bridge = org.robolectric.Shadows.shadowOf((android.webkit.WebView) AppDriver.find(h5.getWindow().getDecorView(), android.webkit.WebView.class::isInstance))
                .getJavascriptInterface("AndroidJsBridge");
        // The message has handler App_Echo and data {name: router, parameters: {path}}; data is
        // itself sent as a JSON string inside the outer JSON.
        org.json.JSONObject data = new org.json.JSONObject().put("name", "router").put("parameters", new org.json.JSONObject().put("path", path));
        bridge.getClass().getMethod("send", String.class).invoke(bridge,
                new org.json.JSONObject().put("handlerName", "App_Echo").put("data", data.toString()).toString());
        // The H5 screen is returned so the caller can follow the screen the router opened.
        return h5;
    }

    /**
     * The after-sale request with that id, as the backend object itself, so each call reads its
     * current state.
     */
    private static com.google.gson.JsonObject afterSale(String id) {
        return TestMdtApplication.backend().find("afterSales", "afterSalesId", id);
    }

    /** A view of the order dialog's current step (the dialog fragment's window), or null. */
    private static View dialogView(FragmentActivity dialog, int id) {
        // Searches every DialogFragment that has a view and returns the first match; null until
        // the step's dialog has been created, which callers wait on.
        for (Fragment f : dialog.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                View found = f.getView().findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Null when no toast has been shown yet.
     */
    private static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // A toast with no text set is read from the texts of its view, joined without separators.
        return text != null ? text : String.join("", AppDriver.texts(toast.getView()));
    }

    /** The stored order, read under the backend's lock: what a request has changed is all seen. */
    private static com.google.gson.JsonObject stored(String orderId) {
        // find is called while holding the backend's monitor.
        synchronized (TestMdtApplication.backend()) {
            return TestMdtApplication.backend().find("orders", "order_id", orderId);
        }
    }

    /** The newest entry of the order's log, read under the backend's lock. */
    private static String lastLog(String orderId) {
        synchronized (TestMdtApplication.backend()) {
            // stored takes the same lock again, which Java monitors allow since they are
            // reentrant.
            com.google.gson.JsonArray log = stored(orderId).getAsJsonArray("_log");
            // The order must already have at least one log entry; the last one is the newest.
            return log.get(log.size() - 1).getAsJsonObject().get("logText").getAsString();
        }
    }

    /** The store logs in, its home opens, and a notification with the extra is tapped: returns the screen it opens. */
    private static Activity pushOpened(String extra) {
        Activity home = AppDriver.start(AppDriver.login(LoginActivity.class, "store", "store123"));
        // The intent uses the JPush notification-opened action with the payload under its EXTRA
        // key.
        android.content.Intent opened = new android.content.Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        // The receiver is called directly rather than through a broadcast.
        new com.garneno.mdt.common.boardcast.JPushReceiver().onReceive(AppDriver.app(), opened);
        // The screen it opens is followed from the home, the activity current when the receiver
        // ran.
        return AppDriver.follow(home);
    }

    /** Waits for the condition while the clock moves on (the app's own delays and animations run). */
    private static void until(java.util.function.BooleanSupplier condition) {
        AppDriver.waitUntil(() -> {
            // Idling 50 ms before each check advances the scheduler, so conditions that depend on
            // posted delays or animations can turn true.
            AppDriver.idle(50);
            return condition.getAsBoolean();
        });
    }

    /** The order codes of the order list shown on screen, in their order. */
    private static List<String> shownOrders(Fragment fragment) {
        // An empty list comes back when the fragment has no view or no visible list.
        List<String> codes = new ArrayList<>();
        RecyclerView list = fragment.getView() == null ? null : visibleList(fragment.getView());
        if (list != null) {
            // Only footer rows are counted, one per order, and their order code is taken.
            for (Object row : ((OrderListAdapter) list.getAdapter()).getData()) {
                if (row instanceof OrderListAdapter.OrderFooterItem) {
                    codes.add(((OrderListAdapter.OrderFooterItem) row).order.getOrder_code());
                }
            }
        }
        return codes;
    }

    /** The texts of every row of the list, scrolling through it as a user would. */
    private static List<String> listTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and given 10 ms to bind, because only bound holders
            // have views; rows still unbound are skipped.
            list.scrollToPosition(i);
            AppDriver.idle(10);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                out.addAll(AppDriver.texts(row.itemView));
            }
        }
        // The list ends scrolled back to the top.
        list.scrollToPosition(0);
        return out;
    }

    /** The RecyclerView shown on screen under root (the current page of a pager). */
    private static RecyclerView visibleList(View root) {
        // A hidden root returns null, so the list of a hidden page is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof androidx.viewpager2.widget.ViewPager2) {
            // Only the current page of a pager is on screen.
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) root;
            // The pager's first child is its inner RecyclerView; the holder at the current item is
            // the page on screen, searched in turn.
            RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
            return page == null ? null : visibleList(page.itemView);
        }
        // Only a shown RecyclerView with id recyclerView counts, so lists with other ids are
        // passed over.
        if (root instanceof RecyclerView && root.isShown() && root.getId() == R.id.recyclerView) {
            return (RecyclerView) root;
        }
        // Depth-first search; the first match in child order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, failing the test with the type's name
        // when none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> texts(Fragment fragment) {
        return fragment.getView() == null ? new ArrayList<>() : AppDriver.texts(fragment.getView());
    }
}
