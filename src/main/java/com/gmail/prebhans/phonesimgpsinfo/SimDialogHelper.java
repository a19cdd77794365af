/*
 * Opens a title-and-message dialog for a tapped SIM or mobile label. onInfoClick checks the
 * clicked view's id against thirteen label ids and passes the matching pair of string resource ids
 * to showInfoDialog. showInfoDialog resolves the pair through the Resources given to the
 * constructor and builds the dialog on the given Activity. A view whose id matches none of the
 * labels opens no dialog.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Maps each SIM and mobile label's view id to a title string and a message string, and shows
 * them as an AlertDialog.
 */
public class SimDialogHelper {

    private Context context;
    private Resources resources = null;
    /**
     * Owner of the dialogs that AlertDialog.Builder creates in showInfoDialog.
     */
    private Activity activity = null;

    public SimDialogHelper(Context context, Resources resources, Activity activity) {
        this.context = context;
        this.resources = resources;
        this.activity = activity;
    }

    /**
     * Both arguments are string resource ids. The Builder's show() creates and displays its own
     * dialog, so the result of create() before it is not used.
     */
    public void showInfoDialog(int resTitleName, int resMessage) {

        String text_title = resources.getString(resTitleName);
        String text_message = resources.getString(resMessage);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        dialogBuilder.setTitle(text_title);
        dialogBuilder.setMessage(text_message);
        dialogBuilder.create();
        dialogBuilder.show();
    }

    /**
     * Each check is a separate if rather than else-if, so every comparison runs even after a
     * match.
     */
    public void onInfoClick(View view) {

        if (view.getId() == R.id.text_sim_opt_name) {
            showInfoDialog(R.string.sim_opt_name, R.string.sci01);
        }

        if (view.getId() == R.id.text_sim_serial_number) {
            showInfoDialog(R.string.sim_serial_number, R.string.sci02);
        }

        if (view.getId() == R.id.text_subscriber_id) {
            showInfoDialog(R.string.subscriber_id, R.string.sci03);
        }

        if (view.getId() == R.id.text_sim_country_iso) {
            showInfoDialog(R.string.sim_country_iso, R.string.sci04);
        }

        if (view.getId() == R.id.text_sim_country) {
            showInfoDialog(R.string.sim_country, R.string.sci05);
        }

        if (view.getId() == R.id.text_mcc_code) {
            showInfoDialog(R.string.mcc_code, R.string.sci06);
        }

        if (view.getId() == R.id.text_mnc_code) {
            showInfoDialog(R.string.mnc_code, R.string.sci07);
        }

        if (view.getId() == R.id.text_sim_voice_mail_alpha_tag) {
            showInfoDialog(R.string.sim_voice_mail_alpha_tag, R.string.msi01);
        }

        if (view.getId() == R.id.text_sim_voice_mail_no) {
            showInfoDialog(R.string.sim_voice_mail_no, R.string.msi02);
        }

        if (view.getId() == R.id.text_line_1_number) {
            showInfoDialog(R.string.line_1_number, R.string.msi03);
        }

        if (view.getId() == R.id.text_phone_type) {
            showInfoDialog(R.string.phone_type, R.string.msi04);
        }

        if (view.getId() == R.id.text_sim_state) {
            showInfoDialog(R.string.sim_state, R.string.msi05);
        }

        if (view.getId() == R.id.text_icc_card_present) {
            showInfoDialog(R.string.icc_card_present, R.string.msi06);
        }
    }
}
