/*
 * Turns a tap on one of the info screen's labels into an explanatory dialog. showDialogForView
 * reads the tapped view's id, picks the matching pair of string resource ids for a title and a
 * body, and passes them to showInfoDialog. That method resolves both ids through the stored
 * Resources and shows an AlertDialog built on the stored Activity. Both must be supplied through
 * the constructor before any tap is handled, and a view whose id matches none of the known labels
 * produces no dialog.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Keeps no state beyond the references handed to the constructor, so one instance can serve
 * repeated taps on the screen.
 */
public class InfoDialogHelper {
    private Context context;
    private Resources resources = null;
    private Activity activity = null;
    /**
     * The caller owns all three references; they are kept as given and used by each later dialog.
     */
    public InfoDialogHelper(Context context, Resources resources, Activity activity) {
        this.context = context;
        this.resources = resources;
        this.activity = activity;
    }

    /**
     * Both parameters are string resource ids, not text; getString throws
     * Resources.NotFoundException for an id that does not resolve. The builder is tied to the
     * activity, and show() builds and displays the dialog, so each call opens a fresh dialog with
     * only a title and a message and no buttons.
     */
    private void showInfoDialog(int infoTitle, int text) {
        String title = resources.getString(infoTitle);
        String message = resources.getString(text);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Each check is a separate if rather than an else-if, but resource ids in R are distinct, so
     * at most one branch fires per tap. For example, a view with id text_xdpi opens a dialog
     * titled by R.string.xdpi with body R.string.dsi06. A new label needs its layout id added here
     * with its title and body strings; any other id, including View.NO_ID, falls through without a
     * dialog.
     */
    public void showDialogForView(View view) {
        if (view.getId()==R.id.text_manufactures)
            showInfoDialog(R.string.manufactures, R.string.pbi01);

        if (view.getId()==R.id.text_device_model)
            showInfoDialog(R.string.device_model, R.string.pbi02);

        if (view.getId()==R.id.text_imei_number)
            showInfoDialog(R.string.imei_number, R.string.pbi03);

        if (view.getId()==R.id.text_product)
            showInfoDialog(R.string.product, R.string.pbi04);

        if (view.getId()==R.id.text_sdk_version)
            showInfoDialog(R.string.sdk_version, R.string.pbi05);

        if (view.getId()==R.id.text_version_release)
            showInfoDialog(R.string.version_release, R.string.pbi06);

        if (view.getId()==R.id.text_build_serial)
            showInfoDialog(R.string.build_serial, R.string.pbi07);

        if (view.getId()==R.id.text_logical_density)
            showInfoDialog(R.string.logical_density, R.string.dsi01);

        if (view.getId()==R.id.text_density_dpi)
            showInfoDialog(R.string.density_dpi, R.string.dsi02);

        if (view.getId()==R.id.text_absolute_width)
            showInfoDialog(R.string.absolute_width, R.string.dsi03);

        if (view.getId()==R.id.text_absolute_height)
            showInfoDialog(R.string.absolute_height, R.string.dsi04);

        if (view.getId()==R.id.text_scaling_factor)
            showInfoDialog(R.string.scaling_factor, R.string.dsi05);

        if (view.getId()==R.id.text_xdpi)
            showInfoDialog(R.string.xdpi, R.string.dsi06);

        if (view.getId()==R.id.text_ydpi)
            showInfoDialog(R.string.ydpi, R.string.dsi07);

        if (view.getId()==R.id.text_number_of_processor_cores)
            showInfoDialog(R.string.number_of_processor_cores, R.string.psp01);

        if (view.getId()==R.id.text_total_memory)
            showInfoDialog(R.string.total_memory, R.string.psp02);

        if (view.getId()==R.id.text_free_memory)
            showInfoDialog(R.string.free_memory, R.string.psp03);

        if (view.getId()==R.id.text_max_memory)
            showInfoDialog(R.string.max_memory, R.string.psp04);

        if (view.getId()==R.id.text_build_id)
            showInfoDialog(R.string.build_id, R.string.psp05);

        if (view.getId()==R.id.text_build_board)
            showInfoDialog(R.string.build_board, R.string.psp06);

        if (view.getId()==R.id.text_build_bootloader)
            showInfoDialog(R.string.build_bootloader, R.string.psp07);

        if (view.getId()==R.id.text_build_brand)
            showInfoDialog(R.string.build_brand, R.string.psp08);

        if (view.getId()==R.id.text_build_cpu_abi)
            showInfoDialog(R.string.build_cpu_abi, R.string.mbi01);

        if (view.getId()==R.id.text_build_cpu_abi2)
            showInfoDialog(R.string.build_cpu_abi2, R.string.mbi02);

        if (view.getId()==R.id.text_build_device)
            showInfoDialog(R.string.build_device, R.string.mbi03);

        if (view.getId()==R.id.text_build_hardware)
            showInfoDialog(R.string.build_hardware, R.string.mbi04);

        if (view.getId()==R.id.text_build_host)
            showInfoDialog(R.string.build_host, R.string.mbi05);

        // This label pairs text_build_label with the build_id_label title rather than a title
        // named after the id.
        if (view.getId()==R.id.text_build_label)
            showInfoDialog(R.string.build_id_label, R.string.mbi10);

        if (view.getId()==R.id.text_build_tags)
            showInfoDialog(R.string.build_tags, R.string.mbi06);

        if (view.getId()==R.id.text_build_time)
            showInfoDialog(R.string.build_time, R.string.mbi07);

        if (view.getId()==R.id.text_build_type)
            showInfoDialog(R.string.build_type, R.string.mbi08);

        if (view.getId()==R.id.text_build_user)
            showInfoDialog(R.string.build_user, R.string.mbi09);

    }
}
