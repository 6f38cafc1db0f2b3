/*
 * Tests the car-entry screen and the timer screen it opens, against the test parking server. enter
 * stores attendant 1001's login, fills in carport and plate, and taps park. Each test then waits
 * either for the started TimerActivity or for a toast. The checks cover the timer's extras, the
 * remembered plate, the server's refusal text, an empty plate, two kinds of network failure, and
 * the timer's text, clock, photo and buttons.
 */
package com.example.xgx.alaparking;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ParkingTest extends ServerTest {

    private ParkingActivity enter(String carport, String plate) {
        // Stores the id as the login screen would, before the screen is built, so the entry is
        // sent for this attendant.
        loggedInAs("1001");
        ParkingActivity parking = Robolectric.setupActivity(ParkingActivity.class);
        ((EditText) parking.findViewById(R.id.edit_carportID)).setText(carport);
        ((EditText) parking.findViewById(R.id.edit_plateNum)).setText(plate);
        click(parking.findViewById(R.id.parking));
        return parking;
    }

    private String toastAfter(ParkingActivity parking) throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // peekNextStartedActivity leaves the intent in place; asserting null proves a failed entry
        // opened no screen.
        assertNull(started(parking));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anEntryOpensTheTimerAndItsPlateIsOfferedNextTime() throws Exception {
        ParkingActivity parking = enter("A01", "浙B12345");
        waitFor(() -> started(parking) != null);
        Intent timer = started(parking);
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        assertEquals("浙B12345", timer.getStringExtra("plateNum"));
        // The image path comes back in the server's entry reply and is passed on to the timer
        // unchanged.
        assertEquals("/cloudPark/image/1.png", timer.getStringExtra("img"));

        // A fresh entry screen in the same test finds the last plate already filled in, so the
        // plate outlives the earlier screen.
        ParkingActivity again = Robolectric.setupActivity(ParkingActivity.class);
        assertEquals("浙B12345", ((EditText) again.findViewById(R.id.edit_plateNum)).getText().toString());
    }

    @Test
    public void aTakenBerthShowsTheServersAnswer() throws Exception {
        // An earlier post already holds berth A01, so the second entry gets the server's refusal
        // text.
        post("park", "parkPersonID", "1001", "carportID", "A01", "plateNum", "浙B12345");
        assertEquals("该泊位已有车辆停放", toastAfter(enter("A01", "浙B54321")));
    }

    @Test
    public void anEmptyPlateIsRefused() throws Exception {
        assertEquals("请输入车牌号", toastAfter(enter("A01", "")));
    }

    @Test
    public void withTheServerDownTheEntryReportsANetworkError() throws Exception {
        // With the server stopped the request cannot connect at all, which must give the same
        // toast as an error page.
        server.stop();
        assertEquals("网络错误", toastAfter(enter("A01", "浙B12345")));
    }

    @Test
    public void anErrorPageForAnAnswerReportsANetworkError() throws Exception {
        repliesAreErrorPages();
        assertEquals("网络错误", toastAfter(enter("A01", "浙B12345")));
    }

    @Test
    public void theTimerShowsThePlateTheRunningClockAndTheEntryPhoto() throws Exception {
        post("park", "parkPersonID", "1001", "carportID", "A01", "plateNum", "浙B12345");
        Intent intent = new Intent().putExtra("plateNum", "浙B12345").putExtra("img", "/cloudPark/image/1.png");
        // Builds the timer with the same extras the entry screen passes; the post before it gives
        // the server a record whose photo can be fetched.
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class, intent).setup().get();
        assertEquals("浙B12345", ((TextView) timer.findViewById(R.id.zhuce)).getText().toString());
        ImageView photo = timer.findViewById(R.id.photo);
        waitFor(() -> photo.getDrawable() != null);
        // The loaded photo must have the width of the image the server serves, which proves the
        // bitmap came from that reply.
        assertEquals(320, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        Chronometer clock = timer.findViewById(R.id.timer);
        // Reads the Chronometer's own mStarted field to prove start() was called on it.
        assertEquals(true, field(clock, Chronometer.class, "mStarted"));
        // A base within one second of now means the clock counts from the moment the screen
        // opened.
        assertTrue(SystemClock.elapsedRealtime() - clock.getBase() < 1000);

        click(timer.findViewById(R.id.to_pay));
        // next consumes the started intent, so the following call sees only the back tap's target.
        assertEquals(PayActivity.class.getName(), next(timer));
        click(timer.findViewById(R.id.back));
        assertEquals(WorkActivity.class.getName(), next(timer));
    }
}
