/*
 * Runs the whole app under Robolectric: each test sets device state on shadow services, shows or
 * reopens a page, and compares the text of its views. The cases cover the pager and the permission
 * request, each page's readings, and how the Signal page follows phone state and Bluetooth
 * broadcasts while it is current. They also cover the labels and fallbacks chosen for network,
 * battery and cell codes.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private final RunningApp app = new RunningApp();
    private final ShadowTelephonyManager telephony =
            shadowOf((TelephonyManager) app.app.getSystemService(Context.TELEPHONY_SERVICE));

    /**
     * A connected network of the given ConnectivityManager type; only the type changes between
     * tests.
     */
    private void activeNetwork(int type) {
        shadowOf((ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void startShowsFourTitledPagesAndAsksForPermissions() {
        MainActivity activity = app.show(RunningApp.PHONE).activity();
        PagerAdapter pages = ((ViewPager) app.view(R.id.pager)).getAdapter();
        String[] titles = {"Phone", "Signal", "Network", "Features"};
        Class<?>[] fragments = {PhoneSectionFragment.class, GpsBtWifiFragment.class,
                NetworkInfoFragment.class, SystemFeaturesFragment.class};
        // The adapter's page count must equal the four expected titles before each position is
        // checked.
        assertEquals(titles.length, pages.getCount());
        for (int page = 0; page < titles.length; page++) {
            assertEquals(titles[page], pages.getPageTitle(page));
            // Each page is shown before its fragment is read, since the adapter makes fragments as
            // their pages are reached.
            assertEquals(fragments[page], app.show(page).page(page).getClass());
        }
        // Same order as the array MainActivity passes to requestPermissions.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void phonePageShowsTheBuild() {
        ShadowBuild.setModel("Pixel 9");
        app.show(RunningApp.PHONE);
        assertEquals("Pixel 9", app.text(R.id.var_device_model));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), app.text(R.id.var_sdk_version));
        // No IMEI is set up, and the page is expected to show this fixed text instead.
        assertEquals("Not possible", app.text(R.id.var_imei_number));
    }

    @Test
    public void signalPageShowsBatteryPositionAndWifi() {
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(59.33);
        position.setLongitude(18.06);
        // Only a last known GPS fix is given, and the page is expected to print its coordinates as
        // plain decimals.
        shadowOf((LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, position);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf((WifiManager) app.app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        app.show(RunningApp.SIGNAL);
        assertEquals("90%", app.text(R.id.var_battery_power_level));
        assertEquals("59.33", app.text(R.id.var_latitude));
        assertEquals("18.06", app.text(R.id.var_longitude));
        // Only containment is checked, so characters around the network name do not fail the test.
        assertTrue(app.text(R.id.var_wifi_ssid).contains("HomeNet"));
    }

    @Test
    public void networkPageShowsTheActiveNetwork() {
        activeNetwork(ConnectivityManager.TYPE_WIFI);
        app.show(RunningApp.NETWORK);
        assertEquals("WIFI", app.text(R.id.var_network_info_type));
        assertEquals("CONNECTED", app.text(R.id.var_network_info_State));
    }

    @Test
    public void networkPageNamesTheConnectionType() {
        app.show(RunningApp.NETWORK);
        int[] types = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIMAX,
                ConnectivityManager.TYPE_BLUETOOTH, ConnectivityManager.TYPE_ETHERNET,
                ConnectivityManager.TYPE_MOBILE_DUN};
        // TYPE_MOBILE_DUN has no name of its own on the page, so it falls to Unknown.
        String[] names = {"MOBILE", "WIMAX", "BLUETOOTH", "ETHERNET", "Unknown"};
        for (int i = 0; i < types.length; i++) {
            activeNetwork(types[i]);
            // Reopened so the page reads the newly set active network.
            app.reopen();
            assertEquals(names[i], app.text(R.id.var_network_info_type));
        }
    }

    @Test
    public void featuresPageShowsWhatThePackageManagerDeclares() {
        // One feature is set true and one false, so both texts must come from the package manager.
        shadowOf(app.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        app.show(RunningApp.FEATURES);
        assertEquals("true", app.text(R.id.var_nfc));
        assertEquals("false", app.text(R.id.var_touchscreen));
    }

    @Test
    public void signalPageFollowsThePhoneStateListener() {
        app.show(RunningApp.SIGNAL);
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(12, 345);
        // Set after the page is shown and with no reopen, so the text can change only through the
        // page's listener.
        telephony.setCellLocation(cell);
        assertEquals(cell.toString(), app.text(R.id.var_phone_cell_location));

        int[] states = {ServiceState.STATE_IN_SERVICE, ServiceState.STATE_OUT_OF_SERVICE,
                ServiceState.STATE_EMERGENCY_ONLY, ServiceState.STATE_POWER_OFF};
        String[] names = {"In Service", "Out of Service", "Emergency Only", "Power off"};
        for (int i = 0; i < states.length; i++) {
            ServiceState state = new ServiceState();
            state.setState(states[i]);
            telephony.setServiceState(state);
            // Each ServiceState code has its own text, and the loop checks four in turn without
            // reopening.
            assertEquals(names[i], app.text(R.id.var_phone_signal_status));
        }
    }

    @Test
    public void aSwipedAwaySignalPageStopsFollowingThePhoneState() {
        app.show(RunningApp.SIGNAL);
        ServiceState state = new ServiceState();
        state.setState(ServiceState.STATE_IN_SERVICE);
        telephony.setServiceState(state);
        // Moving to Network takes Signal off screen, so the Power off state set afterwards must
        // leave In Service. Had the listener stayed active, Power off would show.
        app.show(RunningApp.NETWORK);
        state = new ServiceState();
        state.setState(ServiceState.STATE_POWER_OFF);
        telephony.setServiceState(state);
        assertEquals("In Service", app.text(R.id.var_phone_signal_status));
    }

    @Test
    public void theSignalPageKeepsOneLocationTrackerAcrossResumes() {
        LocationManager locations = (LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE);
        // Signal is resumed twice here. A single GPS listener afterwards shows the second resume
        // registers no second tracker.
        app.show(RunningApp.SIGNAL).reopen();
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void signalTypeAndStrengthComeFromTheLastRegisteredCell() {
        app.show(RunningApp.SIGNAL);
        // The list order is GSM, LTE, WCDMA, with only the first two registered. The expected LTE
        // and -101 mean the page keeps the last registered cell it meets, and for LTE it shows the
        // RSRP with a Dbm suffix.
        List<CellInfo> cells = Arrays.asList(
                CellInfoGsmBuilder.newBuilder().setRegistered(true).setCellSignalStrength(
                        CellSignalStrengthGsmBuilder.newBuilder().setRssi(-70).build()).build(),
                CellInfoLteBuilder.newBuilder().setRegistered(true).setCellSignalStrength(
                        CellSignalStrengthLteBuilder.newBuilder().setRsrp(-101).build()).build(),
                CellInfoWcdmaBuilder.newBuilder().setRegistered(false).build());
        telephony.setAllCellInfo(cells);
        telephony.setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        assertEquals("LTE", app.text(R.id.var_signal_type));
        assertEquals("-101  Dbm", app.text(R.id.var_signal_strength_dbm));

        // Only the unregistered WCDMA cell remains, so no cell is picked: the type is empty and
        // the strength prints as null.
        telephony.setAllCellInfo(cells.subList(2, 3));
        telephony.setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        assertEquals("", app.text(R.id.var_signal_type));
        assertEquals("null  Dbm", app.text(R.id.var_signal_strength_dbm));
    }

    @Test
    public void signalPageShowsTheBluetoothDeviceThatDiscoveryFinds() {
        app.show(RunningApp.SIGNAL).reopen();
        // EXTRA_RSSI is a short in Bluetooth's own broadcasts, hence the cast. The page shows it
        // with dBm and a trailing newline.
        app.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_NAME, "Headset")
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
        // Broadcasts are delivered on the main looper, which must be idled before the views
        // change.
        ShadowLooper.idleMainLooper();
        assertEquals("Headset", app.text(R.id.var_bt_remote_name));
        assertEquals("-60 dBm\n", app.text(R.id.var_bt_rssi));
    }

    @Test
    public void signalPageNamesTheBatteryPlugHealthAndStatus() {
        app.show(RunningApp.SIGNAL);
        // Each row holds plug, health and status codes, then the three texts they should show. The
        // last row's AC | USB value matches no single plug code, so it shows Not Plugged.
        Object[][] cases = {
                {BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_COLD,
                        BatteryManager.BATTERY_STATUS_CHARGING, "AC charger", "Is cold", "Charging"},
                {BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_HEALTH_DEAD,
                        BatteryManager.BATTERY_STATUS_DISCHARGING, "USB port", "Is dead", "Discharging"},
                {BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_HEALTH_OVERHEAT,
                        BatteryManager.BATTERY_STATUS_NOT_CHARGING, "wireless", "Over Heat", "Not charging"},
                {0, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
                        BatteryManager.BATTERY_STATUS_UNKNOWN, "Not Plugged", "Over Voltage", "Unknown"},
                {BatteryManager.BATTERY_PLUGGED_AC | BatteryManager.BATTERY_PLUGGED_USB,
                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE,
                        BatteryManager.BATTERY_STATUS_FULL, "Not Plugged", "Unspecified failure", "Full"},
        };
        for (Object[] c : cases) {
            app.battery(45, 50, (Integer) c[0], (Integer) c[1], (Integer) c[2]);
            app.reopen();
            assertEquals(c[3], app.text(R.id.var_battery_plugin));
            assertEquals(c[4], app.text(R.id.var_battery_health));
            assertEquals(c[5], app.text(R.id.var_battery_status));
        }
        // With 0 as the second argument, the level is expected as the first value followed by
        // level, not as a percentage.
        app.battery(45, 0, 0, 0, 0);
        app.reopen();
        assertEquals("45 level", app.text(R.id.var_battery_power_level));
    }

    @Test
    public void networkPageNamesDataStateActivityAndGeneration() {
        app.show(RunningApp.NETWORK);
        // 99 is neither a data state nor an activity code, so the fifth round checks both Unknown
        // fallbacks.
        int[] dataStates = {TelephonyManager.DATA_DISCONNECTED, TelephonyManager.DATA_CONNECTING,
                TelephonyManager.DATA_CONNECTED, TelephonyManager.DATA_SUSPENDED, 99};
        String[] stateNames = {"Disconnected", "Connecting", "Connected", "Suspended", "Unknown state"};
        int[] activities = {TelephonyManager.DATA_ACTIVITY_IN, TelephonyManager.DATA_ACTIVITY_INOUT,
                TelephonyManager.DATA_ACTIVITY_NONE, TelephonyManager.DATA_ACTIVITY_OUT, 99};
        String[] activityNames = {"Receiving data", "Rx/Tx data", "No traffic", "Sending data", "Unknown"};
        int[] types = {TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_UNKNOWN};
        String[] typeNames = {"LTE", "5G", "HSPA+", "Unknown"};
        for (int i = 0; i < dataStates.length; i++) {
            telephony.setDataState(dataStates[i]);
            telephony.setDataActivity(activities[i]);
            // There are four types for five rounds: i % 4 gives 0 in the last round, so LTE is set
            // again.
            telephony.setNetworkType(types[i % types.length]);
            app.reopen();
            assertEquals(stateNames[i], app.text(R.id.var_data_state));
            assertEquals(activityNames[i], app.text(R.id.var_data_activity));
            assertEquals(typeNames[i % types.length], app.text(R.id.var_network_type));
        }
    }

    @Test
    public void aBlankReadingKeepsTheEarlierText() {
        ShadowBuild.setManufacturer("Acme");
        app.show(RunningApp.PHONE);
        // The reopen reads a blank manufacturer, which must not overwrite the Acme shown on the
        // first open.
        ShadowBuild.setManufacturer("");
        app.reopen();
        assertEquals("Acme", app.text(R.id.var_manufactures));
    }
}
