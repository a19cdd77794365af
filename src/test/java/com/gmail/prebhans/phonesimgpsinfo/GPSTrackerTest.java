/*
 * Checks GPSTracker against Robolectric's shadow LocationManager: the provider flags, the choice
 * of the newest last known fix, following updates until stopped, and staying at 0.0 without
 * permission. allowLocation runs before each test, so a test that needs another setup changes it
 * before building a tracker.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GPSTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the manager the tracker gets from this same application, so its setters shape
     * what the constructor sees.
     */
    private final ShadowLocationManager locations =
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

    @Before
    public void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /**
     * The constructor compares the time across providers, and the getters return the coordinates.
     */
    private static Location location(String provider, long time, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void reportsWhetherEachProviderIsEnabled() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        GPSTracker tracker = new GPSTracker(app);
        assertTrue(tracker.getGpsProvider());
        assertFalse(tracker.getNetworkProvider());

        // Each getter asks the manager again, so flags changed after construction show at once.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertFalse(tracker.getGpsProvider());
        assertTrue(tracker.getNetworkProvider());
    }

    @Test
    public void startsFromTheNewestLastKnownLocationOfTheEnabledProviders() {
        // Network's fix is newer, 2000 against 1000, so it wins and the tracker starts at 30.5,
        // 40.5.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
                location(LocationManager.GPS_PROVIDER, 1000, 10.5, 20.5));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
                location(LocationManager.NETWORK_PROVIDER, 2000, 30.5, 40.5));
        GPSTracker tracker = new GPSTracker(app);
        assertEquals(30.5, tracker.getLatitude(), 0);
        assertEquals(40.5, tracker.getLongitude(), 0);

        // A disabled provider is skipped even though it has a fix, so GPS's older 10.5 is used.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        tracker = new GPSTracker(app);
        assertEquals(10.5, tracker.getLatitude(), 0);
    }

    @Test
    public void followsLocationUpdatesUntilStopped() {
        GPSTracker tracker = new GPSTracker(app);
        // With no last known fix in either provider, the position stays at 0.0.
        assertEquals(0.0, tracker.getLatitude(), 0);

        locations.simulateLocation(location(LocationManager.GPS_PROVIDER, 60000, 51.5, -0.1));
        // Updates reach the listener through the main looper, which must be idled before the read.
        ShadowLooper.idleMainLooper();
        assertEquals(51.5, tracker.getLatitude(), 0);
        assertEquals(-0.1, tracker.getLongitude(), 0);

        // removeUpdates ends delivery, so the later 48.8 fix leaves 51.5 in place.
        tracker.stopUsingGps();
        locations.simulateLocation(location(LocationManager.GPS_PROVIDER, 600000, 48.8, 2.3));
        ShadowLooper.idleMainLooper();
        assertEquals(51.5, tracker.getLatitude(), 0);
    }

    @Test
    public void withoutLocationPermissionStaysAtZero() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
                location(LocationManager.GPS_PROVIDER, 1000, 10.5, 20.5));
        GPSTracker tracker = new GPSTracker(app);
        // Without permission neither the last known fix nor the simulated one reaches the tracker,
        // while the provider flag can still be read.
        locations.simulateLocation(location(LocationManager.GPS_PROVIDER, 60000, 51.5, -0.1));
        ShadowLooper.idleMainLooper();
        assertEquals(0.0, tracker.getLatitude(), 0);
        assertTrue(tracker.getGpsProvider());
    }
}
