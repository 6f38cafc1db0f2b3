/*
 * Tests the records screen's three tab lists and the unpaid-order, record-detail and pay screens
 * against the test server. Setup posts two entries in order and marks record 1 paid. Helpers wait
 * for a list adapter to reach a row count and tap a row, reporting the started screen and its id
 * extra. Another counts visible fragments to check that only one tab list shows at a time. Other
 * tests cover recreating the screen, a reply that arrives after the screen is destroyed, and empty
 * or error replies.
 */
package com.example.xgx.alaparking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Attendant 1001 has parked two cars: record 1 (paid) and record 2 (unpaid). */
public class RecordsTest extends ServerTest {

    /**
     * JUnit runs ServerTest's startServer before this method, so these posts reach the fresh
     * server that Constants points at.
     */
    @Before
    public void twoRecords() throws Exception {
        loggedInAs("1001");
        post("park", "parkPersonID", "1001", "carportID", "A01", "plateNum", "浙B11111");
        post("park", "parkPersonID", "1001", "carportID", "A02", "plateNum", "浙B22222");
        server.markPaid(1);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String tap(Activity activity, ListView list, int position) {
        // Clicks the row with no view; the result reads as "class id", e.g. "PayActivity null" for
        // a screen started without an id extra, or null when the tap started nothing.
        list.performItemClick(null, position, position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName() + " " + next.getStringExtra("id");
    }

    private static ListView loaded(Activity activity, int id, int rows) throws Exception {
        ListView list = activity.findViewById(id);
        // Rows appear only after the reply is handled on the main looper, which waitFor keeps
        // running.
        waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    private static int shownLists(ParkingRecordActivity records) {
        int shown = 0;
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            // Hidden tab fragments stay in the manager, so visibility rather than presence is what
            // gets counted.
            shown += fragment.isHidden() ? 0 : 1;
        }
        return shown;
    }

    @Test
    public void payShowsTheServersPaymentLink() throws Exception {
        WebView page = Robolectric.setupActivity(PayActivity.class).findViewById(R.id.pay_web);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The pay page is the server's pay path with the logged-in attendant's id, built from the
        // base address rather than the phone API path.
        assertEquals(server.address() + "/cloudPark/pay?parkPersonID=1001", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theTabsListAllPaidAndUnpaidRecordsAndTheirRowsLeadOn() throws Exception {
        ParkingRecordActivity records = Robolectric.setupActivity(ParkingRecordActivity.class);
        ListView all = loaded(records, R.id.list_full, 2);
        // In the full list the unpaid record 2 comes first and the paid record 1 second.
        View unpaid = all.getAdapter().getView(0, null, all);
        View paid = all.getAdapter().getView(1, null, all);
        assertEquals("未付款 浙B22222 ¥2.00", text(unpaid, R.id.text_pay) + " " + text(unpaid, R.id.cph) + " " + text(unpaid, R.id.ysje));
        assertEquals(Color.parseColor("#20c811"), ((TextView) unpaid.findViewById(R.id.ysje)).getCurrentTextColor());
        assertEquals("已付款", text(paid, R.id.text_pay));
        assertEquals(Color.parseColor("#ec7c18"), ((TextView) paid.findViewById(R.id.ysje)).getCurrentTextColor());
        // Only the unpaid row leads on in the full list (to payment, with no id); the paid row
        // starts nothing there.
        assertEquals(PayActivity.class.getName() + " null", tap(records, all, 0));
        assertNull(tap(records, all, 1));

        // tv_list shows the paid list, whose single row opens the detail of record 1; tv_maintain
        // then shows the unpaid list.
        click(records.findViewById(R.id.tv_list));
        ListView paidList = loaded(records, R.id.list_alread, 1);
        assertEquals(ParkRecordDetailActivity.class.getName() + " 1", tap(records, paidList, 0));

        click(records.findViewById(R.id.tv_maintain));
        ListView unpaidList = loaded(records, R.id.list_unpaid, 1);
        assertEquals(PayActivity.class.getName() + " null", tap(records, unpaidList, 0));

        // After both tab switches exactly one list fragment may still be visible.
        assertEquals(1, shownLists(records));
    }

    @Test
    public void aRecreatedRecordsScreenShowsOneList() throws Exception {
        ActivityController<ParkingRecordActivity> controller = Robolectric.buildActivity(ParkingRecordActivity.class).setup();
        loaded(controller.get(), R.id.list_full, 2);
        // The count is checked again after recreate, so a restored screen must also end with a
        // single visible list.
        controller.recreate();
        loaded(controller.get(), R.id.list_full, 2);
        assertEquals(1, shownLists(controller.get()));
    }

    @Test
    public void aReplyThatComesAfterTheRecordsScreenIsGoneShowsNothing() throws Exception {
        loggedInAs("");
        Fragment full;
        // The screen is created and destroyed while this thread holds the server's monitor, so any
        // server code that locks the same object must wait until the screen is gone.
        synchronized (server) {
            ActivityController<ParkingRecordActivity> controller = Robolectric.buildActivity(ParkingRecordActivity.class).setup();
            full = controller.get().getSupportFragmentManager().getFragments().get(0);
            controller.pause().stop().destroy();
        }
        // The fragment's getparklistBean field is set once the late reply has been read; only then
        // is the absence of a toast meaningful.
        waitForFields(full, "getparklistBean");
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyRepliesReportANetworkErrorOnEveryTab() throws Exception {
        repliesAreEmpty();
        ParkingRecordActivity records = Robolectric.setupActivity(ParkingRecordActivity.class);
        click(records.findViewById(R.id.tv_list));
        click(records.findViewById(R.id.tv_maintain));
        // Each of the three tabs makes its own request, so an empty body must give one toast per
        // tab.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorPagesReportANetworkErrorOnTheOrderAndPayScreens() throws Exception {
        repliesAreErrorPages();
        // The three screens each send one request to the moved path, so three toasts are expected.
        Robolectric.buildActivity(UnpayActivity.class, new Intent().putExtra("id", "2")).setup();
        Robolectric.buildActivity(ParkRecordDetailActivity.class, new Intent().putExtra("id", "1")).setup();
        Robolectric.setupActivity(PayActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUnpaidOrderShowsItsRecordAndLeadsToPayment() throws Exception {
        UnpayActivity order = Robolectric.buildActivity(UnpayActivity.class, new Intent().putExtra("id", "2")).setup().get();
        // The plate text is empty until the order reply is shown, so a non-empty value marks the
        // reply as handled.
        waitFor(() -> !text(order.getWindow().getDecorView(), R.id.cph).isEmpty());
        View screen = order.getWindow().getDecorView();
        assertEquals("未付款 浙B22222 A02 中山西路 ¥2.00", text(screen, R.id.text_pay) + " " + text(screen, R.id.cph) + " "
                + text(screen, R.id.cwh) + " " + text(screen, R.id.pos_name) + " " + text(screen, R.id.ysje));
        click(order.findViewById(R.id.to_pay));
        assertEquals(PayActivity.class.getName(), next(order));
        click(order.findViewById(R.id.back));
        assertEquals(WorkActivity.class.getName(), next(order));
    }

    @Test
    public void anUnknownOrderShowsTheServersAnswer() throws Exception {
        Robolectric.buildActivity(UnpayActivity.class, new Intent().putExtra("id", "99")).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("停车记录不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePaidRecordShowsAsPaidWithItsEndTime() throws Exception {
        ParkRecordDetailActivity record = Robolectric.buildActivity(ParkRecordDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        View screen = record.getWindow().getDecorView();
        waitFor(() -> !text(screen, R.id.cph).isEmpty());
        assertEquals("已付款 浙B11111", text(screen, R.id.text_pay) + " " + text(screen, R.id.cph));
        assertFalse(text(screen, R.id.end).isEmpty());
        // The paid detail layout has no pay button at all, not merely a hidden one.
        assertNull(record.findViewById(R.id.to_pay));
        click(record.findViewById(R.id.back));
        assertEquals(WorkActivity.class.getName(), next(record));
    }
}
