/*
 * Two Robolectric tests of start-up that share ServerTest's setup. One follows the launcher intent
 * to the login screen and saves a picture of it. The other resets the stored version code and
 * checks that the application's onCreate sets it again.
 */
package com.example.xgx.alaparking;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.xgx.util.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host creates the application class (it reads the version code and checks the
 * permissions) and opens the launcher activity that the manifest names, against the parking server replacement; the first screen is saved as
 * target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ServerTest {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        // Robolectric has already created the manifest's application class before the test runs,
        // hence the instanceof check.
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        // Granted before onCreate is called again, so that run sees the permissions as held.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A second, explicit run of onCreate after Robolectric's own, this time with the
        // permissions granted.
        application.onCreate();
        assertEquals(1, MyApplication.getVersionCode());
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // setup drives create, start, resume and visible, so the login layout is attached and laid
        // out before it is checked and drawn.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, screen.getClass());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.login).getVisibility());

        View root = screen.getWindow().getDecorView();
        // Uses the size of the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels rather than an empty bitmap.
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; try-with-resources closes the stream even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theVersionCodeIsReadEvenWithThePermissionsDenied() {
        // Starting from 0 shows that onCreate itself writes 1, here without any permission
        // granted.
        MyApplication.setVersionCode(0);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(1, MyApplication.getVersionCode());
    }
}
