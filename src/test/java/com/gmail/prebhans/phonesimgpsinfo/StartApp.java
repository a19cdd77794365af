package com.gmail.prebhans.phonesimgpsinfo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app in its host, Robolectric, as a user opens it: `mvn test -Dtest=StartApp`.
 * The user allows the permissions that the app asks for; the host's phone has a battery. Each
 * page is then shown in turn: its rows are printed and a picture of the screen is written to
 * target/screens/page-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            System.out.println("== " + pager.getAdapter().getPageTitle(page));
            print(activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView());
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                    Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(screens, "page-" + page + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Prints each row of a page as "label: value". */
    private static void print(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() > 0 && group.getChildAt(0) instanceof TextView) {
            StringBuilder row = new StringBuilder(((TextView) group.getChildAt(0)).getText());
            if (group.getChildCount() > 1) {
                row.append(": ").append(((TextView) group.getChildAt(1)).getText());
            }
            System.out.println(row.toString().trim());
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            print(group.getChildAt(i));
        }
    }
}
