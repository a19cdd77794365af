package com.gmail.prebhans.phonesimgpsinfo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app as a user runs it: permissions allowed at start, then one page at a time. */
class RunningApp {

    static final int PHONE = 0, SIGNAL = 1, NETWORK = 2, FEATURES = 3;

    final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    RunningApp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        battery(45, 50, 0, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_FULL);
    }

    /** The host's sticky battery broadcast, which a real phone always has. */
    void battery(int level, int scale, int plugged, int health, int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    /** Opens the app, the first time, and swipes to the page. */
    RunningApp show(int page) {
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        ViewPager pager = activity().findViewById(R.id.pager);
        pager.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        return this;
    }

    /** Leaves the app and comes back, which refreshes the page shown. */
    void reopen() {
        controller.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
    }

    MainActivity activity() {
        return controller.get();
    }

    Fragment page(int page) {
        return activity().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
    }

    View view(int id) {
        return activity().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
