/*
 * Taps labels on each page of a running app and checks the help dialog each one opens. It also
 * checks that a view on no helper's list opens none.
 */
package com.gmail.prebhans.phonesimgpsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogsTest {

    private final RunningApp app = new RunningApp();

    /** Taps the label and checks that exactly one dialog opens, with the two strings. */
    private void assertHelp(int page, int label, int title, int description) {
        app.show(page);
        // Clears earlier dialogs so that the count of one and the latest dialog belong to this
        // tap.
        ShadowDialog.reset();
        app.view(label).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.activity().getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(app.activity().getString(description), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void phoneLabelExplainsItself() {
        assertHelp(RunningApp.PHONE, R.id.text_build_label, R.string.build_id_label, R.string.mbi10);
    }

    @Test
    public void signalLabelsExplainThemselves() {
        // Both labels sit on the Signal page, whose handler feeds two helpers. The first label
        // belongs to the signal helper and the second to the SIM helper, and the count of one
        // shows the other helper adds nothing.
        assertHelp(RunningApp.SIGNAL, R.id.text_battery_health, R.string.battery_health, R.string.bci04);
        assertHelp(RunningApp.SIGNAL, R.id.text_mcc_code, R.string.mcc_code, R.string.sci06);
    }

    @Test
    public void networkLabelExplainsItself() {
        assertHelp(RunningApp.NETWORK, R.id.text_data_state, R.string.data_state, R.string.ndi01);
    }

    @Test
    public void featureLabelExplainsItself() {
        assertHelp(RunningApp.FEATURES, R.id.text_nfc, R.string.nfc, R.string.cfa07);
    }

    @Test
    public void aViewThatNoHelperListsOpensNoDialog() {
        MainActivity activity = app.show(RunningApp.SIGNAL).activity();
        // A value view that no helper is expected to list, passed straight to every handler.
        View unlisted = app.view(R.id.var_wifi_ssid);
        activity.onPhoneLabelClick(unlisted);
        activity.onSignalLabelClick(unlisted);
        activity.onNetworkLabelClick(unlisted);
        activity.onFeatureLabelClick(unlisted);
        // If none of the four calls showed anything, there is no latest alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
