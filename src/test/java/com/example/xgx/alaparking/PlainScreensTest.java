/*
 * Opens three simple screens in turn. For each, it checks that the second child of the back
 * button's parent bar shows the title paired with it by index. It then checks that tapping back
 * starts WorkActivity and finishes the screen. The title is found by position, so moving it in
 * that bar breaks the check.
 */
package com.example.xgx.alaparking;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void noticesPersonalCentreAndMeteredParkingShowTheirTitleAndGoBackHome() {
        String[] titles = {"通知公告", "个人中心", "咪表停车"};
        Class<?>[] screens = {NoticebulletinActivity.class, PersonalcenterActivity.class, MeteredparkingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            ViewGroup bar = (ViewGroup) screen.findViewById(R.id.back).getParent();
            assertEquals(titles[i], ((TextView) bar.getChildAt(1)).getText().toString());
            screen.findViewById(R.id.back).performClick();
            assertEquals(WorkActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
