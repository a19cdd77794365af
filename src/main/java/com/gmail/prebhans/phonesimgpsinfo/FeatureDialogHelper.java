/*
 * Shows an informational dialog for a tapped feature label. A caller builds one helper with the
 * app's Resources and the hosting Activity, then passes click events to onFeatureClicked. That
 * method compares the clicked view's id with a fixed list of layout ids. On a match it passes a
 * pair of string resource ids to showDialog, which looks up both strings and shows them as the
 * title and message of an AlertDialog. No state changes after construction, so one helper can
 * serve any number of clicks.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Holds only the two references set in the constructor; each click builds a fresh dialog, so no
 * dialog object is kept between calls.
 */
public class FeatureDialogHelper {

    /**
     * Turns the integer string ids into text; it must be non-null before the first matching click,
     * since showDialog uses it without a check.
     */
    private Resources resources = null;
    /**
     * Parent of every dialog built here; an AlertDialog needs an Activity-based context to attach
     * its window, so this must be the visible activity, not an application context.
     */
    private Activity activity = null;

    /**
     * Stores the references as given without validating them, so a null resources or activity
     * shows up only as a NullPointerException on the first matching click.
     */
    public FeatureDialogHelper(Context context, Resources resources, Activity activity) {
        this.resources = resources;
        this.activity = activity;
    }

    /**
     * Both parameters are string resource ids, not text. An id missing from the resources makes
     * getString throw Resources.NotFoundException before any dialog is built. The dialog has no
     * buttons, so the user closes it with back or by touching outside it, which an AlertDialog
     * allows by default.
     */
    private void showDialog(int title, int content) {
        String mTitle = resources.getString(title);
        String mContent = resources.getString(content);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(mTitle);
        builder.setMessage(mContent);
        builder.create();
        // Builder.show() builds and displays a dialog, and each call opens a new one, so two quick
        // taps on labels stack two dialogs.
        builder.show();
    }

