/*
 * Shows GPS, Wi‑Fi, Bluetooth, battery and cell-radio details in the gps_bt_wifi layout. onCreate
 * gets the TelephonyManager and registers a PhoneStateListener whose callbacks refresh the
 * service-state, cell-location and signal views as the system reports changes. onResume registers
 * that listener again, repaints every view through updateAllViews and showBatteryInfo, and swaps
 * in a fresh GPSTracker. Each update looks up its TextView in rootView, so the views can only be
 * filled after onCreateView has set rootView. Battery values come from the sticky
 * ACTION_BATTERY_CHANGED intent, while Bluetooth scan results arrive later through
 * bluetoothReceiver.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class GpsBtWifiFragment extends Fragment {
    
    /**
     * Inflated layout that every update searches for its TextView; it is set in onCreateView.
     */
    private View rootView;
    
    /**
     * Context of the container view, set in onCreateView; battery, Wi‑Fi status and cell-signal
     * reads all go through it.
     */
    private Context context;
    /**
     * Set in onCreate; startSignalListener registers the listener only when this is non-null.
     */
    private TelephonyManager telephonyManager;

    private BroadcastReceiver connectivityReceiver = null;
    /**
     * Created in onCreateView, then stopped and replaced on each onResume; onStop also stops it.
     */
    private GPSTracker gpsTracker;

    private WifiManager wifiManager;
    /**
     * Wi‑Fi connection snapshot from WifiManager; every Wi‑Fi read in updateAllViews checks it for
     * null before use.
     */
    private WifiInfo wifiInfo = null;

    /**
     * Fetched again from BluetoothAdapter.getDefaultAdapter() by each Bluetooth helper; each
     * helper checks for null, which is what devices without Bluetooth return.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * The one registered phone listener: startSignalListener replaces it and stopSignalListener
     * unregisters whichever instance it holds.
     */
    private PhoneStateListener phoneStateListener;
    private String serviceStatus;
    private TextView serviceStatusView;
    private String cellLocation;
    private TextView cellLocationView;
    /**
     * Radio technology of the last registered cell seen by readCellSignal, written through
     * setSignalType and read back through getSignalType.
     */
    private String signalType = "";

    private TextView signalTypeView;
    private TextView signalDbmView;

    /**
     * Cached GPS values: updateAllViews overwrites them only when the tracker gives a non-blank
     * string, so otherwise the previous text stays on screen.
     */
    private String gpsProvider, netProvider;
    private TextView gpsProviderView, netProviderView;
    private String latitude, longitude;
    private TextView latitudeView, longitudeView;

    private String wifiStatus;
    private TextView wifiStatusView;
    private String wifiMac;
    private TextView wifiMacView;
    private String wifiIp;
    private TextView wifiIpView;
    private String wifiSsid;
    private TextView wifiSsidView;
    private String wifiBssid;
    private TextView wifiBssidView;
    private String wifiSpeed;
    private TextView wifiSpeedView;
    private String wifiRssi;
    private TextView wifiRssiView;

    private String bluetoothStatus;
    private TextView bluetoothStatusView;
    private String bluetoothName;
    private TextView bluetoothNameView;
    private String bluetoothAddress;
    private TextView bluetoothAddressView;
    private String bluetoothRemoteName;
    private TextView bluetoothRemoteNameView;
    private String bluetoothRssi;
    private TextView bluetoothRssiView;

    private String batteryPlugin;
    private TextView batteryPluginView;
    private String batteryLevel;
    private TextView batteryLevelView;
    private String batteryTechnology;
    private TextView batteryTechnologyView;
    private String batteryHealth;
    private TextView batteryHealthView;
    private String batteryStatus;
    private TextView batteryStatusView;

    /**
     * Fills the five battery views; each helper it calls reads the sticky battery intent again on
     * its own.
     */
    private void showBatteryInfo() {
        batteryLevel = batteryLevel();
        batteryLevelView = rootView.findViewById(R.id.var_battery_power_level);
        batteryLevelView.setText(batteryLevel, null);
        batteryTechnology = batteryTechnology();
        batteryTechnologyView = rootView.findViewById(R.id.var_battery_technology);
        batteryTechnologyView.setText(batteryTechnology, null);
        batteryPlugin = batteryPlugin();
        batteryPluginView = rootView.findViewById(R.id.var_battery_plugin);
        batteryPluginView.setText(batteryPlugin, null);
        batteryHealth = batteryHealth();
        batteryHealthView = rootView.findViewById(R.id.var_battery_health);
        batteryHealthView.setText(batteryHealth, null);
        batteryStatus = batteryStatus();
        batteryStatusView = rootView.findViewById(R.id.var_battery_status);
        batteryStatusView.setText(batteryStatus, null);
    }

    private String batteryHealth() {
        // A null receiver registers nothing; registerReceiver just returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if none exists.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int health = 0;
        if (batteryStatus != null) {
            health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
        }
        String batteryHealth;
        // A missing intent leaves health at 0, which no case matches, so it shows "Unknown".
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                batteryHealth = "Is cold";
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                batteryHealth = "Is dead";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                batteryHealth = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                batteryHealth = "Over Heat";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                batteryHealth = "Over Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                batteryHealth = "Unspecified failure";
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
            default:
                batteryHealth = "Unknown";
                break;
        }
        return batteryHealth;
    }

    private String batteryPlugin() {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int chargePlug = 0;
        if (batteryStatus != null) {
            // Both the -1 default and the value 0, which the system reports while running on
            // battery, fall through to "Not Plugged".
            chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        }
        String batteryPlugin;
        switch (chargePlug) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                batteryPlugin = "AC charger";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                batteryPlugin = "USB port";
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                batteryPlugin = "wireless";
                break;
            default:
                batteryPlugin = "Not Plugged";
        }
        return batteryPlugin;
    }

    /**
     * Converts the raw level to a percentage of EXTRA_SCALE.
     */
    private String batteryLevel() {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = 0;
        if (batteryStatus != null) {
            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, level);
        }
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        String batteryLevel;
        if (scale > 0) {
            // Integer division truncates: level 37 on a scale of 50 gives 3700 / 50 = 74%, and
            // level 1 on a scale of 3 gives 33%.
            batteryLevel = String.valueOf((level * 100) / scale) + "%";
        } else {
            // A scale of zero or below cannot be divided by, so the raw level is shown with the
            // word "level".
            batteryLevel = String.valueOf(level) + " level";
        }
        return batteryLevel;
    }

    private String batteryStatus() {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = 0;
        if (batteryStatus != null) {
            status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, status);
        }
        String statusText;
        // A missing intent leaves status at 0, which lands in the default "Unknown".
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                statusText = "Charging";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusText = "Discharging";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusText = "Full";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusText = "Not charging";
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
            default:
                statusText = "Unknown";
        }
        return statusText;
    }

    private String batteryTechnology() {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Stays null when no battery intent is available, and that null is passed on to setText.
        String batteryTechnology = null;
        if (batteryStatus != null) {
            batteryTechnology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        }
        return batteryTechnology;
    }

    /**
     * Empty string when there is no adapter or Bluetooth is off; the same rule holds in
     * bluetoothName.
     */
    private String bluetoothAddress() {
        String bluetoothAddress = "";
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAddress = bluetoothAdapter.getAddress();
        }
        return bluetoothAddress;
    }

    private String bluetoothName() {
        String bluetoothName = "";
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothName = bluetoothAdapter.getName();
        }
        return bluetoothName;
    }

    /**
     * Registers bluetoothReceiver for ACTION_FOUND each time it runs, then starts a scan; results
     * arrive later through the receiver.
     */
    private String startBluetoothDiscovery() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The receiver is registered before the scan starts, so it is already listening when the
        // first ACTION_FOUND broadcast arrives.
        context.registerReceiver(bluetoothReceiver, filter);

        if (bluetoothAdapter != null) {
            bluetoothAdapter.startDiscovery();
        }
        // The result is always empty, so the RSSI view stays blank until bluetoothReceiver writes
        // a found device.
        String bluetoothRssi = "";
        return bluetoothRssi;
    }

    /**
     * Each found device overwrites the remote-name and RSSI views, so only the most recent device
     * found stays visible.
     */
    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Short.MIN_VALUE, which is -32768, is shown when the broadcast has no RSSI extra.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                String deviceName = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);

                bluetoothRemoteNameView = rootView.findViewById(R.id.var_bt_remote_name);
                bluetoothRemoteNameView.setText(deviceName);
                bluetoothRssiView = rootView.findViewById(R.id.var_bt_rssi);
                bluetoothRssiView.setText(rssi + " dBm" + '\n');
            }
        }
    };

    /**
     * Gives "true" when the adapter is on and an empty string otherwise; it never produces
     * "false".
     */
    private String bluetoothStatus() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String bluetoothStatus = "";
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothStatus = String.valueOf(bluetoothAdapter.isEnabled());
        }
        return bluetoothStatus;
    }

    /**
     * The code treats the lowest byte of getIpAddress as the first octet, so 0x0101A8C0 prints as
     * 192.168.1.1. A null wifiInfo or an address of 0 gives an empty string.
     */
    private String wifiIpAddress() {
        int ipAdd;
        if (wifiInfo == null) ipAdd = 0;
        else ipAdd = wifiInfo.getIpAddress();

        if (ipAdd != 0) {
            return String.format("%d.%d.%d.%d",
                    ipAdd & 0xff, (ipAdd >> 8) & 0xff, (ipAdd >> 16) & 0xff, (ipAdd >> 24) & 0xff);
        } else return "";
    }

    @SuppressWarnings("deprecation")
    private String readCellSignal(Context context) {

        String signal = null;
        // This local variable hides the field; the field changes only through setSignalType at the
        // end.
        String signalType = "";

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();

        if (cellInfo != null) {
            for (int i = 0; i < cellInfo.size(); i++) {
                if (cellInfo.get(i).isRegistered()) {
                    if (cellInfo.get(i) instanceof CellInfoWcdma) {
                        CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo.get(i)).getCellSignalStrength();

                        signal = String.valueOf(cellSignalStrengthWcdma.getDbm());
                        signalType = "WCDMA";
                    } else if (cellInfo.get(i) instanceof CellInfoGsm) {
                        CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) cellInfo.get(i)).getCellSignalStrength();

                        signal = String.valueOf(cellSignalStrengthGsm.getDbm());
                        signalType = "GSM";
                    } else if (cellInfo.get(i) instanceof CellInfoLte) {
                        CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo.get(i)).getCellSignalStrength();

                        signal = String.valueOf(cellSignalStrengthLte.getDbm());
                        signalType = "LTE";
                    } else if (cellInfo.get(i) instanceof CellInfoCdma) {
                        CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo.get(i)).getCellSignalStrength();

                        signal = String.valueOf(cellSignalStrengthCdma.getDbm());
                        signalType = "CDMA";
                    } else if (cellInfo.get(i) instanceof CellInfoNr) {
                        // The cast is needed because CellInfoNr.getCellSignalStrength is declared
                        // to return the general CellSignalStrength type.
                        CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) ((CellInfoNr) cellInfo.get(i)).getCellSignalStrength();

                        signal = String.valueOf(cellSignalStrengthNr.getDbm());
                        signalType = "5G NR";
                    } else if (cellInfo.get(i) instanceof CellInfoTdscdma) {
                        CellSignalStrengthTdscdma cellSignalStrengthTdscdma = ((CellInfoTdscdma) cellInfo.get(i)).getCellSignalStrength();

                        signal = String.valueOf(cellSignalStrengthTdscdma.getDbm());
                        signalType = "TD-SCDMA";
                    }
                }
            }
        }
        // Storing the type here is how onSignalStrengthsChanged later gets it through
        // getSignalType.
        setSignalType(signalType);
        return signal;
    }
    
    /**
     * Service status and cell location are cleared here until the listener callbacks fill them
     * again. GPS and Wi‑Fi fields keep their last values when the source is blank or absent, and
     * the method ends by starting a Bluetooth scan.
     */
    private void updateAllViews() {

        serviceStatus = "";
        serviceStatusView = rootView.findViewById(R.id.var_phone_signal_status);
        serviceStatusView.setText(serviceStatus);

        cellLocation = "";
        cellLocationView = rootView.findViewById(R.id.var_phone_cell_location);
        cellLocationView.setText(cellLocation);

        if (gpsTracker != null && !isBlank(String.valueOf(gpsTracker.getGpsProvider()))) {
            gpsProvider = String.valueOf(gpsTracker.getGpsProvider());
        }
        gpsProviderView = rootView.findViewById(R.id.var_gps_provider);
        gpsProviderView.setText(gpsProvider, null);

        if (gpsTracker != null && !isBlank(String.valueOf(gpsTracker.getNetworkProvider()))) {
            netProvider = String.valueOf(gpsTracker.getNetworkProvider());
        }
        netProviderView = rootView.findViewById(R.id.var_net_provider);
        netProviderView.setText(netProvider, null);

        if (gpsTracker != null && !isBlank(String.valueOf(gpsTracker.getLatitude()))) {
            latitude = String.valueOf(gpsTracker.getLatitude());
        }
        latitudeView = rootView.findViewById(R.id.var_latitude);
        latitudeView.setText(latitude, null);

        if (gpsTracker != null && !isBlank(String.valueOf(gpsTracker.getLongitude()))) {
            longitude = String.valueOf(gpsTracker.getLongitude());
        }
        longitudeView = rootView.findViewById(R.id.var_longitude);
        longitudeView.setText(longitude, null);
        wifiStatus = wifiStatus();
        wifiStatusView = rootView.findViewById(R.id.var_wifi_status);
        wifiStatusView.setText(wifiStatus, null);
        // The MAC text keeps its previous value when there is no connection snapshot.
        if (wifiInfo != null) wifiMac = String.valueOf(wifiInfo.getMacAddress());
        wifiMacView = rootView.findViewById(R.id.var_wifi_mac);
        wifiMacView.setText(wifiMac, null);
        wifiIp = wifiIpAddress();
        wifiIpView = rootView.findViewById(R.id.var_wifi_ip);
        wifiIpView.setText(wifiIp, null);

        if (wifiInfo != null && !isBlank(wifiInfo.getSSID())) {
            wifiSsid = wifiInfo.getSSID();
        }
        wifiSsidView = rootView.findViewById(R.id.var_wifi_ssid);
        wifiSsidView.setText(wifiSsid, null);

        if (wifiInfo != null && !isBlank(wifiInfo.getBSSID())) {
            wifiBssid = wifiInfo.getBSSID();
        }
        wifiBssidView = rootView.findViewById(R.id.var_wifi_bssid);
        wifiBssidView.setText(wifiBssid, null);

        // The string form of an int is never empty, so only a null wifiInfo keeps the previous
        // speed; the same holds for the RSSI below.
        if (wifiInfo != null && !isBlank(String.valueOf(wifiInfo.getLinkSpeed()))) {
            wifiSpeed = String.valueOf(wifiInfo.getLinkSpeed()) + " Mbps";
        }
        wifiSpeedView = rootView.findViewById(R.id.var_wifi_speed);
        wifiSpeedView.setText(wifiSpeed, null);

        if (wifiInfo != null && !isBlank(String.valueOf(wifiInfo.getRssi()))) {
            wifiRssi = wifiInfo.getRssi() + " dBm" + '\n';
        }
        wifiRssiView = rootView.findViewById(R.id.var_wifi_rssi);
        wifiRssiView.setText(wifiRssi, null);
        bluetoothStatus = bluetoothStatus();
        bluetoothStatusView = rootView.findViewById(R.id.var_bt_status);
        bluetoothStatusView.setText(bluetoothStatus, null);
        bluetoothName = bluetoothName();
        bluetoothNameView = rootView.findViewById(R.id.var_bt_name);
        bluetoothNameView.setText(bluetoothName, null);
        bluetoothAddress = bluetoothAddress();
        bluetoothAddressView = rootView.findViewById(R.id.var_bt_address);
        bluetoothAddressView.setText(bluetoothAddress, null);
        bluetoothRemoteName = "";
        bluetoothRemoteNameView = rootView.findViewById(R.id.var_bt_remote_name);
        bluetoothRemoteNameView.setText(bluetoothRemoteName, null);
        // Starts the scan; its empty result clears the RSSI view until bluetoothReceiver fills it.
        bluetoothRssi = startBluetoothDiscovery();
        bluetoothRssiView = rootView.findViewById(R.id.var_bt_rssi);
        bluetoothRssiView.setText(bluetoothRssi, null);
    }

    /**
     * Gives the NetworkInfo.State name of the Wi‑Fi network, such as CONNECTED or DISCONNECTED, or
     * "No info" when there is no ConnectivityManager.
     */
    private String wifiStatus() {
        String wifiStatus = "No info";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifiState = null;
        if (connectivityManager != null) {
            wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        }
        if (wifiState != null) {
            wifiStatus = wifiState.toString();
        }
        return wifiStatus;
    }

    /**
     * Only null or zero-length strings count as blank; a string of spaces does not.
     */
    private boolean isBlank(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Synchronized, like stopSignalListener, so that replacing the listener and unregistering it
     * cannot interleave on the fragment.
     */
    private synchronized void startSignalListener() {
        int listenerEvents = PhoneStateListener.LISTEN_SERVICE_STATE
                | PhoneStateListener.LISTEN_CELL_LOCATION
                | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;

        // Each call unregisters the previous listener and replaces phoneStateListener with a new
        // instance. stopSignalListener unregisters whichever instance the field holds at that moment.
        if (phoneStateListener != null) {
            stopSignalListener();
        }
        phoneStateListener = new PhoneStateListener() {

            @Override
            public void onCellLocationChanged(CellLocation location) {
                updateCellLocation(location);
                super.onCellLocationChanged(location);
            }

            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                updateServiceState(serviceState);
                super.onServiceStateChanged(serviceState);
            }

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {

                // readCellSignal sets the signalType field, so it has to run before getSignalType;
                // the dBm shown comes from the cell list, not from signalStrength.
                String cellSignal = readCellSignal(context);
                String signalTypeVar = getSignalType();
                updateSignalViews(signalStrength, signalTypeVar, cellSignal);
                super.onSignalStrengthsChanged(signalStrength);
            }
        };

        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, listenerEvents);
        }        
    }

    /**
     * LISTEN_NONE unregisters the listener held in the field; onPause, onStop, onDestroyView and
     * onDestroy all call this, so one teardown can call it several times.
     */
    private synchronized void stopSignalListener() {

        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSignalListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseCrashlytics.getInstance().log("SimSectionFragment 1.5.20");
        startSignalListener();
        updateAllViews();
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        showBatteryInfo();
        gpsTracker.stopUsingGps();
        gpsTracker = new GPSTracker(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops both the phone listener and the current GPS tracker before releasing the Bluetooth
        // receiver.
        super.onStop();
        stopSignalListener();
        gpsTracker.stopUsingGps();
        // The receiver is kept, so that the next onResume registers it again.
        // IllegalArgumentException covers a receiver that was never registered.
        if (bluetoothReceiver != null && getContext() != null) {
            try {
                getContext().unregisterReceiver(bluetoothReceiver);
            } catch (IllegalArgumentException e) {
                // Receiver was not registered
            }
        }
    }

    public String getSignalType() {
        return signalType;
    }

    /**
     * Shows the location's toString text, or an empty string for a null location.
     */
    public void updateCellLocation(CellLocation location) {
        String cellLocation = "";
        if (location != null) {
            cellLocation = location.toString();
        }
        this.cellLocation = cellLocation;
        cellLocationView = rootView.findViewById(R.id.var_phone_cell_location);
        cellLocationView.setText(cellLocation);
    }

    /**
     * Maps the four known service-state codes to labels; any other code, or a null state, shows an
     * empty string.
     */
    public void updateServiceState(ServiceState serviceState) {
        String serviceStatus = "";
        if (serviceState != null) {
            int serviceStateCode = serviceState.getState();
            if (serviceStateCode == ServiceState.STATE_IN_SERVICE) {
                serviceStatus = "In Service";
            } else if (serviceStateCode == ServiceState.STATE_OUT_OF_SERVICE) {
                serviceStatus = "Out of Service";
            } else if (serviceStateCode == ServiceState.STATE_EMERGENCY_ONLY) {
                serviceStatus = "Emergency Only";
            } else if (serviceStateCode == ServiceState.STATE_POWER_OFF) {
                serviceStatus = "Power off";
            }
        }
        this.serviceStatus = serviceStatus;
        serviceStatusView = rootView.findViewById(R.id.var_phone_signal_status);
        serviceStatusView.setText(serviceStatus);
    }

    /**
     * The dBm text is built from cellSignal, with two spaces before the unit, so "-95" appears as
     * "-95  Dbm"; the signalStrength parameter is not read.
     */
    public void updateSignalViews(SignalStrength signalStrength, String signalType, String cellSignal) {

        signalTypeView = rootView.findViewById(R.id.var_signal_type);
        signalTypeView.setText(signalType);
        String signalStrengthDbm = cellSignal + "  Dbm";
        signalDbmView = rootView.findViewById(R.id.var_signal_strength_dbm);
        signalDbmView.setText(signalStrengthDbm);
    }

    public void setSignalType(String signalType) {
        this.signalType = signalType;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        startSignalListener();
    }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.gps_bt_wifi, container, false);
        context = container.getContext();
        gpsTracker = new GPSTracker(context);
       context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
       wifiManager = (WifiManager) getActivity().getApplicationContext()
               .getSystemService(Context.WIFI_SERVICE);
       wifiInfo = wifiManager.getConnectionInfo();
       return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters the phone listener before the fragment is torn down.
        stopSignalListener();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        stopSignalListener();
        super.onDestroyView();
    }

}
