/*
 * Tests the home screen. home() stores attendant 1001's login, opens WorkActivity, and waits until
 * its version-check and parking-info replies have been read into private fields, since neither
 * shows anything by itself. The tests then check navigation from the grid and buttons, the
 * back-key toast, network errors, the update dialog for a same, newer and forced version, and the
 * parking button. That button offers a chooser popup when no car is parked and opens the unpaid
 * order when one is.
 */
package com.example.xgx.alaparking;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkActivityTest extends ServerTest {

    /** The home screen once the version check and the parking info have come back. */
    private WorkActivity home() throws Exception {
        loggedInAs("1001");
        WorkActivity work = Robolectric.setupActivity(WorkActivity.class);
        // Both fields must be set; otherwise a later check could pass only because a reply had not
        // arrived yet.
        waitForFields(work, "getParkInfoBean", "updatevisionbean");
        return work;
    }

    @Test
    public void theGridSetIconAndBackKeyLeadWhereTheySay() throws Exception {
        WorkActivity work = home();
        GridView grid = work.findViewById(R.id.lv_function);
        // populateItems lays out the grid's children, which performItemClick needs.
        shadowOf(grid).populateItems();
        Class<?>[] targets = {ParkingnavigationActivity.class, NoticebulletinActivity.class,
                ParkingRecordActivity.class, PersonalcenterActivity.class};
        for (int i = 0; i < targets.length; i++) {
            shadowOf(grid).performItemClick(i);
            // Grid positions 0 to 3 must open the four screens in this order; next consumes each
            // intent so the next position's check stands alone.
            assertEquals(targets[i].getName(), next(work));
        }
        click(work.findViewById(R.id.set));
        // The set button goes to MainActivity and finishes the home screen.
        assertEquals(MainActivity.class.getName(), next(work));
        assertTrue(work.isFinishing());

        // Back is consumed (true) and only a toast asks for a second press.
        assertTrue(work.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorPagesForTheParkingInfoAndTheVersionReportANetworkError() throws Exception {
        repliesAreErrorPages();
        loggedInAs("1001");
        Robolectric.setupActivity(WorkActivity.class);
        // Waits for three network-error toasts before reading the last one.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSameVersionAsksNothing() throws Exception {
        home();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionOffersAnUpdateThatCanBeDeclined() throws Exception {
        // A higher version number than the app's; the last argument false leaves the update
        // optional.
        server.publishVersion(2, "2.0", "修复问题", false);
        home();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        server.publishVersion(2, "2.0", "必须更新", true);
        home();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the forced flag, back does not close the dialog and the decline button is hidden.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void withNoCarParkedTheChooserOffersBothKindsOfParking() throws Exception {
        WorkActivity work = home();
        String[] targets = {MeteredparkingActivity.class.getName(), ParkingActivity.class.getName()};
        for (int i = 0; i < targets.length; i++) {
            // The chooser is reopened each round, because choosing an item must close it, as the
            // check at the end of the loop demands.
            click(work.findViewById(R.id.parking));
            PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            GridView items = chooser.getContentView().findViewById(R.id.lv_select);
            shadowOf(items).populateItems();
            shadowOf(items).performItemClick(i);
            assertEquals(targets[i], next(work));
            assertFalse(chooser.isShowing());
        }
    }

    @Test
    public void withACarParkedTheButtonOpensItsUnpaidOrder() throws Exception {
        // The posted entry leaves attendant 1001 with unpaid record 1, so the parking button goes
        // straight to that order instead of the chooser.
        post("park", "parkPersonID", "1001", "carportID", "A01", "plateNum", "浙B12345");
        WorkActivity work = home();
        click(work.findViewById(R.id.parking));
        // started only peeks at the intent, so it can be read twice here.
        assertEquals(UnpayActivity.class.getName(), started(work).getComponent().getClassName());
        assertEquals("1", started(work).getStringExtra("id"));
    }
}
