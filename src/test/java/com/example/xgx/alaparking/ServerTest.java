package com.example.xgx.alaparking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.xgx.util.Constants;
import com.example.xgx.util.PersistenceUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import parkingserver.ParkingServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh parking server replacement, with Constants pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ParkingServer server;
    private HttpServer emptyServer;

    @Before
    public void startServer() throws Exception {
        server = new ParkingServer();
        Constants.url = server.address() + "/cloudPark/phone/";
        Constants.yurl = server.address();
    }

    @After
    public void stopServer() {
        server.stop();
        if (emptyServer != null) {
            emptyServer.stop(0);
        }
    }

    /** Every request that goes to Constants.url gets the server's 404 text page, as after a path has moved. */
    protected void repliesAreErrorPages() {
        Constants.url = server.address() + "/cloudPark/phone/moved/";
    }

    /** Every request that goes to Constants.url gets a 200 with an empty body, as from a broken backend. */
    protected void repliesAreEmpty() throws IOException {
        emptyServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        emptyServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        emptyServer.start();
        Constants.url = "http://127.0.0.1:" + emptyServer.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the replies of OkHttp's threads have been handled. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
        Thread.sleep(20);
        ShadowLooper.idleMainLooper();
    }

    /** A tap; idling lets ButterKnife's click guard, which is shared by all views, let the next tap through. */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What the login screen keeps after a successful login. */
    protected static void loggedInAs(String personId) {
        new PersistenceUtil(RuntimeEnvironment.getApplication()).setPersistenceString("ala", "personid", personId);
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** The class of the screen that the activity started last, taken off its list. */
    protected static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** What an earlier screen did on the server, e.g. post("park", "parkPersonID", "1001", ...). */
    protected static String post(String endpoint, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(Constants.url + endpoint).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A private field of the app's, for waiting on a reply that shows nothing by itself. */
    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        return field(owner, owner.getClass(), name);
    }

    /** Waits until each named field of the owner's is set, i.e. until those replies have been read. */
    protected static void waitForFields(Object owner, String... names) throws InterruptedException {
        waitFor(() -> {
            try {
                for (String name : names) {
                    if (field(owner, name) == null) {
                        return false;
                    }
                }
                return true;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    protected static Object field(Object owner, Class<?> declaredIn, String name) throws ReflectiveOperationException {
        Field field = declaredIn.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
