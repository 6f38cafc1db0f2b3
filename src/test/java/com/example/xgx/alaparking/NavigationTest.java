/*
 * Drives the parking-navigation map against the test parking server. Each test first grants or
 * withholds location permission, then plants a GPS fix and a geocoded district for the activity's
 * location client, and waits for street markers to show up as children of the MapView. It then
 * taps a marker or runs a keyword search. allowedMapAt builds on allowedMapWithoutStreetsAt, which
 * builds on mapAt, and the marker and search helpers act on the activity these return. Assertions
 * cover the carport popup's text, the distance format, the geo: route intent, and the toasts shown
 * for an empty search and for error pages.
 */
package com.example.xgx.alaparking;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.example.xgx.util.TakePhotoPopWin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device stands in 海曙区, whose three streets the seed holds. */
public class NavigationTest extends ServerTest {
    /**
     * Holds the application under test; the LocationManager and the popup and started-activity
     * records are all reached through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the map; the device's fix comes in at the next location interval. */
    private ParkingnavigationActivity mapAt(double latitude, double longitude) throws Exception {
        ParkingnavigationActivity navigation = Robolectric.setupActivity(ParkingnavigationActivity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The location client looks up the newest last known fix each time its locate task runs,
        // so a fix planted after setup is still picked up by the run that idleFor triggers below.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Without location permission locationClient stays null (the last test asserts this), so
        // the geocoder is primed only when a client exists.
        Object client = field(navigation, "locationClient");
        if (client != null) {
            Address address = new Address(Locale.CHINA);
            address.setSubLocality("海曙区");
            // The shadow geocoder answers every lookup with this one address; its sub-locality is
            // what the client reports as the district whose streets the screen asks for.
            shadowOf((Geocoder) field(client, "geocoder")).setFromLocation(Collections.singletonList(address));
        }
        // Advances the main looper's clock by two seconds, so the posted locate task, and anything
        // it schedules within that window, runs and delivers the fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return navigation;
    }

    private ParkingnavigationActivity allowedMapAt(double latitude, double longitude) throws Exception {
        ParkingnavigationActivity navigation = allowedMapWithoutStreetsAt(latitude, longitude);
        MapView map = navigation.findViewById(R.id.map);
        // Each street becomes one child of the MapView, so three children means all the district's
        // seeded streets are drawn; waitFor fails after roughly five seconds (250 rounds of 20
        // ms).
        waitFor(() -> map.getChildCount() == 3);
        return navigation;
    }

    /**
     * Opens the map with permission but returns before any marker exists, for tests where the
     * street request is expected to fail.
     */
    private ParkingnavigationActivity allowedMapWithoutStreetsAt(double latitude, double longitude) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return mapAt(latitude, longitude);
    }

    private static void search(ParkingnavigationActivity navigation, String keyword) {
        // The set button shows the SearchFragment dialog; the fields are then found by position,
        // child 0 as the keyword box and child 1 as the search button, so reordering that layout
        // breaks this helper.
        click(navigation.findViewById(R.id.set));
        DialogFragment search = (DialogFragment) navigation.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        ViewGroup box = (ViewGroup) search.getView();
        ((EditText) box.getChildAt(0)).setText(keyword);
        click(box.getChildAt(1));
    }

    /** Taps the first street's marker and returns its carport window. */
    private PopupWindow carportOfFirstStreet(ParkingnavigationActivity navigation) throws Exception {
        click(((ViewGroup) navigation.findViewById(R.id.map)).getChildAt(0));
        // The latest popup is checked to be a TakePhotoPopWin, so any earlier popup is not
        // mistaken for the carport window.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() instanceof TakePhotoPopWin);
        return shadowOf(app).getLatestPopupWindow();
    }

    private static String text(PopupWindow window, int id) {
        return ((TextView) window.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void aMarkerShowsItsFreeCarportsNearbyAndHandsTheRouteOn() throws Exception {
        // Occupies berth A01 on the server before the map loads, so the marker's free count is
        // read after one car has entered.
        post("park", "parkPersonID", "1001", "carportID", "A01", "plateNum", "浙B12345");
        PopupWindow carport = carportOfFirstStreet(allowedMapAt(29.8706, 121.5405));
        assertEquals("中山西路咪表车位", text(carport, R.id.name));
        assertEquals("19", text(carport, R.id.kyce));
        // One to three digits, a decimal part and 米 means the device is close enough to the street
        // for the distance to be given in metres.
        assertTrue(text(carport, R.id.jl), text(carport, R.id.jl).matches("\\d{1,3}\\.\\d+米"));

        // Tapping cometo hands the route to another app through an ACTION_VIEW intent whose data
        // is a geo: URI.
        click(carport.getContentView().findViewById(R.id.cometo));
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().startsWith("geo:29.87"));
    }

    @Test
    public void aFarawayStreetIsMeasuredInKilometres() throws Exception {
        PopupWindow carport = carportOfFirstStreet(allowedMapAt(29.9200, 121.6200));
        // Far from the street the distance switches to kilometres, shown with exactly two
        // decimals.
        assertTrue(text(carport, R.id.jl), text(carport, R.id.jl).matches("\\d+\\.\\d\\dkm"));
    }

    @Test
    public void theSearchShowsTheStreetsOfThatName() throws Exception {
        ParkingnavigationActivity navigation = allowedMapAt(29.8706, 121.5405);
        search(navigation, "药行");
        MapView map = navigation.findViewById(R.id.map);
        // The search replaces the three district markers with the single street matching the
        // keyword.
        waitFor(() -> map.getChildCount() == 1);
    }

    @Test
    public void aSearchThatFindsNothingLeavesTheEarlierMarkersWorking() throws Exception {
        ParkingnavigationActivity navigation = allowedMapAt(29.8706, 121.5405);
        search(navigation, "没有这条路");
        // The earlier markers are then tapped again, to show the failed search left them in place
        // and clickable.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未找到相关路段", ShadowToast.getTextOfLatestToast());
        assertEquals("中山西路咪表车位", text(carportOfFirstStreet(navigation), R.id.name));
    }

    @Test
    public void errorPagesForTheDistrictAndTheSearchReportANetworkError() throws Exception {
        repliesAreErrorPages();
        ParkingnavigationActivity navigation = allowedMapWithoutStreetsAt(29.8706, 121.5405);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The two error texts carry different suffixes, so the test can tell the district reply's
        // toast from the search reply's.
        assertEquals("网络错误1", ShadowToast.getTextOfLatestToast());
        search(navigation, "药行");
        // The district toast is already showing, so the wait counts toasts instead of testing for
        // non-null.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络错误4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLocationPermissionNoLocationStartsButTheSearchShowsStreets() throws Exception {
        // mapAt is called without granting permission, so no location client is created and no
        // district streets load, yet the keyword search still draws its street.
        ParkingnavigationActivity navigation = mapAt(29.8706, 121.5405);
        assertNull(field(navigation, "locationClient"));
        MapView map = navigation.findViewById(R.id.map);
        assertEquals(0, map.getChildCount());
        search(navigation, "药行");
        waitFor(() -> map.getChildCount() == 1);
    }
}