    /**
     * Each check is a separate if rather than an else-if, so every comparison runs on every click;
     * generated view ids are distinct, so at most one branch fires. A view whose id is not listed
     * opens nothing, and the view itself must be non-null. Example: a tap on the view with id
     * text_wifi matches the third check and calls showDialog(R.string.wifi, R.string.cfa03),
     * giving a dialog titled with the wifi string and showing the cfa03 text.
     */
    public void onFeatureClicked(View view) {
        // Each title string id repeats the view id without its text_ prefix, and each message id
        // comes from a numbered series for its group, here cfa01 to cfa09. Adding a feature means
        // a new layout id, two strings and one more block like these.
        if (view.getId() == R.id.text_bluetooth) {
            showDialog(R.string.bluetooth, R.string.cfa01);
        }
        if (view.getId() == R.id.text_bluetooth_le) {
            showDialog(R.string.bluetooth_le, R.string.cfa02);
        }
        if (view.getId() == R.id.text_wifi) {
            showDialog(R.string.wifi, R.string.cfa03);
        }
        if (view.getId() == R.id.text_wifi_direct) {
            showDialog(R.string.wifi_direct, R.string.cfa04);
        }
        if (view.getId() == R.id.text_usb_host) {
            showDialog(R.string.usb_host, R.string.cfa05);
        }
        if (view.getId() == R.id.text_usb_accessory) {
            showDialog(R.string.usb_accessory, R.string.cfa06);
        }
        if (view.getId() == R.id.text_nfc) {
            showDialog(R.string.nfc, R.string.cfa07);
        }
        if (view.getId() == R.id.text_nfc_hce) {
            showDialog(R.string.nfc_hce, R.string.cfa08);
        }
        if (view.getId() == R.id.text_gamepad) {
            showDialog(R.string.gamepad, R.string.cfa09);
        }

        // Camera group: messages run from kfa01 to kfa11 in the same order as the checks.
        if (view.getId() == R.id.text_camera) {
            showDialog(R.string.camera, R.string.kfa01);
        }
        if (view.getId() == R.id.text_camera_any) {
            showDialog(R.string.camera_any, R.string.kfa02);
        }
        if (view.getId() == R.id.text_camera_autofocus) {
            showDialog(R.string.camera_autofocus, R.string.kfa03);
        }
        if (view.getId() == R.id.text_camera_flash) {
            showDialog(R.string.camera_flash, R.string.kfa04);
        }
        if (view.getId() == R.id.text_camera_front) {
            showDialog(R.string.camera_front, R.string.kfa05);
        }
        if (view.getId() == R.id.text_camera_processing) {
            showDialog(R.string.camera_processing, R.string.kfa06);
        }
        if (view.getId() == R.id.text_camera_sensor) {
            showDialog(R.string.camera_sensor, R.string.kfa07);
        }
        if (view.getId() == R.id.text_camera_raw) {
            showDialog(R.string.camera_raw, R.string.kfa08);
        }
        if (view.getId() == R.id.text_camera_external) {
            showDialog(R.string.camera_external, R.string.kfa09);
        }
        if (view.getId() == R.id.text_camera_full) {
            showDialog(R.string.camera_full, R.string.kfa10);
        }
        if (view.getId() == R.id.text_camera_ar) {
            showDialog(R.string.camera_ar, R.string.kfa11);
        }

        // Location group uses lfa01 to lfa03.
        if (view.getId() == R.id.text_location) {
            showDialog(R.string.location, R.string.lfa01);
        }
        if (view.getId() == R.id.text_location_gps) {
            showDialog(R.string.location_gps, R.string.lfa02);
        }
        if (view.getId() == R.id.text_location_network) {
            showDialog(R.string.location_network, R.string.lfa03);
        }

        // Sensor group, sfa01 to sfa14. Only these calls link a view to its number, so reordering
        // blocks changes nothing, but editing a number shows another entry's text.
        if (view.getId() == R.id.text_sensor_accelerometer) {
            showDialog(R.string.sensor_accelerometer, R.string.sfa01);
        }
        if (view.getId() == R.id.text_sensor_barometer) {
            showDialog(R.string.sensor_barometer, R.string.sfa02);
        }
        if (view.getId() == R.id.text_sensor_compass) {
            showDialog(R.string.sensor_compass, R.string.sfa03);
        }
        if (view.getId() == R.id.text_sensor_gyroscope) {
            showDialog(R.string.sensor_gyroscope, R.string.sfa04);
        }
        if (view.getId() == R.id.text_sensor_light) {
            showDialog(R.string.sensor_light, R.string.sfa05);
        }
        if (view.getId() == R.id.text_sensor_proximity) {
            showDialog(R.string.sensor_proximity, R.string.sfa06);
        }
        if (view.getId() == R.id.text_sensor_stepcounter) {
            showDialog(R.string.sensor_stepcounter, R.string.sfa07);
        }
        if (view.getId() == R.id.text_sensor_stepdetector) {
            showDialog(R.string.sensor_stepdetector, R.string.sfa08);
        }
        if (view.getId() == R.id.text_sensor_fingerprint) {
            showDialog(R.string.sensor_fingerprint, R.string.sfa09);
        }
        if (view.getId() == R.id.text_sensor_hifi) {
            showDialog(R.string.sensor_hifi, R.string.sfa10);
        }
        if (view.getId() == R.id.text_sensor_temp) {
            showDialog(R.string.sensor_temp, R.string.sfa11);
        }
        if (view.getId() == R.id.text_sensor_heart_rate) {
            showDialog(R.string.sensor_heart_rate, R.string.sfa12);
        }
        if (view.getId() == R.id.text_sensor_heart_ecg) {
            showDialog(R.string.sensor_heart_ecg, R.string.sfa13);
        }
        if (view.getId() == R.id.text_sensor_humidity) {
            showDialog(R.string.sensor_humidity, R.string.sfa14);
        }

        // Telephony and SIP entries share the tfa series, tfa01 to tfa05.
        if (view.getId() == R.id.text_telephony) {
            showDialog(R.string.telephony, R.string.tfa01);
        }
        if (view.getId() == R.id.text_telephony_cdma) {
            showDialog(R.string.telephony_cdma, R.string.tfa02);
        }
        if (view.getId() == R.id.text_telephony_gsm) {
            showDialog(R.string.telephony_gsm, R.string.tfa03);
        }
        if (view.getId() == R.id.text_sip) {
            showDialog(R.string.sip, R.string.tfa04);
        }
        if (view.getId() == R.id.text_sip_voip) {
            showDialog(R.string.sip_voip, R.string.tfa05);
        }

        // Touchscreen entries use tsa01 to tsa04.
        if (view.getId() == R.id.text_touchscreen) {
            showDialog(R.string.touchscreen, R.string.tsa01);
        }
        if (view.getId() == R.id.text_touchscreen_multitouch) {
            showDialog(R.string.touchscreen_multitouch, R.string.tsa02);
        }
        if (view.getId() == R.id.text_touchscreen_multitouch_distinct) {
            showDialog(R.string.touchscreen_multitouch_distinct, R.string.tsa03);
        }
        if (view.getId() == R.id.text_touchscreen_multitouch_jazzhand) {
            showDialog(R.string.touchscreen_multitouch_jazzhand, R.string.tsa04);
        }
        // The faketouch entries take their messages from a separate fsa series, starting again at
        // fsa01 instead of continuing tsa.
        if (view.getId() == R.id.text_faketouch) {
            showDialog(R.string.faketouch, R.string.fsa01);
        }
        if (view.getId() == R.id.text_faketouch_multitouch_distinct) {
            showDialog(R.string.faketouch_multitouch_distinct, R.string.fsa02);
        }
        if (view.getId() == R.id.text_faketouch_multitouch_jazzhand) {
            showDialog(R.string.faketouch_multitouch_jazzhand, R.string.fsa03);
        }

        // Screen, display and interface entries use scr01 to scr10, numbered in block order.
        if (view.getId() == R.id.text_screen_portrait) {
            showDialog(R.string.screen_portrait, R.string.scr01);
        }
        if (view.getId() == R.id.text_screen_landscape) {
            showDialog(R.string.screen_landscape, R.string.scr02);
        }
        if (view.getId() == R.id.text_live_wallpaper) {
            showDialog(R.string.live_wallpaper, R.string.scr03);
        }
        if (view.getId() == R.id.text_app_widgets) {
            showDialog(R.string.app_widgets, R.string.scr04);
        }
        if (view.getId() == R.id.text_home_screen) {
            showDialog(R.string.home_screen, R.string.scr05);
        }
        if (view.getId() == R.id.text_input_methods) {
            showDialog(R.string.input_methods, R.string.scr06);
        }
        if (view.getId() == R.id.text_opengles) {
            showDialog(R.string.opengles, R.string.scr07);
        }
        if (view.getId() == R.id.text_ui_on_watch) {
            showDialog(R.string.ui_on_watch, R.string.scr08);
        }
        if (view.getId() == R.id.text_webview) {
            showDialog(R.string.webview, R.string.scr09);
        }
        if (view.getId() == R.id.text_sec_display) {
            showDialog(R.string.sec_display, R.string.scr10);
        }

        // The remaining entries share the spe series, spe01 to spe20, numbered in the order the
        // blocks appear.
        if (view.getId() == R.id.text_device_admin) {
            showDialog(R.string.device_admin, R.string.spe01);
        }
        if (view.getId() == R.id.text_audio_low_latency) {
            showDialog(R.string.audio_low_latency, R.string.spe02);
        }
        if (view.getId() == R.id.text_microphone) {
            showDialog(R.string.microphone, R.string.spe03);
        }
        if (view.getId() == R.id.text_type_television) {
            showDialog(R.string.type_television, R.string.spe04);
        }
        if (view.getId() == R.id.text_consumer_ir) {
            showDialog(R.string.consumer_ir, R.string.spe05);
        }
        if (view.getId() == R.id.text_audio_output) {
            showDialog(R.string.audio_output, R.string.spe06);
        }
        if (view.getId() == R.id.text_audio_pro) {
            showDialog(R.string.audio_pro, R.string.spe07);
        }
        if (view.getId() == R.id.text_automotive) {
            showDialog(R.string.automotive, R.string.spe08);
        }
        if (view.getId() == R.id.text_backup) {
            showDialog(R.string.backup, R.string.spe09);
        }
        if (view.getId() == R.id.text_connection_service) {
            showDialog(R.string.connection_service, R.string.spe10);
        }
        if (view.getId() == R.id.text_leanback) {
            showDialog(R.string.leanback, R.string.spe11);
        }
        if (view.getId() == R.id.text_live_tv) {
            showDialog(R.string.live_tv, R.string.spe12);
        }
        if (view.getId() == R.id.text_managed_users) {
            showDialog(R.string.managed_users, R.string.spe13);
        }
        if (view.getId() == R.id.text_media_midi) {
            showDialog(R.string.media_midi, R.string.spe14);
        }
        if (view.getId() == R.id.text_printing) {
            showDialog(R.string.printing, R.string.spe15);
        }
        if (view.getId() == R.id.text_removes_users) {
            showDialog(R.string.removes_users, R.string.spe16);
        }
        if (view.getId() == R.id.text_verified_boot) {
            showDialog(R.string.verified_boot, R.string.spe17);
        }
        if (view.getId() == R.id.text_autofill) {
            showDialog(R.string.autofill, R.string.spe18);
        }
        if (view.getId() == R.id.text_cant_save_state) {
            showDialog(R.string.cant_save_state, R.string.spe19);
        }
        // Last check; nothing follows the list, so a click that matched none of the ids returns
        // without showing anything.
        if (view.getId() == R.id.text_companion_device_setup) {
            showDialog(R.string.companion_device_setup, R.string.spe20);
        }

    }
}
