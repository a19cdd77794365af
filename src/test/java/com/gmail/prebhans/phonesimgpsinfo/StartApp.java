package com.gmail.prebhans.phonesimgpsinfo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app in its host, Robolectric, as a user opens it: `mvn test -Dtest=StartApp`.
 * The user allows the permissions that the app asks for (see RunningApp). Each page is then
 * shown in turn: its rows are printed and a picture of the screen is written to
 * target/screens/page-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        RunningApp app = new RunningApp().show(RunningApp.PHONE);
        MainActivity activity = app.activity();
        ViewPager pager = (ViewPager) app.view(R.id.pager);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            System.out.println("== " + pager.getAdapter().getPageTitle(page));
            print(app.show(page).page(page).getView());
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
