package com.example.xgx.alaparking;

import android.app.Activity;
import android.content.Intent;

import com.example.xgx.util.Constants;
import com.example.xgx.util.PersistenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh parking server replacement, with Constants pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ParkingServer server;

    @Before
    public void startServer() throws Exception {
        server = new ParkingServer();
        Constants.url = server.address() + "/cloudPark/phone/";
        Constants.yurl = server.address();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the replies of OkHttp's threads have been handled. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What the login screen keeps after a successful login. */
    protected static void loggedInAs(String personId) {
        new PersistenceUtil(RuntimeEnvironment.getApplication()).setPersistenceString("ala", "personid", personId);
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }
}
