/*
 * Shows an alert dialog explaining whichever label view was clicked. onClick compares the view's
 * id with a fixed set of label ids and passes the matching title and description string ids to
 * showDialog. showDialog resolves both strings through the stored Resources and builds the dialog
 * on the stored Activity. Both objects come from the constructor and must be non-null before any
 * click arrives.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Shows a title and explanation dialog for the cell signal, GPS, Wi-Fi, Bluetooth and battery
 * labels, looked up by view id.
 */
public class SignalDialogHelper {
    private Resources resources = null;
    private Activity activity = null;
    private final Context context;

    /**
     * Resources supplies the text and the Activity hosts the dialog, so that Activity should still
     * be showing when a label is clicked.
     */
    public SignalDialogHelper(Context context, Resources resources, Activity activity) {
        this.context = context;
        this.resources = resources;
        this.activity = activity;
    }

    /**
     * Both arguments are string resource ids; an id missing from the resources makes getString
     * throw Resources.NotFoundException before any dialog is built.
     */
    public void showDialog(int title_resource, int description_resource) {
        // get strings from resources
        String title = resources.getString(title_resource);
        String description = resources.getString(description_resource);
        // The builder is given the Activity, since a dialog needs a window token that an
        // application context cannot supply.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(title);
        builder.setMessage(description);

        builder.create();
        builder.show();
    }

    /**
     * Each id is tested in its own if, not an else chain, so every test runs on each click and a
     * view with an unlisted id shows nothing. Example: a click on text_wifi_rssi shows the
     * wifi_rssi title over the wsi07 text.
     */
    public void onClick(View v) {

        // Show the explanation belonging to the clicked label
        if (v.getId() == R.id.text_phone_signal_status) {
            showDialog(R.string.phone_signal_status, R.string.pss01);
        }

        if (v.getId() == R.id.text_phone_cell_location) {
            showDialog(R.string.phone_cell_location,
                    R.string.pss02);
        }

        if (v.getId() == R.id.text_signal_type) {
            showDialog(R.string.signal_type, R.string.pss03);
        }

        if (v.getId() == R.id.text_signal_strength_dbm) {
            showDialog(R.string.signal_strength_dbm,
                    R.string.pss04);
        }

        // GPS and location labels take their text from the gsi strings, numbered in the same order
        // as the checks.
        if (v.getId() == R.id.text_gps_provider) {
            showDialog(R.string.gps_provider, R.string.gsi01);
        }

        if (v.getId() == R.id.text_net_provider) {
            showDialog(R.string.net_provider, R.string.gsi02);
        }

        if (v.getId() == R.id.text_latitude) {
            showDialog(R.string.latitude, R.string.gsi03);
        }
        if (v.getId() == R.id.text_longitude) {
            showDialog(R.string.longitude, R.string.gsi04);
        }

        // Wi-Fi labels map to wsi01 through wsi07, in the order listed.
        if (v.getId() == R.id.text_wifi_status) {
            showDialog(R.string.wifi_status, R.string.wsi01);
        }
        if (v.getId() == R.id.text_wifi_mac) {
            showDialog(R.string.wifi_mac, R.string.wsi02);
        }
        if (v.getId() == R.id.text_wifi_ip) {
            showDialog(R.string.wifi_ip, R.string.wsi03);
        }
        if (v.getId() == R.id.text_wifi_ssid) {
            showDialog(R.string.wifi_ssid, R.string.wsi04);
        }
        if (v.getId() == R.id.text_wifi_bssid) {
            showDialog(R.string.wifi_bssid, R.string.wsi05);
        }
        if (v.getId() == R.id.text_wifi_speed) {
            showDialog(R.string.wifi_speed, R.string.wsi06);
        }
        if (v.getId() == R.id.text_wifi_rssi) {
            showDialog(R.string.wifi_rssi, R.string.wsi07);
        }


        // Bluetooth labels map to bsi01 through bsi05.
        if (v.getId() == R.id.text_bt_status) {
            showDialog(R.string.bt_status, R.string.bsi01);
        }
        if (v.getId() == R.id.text_bt_name) {
            showDialog(R.string.bt_name, R.string.bsi02);
        }
        if (v.getId() == R.id.text_bt_address) {
            showDialog(R.string.bt_address, R.string.bsi03);
        }
        if (v.getId() == R.id.text_bt_remote_name) {
            showDialog(R.string.bt_remote_name, R.string.bsi04);
        }
        if (v.getId() == R.id.text_bt_rssi) {
            showDialog(R.string.bt_rssi, R.string.bsi05);
        }

        // Battery labels map to bci01 through bci05.
        if (v.getId() == R.id.text_battery_power_level) {
            showDialog(R.string.battery_power_level, R.string.bci01);
        }
        if (v.getId() == R.id.text_battery_technology) {
            showDialog(R.string.battery_technology, R.string.bci02);
        }
        if (v.getId() == R.id.text_battery_plugin) {
            showDialog(R.string.battery_plugin, R.string.bci03);
        }
        if (v.getId() == R.id.text_battery_health) {
            showDialog(R.string.battery_health, R.string.bci04);
        }
        if (v.getId() == R.id.text_battery_status) {
            showDialog(R.string.battery_status, R.string.bci05);
        }
    }
}
